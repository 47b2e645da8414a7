package com.torreren.tubo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.ui.activity.album.GenerateCustomActivity;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.JsonUtils;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.ShadowArouterClassUtils;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.adapter.AllPhotoAlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.listener.onPhotoSearchListener;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.Photo2Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Tab 1 of the main screen: the phone's photos as the app indexed them, grouped by date. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTabTest {

    /** The main screen's place for tab 1, until MainActivity hosts it. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.frame_content_photo);
            setContentView(frame);
        }
    }

    @Before
    public void setUp() throws Exception {
        ShadowArouterClassUtils.reset(); // its @Resetter is not run between tests: ARouter would keep the first test's app
        ARouter.init(RuntimeEnvironment.getApplication());
        SignedIn.as("13800000031");
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("Camera", "a.jpg", millis(2024, 5, 1));
        MediaStoreHarness.addImage("Camera", "b.jpg", millis(2024, 5, 1));
        MediaStoreHarness.addImage("Camera", "c.jpg", millis(2024, 6, 20));
        MediaStoreHarness.addImage("Camera", "d.jpg", millis(2023, 12, 31));
        syncMedia();
    }

    @After
    public void tearDown() {
        if (host != null) host.pause().stop().destroy(); // its pages observe the app-wide LiveDataBus
        MediaStoreHarness.clear();
    }

    @Test
    public void j3_1_browseByDayMonthYearAndNotBackedUp() throws Exception {
        PhotoFragment tab = showPhotoTab();
        TotalPhotoFragment total = total(tab);
        assertEquals(List.of("2024-06-20", "2024-05-01", "2023-12-31"), headers(total));
        assertEquals(4, photos(total).size());

        // grouping by month/year is a VIP function for the unpaid user
        click(total, R.id.ll_date);
        assertEquals(tab.getString(R.string.need_vip), ShadowToast.getTextOfLatestToast());

        SignedIn.asVip();
        click(total, R.id.ll_date);
        assertEquals(List.of("2024-06", "2024-05", "2023-12"), headers(total));
        click(total, R.id.ll_date);
        assertEquals(List.of("2024", "2023"), headers(total));

        // without a disk nothing counts as backed up: the not-backed-up list holds every photo
        click(total, R.id.tv_not_backup);
        assertEquals(4, photos(total).size());
    }

    @Test
    public void everySelectionActionStopsAtTheVipGateForTheUnpaidUser() {
        PhotoFragment tab = showPhotoTab();
        select(tab, 2);
        for (Runnable action : new Runnable[]{tab::backup, tab::send, tab::createAlbum, tab::share, tab::collect, tab::delete}) {
            ShadowToast.reset();
            action.run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab.getString(R.string.need_vip), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(SqliteUtils.getCollectPhoto().isEmpty());
    }

    @Test
    public void anAlbumNeedsFivePhotos() {
        SignedIn.asVip();
        PhotoFragment tab = showPhotoTab();
        select(tab, 4);
        tab.createAlbum();
        assertEquals(tab.getString(R.string.latest_five_picture_to_create_album), latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j3_2_backUpAllWaitsForTheAlbumDisk() {
        SignedIn.asVip();
        PhotoFragment tab = showPhotoTab();
        TotalPhotoFragment total = total(tab);
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE").postValue(true); // the service's word that the sync is done
        TextView count = total.getView().findViewById(R.id.backup_count);
        waitFor(() -> count.getText().toString().contains("4"));
        assertEquals("您有4张照片未备份", count.getText().toString());
        total.getView().findViewById(R.id.prop_back).performClick();
        assertEquals("请连接相册存储盘", latestToast());
    }

    @Test
    public void j3_3_backUpSelectedWaitsForTheAlbumDisk() {
        SignedIn.asVip();
        PhotoFragment tab = showPhotoTab();
        select(tab, 2);
        tab.backup();
        assertEquals("请连接相册存储盘", latestToast());
    }

    @Test
    public void j3_4_sendSelectedOpensTheDevicePicker() {
        SignedIn.asVip();
        PhotoFragment tab = showPhotoTab();
        List<AlbumBean> chosen = select(tab, 3);
        tab.send();
        Intent next = nextStarted();
        assertEquals(UdpLookDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("have_data_list", next.getStringExtra("trans_type"));
        TransferBean bean = next.getParcelableExtra("transfer_bean");
        Set<String> sent = new HashSet<>();
        for (AlbumBean item : bean.getUpLoadList()) sent.add(item.getFilePath());
        assertEquals(Set.of(chosen.get(0).getFilePath(), chosen.get(1).getFilePath(), chosen.get(2).getFilePath()), sent);
    }

    @Test
    public void j3_5_makeAnAlbumOfFiveToAHundredPhotos() throws Exception {
        SignedIn.asVip();
        MediaStoreHarness.addImage("Camera", "e.jpg", millis(2024, 7, 1));
        syncMedia();
        PhotoFragment tab = showPhotoTab();
        select(tab, 5);
        tab.createAlbum();
        Activity generate = AppHarness.follow(2000);
        assertEquals(GenerateCustomActivity.class, generate.getClass());
        ((EditText) generate.findViewById(R.id.et_album_name)).setText("Summer");
        generate.findViewById(R.id.tv_right).performClick();
        waitFor(generate::isFinishing);
        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        assertEquals("Summer", album.name);
        assertEquals(5, JsonUtils.parseConfig(album.source + "/config.json").getPhotos().size());
    }

    @Test
    public void j3_6_shareSelectedOpensTheShareSheet() {
        SignedIn.asVip();
        PhotoFragment tab = showPhotoTab();
        select(tab, 2);
        tab.share();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void j3_7_collectSelectedPhotos() {
        SignedIn.asVip();
        PhotoFragment tab = showPhotoTab();
        List<AlbumBean> chosen = select(tab, 2);
        tab.collect();
        waitFor(() -> tab.getString(R.string.collect_success_title).equals(latestToast()));
        List<String> collected = new ArrayList<>();
        for (TiPhoto photo : SqliteUtils.getCollectPhoto()) collected.add(photo.getUuid());
        assertEquals(Set.of(chosen.get(0).getUuid(), chosen.get(1).getUuid()), Set.copyOf(collected));
    }

    @Test
    public void j3_8_deleteSelectedPhotosAfterConfirming() {
        SignedIn.asVip();
        PhotoFragment tab = showPhotoTab();
        TotalPhotoFragment total = total(tab);
        long deletedBefore = SqliteUtils.getDeleteCount(tab.getContext());
        select(tab, 2);
        tab.delete();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> tab.getString(R.string.delete_sucess).equals(latestToast()));
        waitFor(() -> photos(total).size() == 2);
        assertEquals(deletedBefore + 2, SqliteUtils.getDeleteCount(tab.getContext()));
    }

    /** Checks the first n photos of the grid, as a long press and taps on their check marks do. */
    static List<AlbumBean> select(PhotoFragment tab, int n) {
        List<AlbumBean> chosen = photos(total(tab)).subList(0, n);
        for (AlbumBean bean : photos(total(tab))) bean.isCheck = chosen.contains(bean);
        return chosen;
    }

    static TotalPhotoFragment total(PhotoFragment tab) {
        return (TotalPhotoFragment) tab.getChildFragmentManager().getFragments().get(0);
    }

    static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app asked for (an Intent or an ARouter route), without starting it. */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static ActivityController<Host> host;

    static PhotoFragment showPhotoTab() {
        host = Robolectric.buildActivity(Host.class).setup();
        PhotoFragment tab = new PhotoFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.frame_content_photo, tab).commitNow();
        waitFor(() -> !photos(total(tab)).isEmpty());
        return tab;
    }

    static void click(TotalPhotoFragment total, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap within the double-tap time is dropped
        total.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> !photos(total).isEmpty());
    }

    static List<String> headers(TotalPhotoFragment total) {
        List<String> out = new ArrayList<>();
        for (AlbumBean bean : adapter(total).getData()) if (bean.getDateType() == 1) out.add(bean.getDate());
        return out;
    }

    static List<AlbumBean> photos(TotalPhotoFragment total) {
        List<AlbumBean> out = new ArrayList<>();
        AllPhotoAlbumAdapter adapter = adapter(total);
        if (adapter != null) for (AlbumBean bean : adapter.getData()) if (bean.getDateType() == 2) out.add(bean);
        return out;
    }

    static AllPhotoAlbumAdapter adapter(TotalPhotoFragment total) {
        if (total.myPhotoNewFragment == null || total.myPhotoNewFragment.getView() == null) return null;
        RecyclerView list = total.myPhotoNewFragment.getView().findViewById(R.id.recycler_view);
        return (AllPhotoAlbumAdapter) list.getAdapter();
    }

    /** The app's media sync into its index (what TorrerenService.getPhotoSync runs when the service starts). */
    static void syncMedia() {
        Global.isSysPhotoSuccess = false;
        Photo2Utils.getSystemPhotoList(TorrerenApp.getContext(), new onPhotoSearchListener() {
            @Override
            public void onPhotoSearchStart() {
            }

            @Override
            public void onPhotoSearch(int presentTask, int totalTask) {
            }

            @Override
            public void onPhotoSearchSuccess() {
                Global.isSysPhotoSuccess = true;
            }

            @Override
            public void onVideoSearchStart() {
            }

            @Override
            public void onVideoSearch(int presentTask, int totalTask) {
            }

            @Override
            public void onVideoSearchSuccess() {
            }
        });
        waitFor(() -> Global.isSysPhotoSuccess);
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
    }

    static long millis(int y, int m, int d) {
        return LocalDateTime.of(y, m, d, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
