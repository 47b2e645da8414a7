/*
 * Chains a second folder creation after an earlier Operations call succeeds. On a successful
 * done(), it asks Operations.mkdir for a nested folder under deviceModel's path and hands that
 * result to a BackupCopyCallback. The fragment supplies the activity context, and deviceModel
 * supplies the base path. The other callbacks do nothing.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.usbUtils.UsbUtils;

class BackupMkdirCallback implements Operations.ErrorCallBack {
    final SmartAllSceneNewFragment fragment;
    final TransDeviceModel deviceModel;

    BackupMkdirCallback(SmartAllSceneNewFragment fragment, TransDeviceModel deviceModel) {
        this.fragment = fragment;
        this.deviceModel = deviceModel;
    }

    @Override
    public void exists(HybridFile file) {
    }

    @Override
    public void launchSAF(HybridFile file) {
    }

    @Override
    public void launchSAF(HybridFile file, HybridFile file1) {
    }

    @Override
    public void done(HybridFile hFile, boolean b) {
        Log.i("SmartAllSceneFragment", "----acmeco--创建成功-----:" + b);
        // A failed earlier step (b false) ends the chain here, so the nested folder is requested
        // only after success.
        if (b) {
            // The child path is relative to deviceModel.getPath(): with a first jsonString() entry
            // of X it is ACMECO_X/ followed by HomeGlobal.BackupLocation, and an empty list makes
            // get(0) throw.
            Operations.mkdir(
                new HybridFile(OpenMode.FILE, deviceModel.getPath()),
                new HybridFile(
                    OpenMode.FILE,
                    deviceModel.getPath(),
                    "ACMECO_" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation,
                    true),
                fragment.getActivity(),
                false,
                new BackupCopyCallback(this));
        }
    }

    @Override
    public void invalidName(HybridFile file) {
    }
}
