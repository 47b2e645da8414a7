package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.xuexiang.xui.widget.dialog.DialogLoader;

/**
 * The Android level the app runs on, and the check for a newer app version: the backend names the
 * newest version and its download link; a newer one is offered in a dialog whose confirm opens the
 * link in the browser.
 */
public class VersionUtils {

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Asks for the newest version; with {@code showTip} the user is also told when the app is up to date or the check failed. */
    public static void checkUpdate(Activity activity, boolean showTip) {
        OkGo.<String>get(Api.CHECK_UPDATE).tag(activity).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject data = JSON.parseObject(response.body()).getJSONObject("data");
                if (data == null) {
                    onError(response);
                } else if (isNewer(data.getString("version_name"), CommonUtils.getVersionName(activity))) {
                    DialogLoader.getInstance().showConfirmDialog(activity, activity.getString(R.string.update_new_version, data.getString("version_name")),
                            activity.getString(R.string.common_sure), (dialog, which) -> {
                                dialog.dismiss();
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("download_url"))));
                            }, activity.getString(R.string.common_cancel), (dialog, which) -> dialog.dismiss());
                } else if (showTip) {
                    ToastUtil.showToast(activity, R.string.update_latest);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (showTip) TorrerenApp.showResultToast(activity, response);
            }
        });
    }

    /** Whether dotted version {@code newest} is above {@code installed}, number by number ("1.10" is above "1.9"). */
    private static boolean isNewer(String newest, String installed) {
        String[] a = newest.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int d = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }
}
