/*
 * Drives the account and security screen end to end under Robolectric against a stub backend, one
 * job per test: changing the bound phone, binding and unbinding WeChat, and deleting the account.
 * Each test signs in as its own phone number, routes to the screen and taps through the job. It
 * then checks toasts, on-screen labels and the signed-in user kept in Global.netUserData. setUp
 * must run before open, because it takes the backend that issues verification codes and calls
 * AppHarness.newProcess before any test signs in.
 */
package com.torreren.tubo.ui.activity.mine;

import static com.torreren.tubo.ui.activity.login.LoginKit.next;
import static com.torreren.tubo.ui.activity.login.LoginKit.nextScreen;
import static com.torreren.tubo.ui.activity.login.LoginKit.tap;
import static com.torreren.tubo.ui.activity.login.LoginKit.tapText;
import static com.torreren.tubo.ui.activity.login.LoginKit.toast;
import static com.torreren.tubo.ui.activity.login.LoginKit.type;
import static com.torreren.tubo.ui.activity.login.LoginKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.activity.login.InputCodeActivity;
import com.torreren.tubo.ui.activity.login.LoginActivity;
import com.torreren.tubo.ui.activity.login.LoginKit;
import com.torreren.tubo.ui.activity.login.PhoneVerifyActivity;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account screen: change the bound phone, bind and unbind WeChat, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeJobsTest {
    /**
     * The stub server: codeFor returns the code it issued to a phone, and the tests type that code
     * as a user would.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppHarness.backend();
        AppHarness.newProcess();
    }

    /**
     * Signs in as the phone, navigates by route path, and returns the activity that next reports
     * started within 1000 ms; the cast fails if the route opens another screen.
     */
    private AccountSafeActivity open(String phone) throws Exception {
        SignedIn.as(phone);
        ARouter.getInstance().build("/tubo/AccountSafeActivity").navigation();
        return (AccountSafeActivity) next(1000);
    }

    private static String text(AccountSafeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * ShadowDialog keeps only the latest dialog, so this must follow the tap that opened it; it
     * asserts the dialog is showing before pressing its commit button.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void j1_9_boundPhoneChangesAfterCodesToTheOldAndTheNewPhone() throws Exception {
        AccountSafeActivity safe = open("13600000009");
        // Captured here so the end of the test can prove the new phone signs into the same
        // account, not a new one.
        Integer id = Global.netUserData.getUser().getId();
        assertTrue(AppHarness.visibleTexts(safe).containsAll(java.util.List.of("+86 13600000009", "修改密码", "QQ")));
        tapText(safe, "更换手机号");
        // The change needs two code checks: first a code sent to the old phone, then the new
        // number and a code sent to it.
        InputCodeActivity oldCode = (InputCodeActivity) next(3000);
        type(oldCode, R.id.txt_pin_entry, backend.codeFor("13600000009"));
        tap(oldCode, R.id.tv_sure);
        PhoneVerifyActivity verify = (PhoneVerifyActivity) next(3000);
        type(verify, R.id.et_phone, "13600000019");
        tap(verify, R.id.tv_send_code);
        InputCodeActivity newCode = (InputCodeActivity) next(3000);
        type(newCode, R.id.txt_pin_entry, backend.codeFor("13600000019"));
        tap(newCode, R.id.tv_sure);

        // The last code screen finishing marks the change as done, so the toast is read only after
        // that.
        waitFor(newCode::isFinishing, 3000);
        assertEquals(newCode.getString(R.string.common_update_number_success), toast());
        // Signing in by the new number must give back the user id captured at the start.
        SignedIn.as("13600000019");
        assertEquals(id, Global.netUserData.getUser().getId());
    }

    @Test
    public void j1_10_wechatIsBoundThenUnboundAndTheLabelFollows() throws Exception {
        AccountSafeActivity safe = open("13600000010");
        assertEquals(safe.getString(R.string.mas_no_binding), text(safe, R.id.tv_wechat));
        tapText(safe, "微信");
        // With no WeChat app present the tap only toasts, so the bind is driven by launching the
        // WeChat callback activity directly with a prepared answer.
        assertEquals(safe.getString(R.string.common_not_install_wechat), toast());

        AppHarness.launch(WXEntryActivity.class, LoginKit.wechatAnswers("wx-account-10"));
        // The label changes only after the backend replies, so it is polled for up to 3000 ms.
        waitFor(() -> safe.getString(R.string.common_already_bind).equals(text(safe, R.id.tv_wechat)), 3000);
        assertEquals(safe.getString(R.string.common_bd_success), toast());

        // Once bound, tapping WeChat again asks for confirmation before unbinding.
        tapText(safe, "微信");
        confirmDialog();
        waitFor(() -> safe.getString(R.string.mas_no_binding).equals(text(safe, R.id.tv_wechat)), 3000);
        assertEquals(safe.getString(R.string.common_unbind_success), toast());
        // The in-memory user must lose its bound flag too, not just the label.
        assertFalse(Global.netUserData.getUser().getWechat_bound());
    }

    @Test
    public void j1_11_deletedAccountSignsOutToTheLoginScreen() throws Exception {
        AccountSafeActivity safe = open("13600000011");
        tapText(safe, "注销账号");
        confirmDialog();

        // Deleting must route back to login, set the in-memory user to null and reset the stored
        // login data to an empty string.
        assertEquals(LoginActivity.class.getName(), nextScreen(3000));
        assertEquals(safe.getString(R.string.common_writeoff_success), toast());
        assertNull(Global.netUserData);
        assertEquals("", SharedPreferencesUtils.getParam(TorrerenApp.getContext(), "LOGIN_USER_DATA", ""));
    }
}
