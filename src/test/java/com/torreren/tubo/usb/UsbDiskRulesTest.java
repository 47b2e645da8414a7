/*
 * Robolectric tests of the USB disk rules, each run against a fresh temporary folder named usb
 * that the UsbDisk helpers plug in as the disk. setUp resets UsbDisk's process state, signs a user
 * in and makes that folder, and the tests then drive the real screens with clicks, dialog buttons
 * and the back key. waitFor polls each condition up to its timeout. Started services do not run on
 * their own: each AppHarness.startServices call runs them, so a move needs two calls, one for the
 * copy and one for the delete. Several checks read static state that outlives a screen, such as
 * GlobalUse.fileOperateType, the UsbCommon lists, UsbUtils.isRun and Global.netUserData.
 */
package com.torreren.tubo.usb;

import static com.torreren.tubo.usb.UsbDisk.app;
import static com.torreren.tubo.usb.UsbDisk.inDialog;
import static com.torreren.tubo.usb.UsbDisk.row;
import static com.torreren.tubo.usb.UsbDisk.shows;
import static com.torreren.tubo.usb.UsbDisk.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.entry.FileInfo;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.DeviceBean;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.service.UploadNewFileService;
import com.torreren.tubo.task.UploadloadTask;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file.UiImageViewerActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.Global;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
/** The rules the USB jobs rest on: which devices count as the disk, where a copy may go, move and paste. */
@RunWith(RobolectricTestRunner.class)
public class UsbDiskRulesTest {
    /**
     * JUnit deletes this folder and everything in it after each test, so files written to the disk
     * never reach the next test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Root of the disk for the current test, made anew by setUp.
     */
    private File disk;

    @Before
    public void setUp() throws Exception {
        // Runs first in every test so that each one begins from UsbDisk's fresh-process state
        // before a user and a disk are added.
        UsbDisk.newProcess();
        SignedIn.as("13800000017");
        disk = tmp.newFolder("usb");
    }

    @Test
    public void onlyMassStorageVendorsCountAsTheDisk() {
        // Only the vendor id differs between the two calls, so checkoutDevice accepts or refuses a
        // device on that id alone.
        assertTrue(UsbUtils.checkoutDevice(app(), 0x0951));
        assertFalse(UsbUtils.checkoutDevice(app(), 0x046D));
    }

    @Test
    public void theCopyTargetNeedsADiskAndMayNotBeTheSmartBackupFolder() throws Exception {
        // The photo lies outside the disk folder: it is the phone-side file that the transfer
        // would copy.
        File photo = new File(tmp.getRoot(), "DCIM/a.jpg");
        UsbDisk.write(photo, "a");
        // One-photo transfer whose target path is the disk root, reused for both navigations
        // below.
        TransferBean transfer = new TransferBean("P7TASK0000000002", disk.getAbsolutePath(),
                Collections.singletonList(new AlbumBean(1, "a.jpg", "ua", photo.getPath(), "2024-01-01", 0, 0, 0, true)));
        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity").withParcelable("transfer_bean", transfer).navigation();
        // Nothing is plugged in yet, so the select screen finishes at once and shows the exception
        // toast instead of a folder list.
        Activity noDisk = AppHarness.follow(3000);
        assertTrue(noDisk.isFinishing());
        assertEquals(noDisk.getString(R.string.usb_file_select_exception), ShadowToast.getTextOfLatestToast());

        // Second half: once the app is running and the disk is plugged in, the same route opens a
        // working select screen.
        UsbDisk.startTheApp();
        UsbDisk.plugInTheDisk(disk);
        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity").withParcelable("transfer_bean", transfer).navigation();
        Activity select = AppHarness.follow(3000);
        // The add button opens a name dialog, and confirming HomeGlobal.BackupLocation makes the
        // smart backup folder a row that can be chosen as the target.
        select.findViewById(R.id.ui_upload_usb_select_file_add).performClick();
        ((EditText) inDialog(R.id.edit_code)).setText(HomeGlobal.BackupLocation);
        inDialog(R.id.bt_sure).performClick();
        waitFor(() -> shows(select, HomeGlobal.BackupLocation), 5000);
        row(select, HomeGlobal.BackupLocation).performClick();
        // Start and then the dialog's confirm are both needed before the target is checked.
        select.findViewById(R.id.ui_upload_usb_select_file_start).performClick();
        inDialog(R.id.bt_sure).performClick();
        // The choice is refused with a toast, the screen stays open, and no FTP task is stored for
        // the signed-in user's id.
        assertEquals(select.getString(R.string.custom_backup_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        assertTrue(FTPTaskDao.getInstance(app()).queryAllData(String.valueOf(Global.netUserData.getUser().getId()), "").isEmpty());
    }

    @Test
    public void pasteIntoTheSameFolderIsRefusedAndAMoveTakesTheFileAway() throws Exception {
        UsbDisk.plugIn(disk, "AOOKIN UDisk");
        UsbDisk.write(new File(disk, "DCIM/a.jpg"), "photo");
        new File(disk, "Backup").mkdirs();
        UiFileDiskViewerActivity screen = AppHarness.launch(UiFileDiskViewerActivity.class,
                new Intent(app(), UiFileDiskViewerActivity.class).putExtra("path", disk.getAbsolutePath()));
        waitFor(() -> shows(screen, "DCIM"), 5000);
        row(screen, "DCIM").performClick();
        waitFor(() -> shows(screen, "a.jpg"), 5000);
        // A long click opens the file's action dialog, and tv_move marks the file for a move
        // rather than a copy.
        row(screen, "a.jpg").performLongClick();
        inDialog(R.id.tv_move).performClick();

        // Pasting while the listing is still the file's own folder is refused with the toast
        // below, and no service is started.
        screen.findViewById(R.id.bt_paste).performClick();
        assertEquals("不能在当前文件夹下进行此操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).peekNextStartedService());

        // The back key goes up one level to the disk root, where Backup is listed.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> shows(screen, "Backup"), 5000);
        row(screen, "Backup").performClick();
        // Once DCIM is gone from the list, the screen is showing the inside of Backup.
        waitFor(() -> !shows(screen, "DCIM"), 5000);
        screen.findViewById(R.id.bt_paste).performClick();
        // The first run performs the copy, and the wait also requires a newly queued service,
        // which is the move's delete.
        AppHarness.startServices();
        waitFor(() -> new File(disk, "Backup/a.jpg").isFile() && shadowOf(app()).peekNextStartedService() != null, 5000);
        // The second run performs the delete, so the source file disappears while the copy stays
        // in Backup.
        AppHarness.startServices();
        waitFor(() -> !new File(disk, "DCIM/a.jpg").exists(), 5000);
        assertTrue(new File(disk, "Backup/a.jpg").isFile());
    }

    @Test
    public void leavingRightAfterAMoveOpensNoDialogAndStillTakesTheFileAway() throws Exception {
        UsbDisk.plugIn(disk, "AOOKIN UDisk");
        UsbDisk.write(new File(disk, "DCIM/a.jpg"), "photo");
        new File(disk, "Backup").mkdirs();
        UiFileDiskViewerActivity screen = AppHarness.launch(UiFileDiskViewerActivity.class,
                new Intent(app(), UiFileDiskViewerActivity.class).putExtra("path", disk.getAbsolutePath() + "/DCIM"));
        waitFor(() -> shows(screen, "a.jpg"), 5000);
        row(screen, "a.jpg").performLongClick();
        inDialog(R.id.tv_move).performClick();
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> shows(screen, "Backup"), 5000);
        row(screen, "Backup").performClick();
        waitFor(() -> !shows(screen, "DCIM"), 5000);
        screen.findViewById(R.id.bt_paste).performClick();
        AppHarness.startServices();
        waitFor(() -> GlobalUse.fileOperateType == 0, 5000); // copied; the delete follows 1.2 s later
        // Leaves the screen right after the copy ends, before the delayed delete has started.
        screen.findViewById(R.id.ui_file_disk_viewer_back).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen); // a phone then ends the screen
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        // Dialogs shown so far, compared again once the delete has run.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The delete service is still queued although the screen that started the move has been
        // destroyed.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null, 5000);
        AppHarness.startServices();
        waitFor(() -> !new File(disk, "DCIM/a.jpg").exists(), 5000);
        assertEquals("no dialog opens on the screen left", dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aMoveWhoseCopyFailsKeepsTheFile() throws Exception {
        UsbDisk.plugIn(disk, "AOOKIN UDisk");
        UsbDisk.write(new File(disk, "DCIM/a.jpg"), "photo");
        new File(disk, "Backup/a.jpg").mkdirs(); // a folder of that name: the copy can't be written
        UiFileDiskViewerActivity screen = AppHarness.launch(UiFileDiskViewerActivity.class,
                new Intent(app(), UiFileDiskViewerActivity.class).putExtra("path", disk.getAbsolutePath() + "/DCIM"));
        waitFor(() -> shows(screen, "a.jpg"), 5000);
        row(screen, "a.jpg").performLongClick();
        inDialog(R.id.tv_move).performClick();
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> shows(screen, "Backup"), 5000);
        row(screen, "Backup").performClick();
        waitFor(() -> !shows(screen, "DCIM"), 5000);
        screen.findViewById(R.id.bt_paste).performClick();
        AppHarness.startServices();
        waitFor(() -> GlobalUse.fileOperateType == 0, 5000); // the copy has ended
        long late = System.currentTimeMillis() + 2000; // a move's delete starts 1.2 s after its copy
        // Waits two seconds, longer than the 1.2 s delay, so any delete would already be queued
        // when the check runs.
        waitFor(() -> System.currentTimeMillis() > late, 3000);
        // No started service means no delete was queued for the file the copy could not write.
        assertNull("the move deletes a file it did not copy", shadowOf(app()).peekNextStartedService());
        assertTrue(new File(disk, "DCIM/a.jpg").isFile());
    }

    @Test
    public void tappingAPhotoOnTheDiskCopiesItOffTheUiThread() throws Exception {
        UsbDisk.plugIn(disk, "AOOKIN UDisk");
        UsbDisk.write(new File(disk, "DCIM/a.jpg"), "photo");
        UiFileDiskViewerActivity screen = AppHarness.launch(UiFileDiskViewerActivity.class,
                new Intent(app(), UiFileDiskViewerActivity.class).putExtra("path", disk.getAbsolutePath() + "/DCIM"));
        waitFor(() -> shows(screen, "a.jpg"), 5000);
        row(screen, "a.jpg").performClick();
        // Right after the tap no activity has started yet, so the copy and hash run in the
        // background rather than inside the click.
        assertNull("the tap itself copies and hashes the photo", shadowOf(app()).peekNextStartedActivity());
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 5000);
        // The viewer opens only after that background work finishes.
        assertEquals(UiImageViewerActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCopyNotificationOpensThePhonesTopFolder() {
        // Creating the service posts its foreground notification; the tap is the intent saved in
        // that notification's content intent.
        Service copying = Robolectric.buildService(UploadNewFileService.class).create().get();
        Intent tap = shadowOf(shadowOf(copying).getLastForegroundNotification().contentIntent).getSavedIntent();
        UiFileDiskViewerActivity screen = AppHarness.launch(UiFileDiskViewerActivity.class, tap);
        // Opened from that intent, the disk viewer lists the phone's external storage root rather
        // than the disk.
        assertTrue(shows(screen, "/storage/emulated/0"));
    }

    @Test
    public void aScanOfTheBackupFolderListsItsFoldersAndFiles() throws Exception {
        assertEquals(Collections.singletonList("Trip"), scan());
        // The scan's file list holds only the photo and no folders, while the folder list holds
        // only Trip.
        assertEquals(Collections.singletonList("a.jpg"), titles(UsbCommon.USB_FILE_LIST));
    }

    @Test
    public void aScanEndsThoughTheFolderHoldsAHiddenEntry() throws Exception {
        // A hidden file in the backup folder, the first name from UsbUtils.jsonString, must not
        // keep the scan from reporting that it is done.
        UsbDisk.write(new File(disk, UsbUtils.jsonString().get(0) + "/.nomedia"), "");
        assertEquals(Collections.singletonList("Trip"), scan());
    }

    /** Scans the disk's backup folder (a folder Trip and a photo a.jpg): the folders listed once the scan says it is done. */
    private List<String> scan() throws Exception {
        // The disk is plugged in and its tree granted before the backup folder is filled.
        UsbDisk.plugIn(disk, "AOOKIN UDisk");
        UsbDisk.grantTheDiskTree(disk);
        new File(disk, UsbUtils.jsonString().get(0) + "/Trip").mkdirs();
        UsbDisk.write(new File(disk, UsbUtils.jsonString().get(0) + "/a.jpg"), "photo");
        List<Object> done = new ArrayList<>();
        // The scan reports completion through this main-looper handler, and each message's obj is
        // collected in done.
        UsbUtils.scannUsbFile(app(), new Handler(Looper.getMainLooper(), msg -> done.add(msg.obj)), 0);
        // Any message at all counts as done, after which the static lists hold the results.
        waitFor(() -> !done.isEmpty(), 5000);
        return titles(UsbCommon.FOLDER_LIST);
    }

    /**
     * Titles in the set's own iteration order, which the tests can compare only because each set
     * holds a single entry.
     */
    private static List<String> titles(Set<DeviceBean> beans) {
        return beans.stream().map(DeviceBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void aCopyInSeveralThreadsPutsEachWholeFileOnTheDisk() throws Exception {
        UsbDisk.grantTheDiskTree(disk);
        String user = Global.netUserData.getUser().getName();
        // The disk folder is named by the user's name, or by the phone number when the name is
        // empty.
        File userDir = new File(disk, TextUtils.isEmpty(user) ? Global.netUserData.getUser().getPhone() : user);
        userDir.mkdirs();
        // 5 MiB plus 7 bytes, so the file ends partway through a block of any power-of-two size;
        // Random(7) gives the same bytes on every run.
        byte[] bytes = new byte[5 * 1024 * 1024 + 7];
        new Random(7).nextBytes(bytes);
        List<Object> finished = new ArrayList<>();
        // Every finish event posted on UPLOAD_FINISH_USB is collected here, and the list is
        // cleared before each file so the wait below matches that file alone.
        LiveDataBus.get().with("UPLOAD_FINISH_USB").observeForever(finished::add);
        // The upload needs isRun set; it is reset in finally because the flag is static and would
        // otherwise carry over into later tests.
        UsbUtils.isRun = true;
        try {
            for (String name : new String[]{"trip.mp4", "sea.mp4", "hill.mp4"}) {
                File video = tmp.newFile(name);
                Files.write(video.toPath(), bytes);
                finished.clear();
                // called directly: no screen of the first commit starts an UploadloadTask
                new UploadloadTask(app(), new FileInfo(disk.getAbsolutePath(), name, video.getPath(), "", bytes.length), 3).upload(app());
                waitFor(() -> !finished.isEmpty(), 10000);
                // Each of the three videos must arrive on the disk byte for byte.
                assertArrayEquals(bytes, Files.readAllBytes(new File(userDir, name).toPath()));
            }
        } finally {
            UsbUtils.isRun = false;
        }
    }
}
