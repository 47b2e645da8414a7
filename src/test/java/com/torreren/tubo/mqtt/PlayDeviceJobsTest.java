/*
 * Pushes photos, several photos and videos to a play device over the LAN, through the cloud or as
 * server tasks. It checks what the device received, the toasts shown and the local push records.
 * Most tests sign in with a device through PlayDeviceSupport, open the share page for a temporary
 * photo, tap push and choose a device in the dialog. Other tests cover the photo tab's Camera
 * album, the device's item list, device switching, the phone's connection name and the device's
 * online state. tearDown stops any device a test left running.
 */
package com.torreren.tubo.mqtt;

import static com.torreren.tubo.mqtt.PlayDeviceSupport.device;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.dialog;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.find;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.follow;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.newPhone;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.pause;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.route;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.signedInWithDevice;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.tap;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.toast;
import static com.torreren.tubo.mqtt.PlayDeviceSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torreren.stub.play.PlayDevice;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.activity.album.PhotoAlbumActivity;
import com.torreren.tubo.ui.activity.scan.CustomCaptureActivity;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.AlbumFragment;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.utils.PicturePushMulUtils;
import com.torreren.tubo.utils.VideoPushSingleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Push to play devices and keeping in touch with them. */
@RunWith(RobolectricTestRunner.class)
public class PlayDeviceJobsTest {
    /**
     * A number from newPhone per test instance; the device name is built from it.
     */
    private final String phone = newPhone();
    private final String name = "A_" + phone;
    private PlayDevice device;

    @After
    public void tearDown() {
        if (device != null) device.stop();
        PhotoJobs.done();
    }

    /** A photo on the phone, shown on the share page a saved picture opens. */
    private Activity sharePage(File photo) {
        // The share page takes the photo's path and file name as extras.
        return route(ARouter.getInstance().build("/tubo/FindShareActivity")
                .withString("path", photo.getAbsolutePath()).withString("name", photo.getName()));
    }

    private static File photo(String name) throws Exception {
        // A new temporary folder per photo, so two photos of the same name don't clash.
        File file = new File(Files.createTempDirectory("photos").toFile(), name);
        // A real 40 by 30 JPEG, so any decoding of the photo works.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Chooses the entry in the device dialog that is showing and confirms it. */
    private static void choose(String entry) {
        // Reads the dialog that is showing now, taps the entry and presses its confirm button.
        View sheet = dialog().getWindow().getDecorView();
        tap(sheet, entry);
        sheet.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void j8_1_pushOnePhotoToADeviceOnTheSameLan() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        Activity page = sharePage(photo("sun.jpg"));
        page.findViewById(R.id.tv_push).performClick();
        // Confirming before any device is chosen only toasts; the dialog stays up for choose.
        MineKit.tapShown(dialog().getWindow().getDecorView(), "确定");
        assertEquals("请先选择设备", toast());
        choose("客厅相框");

        assertTrue(waitFor(() -> device.last("addImageLocal") != null, 10000));
        JSONObject sent = JSON.parseObject(device.last("addImageLocal"));
        // The source is the device's LAN URL for the file, so the photo went over the LAN.
        assertEquals(device.lan.url("sun.jpg"), sent.getString("source"));
        assertEquals(phone, sent.getString("phone"));
        // Exactly one file reached the device.
        assertEquals(Arrays.asList("sun.jpg"), device.lan.received);
        assertEquals("图片推送成功", toast());
        // The push is recorded under the device with the photo's file name.
        assertEquals("sun.jpg", SqliteUtils.queryAllRecords(name).get(0).getAlbumName());
    }

    @Test
    public void aDeviceOnAnotherNetworkGetsThePhotoThroughTheCloud() throws Exception {
        device = signedInWithDevice(phone, name, false, true);
        sharePage(photo("moon.jpg")).findViewById(R.id.tv_push).performClick();
        choose("客厅相框");

        assertTrue(waitFor(() -> device.last("addImage") != null, 10000));
        assertTrue(JSON.parseObject(device.last("addImage")).getString("source").startsWith(Api.DOMAIN_URL + "files/"));
        // The photo went through the cloud, and nothing arrived over the LAN.
        assertTrue(device.lan.received.isEmpty());
    }

    @Test
    public void anOfflineDeviceGetsAServerTask() throws Exception {
        device = signedInWithDevice(phone, name, true, false);
        sharePage(photo("star.jpg")).findViewById(R.id.tv_push).performClick();
        choose("F1-Frame");

        // The offline push shows its toast and leaves one record.
        assertTrue(waitFor(() -> "图片离线推送成功".equals(toast()), 10000));
        assertEquals(1, SqliteUtils.queryAllRecords(name).size());
    }

    @Test
    public void aPhotoWhoseTaskTheServerRefusesIsNotRecordedAsPushed() throws Exception {
        device = signedInWithDevice(phone, name, true, false);
        // The backend refuses tasks for this phone, so the push must fail with a toast and leave
        // no record.
        AppHarness.backend().refuseTasks(phone);
        sharePage(photo("star.jpg")).findViewById(R.id.tv_push).performClick();
        choose("F1-Frame");

        assertTrue(waitFor(() -> "图片离线推送失败".equals(toast()), 10000));
        assertEquals(0, SqliteUtils.queryAllRecords(name).size());
    }

    @Test
    public void severalPhotosWhoseTaskTheServerRefusesEndThePushUnrecorded() throws Exception {
        device = signedInWithDevice(phone, name, true, false);
        AppHarness.backend().refuseTasks(phone);
        List<AlbumBean> chosen = new ArrayList<>();
        // Two photos made into beans as the screens build them.
        for (File photo : Arrays.asList(photo("sea.jpg"), photo("hill.jpg"))) {
            AlbumBean bean = new AlbumBean();
            bean.setFilePath(photo.getAbsolutePath());
            bean.setFileName(photo.getName());
            chosen.add(bean);
        }
        // as the album, search and people screens push several chosen photos
        new PicturePushMulUtils().pushDialog(sharePage(photo("sun.jpg")), new ArrayList<>(), chosen);
        choose("F1-Frame");
        // The dialog showing after choosing is the progress dialog, and it must close when the
        // push fails.
        Dialog progress = dialog();

        assertTrue(waitFor(() -> "图片推送失败".equals(toast()), 10000));
        assertFalse(progress.isShowing());
        assertEquals(0, SqliteUtils.queryAllRecords(name).size());
    }

    /** Tab 1, page 1 (photo albums): the phone's Camera folder, with two of its photos chosen. */
    private static PhotoAlbumActivity cameraWithTwoPhotosChosen() {
        // Page 1 of the photo tab lists the albums.
        AlbumFragment albums = PhotoJobs.page(PhotoJobs.openPhotoTab(), 1);
        RecyclerView list = albums.getView().findViewById(R.id.recycler_view);
        // Waits until position 2, the Camera folder, is in the list.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2, 10000));
        PhotoJobs.tap(list, 2);
        PhotoAlbumActivity camera = (PhotoAlbumActivity) follow();
        RecyclerView grid = camera.findViewById(R.id.recycler_view);
        PhotoJobs.layOut(grid);
        // The grid mixes headers and photos; items of date type 2 are the photos, and their
        // positions are kept.
        List<AlbumBean> items = ((AlbumAdapter) grid.getAdapter()).getData();
        List<Integer> photos = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) if (items.get(i).getDateType() == 2) photos.add(i);
        // a long press starts choosing; tap two photos
        grid.findViewHolderForAdapterPosition(photos.get(0)).itemView.performLongClick();
        for (int i : photos.subList(0, 2)) {
            // Pauses before each tap so the long press and the previous tap have taken effect.
            pause();
            PhotoJobs.tap(grid, i);
        }
        return camera;
    }

    @Test
    public void j8_2_pushSeveralPhotosAsOneZip() throws Exception {
        PhotoJobs.phoneWithPhotos(phone);
        device = signedInWithDevice(phone, name, true, true);
        PhotoAlbumActivity camera = cameraWithTwoPhotosChosen();
        tap(camera.getWindow().getDecorView(), "推送");
        // Without a membership the push is refused with the need_vip text; asVip then grants one.
        assertEquals(camera.getString(R.string.need_vip), toast());
        SignedIn.asVip();
        // Lets the app settle after the membership is stored before tapping again.
        pause();
        tap(camera.getWindow().getDecorView(), "推送");
        choose("客厅相框");

        // The two photos arrive over the LAN as one zip.
        assertTrue(waitFor(() -> device.last("addImageZipLocal") != null, 10000));
        assertEquals(1, device.lan.received.size());
        assertTrue(device.lan.received.get(0).endsWith(".zip"));
    }

    @Test
    public void theAlbumListOfACopyOutlivesTurningThePhone() throws Exception {
        PhotoJobs.phoneWithPhotos(phone);
        PhotoAlbumActivity camera = cameraWithTwoPhotosChosen();
        SignedIn.asVip();
        pause();
        tap(camera.getWindow().getDecorView(), "复制");
        // Copying opens a dialog listing albums.
        assertTrue(dialog().isShowing());

        camera.recreate(); // the screen is made anew, and with it the album list it showed
        // The dialog must still show after the activity is recreated.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void j8_3_pushAVideo() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        // The file's bytes are text; only its name and its arrival are checked.
        File video = new File(Files.createTempDirectory("videos").toFile(), "trip.mp4");
        Files.write(video.toPath(), "a video".getBytes());
        Activity page = sharePage(photo("cover.jpg"));
        AlbumBean bean = new AlbumBean();
        bean.setFilePath(video.getAbsolutePath());
        bean.setFileName(video.getName());
        // called directly: no screen of the first commit calls VideoPushSingleUtils
        new VideoPushSingleUtils().pushDialog(page, video, bean);
        // The device gets the video over the LAN, one file, with a success toast.
        choose("客厅相框");

        assertTrue(waitFor(() -> device.last("addVideoLocal") != null, 10000));
        assertEquals(Arrays.asList("trip.mp4"), device.lan.received);
        assertEquals("视频推送成功", toast());
    }

    @Test
    public void aVideoWhoseTaskTheServerRefusesIsNotRecordedAsPushed() throws Exception {
        device = signedInWithDevice(phone, name, true, false);
        AppHarness.backend().refuseTasks(phone);
        File video = new File(Files.createTempDirectory("videos").toFile(), "trip.mp4");
        Files.write(video.toPath(), "a video".getBytes());
        AlbumBean bean = new AlbumBean();
        bean.setFilePath(video.getAbsolutePath());
        bean.setFileName(video.getName());
        new VideoPushSingleUtils().pushDialog(sharePage(photo("cover.jpg")), video, bean);
        choose("F1-Frame");

        // A refused task ends with the offline failure toast and no record.
        assertTrue(waitFor(() -> "视频离线推送失败".equals(toast()), 10000));
        assertEquals(0, SqliteUtils.queryAllRecords(name).size());
    }

    @Test
    public void j8_5_thePcEntryOpensTheScannerWithThePhoto() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        Activity page = sharePage(photo("sun.jpg"));
        page.findViewById(R.id.tv_push).performClick();
        choose("电脑");

        // The PC entry starts the scanner for a result with REQUEST_CODE, and Common.pushList
        // holds the photo to send.
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CustomCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(PicturePushMulUtils.REQUEST_CODE, scan.requestCode);
        assertEquals("sun.jpg", ((AlbumBean) Common.pushList.get(0)).getFileName());
    }

    @Test
    public void j8_8_playAddListsADevicesItemsAndDeletesTheChosenOnes() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        // The device holds two items, so the page has something to list.
        device.hold("海边", device.lan.url("sea.jpg"));
        device.hold("山里", device.lan.url("hill.jpg"));
        Activity page = route(ARouter.getInstance().build("/tubo/PlayAddActivity")
                .withString("deviceName", name).withInt("mType", 2));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 10000));
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // a date header, then the two items: tap the first item
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Deletes the tapped item; the device must keep only the other one, 山里.
        page.findViewById(R.id.tv_add).performClick();

        assertTrue(waitFor(() -> device.locals.size() == 1, 10000));
        assertEquals("山里", device.locals.get(0).get("name").getAsString());
    }

    @Test
    public void thePhoneConnectsUnderTheNameTheIotServiceKnowsItBy() throws Exception {
        // The phone is registered under a second name, the M_0 form of its number, and must
        // connect under that name.
        PlayDeviceSupport.knownAs(phone, "M_0" + phone, name);
        device = signedInWithDevice(phone, name, true, true);

        assertTrue(device(name).isOnLine);
        assertTrue(waitFor(() -> PlayDeviceSupport.connected("M_0" + phone), 10000));
    }

    @Test
    public void j8_9_switchingReturnsTheChosenDevice() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        Activity page = route(ARouter.getInstance().build("/tubo/DeviceSwitchActivity"));
        tap(page.getWindow().getDecorView(), "客厅相框");

        // The switch page finishes with result code 119 and the chosen device as JSON.
        assertTrue(page.isFinishing());
        assertEquals(119, shadowOf(page).getResultCode());
        assertEquals(name, JSON.parseObject(shadowOf(page).getResultIntent().getStringExtra("deviceStr")).getString("deviceName"));
    }

    @Test
    public void j8_14_theUsersPlayDeviceIsListedAndOnline() throws Exception {
        device = signedInWithDevice(phone, name, true, true);
        assertTrue(device(name).isOnLine);
        assertEquals(device.lan.ip, device(name).ip);
        assertEquals("客厅相框", device(name).localName);
        // A PC_SCAN entry comes last in the app's device list.
        assertEquals("PC_SCAN", TorrerenApp.devices.get(TorrerenApp.devices.size() - 1).deviceName);

        // Stopping the device and clearing the field keeps tearDown from stopping it a second
        // time.
        device.stop();
        device = null;
        // a device that leaves says so on its connection topic
        assertTrue(waitFor(() -> !device(name).isOnLine, 15000));
    }
}
