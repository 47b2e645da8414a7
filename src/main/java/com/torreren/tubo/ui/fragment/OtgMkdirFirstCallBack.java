/*
 * Last step of the exists branch in OtgMkdirCallBack: it logs whether the backup folder on OTG
 * storage already exists or was created, and starts nothing further.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;

class OtgMkdirFirstCallBack implements Operations.ErrorCallBack {
    final OtgMkdirCallBack parent;

    OtgMkdirFirstCallBack(OtgMkdirCallBack parent) {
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
        // Only the flag is logged; a failure has no other effect.
        Log.i("SmartAllSceneFragment", "b22--:" + b);
    }

    @Override
    public void invalidName(final HybridFile file) {

    }
}
