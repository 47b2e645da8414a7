package com.torreren.tubo.ui.activity.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.R;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.wxapi.WXEntryActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.function.BooleanSupplier;

/** Steps the login, account and main-screen tests share. */
public final class LoginKit {
    private static final String WECHAT = "com.tencent.mm";

    private LoginKit() {
    }

    /** The phone-and-code login screen, reached as a signed-out user reaches it: the login route. */
    public static LoginCodeActivity openCodeLogin() {
        ARouter.getInstance().build("/tubo/LoginActivity").navigation();
        next(1000);
        return (LoginCodeActivity) next(1000);
    }

    /** Runs the main looper until the condition holds, for up to this many milliseconds of real time (the loopback servers answer in it). */
    public static void waitFor(BooleanSupplier condition, long millis) {
        Instant end = Instant.now().plusMillis(millis); // real time: the sandbox's System clock is the app's
        while (Instant.now().isBefore(end) && !condition.getAsBoolean()) idle(20);
        assertTrue("not reached within " + millis + " ms", condition.getAsBoolean());
    }

    /** Lets the app run for this many milliseconds of real time. */
    public static void settle(long millis) {
        Instant end = Instant.now().plusMillis(millis);
        while (Instant.now().isBefore(end)) idle(20);
    }

    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The screen the app asks for next (route or Intent), not started. */
    public static Intent nextIntent(long millis) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, millis);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String nextScreen(long millis) {
        return nextIntent(millis).getComponent().getClassName();
    }

    /** Starts the screen the app asks for next. */
    public static Activity next(long millis) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, millis);
        return AppHarness.follow(0);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view as a finger would: only when enabled, and past the app's double-tap guard. */
    public static void tap(Activity a, int id) {
        idle(1100);
        assertTrue("view is disabled", a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
        idle(50);
    }

    /** The shown view with this exact text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown word as a finger would: on the nearest view around it that takes the tap. */
    public static void tapText(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" shown", v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        idle(1100);
        v.performClick();
        idle(50);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a code on a login screen with phone and code fields, types the code the phone got, ticks the agreement and logs in. */
    public static void signInWithCode(LoginCodeActivity login, BackendServer backend, String phone) {
        type(login, R.id.et_phone, phone);
        tap(login, R.id.tv_send_code);
        waitFor(() -> backend.codeFor(phone) != null, 3000);
        type(login, R.id.login_code, backend.codeFor(phone));
        tap(login, R.id.iv_select_agree);
        tap(login, R.id.tv_login_code);
    }

    /** What WeChat hands the app after the user allows sign-in: the SendAuth answer with its code, as WeChat sends it. */
    public static Intent wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "tubo_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=WECHAT_APP_ID_PLACEHOLDER";
        int sdkVersion = 0x27000D00;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, WECHAT)); // the SDK's own message checksum
    }
}
