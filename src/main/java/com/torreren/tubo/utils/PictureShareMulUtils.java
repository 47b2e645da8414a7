/*
 * Shows a share dialog for one picture path and carries out the share the user picks: a contact
 * share inside the app through an ARouter route, the system share sheet, QQ, a WeChat chat or
 * WeChat moments.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.view.ShareWayDialogNew;

import java.io.File;

public class PictureShareMulUtils {

    private String TAG = PictureShareMulUtils.class.getName();
    /**
     * Held so that a dialog already showing is not opened a second time.
     */
    private ShareWayDialogNew shareWayDialogNew;
    private Context mContext;
    private Activity mActivity;

    /**
     * context is used by the share helpers and activity by the QQ share; the dialog itself uses
     * the context passed to showShareDialogNew.
     */
    public PictureShareMulUtils(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    public void showShareDialogNew(String path, Context context) {
        Log.d(TAG, "showShareDialogNew() called with: path = [" + path + "], context = [" + context + "]");
        // Does nothing while a dialog is showing; otherwise it builds a new dialog on each call.
        if (shareWayDialogNew == null || !shareWayDialogNew.isShowing()) {
            shareWayDialogNew = new ShareWayDialogNew(context, true);
            shareWayDialogNew.OnSureOnclickListener(new ShareWayDialogNew.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType) {
                    Log.d(TAG, "onSureClick() called with: mType = [" + mType + "]");
                    // Types 1 to 5 select the share target, and any other type shares nothing.
                    switch (mType) {
                        case 1:
                            ARouter.getInstance().build("/tubo/ShareContactActivity")
                                    .withString("type", "photo")
                                    .withString("path", path)
                                    .navigation();
                            break;
                        case 2:
                            File file = new File(path);
                            SystemShareUtils.shareSingleImage(mContext, file);
                            break;
                        case 3:

                            QQUtils.sharePhoto(path, mContext, mActivity);

                            break;
                        case 4:
                            WeChatUtils.sharePhoto(mContext, path);
                            break;
                        case 5:
                            WeChatUtils.sharePhotoToMoment(mContext, path);
                            break;
                    }
                    // Dismissed after every choice, including a type that matches no case.
                    shareWayDialogNew.dismiss();
                }
            });

            shareWayDialogNew.show();
        }
    }
}
