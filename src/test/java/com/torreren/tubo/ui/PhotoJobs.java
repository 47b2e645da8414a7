package com.torreren.tubo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.listener.onPhotoSearchListener;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.ui.fragment.PhotoFragment;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.Photo2Utils;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import okhttp3.Dispatcher;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

/** What the photo tests share: a signed-in user whose phone holds photos the app has indexed, and the app started on its main screen. */
public final class PhotoJobs {
    private static ActivityController<MainActivity> main;

    private PhotoJobs() {
    }

    /** A signed-in, returning user with four photos on the phone, indexed by the app. */
    public static void phoneWithPhotos(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHarness.newProcess();
        SignedIn.as(phone);
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "is_first_open_key", false);
        AppHarness.hostService(TorrerenService.class);
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("Camera", "a.jpg", millis(2024, 5, 1));
        MediaStoreHarness.addImage("Camera", "b.jpg", millis(2024, 5, 1));
        MediaStoreHarness.addImage("Camera", "c.jpg", millis(2024, 6, 20));
        MediaStoreHarness.addImage("Screenshots", "d.jpg", millis(2023, 12, 31));
        syncMedia();
    }

    /** Starts the app as a phone does and follows it from the splash to its main screen. */
    public static MainActivity openMain() {
        AppHarness.hostService(MqttService.class); // the push channel the main screen binds
        AppHarness.launch(SplashActivity.class);
        main = Robolectric.buildActivity(MainActivity.class, AppHarness.parcelled(nextStarted())).setup();
        pause();
        settle();
        return main.get();
    }

    /** Waits until the app's backend calls (the main screen's refresh of the unpaid user among them) have landed. */
    private static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's tab 1, the photos, shown by a tap on it. */
    public static PhotoFragment openPhotoTab() {
        openMain().findViewById(R.id.tv_photo).performClick();
        settle();
        return (PhotoFragment) main.get().getSupportFragmentManager().findFragmentByTag("1");
    }

    /** Page {@code index} of the photo tab (all photos, photo albums, my albums), shown by a tap on its title. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F page(PhotoFragment tab, int index) {
        ((TabLayout) tab.getView().findViewById(R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (F) tab.getChildFragmentManager().getFragments().get(index);
    }

    /** Ends the main screen (its pages observe the app-wide LiveDataBus) and the files. */
    public static void done() {
        if (main != null) main.pause().stop().destroy();
        main = null;
        MediaStoreHarness.clear();
    }

    /** The app's media sync into its index (what TorrerenService.getPhotoSync runs when the service starts). */
    public static void syncMedia() {
        Global.isSysPhotoSuccess = false;
        Photo2Utils.getSystemPhotoList(TorrerenApp.getContext(), new onPhotoSearchListener() {
            @Override
            public void onPhotoSearchStart() {
            }

            @Override
            public void onPhotoSearch(int presentTask, int totalTask) {
            }

            @Override
            public void onPhotoSearchSuccess() {
                Global.isSysPhotoSuccess = true;
            }

            @Override
            public void onVideoSearchStart() {
            }

            @Override
            public void onVideoSearch(int presentTask, int totalTask) {
            }

            @Override
            public void onVideoSearchSuccess() {
            }
        });
        waitFor(() -> Global.isSysPhotoSuccess);
    }

    /** The next screen the app asked for (an Intent or an ARouter route), without starting it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A tap on the list item at {@code position}, laid out on a phone-sized screen. */
    public static void tap(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper (and lets the app's threads work) until {@code done}, for up to 15 s of real time. */
    public static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets time pass so that the next tap is not dropped as a double tap. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static long millis(int y, int m, int d) {
        return LocalDateTime.of(y, m, d, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
