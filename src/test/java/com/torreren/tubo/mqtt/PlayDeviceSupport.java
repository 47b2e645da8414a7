package com.torreren.tubo.mqtt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;

import com.torreren.stub.play.IotServer;
import com.torreren.stub.play.LanHttpPeer;
import com.torreren.stub.play.PlayDevice;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.mqtt.http.TorrerenIotRequest;
import com.torreren.tubo.mqtt.scenarized.IotConnection;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.utils.ClickUtils;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.function.BooleanSupplier;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

/** The hosts a phone with play devices reaches, on this machine, and what a phone does that Robolectric doesn't. */
final class PlayDeviceSupport {
    private static Server broker;
    private static IotServer iot;
    private static final Random RANDOM = new Random();

    private PlayDeviceSupport() {
    }

    /** The MQTT broker and the IoT service, with the app's settings pointed at them; the phone on Wi-Fi 127.0.0.1. */
    static void hosts() throws Exception {
        // a phone runs the services the app binds: Paho's MqttService
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent().setClassName(app, MqttService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class).create().get().onBind(bind));
        if (broker == null) {
            Properties p = new Properties();
            p.setProperty("host", "127.0.0.1");
            p.setProperty("port", "0");
            p.setProperty("allow_anonymous", "true");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            broker = new Server();
            broker.startServer(new MemoryConfig(p));
            iot = new IotServer().start();
        }
        // a new test is a new process: no tap before it, and no LiveDataBus channel left waiting on a post that an
        // earlier test's looper dropped (so what the app's start observes is observed again)
        Field lastTap = ClickUtils.class.getDeclaredField("sLastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
        // before the link starts: a user signed in already is connected at once
        IotConnection.MQTT_BROKER = brokerUrl();
        TorrerenIotRequest.HOST = iot.host();
        MqttHandler.init(app);
        AppHarness.backend();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    /** A user of their own for each test (the app's database and the IoT service outlive a test). */
    static String newPhone() {
        return "1380" + (1000000 + RANDOM.nextInt(8999999));
    }

    /** A free-looking address on the phone's Wi-Fi network (127.0.0.x), or with {@code sameLan} false on another. */
    static String ip(boolean sameLan) {
        return sameLan ? "127.0.0." + (2 + RANDOM.nextInt(250)) : "127." + (1 + RANDOM.nextInt(250)) + "." + RANDOM.nextInt(250) + "." + (2 + RANDOM.nextInt(250));
    }

    static String brokerUrl() {
        return "tcp://127.0.0.1:" + broker.getPort();
    }

    /**
     * A signed-in user whose phone follows one play device (bound earlier, as the device screens do), which is on
     * and, when online, sends its heartbeat; the app opened as the main screen opens it (MQTT_DEVICE_REFRESH).
     */
    static PlayDevice signedInWithDevice(String phone, String deviceName, boolean sameLan, boolean online) throws Exception {
        hosts();
        SignedIn.as(phone);
        iot.register(deviceName, "F1", "Frame");
        iot.subscribe("M_" + phone, deviceName);
        PlayDevice device = null;
        // an address of its own: other test runs on this machine take some
        for (int i = 0; device == null; i++) {
            try {
                device = new PlayDevice(deviceName, "客厅相框", ip(sameLan), Files.createTempDirectory("play").toFile()).start(brokerUrl());
            } catch (BindException e) {
                if (i == 9) throw e;
            }
        }
        LiveDataBus.get().with("MQTT_DEVICE_REFRESH").postValue(true);
        waitFor(() -> device(deviceName) != null, 10000);
        // with no heartbeat to wait for, wait for the app's MQTT client: what it sends before it is up is dropped
        if (!online) waitFor(() -> connected("M_" + phone), 10000);
        // the app hears the heartbeat once it has subscribed to it
        for (int i = 0; online && i < 30 && !waitFor(() -> device(deviceName).isOnLine, 300); i++) {
            device.heartbeat();
        }
        return device;
    }

    /** The IoT service knows the phone's client as {@code serverName}, which follows the play device {@code deviceName}. */
    static void knownAs(String phone, String serverName, String deviceName) throws Exception {
        hosts();
        iot.knowAs("M_" + phone, serverName);
        iot.subscribe(serverName, deviceName);
    }

    /** Whether an MQTT client with this id is connected to the broker. */
    static boolean connected(String clientId) {
        return broker.listConnectedClients().stream().anyMatch(c -> c.getClientID().equals(clientId));
    }

    /** A PC app stand-in on the LAN, at the address the app connected to (Common.PC_NETWORK_IP). */
    static LanHttpPeer pc() throws Exception {
        for (int i = 0; ; i++) {
            try {
                LanHttpPeer pc = new LanHttpPeer(ip(true), Files.createTempDirectory("pc").toFile()).start();
                Common.PC_NETWORK_IP = pc.ip;
                return pc;
            } catch (BindException e) {
                if (i == 9) throw e;
            }
        }
    }

    /** Opens a screen by its route, as the app's screens do. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T route(Postcard postcard) {
        postcard.navigation();
        return (T) AppHarness.follow(3000);
    }

    /** Starts the screen the app asked for. */
    static Activity follow() {
        return AppHarness.follow(3000);
    }

    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps what shows this text (the nearest view that takes taps). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets a moment pass, so the next tap is not dropped as a double tap. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static DeviceBean device(String name) {
        for (DeviceBean d : TorrerenApp.devices) if (d.deviceName.equals(name)) return d;
        return null;
    }

    /** Runs the main looper (letting worker threads run) until {@code done} holds or {@code millis} pass. */
    static boolean waitFor(BooleanSupplier done, long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }
}
