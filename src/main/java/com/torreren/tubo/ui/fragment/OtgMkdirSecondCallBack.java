/*
 * Last step of the done branch in OtgMkdirCallBack, reached only after the first OTG folder was
 * made. It logs the outcome of the backup-folder request and ignores SAF and invalid-name events.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;

class OtgMkdirSecondCallBack implements Operations.ErrorCallBack {
    final OtgMkdirCallBack parent;

    OtgMkdirSecondCallBack(OtgMkdirCallBack parent) {
        this.parent = parent;
    }

    @Override
    public void exists(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-mkDir-222:");
    }

    @Override
    public void launchSAF(final HybridFile file) {

    }

    @Override
    public void launchSAF(final HybridFile file, final HybridFile file1) {

    }

    @Override
    public void done(final HybridFile hFile, final boolean b) {
        // A false flag is logged and otherwise dropped.
        Log.i("SmartAllSceneFragment", "b22--:" + b);
    }

    @Override
    public void invalidName(final HybridFile file) {

    }
}
