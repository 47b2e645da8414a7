/*
 * Exercises the main screen reached through the splash as a returning signed-in user. openMain
 * hosts the services the screen binds, launches the splash and starts the main activity it
 * requests. Permission requests are only recorded by the shadow, so tests grant them and call
 * onRequestPermissionsResult themselves. QR results are injected as the capture screen's activity
 * result, and a local HttpServer answers for the PC. The tests also cover tab switching, a spoiled
 * token noticed on the next tab switch, the role list and VIP dialog, the update offer, and
 * leaving with two Back presses, with System.exit caught through a SecurityManager.
 */
package com.torreren.tubo.ui.activity.main;

import static com.torreren.tubo.ui.activity.login.LoginKit.idle;
import static com.torreren.tubo.ui.activity.login.LoginKit.next;
import static com.torreren.tubo.ui.activity.login.LoginKit.tap;
import static com.torreren.tubo.ui.activity.login.LoginKit.toast;
import static com.torreren.tubo.ui.activity.login.LoginKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.activity.album.BackupsAcitivity;
import com.torreren.tubo.ui.activity.login.LoginKit;
import com.torreren.tubo.ui.activity.scan.CustomCaptureActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.ui.fragment.SmartAllSceneNewFragment;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Arrays;

/** The main screen: its tabs and token check, the role list, permissions, QR results and leaving with Back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The array index is also the fragment tag, so shown(main, 2) looks up tag "2" and
     * R.id.tv_sort, and the order must follow the tabs' tags.
     */
    private static final int[] TABS = {R.id.tv_shadow, R.id.tv_photo, R.id.tv_sort, R.id.tv_find, R.id.tv_mine};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        AppHarness.newProcess();
        SignedIn.as("13500000001");
        // The role list is emptied before each test so j1_13 can wait for entering main to fill
        // it.
        SharedPreferencesUtils.setParam(app, "role_list", "");
    }

    /** A signed-in user opens the app again: the splash, then the main screen. */
    private MainActivity openMain() {
        // Marking the app as already opened sends the splash on to the main screen rather than any
        // first-run path.
        SharedPreferencesUtils.setParam(app, "is_first_open_key", false);
        AppHarness.hostService(TorrerenService.class); // the services the main screen binds
        AppHarness.hostService(MqttService.class);
        AppHarness.launch(SplashActivity.class);
        // next(3000) starts the activity the splash asked for; the idle afterwards lets the
        // startup requests and dialogs run.
        MainActivity main = (MainActivity) next(3000);
        idle(500);
        return main;
    }

    private static boolean shown(MainActivity main, int tab) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("" + tab);
        // A tab counts as shown only when its fragment is added and not hidden and its bottom
        // label is selected, so a stale fragment cannot pass.
        return f != null && f.isAdded() && !f.isHidden() && main.findViewById(TABS[tab]).isSelected();
    }

    @Test
    public void j1_12_tabsSwitchAndABadTokenIsToldOnTheNextSwitch() {
        MainActivity main = openMain();
        assertTrue(shown(main, 0));
        // tab 备份 (location allowed before): storage granted at the app's ask, it asks for all-files access, which a fresh install lacks
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location is granted first, so this tap asks only for storage, the permission checked at
        // index 0.
        tap(main, R.id.tv_find);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The shadow only records the request, so the result is delivered by hand, after granting,
        // so the app's own permission checks also pass.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted(asked.requestedPermissions));
        waitFor(() -> dialogShows(main.getString(R.string.request_manager_all_files)), 3000);
        // Visits every other tab and ends back on tab 0, so every tab is entered once after the
        // permission dialog.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            tap(main, TABS[tab]);
            idle(200);
            assertTrue("tab " + tab, shown(main, tab));
        }
        LoginKit.settle(1000); // the tabs' own requests answered
        // the stored token stops being valid (say it expired)
        String saved = (String) SharedPreferencesUtils.getParam(app, "LOGIN_USER_DATA", "");
        // Appends "x" to the stored jwt inside the saved JSON, and the reload makes the app use
        // this broken token for its next request.
        SharedPreferencesUtils.setParam(app, "LOGIN_USER_DATA", saved.replace(Global.netUserData.getJwt(), Global.netUserData.getJwt() + "x"));
        TorrerenApp.getInstance().reloadGlobalData();
        tap(main, R.id.tv_photo);
        // The token is checked on a tab switch, so the tap on the photo tab is what brings up the
        // signed-out toast.
        waitFor(() -> ShadowToast.showedToast("登录已失效，请重新登录"), 3000);
    }

    /** Whether a shown dialog holds this text. */
    private static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, since getShownDialogs also keeps ones already
            // dismissed.
            if (d.isShowing() && LoginKit.findText(d.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    @Test
    public void j1_13_enteringMainStoresTheRoleListAndTheUnpaidUserIsToldOfVip() {
        MainActivity main = openMain();
        // Entering main fetches the role list, stores it in the app and, for this unpaid user,
        // brings up the VIP limit dialog.
        waitFor(() -> !TorrerenApp.getInstance().getRoleList().isEmpty(), 3000);
        assertTrue(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction));
        waitFor(() -> dialogShows(main.getString(R.string.vip_limit_title)), 3000);
    }

    @Test
    public void j1_14_grantedStoragePermissionStartsTheAiServiceAndLocationMakesTheFolders() {
        // DCIM has to exist before main opens so the per-user folders can be made under it.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        MainActivity main = openMain();
        // The local-media explanation dialog shows as soon as main opens, before any permission is
        // asked.
        assertTrue(dialogShows(main.getString(R.string.use_for_get_local_media)));
        while (shadowOf(app).getNextStartedService() != null) ; // forget the services started so far

        tap(main, R.id.tv_photo);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted(asked.requestedPermissions));
        // After the drain, the first service started once storage is granted must be
        // TorrerenService.
        assertEquals(TorrerenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(app).grantPermissions(location);
        // The location result is delivered under the fragment's request code, which is the path
        // that creates the folders.
        main.onRequestPermissionsResult(SmartAllSceneNewFragment.REQUEST_CODE_LOG, location, granted(location));
        // The folder name is AOOKIN_ plus the user id times 4321, e.g. id 2 gives
        // DCIM/AOOKIN_8642.
        File aookin = new File(Environment.getExternalStorageDirectory(), "DCIM/AOOKIN_" + Global.netUserData.getUser().getId() * 4321);
        waitFor(() -> new File(aookin, "QYTransfer").isDirectory() && new File(aookin, "QYSmartBackUp").isDirectory(), 5000);
    }

    private static int[] granted(String[] permissions) {
        int[] results = new int[permissions.length];
        // Every requested permission is reported as granted, one result per name, in the same
        // order.
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        return results;
    }

    /** What the scanner hands back for a read code, as the xqrcode capture screen does. */
    private static void scanned(MainActivity main, int requestCode, String text) {
        // start only records the start-for-result on the shadow; the recorded Intent is then
        // answered with a result as the capture screen would send it.
        CustomCaptureActivity.start(main, requestCode, 0);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_data", text);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, result);
        idle(100);
    }

    @Test
    public void j1_15_scannedCodesConnectAPcOpenTvBackupOrNameThisDevice() throws Exception {
        // The phone gets a Wi-Fi address and a connected Wi-Fi network, so the scan results that
        // need the LAN go ahead.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the PC app on the same Wi-Fi answers who it is
        HttpServer pc = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.3"), 8928), 0);
        // Answers /info with status 0 and a hostname, which the app stores once it reaches the
        // scanned address.
        pc.createContext("/info", ex -> {
            byte[] body = "{\"status\":0,\"message\":\"success\",\"data\":{\"hostname\":\"STUDY-PC\",\"machine_id\":\"m-1\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        pc.start();
        try {
            MainActivity main = openMain();
            // The QY_PC_ prefix carries the PC's address; the app records that IP in Common and
            // saves the PC's answer in pc_message.
            scanned(main, MainActivity.PC_SCAN_CODE, "QY_PC_127.0.0.3");
            waitFor(() -> "127.0.0.3".equals(Common.PC_NETWORK_IP), 3000);
            assertTrue(MyModulePreferences.getInstance().get("pc_message", "").contains("STUDY-PC"));

            // A TV_ result under the same request code opens the backup screen instead of
            // contacting a PC.
            scanned(main, MainActivity.PC_SCAN_CODE, "TV_127.0.0.4");
            assertEquals(BackupsAcitivity.class.getName(), LoginKit.nextScreen(1000));

            // Under REQUEST_CODE a QY_ code asks for a device name; after confirming, ScanResult
            // holds the text after the prefix, so QY_Den gives Den.
            scanned(main, MainActivity.REQUEST_CODE, "QY_Den");
            MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
            name.getInputEditText().setText("客厅");
            LoginKit.findText(name.getWindow().getDecorView(), main.getString(R.string.common_sure)).performClick();
            assertEquals("Den", TorrerenApp.ScanResult);

            // Text with no known prefix only produces the wrong-code toast.
            scanned(main, MainActivity.PC_SCAN_CODE, "hello");
            assertEquals(main.getString(R.string.common_please_scan_right_qr), toast());
        } finally {
            pc.stop(0);
        }
    }

    @Test
    public void j1_16_aNewerVersionIsOfferedAtStart() {
        // The backend offers 1.1 so the start-up check shows the update dialog; finally puts back
        // 1.0 even if the wait fails.
        AppHarness.backend().setNewestVersion("1.1");
        try {
            openMain();
            waitFor(() -> dialogShows("发现新版本v1.1，是否前往下载？"), 3000);
        } finally {
            AppHarness.backend().setNewestVersion("1.0");
        }
    }

    @Test
    public void j1_17_twoBackPressesLeaveTheApp() {
        MainActivity main = openMain();
        // A full first press, down then up, only warns with a toast and leaves the activity
        // running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.out_after_pressed), toast());
        assertFalse(main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // Any exit attempt becomes a SecurityException carrying its status; the empty
        // checkPermission lets every other check pass, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second press's key-down alone must reach System.exit(0); if dispatch returns
            // normally, the test fails.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the app stays");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in every case, so an intercepted exit cannot affect
            // code run later in the same JVM.
            System.setSecurityManager(before);
        }
    }
}
