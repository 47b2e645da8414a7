package com.torreren.tubo.communication.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/**
 * OkGo text callback that, when made with an activity and a message, shows a loading dialog
 * while the request runs and closes it when the request ends, whether it succeeded or failed.
 */
public abstract class LoadingDialogCallback extends StringCallback {

    private Activity activity;
    private ProgressDialog dialog;

    public LoadingDialogCallback() {
    }

    public LoadingDialogCallback(Context context, String message) {
        if (context instanceof Activity) {
            activity = (Activity) context;
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
