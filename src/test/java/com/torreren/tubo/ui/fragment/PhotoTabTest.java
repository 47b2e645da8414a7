/*
 * Exercises the photo tab of the main screen under Robolectric. setUp prepares a signed-in phone
 * whose media holds four indexed photos on three dates, tearDown ends the harness jobs, and each
 * test first calls open to show the tab and wait for its grid. The grid's adapter mixes date
 * headers (date type 1) with photos (date type 2), which the headers and photos helpers split
 * apart. Selection tests go long press, check marks, then a bottom-bar action through act. The
 * unpaid user gets the need_vip toast until SignedIn.asVip is called. Results are read back from
 * toasts, started intents, the adapter and the SqliteUtils index.
 */
package com.torreren.tubo.ui.fragment;

import static com.torreren.tubo.ui.PhotoJobs.latestToast;
import static com.torreren.tubo.ui.PhotoJobs.millis;
import static com.torreren.tubo.ui.PhotoJobs.nextStarted;
import static com.torreren.tubo.ui.PhotoJobs.syncMedia;
import static com.torreren.tubo.ui.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.activity.album.GenerateCustomActivity;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.preview.PreviewsActivity;
import com.torreren.tubo.ui.activity.shadow.PlayVideoActivity;
import com.torreren.tubo.ui.adapter.AllPhotoAlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.usb.UsbDisk;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Tab 1 of the main screen: the phone's photos as the app indexed them, grouped by date, and the actions on a selection. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTabTest {
    /**
     * The tab fragment; its activity hosts the bottom selection bar that act clicks.
     */
    private PhotoFragment tab;
    /**
     * Page 0 of the tab, holding the grouping buttons, the backup count and, in
     * myPhotoNewFragment, the grid.
     */
    private TotalPhotoFragment total;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the same four photos.
        PhotoJobs.phoneWithPhotos("13800000031");
    }

    @After
    public void tearDown() {
        PhotoJobs.done();
    }

    @Test
    public void j3_1_browseByDayMonthYearAndNotBackedUp() {
        open();
        // Headers come newest first.
        assertEquals(List.of("2024-06-20", "2024-05-01", "2023-12-31"), headers());
        assertEquals(4, photos().size());

        // grouping by month/year is a VIP function for the unpaid user
        click("日");
        // The "日" button names the current grouping, and a tap asks for the next one; an unpaid
        // user is refused with the need_vip toast.
        assertEquals(tab.getString(R.string.need_vip), ShadowToast.getTextOfLatestToast());

        SignedIn.asVip();
        // As a VIP the same tap regroups: "日" leads to months, then "月" leads to years, after
        // which the button reads "年".
        click("日");
        assertEquals(List.of("2024-06", "2024-05", "2023-12"), headers());
        click("月");
        assertEquals(List.of("2024", "2023"), headers());
        MineKit.shown(total.getView(), "年");

        // without a disk nothing counts as backed up: the not-backed-up list holds every photo
        click("未备份");
        assertEquals(4, photos().size());
    }

    @Test
    public void notBackedUpDropsThePhotosOnTheDiskByTheirWholeName() throws Exception {
        open();
        SignedIn.asVip();
        // A temporary directory is registered as the plugged-in disk.
        File disk = java.nio.file.Files.createTempDirectory("usb").toFile();
        UsbDisk.plugInTheDisk(disk);
        // on the disk: one photo's backup name, and a file named like the end of another's ("c.jpg" for "…3c.jpg")
        List<TiPhoto> indexed = SqliteUtils.getPhotoWithoutEigenvalueByExists();
        // The backup folder is the disk path plus "/AOOKIN_" plus the first entry of
        // UsbUtils.jsonString(), then "Download"; backups are matched there by file name.
        File other = new File(DCUtils.getUsbDeviceModel().getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0), "Download");
        assertTrue(other.mkdirs() && new File(other, indexed.get(0).getMd5FileName()).createNewFile());
        // substring(31) keeps only the tail of the second photo's name, so this file matches that
        // photo only as a suffix.
        assertTrue(new File(other, indexed.get(1).getMd5FileName().substring(31)).createNewFile());
        click("未备份");
        // Only the whole-name match counts: 4 photos minus 1 leaves 3.
        assertEquals(3, photos().size());
    }

    @Test
    public void everySelectionActionStopsAtTheVipGateForTheUnpaidUser() {
        open();
        // Counted first so that the end can show nothing was collected.
        int collected = collected().size();
        select(2);
        for (int action : new int[]{R.id.linear_backup, R.id.linear_send, R.id.linear_create_album, R.id.linear_share, R.id.linear_collect, R.id.linear_delete}) {
            // Reset so that each assertion sees this action's own toast, not a leftover one.
            ShadowToast.reset();
            act(action);
            assertEquals(tab.getString(R.string.need_vip), ShadowToast.getTextOfLatestToast());
        }
        // None of the six actions starts an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(collected, collected().size());
    }

    @Test
    public void anAlbumNeedsFivePhotos() {
        open();
        SignedIn.asVip();
        select(4);
        act(R.id.linear_create_album);
        // Four picks fall short of the five an album needs, so there is a toast and no album
        // screen.
        assertEquals(tab.getString(R.string.latest_five_picture_to_create_album), latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j3_2_backUpAllNeedsTheAlbumDiskAndVipThenCopiesThePhotosNotBackedUp() throws Exception {
        open();
        TextView count = total.getView().findViewById(R.id.backup_count);
        // The count text fills after an asynchronous scan, so waitFor polls until it shows the 4.
        waitFor(() -> count.getText().toString().contains("4"));
        assertEquals("您有4张照片未备份", count.getText().toString());
        total.getView().findViewById(R.id.prop_back).performClick();
        // Without a disk, the backup-all button only asks for one.
        assertEquals("请连接相册存储盘", latestToast());

        File disk = java.nio.file.Files.createTempDirectory("usb").toFile();
        UsbDisk.plugInTheDisk(disk);
        MainActivity main = (MainActivity) tab.getActivity();
        main.findViewById(R.id.tv_find).performClick(); // the backup hub, opened once
        PhotoJobs.pause();
        main.findViewById(R.id.tv_photo).performClick();
        PhotoJobs.pause();
        total.getView().findViewById(R.id.prop_back).performClick();
        // With a disk, the unpaid user is stopped at the VIP message instead.
        assertEquals("请在加入亲影DiskVIP后使用", latestToast());

        SignedIn.asVip();
        // Only with VIP and all-files access does the next tap reach the confirm dialog.
        AppHarness.grantAllFilesAccess();
        PhotoJobs.pause();
        total.getView().findViewById(R.id.prop_back).performClick();
        // The confirm dialog appears asynchronously; its "确定" button starts the transfer screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && MineKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        MineKit.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // A one-element array lets the lambda hand back the activity it found.
        Activity[] next = new Activity[1];
        waitFor(() -> (next[0] = AppHarness.follow(0)) != null);
        assertEquals(UdpTransFileActivity.class, next[0].getClass());
        waitFor(() -> {
            // Called on every poll, so the copy service runs once the transfer screen has asked
            // for it; the loop ends when the disk holds all 4 copies.
            AppHarness.startServices(); // the copy service the transfer screen starts
            return UsbDisk.smartBackups(disk) == 4;
        });
        // the tab finds the copies on the disk: nothing left to back up, so no second 备份
        waitFor(() -> "您有0张照片未备份".equals(count.getText().toString()));
        // With nothing left to back up, the button is disabled.
        assertFalse(total.getView().findViewById(R.id.prop_back).isEnabled());
    }

    @Test
    public void j3_3_backUpSelectedWaitsForTheAlbumDisk() {
        open();
        SignedIn.asVip();
        select(2);
        act(R.id.linear_backup);
        // Selected backup checks for the disk first, so VIP alone is not enough.
        assertEquals("请连接相册存储盘", latestToast());
    }

    @Test
    public void j3_4_sendSelectedOpensTheDevicePicker() {
        open();
        SignedIn.asVip();
        List<AlbumBean> chosen = select(3);
        act(R.id.linear_send);
        Intent next = nextStarted();
        assertEquals(UdpLookDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The picker is told that the files travel with the intent, in the parcelled TransferBean.
        assertEquals("have_data_list", next.getStringExtra("trans_type"));
        TransferBean bean = next.getParcelableExtra("transfer_bean");
        Set<String> sent = new HashSet<>();
        for (AlbumBean item : bean.getUpLoadList()) sent.add(item.getFilePath());
        // Compared as sets of file paths, so the order of the upload list does not matter.
        assertEquals(Set.of(chosen.get(0).getFilePath(), chosen.get(1).getFilePath(), chosen.get(2).getFilePath()), sent);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j3_5_makeAnAlbumOfFiveToAHundredPhotos() throws Exception {
        // A fifth image, newer than the four, is added and synced so that five photos can be
        // picked.
        MediaStoreHarness.addImage("Camera", "e.jpg", millis(2024, 7, 1));
        syncMedia();
        open();
        SignedIn.asVip();
        select(5);
        act(R.id.linear_create_album);
        Activity generate = AppHarness.follow(2000);
        assertEquals(GenerateCustomActivity.class, generate.getClass());
        // The cover loads in the background; waitFor polls until it is a bitmap.
        waitFor(() -> ((ImageView) generate.findViewById(R.id.iv)).getDrawable() instanceof BitmapDrawable); // the cover, the first pick
        assertTrue(((RecyclerView) generate.findViewById(R.id.recycler_view)).getChildAt(0).getHeight() > 0); // the picks show
        // The expand label counts the five picks.
        MineKit.shown(generate.getWindow().getDecorView(), "展开全部照片(5)");
        ((EditText) generate.findViewById(R.id.et_album_name)).setText("Summer");
        generate.findViewById(R.id.tv_right).performClick();
        waitFor(generate::isFinishing);
        // The new album is read back as the first one listed, and its config.json holds the five
        // photos.
        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        assertEquals("Summer", album.name);
        assertEquals(5, JsonUtils.parseConfig(album.source + "/config.json").getPhotos().size());
    }

    @Test
    public void j3_6_shareSelectedOpensTheShareSheet() {
        open();
        SignedIn.asVip();
        select(2);
        act(R.id.linear_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND_MULTIPLE intent whose stream list holds one entry per pick.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void j3_7_collectSelectedPhotos() {
        open();
        SignedIn.asVip();
        List<AlbumBean> chosen = select(2);
        act(R.id.linear_collect);
        // Collecting runs in the background; the success toast marks its end.
        waitFor(() -> tab.getString(R.string.collect_success_title).equals(latestToast()));
        assertTrue(collected().containsAll(Set.of(chosen.get(0).getUuid(), chosen.get(1).getUuid())));
    }

    @Test
    public void j3_8_deleteSelectedPhotosAfterConfirming() {
        open();
        SignedIn.asVip();
        // Deletions are counted in the index, so two deletions must raise the count by exactly 2.
        long deletedBefore = SqliteUtils.getDeleteCount(tab.getContext());
        select(2);
        act(R.id.linear_delete);
        // The delete goes ahead only through the confirm dialog's tv_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> tab.getString(R.string.delete_sucess).equals(latestToast()));
        // 4 photos minus the 2 deleted leaves 2.
        waitFor(() -> photos().size() == 2);
        assertEquals(deletedBefore + 2, SqliteUtils.getDeleteCount(tab.getContext()));
    }

    @Test
    public void j3_16_tapAPhotoSwipeThenCollectAndDeleteIt() {
        open();
        SignedIn.asVip();
        PhotoJobs.tap(grid(), 1); // the first photo under the newest date
        PreviewsActivity preview = (PreviewsActivity) AppHarness.follow(2000);
        ViewPager pager = preview.findViewById(R.id.hv_view_pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // Global.previewsList backs the pager, so index 1 is the photo now shown.
        String swipedTo = Global.previewsList.get(1).getUuid();

        preview.findViewById(R.id.linear_collect).performClick();
        waitFor(() -> tab.getString(R.string.collect_success_title).equals(latestToast()));
        assertTrue(collected().contains(swipedTo));

        PhotoJobs.pause();
        preview.findViewById(R.id.linear_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // One of the 4 pages goes, both in the pager and in the grid.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        waitFor(() -> photos().size() == 3);
    }

    @Test
    public void aPreviewPageTheSystemRecreatesLoadsItsPhotoAgain() {
        open();
        PhotoJobs.tap(grid(), 1);
        // The preview is built under a controller from the intent the tap started, so that it can
        // be recreated.
        ActivityController<PreviewsActivity> preview = Robolectric.buildActivity(PreviewsActivity.class, AppHarness.parcelled(nextStarted())).setup();
        preview.recreate(); // as after a rotation: the pager's pages come back through PreviewFragment()
        // The first fragment after recreation is the page the system brought back.
        Fragment page = preview.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> ((ImageView) page.getView().findViewById(R.id.image_view)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void j3_17_playAVideoAndDeleteIt() throws Exception {
        MediaStoreHarness.addVideo("Camera", "v.mp4", millis(2024, 8, 1));
        syncMedia();
        open();
        // The video joins the four photos, making five items in the grid.
        waitFor(() -> photos().size() == 5);
        PhotoJobs.tap(grid(), 1); // the video, newest
        PlayVideoActivity video = (PlayVideoActivity) AppHarness.follow(2000);
        video.findViewById(R.id.linear_delete).performClick();
        // Deleting in the player is VIP-only too.
        assertEquals(tab.getString(R.string.need_vip), latestToast());

        SignedIn.asVip();
        PhotoJobs.pause();
        video.findViewById(R.id.linear_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(video::isFinishing);
        // Back to the four photos.
        waitFor(() -> photos().size() == 4);
    }

    /** The app started on its main screen, tab 1 shown with its photos. */
    private void open() {
        tab = PhotoJobs.openPhotoTab();
        total = PhotoJobs.page(tab, 0);
        // Every test relies on this wait, since the grid fills asynchronously.
        waitFor(() -> !photos().isEmpty());
    }

    /** A long press on the first photo, then taps on the check marks of the first n photos. */
    private List<AlbumBean> select(int n) {
        // subList is a view of the adapter's list, so the picks are copied out.
        List<AlbumBean> chosen = new ArrayList<>(photos().subList(0, n));
        RecyclerView grid = grid();
        // Laying out the grid first makes view holders exist for the adapter positions looked up
        // below.
        PhotoJobs.layOut(grid);
        View top = tab.getView().findViewById(R.id.rl_select), bottom = tab.getActivity().findViewById(R.id.rl_bottom);
        assertFalse("no selection bars before the long press", top.isShown() || bottom.isShown());
        // Adapter positions include the date headers, so each photo's position is found with
        // indexOf on the adapter's data.
        grid.findViewHolderForAdapterPosition(adapter().getData().indexOf(chosen.get(0))).itemView.performLongClick();
        assertNotNull(MineKit.findText(top, "全选"));
        // After the long press, the bottom bar shows all six actions.
        for (String word : List.of("备份", "创建影集", "发送", "分享", "收藏", "删除")) assertNotNull(word, MineKit.findText(bottom, word));
        for (AlbumBean bean : chosen) {
            // Laid out again on each pass, since a click can rebind the rows.
            PhotoJobs.layOut(grid);
            grid.findViewHolderForAdapterPosition(adapter().getData().indexOf(bean)).itemView.findViewById(R.id.rl_del).performClick();
        }
        // Every pick ends checked.
        assertTrue(chosen.stream().allMatch(bean -> bean.isCheck));
        return chosen;
    }

    /** A tap on the main screen's bottom bar, shown while photos are selected. */
    private void act(int id) {
        assertTrue(tab.getActivity().findViewById(id).isShown());
        tab.getActivity().findViewById(id).performClick();
        // Idling the main looper runs what the click posted before the caller checks toasts or
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(String word) {
        MineKit.tapShown(total.getView(), word); // past the double-tap time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Regrouping reloads the grid, so this waits until it holds photos again.
        waitFor(() -> !photos().isEmpty());
    }

    private List<String> headers() {
        List<String> out = new ArrayList<>();
        // Date type 1 marks a header.
        for (AlbumBean bean : adapter().getData()) if (bean.getDateType() == 1) out.add(bean.getDate());
        return out;
    }

    private List<AlbumBean> photos() {
        List<AlbumBean> out = new ArrayList<>();
        // Null-safe, because it is polled before the grid fragment has a view.
        if (adapter() != null) for (AlbumBean bean : adapter().getData()) if (bean.getDateType() == 2) out.add(bean);
        return out;
    }

    /** The uuids of the collected photos (the index outlives a test). */
    private static Set<String> collected() {
        Set<String> uuids = new HashSet<>();
        // Read from the index, not from the screen.
        for (TiPhoto photo : SqliteUtils.getCollectPhoto()) uuids.add(photo.getUuid());
        return uuids;
    }

    private RecyclerView grid() {
        return total.myPhotoNewFragment.getView().findViewById(R.id.recycler_view);
    }

    private AllPhotoAlbumAdapter adapter() {
        // Null until the grid fragment exists and has a view.
        if (total.myPhotoNewFragment == null || total.myPhotoNewFragment.getView() == null) return null;
        return (AllPhotoAlbumAdapter) grid().getAdapter();
    }
}
