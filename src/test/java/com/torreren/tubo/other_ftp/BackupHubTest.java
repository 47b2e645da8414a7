package com.torreren.tubo.other_ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torreren.ftp.common.FtpConstants;
import com.torreren.stub.peer.PeerDevice;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.activity.album.BackupsAcitivity;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file.UploadCopySettingActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.ui.activity.transfer.MutualTransferActivity;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import java.io.File;
import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.eclipse.paho.android.service.MqttService;

/** Tab 3 of the main screen, the backup hub: each card stops an unpaid user at its gate and opens its screen for a member. */
@RunWith(RobolectricTestRunner.class)
public class BackupHubTest {
    /**
     * Set by openHub; assertStopsAtGate and openAsMember tap cards on it and read strings from it,
     * so openHub must run before either.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The one image gives the photo indexer something to finish, which openHub waits on
        // through Global.isSysPhotoSuccess.
        AppHarness.backend();
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("beach", "a.jpg", 1_700_000_000_000L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BackupSupport.newProcess();
        SignedIn.as("13800000502");
    }

    @After
    public void tearDown() {
        // Stops the services openHub started, then empties the media store, so the next test
        // starts with only its own image.
        BackupSupport.stopServices();
        MediaStoreHarness.clear();
    }

    @Test
    public void j5_2_smartBackupOpensThePickerForAllFiles() throws Exception {
        assertStopsAtGate(R.id.tv_smart_backup);
        // The picker is shared by several cards, so the trans_type extra is what shows the
        // smart-backup path was taken.
        Intent intent = openAsMember(R.id.tv_smart_backup, UdpLookDeviceActivity.class).getIntent();
        assertEquals("all_backup", intent.getStringExtra("trans_type"));
    }

    @Test
    public void j5_4_deviceCentrePickerAsksATappedPeerWhichAgrees() throws Exception {
        // this phone on the test Wi-Fi at 127.0.0.2; another phone of the app posts itself from the loopback
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        FtpConstants.UDP_PORT = Integer.getInteger("p6.udpPort", 8088); // -Dp6.udpPort keeps test JVMs on this machine apart
        // The peer listens on the same UDP port the app was just given, with a temporary folder of
        // its own.
        PeerDevice peer = new PeerDevice("peer-1", "Ann的Pixel", FtpConstants.UDP_PORT, Common.port, java.nio.file.Files.createTempDirectory("peer").toFile()).start();
        // The finally stops the peer even when an assertion fails, so its ports are free for the
        // next test.
        try {
            assertStopsAtGate(R.id.rl_device_center);
            UdpLookDeviceActivity picker = openAsMember(R.id.rl_device_center, UdpLookDeviceActivity.class);
            // The peer posts only after the picker is open; the wait then polls the picker's
            // visible texts for up to 5 seconds.
            peer.send("poster", null, "127.0.0.2");
            assertTrue(BackupSupport.waitFor(() -> AppHarness.visibleTexts(picker).contains("Ann"), 5_000));
            RecyclerView rows = picker.findViewById(R.id.ui_recycler_list);
            // A RecyclerView has no view holders until it is measured and laid out; without these
            // two calls findViewHolderForAdapterPosition(0) returns null.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // reads the task the hub handed over and asks the peer
            assertTrue("the peer agrees: the custom backup opens", AppHarness.follow(5000) instanceof BackupsAcitivity);
        } finally {
            peer.stop();
        }
    }

    @Test
    public void j5_5_kinsfolkTransferOpensTheRecords() throws Exception {
        assertStopsAtGate(R.id.ll_qin_transform);
        assertEquals("trans_page", openAsMember(R.id.ll_qin_transform, MutualTransferActivity.class).getIntent().getStringExtra("style"));
    }

    @Test
    public void j5_6_transferListOpensOnlyForMembers() throws Exception {
        // This card has no toast gate: an unpaid tap must open nothing within 500 ms and leave no
        // toast, unlike assertStopsAtGate.
        openHub().findViewById(R.id.ll_transfer).performClick();
        assertNull("an unpaid tap does nothing", AppHarness.follow(500));
        assertNull(ShadowToast.getTextOfLatestToast());
        openAsMember(R.id.ll_transfer, UdpTransFileActivity.class);
    }

    @Test
    public void j5_7_bannerOpensTheShopInTheBrowser() throws Exception {
        ViewGroup banner = openHub().findViewById(R.id.rl_buy);
        tapFirstBanner(banner);
        // openHub cleared the earlier started activities, so the next one is the browser intent
        // from this tap.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://shop.example/home", next.getDataString());
    }

    @Test
    public void j5_8_storageViewNeedsAConnectedDiskAndShowsIt() throws Exception {
        openHub().findViewById(R.id.tv_look_device).performClick();
        assertEquals(main.getString(R.string.no_device_connect), ShadowToast.getTextOfLatestToast());

        // With no volume yet, the tap above only toasted no_device_connect. A fresh temporary
        // directory is now added as a removable, mounted, non-primary volume, and the hub is
        // opened again in a new process.
        File disk = java.nio.file.Files.createTempDirectory("usb-disk").toFile();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("usb", disk,
                "USB drive", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).setIsPrimary(false).build());
        AppHarness.newProcess();
        openHub().findViewById(R.id.tv_look_device).performClick();
        Activity viewer = AppHarness.follow(1000);
        assertTrue(String.valueOf(viewer), viewer instanceof UiFileDiskViewerActivity);
        // The path extra must start with the volume's directory, so the viewer was opened on the
        // added disk.
        assertTrue(viewer.getIntent().getStringExtra("path").startsWith(disk.getPath()));
    }

    @Test
    public void j5_9_backupSettingsOpenForMembers() throws Exception {
        assertStopsAtGate(R.id.tv_backup_sett);
        openAsMember(R.id.tv_backup_sett, UploadCopySettingActivity.class);
    }

    @Test
    public void j5_10_memberSeesTheBannersTheServerOffers() throws Exception {
        ViewGroup banner = openHub(true).findViewById(R.id.rl_buy);
        // a rebuild before the server's banners arrive shows a page with nothing to open: wait for the offered one
        assertTrue(BackupSupport.waitFor(() -> banner.getChildCount() == 1 && ((ViewGroup) banner.getChildAt(0)).getChildCount() == 1
                && firstPage(banner) != null && firstPage(banner).hasOnClickListeners(), 5_000));
        tapFirstBanner(banner);
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    private View openHub() throws Exception {
        return openHub(false);
    }

    /** Starts the app as a signed-in user, lets it index the photos and shows tab 3; a {@code member} by then. */
    private View openHub(boolean member) throws Exception {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "is_first_open_key", false);
        AppHarness.hostService(TorrerenService.class); // the services the main screen binds
        AppHarness.hostService(MqttService.class);
        AppHarness.launch(SplashActivity.class);
        Activity next;
        // Follows each screen the app starts until MainActivity appears; follow returns null when
        // nothing started within 3 seconds, which fails the test instead of looping.
        while (!((next = AppHarness.follow(3000)) instanceof MainActivity)) {
            if (next == null) throw new AssertionError("the main screen did not open");
        }
        main = (MainActivity) next;
        BackupSupport.startServices();
        assertTrue("the photos are indexed", BackupSupport.waitFor(() -> Global.isSysPhotoSuccess, 10_000));
        if (member) { // after the main screen's own refresh of the user, which the stand-in answers unpaid: its refused gift's reminder shows
            assertTrue("the user refreshed", BackupSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_open) != null), 10_000));
            // Granted only after the refresh's reminder dialog has shown, so the unpaid answer
            // cannot overwrite it.
            SignedIn.asVip();
        }
        // With the condition always false, the waitFor after this tap just runs the looper for 300
        // ms so the tab switch settles.
        main.findViewById(R.id.tv_find).performClick();
        BackupSupport.waitFor(() -> false, 300);
        // Clears what the start-up started or toasted, so later assertions see only what the
        // test's own taps cause.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
        return main.getWindow().getDecorView();
    }

    private void assertStopsAtGate(int card) throws Exception {
        openHub().findViewById(card).performClick();
        assertEquals(main.getString(R.string.need_vip), ShadowToast.getTextOfLatestToast());
        // A null follow means no screen was started within 300 ms.
        assertNull(AppHarness.follow(300));
    }

    private <T extends Activity> T openAsMember(int card, Class<T> screen) throws Exception {
        BackupSupport.waitFor(() -> false, 1_100); // the app ignores a second tap within a second
        SignedIn.asVip(); // after the main screen's own refresh of the user, which the stand-in answers unpaid
        main.findViewById(card).performClick();
        Activity next = AppHarness.follow(3000);
        // The failure message shows which activity opened instead, or null when none did.
        assertTrue(String.valueOf(next), screen.isInstance(next));
        return screen.cast(next);
    }

    private static void tapFirstBanner(ViewGroup banner) {
        // performClick returns true only when a click listener ran, so a page without one fails
        // here.
        assertTrue(firstPage(banner).performClick());
    }

    private static View firstPage(ViewGroup banner) {
        // Walks three levels of first children. An empty first level leads to a
        // NullPointerException; an empty last level returns null. In j5_10 the wait checks both
        // child counts before calling this.
        return ((ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }
}
