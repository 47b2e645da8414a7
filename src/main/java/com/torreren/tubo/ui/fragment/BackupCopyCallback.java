/*
 * Receives the result of the nested mkdir that BackupMkdirCallback starts. Only done() acts, and
 * it only logs whether that step succeeded. Every other callback is empty, and owner is stored but
 * not read here.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;

class BackupCopyCallback implements Operations.ErrorCallBack {
    final BackupMkdirCallback owner;

    BackupCopyCallback(BackupMkdirCallback owner) {
        this.owner = owner;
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
        Log.i("SmartAllSceneFragment", "----acmeco-->ACMEBOXBackup-----:" + b);
    }

    @Override
    public void invalidName(HybridFile file) {
    }
}
