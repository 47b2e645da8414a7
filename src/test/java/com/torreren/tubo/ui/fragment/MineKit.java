package com.torreren.tubo.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the "mine" tests share: a signed-in user, the main screen's tab 4, waiting and clicking. */
public final class MineKit {
    public static final String PHONE = "13900000009";

    private MineKit() {
    }

    /** Signs PHONE in on the backend stand-in, as a returning user of this phone. */
    public static LoginModel.DataDTO signIn() throws Exception {
        AppHarness.newProcess();
        SignedIn.as(PHONE);
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "is_first_open_key", false);
        return Global.netUserData;
    }

    /** From the app's start (splash, signed in), the main screen with its "mine" tab (tab 4) shown and filled. */
    public static MyFragment openMine() {
        AppHarness.hostService(TorrerenService.class);
        AppHarness.hostService(MqttService.class); // the push channel the main screen binds
        AppHarness.launch(SplashActivity.class);
        MainActivity main = (MainActivity) AppHarness.follow(2000);
        idle(1500);
        main.findViewById(R.id.tv_mine).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("4") != null
                && ((TextView) main.findViewById(R.id.user_id)).getText().toString().startsWith("ID:"), 5000);
        return (MyFragment) main.getSupportFragmentManager().findFragmentByTag("4");
    }

    /** Runs the main looper (app time and real time, for the loopback servers) until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 20) idle(20);
        if (!condition.getAsBoolean()) throw new AssertionError("not reached within " + millis + " ms");
    }

    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The shown view with this exact text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the text as a finger would: on the nearest view that takes the click. */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" shown");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        idle(1100); // past the app's double-click guard
        v.performClick();
        idle(100);
    }

    /** The view with this exact text, shown with a height in a laid-out window. */
    public static TextView shown(View root, String text) {
        TextView v = findText(root, text);
        if (v == null || v.getHeight() == 0) throw new AssertionError("\"" + text + "\" not on the screen");
        return v;
    }

    /** Taps the text, which must be shown, as a finger would (a list's row through its list). */
    public static void tapShown(View root, String text) {
        TextView v = shown(root, text);
        if (!(v.getParent() instanceof AbsListView)) {
            clickText(root, text);
            return;
        }
        AbsListView list = (AbsListView) v.getParent();
        idle(1100);
        list.performItemClick(v, list.getPositionForView(v), 0);
        idle(100);
    }

    /** The next screen the app asked for (by route or Intent), not started. */
    public static Intent nextStarted(long millis) {
        for (long t = 0; t < millis; t += 20) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            idle(20);
        }
        throw new AssertionError("no screen started within " + millis + " ms");
    }

    /** The latest shown dialog that holds a view with this id. */
    public static Dialog shownDialog(int viewId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) found = d;
        if (found == null) throw new AssertionError("no dialog shown with view " + viewId);
        return found;
    }

    /** The text of the latest toast, plain or with the app's own text view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }
}
