/*
 * Logs the outcome of the rename that RenameCallback starts from its exists() handler. Only
 * exists() and done() write log lines, and the rest are empty. owner links back to that
 * RenameCallback but is not read here.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;

class RenameResultCallback implements Operations.ErrorCallBack {
    final RenameCallback owner;

    RenameResultCallback(RenameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void exists(HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-change file name:");
    }

    @Override
    public void launchSAF(HybridFile file) {
    }

    @Override
    public void launchSAF(HybridFile file, HybridFile file1) {
    }

    @Override
    public void done(HybridFile hFile, boolean b) {
        Log.i("SmartAllSceneFragment", "done---exists-change file name--:" + b);
    }

    @Override
    public void invalidName(HybridFile file) {
    }
}
