/*
 * Reacts to an earlier Operations call on the fragment's device. When that call reports the target
 * already exists, it renames sourceFile to targetFile and passes the outcome to
 * RenameResultCallback. When the call reports success, it deletes the entry under the device path
 * named by the first UsbUtils.jsonString() element. The launchSAF and invalidName cases only log,
 * and the four fields are set once in the constructor.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.usbUtils.UsbUtils;

import java.io.File;

class RenameCallback implements Operations.ErrorCallBack {
    final SmartAllSceneNewFragment fragment;
    final HybridFile sourceFile;
    final HybridFile targetFile;
    final TransDeviceModel deviceModel;

    RenameCallback(SmartAllSceneNewFragment fragment,
                   HybridFile sourceFile,
                   HybridFile targetFile,
                   TransDeviceModel deviceModel) {
        this.fragment = fragment;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
        this.deviceModel = deviceModel;
    }

    @Override
    public void exists(HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-123456:");
        // The rename's result goes only to RenameResultCallback, which just logs it, so nothing
        // here waits for or reacts to its success.
        Operations.rename(
            sourceFile,
            targetFile,
            false,
            fragment.getActivity(),
            new RenameResultCallback(this));
    }

    @Override
    public void launchSAF(HybridFile file) {
        Log.i("SmartAllSceneFragment", "--launchSAF---");
    }

    @Override
    public void launchSAF(HybridFile file, HybridFile file1) {
        Log.i("SmartAllSceneFragment", "--launchSAF-file1--");
    }

    @Override
    public void done(HybridFile hFile, boolean b) {
        Log.i("SmartAllSceneFragment", "b-not otg-:" + b);
        // Nothing is deleted when the operation reported failure.
        if (b) {
            // The path is base + "/" + name, so base /mnt/usb and name AB give /mnt/usb/AB. The
            // delete() result is ignored, and java.io.File removes a directory only when it is
            // empty.
            File file = new File(deviceModel.getPath() + "/" + UsbUtils.jsonString().get(0));
            if (file.exists()) {
                Log.i("SmartAllSceneFragment", "----file.exists----:");
                file.delete();
            }
        }
    }

    @Override
    public void invalidName(HybridFile file) {
        Log.i("SmartAllSceneFragment", "--invalidName---");
    }
}
