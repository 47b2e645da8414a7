/*
 * Robolectric tests that drive the album pages of the photo tab and the screens that make, fill,
 * copy, move and delete albums, on a phone-sized screen. Each test starts from the phone with
 * photos that setUp prepares, reaches a page through PhotoJobs, taps shown text through MineKit
 * and follows each new screen with AppHarness.follow. Results are checked in view state or by
 * reading albums back through SqliteUtils. The private helpers build on each other: more calls
 * tick, and open and name each expect the screen the previous tap started. SignedIn.asVip must
 * come before creating an album, since without it the create tile only shows a toast.
 */
package com.torreren.tubo.ui.fragment;

import static com.torreren.tubo.ui.PhotoJobs.latestToast;
import static com.torreren.tubo.ui.PhotoJobs.pause;
import static com.torreren.tubo.ui.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.activity.album.CreateCustomActivity;
import com.torreren.tubo.ui.activity.album.CreatePhotoActivity;
import com.torreren.tubo.ui.activity.album.PhotoAlbumActivity;
import com.torreren.tubo.ui.activity.album.GenerateCustomActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.adapter.PhotoLargeAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The album pages of tab 1 (photo albums, my albums) and the screens that make albums. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
public class AlbumsTest {

    @Before
    public void setUp() throws Exception {
        // Every test counts on the folders this phone holds: the first test expects a Camera
        // folder with three photos and a Screenshots folder.
        PhotoJobs.phoneWithPhotos("13800000032");
    }

    @After
    public void tearDown() {
        // Pairs with phoneWithPhotos in setUp and runs after each test, including failing ones.
        PhotoJobs.done();
    }

    @Test
    public void j3_9_photoAlbumsAreTheCollectionThePhonesFoldersAndACreateTileAndOneOpens() {
        AlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 1);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // The list fills asynchronously, so its data is read only once the adapter holds items.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        // Each data item is cast to PhotoAlbumBean; an item of another type would fail with
        // ClassCastException.
        for (Object album : ((MultiLayoutBindingAdapter<?>) list.getAdapter()).getDataList()) titles.add(((PhotoAlbumBean) album).getTitle());
        // Order counts: the collection, all images, the phone's folders, then the create tile
        // last.
        assertEquals(List.of(page.getString(R.string.collect_title), page.getString(R.string.selector_all_image),
                "Camera", "Screenshots", page.getString(R.string.create_album)), titles);

        PhotoAlbumActivity camera = open(page, "Camera");
        RecyclerView grid = camera.findViewById(R.id.recycler_view);
        // Items with date type 2 are photos; the others are the date rows the grid puts above
        // them.
        assertEquals(3, ((AlbumAdapter) grid.getAdapter()).getData().stream().filter(photo -> photo.getDateType() == 2).count());
        SignedIn.asVip();
        tick(camera);
        // Child 0 is a date row, so child 1 is the first photo under it, the one tick just ticked.
        View photo = ((RecyclerView) camera.findViewById(R.id.recycler_view)).getChildAt(1);
        // Captured while ticked, so the two later comparisons tell ticked from unticked.
        Drawable.ConstantState on = look(photo.findViewById(R.id.iv_del));
        pause();
        photo.performClick();
        assertNotEquals(on, look(photo.findViewById(R.id.iv_del))); // unticked, its mark looks otherwise
        pause();
        photo.performClick();
        assertEquals(on, look(photo.findViewById(R.id.iv_del))); // and turns back ticked again
        MineKit.tapShown(camera.getWindow().getDecorView(), "推送"); // this user has no play device
        // The sheet is the latest shown dialog that holds tv_sure; with no device it lists 暂无数据.
        View sheet = MineKit.shownDialog(R.id.tv_sure).getWindow().getDecorView();
        MineKit.shown(sheet, "暂无数据");
        MineKit.tapShown(sheet, "确定");
        assertEquals("请先选择设备", latestToast());
    }

    @Test
    public void j3_9_copyAfterABackedOutMoveCopiesThePhoto() throws Exception {
        twoMorePhotos();
        AlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 1);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Five entries means no custom album exists yet: collection, all images, Camera,
        // Screenshots and the create tile.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        SignedIn.asVip();
        pause();
        MineKit.tapShown(page.getView(), "创建相册");
        name("Family", "下一步");
        CreateCustomActivity pick = (CreateCustomActivity) AppHarness.follow(1000);
        // The picker's next button stays disabled below five picks, so exactly five are picked.
        pickPhotos(pick, 5);
        pick.findViewById(R.id.tv_next).performClick();
        // The picker finishes once the album is saved, so photosOf can read it afterwards.
        waitFor(pick::isFinishing);
        more(open(page, "Family"), "复制"); // Kids gets Family's newest photo
        MineKit.tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建相册");
        name("Kids", "完成");
        // The album is written asynchronously, so the test polls until Kids holds the one copied
        // photo.
        waitFor(() -> photosOf("Kids") == 1);

        // in Family, tick another photo, tap 移动, back out of the album list, then 复制 it into Kids
        PhotoAlbumActivity family = open(page, "Family");
        RecyclerView grid = family.findViewById(R.id.recycler_view);
        List<AlbumBean> items = ((AlbumAdapter) grid.getAdapter()).getData();
        int second = 0;
        // Walks the items, counting photos, until the second photo is found. With items header,
        // photo, header, photo, second ends as 3, an adapter position, not a child index.
        for (int i = 0, photos = 0; photos < 2; i++) if (items.get(i).getDateType() == 2 && ++photos == 2) second = i;
        grid.getChildAt(1).performLongClick();
        pause();
        // Goes through the view holder because the adapter position found above may differ from
        // the row's child index.
        grid.findViewHolderForAdapterPosition(second).itemView.performClick();
        View screen = family.getWindow().getDecorView();
        MineKit.tapShown(screen, "更多");
        MineKit.tapShown(screen, "移动");
        // Backs out of the album list that 移动 opened, leaving the ticked photo and the 更多 rows in
        // place for 复制.
        ShadowDialog.getLatestDialog().onBackPressed();
        pause();
        MineKit.tapShown(screen, "复制");
        MineKit.tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kids");
        waitFor(family::isFinishing);
        // Copying leaves Family at its five photos, while Kids goes from one to two.
        assertEquals("the copied photo stays in Family", 5, photosOf("Family"));
        assertEquals("and Kids holds it too", 2, photosOf("Kids"));
        assertEquals("复制成功", latestToast());
    }

    @Test
    public void j3_10_createAPhotoAlbumThenCopyMoveAndDeleteItsPhotos() throws Exception {
        twoMorePhotos();
        AlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 1);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        MineKit.tapShown(page.getView(), "创建相册");
        // Without VIP the create tile only shows the need_vip toast and opens nothing.
        assertEquals(page.getString(R.string.need_vip), latestToast());

        SignedIn.asVip();
        pause();
        MineKit.tapShown(page.getView(), "创建相册");
        name("Family", "下一步");
        CreateCustomActivity pick = (CreateCustomActivity) AppHarness.follow(1000);
        pickPhotos(pick, 5);
        pick.findViewById(R.id.tv_next).performClick();
        waitFor(pick::isFinishing);
        // All five picks land in the new album.
        assertEquals(5, photosOf("Family"));

        // 更多 on a ticked photo of the album: 复制 into a new album, 移动 into it, 删除
        more(open(page, "Family"), "复制");
        MineKit.tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建相册");
        name("Kids", "完成");
        waitFor(() -> photosOf("Kids") == 1);
        more(open(page, "Family"), "移动");
        MineKit.tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kids");
        waitFor(() -> photosOf("Family") == 4 && "移动成功".equals(latestToast())); // the photo Kids holds
        more(open(page, "Family"), "删除");
        MineKit.tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Deleting leaves three: five, less the photo moved into Kids, less the one deleted.
        waitFor(() -> photosOf("Family") == 3);
    }

    @Test
    public void j3_14_pickPhotosForACustomAlbumAndNameIt() throws Exception {
        twoMorePhotos();
        // Page 2 of the photo tab is the custom album page, not the photo album page of the other
        // tests.
        PictureAlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 2);
        SignedIn.asVip();
        // touchShown sends a real down and up to the window, so the touch reaches the view under
        // the label.
        MineKit.touchShown(page.getView(), "创建影集");
        CreateCustomActivity pick = (CreateCustomActivity) AppHarness.follow(1000);
        pickPhotos(pick, 4);
        // Four picks keep next disabled; the fifth is added later.
        assertTrue("next waits for five picks", !pick.findViewById(R.id.tv_next).isEnabled());
        // The mark of the picker row at adapter position 1, one of the four picked.
        View picked = ((RecyclerView) pick.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del);
        Drawable.ConstantState pickedLook = look(picked);
        picked.performClick();
        assertNotEquals(pickedLook, look(picked)); // unpicked, its mark looks otherwise
        picked.performClick();
        assertEquals(pickedLook, look(picked)); // and turns back picked again
        // rl_choose lists the picks; its first child is the first pick.
        View first = ((RecyclerView) pick.findViewById(R.id.rl_choose)).getChildAt(0);
        waitFor(() -> ((ImageView) first.findViewById(R.id.image_iv)).getDrawable() instanceof BitmapDrawable); // its picture
        pause();
        View mark = first.findViewById(R.id.iv_del), picture = first.findViewById(R.id.image_iv);
        // at holds the mark's window position and on the picture's.
        int[] at = new int[2], on = new int[2];
        mark.getLocationInWindow(at);
        picture.getLocationInWindow(on);
        // The mark must have a size, lie wholly within its picture, and the picture must end
        // inside the window.
        assertTrue("a pick's remove mark shows on its picture", mark.getWidth() > 0 && mark.getHeight() > 0
                && at[0] >= on[0] && at[1] >= on[1] && at[0] + mark.getWidth() <= on[0] + picture.getWidth()
                && at[1] + mark.getHeight() <= on[1] + picture.getHeight() && on[1] + picture.getHeight() <= pick.getWindow().getDecorView().getHeight());
        mark.performClick();
        // Removing one of four picks brings the count to 3.
        assertEquals("3", ((TextView) pick.findViewById(R.id.tv_number)).getText().toString());
        // Picked rows are skipped, so this adds only the missing picks until the count reads 5.
        pickPhotos(pick, 5);
        pick.findViewById(R.id.tv_next).performClick();
        GenerateCustomActivity generate = (GenerateCustomActivity) AppHarness.follow(1000);
        ((EditText) generate.findViewById(R.id.et_album_name)).setText("Trip");
        generate.findViewById(R.id.tv_right).performClick();
        waitFor(generate::isFinishing);

        // Only one custom album has been made, so it is the first row.
        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        assertEquals("Trip", album.name);
        // The album's photo list lives in config.json under its source folder and holds all five
        // picks.
        assertEquals(5, JsonUtils.parseConfig(album.source + "/config.json").getPhotos().size());
        RecyclerView albums = page.getView().findViewById(R.id.recycler_view);
        // The page shows the new album without being reopened.
        waitFor(() -> albums.getAdapter().getItemCount() == 1);
    }

    @Test
    public void largePhotoListInEditModeTicksTheTappedPhoto() {
        MainActivity main = PhotoJobs.openMain();
        List<AlbumBean> photos = new ArrayList<>();
        // Each stored photo becomes a bean that carries only its file name.
        for (TiPhoto photo : SqliteUtils.getPhotos(0)) {
            AlbumBean bean = new AlbumBean();
            bean.setFileName(photo.getPath());
            photos.add(bean);
        }
        PhotoLargeAdapter adapter = new PhotoLargeAdapter(main);
        adapter.setData(photos);
        RecyclerView grid = new RecyclerView(main);
        grid.setLayoutManager(new GridLayoutManager(main, 4));
        grid.setAdapter(adapter);
        // Set before the grid is laid out, so the rows bind in edit mode and show iv_check.
        adapter.setIsEdit(true);
        PhotoJobs.layOut(grid);
        View photo = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv_check).getVisibility());
        photo.findViewById(R.id.item_photo).performClick();
        // Only the tapped bean, at index 1, is selected.
        assertEquals(List.of(photos.get(1)), adapter.getSelectList());
    }

    /** What a picture shows in its view's state now: of a selector, the item that state picks. */
    private static Drawable.ConstantState look(View picture) {
        // getCurrent picks the state's item from a selector, so a change of state shows as a
        // different constant state.
        return ((ImageView) picture).getDrawable().getCurrent().getConstantState();
    }

    private static void twoMorePhotos() throws Exception {
        // Two more Camera images with distinct dates; syncMedia makes the app's store see them.
        MediaStoreHarness.addImage("Camera", "e.jpg", PhotoJobs.millis(2024, 7, 1));
        MediaStoreHarness.addImage("Camera", "f.jpg", PhotoJobs.millis(2024, 7, 2));
        PhotoJobs.syncMedia();
    }

    /** Taps the check mark of the first n photos of the picker that are not yet picked. */
    private static void pickPhotos(CreateCustomActivity pick, int n) {
        RecyclerView grid = pick.findViewById(R.id.recyclerView);
        // The adapter is set and filled asynchronously, so the loop waits before reading rows.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        TextView count = pick.findViewById(R.id.tv_number);
        // The count is read again after each click, so the loop stops once it shows n: with four
        // picked and n of 5, one more click ends it.
        for (int i = 0; picked(count) < n; i++) {
            grid.scrollToPosition(i);
            // Lays the grid out after scrolling so the row at i has a view holder.
            PhotoJobs.layOut(grid);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            View check = holder.itemView.findViewById(R.id.iv_del);
            // Rows without a visible mark, and rows already picked, are passed over.
            if (check != null && check.getVisibility() == View.VISIBLE && !check.isSelected()) check.performClick();
        }
    }

    private static int picked(TextView count) {
        String text = count.getText().toString();
        // Text that is not all digits, such as an empty count, counts as 0.
        return text.matches("\\d+") ? Integer.parseInt(text) : 0;
    }

    /** Opens the album that shows this name on the page; its photos show. */
    private static PhotoAlbumActivity open(AlbumFragment page, String name) {
        pause();
        MineKit.tapShown(page.getView(), name);
        PhotoAlbumActivity album = (PhotoAlbumActivity) AppHarness.follow(1000);
        // The title proves the right album opened.
        assertEquals(name, ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        // Child 1, the first photo under its date row, must be laid out with a height.
        assertTrue(((RecyclerView) album.findViewById(R.id.recycler_view)).getChildAt(1).getHeight() > 0);
        return album;
    }

    /** A long press on the album's newest photo and a tap that ticks it. */
    private static void tick(PhotoAlbumActivity album) {
        View photo = ((RecyclerView) album.findViewById(R.id.recycler_view)).getChildAt(1); // under its date
        // The long press starts selection, and the click after a pause ticks the photo.
        photo.performLongClick();
        pause();
        photo.performClick();
    }

    /** Ticks a photo of the album, then taps 更多 and the row that shows this word. */
    private static void more(PhotoAlbumActivity album, String word) {
        tick(album);
        View screen = album.getWindow().getDecorView();
        MineKit.tapShown(screen, "更多");
        // All three rows must be shown before the chosen one is tapped.
        for (String row : List.of("移动", "复制", "删除")) MineKit.shown(screen, row);
        MineKit.tapShown(screen, word);
    }

    /** Names the new photo album on the naming screen the app opened, then taps its button. */
    private static void name(String name, String button) {
        // Waits up to 1000 ms for the naming screen the last tap started.
        CreatePhotoActivity naming = (CreatePhotoActivity) AppHarness.follow(1000);
        EditText field = naming.findViewById(R.id.ui_album_titleEdit);
        // The field must be laid out, not just present.
        assertTrue(field.getHeight() > 0);
        field.setText(name);
        MineKit.tapShown(naming.getWindow().getDecorView(), button);
    }

    private static int photosOf(String album) {
        // The first album with this exact title gives the count; with no such album the count is
        // 0.
        for (PhotoAlbumBean bean : SqliteUtils.queryPhotoAlbums()) if (bean.getTitle().equals(album)) return bean.getDatas().size();
        return 0;
    }
}
