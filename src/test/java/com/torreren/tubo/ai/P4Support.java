package com.torreren.tubo.ai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.torreren.stub.backend.AiServer;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.jna.InitHandler;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The phone of a signed-in user for the AI tests: photos in its media store, the models' server on this machine. */
final class P4Support {
    static TorrerenService service;

    private P4Support() {
    }

    static void signIn(String phone, boolean vip) throws Exception {
        AppHarness.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "is_first_open_key", false); // a returning user
        SignedIn.as(phone);
        if (vip) SignedIn.asVip();
        InitHandler.setModelUrl(AiServer.get().modelUrl());
        MediaStoreHarness.install();
    }

    /** Starts the app, follows it to the main screen and starts the AI service the main screen binds and starts. */
    static MainActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(TorrerenService.class).create().get();
        Intent bind = new Intent(app, TorrerenService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        Intent mqtt = new Intent().setClassName(app, MqttService.class.getName()); // the push channel the main screen binds
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class).create().get().onBind(mqtt));
        AppHarness.launch(SplashActivity.class);
        Activity next;
        while (!((next = AppHarness.follow(3000)) instanceof MainActivity)) {
            if (next == null) throw new AssertionError("the main screen did not open");
        }
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // a phone runs one instance of a service: the one the main screen binds gets the start
            if (started.getComponent().getClassName().equals(TorrerenService.class.getName())) {
                service.onStartCommand(started, 0, 1);
            }
        }
        return (MainActivity) next;
    }

    /** Runs the main looper (and lets the app's threads work) until {@code done} holds or {@code millis} pass. */
    static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
