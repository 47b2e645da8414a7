/*
 * Drives the album, push, share, send-to-PC and cloud backup screens, opening each through ARouter
 * and clicking through it. It then checks what the play device, the PC peer, the backend or the
 * local push records received. setUp gives each test a phone with four photos and one album made
 * of the first two. tearDown stops whichever device or PC a test started. The helpers lay grids
 * out at a fixed size so view holders exist, and they read check marks and ticks from the item
 * views.
 */
package com.torreren.tubo.mqtt;

import static com.torreren.tubo.mqtt.PlayDeviceSupport.dialog;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.newPhone;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.route;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.signedInWithDevice;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.tap;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.toast;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.torreren.stub.play.LanHttpPeer;
import com.torreren.stub.play.PlayDevice;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.fragment.FragmentPushCloud;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ShareUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Local albums to devices and the cloud, sharing, and sending to a PC. */
@RunWith(RobolectricTestRunner.class)
public class AlbumShareJobsTest {
    /**
     * A number from newPhone per test instance; the device name is built from it, e.g. "A_"
     * followed by the number.
     */
    private final String phone = newPhone();
    private final String name = "A_" + phone;
    /**
     * Set only by tests that start a device or a PC; null tells tearDown there is nothing to stop.
     */
    private PlayDevice device;
    private LanHttpPeer pc;

    /** A user whose phone holds four photos, two of them made into the album 旅行 earlier. */
    @Before
    public void setUp() throws Exception {
        PlayDeviceSupport.hosts();
        PhotoJobs.phoneWithPhotos(phone);
        // The first two of the phone's photos become the album 旅行, the one the tests push, share
        // and back up.
        SqliteUtils.createAlbum(RuntimeEnvironment.getApplication(), SqliteUtils.getPhotos(0).subList(0, 2), "旅行", 3);
    }

    @After
    public void tearDown() {
        // Stopping here runs even when an assertion failed, so no device or PC is left running
        // into the next test.
        if (device != null) device.stop();
        if (pc != null) pc.stop();
        PhotoJobs.done();
    }

    private static RecyclerView grid(Activity page) {
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Waits up to five seconds for an adapter with at least one item before laying out.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 5000));
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind view holders;
        // without it findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** The local albums page, with the first album long-pressed (edit mode) and checked. */
    private static Activity albumChecked() {
        Activity page = route(ARouter.getInstance().build("/tubo/AlbumAllActivity"));
        View album = grid(page).findViewHolderForAdapterPosition(0).itemView;
        // The long press enters edit mode, and the following click checks the album.
        album.performLongClick();
        album.performClick();
        // The mark shown while checked is kept to compare against after the next clicks.
        Drawable.ConstantState picked = mark(album);
        album.performClick();
        assertNotEquals(picked, mark(album)); // unchecked, the album's mark looks otherwise
        // A third click checks it again, so the page comes back with the first album checked.
        album.performClick();
        assertEquals(picked, mark(album)); // and turns back checked again
        return page;
    }

    /** What the album's check mark shows in its state now: of a selector, the item that state picks. */
    private static Drawable.ConstantState mark(View album) {
        // For a selector, getCurrent gives the drawable its present state picks; comparing
        // constant states tells which item shows without knowing resource ids.
        return ((ImageView) album.findViewById(R.id.iv_check)).getDrawable().getCurrent().getConstantState();
    }

    private static Intent shared(Activity page) {
        // getNextStartedActivity removes the intent from the queue, so each started chooser can be
        // read only once.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void j8_4_pushAnAlbumFromTheLocalAlbums() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        // Pushes the checked album: the button opens the device dialog, the device entry is
        // tapped, then confirmed.
        albumChecked().findViewById(R.id.tv_push).performClick();
        View sheet = dialog().getWindow().getDecorView();
        tap(sheet, "客厅相框");
        sheet.findViewById(R.id.tv_sure).performClick();

        // Waits up to ten seconds for the device's addLocalFromLocal message.
        assertTrue(waitFor(() -> device.last("addLocalFromLocal") != null, 10000));
        JSONArray sent = JSON.parseArray(device.last("addLocalFromLocal"));
        assertEquals("旅行", sent.getJSONObject(0).getString("name"));
        // The count of 2 is the two photos that setUp put in the album.
        assertEquals(2, sent.getJSONObject(0).getIntValue("count"));
        // Over the LAN the album arrives as a single zip file.
        assertTrue(device.lan.received.get(0).endsWith(".zip"));
        // Exactly one push record is kept under the device name.
        assertEquals(1, SqliteUtils.queryAllRecords(name).size());
    }

    @Test
    public void j8_4_anAlbumPushedToAnOfflineDeviceIsRecordedOnce() throws Exception {
        device = signedInWithDevice(phone, name, true, false);
        albumChecked().findViewById(R.id.tv_push).performClick();
        View sheet = dialog().getWindow().getDecorView();
        tap(sheet, "F1-Frame");
        sheet.findViewById(R.id.tv_sure).performClick();

        // the server task is made and the device told of it (the push is recorded before)
        assertTrue(waitFor(() -> device.last("addLocals") != null, 10000));
        // A condition that never holds just lets 500 ms pass, so a record written late would still
        // be counted.
        waitFor(() -> false, 500);
        assertEquals("one push, one record", 1, SqliteUtils.queryAllRecords(name).size());
    }

    @Test
    public void anAlbumWhoseTaskTheServerRefusesIsNotRecordedAsPushed() throws Exception {
        device = signedInWithDevice(phone, name, true, false);
        // The backend refuses task creation for this phone, so the push must end with the failure
        // toast and leave no record.
        AppHarness.backend().refuseTasks(phone);
        albumChecked().findViewById(R.id.tv_push).performClick();
        View sheet = dialog().getWindow().getDecorView();
        tap(sheet, "F1-Frame");
        sheet.findViewById(R.id.tv_sure).performClick();

        assertTrue(waitFor(() -> "离线推送任务创建失败！".equals(toast()), 10000));
        assertEquals(0, SqliteUtils.queryAllRecords(name).size());
    }

    @Test
    public void j8_7_theDevicesPushPageSendsChosenAlbumsThroughTheCloud() throws Exception {
        device = signedInWithDevice(phone, name, false, true);
        // The push list page takes the device name and its online flag as extras.
        Activity page = route(ARouter.getInstance().build("/tubo/PushListActivity")
                .withString("deviceName", name).withBoolean("isOnline", true));
        // Ticks the first album, 旅行, before pushing.
        grid(page).findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.tv_push).performClick();

        assertTrue(waitFor(() -> device.last("addLocals") != null, 10000));
        JSONArray sent = JSON.parseArray(device.last("addLocals"));
        assertEquals("旅行", sent.getJSONObject(0).getString("name"));
        // A source on the server's files path and nothing received over the LAN show the push went
        // through the cloud.
        assertTrue(sent.getJSONObject(0).getString("source").startsWith(Api.DOMAIN_URL + "files/"));
        assertTrue(device.lan.received.isEmpty());
        assertEquals("推送成功", toast());

        // tv_right opens the push records page, which must list the zip that was sent.
        page.findViewById(R.id.tv_right).performClick();
        Activity records = PlayDeviceSupport.follow();
        assertTrue(PlayDeviceSupport.find(records.getWindow().getDecorView(), ".zip") != null);
    }

    @Test
    public void j8_7_atMostTenAlbumsAreTickedAndATickedOneStillUnticks() throws Exception {
        // Ten more albums, 相册2 to 相册11, give eleven with 旅行.
        for (int i = 2; i <= 11; i++) {
            SqliteUtils.createAlbum(RuntimeEnvironment.getApplication(), SqliteUtils.getPhotos(0).subList(0, 2), "相册" + i, 3);
        }
        device = signedInWithDevice(phone, name, false, true);
        Activity page = route(ARouter.getInstance().build("/tubo/PushListActivity")
                .withString("deviceName", name).withBoolean("isOnline", true));
        RecyclerView grid = grid(page);
        assertEquals(11, grid.getAdapter().getItemCount());
        // Clicks all eleven in turn; the eleventh must be refused.
        for (int i = 0; i < 11; i++) grid.findViewHolderForAdapterPosition(i).itemView.performClick();

        // Position 10 is the eleventh album.
        assertFalse("the 11th album stays unticked", ticked(grid, 10));
        assertEquals("最多选择10个相册", toast());
        assertTrue(ticked(grid, 0));
        // At the limit, a ticked album still unticks when clicked.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse("a ticked album unticks", ticked(grid, 0));
    }

    @Test
    public void j8_7_afterACloudPushANewChoiceMayHoldTenAgain() throws Exception {
        device = signedInWithDevice(phone, name, false, true);
        // Eleven cloud albums are uploaded before the page loads them.
        for (int i = 1; i <= 11; i++) cloudAlbum("cloud" + i);
        FragmentActivity page = route(ARouter.getInstance().build("/tubo/PushListActivity")
                .withString("deviceName", name).withBoolean("isOnline", true));
        FragmentPushCloud cloud = new FragmentPushCloud();
        // The cloud fragment is added by hand onto the page's content view; commitNow makes its
        // view exist at once.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cloud).commitNow();
        RecyclerView grid = cloud.getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 11, 5000));
        // Called only to pause and lay the grid out before clicking; its answer is not used.
        ticked(grid, 0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        cloud.getView().findViewById(R.id.tv_push).performClick();
        // Waits for the cloud push's success toast before choosing again.
        assertTrue(waitFor(() -> "推送成功啦，快去看看效果吧~".equals(toast()), 10000));

        // Ticks positions 1 to 10, ten albums; with position 0 still counted the tenth would be
        // refused, so the choice must start over after the push.
        for (int i = 1; i <= 10; i++) {
            ticked(grid, i);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertTrue("the tenth of ten albums is ticked", ticked(grid, 10));
    }

    /** An album backed up to the cloud earlier (an empty one), uploaded as the album screens upload it. */
    private static void cloudAlbum(String album) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing a ZipOutputStream with no entries still writes a valid, empty zip archive.
        new ZipOutputStream(zip).close();
        // The form carries the name, md5, tags and file parts of an album upload.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", album).addFormDataPart("md5", album).addFormDataPart("tags", "")
                .addFormDataPart("file", album + ".zip", RequestBody.create(MediaType.parse("application/zip"), zip.toByteArray())).build();
        // Authorized with the signed-in user's JWT; the response is closed to free the connection.
        new OkHttpClient().newCall(new Request.Builder().url(Api.UPLOAD_ALBUM)
                .header("Authorization", "Bearer " + Global.netUserData.getJwt()).post(body).build()).execute().close();
    }

    private static boolean ticked(RecyclerView grid, int position) {
        // Pauses, then lays the grid out again, so the item views show the latest selected state.
        PlayDeviceSupport.pause();
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // An album counts as ticked when its check view is selected.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_check).isSelected();
    }

    @Test
    public void j8_6_sendAllPhotosToThePc() throws Exception {
        pc = PlayDeviceSupport.pc();
        Activity page = route(ARouter.getInstance().build("/tubo/SendPhotosActivity").withString("source", ""));
        // Waits until the choose button has a listener; the extra 500 ms lets the page settle
        // before clicking.
        assertTrue(waitFor(() -> page.findViewById(R.id.tv_choose).hasOnClickListeners(), 5000));
        waitFor(() -> false, 500);
        // Chooses all photos, then sends them.
        page.findViewById(R.id.tv_choose).performClick();
        page.findViewById(R.id.tv_next).performClick();

        // All four of the phone's photos must arrive at the PC, by name.
        assertTrue(waitFor(() -> pc.received.size() == 4, 10000));
        assertTrue(pc.received.containsAll(Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.jpg")));
    }

    @Test
    public void sendingToAPcOffTheNetworkEndsWithATip() throws Exception {
        // The PC peer is stopped at once, so the page must give up, finish itself and show the
        // tip.
        PlayDeviceSupport.pc().stop();
        Activity page = route(ARouter.getInstance().build("/tubo/SendPhotosActivity").withString("source", ""));

        assertTrue(waitFor(page::isFinishing, 5000));
        assertEquals("手机与电脑不在同一局域网", toast());
    }

    @Test
    public void j8_10_choosingAnAlbumForAMessageUploadsItAndReturnsItsLink() {
        Activity page = route(ARouter.getInstance().build("/tubo/AlbumChoseActivity"));
        grid(page).findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(waitFor(page::isFinishing, 10000));
        // The page answers with result code 9, URLs on the server's files path and the album as
        // JSON.
        assertEquals(9, shadowOf(page).getResultCode());
        Intent back = shadowOf(page).getResultIntent();
        assertTrue(back.getStringExtra("source").startsWith(Api.DOMAIN_URL + "files/"));
        assertTrue(back.getStringExtra("poster").startsWith(Api.DOMAIN_URL + "files/"));
        assertEquals("旅行", JSON.parseObject(back.getStringExtra("iconName")).getString("name"));

        // the second time the server has it: its detail is returned, nothing is uploaded again
        Activity again = route(ARouter.getInstance().build("/tubo/AlbumChoseActivity"));
        // Choosing the same album a second time must return the same source URL.
        grid(again).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(again::isFinishing, 10000));
        assertEquals(back.getStringExtra("source"), shadowOf(again).getResultIntent().getStringExtra("source"));
    }

    @Test
    public void j8_11_sharePhotosToADeviceContactOrTheSystemSheet() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        // The first photo on the phone.
        File photo = new File(SqliteUtils.getPhotos(0).get(0).getPath());
        Activity page = route(ARouter.getInstance().build("/tubo/FindShareActivity")
                .withString("path", photo.getAbsolutePath()).withString("name", photo.getName()));

        // Each of the three share entries starts from the same share button and opens the sheet
        // again.
        page.findViewById(R.id.tv_share).performClick();
        // The system entry must start a chooser around an ACTION_SEND of images.
        tap(dialog().getWindow().getDecorView(), "更多");
        Intent send = shared(page);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        page.findViewById(R.id.tv_share).performClick();
        tap(dialog().getWindow().getDecorView(), "微信");
        // This entry's app is not installed here, so only a toast shows.
        assertEquals("未安装微信", toast());

        page.findViewById(R.id.tv_share).performClick();
        tap(dialog().getWindow().getDecorView(), "亲影好友");
        // The contact entry opens the device contacts page; choosing the device and sending must
        // reach it through the cloud.
        Activity contacts = PlayDeviceSupport.follow();
        tap(contacts.getWindow().getDecorView(), "客厅相框");
        contacts.findViewById(R.id.tv_send).performClick();
        assertTrue(waitFor(() -> device.last("addImage") != null, 10000));
        assertTrue(JSON.parseObject(device.last("addImage")).getString("source").startsWith(Api.DOMAIN_URL + "files/"));
    }

    @Test
    public void severalPhotosAreSharedAsOneLink() throws Exception {
        // The first two photos on the phone.
        File a = new File(SqliteUtils.getPhotos(0).get(0).getPath()), b = new File(SqliteUtils.getPhotos(0).get(1).getPath());
        Activity page = route(ARouter.getInstance().build("/tubo/FindShareActivity")
                .withString("path", a.getAbsolutePath()).withString("name", a.getName()));
        // as the album and search screens do for a selection of several
        ShareUtils.getPhotosShareUrl(page, 2, Arrays.asList(a, b), page);

        // peek leaves the intent queued, so shared can still take it.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        String link = shared(page).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link.startsWith(Api.DOMAIN_URL + "share/"));
        // Fetching the link returns both files in one share.
        assertEquals(2, JSON.parseObject(get(link)).getJSONObject("data").getJSONArray("files").size());
    }

    @Test
    public void j8_12_shareAnAlbumAsALink() throws Exception {
        // Shares the checked album through the system entry.
        albumChecked().findViewById(R.id.tv_share).performClick();
        tap(dialog().getWindow().getDecorView(), "更多");

        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        String link = shared(null).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link.startsWith(Api.DOMAIN_URL + "share/"));
        // The album row reads status 0 and has a zip file on disk after sharing.
        IconName album = SqliteUtils.queryAlbums().get(0);
        assertEquals(0, SqliteUtils.queryAlbumById(album.parentId).get(0).getStatus());
        assertTrue(new File(album.zipPath).isFile());
    }

    @Test
    public void j8_13_backUpAnAlbumToTheCloud() throws Exception {
        albumChecked().findViewById(R.id.tv_back_up).performClick();

        assertTrue(waitFor(() -> "备份完成".equals(toast()), 10000));
        // The backup id may be written after the toast, so this waits up to two seconds before
        // asserting it.
        waitFor(() -> SqliteUtils.queryAlbums().get(0).backId > 0, 2000);
        IconName album = SqliteUtils.queryAlbums().get(0);
        assertTrue(album.backId > 0);
        // the server lists it back
        String list = post(Api.GET_ALBUM_LIST, "{\"limit\":20,\"page\":1}");
        // The server lists the album back under the stored backup id.
        assertEquals("旅行", JSON.parseObject(list).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("name"));
        assertEquals(album.backId, JSON.parseObject(list).getJSONObject("data").getJSONArray("list").getJSONObject(0).getIntValue("id"));
    }

    private static String get(String url) throws Exception {
        // An unauthenticated GET, as anyone opening a share link would make.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).GET().build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String post(String url, String json) throws Exception {
        // Posts with the signed-in user's JWT.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .header("Authorization", "Bearer " + Global.netUserData.getJwt())
                .POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
