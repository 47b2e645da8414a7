package com.torreren.tubo.harness;

import android.app.Activity;

import com.torreren.tubo.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: starts the app as a phone would (the manifest's Application, then
 * the launcher), follows the screens it opens, prints each with its visible texts and writes a
 * PNG of each window under target/. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        AppHarness.backend();
        Activity shown = AppHarness.launch(SplashActivity.class);
        for (int i = 0; shown != null && i < 5; i++) {
            System.out.println("SHOWN: " + shown.getClass().getName());
            System.out.println("TEXTS: " + AppHarness.visibleTexts(shown));
            File png = AppHarness.screenshot(shown, new File("target/start-" + i + "-" + shown.getClass().getSimpleName() + ".png"));
            System.out.println("PNG:   " + png.getAbsolutePath());
            shown = AppHarness.follow(3000);
        }
    }
}
