/*
 * A folder-creation callback that only writes the outcome to the log, either an exists notice or
 * the flag from done. It chains no further mkdir, and its SAF and invalid-name callbacks do
 * nothing.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;

class MkdirLogCallBack implements Operations.ErrorCallBack {
    final SmartAllSceneFragment fragment;

    MkdirLogCallBack(SmartAllSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void exists(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-mkDir-:");

    }

    @Override
    public void launchSAF(final HybridFile file) {

    }

    @Override
    public void launchSAF(final HybridFile file, final HybridFile file1) {

    }

    @Override
    public void done(final HybridFile hFile, final boolean b) {
        // Other callbacks here treat true as a successful creation; in this class either value is
        // only logged.
        Log.i("SmartAllSceneFragment", "b--:" + b);
    }

    @Override
    public void invalidName(final HybridFile file) {

    }
}
