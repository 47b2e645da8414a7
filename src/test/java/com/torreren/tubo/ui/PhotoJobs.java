package com.torreren.tubo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.listener.onPhotoSearchListener;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.Photo2Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

/** What the P3 tests share: a signed-in user whose phone holds photos the app has indexed, and a place for a tab. */
public final class PhotoJobs {
    private static ActivityController<Host> host;

    private PhotoJobs() {
    }

    /** The main screen's place for a tab page, until MainActivity hosts them. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.frame_content_photo);
            setContentView(frame);
        }
    }

    /** A signed-in user with four photos on the phone, indexed by the app. */
    public static void phoneWithPhotos(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignedIn.as(phone);
        AppHarness.hostService(TorrerenService.class);
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("Camera", "a.jpg", millis(2024, 5, 1));
        MediaStoreHarness.addImage("Camera", "b.jpg", millis(2024, 5, 1));
        MediaStoreHarness.addImage("Camera", "c.jpg", millis(2024, 6, 20));
        MediaStoreHarness.addImage("Screenshots", "d.jpg", millis(2023, 12, 31));
        syncMedia();
    }

    /** Ends the host and the files; the host's pages observe the app-wide LiveDataBus. */
    public static void done() {
        if (host != null) host.pause().stop().destroy();
        host = null;
        MediaStoreHarness.clear();
    }

    public static <F extends Fragment> F show(F page) {
        host = Robolectric.buildActivity(Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.frame_content_photo, page).commitNow();
        return page;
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

    /** Runs the main looper (and lets the app's threads work) until {@code done}. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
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
