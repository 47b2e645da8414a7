/*
 * Tests phone-to-phone transfers against PeerDevice, a peer speaking the app's UDP protocol on the
 * app's UDP and FTP ports and optionally serving FTP from a temporary root. setUp signs in and
 * starts peer-1; tearDown stops it and resets the process through TransferSupport. Each test sends
 * peer messages such as poster, request-auth and response-auth to APP_IP and reads the app's
 * replies from the peer with next. waitFor polls, and many waits call TransferSupport.runServices
 * inside the loop, so services the app asks for during the flow actually run. Files sent to the
 * peer are searched for recursively under peerRoot.
 */
package com.torreren.tubo.udp;

import static com.torreren.tubo.udp.TransferSupport.APP_IP;
import static com.torreren.tubo.udp.TransferSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.db.FtpDb;
import com.torreren.stub.peer.PeerDevice;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.receiver.NetWorkChangeReceiver;
import com.torreren.tubo.ui.activity.album.BackupsAcitivity;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.usb.UsbDisk;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.Photo2Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Transfers with a peer: discovery, the handshake, receiving files on the in-app FTP server and sending to a peer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTransferTest {
    /**
     * The main peer, with id peer-1; tests change its answering, answer and version fields before
     * it is contacted.
     */
    private PeerDevice peer;
    /**
     * Set by fromHub and used later in j6_5 to tap the smart-backup card again.
     */
    private MainActivity main;
    /**
     * The directory the peer serves over FTP; uploads from the app are found under it.
     */
    private File peerRoot;

    @Before
    public void setUp() throws Exception {
        TransferSupport.signedInPhone("13800000061");
        peerRoot = Files.createTempDirectory("peer").toFile();
        peer = new PeerDevice("peer-1", "Ann的Pixel", FtpConstants.UDP_PORT, Common.port, peerRoot).start();
    }

    @After
    public void tearDown() throws Exception {
        peer.stop();
        TransferSupport.newProcess();
    }

    /**
     * Launches the device picker directly with the transfer bean and transfer type as extras,
     * skipping the screens that normally open it.
     */
    private UdpLookDeviceActivity picker(TransferBean bean, String transType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UdpLookDeviceActivity.class);
        intent.putExtra("transfer_bean", bean);
        intent.putExtra("trans_type", transType);
        return AppHarness.launch(UdpLookDeviceActivity.class, intent);
    }

    /**
     * The picker's device list, one row per known device (and a disk row when a USB disk is
     * present).
     */
    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(com.torreren.tubo.R.id.ui_recycler_list);
    }

    @Test
    public void j6_1_beVisibleToNearbyDevices() throws Exception {
        TransferSupport.openMain();
        JsonObject[] poster = new JsonObject[1];
        // Polls the peer for poster messages until one carries APP_IP. The array lets the lambda
        // keep the message for the checks below; posters with another IP are passed over.
        assertTrue(waitFor(() -> (poster[0] = poll("poster")) != null
                && APP_IP.equals(poster[0].getAsJsonObject("value").get("ip").getAsString()), 4000));
        assertTrue(poster[0].getAsJsonObject("value").get("name").getAsString().contains("的"));
        assertEquals(APP_IP, poster[0].getAsJsonObject("value").get("ip").getAsString());

        // Once the peer announces itself, the app records it in udpDeviceMap under the peer's id.
        peer.send("poster", null, APP_IP);
        assertTrue(waitFor(() -> GlobalUse.udpDeviceMap.containsKey("peer-1"), 3000));
        UdpLookDeviceActivity picker = picker(new TransferBean(), "");
        // A predicate that never holds turns waitFor into a fixed 1.5 s pump of the main looper,
        // so the picker can draw its rows.
        waitFor(() -> false, 1500);
        // The peer's name is expected as two separate texts in the row, split at 的.
        assertTrue(AppHarness.visibleTexts(picker).contains("Ann"));
        assertTrue(AppHarness.visibleTexts(picker).contains("Pixel"));
        assertFalse(AppHarness.visibleTexts(picker).contains("附近没有发现设备"));

        // No further posters are sent, so within 9 s the row disappears and the map entry is
        // removed.
        assertTrue("a silent peer drops out", waitFor(() -> !AppHarness.visibleTexts(picker).contains("Ann"), 9000));
        assertFalse(GlobalUse.udpDeviceMap.containsKey("peer-1"));
    }

    @Test
    public void j6_2_receiveATransferRequest() throws Exception {
        peer.answering = false;
        TransferSupport.openMain();
        peer.send("request-auth", null, APP_IP);
        // The request shows an accept/refuse dialog titled with the peer's name.
        assertTrue(waitFor(() -> request() != null, 3000));
        AlertDialog dialog = request();
        assertEquals("Ann的Pixel", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("发起连接请求", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        PeerDevice other = new PeerDevice("127.0.0.3", "peer-2", "Bob的Mate", FtpConstants.UDP_PORT, Common.port,
                Files.createTempDirectory("peer2").toFile()).start();
        try {
            other.send("request-auth", null, APP_IP);
            JsonObject busy = awaitFrom(other, "response-auth");
            assertEquals("busy", busy.getAsJsonObject("value").get("reason").getAsString());
        } finally {
            other.stop();
        }

        // Accepting sends accept true with user admin and marks peer-1 as connected in FtpDb.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject agreed = awaitFrom(peer, "response-auth");
        assertTrue(agreed.getAsJsonObject("value").get("accept").getAsBoolean());
        assertEquals("admin", agreed.getAsJsonObject("value").get("user").getAsString());
        assertTrue(FtpDb.isConnectStatus("peer-1"));
    }

    @Test
    public void j6_2_unansweredRequestTimesOutAndAnOldAppIsAskedToUpgrade() throws Exception {
        peer.answering = false;
        TransferSupport.openMain();
        peer.send("request-auth", null, APP_IP);
        assertTrue(waitFor(() -> request() != null, 3000));
        // Without a tap, the app itself answers with reason timeout within 20 s and closes the
        // dialog.
        JsonObject timeout = awaitFrom(peer, "response-auth", 20000);
        assertEquals("timeout", timeout.getAsJsonObject("value").get("reason").getAsString());
        assertFalse(request().isShowing());

        // With an empty version string, the next request gets the upgrade toast instead.
        peer.version = "";
        peer.send("request-auth", null, APP_IP);
        assertTrue(waitFor(() -> "温馨提示，请升级版本至最新版".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void j6_3_receiveFilesFromAPeer() throws Exception {
        TransferSupport.openMain();
        // The app asks for its FTP server service; runServices inside the poll runs it until it
        // shows as running.
        assertTrue("the FTP server starts", waitFor(() -> {
            TransferSupport.runServices();
            return TransferSupport.running(FtpServer.class);
        }, 3000));
        peer.send("request-auth", null, APP_IP);
        assertTrue(waitFor(() -> request() != null, 3000));
        request().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitFrom(peer, "response-auth");

        File photo = Files.createTempFile("shot", ".jpg").toFile();
        Files.write(photo.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        // The folder name carries the type prefix and the number 1700000000000. The last check
        // looks up task info with exactly that number and pictures_.
        String remote = "/QYTransfer/peer-1/pictures_1700000000000_0_1/IMG_1.jpg";
        // The upload runs on its own thread because the test thread must keep pumping the main
        // looper in waitFor. A failure there surfaces only as the wait timing out.
        new Thread(() -> {
            try {
                peer.upload(APP_IP, FtpServer.FTP_PORT, remote, photo);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        // Received files are stored under the app's remote path followed by the path the peer
        // used.
        File stored = new File(TorrerenApp.getInstance().getRemotePath() + remote);
        // Passes only when the file exists and a received-task record (getTaskList(true)) has been
        // written, naming the sending device.
        assertTrue(waitFor(() -> stored.isFile() && !FtpDb.getTaskList(true).isEmpty(), 8000));
        assertEquals("jpeg bytes", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
        assertEquals("Ann的Pixel", FtpDb.getTaskList(true).get(0).getDevName());
        assertTrue(waitFor(() -> FtpDb.getTaskInfo("1700000000000", "pictures_").size() == 1, 3000));
    }

    @Test
    public void j6_4_sendTheSelectionToAPeer() throws Exception {
        // The peer now accepts FTP uploads into peerRoot.
        peer.serveFtp();
        TransferSupport.openMain();
        File photo = Files.createTempFile("pick", ".jpg").toFile();
        Files.write(photo.toPath(), "picked photo".getBytes(StandardCharsets.UTF_8));
        AlbumBean bean = new AlbumBean();
        bean.setFilePath(photo.getAbsolutePath());
        bean.setFileName(photo.getName());
        // The file is expected on the peer under its md5 name, not its own name.
        bean.setMd5FileName("0a1b2c.jpg");
        bean.setMd5Value("0a1b2c");
        TransferBean transfer = new TransferBean("task-1", "", new ArrayList<>(Collections.singletonList(bean)));
        GlobalUse.transSelectMap = Collections.singletonMap("pictures_", transfer.getUpLoadList());

        sendWithPicker(transfer, "have_data_list");
        assertTrue(waitFor(() -> {
            TransferSupport.runServices();
            File f = find(peerRoot, "0a1b2c.jpg");
            return f != null && f.length() == "picked photo".length(); // the upload has ended, not just begun
        }, 15000));
        File arrived = find(peerRoot, "0a1b2c.jpg");
        assertEquals("picked photo", new String(Files.readAllBytes(arrived.toPath()), StandardCharsets.UTF_8));
        assertTrue(arrived.getParentFile().getName().startsWith("pictures_"));
    }

    @Test
    public void j6_4_withTheUsbDiskInThePeersRowShowsTheSend() throws Exception {
        peer.serveFtp();
        TransferSupport.openMain();
        assertTrue("the main screen watches for disks", waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)).isEmpty(), 10000));
        // Plugged in only after the attach receiver exists, so the main screen sees the disk.
        UsbDisk.plugInTheDisk(Files.createTempDirectory("usb").toFile());
        File photo = Files.createTempFile("pick", ".jpg").toFile();
        Files.write(photo.toPath(), "picked photo".getBytes(StandardCharsets.UTF_8));
        AlbumBean bean = new AlbumBean();
        bean.setFilePath(photo.getAbsolutePath());
        bean.setMd5FileName("0a1b2c.jpg");
        UdpLookDeviceActivity picker = picker(new TransferBean("task-4", "", new ArrayList<>(Collections.singletonList(bean))), "have_data_list");
        peer.send("poster", null, APP_IP);
        RecyclerView list = rows(picker);
        // Two rows: the disk's row at position 0, so the peer is tapped at position 1.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 3000)); // the disk's row first, then the peer's
        // An explicit measure and layout at 1080×1920 create the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity next = null;
        // Up to five follows of 3 s each, skipping other screens until the transfer list opens.
        for (int i = 0; i < 5 && !(next instanceof UdpTransFileActivity); i++) next = AppHarness.follow(3000);
        assertTrue("the transfer list opens", next instanceof UdpTransFileActivity);
        // The picker row of the peer is expected to show the finished text once the send
        // completes.
        assertTrue("the peer's row shows the send", waitFor(() -> {
            TransferSupport.runServices();
            return AppHarness.visibleTexts(picker).contains("完成");
        }, 15000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_5_smartBackupSendsOnlyNewFilesAsOneTask() throws Exception {
        MediaStoreHarness.install();
        File old = MediaStoreHarness.addImage("trip", "old.jpg", 1_700_000_000_000L);
        File fresh = MediaStoreHarness.addImage("trip", "new.jpg", 1_700_000_100_000L);
        String oldMd5 = DCUtils.getFileMD5(old.getAbsolutePath()).toLowerCase();
        String newMd5 = DCUtils.getFileMD5(fresh.getAbsolutePath()).toLowerCase();
        peer.serveFtp();
        // A copy of old.jpg is placed where a previous smart backup would have left it:
        // QYSmartBackUp, then the user folder, then the md5 name. The app should therefore skip
        // it.
        File backedUp = new File(peerRoot, "QYSmartBackUp/" + UsbUtils.jsonString().get(0) + "/" + oldMd5 + ".jpg");
        backedUp.getParentFile().mkdirs();
        Files.copy(old.toPath(), backedUp.toPath());

        UdpLookDeviceActivity picker = tapPeerIn(fromHub(R.id.tv_smart_backup));
        Activity next = null;
        for (int i = 0; i < 5 && !(next instanceof UdpTransFileActivity); i++) next = AppHarness.follow(3000);
        assertTrue("the transfer list opens", next instanceof UdpTransFileActivity);
        assertTrue(waitFor(() -> {
            TransferSupport.runServices();
            return find(peerRoot, newMd5 + ".jpg") != null;
        }, 15000));
        // New smart-backup uploads go to a folder whose name starts with QYSmartBackUp_.
        assertTrue(find(peerRoot, newMd5 + ".jpg").getParentFile().getName().startsWith("QYSmartBackUp_"));
        assertEquals("the file already on the peer is not sent again", 1, count(peerRoot, oldMd5 + ".jpg"));
        // Six more seconds with services running, so any late or duplicate sends would show in the
        // counts below.
        waitFor(() -> {
            TransferSupport.runServices();
            return false;
        }, 6000);
        // One task, one file row for it (the new photo only), and one sent record whose info holds
        // one QYSmartBackUp_ entry.
        List<TaskDBEntity> tasks = FTPTaskDao.getInstance(next).queryAllData(GlobalUse.user_id, GlobalUse.device_name);
        assertEquals("one task", 1, tasks.size());
        assertEquals("one row for the new file", 1, UploadFTPFileDao.getInstance(next).queryAllData(tasks.get(0).getTask_id(), GlobalUse.user_id, GlobalUse.device_name).size());
        assertEquals("one record", 1, FtpDb.getTaskList(false).size());
        assertEquals(1, FtpDb.getTaskInfo(String.valueOf(FtpDb.getTaskList(false).get(0).getCreatedAt()), "QYSmartBackUp_").size());

        // A third photo is added, then the media sync runs so the index contains it before the
        // second backup.
        String addedMd5 = DCUtils.getFileMD5(MediaStoreHarness.addImage("trip", "added.jpg", 1_700_000_200_000L).getAbsolutePath()).toLowerCase();
        Photo2Utils.syncMedias(next); // what the app runs on new photos
        // Both screens are gone through back, so the hub is on top again.
        back(next, picker);
        // Waits past the one-second guard against repeated taps before tapping the card again.
        waitFor(() -> false, 1100);
        main.findViewById(R.id.tv_smart_backup).performClick();
        Activity again = AppHarness.follow(3000);
        assertTrue(String.valueOf(again), again instanceof UdpLookDeviceActivity);
        // The peer is asked again from the new picker; its row count is still one.
        tapPeerIn((UdpLookDeviceActivity) again);
        for (int i = 0; i < 5 && !(again instanceof UdpTransFileActivity); i++) again = AppHarness.follow(3000);
        assertTrue("the second backup opens the transfer list", again instanceof UdpTransFileActivity);
        assertTrue(waitFor(() -> {
            TransferSupport.runServices();
            return find(peerRoot, addedMd5 + ".jpg") != null;
        }, 15000));
        waitFor(() -> {
            TransferSupport.runServices();
            return false;
        }, 6000);
        // Each earlier photo still appears once on the peer, so the second run sent only added.jpg
        // and made a new task and record.
        assertEquals("the photo backed up before is not sent again", 1, count(peerRoot, newMd5 + ".jpg"));
        assertEquals(1, count(peerRoot, oldMd5 + ".jpg"));
        assertEquals("a second task", 2, FTPTaskDao.getInstance(next).queryAllData(GlobalUse.user_id, GlobalUse.device_name).size());
        assertEquals("a second record", 2, FtpDb.getTaskList(false).size());
    }

    @Test
    public void j5_11_backUpToAPeerChosenInTheDeviceCentre() throws Exception {
        MediaStoreHarness.install();
        String a = DCUtils.getFileMD5(MediaStoreHarness.addImage("beach", "a.jpg", 1_700_000_000_000L).getAbsolutePath()).toLowerCase();
        String b = DCUtils.getFileMD5(MediaStoreHarness.addImage("beach", "b.jpg", 1_700_000_060_000L).getAbsolutePath()).toLowerCase();
        peer.serveFtp();
        // Uses the device-centre card instead of smart backup. The peer's agreement opens the
        // custom backup screen rather than the transfer list.
        tapPeerIn(fromHub(R.id.rl_device_center));
        Activity agreed = AppHarness.follow(3000);
        assertTrue("the peer agreed: the custom backup opens", agreed instanceof BackupsAcitivity);
        BackupsAcitivity backups = (BackupsAcitivity) agreed;
        assertTrue(waitFor(() -> backups.getSupportFragmentManager().getFragments().size() == 1, 5000));
        backups.findViewById(R.id.tv_backups_select_all).performClick();
        backups.findViewById(R.id.tv_backups_start).performClick();
        Activity list = AppHarness.follow(3000);
        assertTrue("the transfer list opens", list instanceof UdpTransFileActivity);
        // The task summary text includes a trailing space.
        assertTrue("it shows the task", waitFor(() -> AppHarness.visibleTexts(list).contains("共2个文件 "), 3000));
        assertTrue("both photos land on the peer's FTP root", waitFor(() -> {
            TransferSupport.runServices();
            return find(peerRoot, a + ".jpg") != null && find(peerRoot, b + ".jpg") != null;
        }, 15000));
        // Custom backup to a peer uses the pictures_ prefix folder.
        assertTrue(find(peerRoot, a + ".jpg").getParentFile().getName().startsWith("pictures_"));
    }

    /** The user goes back from these screens; a phone then ends each (Robolectric leaves a finished screen alive). */
    private static void back(Activity... screens) {
        // Destroying each screen matters: j6_4_aClosedPickerLeavesNoNetworkReceiver checks what
        // the picker left registered afterwards.
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : screens) {
            MineKit.touchShown(screen.getWindow().getDecorView(), "返回");
            phone.callActivityOnPause(screen);
            phone.callActivityOnStop(screen);
            phone.callActivityOnDestroy(screen);
        }
    }

    /** The main screen's backup tab (the hub) for a member, its photos indexed; {@code card} opens the device picker. */
    private UdpLookDeviceActivity fromHub(int card) throws Exception {
        // Keeps the main screen in the field so j6_5 can tap its card again later.
        main = TransferSupport.openMain();
        assertTrue("the photos are indexed", waitFor(() -> Global.isSysPhotoSuccess, 10_000));
        // tv_find switches to the hub tab before the card is tapped.
        main.findViewById(R.id.tv_find).performClick();
        waitFor(() -> false, 1100); // the app ignores a second tap within a second
        SignedIn.asVip(); // after the main screen's own refresh of the user, which the stand-in answers unpaid
        main.findViewById(card).performClick();
        Activity picker = AppHarness.follow(3000);
        assertTrue(String.valueOf(picker), picker instanceof UdpLookDeviceActivity);
        return (UdpLookDeviceActivity) picker;
    }

    @Test
    public void j6_4_aRefusingPeerIsMarkedOnItsRow() throws Exception {
        // The peer answers a request with reject.
        peer.answer = "reject";
        TransferSupport.openMain();
        AlbumBean bean = new AlbumBean();
        bean.setFilePath("/sdcard/a.jpg");
        UdpLookDeviceActivity picker = tapPeer(new TransferBean("task-3", "", new ArrayList<>(Collections.singletonList(bean))), "have_data_list");
        // The refused peer's row shows the refused mark, and a toast asks to try again later.
        assertTrue(waitFor(() -> AppHarness.visibleTexts(picker).contains("已拒绝"), 3000));
        assertEquals("对方拒绝,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j6_4_aRefusalAfterAnotherPeerLeftIsMarkedOnTheTappedRow() throws Exception {
        peer.answering = false;
        TransferSupport.openMain();
        PeerDevice other = new PeerDevice("127.0.0.3", "peer-2", "Bob的Mate", FtpConstants.UDP_PORT, Common.port,
                Files.createTempDirectory("peer2").toFile()).start();
        try {
            other.answering = false;
            // Both peers stay silent on requests, so nothing is answered until the test sends the
            // reject.
            UdpLookDeviceActivity picker = picker(new TransferBean("task-5", "", new ArrayList<>(Collections.singletonList(new AlbumBean()))), "have_data_list");
            peer.send("poster", null, APP_IP);
            other.send("poster", null, APP_IP);
            RecyclerView list = rows(picker);
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 3000));
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the second row; the first device then leaves
            // Row order is not fixed, so the tapped peer is read from the app's current selection,
            // udpClickSelect.
            PeerDevice tapped = GlobalUse.udpClickSelect.getValue().getId().equals(peer.id) ? peer : other;
            assertNotNull(awaitFrom(tapped, "request-auth"));
            // Only the tapped peer keeps announcing itself, so the other drops out within 12 s.
            // The tapped row then moves from position 1 to 0.
            assertTrue(waitFor(() -> {
                tapped.send("poster", null, APP_IP);
                return list.getAdapter().getItemCount() == 1;
            }, 12000));
            // The late refusal has to mark the row of the tapped peer, now at its new position.
            tapped.send("response-auth", "reject", APP_IP);
            assertTrue(waitFor(() -> AppHarness.visibleTexts(picker).contains("已拒绝"), 3000));
        } finally {
            other.stop();
        }
    }

    @Test
    public void j6_4_aClosedPickerLeavesNoNetworkReceiver() throws Exception {
        TransferSupport.openMain();
        // The picker is opened and then fully closed before the receivers are inspected.
        back(picker(new TransferBean(), ""));
        // No NetWorkChangeReceiver may remain registered for connectivity changes after the picker
        // is destroyed.
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))) {
            assertFalse(r instanceof NetWorkChangeReceiver);
        }
    }

    /** The peer shows up in the device picker opened for this task; tapping it asks the peer. */
    private UdpLookDeviceActivity tapPeer(TransferBean transfer, String transType) throws Exception {
        return tapPeerIn(picker(transfer, transType));
    }

    /** The peer announces itself and shows up in the open picker; tapping it asks the peer. */
    private UdpLookDeviceActivity tapPeerIn(UdpLookDeviceActivity picker) throws Exception {
        peer.send("poster", null, APP_IP);
        RecyclerView list = rows(picker);
        // Exactly one row is expected, so a disk row must not be present in tests using this
        // helper.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 3000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row sends request-auth to the peer; the helper fails if none arrives.
        assertNotNull(awaitFrom(peer, "request-auth"));
        return picker;
    }

    /** Tapping the peer for this task asks it; once it agrees the transfer list opens. */
    private void sendWithPicker(TransferBean transfer, String transType) throws Exception {
        tapPeer(transfer, transType);
        Activity next = null;
        // Fails unless the peer's agreement leads to the transfer list within five follows.
        for (int i = 0; i < 5 && !(next instanceof UdpTransFileActivity); i++) next = AppHarness.follow(3000);
        assertTrue("the transfer list opens", next instanceof UdpTransFileActivity);
    }

    private static int count(File dir, String name) {
        int n = 0;
        File[] files = dir.listFiles();
        // Counts name matches through all subdirectories. For example, a file in the root and one
        // in a subfolder give 2, which is how duplicate sends are detected.
        for (File f : files == null ? new File[0] : files) n += f.isDirectory() ? count(f, name) : f.getName().equals(name) ? 1 : 0;
        return n;
    }

    /** The accept/refuse dialog of a connection request, the last one shown. */
    private static AlertDialog request() {
        AlertDialog found = null;
        // Walks all shown dialogs and keeps the last AlertDialog, or null if none has been shown.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) found = (AlertDialog) d;
        return found;
    }

    private JsonObject poll(String action) {
        try {
            // One quick check of the peer's queue for the action; an interrupt is rethrown
            // unchecked so it can be used inside a lambda.
            return peer.next(action, 1);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject awaitFrom(PeerDevice from, String action) throws InterruptedException {
        // Waits up to 4000 ms by default.
        return awaitFrom(from, action, 4000);
    }

    private static JsonObject awaitFrom(PeerDevice from, String action, long millis) throws InterruptedException {
        JsonObject[] got = new JsonObject[1];
        // waitFor's result is ignored; the assertion on the captured message gives the failure a
        // message naming the action.
        waitFor(() -> {
            try {
                return (got[0] = from.next(action, 1)) != null;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }, millis);
        assertNotNull(action + " came", got[0]);
        return got[0];
    }

    private static File find(File dir, String name) {
        File[] files = dir.listFiles();
        if (files == null) return null;
        // Depth-first search that returns the first entry with the name. A directory with that
        // name matches too, before its contents are searched.
        for (File f : files) {
            if (f.getName().equals(name)) return f;
            File inner = f.isDirectory() ? find(f, name) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
