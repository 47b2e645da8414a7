package com.torreren.tubo.usb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The phone's part of the USB jobs under Robolectric: a folder mounted as a removable volume with
 * its USB device on the host's USB manager, the services the app starts, a signed-in user, and
 * waiting for the app's background threads.
 */
final class UsbDisk {
    static final String SERIAL = "P7DISK0001";

    private UsbDisk() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Mounts root as a removable volume and attaches a USB mass-storage device (Kingston's vendor id). */
    static UsbDevice plugIn(File root, String productName) {
        StorageManager storage = app().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("usb", root, "USB drive",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).setIsPrimary(false).build());
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0951, 0x1666, 0, 0, 0, "Kingston", productName,
                "1.00", new UsbConfiguration[0], SERIAL, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return SERIAL;
                    }
                });
        shadowOf(app().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** What the home screen keeps of a mounted disk (MainActivity.recevieMouted), while MainActivity can't run here. */
    static void mountedOnTheHome(File root) {
        TransDeviceModel usb = new TransDeviceModel();
        usb.setHostname("USB drive");
        usb.setPath(root.getAbsolutePath());
        usb.setRunning(true);
        usb.setUSB(true);
        usb.setSn(SERIAL);
        HomeGlobal.homeTransList.clear();
        HomeGlobal.homeTransList.addLast(usb);
    }

    /** Signs in on the backend stand-in and keeps the user as the login screen does; the app restores it on start. */
    static void signIn(String phone) throws Exception {
        BackendServer backend = AppHarness.backend();
        post(Api.GET_CODE, "{\"phone\":\"" + phone + "\",\"email\":\"\"}");
        JSONObject login = post(Api.CODE_LOGIN, "{\"phone\":\"" + phone + "\",\"code\":\"" + backend.codeFor(phone) + "\",\"tubo\":true}");
        SharedPreferencesUtils.setParam(app(), "LOGIN_USER_DATA", login.getJSONObject("data").toString());
        TorrerenApp.getInstance().reloadGlobalData();
    }

    private static JSONObject post(String url, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return new JSONObject(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    /** Starts the services the app asked for, as the system does. */
    @SuppressWarnings("unchecked")
    static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper until the condition holds, while the app's worker threads go on. */
    static void waitFor(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
    }

    static boolean shows(Activity activity, String text) {
        return AppHarness.visibleTexts(activity).contains(text);
    }

    /** The row of the list that shows text. */
    static View row(Activity activity, String text) {
        View label = find(activity.getWindow().getDecorView(), text);
        if (label == null) throw new AssertionError("no row " + text);
        View v = label;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the id in the topmost showing dialog. */
    static View inDialog(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) return v;
        }
        throw new AssertionError("no dialog with that view");
    }

    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
    }
}
