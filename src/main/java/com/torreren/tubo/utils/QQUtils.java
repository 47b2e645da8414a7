/*
 * Handles QQ sign-in and sharing for the app. toLogin posts the QQ access token to the backend
 * and, depending on the reply, either stores the signed-in user and opens the main screen or sends
 * the user to the code-entry screen with a token. shareUrlPage and sharePhoto both go through
 * checkQQ first, which builds a Tencent instance and returns null after a toast when QQ is not
 * installed, so the share then does nothing. getMimeType is a separate helper that reads a media
 * file's MIME type through MediaMetadataRetriever.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.communication.callback.LoadingDialogCallback;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.MyAuthBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QQUtils {

    private static final String TAG = "QQUtils";

    /**
     * QQ登录访问接口
     */
    public static void toLogin(Object access_token, Context context) {
        // The token becomes the whole request body, as whatever String.valueOf gives for it,
        // labelled as JSON; a null token is sent as the text "null".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(access_token));
        ((PostRequest) ((PostRequest) OkGo.post(Api.QQ_LOGIN).tag(context)).upRequestBody(body)).execute(new LoadingDialogCallback(context, Constants.LOGIN_TXT) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginModel parseObject = null;
                try {
                    // A parse failure is only logged, which leaves parseObject null so the generic
                    // failure toast below is shown.
                    parseObject = FastJsonUtils.parseObject(response.body(), LoginModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // If the body doesn't parse, a generic login failure is shown and nothing else
                // happens.
                if (parseObject != null) {
                    if (parseObject.getData() != null) {
                        // Posted whenever data is present and before the jwt check, so observers
                        // hear of a finished QQ login in both the signed-in branch and the
                        // code-entry branch.
                        LiveDataBus.get().with("QQ_LOGIN_HAVE_DONE").postValue(true);
                        if (parseObject.getData().getJwt() != null) {
                            Global.isLogin = true;
                            // The data is serialised with Gson and read back with FastJson to get
                            // a LoginModel.DataDTO, and the same JSON string is persisted in
                            // SharedPreferences under LOGIN_USER_DATA.
                            String s = GsonUtils.toJson(parseObject.getData());
                            Global.netUserData = FastJsonUtils.parseObject(s, LoginModel.DataDTO.class);
                            SharedPreferencesUtils.setParam(context, "LOGIN_USER_DATA", s);
                            ARouter.getInstance().build("/tubo/MainActivity").navigation();
                        } else {
                            // Without a jwt, the same body is read again as MyAuthBean to get a
                            // token for the code-entry step, which is opened with type 2.
                            MyAuthBean myAuthBean = null;
                            try {
                                myAuthBean = FastJsonUtils.parseObject(response.body(), MyAuthBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (myAuthBean.getData() != null) {
                                MyAuthBean.DataDTO dataDTO = FastJsonUtils.parseObject(GsonUtils.toJson(myAuthBean.getData()), MyAuthBean.DataDTO.class);
                                ARouter.getInstance().build("/tubo/LoginCodeActivity")
                                        .withString("token", dataDTO.getToken()).withInt("type", 2).navigation();
                            }
                        }

                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.common_login_failed));
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.common_login_failed));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The parent callback runs first, then the app shows a toast built from the failed
                // response.
                super.onError(response);
                TorrerenApp.showResultToast(context, response);
            }
        });
    }


    /**
     * 分享网址
     */
    public static void shareUrlPage(String url, Context context, String postPath, Activity activity) {
        Tencent tencent = checkQQ(context);
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        // req_type 1 is the SDK's default text-and-link share; the title, summary and app name are
        // fixed strings, and only the target and image URLs vary per call.
        params.putInt("req_type", 1);
        params.putString("title", "亲影分享");
        params.putString("summary", "亲影分享的H5页面");
        params.putString("targetUrl", url);
        params.putString("imageUrl", postPath);
        Log.d(TAG, "postPath === " + postPath);
        params.putString("appName", "测试");

        // Every listener callback is empty, so the caller gets no result, error or cancel signal
        // back from the share.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }

    /**
     * 分享图片
     */
    public static void sharePhoto(String photoPath, Context context, Activity activity) {
        Tencent tencent = checkQQ(context);
        if (tencent == null) {
            return;
        }
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", photoPath);
        params.putString("appName", "");
        // req_type 5 asks QQ for an image-only share of the local file named in imageLocalUrl.
        params.putInt("req_type", 5);
        String mImageUrl = params.getString("imageLocalUrl");
        File file = new File(mImageUrl);
        // 5*1024*1024 is 5242880 bytes, and a file of exactly that size is already rejected.
        // File.length() returns 0 for a missing path, so a missing file passes this check and is
        // handed to QQ.
        if (file.length() >= 5*1024*1024) {
            ToastUtil.showToast(context,"图片大小不能超过5M!");
            return;
        }
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }


    /**
     * 判断QQ是否安装
     */
    public static Tencent checkQQ(Context context) {
        // A new Tencent instance is created on each call rather than reused.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        if (!mTencent.isQQInstalled(context)) {
            ToastUtil.showToast(context, context.getString(R.string.common_not_install_qq));
            return null;
        }
        return mTencent;
    }

    /**
     * 获取媒体文件编码
     */
    public static String getMimeType(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (path != null) {
            try {
                mmr.setDataSource(path);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException ignored) {
            }
        }
        // The retriever is released on every path, and release errors are ignored so they cannot
        // replace the result.
        try {
            mmr.release();
        } catch (Exception ignored) {
        }
        return mime;
    }
}
