/*
 * Shows one share dialog per DialogUtils instance. A new dialog is built only when none exists or
 * the previous one is no longer showing, so calls made while it is open do nothing. Choice 1 opens
 * the contact share route through ARouter, and choice 2 passes the file at path to the system
 * share helper.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.view.ShareWayDialogNew;

import java.io.File;

public class DialogUtils {


    private static final String TAG = DialogUtils.class.getName();
    /**
     * Instance field, so the single-dialog guard only holds across calls on the same DialogUtils
     * object.
     */
    ShareWayDialogNew shareWayDialogNew = null;

    public void showShareDialogNew(final String path, Context context) {
        if (shareWayDialogNew == null || !shareWayDialogNew.isShowing()) {
            shareWayDialogNew = new ShareWayDialogNew(context, true);
            shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType) {
                    Log.d(TAG, "onSureClick() called with: mType = [" + mType + "]");
                    switch (mType) {
                        case 1:
                            ARouter.getInstance().build("/tubo/ShareContactActivity").navigation();

                            break;
                        case 2:
                            File file = new File(path);
                            SystemShareUtils.shareSingleImage(context,file);
                            break;
                        default:
                            break;

                    }
                    // Runs for every choice, including unknown values, so the dialog always closes
                    // after a click.
                    shareWayDialogNew.dismiss();
                }
            });
            shareWayDialogNew.show();
        }
    }
}
