package com.torreren.tubo.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * The view with this exact text, shown with a width and a height in a laid-out window, once each scrolling
     * parent is scrolled to it as a swipe would: it counts only if its middle then lies inside each parent.
     */
    public static TextView shown(View root, String text) {
        TextView v = findText(root, text);
        if (v == null || v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("\"" + text + "\" not on the screen");
        swipeTo(v);
        int[] at = middle(v);
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            int[] from = new int[2];
            p.getLocationInWindow(from);
            if (offset(at[0] - from[0], p.getWidth()) != 0 || offset(at[1] - from[1], p.getHeight()) != 0)
                throw new AssertionError("\"" + text + "\" lies outside the window");
        }
        return v;
    }

    /** Scrolls each scrolling parent of v, innermost first, by as much as brings v into its view. */
    public static void swipeTo(View v) {
        frames(v);
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if (!(p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView)) continue;
            int[] at = middle(v), from = new int[2];
            p.getLocationInWindow(from);
            int dx = offset(at[0] - from[0], p.getWidth()), dy = offset(at[1] - from[1], p.getHeight());
            if (dx == 0 && dy == 0) continue;
            if (p instanceof AbsListView) ((AbsListView) p).scrollListBy(dy);
            else p.scrollBy(dx, dy);
            idle(100);
        }
    }

    /** The frames a phone draws until the parents of v stop moving (a page's scroll ends as it is drawn). */
    private static void frames(View v) {
        for (int frame = 0, moved = 1; frame < 50 && moved != 0; frame++) {
            moved = 0;
            for (View p = v; p.getParent() instanceof View; ) {
                p = (View) p.getParent();
                int x = p.getScrollX(), y = p.getScrollY();
                p.computeScroll();
                moved += Math.abs(p.getScrollX() - x) + Math.abs(p.getScrollY() - y);
            }
            idle(20);
        }
    }

    private static int[] middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    /** How far a position lies outside 0..size: past either end, by enough to bring it a quarter inside. */
    private static int offset(int position, int size) {
        return position < 0 ? position - size / 4 : position >= size ? position - size * 3 / 4 : 0;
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

    /**
     * Touches the middle of the shown text as a finger would: a down and an up sent to its window, so the touch
     * reaches whatever view there takes it (a word laid on a button reaches the button under it).
     */
    public static void touchShown(View root, String text) {
        int[] at = middle(shown(root, text));
        idle(1100); // past the app's double-click guard
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
            root.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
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
