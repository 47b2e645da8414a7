/*
 * Handles the result of a folder-creation request on OTG storage. Once that folder exists or has
 * just been created, it asks Operations.mkdir for the HomeGlobal.BackupLocation folder directly
 * inside the root named by the first entry of UsbUtils.jsonString(). Unlike the local variant,
 * both paths use OpenMode.OTG and no device-model path is involved. Whether the exists or the done
 * branch fired decides which follow-up callback gets the result: OtgMkdirFirstCallBack or
 * OtgMkdirSecondCallBack.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.usbUtils.UsbUtils;

class OtgMkdirCallBack implements Operations.ErrorCallBack {
    final SmartAllSceneFragment fragment;

    OtgMkdirCallBack(SmartAllSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void exists(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-mkDir-:");
        Operations.mkdir(new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0)), new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0), HomeGlobal.BackupLocation, true),
                fragment.getActivity(), false, new OtgMkdirFirstCallBack(this));
    }

    @Override
    public void launchSAF(final HybridFile file) {

    }

    @Override
    public void launchSAF(final HybridFile file, final HybridFile file1) {

    }

    @Override
    public void done(final HybridFile hFile, final boolean b) {
        Log.i("SmartAllSceneFragment", "b--:" + b);
        // A failed creation stops the chain here, so the backup folder is only requested once its
        // parent is known to exist.
        if (b) {
            Operations.mkdir(new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0)), new HybridFile(OpenMode.OTG, UsbUtils.jsonString().get(0), HomeGlobal.BackupLocation, true),
                    fragment.getActivity(), false, new OtgMkdirSecondCallBack(this));
        }
    }


    @Override
    public void invalidName(final HybridFile file) {

    }
}
