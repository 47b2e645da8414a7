package com.torreren.tubo.harness;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.torreren.tubo.R;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.ui.activity.splash.SplashActivity;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command: starts the app as a phone would (the manifest's Application, then
 * the launcher), follows the screens it opens, prints each with its visible texts and writes a
 * PNG of each window under target/. Then, as the user who has signed in, starts it again on a
 * phone with photos: the main screen and its photo tab. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen
public class StartRunner {
    private int n;

    @Test
    public void start() throws Exception {
        AppHarness.backend();
        MediaStoreHarness.install(); // the phone's photos
        for (int i = 1; i <= 6; i++) MediaStoreHarness.addImage("Camera", "IMG_" + i + ".jpg", 1_700_000_000_000L + i * 86_400_000L);
        Activity shown = AppHarness.launch(SplashActivity.class);
        for (int i = 0; shown != null && i < 5; i++) {
            show(shown);
            shown = AppHarness.follow(3000);
        }

        SignedIn.as("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHarness.hostService(TorrerenService.class); // the services the main screen binds
        AppHarness.hostService(MqttService.class);
        show(AppHarness.launch(SplashActivity.class));
        shown = AppHarness.follow(3000); // the main screen
        AppHarness.startServices(); // the photo sync
        pass(3000);
        show(shown);
        shown.findViewById(R.id.tv_photo).performClick();
        pass(5000); // the thumbnails load
        show(shown);
        MediaStoreHarness.clear();
    }

    private void show(Activity shown) throws Exception {
        System.out.println("SHOWN: " + shown.getClass().getName());
        System.out.println("TEXTS: " + AppHarness.visibleTexts(shown));
        File png = AppHarness.screenshot(shown, new File("target/start-" + n++ + "-" + shown.getClass().getSimpleName() + ".png"));
        System.out.println("PNG:   " + png.getAbsolutePath());
    }

    /** Lets the app's threads and main looper run for {@code millis} of real time. */
    private static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
