package com.torreren.tubo.ui.fragment;

import static com.torreren.tubo.ui.PhotoJobs.latestToast;
import static com.torreren.tubo.ui.PhotoJobs.pause;
import static com.torreren.tubo.ui.PhotoJobs.show;
import static com.torreren.tubo.ui.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.activity.album.CreateCustomActivity;
import com.torreren.tubo.ui.activity.album.CreatePhotoActivity;
import com.torreren.tubo.ui.activity.album.GenerateCustomActivity;
import com.torreren.tubo.ui.activity.banner.BannerActivity;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.utils.JsonUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The album pages of tab 1 and the screens that make albums. */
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
    public void j3_9_photoAlbumsAreTheCollectionThePhonesFoldersAndACreateTile() {
        AlbumFragment page = show(new AlbumFragment());
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((PhotoAlbumBean) ((com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter<?>) list.getAdapter()).getDataList().get(i)).getTitle());
        }
        assertEquals(List.of(page.getString(R.string.collect_title), page.getString(R.string.selector_all_image),
                "Camera", "Screenshots", page.getString(R.string.create_album)), titles);
    }

    @Test
    public void j3_10_createAPhotoAlbumThenPickItsPhotos() throws Exception {
        twoMorePhotos();
        AlbumFragment page = show(new AlbumFragment());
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
        SignedIn.asVip();
        PictureAlbumFragment page = show(new PictureAlbumFragment());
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

    @Test
    public void j3_18_watchAnAlbumAsASlideshow() {
        SqliteUtils.createAlbumByCustom(TorrerenApp.getContext(), albumOfAllPhotos(), "Slides", 5, ""); // an album made in J3.14
        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tubo/BannerActivity")
                .withString("localPath", album.source).withString("name", album.name).withInt("count", album.number).navigation();
        BannerActivity slides = (BannerActivity) AppHarness.follow(1000);
        assertEquals("Slides(4)", ((TextView) slides.findViewById(R.id.tv_title)).getText().toString());
        Banner<?, ?> banner = slides.findViewById(R.id.banner);
        assertEquals(4, banner.getRealCount());
        RecyclerView strip = slides.findViewById(R.id.recycler_view);
        assertEquals(4, strip.getAdapter().getItemCount());
        View play = slides.findViewById(R.id.iv_play);
        play.performClick();
        assertTrue("paused", play.isSelected());
    }

    @Test
    public void j3_12_giveAnAlbumALabel() {
        SqliteUtils.createAlbumByCustom(TorrerenApp.getContext(), albumOfAllPhotos(), "Beach days", 5, "");
        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tubo/LabelActivity").withLong("parentId", album.parentId).navigation();
        Activity labels = AppHarness.follow(1000);
        ((EditText) labels.findViewById(R.id.et_label)).setText("Beach");
        labels.findViewById(R.id.iv_add).performClick();
        ((EditText) labels.findViewById(R.id.et_label)).setText("Beach");
        labels.findViewById(R.id.iv_add).performClick();
        assertEquals(labels.getString(R.string.album_label_exists), latestToast()); // each label once
        RecyclerView list = labels.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int last = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        assertTrue(labels.isFinishing());
        long labelId = SqliteUtils.queryAlbumLabels().get(last).getId();
        assertEquals(labelId, SqliteUtils.getAlbum(album.parentId).getLabelId());
    }

    private static void twoMorePhotos() throws Exception {
        MediaStoreHarness.addImage("Camera", "e.jpg", PhotoJobs.millis(2024, 7, 1));
        MediaStoreHarness.addImage("Camera", "f.jpg", PhotoJobs.millis(2024, 7, 2));
        PhotoJobs.syncMedia();
    }

    private static List<com.torreren.tubo.ui.bean.AlbumBean> albumOfAllPhotos() {
        List<com.torreren.tubo.ui.bean.AlbumBean> photos = new ArrayList<>();
        for (com.torreren.tubo.model.TiPhoto photo : SqliteUtils.getPhotoWithoutEigenvalueByExists()) {
            photos.add(new com.torreren.tubo.ui.bean.AlbumBean(photo.id, photo.name, photo.uuid, photo.path, photo.date, 2, 0, 15, false));
        }
        return photos;
    }

    /** Taps the check mark of the first n photos of the picker that are not yet picked. */
    private static void pickPhotos(CreateCustomActivity pick, int n) {
        RecyclerView grid = pick.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        TextView count = pick.findViewById(R.id.tv_number);
        for (int i = 0; picked(count) < n; i++) {
            grid.scrollToPosition(i);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        pause();
    }
}
