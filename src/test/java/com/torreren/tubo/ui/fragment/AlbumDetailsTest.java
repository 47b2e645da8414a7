/*
 * Exercises album flows on a phone seeded with photos. setUp builds a custom album named Spring
 * from the four photos SqliteUtils lists. Tests then open the albums page of the photo tab, or the
 * home grid, and act on albums through long presses, ticks, the 更多 popup and confirm dialogs.
 * VIP-only functions are refused at first until SignedIn.asVip unlocks them, and backups also need
 * the temporary folder plugged in as the USB disk. The helpers lay out grids before touching rows
 * and pause before popups and dialogs; tearDown ends with PhotoJobs.done.
 */
package com.torreren.tubo.ui.fragment;

import static com.torreren.tubo.ui.PhotoJobs.latestToast;
import static com.torreren.tubo.ui.PhotoJobs.pause;
import static com.torreren.tubo.ui.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.activity.album.AiAlbumDetailsActivity;
import com.torreren.tubo.ui.activity.album.AlbumDetailsActivity;
import com.torreren.tubo.ui.activity.banner.BannerActivity;
import com.torreren.tubo.ui.activity.file_usb.UploadUsbSelectFileActivity;
import com.torreren.tubo.ui.adapter.HomeAdapter;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.usb.UsbDisk;
import com.torreren.tubo.utils.Global;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** "My albums" of tab 1, a custom album opened from it, and an AI album opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Folder that UsbDisk.plugInTheDisk mounts as the disk; backups are copied under it.
     */
    private File disk;

    @Before
    public void setUp() throws Exception {
        PhotoJobs.phoneWithPhotos("13800000033");
        List<AlbumBean> picks = new ArrayList<>();
        for (TiPhoto photo : SqliteUtils.getPhotoWithoutEigenvalueByExists()) {
            // Each photo becomes an AlbumBean carrying its id, name, uuid, path and date, with the
            // remaining arguments fixed.
            picks.add(new AlbumBean(photo.id, photo.name, photo.uuid, photo.path, photo.date, 2, 0, 15, false));
        }
        SqliteUtils.createAlbumByCustom(TorrerenApp.getContext(), picks, "Spring", 5, ""); // made as picking photos for a custom album and naming it makes one
        disk = tmp.newFolder("usb");
    }

    @After
    public void tearDown() {
        PhotoJobs.done();
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone's screen: the transfer list shows both tasks' rows
    public void j3_11_selectMyAlbumsThenBackUpAndDeleteThem() {
        // A second album, Summer, so that two albums are listed and both get backed up.
        SqliteUtils.createAlbum(TorrerenApp.getContext(), SqliteUtils.getPhotoWithoutEigenvalueByExists(), "Summer", 5, "");
        PictureAlbumFragment page = myAlbums(2);
        RecyclerView albums = page.getView().findViewById(R.id.recycler_view);
        PhotoJobs.layOut(albums);
        // The long press enters selection mode, and the two taps that follow tick both albums.
        albums.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        PhotoJobs.tap(albums, 0); // checks them
        PhotoJobs.tap(albums, 1);
        page.getView().findViewById(R.id.tv_backup).performClick();
        // Backup is refused twice before it runs: without VIP it toasts need_vip, and with VIP but
        // no disk it asks for the disk.
        assertEquals(page.getString(R.string.need_vip), latestToast());

        SignedIn.asVip();
        page.getView().findViewById(R.id.tv_backup).performClick();
        assertEquals("请连接相册存储盘", latestToast());
        UsbDisk.plugInTheDisk(disk);
        // The pause lets the plugged-in disk register before the backup tap.
        pause();
        page.getView().findViewById(R.id.tv_backup).performClick();
        AppHarness.launch(UdpTransFileActivity.class, PhotoJobs.nextStarted()); // the transfer screen the app opens
        // Backups go into a folder named after the user id times 4321, for example 30247 for id 7,
        // with one subfolder per album.
        File root = new File(disk, "AOOKIN_" + Global.netUserData.getUser().getId() * 4321);
        // Each album's four photos must land in its own subfolder before the wait ends.
        waitFor(() -> new File(root, "Spring").list() != null && new File(root, "Spring").list().length == 4
                && new File(root, "Summer").list() != null && new File(root, "Summer").list().length == 4); // one copy task after the other
        page.getView().findViewById(R.id.tv_del).performClick();
        // Confirming deletes both ticked albums, leaving the list empty and showing the no-data
        // view.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> albums.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j3_12_openACustomAlbumThenDeleteIt() throws Exception {
        SqliteUtils.createAlbum(TorrerenApp.getContext(), SqliteUtils.getPhotoWithoutEigenvalueByExists().subList(2, 4), "Autumn", 5, ""); // newer, so listed first; c and d
        PictureAlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 2);
        RecyclerView albums = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        MineKit.idle(1000); // the covers load
        // Climbs from the name text to the row that is a direct child of the list, so the whole
        // row is measured.
        View spring = MineKit.shown(page.getView(), "Spring");
        while (spring.getParent() != albums) spring = (View) spring.getParent();
        Rect seen = new Rect(); // the album's row, its cover and its name, wholly in the window
        // The visible height must equal the full height, so no part of the row is clipped by the
        // window.
        assertTrue(spring.getGlobalVisibleRect(seen) && seen.height() == spring.getHeight());
        MineKit.tapShown(page.getView(), "Spring");
        AlbumDetailsActivity details = (AlbumDetailsActivity) AppHarness.follow(2000);
        TextView title = details.findViewById(R.id.tv_title);
        assertEquals("Spring(4)", title.getText().toString());
        RecyclerView grid = details.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        SignedIn.asVip();
        UsbDisk.plugInTheDisk(disk);

        tick(grid, 0); // a.jpg
        ImageView ticked = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del);
        // The mark is compared by the state the selector picks, because the ImageView itself stays
        // the same.
        Drawable.ConstantState on = look(ticked);
        ticked.performClick();
        assertNotEquals(on, look(ticked)); // unticked, its mark looks otherwise
        ticked.performClick();
        assertEquals(on, look(ticked)); // and turns back ticked again
        // Deleting the ticked a.jpg drops Spring from 4 photos to 3.
        deleteTicked(details);
        waitFor(() -> "Spring(3)".equals(title.getText().toString()) && grid.getAdapter().getItemCount() == 3);
        tick(grid, 0); // b.jpg
        // Backup with a ticked photo opens the USB file selection screen.
        details.findViewById(R.id.linear_backup).performClick();
        assertTrue(AppHarness.follow(1000) instanceof UploadUsbSelectFileActivity);
        tick(grid, 1); // c.jpg, which Autumn holds too
        // c.jpg is removed from Spring even though Autumn also holds it, and Autumn survives to
        // the end.
        deleteTicked(details);
        waitFor(() -> "Spring(2)".equals(title.getText().toString()) && grid.getAdapter().getItemCount() == 2);

        more(details, "编辑");
        Activity editor = AppHarness.follow(1000);
        // The editor opens with Spring's two remaining photos picked.
        assertEquals("2", ((TextView) editor.findViewById(R.id.tv_number)).getText().toString()); // Spring's b and d picked
        editor.finish();
        more(details, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue(details.isFinishing());
        // Deleting Spring leaves Autumn as the only album.
        assertEquals("Autumn", SqliteUtils.queryAlbumsAll().get(0).name);
        assertEquals(1, SqliteUtils.queryAlbumsAll().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j3_12_deletingAllButOnePhotoKeepsTheAlbumOpen() {
        // Winter holds the first three photos.
        SqliteUtils.createAlbum(TorrerenApp.getContext(), SqliteUtils.getPhotoWithoutEigenvalueByExists().subList(0, 3), "Winter", 5, ""); // newer, so listed first
        PhotoJobs.tap(myAlbums(2).getView().findViewById(R.id.recycler_view), 0);
        AlbumDetailsActivity details = (AlbumDetailsActivity) AppHarness.follow(2000);
        TextView title = details.findViewById(R.id.tv_title);
        RecyclerView grid = details.findViewById(R.id.recycler_view);
        waitFor(() -> "Winter(3)".equals(title.getText().toString()) && grid.getAdapter().getItemCount() == 3);
        SignedIn.asVip();
        tick(grid, 0);
        tick(grid, 1);
        // Two of Winter's three photos are deleted, so one remains.
        deleteTicked(details);
        waitFor(() -> details.getString(R.string.delete_sucess).equals(latestToast()));
        assertFalse("the album closed though one photo remains", details.isFinishing());
        assertEquals("Winter(1)", title.getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j3_12_deletingAnAlbumOffersOneOfTwoChoices() {
        AlbumDetailsActivity details = openSpring();
        SignedIn.asVip();
        more(details, "删除");
        View dialog = MineKit.shownDialog(R.id.rg_group).getWindow().getDecorView();
        RadioButton local = dialog.findViewById(R.id.rb_local), all = dialog.findViewById(R.id.rb_all);
        assertTrue(local.isChecked()); // the dialog starts on 仅删除本地相册, its choice before any change
        MineKit.touchShown(dialog, "同时删除云端相册");
        assertTrue(all.isChecked());
        assertFalse(local.isChecked()); // one choice at a time
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j3_12_giveAnAlbumALabel() {
        // Spring is the only album here, so it is the one that gets the label.
        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        ARouter.getInstance().build("/tubo/LabelActivity").withLong("parentId", album.parentId).navigation();
        Activity labels = AppHarness.follow(1000);
        ((EditText) labels.findViewById(R.id.et_label)).setText("Beach");
        MineKit.touchShown(labels.getWindow().getDecorView(), "添加");
        ((EditText) labels.findViewById(R.id.et_label)).setText("Beach");
        MineKit.touchShown(labels.getWindow().getDecorView(), "添加");
        assertEquals(labels.getString(R.string.album_label_exists), latestToast()); // each label once
        RecyclerView list = labels.findViewById(R.id.recyclerView);
        // The new label is the last row; tapping it assigns the label to the album and closes the
        // screen.
        int last = list.getAdapter().getItemCount() - 1;
        PhotoJobs.tap(list, last);
        assertTrue(labels.isFinishing());
        // Reads the label at the same position from the database, relying on the list and
        // queryAlbumLabels sharing one order.
        long labelId = SqliteUtils.queryAlbumLabels().get(last).getId();
        assertEquals(labelId, SqliteUtils.getAlbum(album.parentId).getLabelId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j3_13_openAnAiAlbumFromHomeAndSaveItOnce() {
        SqliteUtils.createAlbumByNli(TorrerenApp.getContext(), SqliteUtils.getPhotoWithoutEigenvalueByExists(), "Beach", 3); // as the AI service does
        ParentalShadowFragment home = (ParentalShadowFragment) PhotoJobs.openMain().getSupportFragmentManager().findFragmentByTag("0");
        SignedIn.asVip(); // the home grid is a VIP function
        // onRefresh is called directly, with the refresh layout, to load the grid.
        home.onRefresh(home.getView().findViewById(R.id.refresh_layout)); // a pull on the grid
        RecyclerView grid = home.getView().findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        List<IconName> cards = ((HomeAdapter) grid.getAdapter()).getData();
        // The Beach card is found by name, since its position in the grid isn't fixed.
        PhotoJobs.tap(grid, cards.indexOf(cards.stream().filter(card -> "Beach".equals(card.name)).findFirst().get()));
        AiAlbumDetailsActivity details = (AiAlbumDetailsActivity) AppHarness.follow(1000);
        waitFor(() -> "Beach(4)".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));

        // Saving twice: the first save toasts success, the second toasts already saved, and only
        // one Beach album exists afterwards.
        for (int save : new int[]{R.string.common_save_success, R.string.common_had_save}) {
            more(details, "保存");
            waitFor(() -> details.getString(save).equals(latestToast()));
        }
        assertEquals(1, SqliteUtils.queryAlbumsAll().stream().filter(album -> album.name.equals("Beach")).count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen
    public void j3_18_watchAnAlbumAsASlideshow() {
        AlbumDetailsActivity details = openSpring();
        RecyclerView grid = details.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        details.findViewById(R.id.fl_play).performClick();
        BannerActivity slides = (BannerActivity) AppHarness.follow(1000);
        assertEquals("Spring(4)", ((TextView) slides.findViewById(R.id.tv_title)).getText().toString());
        // The banner, the thumbnail strip and the title all reflect Spring's four photos.
        assertEquals(4, ((Banner<?, ?>) slides.findViewById(R.id.banner)).getRealCount());
        assertEquals(4, ((RecyclerView) slides.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        ImageView play = slides.findViewById(R.id.iv_play);
        Drawable.ConstantState playing = look(play);
        // A first touch on the play control pauses the slideshow and selects the view; a second
        // touch resumes it, and the drawable follows the state.
        MineKit.touchShown(slides.getWindow().getDecorView(), "播放控制");
        assertTrue("paused", play.isSelected());
        assertNotEquals(playing, look(play)); // paused, the control looks otherwise
        MineKit.touchShown(slides.getWindow().getDecorView(), "播放控制");
        assertEquals(playing, look(play)); // playing again
    }

    /** What a picture shows in its view's state now: of a selector, the item that state picks. */
    private static Drawable.ConstantState look(View picture) {
        // getCurrent resolves a selector to the item for the view's present state, so equal
        // ConstantState values mean the same picture is shown.
        return ((ImageView) picture).getDrawable().getCurrent().getConstantState();
    }

    /**
     * Opens page 2 of the photo tab and waits until exactly count albums are listed; a different
     * count makes the wait run out.
     */
    private static PictureAlbumFragment myAlbums(int count) {
        PictureAlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 2);
        RecyclerView albums = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> albums.getAdapter().getItemCount() == count);
        return page;
    }

    /**
     * Opens Spring when it is the only album and checks its title before returning.
     */
    private static AlbumDetailsActivity openSpring() {
        PhotoJobs.tap(myAlbums(1).getView().findViewById(R.id.recycler_view), 0);
        AlbumDetailsActivity details = (AlbumDetailsActivity) AppHarness.follow(2000);
        assertEquals("Spring(4)", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        return details;
    }

    /** Ticks a photo of the album's grid, entering the selection by a long press as the user does. */
    private static void tick(RecyclerView grid, int position) {
        // Lays out before each lookup because the long press can rebuild rows, and
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out.
        PhotoJobs.layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        PhotoJobs.layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_del).performClick();
    }

    /** Opens the album's 更多 menu and taps the row that shows this word. */
    private static void more(Activity details, String word) {
        // The pause lets earlier work settle so the popup read below is the one this touch opens.
        pause();
        MineKit.touchShown(details.getWindow().getDecorView(), "更多");
        MineKit.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), word);
    }

    private static void deleteTicked(AlbumDetailsActivity details) {
        // Pauses let the selection settle and the confirm dialog appear; pressing its confirm
        // button runs the deletion.
        pause();
        details.findViewById(R.id.linear_delete).performClick();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }
}
