/*
 * A folder-creation callback that logs every event Operations.mkdir reports, including SAF
 * launches and invalid names, and starts no further work. A true flag in done also logs a
 * creation-success line.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;

class SceneErrorLogCallBack implements Operations.ErrorCallBack {
    final SmartAllSceneFragment fragment;

    SceneErrorLogCallBack(SmartAllSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void exists(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "path---exists-mkDir-not otg:");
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
        // Only the success line depends on b; the line before it records the flag either way.
        if (b) {
            Log.i("SmartAllSceneFragment", "-----create success---");
        }
    }

    @Override
    public void invalidName(final HybridFile file) {
        Log.i("SmartAllSceneFragment", "--invalidName---");
    }
}
