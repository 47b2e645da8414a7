package com.torreren.tubo.udp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.util.UdpTool;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a phone on the test Wi-Fi has, and a fresh process for each test; no app logic is done here. */
final class TransferSupport {
    /** This phone's address on the loopback "Wi-Fi"; peers answer here. */
    static final String APP_IP = "127.0.0.2";

    private TransferSupport() {
    }

    /** A new process of a returning signed-in user whose phone is on the test Wi-Fi. */
    static void signedInPhone(String phone) throws Exception {
        newProcess();
        SignedIn.as(phone);
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "is_first_open_key", false);
        phoneOnWifi();
    }

    /** The phone is on Wi-Fi at APP_IP, storage and media permissions granted, the broadcast setting on the peer. */
    static void phoneOnWifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(APP_IP));
        shadowOf(info).setSSID("\"TuboLan\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs(); // a phone's shared storage has DCIM
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
        FtpConstants.LOCAL_IP_ADDRESS = com.torreren.stub.peer.PeerDevice.IP;
        // -Dp6.udpPort keeps runs apart when several test JVMs share this machine
        FtpConstants.UDP_PORT = Integer.getInteger("p6.udpPort", 8088);
    }

    /** The app keeps its UDP socket and transfer state in statics; a new test is a new process. */
    static void newProcess() throws Exception {
        for (Service service : running) service.onDestroy();
        running.clear();
        if (UdpTool.instance != null) UdpTool.instance.stopServer(null);
        UdpTool.instance = null;
        GlobalUse.udpDeviceMap.clear();
        GlobalUse.udp_id_map.clear();
        GlobalUse.picTransMap.clear();
        GlobalUse.processMap.clear();
        GlobalUse.udpClickSelect = null;
        GlobalUse.notProcessUdpBroadcast = 0;
        GlobalUse.transType = 0;
        AppHarness.newProcess();
    }

    private static final List<Service> running = new ArrayList<>();
    private static TorrerenService ai;

    /** Starts the app as a phone does (the AI service it binds is hosted) and follows it to the main screen. */
    static MainActivity openMain() {
        ai = AppHarness.hostService(TorrerenService.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent mqtt = new Intent().setClassName(app, MqttService.class.getName()); // the push channel the main screen binds
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class).create().get().onBind(mqtt));
        AppHarness.launch(SplashActivity.class);
        Activity next;
        while (!((next = AppHarness.follow(3000)) instanceof MainActivity)) {
            if (next == null) throw new AssertionError("the main screen did not open");
        }
        runServices();
        return (MainActivity) next;
    }

    /** Runs the services the app started since the last call, as a phone does (one instance of the bound AI service). */
    static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(TorrerenService.class.getName())) {
                ai.onStartCommand(started, 0, 1); // the one instance the main screen binds
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
                Service same = null;
                for (Service s : running) if (cls.isInstance(s)) same = s;
                if (same != null) same.onStartCommand(started, 0, 2); // a phone runs one instance of a service
                else running.add(Robolectric.buildService(cls, started).create().startCommand(0, 1).get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static boolean running(Class<? extends Service> cls) {
        for (Service s : running) if (cls.isInstance(s)) return true;
        return false;
    }

    /** Runs the main looper, letting sockets and worker threads work, until {@code done} holds or {@code millis} pass. */
    static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20); // the app also reads the wall clock
        }
        return done.getAsBoolean();
    }
}
