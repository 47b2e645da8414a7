/*
 * Drives the app's USB-disk features from start to end: each test drops the statics an earlier
 * test left (UsbDisk.newProcess), signs a user in, mounts its own temporary folder as the disk,
 * then taps through screens and dialogs. Copies, deletes and scans run on the app's worker threads
 * and services, so checks poll with waitFor until files show up on the disk or texts show up on
 * screen. The helpers chain: startWithPhotosAndTheDisk feeds backUpTwoPhotosIntoANewFolder, which
 * ends in intoANewFolder, whose returned folder is where the tests look for copies. Statics a test
 * changes for itself (MyConstant.PHONE_NAME, GlobalUse.currentDevicePosition, the default
 * uncaught-exception handler) are reset in a finally block.
 */
package com.torreren.tubo.usb;

import static com.torreren.tubo.usb.UsbDisk.app;
import static com.torreren.tubo.usb.UsbDisk.inDialog;
import static com.torreren.tubo.usb.UsbDisk.row;
import static com.torreren.tubo.usb.UsbDisk.shows;
import static com.torreren.tubo.usb.UsbDisk.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.receiver.NetWorkChangeReceiver;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file.UiImageViewerActivity;
import com.torreren.tubo.ui.activity.file.UploadCopySettingActivity;
import com.torreren.tubo.ui.activity.file.UploadTransListUSBActivity;
import com.torreren.tubo.ui.activity.file_usb.UploadUsbListActivity;
import com.torreren.tubo.ui.activity.file_usb.UploadUsbSelectFileActivity;
import com.torreren.tubo.ui.adapter.AllPhotoAlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.ui.fragment.PhotoFragment;
import com.torreren.tubo.ui.fragment.SmartAllSceneFragment;
import com.torreren.tubo.ui.fragment.SmartAllSceneNewFragment;
import com.torreren.tubo.ui.fragment.TotalPhotoFragment;
import com.torreren.tubo.ui.fragment.udp.FileDoingFragmnet;
import com.torreren.tubo.ui.fragment.udp.FileFinishFragmnet;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModuleSecondPreferences;
import com.torreren.tubo.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
/** The USB-disk jobs, with a folder of this machine as the disk. */
@RunWith(RobolectricTestRunner.class)
public class UsbDiskJobsTest {
    /**
     * A fresh root for each test, deleted afterwards, so neither the disk nor the phone's photo
     * files carry over from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The folder mounted as the removable volume. Several tests rebuild the app's own folder on it
     * as "AOOKIN_" followed by the user's id times 4321.
     */
    private File disk;

    @Before
    public void setUp() throws Exception {
        // The order matters: first the statics of an earlier test are dropped, then the user is
        // signed in, then the disk folder (named usb) is made.
        UsbDisk.newProcess();
        SignedIn.as("13800000007");
        disk = tmp.newFolder("usb");
    }

    @After
    public void tearDown() {
        // Photos added through MediaStoreHarness are removed after every test, so the next test
        // starts with none.
        MediaStoreHarness.clear();
    }

    /**
     * No disk, then the disk card, then an unmount: the check covers the texts on screen, the
     * stored USB_TYPE and the cancel broadcast sent to copies under way.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j7_1_plugInTheDiskThenPullItOut() {
        Activity main = UsbDisk.startTheApp();
        main.findViewById(R.id.tv_find).performClick(); // the 备份 tab: no disk, so no disk card
        // The whole decor view, so each text search covers the whole main screen and not only the
        // tab.
        View tab = main.getWindow().getDecorView();
        MineKit.idle(500);
        MineKit.shown(tab, "未连接设备");
        assertNull(MineKit.findText(tab, "移动存储"));
        assertNull(MineKit.findText(tab, "退出"));
        UsbDisk.plugInTheDisk(disk);
        // Polls until the card's exit text appears, because the card is added after the mount is
        // handled, not during plugInTheDisk.
        waitFor(() -> MineKit.findText(tab, "退出") != null, 5000); // the disk's card, with its name
        MineKit.shown(tab, "移动存储");
        MineKit.shown(tab, "USB drive");
        assertNull(MineKit.findText(tab, "未连接设备"));
        // The model that plugInTheDisk waited for points at this disk folder.
        assertEquals(disk.getAbsolutePath(), DCUtils.getUsbDeviceModel().getPath());
        // The default is 0, so getting 1 proves the mount really stored USB_TYPE = 1.
        assertEquals(Integer.valueOf(1), SpUtils.getInstance().get("USB_TYPE", 0));
        assertEquals("AOOKIN UDisk", SpUtils.getInstance().get("VIP_DISK_NAME_LABEL", ""));

        // Only the unmount broadcast is sent; unlike pullOutTheDisk, the storage volume stays
        // listed, so the app must react to the broadcast alone.
        app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(disk)));
        waitFor(() -> DCUtils.getUsbDeviceModel() == null, 5000);
        waitFor(() -> MineKit.findText(tab, "退出") == null, 5000);
        MineKit.shown(tab, "未连接设备");
        assertNull(MineKit.findText(tab, "移动存储"));
        // The default is -1 here, so getting 0 proves a 0 was written and the key is not just
        // missing.
        assertEquals(Integer.valueOf(0), SpUtils.getInstance().get("USB_TYPE", -1));
        // getBroadcastIntents holds every broadcast sent during the test, so this only proves that
        // a copycancel was sent at some point.
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> "copycancel".equals(i.getAction())));
        assertFalse(main.isFinishing());
    }

    /**
     * A non-member is stopped with a toast and nothing is copied. A member gets a and b on the
     * first insert, and on a later insert only c, the photo taken while the disk was out.
     */
    @Test
    public void j7_2_autoSmartCopyOnInsertStopsAtTheDiskGateForAnUnpaidUserAndCopiesNewPhotosForAMember() throws Exception {
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("Camera", "a.jpg", 1_700_000_000_000L);
        MediaStoreHarness.addImage("Camera", "b.jpg", 1_700_000_100_000L);
        // One tap turns on the auto smart copy setting (off by default, as j7_3 shows) before the
        // app starts.
        AppHarness.launch(UploadCopySettingActivity.class).findViewById(R.id.iv_image).performClick();
        Activity main = UsbDisk.startTheApp();
        AppHarness.startServices(); // the AI service indexes the photos
        // newProcess set the flag to false, so this waits for this run's photo indexing.
        waitFor(() -> Global.isSysPhotoSuccess, 10000);
        main.findViewById(R.id.tv_find).performClick();
        File unpaid = tmp.newFolder("unpaid"); // a disk of its own: the member's below comes fresh
        UsbDisk.plugInTheDisk(unpaid);
        waitFor(() -> "请在加入亲影DiskVIP后使用".equals(ShadowToast.getTextOfLatestToast()), 6000);
        // list() is null for a missing folder, so a length of 0 proves the app made its folder on
        // this disk but put no files in it.
        assertEquals(0, new File(unpaid, "AOOKIN_" + Global.netUserData.getUser().getId() * 4321).list().length);

        SignedIn.asVip();
        AppHarness.grantAllFilesAccess();
        // Removes every storage volume and unmounts, so the next plugInTheDisk mounts the member's
        // disk from scratch.
        UsbDisk.pullOutTheDisk(unpaid);
        File smart = new File(disk, "AOOKIN_" + Global.netUserData.getUser().getId() * 4321 + "/QYSmartBackUp");
        // The first insert for the member: the folder must hold a and b.
        smartCopyOnInsert(smart, 2);
        MediaStoreHarness.addImage("Camera", "c.jpg", 1_700_000_200_000L); // taken while the disk is out
        // Indexes c now, so the next insert finds one photo that is not on the disk yet.
        PhotoJobs.syncMedia();
        // The disk that smartCopyOnInsert plugged in; it has to come out before it can be plugged
        // in again.
        UsbDisk.pullOutTheDisk(disk);
        smartCopyOnInsert(smart, 3);
        // smartBackups counts files in any QYSmartBackUp folder at any depth: 3 means a, b and c
        // are each there once and no photo was copied into a second backup folder.
        assertEquals(3, UsbDisk.smartBackups(disk));
        // Here the size is a count of files: 1 means the task held only c, because a and b were
        // already on the disk.
        assertEquals(1, FTPTaskDao.getInstance(app()).queryAllData(GlobalUse.user_id, GlobalUse.device_name).get(0).getFile_size()); // c only
    }

    /** Plugs in the disk; the app opens its transfer screen 2.5 s after the mount and copies until smart holds n files. */
    private void smartCopyOnInsert(File smart, int n) {
        UsbDisk.plugInTheDisk(disk);
        // A one-element array, because the lambda cannot assign a local variable.
        Activity[] next = new Activity[1];
        // follow(0) is polled until the app opens its next screen, which happens after the app's
        // delay following the mount.
        waitFor(() -> (next[0] = AppHarness.follow(0)) != null, 10000);
        // The message is the screen that opened, so a wrong screen shows up in the failure.
        assertTrue(String.valueOf(next[0]), next[0] instanceof UdpTransFileActivity);
        waitFor(() -> {
            // Called on every poll and not just once, so a service the transfer screen starts late
            // still runs.
            AppHarness.startServices(); // the copy service the transfer screen starts
            // Exact equality: the wait ends only while the folder holds exactly n files, so an
            // overshoot runs into the timeout.
            return smart.list() != null && smart.list().length == n;
        }, 20000);
    }

    @Test
    public void j7_3_turnAutoSmartCopyOnAndOff() {
        // Checks the setting screen's texts and icon for off, on after a tap, on again after a
        // relaunch, and off after a second tap.
        UploadCopySettingActivity screen = AppHarness.launch(UploadCopySettingActivity.class);
        assertTrue(AppHarness.visibleTexts(screen).containsAll(List.of("备份设置", "插入U盘时自动智能备份")));
        ImageView toggle = screen.findViewById(R.id.iv_image);
        // getCreatedFromResId tells which mipmap the toggle's image was loaded from; off is shown
        // before any tap.
        assertEquals(R.mipmap.tabd_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        assertTrue(MyModuleSecondPreferences.getInstance().get("usb_smart_auto", false));
        // The screen is finished and opened again, so the icon on the new screen has to come from
        // the stored preference and not from the old screen's state.
        screen.finish();
        toggle = AppHarness.launch(UploadCopySettingActivity.class).findViewById(R.id.iv_image);
        assertEquals(R.mipmap.tabd_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        // The default is true here, so false proves the second tap wrote false.
        assertFalse(MyModuleSecondPreferences.getInstance().get("usb_smart_auto", true));
    }

    /** Picks two phone photos for the disk, makes the folder Trip there and confirms it (UploadUsbSelectFileActivity). */
    private File queueTwoPhotosIntoANewFolder() throws Exception {
        UsbDisk.startTheApp();
        UsbDisk.plugInTheDisk(disk);
        List<AlbumBean> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // The photos are files under the temporary root, outside the disk, and each holds its
            // own name as text.
            File photo = new File(tmp.getRoot(), "DCIM/" + name);
            UsbDisk.write(photo, name);
            photos.add(new AlbumBean(photos.size(), name, "u" + name, photo.getPath(), "2024-01-01", 0, 0, 0, true));
        }
        // The transfer names a task id and the disk's path as the place to copy to; the two photos
        // go in as AlbumBeans.
        TransferBean transfer = new TransferBean("P7TASK0000000001", disk.getAbsolutePath(), photos);
        // Opens the select screen through the app's ARouter route, as the app does, with the
        // transfer as a parcelable extra.
        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity").withString("title", "")
                .withParcelable("transfer_bean", transfer).navigation();
        return intoANewFolder("Trip");
    }

    /** On UploadUsbSelectFileActivity, which opens next: makes the folder name on the disk, picks it, 开始 and 确定. */
    private File intoANewFolder(String name) {
        // The select screen must be the next screen the app opens.
        Activity select = AppHarness.follow(3000);
        assertTrue(select instanceof UploadUsbSelectFileActivity);

        // The add button opens a dialog; the name goes into its edit_code field and bt_sure
        // confirms it.
        select.findViewById(R.id.ui_upload_usb_select_file_add).performClick();
        ((EditText) inDialog(R.id.edit_code)).setText(name);
        inDialog(R.id.bt_sure).performClick();
        // The new folder shows up after the disk is listed again.
        waitFor(() -> shows(select, name), 5000);
        row(select, name).performClick();
        File folder = new File(disk, "AOOKIN_" + Global.netUserData.getUser().getId() * 4321 + "/" + name);
        // The full path appears once the folder is picked; it is the same path the method returns.
        assertTrue(shows(select, folder.getPath()));
        select.findViewById(R.id.ui_upload_usb_select_file_start).performClick();
        // The confirm dialog also has a bt_sure. inDialog searches from the topmost dialog down,
        // so it finds this dialog's button first.
        inDialog(R.id.bt_sure).performClick();
        // The screen finishes once the task is confirmed. The returned folder may not hold any
        // copies yet.
        waitFor(select::isFinishing, 5000);
        return folder;
    }

    /** Four photos on the phone, indexed by the app; the app started, the disk plugged in, the user a member. */
    private Activity startWithPhotosAndTheDisk() throws Exception {
        MediaStoreHarness.install();
        // Four photos with the same date, so they sit together in the photo grid.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg", "d.jpg"}) MediaStoreHarness.addImage("Camera", name, PhotoJobs.millis(2024, 5, 1));
        PhotoJobs.syncMedia();
        Activity main = UsbDisk.startTheApp();
        UsbDisk.plugInTheDisk(disk);
        // Membership is granted after the mount, so the copy jobs below run for a member.
        SignedIn.asVip();
        main.findViewById(R.id.tv_photo).performClick();
        return main;
    }

    /** On the photo tab: a long press, checks on photos from and from + 1, 备份, a new folder on the disk, 开始 and 确定; the copies to be made. */
    private List<File> backUpTwoPhotosIntoANewFolder(Activity main, int from, String name) {
        // Tag "1" is the photo tab's fragment, added once tv_photo has been tapped.
        waitFor(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1") != null, 5000);
        PhotoFragment tab = (PhotoFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1");
        TotalPhotoFragment total = PhotoJobs.page(tab, 0);
        RecyclerView[] grid = new RecyclerView[1];
        // More than 4 rows means the four photos plus at least one other row have loaded; only
        // rows with date type 2 are photos.
        waitFor(() -> (grid[0] = total.getChildFragmentManager().findFragmentById(R.id.frame_content_photo).getView()
                .findViewById(R.id.recycler_view)).getAdapter() != null && ((AllPhotoAlbumAdapter) grid[0].getAdapter()).getData().size() > 4, 10000);
        List<AlbumBean> rows = ((AllPhotoAlbumAdapter) grid[0].getAdapter()).getData();
        List<Integer> photos = new ArrayList<>();
        // Adapter positions of the photo rows, so from and from + 1 count photos and skip the
        // other rows. For example, from = 2 picks the third and fourth photos.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getDateType() == 2) photos.add(i);
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the grid is laid
        // out again before each lookup.
        PhotoJobs.layOut(grid[0]);
        // A long press starts selection mode; the rl_del view of each row is its check.
        grid[0].findViewHolderForAdapterPosition(photos.get(from)).itemView.performLongClick();
        for (int i = from; i < from + 2; i++) {
            PhotoJobs.layOut(grid[0]);
            grid[0].findViewHolderForAdapterPosition(photos.get(i)).itemView.findViewById(R.id.rl_del).performClick();
        }
        PhotoJobs.pause();
        main.findViewById(R.id.linear_backup).performClick();
        File folder = intoANewFolder(name);
        List<File> copies = new ArrayList<>();
        // The copies are expected in the new folder under each photo's MD5 file name.
        for (int i = from; i < from + 2; i++) copies.add(new File(folder, rows.get(photos.get(i)).getMd5FileName()));
        return copies;
    }

    /** The texts of the list on a tab of the transfer screen (FileDoingFragmnet: under way, FileFinishFragmnet: finished). */
    private static List<String> listed(Activity transfer, Class<? extends Fragment> tab) {
        // Returns the texts of the first fragment of that class; there is no retry if the tab is
        // not created yet.
        for (Fragment f : ((FragmentActivity) transfer).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return texts(f.getView(), new ArrayList<>());
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static List<String> texts(View v, List<String> out) {
        // Depth-first, in the order the views sit in the tree; hidden text views are skipped.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j7_4_pickAFolderOnTheDiskAndCopyThePhotos() throws Exception {
        List<File> copies = backUpTwoPhotosIntoANewFolder(startWithPhotosAndTheDisk(), 0, "Trip");
        Activity transfer = AppHarness.follow(3000);
        assertTrue(transfer instanceof UdpTransFileActivity);
        // The list row of a copy task names its target folder, so one text finds the task on both
        // tabs.
        String row = "备份至" + copies.get(0).getParent();
        // Finished means both files are on the disk, the row is on the finished tab and the row is
        // gone from the under-way tab.
        waitFor(() -> copies.stream().allMatch(File::isFile) && listed(transfer, FileFinishFragmnet.class).contains(row)
                && !listed(transfer, FileDoingFragmnet.class).contains(row), 15000);
        assertEquals(2, UploadUSBFileDao.getInstance(app()).queryUsbFinishFileData(GlobalUse.user_id, GlobalUse.device_name).size()); // 100%
        ((TabLayout) transfer.findViewById(R.id.tab_layout)).getTabAt(1).select(); // 已完成
        PhotoJobs.pause();
        MineKit.tapShown(transfer.getWindow().getDecorView(), "查看");
        // 查看 opens the disk viewer at the task's target folder.
        assertEquals(copies.get(0).getParent(), ((UiFileDiskViewerActivity) AppHarness.follow(3000)).getIntent().getStringExtra("path"));
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone's screen, tall enough for both tasks' rows
    public void j7_5_twoQueuedCopyTasksRunOneAfterTheOther() throws Exception {
        Activity main = startWithPhotosAndTheDisk();
        List<File> trip = backUpTwoPhotosIntoANewFolder(main, 0, "Trip");
        // The transfer screen the first backup opened is dropped, so the next follow gets the
        // screen the second backup opens.
        shadowOf(app()).getNextStartedActivity(); // the transfer screen the app opened is left at once
        List<File> kids = backUpTwoPhotosIntoANewFolder(main, 2, "Kids");
        Activity transfer = AppHarness.follow(3000);
        assertTrue(transfer instanceof UdpTransFileActivity);
        // Both Trip copies must exist while no Kids copy exists yet: this proves the tasks run in
        // turn and not side by side.
        waitFor(() -> trip.stream().allMatch(File::isFile), 10000);
        assertTrue(kids.stream().noneMatch(File::exists)); // one at a time
        // At the end both folders are on the finished tab and no copy row is left under way.
        waitFor(() -> kids.stream().allMatch(File::isFile) && listed(transfer, FileFinishFragmnet.class)
                .containsAll(List.of("备份至" + trip.get(0).getParent(), "备份至" + kids.get(0).getParent()))
                && listed(transfer, FileDoingFragmnet.class).stream().noneMatch(text -> text.startsWith("备份至")), 15000);
    }

    @Test
    public void j7_6_seeTheCopyHistoryAndResumeATask() throws Exception {
        File folder = queueTwoPhotosIntoANewFolder();
        shadowOf(app()).getNextStartedActivity(); // the transfer screen the app opened is left at once
        // The history screen is opened through its route, as the app does.
        ARouter.getInstance().build("/tubo/UploadUsbHistoryActivity").navigation();
        Activity history = AppHarness.follow(3000);
        // The task's summary row: two photos, zero done, two failed.
        waitFor(() -> shows(history, "共2张 成功0张 失败2张"), 5000);

        row(history, "共2张 成功0张 失败2张").findViewById(R.id.bt_go_transfer).performClick();
        Activity copying = AppHarness.follow(5000);
        assertTrue(copying instanceof UploadUsbListActivity);
        // The app names each copy after the MD5 of the file's contents plus .jpg.
        File a = new File(folder, DCUtils.getFileMD5(new File(tmp.getRoot(), "DCIM/a.jpg")) + ".jpg"); // the app's name for a copy
        File b = new File(folder, DCUtils.getFileMD5(new File(tmp.getRoot(), "DCIM/b.jpg")) + ".jpg");
        // The copy is done when both files are on the disk and the screen shows its completed
        // text.
        waitFor(() -> a.isFile() && b.isFile()
                && shows(copying, copying.getString(R.string.upload_file_transfer_completed)), 15000);
    }

    @Test
    public void j7_6_aCopyEndsWhenTheUserLeavesDuringTheWaitOnAXiaomi() throws Exception {
        queueTwoPhotosIntoANewFolder();
        shadowOf(app()).getNextStartedActivity(); // the transfer screen the app opened is left at once
        ARouter.getInstance().build("/tubo/UploadUsbHistoryActivity").navigation();
        Activity history = AppHarness.follow(3000);
        waitFor(() -> shows(history, "共2张 成功0张 失败2张"), 5000);
        // A static the app reads to pick a path for this phone; the finally block sets it back to
        // the empty name so other tests do not see it.
        MyConstant.PHONE_NAME = "xiaomi";
        try {
            row(history, "共2张 成功0张 失败2张").findViewById(R.id.bt_go_transfer).performClick();
            // Built from the started intent instead of followed, so the test holds the controller
            // and can drive the screen's lifecycle.
            ActivityController<UploadUsbListActivity> copying = Robolectric.buildActivity(UploadUsbListActivity.class,
                    AppHarness.parcelled(MineKit.nextStarted(5000))).setup();
            // Polls for a dialog that shows the waiting_usb text.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && MineKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    app().getString(R.string.waiting_usb)) != null, 15000); // the copy is done: the 25 s wait
            copying.pause().stop().destroy(); // the user leaves
            // An empty tempUsbTask_id means the app let go of the task after the screen was
            // destroyed during the wait.
            waitFor(() -> GlobalUse.tempUsbTask_id.isEmpty(), 30000); // history and new copies are free again
        } finally {
            MyConstant.PHONE_NAME = "";
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j7_7_browseTheDiskCopyDeleteAndMakeAFolder() throws Exception {
        // A text file in DCIM and an empty Backup folder give the viewer something to list, copy
        // into and make folders in.
        UsbDisk.write(new File(disk, "DCIM/a.jpg"), "photo");
        new File(disk, "Backup").mkdirs();
        Activity main = UsbDisk.startTheApp();
        UsbDisk.plugInTheDisk(disk);
        // The app's USB directory is the disk's path with a trailing "/".
        assertEquals(disk.getAbsolutePath() + "/", StorageUtils.getUsbDir(app()));
        main.findViewById(R.id.tv_find).performClick(); // the hub
        // The hub makes the app's folder on the disk; the viewer is opened only after that.
        waitFor(() -> new File(disk, "AOOKIN_" + Global.netUserData.getUser().getId() * 4321).isDirectory(), 10000); // the hub's folders made
        PhotoJobs.pause();
        main.findViewById(R.id.tv_look_device).performClick(); // 存储内容
        UiFileDiskViewerActivity screen = (UiFileDiskViewerActivity) AppHarness.follow(3000);
        assertEquals(disk.getAbsolutePath(), screen.getIntent().getStringExtra("path")); // the disk's top
        waitFor(() -> shows(screen, "DCIM") && shows(screen, "Backup"), 5000);
        View top = screen.getWindow().getDecorView();
        // 粘贴 is not shown until a file has been copied.
        assertTrue("粘贴 waits for a file to copy", MineKit.findText(top, "粘贴") == null);

        row(screen, "DCIM").performClick();
        waitFor(() -> shows(screen, "a.jpg"), 5000);
        // A long press opens the file's dialog; tv_copy in it copies the file and tv_delete
        // deletes it.
        row(screen, "a.jpg").performLongClick();
        inDialog(R.id.tv_copy).performClick();
        // Back goes up from DCIM to the disk's top, where Backup is listed.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> shows(screen, "Backup"), 5000);
        row(screen, "Backup").performClick();
        // DCIM disappearing shows that the list now holds Backup's contents.
        waitFor(() -> !shows(screen, "DCIM"), 5000);
        MineKit.shown(top, "取消");
        MineKit.tapShown(top, "粘贴");
        assertTrue("粘贴 goes once used", MineKit.findText(top, "粘贴") == null);
        // Runs the service that does the paste.
        AppHarness.startServices();
        File copy = new File(disk, "Backup/a.jpg");
        waitFor(() -> copy.isFile() && shows(screen, "a.jpg"), 5000);
        // The original stays in DCIM: 粘贴 copied the file, it did not move it.
        assertTrue(new File(disk, "DCIM/a.jpg").isFile());

        row(screen, "a.jpg").performLongClick();
        inDialog(R.id.tv_delete).performClick();
        // Runs the service again, this time for the delete.
        AppHarness.startServices();
        waitFor(() -> !copy.exists() && !shows(screen, "a.jpg"), 5000);

        // touchShown rather than tapShown for this control; the name dialog then uses the same
        // edit_code and bt_sure ids as on the select screen.
        MineKit.touchShown(screen.getWindow().getDecorView(), "新建文件夹");
        ((EditText) inDialog(R.id.edit_code)).setText("Trip");
        inDialog(R.id.bt_sure).performClick();
        waitFor(() -> new File(disk, "Backup/Trip").isDirectory() && shows(screen, "Trip"), 5000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j7_7_tapAPhotoOnTheDiskOpensItInTheImageViewer() throws Exception {
        File photo = new File(disk, "DCIM/david.jpg"); // "avi" is in the name, not the extension
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8x8 JPEG, so the photo can be decoded into a bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity main = UsbDisk.startTheApp();
        UsbDisk.plugInTheDisk(disk);
        main.findViewById(R.id.tv_find).performClick(); // the hub
        waitFor(() -> new File(disk, "AOOKIN_" + Global.netUserData.getUser().getId() * 4321).isDirectory(), 10000); // the hub's folders made
        PhotoJobs.pause();
        main.findViewById(R.id.tv_look_device).performClick(); // 存储内容
        UiFileDiskViewerActivity screen = (UiFileDiskViewerActivity) AppHarness.follow(3000);
        waitFor(() -> shows(screen, "DCIM"), 5000);
        row(screen, "DCIM").performClick();
        waitFor(() -> shows(screen, "david.jpg"), 5000);
        // Cleared, so a bitmap found afterwards must come from this tap.
        GlobalUse.tempBitmap = null;

        // Activities started earlier are cleared, so the peek below can only see what the tap
        // opened.
        shadowOf(app()).clearNextStartedActivities();
        row(screen, "david.jpg").performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 5000); // the photo is copied off the UI thread first
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertNotNull("tapping david.jpg opens nothing", opened);
        // A null component gives null instead of an exception, so a photo that opens with an
        // intent without a class still fails with the message.
        assertEquals("david.jpg opens as " + opened + ", not in the app's image viewer", UiImageViewerActivity.class.getName(),
                opened.getComponent() == null ? null : opened.getComponent().getClassName());
        // The viewer gets its bitmap through GlobalUse.tempBitmap and not through the intent.
        assertNotNull("the viewer gets the photo", GlobalUse.tempBitmap);
    }

    @Test
    public void theOldUsbHubShowsThePendingCopyWhenTheLastOneHasFinished() {
        // A waiting task in the database, while tempUsbTask_id names a different task, is what the
        // hub must show as the task to run next.
        TaskDBEntity pending = new TaskDBEntity("pending", 2, System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
        pending.setTaskType(1);
        pending.setBackupType(1); // a custom copy
        FTPTaskDao.getInstance(app()).insert(pending);
        GlobalUse.tempUsbTask_id = "finished"; // the last task ran out while this one waits
        // A plain FragmentActivity hosts the hub, so only the fragment's own code runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartAllSceneFragment hub = new SmartAllSceneFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        assertEquals("自定义备份", ((TextView) hub.getView().findViewById(R.id.tv_transfer_task)).getText().toString());
    }

    @Test
    public void theOldUsbHubLetsGoOfItsNetworkWatchWhenClosed() {
        // Counts NetWorkChangeReceivers before the hub opens; adding and then removing the hub
        // must leave the same count, whatever was registered before.
        long watches = shadowOf(app()).getRegisteredReceivers().stream().filter(r -> r.broadcastReceiver instanceof NetWorkChangeReceiver).count();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartAllSceneFragment hub = new SmartAllSceneFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(hub).commitNow();
        assertEquals(watches, shadowOf(app()).getRegisteredReceivers().stream().filter(r -> r.broadcastReceiver instanceof NetWorkChangeReceiver).count());
    }

    /** A USB hub (SmartAllSceneFragment, SmartAllSceneNewFragment) on a screen of its own. */
    private static <F extends Fragment> F hosted(FragmentActivity host, F hub) {
        // commitNow runs the transaction at once, so the hub's view exists when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        return hub;
    }

    @Test
    public void theUsbHubsListAMountedDiskOnceWhenTheyScanAgain() {
        // Only the volume and the USB device, without broadcasts: the hubs find the disk by
        // scanning when they are created.
        UsbDisk.plugIn(disk, "AOOKIN UDisk");
        SmartAllSceneFragment hub = hosted(Robolectric.buildActivity(FragmentActivity.class).setup().get(), new SmartAllSceneFragment());
        // Creating the hub lists the disk once; scanning again through recevieMouted must not add
        // it a second time.
        assertEquals(1, HomeGlobal.homeTransList.size());
        hub.recevieMouted();
        assertEquals(1, HomeGlobal.homeTransList.size());
        // Both hubs fill the same static list, so it is emptied before the second hub is checked.
        HomeGlobal.homeTransList.clear();
        SmartAllSceneNewFragment newHub = hosted(Robolectric.buildActivity(FragmentActivity.class).setup().get(), new SmartAllSceneNewFragment());
        assertEquals(1, HomeGlobal.homeTransList.size());
        newHub.recevieMouted();
        assertEquals(1, HomeGlobal.homeTransList.size());
    }

    @Test
    public void theUsbHubsLeftWithinTheAutoCopyWaitDoNotCrashTheApp() throws Exception {
        AppHarness.launch(UploadCopySettingActivity.class).findViewById(R.id.iv_image).performClick(); // auto copy on
        // Sets the serial that plugIn gives the USB device.
        GlobalUse.currentSerialNumber = UsbDisk.SERIAL;
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on threads without a handler of their own are collected instead of
        // ending the run; the handler from before is put back in the finally block.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            for (Fragment hub : new Fragment[]{new SmartAllSceneFragment(), new SmartAllSceneNewFragment()}) {
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                hosted(host, hub);
                EventBus.getDefault().post(new MediaMountedEvent(disk.getAbsolutePath()));
                // The hub is removed right after the mount event, while its auto-copy wait is
                // still running.
                host.getSupportFragmentManager().beginTransaction().remove(hub).commitNow(); // the user leaves
                // 3 s is longer than the 2.5 s the app waits after a mount, so the delayed work
                // runs after the hub is gone.
                Thread.sleep(3000);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Compared with an empty list, so a failure prints the crashes.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void theOldUsbHubSavesTheSmartCopyWhenTheDevicePickedBeforeIsGone() throws Exception {
        startWithPhotosAndTheDisk();
        AppHarness.grantAllFilesAccess();
        // Points past the end of the device list, which now holds only the disk; the finally block
        // sets it back to 0.
        GlobalUse.currentDevicePosition = 1; // the home page's pick of a second device; the list now holds the disk alone
        try {
            SmartAllSceneFragment hub = hosted(Robolectric.buildActivity(FragmentActivity.class).setup().get(), new SmartAllSceneFragment());
            shadowOf(app()).clearNextStartedActivities();
            hub.getView().findViewById(R.id.tv_smart_backup).performClick();
            // Polls for the dialog that asks to confirm the smart copy and shows 确定.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && MineKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null, 5000);
            MineKit.tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            Intent opened = MineKit.nextStarted(10000);
            assertEquals(UploadTransListUSBActivity.class.getName(), opened.getComponent().getClassName());
            // The new task lists the four phone photos for the disk.
            assertEquals(4, UploadUSBFileDao.getInstance(app()).queryAllData(opened.getStringExtra("task_id"), GlobalUse.user_id, GlobalUse.device_name).size());
        } finally {
            GlobalUse.currentDevicePosition = 0;
        }
    }
}
