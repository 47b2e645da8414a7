/*
 * Shows the signed-in user's card: fetches the profile, fills in the name and a dashed phone
 * number, and draws a QR code with the avatar as its logo. Control runs from init through
 * getInformation, which sends an authenticated GET; the callback switches to the main thread,
 * parses the reply and picks the avatar branch or the default-image branch, and both end in
 * createQRCodeWithLogo. The QR content comes from the cached Global.netUserData, while the text on
 * screen comes from the fetched reply. LoggingInterceptor logs each request and response without
 * consuming the body that the callback later reads.
 */
package com.torreren.tubo.ui.activity.scan;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.databinding.ActivityQrCodeBinding;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xqrcode.XQRCode;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * Registers this screen with ARouter so it can be opened by path instead of by class.
 */
@Route(path = "/tubo/QrCodeActivity")
public class QrCodeActivity extends BaseActivity1<ActivityQrCodeBinding> {
    private static final String TAG = "QrCodeActivity";
    /**
     * Set once in init; initView and every callback write to views through it.
     */
    private ActivityQrCodeBinding codeBinding;
    /**
     * Set true after a QR bitmap has been placed in ivQrcode.
     */
    private boolean isQRCodeCreated = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The binding must be stored before initView and initData run, since both reach views
        // through codeBinding.
        codeBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
        baseInitEvent();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qr_code;
    }


    private void initView() {
        codeBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                finish();
            }
        });
        codeBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.dear_my_card));
    }

    private void initData() {
        LoginModel.DataDTO netUserData = Global.netUserData;
        // Starts the network request; the views fill in later, when its callback runs on the main
        // thread.
        getInformation();
    }

    private void createQRCodeWithLogo(Bitmap bitmap) {
        // Uses the cached login's user id, not the fetched profile, so Global.netUserData and its
        // user must already be set.
        int id = Global.netUserData.getUser().getId();
        // Derives the payload from the id, e.g. id 7 gives 7 * 4321 = 30247, so the string is
        // "QY_30247".
        String qrCodeStr = "QY_" + id * 4321;

        // A null logo selects the plain builder at 500 px; otherwise the library overlays the logo
        // on a 500x500 code.
        if (null == bitmap) {
            showQRCode(XQRCode.newQRCodeBuilder(qrCodeStr)
                    .setColorDark(getColor(R.color.black))  //二维码点的颜色
                    .setColorLight(getColor(R.color.white))  //背景颜色
                    .setDataDotScale(1f)  //数据点缩放系数
                    .setSize(500)
                    .build());
        } else {
            showQRCode(XQRCode.createQRCodeWithLogo(qrCodeStr, 500, 500, bitmap));
        }

        isQRCodeCreated = true;

    }

    private void showQRCode(Bitmap bitmap) {
        codeBinding.ivQrcode.setImageBitmap(bitmap);
    }

    private void getInformation() {

        // A fresh client per call; callTimeout caps the whole exchange at 20 s in addition to the
        // per-phase limits.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .build();

        // HttpUrl.parse returns null for a malformed URL, so Api.GET_USER must be an absolute
        // http(s) URL.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(Api.GET_USER).newBuilder();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        String jwt = Global.netUserData.getJwt();
        // Sends the cached login's JWT as a bearer token; the interceptor strips this header
        // before logging.
        requestBuilder.addHeader("Authorization", "Bearer " + jwt);

        Request request = requestBuilder.build();
        // enqueue runs both callbacks on an OkHttp worker thread, so each one posts to the main
        // looper before touching views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the error is only logged; no views change and no QR code is drawn.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        Log.i(TAG, "--message-result--onFailure--:");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        ResponseBody body = response.body();
                        LoginModel loginModel = null;
                        try {
                            // The interceptor has already pulled the whole body into its buffer,
                            // so this read on the main thread comes from memory.
                            String json = body.string();
                            loginModel = FastJsonUtils.parseObject(json, LoginModel.class);
                            Log.d(TAG, "LoginModel---------->: " + loginModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (loginModel != null) {
                            // data arrives untyped, so it is turned back into JSON with Gson and
                            // parsed again as a typed DataDTO.
                            Object data = loginModel.getData();
                            String json = GsonUtils.toJson(data);
                            LoginModel.DataDTO dataDTO = FastJsonUtils.parseObject(json, LoginModel.DataDTO.class);
                            // A non-2xx status, an unparsable payload or a missing user leaves the
                            // screen as it was.
                            if (!response.isSuccessful() || dataDTO == null || dataDTO.getUser() == null) {
                                return;
                            }
                            String phone = dataDTO.getUser().getPhone();
                            codeBinding.tvName.setText(dataDTO.getUser().getName());
                            // Groups the phone as 3-4-4 characters, e.g. "12345678901" becomes
                            // "123-4567-8901"; substring needs at least 11 characters.
                            codeBinding.tvUserId.setText(
                                    phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, 11)
                            );
                            String avatar = null;
                            try {
                                avatar = dataDTO.getUser().getAvatar_url();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(avatar)) {
                                Glide.with(QrCodeActivity.this)
                                        .asBitmap()
                                        .load(avatar)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // The logo is shrunk to 100x100 so it covers only a
                                                // small middle part of the 500x500 code.
                                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);
                                                createQRCodeWithLogo(bitmap);
                                                // The scaled copy is recycled once the QR code has
                                                // been drawn; the full-size resource is what the
                                                // avatar view shows.
                                                bitmap.recycle();
                                                codeBinding.imageIv.setImageBitmap(resource);
                                            }
                                        });

                            } else {
                                //加载默认图像
                                codeBinding.imageIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_character_default));
                                // With no avatar URL, the default picture is shown and the QR code
                                // is drawn without a logo.
                                createQRCodeWithLogo(null);
                            }
                        }

                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override records trace marks, wrapping the super call in PageManger
        // begin/end so that call's own time is measured.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Marked false here, unlike the other LaunchManager marks, after resume finishes.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

/**
 * Static, so it keeps no reference to the activity while the client runs it on a worker thread.
 */
private static class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Start time for the elapsed-time figure logged after the response arrives.
        long t1 = System.nanoTime();
        Request request = chain.request();
        Charset UTF8 = StandardCharsets.UTF_8;
        String bodyString = null;
        okhttp3.MediaType contentType = null;

        RequestBody requestBody = request.body();
        // GET requests have no body, so bodyString stays null and is logged as "null".
        if (null != requestBody) {
            okio.Buffer buffer = new okio.Buffer();
            requestBody.writeTo(buffer);
            contentType = requestBody.contentType();
            // Falls back to UTF-8 when the request declares no content type or no charset.
            Charset charset = UTF8;
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            bodyString = buffer.readString(charset);
        }

        // the bearer token is kept out of the log
        Log.i("QrCodeActivity", String.format("Sending request %s on %s%n%s", request.url(), bodyString,
                request.headers().newBuilder().removeAll("Authorization").build()));

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        String rspBody = null;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Pulls the full body into the source's buffer, so even a large body is held in memory
            // before being logged.
            source.request(Long.MAX_VALUE);
            okio.Buffer buffer = source.buffer();

            MediaType responseContentType = responseBody.contentType();
            Charset charset = UTF8;
            if (responseContentType != null) {
                try {
                    // An unknown charset name is caught, and the body is then decoded as UTF-8.
                    charset = responseContentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }

            // Reads from a clone so the shared buffer is left untouched and the callback can still
            // read the whole body.
            rspBody = buffer.clone().readString(charset);
        }

        long t2 = System.nanoTime();

        // Converts nanoseconds to milliseconds, e.g. 12,345,678 ns prints as 12.3ms.
        Log.i("QrCodeActivity", String.format("Received response for %s in %.1fms%n%s%s", request.url(), (t2 - t1) / 1e6d, response.headers(), rspBody));

        // Returns the same response object whose buffered body the caller then reads.
        return response;
    }
}
}
