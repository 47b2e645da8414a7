/*
 * Ends the done branch of LocalMkdirCallBack, reached only after the first folder was created. It
 * logs the exists and done outcomes of the backup-folder request and ignores SAF and invalid-name
 * events.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;

class LocalMkdirSecondCallBack implements Operations.ErrorCallBack {
    final LocalMkdirCallBack parent;

    LocalMkdirSecondCallBack(LocalMkdirCallBack parent) {
        this.parent = parent;
    }

    @Override
    public void exists(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-mkDir-not otg:");
    }

    @Override
    public void launchSAF(final HybridFile file) {

    }

    @Override
    public void launchSAF(final HybridFile file, final HybridFile file1) {

    }

    @Override
    public void done(final HybridFile hFile, final boolean b) {
        // A false result is only logged, so nothing downstream learns that the folder is missing.
        Log.i("SmartAllSceneFragment", "b-not otg-:" + b);
    }

    @Override
    public void invalidName(final HybridFile file) {

    }
}
