/*
 * Drives the login screens end to end under Robolectric. Each test opens a screen through
 * LoginKit, types into its fields, taps past the double-tap guard, then checks the toast, the next
 * requested screen or the global signed-in state. SMS codes are read back from the BackendServer
 * stub with codeFor, so a code login has to tap send and wait before it can type the code. The
 * WeChat and QQ tests hand the app the answers those apps would return, then finish on the
 * phone-binding code screen. Further tests cover the agreement page with and without a network,
 * the password reset, refused input and an unreachable server.
 */
package com.torreren.tubo.ui.activity.login;

import static com.torreren.tubo.ui.activity.login.LoginKit.idle;
import static com.torreren.tubo.ui.activity.login.LoginKit.next;
import static com.torreren.tubo.ui.activity.login.LoginKit.nextScreen;
import static com.torreren.tubo.ui.activity.login.LoginKit.openCodeLogin;
import static com.torreren.tubo.ui.activity.login.LoginKit.signInWithCode;
import static com.torreren.tubo.ui.activity.login.LoginKit.tap;
import static com.torreren.tubo.ui.activity.login.LoginKit.tapText;
import static com.torreren.tubo.ui.activity.login.LoginKit.toast;
import static com.torreren.tubo.ui.activity.login.LoginKit.type;
import static com.torreren.tubo.ui.activity.login.LoginKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.web.WebActivity;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.QQUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Signing in (password, SMS code, WeChat, QQ), the agreement pages and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Compared with nextScreen, which returns the component class name of the next requested
     * Intent, so a match means the app asked for the main screen.
     */
    private static final String MAIN = MainActivity.class.getName();
    private BackendServer backend;

    @Before
    public void setUp() {
        // Kept so tests can read the code the stub backend issued for a phone through codeFor,
        // instead of knowing it in advance.
        backend = AppHarness.backend();
        AppHarness.newProcess();
    }

    /**
     * The stored login JSON, with "" as the default, so an empty result means no user is saved;
     * tests look for a jwt or phone inside it.
     */
    private static String savedUser() {
        return (String) SharedPreferencesUtils.getParam(TorrerenApp.getContext(), "LOGIN_USER_DATA", "");
    }

    /**
     * The password screen is reached only from the code screen's right-hand header link, and
     * next(1000) starts whatever that tap requested.
     */
    private static LoginPasswordActivity openPasswordLogin() {
        LoginCodeActivity code = openCodeLogin();
        code.findViewById(R.id.tv_right).performClick();
        return (LoginPasswordActivity) next(1000);
    }

    @Test
    public void j1_3_passwordLoginSavesTheUserAndOpensMain() {
        // The agreement tick comes after typing and before the login tap, because the login button
        // refuses to proceed without it.
        LoginPasswordActivity login = openPasswordLogin();
        type(login, R.id.et_phone, "13700000003");
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.iv_select_agree);
        tap(login, R.id.tv_login_password);

        assertEquals(MAIN, nextScreen(3000));
        assertTrue(Global.isLogin);
        assertEquals("13700000003", Global.netUserData.getUser().getPhone());
        // Checks that what was written to preferences carries the same jwt the app now holds in
        // memory, not only that something was saved.
        assertTrue(savedUser().contains(Global.netUserData.getJwt()));
    }

    @Test
    public void j1_4_codeLoginSavesTheUserAndOpensMain() {
        // signInWithCode does the whole send, wait, type, agree and login sequence with the code
        // the backend recorded for this phone.
        signInWithCode(openCodeLogin(), backend, "13700000004");

        assertEquals(MAIN, nextScreen(3000));
        assertTrue(savedUser().contains("13700000004"));
    }

    @Test
    public void j1_5_wechatLoginBindsAPhoneOnceThenSignsStraightIn() {
        LoginCodeActivity login = openCodeLogin();
        // The first tap, made without the agreement ticked, must stop at the agreement toast
        // before any check for an installed app.
        tapText(login, "微信");
        assertEquals(login.getString(R.string.common_please_chose_user_agreement), toast());
        tap(login, R.id.iv_select_agree);
        tapText(login, "微信");
        assertEquals(login.getString(R.string.common_not_install_wechat), toast());
        // Registering a package under the WeChat package name is enough to get past the
        // not-installed check on the next tap.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(wechat);
        tapText(login, "微信"); // WeChat asked, with the app id WXEntryActivity takes its answer under
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("weixin://sendreq?appid=WECHAT_APP_ID_PLACEHOLDER", ask.getStringExtra("_mmessage_content"));

        // Launching WXEntryActivity with a SendAuth answer plays WeChat returning to the app. A
        // user who has no bound phone yet lands on the code screen used for binding.
        AppHarness.launch(WXEntryActivity.class, LoginKit.wechatAnswers("wx-user-5"));
        LoginCodeActivity bind = (LoginCodeActivity) next(3000);
        assertTrue(Collections.disjoint(List.of("QQ", "微博", "微信"), AppHarness.visibleTexts(bind))); // the binding step offers no other sign-in
        signInWithCode(bind, backend, "13700000005");
        assertEquals(MAIN, nextScreen(3000));

        // Clearing the saved login and reloading the globals signs the app out. The second
        // identical WeChat answer must then go straight to the main screen and carry the phone
        // bound in the first pass.
        SharedPreferencesUtils.clear(TorrerenApp.getContext(), "LOGIN_USER_DATA");
        TorrerenApp.getInstance().reloadGlobalData();
        WXEntryActivity entry = AppHarness.launch(WXEntryActivity.class, LoginKit.wechatAnswers("wx-user-5"));
        assertEquals(MAIN, nextScreen(3000));
        // The entry activity has to finish itself after handing off, or it would stay on the back
        // stack above the main screen.
        assertTrue(entry.isFinishing());
        assertEquals("13700000005", Global.netUserData.getUser().getPhone());
    }

    @Test
    public void j1_6_qqLoginClosesTheLoginScreenAndBindsAPhone() throws Exception {
        LoginCodeActivity login = openCodeLogin();
        tap(login, R.id.iv_select_agree);
        tapText(login, "QQ");
        // With the agreement ticked but no QQ app installed, the tap ends at this toast, so the QQ
        // answer below is handed to QQUtils.toLogin directly.
        assertEquals(login.getString(R.string.common_not_install_qq), toast());

        // ret 0 marks a successful QQ answer; openid and access_token are what the app sends on to
        // the backend for sign-in.
        JSONObject qq = new JSONObject().put("ret", 0).put("openid", "QQ-OPENID-6").put("access_token", "qq-token").put("expires_in", 7776000);
        QQUtils.toLogin(qq, login);
        LoginCodeActivity bind = (LoginCodeActivity) next(3000);
        // The code-login screen must be finishing once the binding screen opens, so Back does not
        // return to it.
        assertTrue(login.isFinishing());
        signInWithCode(bind, backend, "13700000006");
        assertEquals(MAIN, nextScreen(3000));
        assertTrue(Global.netUserData.getUser().getQq_bound());
    }

    @Test
    public void j1_7_agreementAndPolicyOpenInTheWebPage() {
        LoginCodeActivity login = openCodeLogin();
        login.findViewById(R.id.tv_privacy).performClick();
        WebActivity web = (WebActivity) next(1000);
        assertTrue(AppHarness.visibleTexts(web).contains(web.getString(R.string.mau_privacy)));
        // The policy link loads this exact URL into the page's WebView, as recorded by the shadow.
        assertEquals("https://app.example/doc/policy.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void j1_7_withoutANetworkThePageOffersARetry() {
        LoginCodeActivity login = openCodeLogin();
        ConnectivityManager phone = login.getSystemService(ConnectivityManager.class);
        // The current network is saved here so it can be put back before the retry.
        NetworkInfo wifi = phone.getActiveNetworkInfo();
        shadowOf(phone).setActiveNetworkInfo(null); // the phone goes offline
        login.findViewById(R.id.tv_privacy).performClick();
        WebActivity web = (WebActivity) next(1000);
        assertTrue(AppHarness.visibleTexts(web).containsAll(List.of(web.getString(R.string.common_network_error), "重试")));
        // While offline the page shows its error and retry texts and loads no URL at all.
        assertNull(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        shadowOf(phone).setActiveNetworkInfo(wifi);
        tapText(web, "重试");
        // Once the network is back, a retry must hide the retry label and load the policy URL.
        assertFalse(AppHarness.visibleTexts(web).contains("重试"));
        assertEquals("https://app.example/doc/policy.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void j1_8_forgottenPasswordIsResetThroughAnSmsCodeAndSignsOut() throws Exception {
        // A registered account is needed so the backend will send a reset code for this phone.
        SignedIn.as("13700000008");
        LoginPasswordActivity login = openPasswordLogin();
        login.findViewById(R.id.tv_forget).performClick();
        PhoneVerifyActivity verify = (PhoneVerifyActivity) next(1000);
        type(verify, R.id.et_phone, "13700000008");
        tap(verify, R.id.tv_send_code);
        InputCodeActivity input = (InputCodeActivity) next(3000);
        // The code screen shows the phone with a +86 prefix, e.g. 13700000008 becomes
        // +8613700000008.
        assertEquals("+8613700000008", ((TextView) input.findViewById(R.id.tv_phone)).getText().toString());
        type(input, R.id.txt_pin_entry, backend.codeFor("13700000008"));
        tap(input, R.id.tv_sure);
        ResetActivity reset = (ResetActivity) next(3000);
        // The two password fields first differ, so the first confirm must be refused with the
        // mismatch toast and keep the user on the screen.
        type(reset, R.id.tv_new_password, "newpass8");
        type(reset, R.id.tv_password_again, "newpass9");
        tap(reset, R.id.tv_sure);
        assertEquals(reset.getString(R.string.common_input_same_password), toast());
        type(reset, R.id.tv_password_again, "newpass8");
        tap(reset, R.id.tv_sure);

        // A successful reset returns to LoginActivity and wipes the saved user, so the user is
        // signed out and has to log in with the new password.
        assertEquals(LoginActivity.class.getName(), nextScreen(3000));
        assertEquals(reset.getString(R.string.common_edit_password_success), toast());
        assertEquals("", savedUser());
        assertFalse(Global.isLogin);
    }

    @Test
    public void forgottenPasswordStaysOnThePhoneWhenTheServerSendsNoCode() {
        LoginPasswordActivity login = openPasswordLogin();
        login.findViewById(R.id.tv_forget).performClick();
        PhoneVerifyActivity verify = (PhoneVerifyActivity) next(1000);
        // The number starts with 2, so the backend refuses it and sends no code.
        type(verify, R.id.et_phone, "23700000008"); // a mistyped number: the server refuses to send a code
        tap(verify, R.id.tv_send_code);
        waitFor(() -> "手机号格式错误".equals(toast()), 3000);
        // The short idle after the toast gives a late navigation time to be requested before the
        // next line asserts that none was.
        idle(200);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void codeLoginTellsWhenTheServerSendsNoCode() {
        LoginCodeActivity code = openCodeLogin();
        type(code, R.id.et_phone, "23700000008"); // a mistyped number: the server refuses to send a code
        tap(code, R.id.tv_send_code);
        waitFor(() -> "手机号格式错误".equals(toast()), 3000);
    }

    @Test
    public void loginButtonsWaitForAFullPhoneAndTheAgreement() {
        LoginCodeActivity code = openCodeLogin();
        // Ten digits, one short of a full phone, keep the code-login button disabled even though a
        // code is typed.
        type(code, R.id.et_phone, "1370000000");
        type(code, R.id.login_code, "1234");
        assertFalse(code.findViewById(R.id.tv_login_code).isEnabled());
        type(code, R.id.et_phone, "13700000010");
        // With eleven digits the button is enabled, but without the agreement tick the tap only
        // shows the agreement toast.
        tap(code, R.id.tv_login_code);
        assertEquals(code.getString(R.string.common_please_chose_user_agreement), toast());

        code.findViewById(R.id.tv_right).performClick();
        LoginPasswordActivity pw = (LoginPasswordActivity) next(1000);
        type(pw, R.id.et_phone, "13700000010");
        // A five-character password keeps the password-login button disabled even with a full
        // phone.
        type(pw, R.id.et_password, "12345");
        assertFalse(pw.findViewById(R.id.tv_login_password).isEnabled());
    }

    @Test
    public void wrongPasswordOrCodeShowsTheServersMessageAndStaysOnTheScreen() throws Exception {
        SignedIn.as("13700000011");
        LoginPasswordActivity pw = openPasswordLogin();
        type(pw, R.id.et_phone, "13700000011");
        type(pw, R.id.et_password, "secret1");
        tap(pw, R.id.iv_select_agree);
        tap(pw, R.id.tv_login_password);
        // The toast text is the backend's own message, matched verbatim.
        waitFor(() -> "手机号或密码错误".equals(toast()), 3000);

        LoginCodeActivity code = openCodeLogin();
        type(code, R.id.et_phone, "13700000012");
        tap(code, R.id.tv_send_code);
        waitFor(() -> backend.codeFor("13700000012") != null, 3000);
        // Types a code that cannot equal the one sent: if the backend issued 000000 it types
        // 000001, otherwise 000000.
        type(code, R.id.login_code, backend.codeFor("13700000012").equals("000000") ? "000001" : "000000");
        tap(code, R.id.iv_select_agree);
        tap(code, R.id.tv_login_code);
        waitFor(() -> "验证码错误".equals(toast()), 3000);
        idle(200);
        // After a wrong code no screen may be requested, so the user stays on the code screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unreachableServerIsReportedAsANetworkFailure() {
        LoginCodeActivity code = openCodeLogin();
        // The domain is switched after the screen is open, so only the login call goes to a
        // loopback address where nothing is expected to answer.
        Api.setDomainUrl("http://127.0.0.1:9/");
        type(code, R.id.et_phone, "13700000013");
        type(code, R.id.login_code, "123456");
        tap(code, R.id.iv_select_agree);
        tap(code, R.id.tv_login_code);
        // The longer 5 s wait leaves room for the connection failure to reach the app and become
        // the network-error toast.
        waitFor(() -> code.getString(R.string.common_network_error).equals(toast()), 5000);
    }
}
