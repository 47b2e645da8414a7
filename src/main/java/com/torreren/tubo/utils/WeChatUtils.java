/*
 * Sends sign-in and share requests to WeChat through its SDK. Each public method builds and
 * registers a fresh API object and stops with a toast when WeChat is not installed; otherwise it
 * sends one request. Shares go either to a chat session or to Moments. The photo and web-page
 * paths both end in send, which adds an optional scaled thumbnail, a transaction tag and the
 * scene.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torreren.tubo.R;

/**
 * WeChat sign-in and sharing through the WeChat SDK; WeChat answers through WXEntryActivity.
 */
public class WeChatUtils {
    /**
     * The same id is passed when creating the API object and when registering it, so both always
     * agree.
     */
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * Edge in pixels of the square thumbnail. Every attached picture is forced to 150×150 without
     * keeping its aspect ratio, so a 1080×720 photo is squashed to a square.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Nothing is cached: every request creates and registers its own API object.
     */
    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * Shows the not-installed toast itself before returning false, so callers only need to return.
     */
    private static boolean installed(Context context, IWXAPI api) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, context.getString(R.string.common_not_install_wechat));
            return false;
        }
        return true;
    }

    public static void toLogin(Context context) {
        IWXAPI api = api(context);
        if (!installed(context, api)) return;
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for the user's profile info. The state string comes back with the auth
        // response, where it can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "tubo_login";
        api.sendReq(req);
    }

    public static void sharePhoto(Context context, String path) {
        sharePhoto(context, path, SendMessageToWX.Req.WXSceneSession);
    }

    public static void sharePhotoToMoment(Context context, String path) {
        sharePhoto(context, path, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareUrlPage(String url, Context context, String thumbPath) {
        shareUrl(url, context, thumbPath, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareUrlPageToMoments(String url, Context context, String thumbPath) {
        shareUrl(url, context, thumbPath, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Builds exactly the same request as shareUrlPage: a session share titled with the app name.
     */
    public static void shareUrlPageWithUrl(String url, Context context, String thumbPath) {
        shareUrl(url, context, thumbPath, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareUrlPageWithUrlToMoments(String url, Context context, String thumbPath) {
        shareUrl(url, context, thumbPath, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void sharePhoto(Context context, String path, int scene) {
        IWXAPI api = api(context);
        if (!installed(context, api)) return;
        WXImageObject image = new WXImageObject();
        // The image is sent by file path, and send reuses the same path to build the thumbnail.
        image.setImagePath(path);
        send(api, new WXMediaMessage(image), path, "img", scene);
    }

    private static void shareUrl(String url, Context context, String thumbPath, int scene) {
        IWXAPI api = api(context);
        if (!installed(context, api)) return;
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        // Web-page shares always carry the app name as their title.
        msg.title = context.getString(R.string.app_name);
        send(api, msg, thumbPath, "webpage", scene);
    }

    private static void send(IWXAPI api, WXMediaMessage msg, String thumbPath, String type, int scene) {
        // A null path, or a file that fails to decode, leaves the message without a thumbnail
        // instead of failing the share.
        Bitmap bitmap = thumbPath == null ? null : BitmapFactory.decodeFile(thumbPath);
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the millisecond clock, e.g. "img" and 12345 give
        // "img12345", so each request gets its own tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
