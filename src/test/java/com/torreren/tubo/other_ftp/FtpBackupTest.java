/*
 * Drives the app's photo backup to a PC end to end under Robolectric, with a local FTP server
 * playing the PC, and checks what lands in that server's directory and what the task-list and
 * history screens show. setUp starts the server, seeds two images in one album and resets the
 * process-wide transfer state through BackupSupport. It then signs in, runs the app's services and
 * waits for the photo index. tearDown stops the services before the server. The helpers walk the
 * screens in a user's order: openFolderChooser reaches the PC folder chooser with both photos
 * selected, and pickFolderAndConfirm taps a folder and confirms. follow waits for a given screen.
 * Several tests stop the server mid-flow so the upload fails, then start a new one to check
 * resuming.
 */
package com.torreren.tubo.other_ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.PcFtpServer;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.ui.activity.album.BackupsAcitivity;
import com.torreren.tubo.ui.activity.file.UploadFtpHistoryActivity;
import com.torreren.tubo.ui.activity.file.UploadFtpListActivity;
import com.torreren.tubo.ui.activity.file.UploadFtpSelectFileSelfActivity;
import com.torreren.tubo.ui.activity.file.UploadTransListActivity;
import com.torreren.tubo.ui.activity.file_usb.UploadUsbSelectFileActivity;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** FTP backup to a PC: pick photos, choose a folder on the PC, upload, then the task lists and history. */
@RunWith(RobolectricTestRunner.class)
public class FtpBackupTest {
    /**
     * The current PC-side server. failsWhileThePcIsAway replaces it with a freshly started one
     * after the old one was stopped, so tearDown stops whichever instance is current.
     */
    private PcFtpServer pc;

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        pc = PcFtpServer.start();
        MediaStoreHarness.install();
        // Two images in one album, a minute apart. The tests expect exactly two photos to be
        // selected, counted and uploaded, so adding images here changes the expected numbers
        // throughout.
        MediaStoreHarness.addImage("beach", "a.jpg", 1_700_000_000_000L);
        MediaStoreHarness.addImage("beach", "b.jpg", 1_700_000_060_000L);
        // Clears the statics and UDP socket left by an earlier test and points the PC address
        // setting at this machine, so uploads reach the local server.
        BackupSupport.newProcess();
        SignedIn.as("13800000501");
        // The app only asks for its services here; BackupSupport.startServices actually runs them
        // and records them so tearDown can end them.
        TorrerenApp.getInstance().startService();
        BackupSupport.startServices();
        // Selection reads the photo index, so setUp fails here with a clear message rather than
        // later with an empty selection.
        assertTrue("the photos are indexed", BackupSupport.waitFor(() -> Global.isSysPhotoSuccess, 10_000));
    }

    @After
    public void tearDown() {
        // Ending the services first lets the in-app FTP server give back its port before the next
        // test.
        BackupSupport.stopServices();
        pc.stop();
        MediaStoreHarness.clear();
    }

    @Test
    public void j5_3_customBackupToTheDiskHandsThePickedPhotosToTheDisksFolderScreen() throws Exception {
        TransDeviceModel disk = new TransDeviceModel();
        disk.setUSB(true);
        disk.setPath("/mnt/media_rw/usb1");
        disk.setHostname("USB drive");
        // The backup screen is opened through its route, with the isUsb flag and the disk model as
        // extras.
        ARouter.getInstance().build("/tubo/BackupsAcitivity").withBoolean("isUsb", true).withParcelable("bean", disk)
                .withString("title", "备份").navigation();
        BackupsAcitivity backups = follow(BackupsAcitivity.class);
        // The photo grid lives in the screen's single fragment; the clicks below need it attached.
        assertTrue(BackupSupport.waitFor(() -> backups.getSupportFragmentManager().getFragments().size() == 1, 5_000));
        backups.findViewById(R.id.tv_backups_start).performClick();
        // Starting with nothing picked only shows the please-select-first toast and leaves the
        // screen open.
        assertEquals("nothing picked yet", backups.getString(R.string.please_select_first), ShadowToast.getTextOfLatestToast());

        backups.findViewById(R.id.tv_backups_select_all).performClick();
        backups.findViewById(R.id.tv_backups_start).performClick();
        // After select all, start hands over to the USB folder screen. The TransferBean in its
        // intent carries the disk's path as the remote path and both seeded photos.
        UploadUsbSelectFileActivity folders = follow(UploadUsbSelectFileActivity.class);
        TransferBean bean = folders.getIntent().getParcelableExtra("transfer_bean");
        assertEquals("/mnt/media_rw/usb1", bean.getRemotePath());
        assertEquals(2, bean.getUpLoadList().size());
    }

    @Test
    public void j5_11_chooseFolderOnPcAndUpload() throws Exception {
        // The first entry of UsbUtils.jsonString() is the user's folder on the PC; the tests
        // create and check subfolders under it.
        String userFolder = UsbUtils.jsonString().get(0);
        // The user folder starts with no subfolders (see the single row after creating one in
        // j5_11_createFolderOnPc), so trip becomes the only row, position 0.
        assertTrue(pc.file(userFolder + "/trip").mkdirs());

        UploadTransListActivity list = backUpToFolder(0);
        assertNotNull(list);
        File trip = pc.file(userFolder + "/trip");
        // count looks only at plain files directly in trip. The upload runs on worker threads, so
        // the check is polled for up to 15 s.
        assertTrue("both photos arrive in the chosen folder", BackupSupport.waitFor(() -> count(trip) == 2, 15_000));
    }

    @Test
    public void j5_11_createFolderOnPc() throws Exception {
        UploadFtpSelectFileSelfActivity select = openFolderChooser();
        // The add button opens a name dialog; bt_sure confirms the entered name.
        select.findViewById(R.id.ui_upload_ftp_select_file_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_code)).setText("holiday");
        dialog.findViewById(R.id.bt_sure).performClick();
        File folder = pc.file(UsbUtils.jsonString().get(0) + "/holiday");
        // The folder is created on the PC side asynchronously, so its existence is polled.
        assertTrue(BackupSupport.waitFor(folder::isDirectory, 5_000));
        RecyclerView rv = select.findViewById(R.id.ui_upload_ftp_select_file_list);
        // One row, because the user folder had no subfolders before holiday.
        assertTrue("the new folder is listed", BackupSupport.waitFor(() -> rows(rv) == 1, 5_000));
        select.findViewById(R.id.ui_upload_ftp_select_file_add).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edit_code)).setText("holiday");
        again.findViewById(R.id.bt_sure).performClick();
        // The refusal toast is checked straight after the click, without polling.
        assertEquals("a second folder of the same name is refused", select.getString(R.string.upload_ftp_have_same_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j5_12_failedTaskResumesThenFinishesAndIsDeleted() throws Exception {
        String userFolder = UsbUtils.jsonString().get(0);
        assertTrue(pc.file(userFolder + "/trip").mkdirs());
        // The server is stopped while the confirm dialog is still open, so the queued upload runs
        // against a closed port.
        pickFolderAndConfirm(openFolderChooser(), 0, () -> pc.stop());
        failsWhileThePcIsAway();

        // Reopens the transfer list by route, as the user would after it closed itself on failure.
        ARouter.getInstance().build("/tubo/UploadTransListActivity").navigation();
        UploadTransListActivity list = follow(UploadTransListActivity.class);
        RecyclerView notFinished = list.findViewById(R.id.ui_upload_recycler_list);
        assertTrue("the task waits with its files unsent", BackupSupport.waitFor(() -> rows(notFinished) == 1, 5_000));
        // touchShown taps the shown text in the row's view, here the start button of the waiting
        // task.
        MineKit.touchShown(notFinished.findViewHolderForAdapterPosition(0).itemView, "开始");
        // Resuming asks for the upload service again. startServices is called on each poll until
        // it actually runs one.
        assertTrue(BackupSupport.waitFor(() -> !BackupSupport.startServices().isEmpty(), 5_000));
        File trip = pc.file(userFolder + "/trip");
        assertTrue("resumed, both photos arrive", BackupSupport.waitFor(() -> count(trip) == 2, 15_000));
        // Once both files arrive, the task leaves the not-finished list.
        assertTrue("the task moves to the finished tab", BackupSupport.waitFor(() -> rows(notFinished) == 0, 5_000));

        list.findViewById(R.id.tv_finish).performClick();
        // tv_finish switches to the finished tab. Its list is the second fragment's RecyclerView,
        // index 1, with the same id as the first tab's list.
        RecyclerView finished = ((androidx.fragment.app.Fragment) list.getSupportFragmentManager().getFragments().get(1)).getView().findViewById(R.id.ui_upload_recycler_list);
        assertTrue(BackupSupport.waitFor(() -> rows(finished) == 1, 5_000));
        MineKit.touchShown(finished.findViewHolderForAdapterPosition(0).itemView, "删除");
        // Delete asks for confirmation; bt_sure accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        assertTrue("deleted", BackupSupport.waitFor(() -> rows(finished) == 0, 5_000));
        // Deleting removes the task row from the database for this user and device, not just from
        // the list.
        assertEquals(0, FTPTaskDao.getInstance(list).queryAllData(GlobalUse.user_id, GlobalUse.device_name).size());
    }

    @Test
    public void j5_13_historyShowsCountsAndResumesUnfinishedFiles() throws Exception {
        String userFolder = UsbUtils.jsonString().get(0);
        // A backup started while the PC was away.
        UploadFtpSelectFileSelfActivity select = openFolderChooser();
        // Unlike pickFolderAndConfirm, no folder row is tapped. The upload therefore targets the
        // user folder itself, which is why the final check counts files there.
        select.findViewById(R.id.ui_upload_ftp_select_file_start).performClick();
        pc.stop();
        // The server goes away between start and confirm, so both files fail.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        failsWhileThePcIsAway();
        // Stores a remembered PC connection, this machine on port 2121, as JSON under the
        // ftp_port_remember preference before the history screen opens.
        MyModulePreferences.getInstance().update("ftp_port_remember", new com.google.gson.Gson().toJson(new ConnectPCBean("127.0.0.1", 2121, "PC", "pc-1")));

        ARouter.getInstance().build("/tubo/UploadFtpHistoryActivity").navigation();
        Activity history = follow(UploadFtpHistoryActivity.class);
        // The history row's summary shows two photos in total, none succeeded and two failed.
        assertTrue(AppHarness.visibleTexts(history).contains("共2张 成功0张 失败2张"));
        RecyclerView rv = history.findViewById(R.id.ui_upload_ftp_history_recycler_list);
        // The row's go-transfer button leads to UploadFtpListActivity; the services it asks for
        // are then run.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_go_transfer).performClick();
        follow(UploadFtpListActivity.class);
        BackupSupport.startServices();
        assertTrue("the unfinished files are sent", BackupSupport.waitFor(() -> count(pc.file(userFolder)) == 2, 15_000));
    }

    /** The queued upload runs with the PC unreachable: the app says the link broke and closes the list; then the PC is back. */
    private void failsWhileThePcIsAway() throws Exception {
        // The list opens after confirm. Running the services starts the queued upload, which fails
        // on the closed port.
        UploadTransListActivity list = follow(UploadTransListActivity.class);
        BackupSupport.startServices();
        // On failure the list screen finishes itself, and the latest toast carries the broken-pipe
        // message.
        assertTrue(BackupSupport.waitFor(list::isFinishing, 10_000));
        assertEquals("Broken pipe 服务端链接断开", ShadowToast.getTextOfLatestToast());
        // A new server replaces the stopped one and is kept in pc, so the rest of the test and
        // tearDown use it.
        pc = PcFtpServer.start();
    }

    /** The custom-backup screen for the PC, as the PC card opens it, then select all and start. */
    private UploadFtpSelectFileSelfActivity openFolderChooser() throws InterruptedException {
        TransDeviceModel pcModel = new TransDeviceModel();
        pcModel.setIp("127.0.0.1");
        pcModel.setHostname("PC");
        ARouter.getInstance().build("/tubo/BackupsAcitivity").withBoolean("isUsb", false).withParcelable("bean", pcModel)
                .withString("title", "备份").withString("type", "self").navigation();
        BackupsAcitivity backups = follow(BackupsAcitivity.class);
        assertTrue(BackupSupport.waitFor(() -> backups.getSupportFragmentManager().getFragments().size() == 1, 5_000));
        backups.findViewById(R.id.tv_backups_select_all).performClick();
        // The start button's label with the count 2 confirms select-all applied to both photos
        // before start is tapped.
        String start = backups.getString(R.string.backups_start_count, 2);
        assertTrue(BackupSupport.waitFor(() -> AppHarness.visibleTexts(backups).contains(start), 1_000));
        backups.findViewById(R.id.tv_backups_start).performClick();
        UploadFtpSelectFileSelfActivity select = follow(UploadFtpSelectFileSelfActivity.class);
        RecyclerView rv = select.findViewById(R.id.ui_upload_ftp_select_file_list);
        // The wait's result is ignored: a chooser with no folders is still returned, as
        // j5_11_createFolderOnPc needs.
        BackupSupport.waitFor(() -> rows(rv) > 0, 3_000);
        return select;
    }

    private UploadTransListActivity backUpToFolder(int position) throws InterruptedException {
        // Nothing runs between start and confirm, so the PC stays reachable.
        pickFolderAndConfirm(openFolderChooser(), position, () -> { });
        UploadTransListActivity list = follow(UploadTransListActivity.class);
        // Polls until the app has asked for the upload service and it has been run.
        BackupSupport.waitFor(() -> !BackupSupport.startServices().isEmpty(), 5_000);
        return list;
    }

    /** Taps the folder at {@code position}, then start; {@code beforeConfirm} runs while the confirm dialog shows. */
    private static void pickFolderAndConfirm(UploadFtpSelectFileSelfActivity select, int position, Runnable beforeConfirm) {
        RecyclerView rv = select.findViewById(R.id.ui_upload_ftp_select_file_list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        select.findViewById(R.id.ui_upload_ftp_select_file_start).performClick();
        beforeConfirm.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
    }

    /**
     * Calls AppHarness.follow(500) up to 20 times and skips any other activity that opens on the
     * way. It fails with the class's simple name if none matches.
     */
    private static <T extends Activity> T follow(Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Activity next = AppHarness.follow(500);
            if (cls.isInstance(next)) return cls.cast(next);
        }
        throw new AssertionError(cls.getSimpleName() + " did not open");
    }

    /** The rows a list shows (its adapter counts an empty view as a row). */
    private static int rows(RecyclerView list) {
        // Counts the adapter's data list, not getItemCount, so an empty-view row is not counted.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static int count(File dir) {
        // A missing directory gives a null list and counts as 0. Only plain files count, so two
        // photos plus a subfolder give 2.
        String[] names = dir.list();
        return names == null ? 0 : (int) java.util.Arrays.stream(names).filter(n -> new File(dir, n).isFile()).count();
    }

}
