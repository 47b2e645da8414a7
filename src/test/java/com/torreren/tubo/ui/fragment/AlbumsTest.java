package com.torreren.tubo.ui.fragment;

import static com.torreren.tubo.ui.PhotoJobs.latestToast;
import static com.torreren.tubo.ui.PhotoJobs.pause;
import static com.torreren.tubo.ui.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.activity.album.CreateCustomActivity;
import com.torreren.tubo.ui.activity.album.CreatePhotoActivity;
import com.torreren.tubo.ui.activity.album.PhotoAlbumActivity;
import com.torreren.tubo.ui.activity.album.GenerateCustomActivity;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The album pages of tab 1 (photo albums, my albums) and the screens that make albums. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Before
    public void setUp() throws Exception {
        PhotoJobs.phoneWithPhotos("13800000032");
    }

    @After
    public void tearDown() {
        PhotoJobs.done();
    }

    @Test
    public void j3_9_photoAlbumsAreTheCollectionThePhonesFoldersAndACreateTileAndOneOpens() {
        AlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 1);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (Object album : ((MultiLayoutBindingAdapter<?>) list.getAdapter()).getDataList()) titles.add(((PhotoAlbumBean) album).getTitle());
        assertEquals(List.of(page.getString(R.string.collect_title), page.getString(R.string.selector_all_image),
                "Camera", "Screenshots", page.getString(R.string.create_album)), titles);

        PhotoJobs.tap(list, 2);
        PhotoAlbumActivity camera = (PhotoAlbumActivity) AppHarness.follow(1000);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = camera.findViewById(R.id.recycler_view);
        assertEquals(3, ((AlbumAdapter) grid.getAdapter()).getData().stream().filter(photo -> photo.getDateType() == 2).count());
    }

    @Test
    public void j3_10_createAPhotoAlbumThenPickItsPhotos() throws Exception {
        twoMorePhotos();
        AlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 1);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        tapItem(list, 4); // the create tile
        assertEquals(page.getString(R.string.need_vip), latestToast());

        SignedIn.asVip();
        pause();
        tapItem(list, 4);
        CreatePhotoActivity name = (CreatePhotoActivity) AppHarness.follow(1000);
        ((EditText) name.findViewById(R.id.ui_album_titleEdit)).setText("Family");
        name.findViewById(R.id.ui_album_nextBtn).performClick();
        CreateCustomActivity pick = (CreateCustomActivity) AppHarness.follow(1000);
        pickPhotos(pick, 5);
        pick.findViewById(R.id.tv_next).performClick();
        waitFor(pick::isFinishing);
        List<PhotoAlbumBean> albums = SqliteUtils.queryPhotoAlbums();
        assertEquals("Family", albums.get(0).getTitle());
        assertEquals(5, albums.get(0).getUuids().split(",").length);
    }

    @Test
    public void j3_14_pickPhotosForACustomAlbumAndNameIt() throws Exception {
        twoMorePhotos();
        PictureAlbumFragment page = PhotoJobs.page(PhotoJobs.openPhotoTab(), 2);
        SignedIn.asVip();
        page.getView().findViewById(R.id.iv_create).performClick();
        CreateCustomActivity pick = (CreateCustomActivity) AppHarness.follow(1000);
        pickPhotos(pick, 4);
        assertTrue("next waits for five picks", !pick.findViewById(R.id.tv_next).isEnabled());
        pickPhotos(pick, 5);
        pick.findViewById(R.id.tv_next).performClick();
        GenerateCustomActivity generate = (GenerateCustomActivity) AppHarness.follow(1000);
        ((EditText) generate.findViewById(R.id.et_album_name)).setText("Trip");
        generate.findViewById(R.id.tv_right).performClick();
        waitFor(generate::isFinishing);

        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        assertEquals("Trip", album.name);
        assertEquals(5, JsonUtils.parseConfig(album.source + "/config.json").getPhotos().size());
        RecyclerView albums = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> albums.getAdapter().getItemCount() == 1);
    }

    private static void twoMorePhotos() throws Exception {
        MediaStoreHarness.addImage("Camera", "e.jpg", PhotoJobs.millis(2024, 7, 1));
        MediaStoreHarness.addImage("Camera", "f.jpg", PhotoJobs.millis(2024, 7, 2));
        PhotoJobs.syncMedia();
    }

    /** Taps the check mark of the first n photos of the picker that are not yet picked. */
    private static void pickPhotos(CreateCustomActivity pick, int n) {
        RecyclerView grid = pick.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        TextView count = pick.findViewById(R.id.tv_number);
        for (int i = 0; picked(count) < n; i++) {
            grid.scrollToPosition(i);
            PhotoJobs.layOut(grid);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            View check = holder.itemView.findViewById(R.id.iv_del);
            if (check != null && check.getVisibility() == View.VISIBLE && !check.isSelected()) check.performClick();
        }
    }

    private static int picked(TextView count) {
        String text = count.getText().toString();
        return text.matches("\\d+") ? Integer.parseInt(text) : 0;
    }

    private static void tapItem(RecyclerView list, int position) {
        PhotoJobs.tap(list, position);
        pause();
    }
}
