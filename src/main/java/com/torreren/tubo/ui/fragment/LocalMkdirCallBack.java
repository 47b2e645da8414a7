/*
 * Receives the outcome of a folder-creation request on local (non-OTG) storage. When that folder
 * already exists, or was just created, it chains a second Operations.mkdir under the device
 * model's path. The child path is built from the first entry of UsbUtils.jsonString() joined with
 * HomeGlobal.BackupLocation. Both branches request the same child and differ only in whether
 * LocalMkdirFirstCallBack or LocalMkdirSecondCallBack receives the result. The SAF and
 * invalid-name callbacks only log.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.usbUtils.UsbUtils;

class LocalMkdirCallBack implements Operations.ErrorCallBack {
    final SmartAllSceneFragment fragment;
    final TransDeviceModel deviceModel;

    LocalMkdirCallBack(final SmartAllSceneFragment fragment, final TransDeviceModel deviceModel) {
        this.fragment = fragment;
        this.deviceModel = deviceModel;
    }

    @Override
    public void exists(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-mkDir-not otg:");
        // getActivity() is read when the event fires, so it is null if the fragment has detached
        // by then.
        Operations.mkdir(new HybridFile(OpenMode.FILE, deviceModel.getPath()), new HybridFile(OpenMode.FILE, deviceModel.getPath(), UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, true),
                fragment.getActivity(), false, new LocalMkdirFirstCallBack(this));
    }

    @Override
    public void launchSAF(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "--launchSAF---");
    }

    @Override
    public void launchSAF(final HybridFile file, final HybridFile file1) {
        Log.i("SmartAllSceneFragment", "--launchSAF-file1--");
    }

    @Override
    public void done(final HybridFile hFile, final boolean b) {
        Log.i("SmartAllSceneFragment", "b-not otg-:" + b);
        // Only a successful creation leads to the nested request; a false flag ends the chain
        // after the log line.
        if (b) {
            Operations.mkdir(new HybridFile(OpenMode.FILE, deviceModel.getPath()), new HybridFile(OpenMode.FILE, deviceModel.getPath(), UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation, true),
                    fragment.getActivity(), false, new LocalMkdirSecondCallBack(this));
        }
    }

    @Override
    public void invalidName(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "--invalidName---");
    }
}
