/*
 * Robolectric tests that drive the app's transfer screens against a stub peer device speaking UDP
 * and FTP over loopback. setUp resets static state and signs in, starts the peer on the configured
 * UDP port, opens the main screen, and pumps started services until FtpServer runs. Most tests
 * have the peer ask for consent, tap agree, and upload through sendPhoto on a side thread. They
 * then wait for both the file on disk and its FtpDb record before opening a screen and checking
 * its texts, views or database state. The helpers at the end locate dialogs, fragments and
 * laid-out RecyclerView rows, and tearDown stops the peer and resets the process for the next
 * test.
 */
package com.torreren.tubo.udp;

import static com.torreren.tubo.udp.TransferSupport.APP_IP;
import static com.torreren.tubo.udp.TransferSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.db.FtpDb;
import com.torreren.stub.peer.PeerDevice;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.ui.activity.file.FtpInfoActivity;
import com.torreren.tubo.ui.activity.file.UdpTransActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransSecondActivity;
import com.torreren.tubo.ui.activity.file.UiImageViewerActivity;
import com.torreren.tubo.ui.activity.shadow.PlayVideoActivity;
import com.torreren.tubo.ui.activity.transfer.MutualTransferActivity;
import com.torreren.tubo.ui.activity.transfer.TransferFilterActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.ui.fragment.PictureAlbumSecFragment;
import com.torreren.tubo.ui.fragment.udp.FileFinishFragmnet;
import com.torreren.tubo.ui.fragment.udp.ReceiveFragment;
import com.torreren.tubo.ui.fragment.udp.ThreeFragment;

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

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/** The transfer list, 发送's chooser, the records of received files, their search and their screens. */
@RunWith(RobolectricTestRunner.class)
public class TransferRecordsTest {
    /**
     * The folder segment carries the prefix "pictures_" and the millis 1700000000000, which
     * receivePhoto then looks up through FtpDb.getTaskInfo. Its trailing 1 matches the single file
     * sent, where the three-video test uses 3 for three files.
     */
    private static final String REMOTE = "/QYTransfer/peer-1/pictures_1700000000000_0_1/IMG_1.jpg";
    /**
     * A fresh stub device per test, started in setUp and stopped in tearDown.
     */
    private PeerDevice peer;
    /**
     * Set by receivePhoto to the local path the upload lands on. The full-screen test decodes it,
     * and the kinsfolk delete test waits for its parent folder to vanish.
     */
    private File stored;

    @Before
    public void setUp() throws Exception {
        // This must run first: it resets the statics and, through phoneOnWifi, sets
        // FtpConstants.UDP_PORT, which the peer below reads.
        TransferSupport.signedInPhone("13800000062");
        peer = new PeerDevice("peer-1", "Ann的Pixel", FtpConstants.UDP_PORT, Common.port,
                Files.createTempDirectory("peer").toFile()).start();
        TransferSupport.openMain();
        // FtpServer is a service the app starts on its own. Each poll round calls runServices to
        // create any pending started services, so the check holds only once the app has asked for
        // it, within 3000 ms.
        assertTrue("the FTP server starts", waitFor(() -> {
            TransferSupport.runServices();
            return TransferSupport.running(FtpServer.class);
        }, 3000));
    }

    @After
    public void tearDown() throws Exception {
        // The peer is stopped first. newProcess then destroys the services started here, stops the
        // UDP server and clears the GlobalUse maps.
        peer.stop();
        TransferSupport.newProcess();
    }

    /** The peer asks, the user agrees, and the peer sends one photo to this phone's FTP server. */
    private void receivePhoto() throws Exception {
        // The consent request goes to this phone's address, and the app answers with an
        // AlertDialog that request() finds once the looper has been pumped.
        peer.send("request-auth", null, APP_IP);
        assertTrue(waitFor(() -> request() != null, 3000));
        // Tapping the positive button agrees; the upload is sent only after this.
        request().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        stored = sendPhoto(REMOTE);
        // Arrival needs both the file on disk and exactly one FtpDb record for that millis and
        // prefix. The 8000 ms allows for the upload running on its own thread.
        assertTrue("the photo arrives", waitFor(() -> stored.isFile() && FtpDb.getTaskInfo("1700000000000", "pictures_").size() == 1, 8000));
    }

    /** The peer, already agreed, sends a photo to {@code remote} on this phone's FTP server; where it is stored. */
    private File sendPhoto(String remote) throws Exception {
        // A 16 by 12 JPEG with one coloured pixel; the full-screen test checks the 16 width.
        File photo = Files.createTempFile("shot", ".jpg").toFile();
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, Color.ORANGE.getRGB());
        ImageIO.write(image, "jpg", photo);
        // The upload runs off the test thread because waitFor must keep pumping the main looper
        // for the app's FTP server to answer. An exception ends only that thread, so the caller
        // sees it as a wait that times out.
        new Thread(() -> {
            try {
                peer.upload(APP_IP, FtpServer.FTP_PORT, remote, photo);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        // Returned at once, before the upload finishes: the app's remote root joined with the
        // remote path. Callers wait for isFile.
        return new File(TorrerenApp.getInstance().getRemotePath() + remote);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_6_watchTransferTasksAndDeleteAFinishedOne() throws Exception {
        // Launched before the transfer arrives, so the app moves on from this screen when the
        // incoming task appears.
        AppHarness.launch(MutualTransferActivity.class);
        receivePhoto();
        Activity next = null;
        // Follows at most three started activities, stopping at the first transfer list.
        for (int i = 0; i < 3 && !(next instanceof UdpTransFileActivity); i++) next = AppHarness.follow(3000);
        UdpTransFileActivity list = (UdpTransFileActivity) next;
        assertNotNull("a new incoming task opens the transfer list", list);
        // The supplier never holds, so this pumps the looper for the full 1500 ms and lets the
        // list load.
        waitFor(() -> false, 1500);
        assertTrue(AppHarness.visibleTexts(list).contains("来源于Ann的Pixel"));
        View top = list.getWindow().getDecorView();
        // These two controls appear only in select mode, so their visibility stands for that mode
        // in the checks below.
        View cancel = list.findViewById(R.id.tv_cancel_edit), all = list.findViewById(R.id.tv_control_delete);
        assertFalse("the list opens out of select mode", cancel.isShown() || all.isShown());
        MineKit.tapShown(top, "选择");
        assertTrue("选择 shows 取消 and 全选", cancel.isShown() && all.isShown());
        MineKit.tapShown(top, "取消");
        assertFalse("取消 ends select mode", cancel.isShown() || all.isShown());

        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> false, 1500);
        View finished = fragment(list, FileFinishFragmnet.class).getView();
        // The trailing space is part of the match: contains compares whole strings.
        assertTrue(AppHarness.visibleTexts(list).contains("共1个文件 "));
        MineKit.tapShown(finished, "查看");
        // A signed-in user without VIP gets only a toast here.
        assertEquals("opening received files stops an unpaid user", "该功能需要开通会员", ShadowToast.getTextOfLatestToast());
        SignedIn.asVip();
        waitFor(() -> false, 2100);
        MineKit.tapShown(finished, "查看");
        // With VIP, the same tap leads to MutualTransferActivity.
        assertTrue(AppHarness.follow(1000) instanceof MutualTransferActivity);
        finished.findViewById(R.id.tv_select).performClick();
        list.findViewById(R.id.tv_control_delete).performClick();
        // A short pump so the select-all state is applied before delete is pressed.
        waitFor(() -> false, 200);
        finished.findViewById(R.id.linear_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Success is read from the database: no finished tasks remain for this user.
        assertTrue(waitFor(() -> WaitingTaskDao.getInstance(list).queryAllDataFinish(GlobalUse.user_id).isEmpty(), 3000));
        assertTrue(waitFor(() -> AppHarness.visibleTexts(list).contains("暂无已完成的任务"), 3000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_6_aCancelledTaskIsDeletedByItsWord() throws Exception {
        // A task with fail_task set to 1 is written straight to the database, so no transfer runs.
        // It carries GlobalUse.user_id, so queryAllDataFinish for that user returns it.
        WaitTask cancelled = new WaitTask(); // a send that was cancelled
        cancelled.setFail_task(1);
        cancelled.setTask_id("cancelled-1");
        cancelled.setUser_id(GlobalUse.user_id);
        cancelled.setTimestamp(System.currentTimeMillis());
        WaitingTaskDao.getInstance(TorrerenApp.getContext()).insert(cancelled);
        UdpTransFileActivity list = AppHarness.launch(UdpTransFileActivity.class);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> false, 1500);
        // A single touch on the row's own delete word, with no select mode.
        MineKit.touchShown(fragment(list, FileFinishFragmnet.class).getView(), "删除");
        assertTrue(waitFor(() -> WaitingTaskDao.getInstance(list).queryAllDataFinish(GlobalUse.user_id).isEmpty(), 3000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_10_myAlbumsInSendsChooserShowItsBarOnlyForAPickedAlbum() throws Exception {
        // One image in a fake Camera bucket, synced into the app's photo tables before an album is
        // built from the photos found.
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("Camera", "a.jpg", 1_700_000_000_000L);
        PhotoJobs.syncMedia();
        SqliteUtils.createAlbum(TorrerenApp.getContext(), SqliteUtils.getPhotoWithoutEigenvalueByExists(), "Spring", 5, "");
        SignedIn.asVip();
        // Launched after the VIP grant, so the chooser opens with VIP in place.
        UdpTransSecondActivity chooser = AppHarness.launch(UdpTransSecondActivity.class); // by its intent (README)
        MineKit.touchShown(chooser.getWindow().getDecorView(), "我的影集");
        View page = fragment(chooser, PictureAlbumSecFragment.class).getView();
        RecyclerView albums = page.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> albums.getChildCount() == 1, 3000));
        // Before any pick, none of the bar's three words exists in the page.
        for (String part : new String[]{"删除", "编辑", "发送"}) assertNull(part + " waits for a picked album", MineKit.findText(page, part));

        // A long click picks the album, and the 100 ms pump lets the bar appear.
        albums.getChildAt(0).performLongClick();
        waitFor(() -> false, 100);
        for (String part : new String[]{"删除", "编辑", "发送"}) MineKit.shown(page, part);
        MineKit.tapShown(page, "发送");
        // The check reads the class of the next started intent, which must be the device finder.
        assertEquals(UdpLookDeviceActivity.class.getName(), MineKit.nextStarted(3000).getComponent().getClassName());
        assertNull("the bar goes after 发送", MineKit.findText(page, "发送"));
        MediaStoreHarness.clear();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_10_tappingADateHeaderInKinsfolkTransferOpensNoPlayer() throws Exception {
        peer.send("request-auth", null, APP_IP);
        assertTrue(waitFor(() -> request() != null, 3000));
        request().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same consent and upload as receivePhoto, but named as .mp4; the bytes are still the
        // JPEG from sendPhoto.
        File video = sendPhoto("/QYTransfer/peer-1/pictures_1700000000000_0_1/VID_1.mp4");
        assertTrue("the video arrives", waitFor(() -> video.isFile() && FtpDb.getTaskInfo("1700000000000", "pictures_").size() == 1, 8000));
        UdpTransSecondActivity chooser = AppHarness.launch(UdpTransSecondActivity.class);
        MineKit.touchShown(chooser.getWindow().getDecorView(), "亲影互传");
        RecyclerView grid = fragment(chooser, ThreeFragment.class).getView().findViewById(R.id.ui_recycler_list);
        // Two items: the date header and the one file.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 3000)); // its date header and the video

        row(grid, 0).performClick(); // the date header
        Activity next = AppHarness.follow(1000);
        // If nothing was started, next is null and the check still passes, since null is no
        // instance.
        assertFalse("tapping the date header opened " + next, next instanceof PlayVideoActivity);
    }

    @Test
    public void j6_7_browseTheRecordsOfReceivedFiles() throws Exception {
        receivePhoto();
        UdpTransActivity records = AppHarness.launch(UdpTransActivity.class);
        waitFor(() -> false, 1000);
        assertTrue(AppHarness.visibleTexts(records).contains("图片"));
        assertTrue(AppHarness.visibleTexts(records).contains("接收"));
        // The record's count text for its single file.
        assertTrue("the record counts its file", AppHarness.visibleTexts(records).contains("1个"));
    }

    @Test
    public void j6_7_photosOfTwoDaysEachShowUnderTheirDay() throws Exception {
        // receivePhoto's millis 1700000000000 falls on an earlier day than now.
        receivePhoto(); // on an earlier day
        long now = System.currentTimeMillis();
        // The second transfer is named with the current millis, so it files under today.
        File today = sendPhoto("/QYTransfer/peer-1/pictures_" + now + "_0_1/IMG_2.jpg");
        assertTrue(waitFor(() -> today.isFile() && FtpDb.getTaskInfo(String.valueOf(now), "pictures_").size() == 1, 8000));
        UdpTransActivity records = AppHarness.launch(UdpTransActivity.class);
        waitFor(() -> false, 1000);
        RecyclerView list = fragment(records, ReceiveFragment.class).getView().findViewById(R.id.ui_recycler_list);
        // Two days, each giving a header and one row: 4 items.
        assertEquals("two day headers, each with its 图片 row", 4, list.getAdapter().getItemCount());
        assertEquals(2, Collections.frequency(AppHarness.visibleTexts(records), "图片"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_8_searchShowsTheRecordsOfADeviceAndDay() throws Exception {
        receivePhoto();
        long now = System.currentTimeMillis();
        File today = sendPhoto("/QYTransfer/peer-1/pictures_" + now + "_0_1/IMG_2.jpg");
        assertTrue(waitFor(() -> today.isFile() && FtpDb.getTaskInfo(String.valueOf(now), "pictures_").size() == 1, 8000));
        MutualTransferActivity mutual = AppHarness.launch(MutualTransferActivity.class);
        RecyclerView records = mutual.findViewById(R.id.rv);
        // createdAts counts only type-2 rows, so 2 means both transfers are listed.
        assertTrue(waitFor(() -> createdAts(records).size() == 2, 3000));

        MineKit.touchShown(mutual.getWindow().getDecorView(), "筛选");
        Activity filter = AppHarness.follow(3000);
        assertTrue(String.valueOf(filter), filter instanceof TransferFilterActivity);
        RadioGroup devices = filter.findViewById(R.id.rg_filter_devices);
        // Only this peer has sent anything, so it is the one device to filter by.
        assertEquals(1, devices.getChildCount());
        assertEquals("Ann的Pixel", ((RadioButton) devices.getChildAt(0)).getText().toString());
        devices.getChildAt(0).performClick();
        filter.findViewById(R.id.tv_filter_start).performClick();
        // Pressing 确定 keeps the picker's opening date. With today as both start and end, the
        // 1700000000000 record falls outside the range.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // today, as the picker opens
        filter.findViewById(R.id.tv_filter_end).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        filter.findViewById(R.id.tv_filter_sure).performClick();
        assertTrue(filter.isFinishing());
        // Exactly one record must remain, the one named with now.
        assertTrue("just today's record of that device", waitFor(() -> createdAts(records).equals(Collections.singletonList(now)), 3000));
    }

    @Test
    public void j6_8_deleteAKinsfolkTransferWithItsFiles() throws Exception {
        receivePhoto();
        MutualTransferActivity mutual = AppHarness.launch(MutualTransferActivity.class);
        waitFor(() -> false, 1000);
        // Position 1 is the transfer's tile, past the date header at position 0. A long click
        // enters select mode.
        row(mutual.findViewById(R.id.rv), 1).findViewById(R.id.fiv).performLongClick();
        assertTrue(AppHarness.visibleTexts(mutual).contains("来源于Ann"));
        waitFor(() -> false, 100);
        row(mutual.findViewById(R.id.rv), 1).findViewById(R.id.fiv).performClick();
        // Each later click toggles the pick, and the mark's current drawable state records it.
        Drawable.ConstantState picked = mark(mutual);
        row(mutual.findViewById(R.id.rv), 1).findViewById(R.id.fiv).performClick();
        assertNotEquals(picked, mark(mutual)); // unpicked, the record's mark looks otherwise
        row(mutual.findViewById(R.id.rv), 1).findViewById(R.id.fiv).performClick();
        assertEquals(picked, mark(mutual)); // and turns back picked again
        mutual.findViewById(R.id.tv_del).performClick();
        // The confirm dialog is found by holding rl_select. Clicking that option before confirming
        // is what the file deletion below depends on.
        android.app.Dialog confirm = shownWith(R.id.rl_select);
        confirm.findViewById(R.id.rl_select).performClick();
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> FtpDb.getTaskList(0, true).isEmpty(), 3000));
        // Each round runs any services the app has started since the last round, until the photo's
        // folder is gone.
        assertTrue(waitFor(() -> {
            TransferSupport.runServices();
            return !stored.getParentFile().exists();
        }, 3000));
    }

    /** What the mark of the record's tile shows in its state now: of a selector, the item that state picks. */
    private static Drawable.ConstantState mark(Activity mutual) {
        // getCurrent picks a selector's active item. Drawables loaded from the same resource share
        // a ConstantState, so equal states mean the same picture.
        return ((ImageView) row(mutual.findViewById(R.id.rv), 1).findViewById(R.id.iv_content_select)).getDrawable().getCurrent().getConstantState();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_9_seeTheFilesOfOneTransfer() throws Exception {
        receivePhoto();
        MutualTransferActivity mutual = AppHarness.launch(MutualTransferActivity.class);
        waitFor(() -> false, 1000);
        // The time is formatted from the folder's millis in the local zone, as the tile shows it.
        for (String word : List.of("1个", "来源于Ann", "Pixel", TimeUtils.millis2String(1700000000000L, "HH:mm"))) {
            MineKit.shown(mutual.findViewById(R.id.rv), word); // the transfer's tile
        }
        row(mutual.findViewById(R.id.rv), 1).findViewById(R.id.fiv).performClick();
        Activity info = AppHarness.follow(3000);
        assertTrue(info instanceof FtpInfoActivity);
        RecyclerView grid = info.findViewById(R.id.rv);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1, 3000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_9_deletingTheFirstOpenedFileKeepsTheOtherTwo() throws Exception {
        peer.send("request-auth", null, APP_IP);
        assertTrue(waitFor(() -> request() != null, 3000));
        request().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One transfer folder with three files, each awaited before the next, so the expected
        // count n rises 1, 2, 3. n copies i because the lambda needs an effectively final value.
        for (int i = 1; i <= 3; i++) { // one transfer of three videos; the app goes by their names
            File video = sendPhoto("/QYTransfer/peer-1/pictures_1700000000000_0_3/VID_" + i + ".mp4");
            int n = i;
            assertTrue(waitFor(() -> video.isFile() && FtpDb.getTaskInfo("1700000000000", "pictures_").size() == n, 8000));
        }
        // The player's delete needs VIP, so it is granted before the list opens.
        SignedIn.asVip(); // the player's delete asks for it
        MutualTransferActivity mutual = AppHarness.launch(MutualTransferActivity.class);
        waitFor(() -> false, 1000);
        row(mutual.findViewById(R.id.rv), 1).findViewById(R.id.fiv).performClick();
        Activity info = AppHarness.follow(3000);
        assertTrue(info instanceof FtpInfoActivity);
        RecyclerView grid = info.findViewById(R.id.rv);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3, 3000));

        // The first file's root view opens it in the player.
        row(grid, 0).findViewById(R.id.rl_root).performClick(); // the first file opens in the player
        PlayVideoActivity player = (PlayVideoActivity) AppHarness.follow(3000);
        player.findViewById(R.id.linear_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(player::isFinishing, 3000));
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2, 3000));
        // Only the deleted file's record goes: two records for that millis remain, and one
        // transfer stays listed.
        assertTrue("the other two records stay", waitFor(() -> FtpDb.getTaskInfo("1700000000000", "pictures_").size() == 2, 3000));
        assertEquals("the transfer stays", 1, FtpDb.getTaskList(true).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j6_11_viewAReceivedImageFullScreen() throws Exception {
        receivePhoto();
        // The viewer takes its image from this static rather than from the intent, which carries
        // nothing.
        GlobalUse.tempBitmap = BitmapFactory.decodeFile(stored.getAbsolutePath());
        UiImageViewerActivity viewer = AppHarness.launch(UiImageViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UiImageViewerActivity.class));
        ImageView photo = viewer.findViewById(R.id.ui_image_viewer_item_photo_view);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The very same Bitmap object is shown, with the width set in sendPhoto.
        assertSame(GlobalUse.tempBitmap, shown);
        assertEquals(16, shown.getWidth());
        MineKit.touchShown(viewer.getWindow().getDecorView(), "返回");
        assertTrue(viewer.isFinishing());
    }

    private static AlertDialog request() {
        AlertDialog found = null;
        // Keeps the last AlertDialog among those shown, so the newest wins; null if none is shown.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) found = (AlertDialog) d;
        return found;
    }

    private static android.app.Dialog shownWith(int viewId) {
        android.app.Dialog found = null;
        // The last shown dialog holding viewId, or null.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(viewId) != null) found = d;
        return found;
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        // Returns the first attached fragment of that class. Otherwise it fails with the class
        // name, so a missing page reads plainly.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The records a list shows (date headers left out). */
    private static List<Long> createdAts(RecyclerView list) {
        List<Long> shown = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Type 2 marks a record row; headers and any other type are skipped. Every item is
            // cast to AlbumBean, so the list must hold only those.
            if (((AlbumBean) o).getItemType() == 2) shown.add(((AlbumBean) o).getCreatedAt());
        }
        return shown;
    }

    private static void tapText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, styled text included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            // The walk goes on after a match, so every TextView with that text is clicked, depth
            // first.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout make the RecyclerView bind holders for the rows
        // that fit. A position beyond that has no holder, so callers ask only for rows near the
        // top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
