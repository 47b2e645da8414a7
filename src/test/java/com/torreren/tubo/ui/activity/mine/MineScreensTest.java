/*
 * Walks the screens that the mine tab opens, under Robolectric in a tall window so the whole tab
 * lays out at once. Each test checks both what the screen shows and what reaches the stub backend
 * or local storage. setUp signs in through MineKit and keeps the returned user, whose id feeds the
 * QR card and info checks. Most tests open the tab, tap a labelled row, follow the started
 * activity and act on its views. backend.sent then returns the body that was posted under a phone
 * and an endpoint name.
 */
package com.torreren.tubo.ui.activity.mine;

import static com.torreren.tubo.ui.fragment.MineKit.clickText;
import static com.torreren.tubo.ui.fragment.MineKit.findText;
import static com.torreren.tubo.ui.fragment.MineKit.idle;
import static com.torreren.tubo.ui.fragment.MineKit.lastToast;
import static com.torreren.tubo.ui.fragment.MineKit.nextStarted;
import static com.torreren.tubo.ui.fragment.MineKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.ui.activity.scan.QrCodeActivity;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The screens the "mine" tab opens: feedback, report, settings, about, QR card, my info and backups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the whole tab on one screen, as scrolled through
public class MineScreensTest {
    private BackendServer backend;
    /**
     * The user signed in by setUp; its id gives the expected QR text and the ID label.
     */
    private LoginModel.DataDTO user;

    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
        user = MineKit.signIn();
    }

    @Test
    public void j9_8_feedbackUploadsThePickedImageThenPostsTheText() throws Exception {
        // A fake media store holding one camera image gives the picker a tile to choose, and
        // granting the permissions avoids a prompt.
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("Camera", "screen.jpg", 1_700_000_000_000L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        clickText(MineKit.openMine().getView(), "意见反馈");
        AdviceActivity advice = (AdviceActivity) AppHarness.follow(1000);
        ((EditText) advice.findViewById(R.id.et_advice)).setText("备份很快");
        idle(1100);
        ((RecyclerView) advice.findViewById(R.id.rl_pic)).getChildAt(0).performClick();
        Activity picker = AppHarness.follow(1000);
        // The picker's views are found by position: under the content root, index 1 is the grid
        // and index 0 is the view that confirms the pick.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        root.getChildAt(0).performClick();
        // Robolectric doesn't return the picker's result by itself, so the test hands the picker's
        // result intent to the feedback screen.
        shadowOf(advice).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(100);
        RecyclerView strip = advice.findViewById(R.id.rl_pic);
        RecyclerView.ViewHolder add = strip.findViewHolderForAdapterPosition(1); // the add tile after the picture
        // After one picture is added, the add tile must still fit within the strip's width.
        assertTrue("the add tile is on the screen", add != null && add.itemView.getRight() <= strip.getWidth());

        advice.findViewById(R.id.tv_commit).performClick();
        waitFor(advice::isFinishing, 5000);
        assertEquals("提交成功，感谢你的反馈", lastToast());
        String sent = backend.sent(MineKit.PHONE, "feedback");
        // The pattern needs an image array with exactly one numeric id, for example "image":[42]
        // matches but "image":[42,43] doesn't, so one upload happened before the text was posted.
        assertTrue(sent, sent.contains("备份很快") && sent.matches(".*\"image\":\\[\\d+].*"));
    }

    @Test
    public void j9_9_reportIsPostedWithItsReasonAndText() {
        // The report screen gets its reason and the reported user's id as route extras, and the
        // posted JSON must echo both.
        ARouter.getInstance().build("/tubo/ReportCommitActivity").withString("reportValue", "骚扰").withInt("reportUserId", 5).navigation();
        ReportCommitActivity report = (ReportCommitActivity) AppHarness.follow(1000);
        assertTrue(AppHarness.visibleTexts(report).contains("骚扰"));
        ((EditText) report.findViewById(R.id.et_advice)).setText("反复发广告");
        report.findViewById(R.id.tv_commit).performClick();
        waitFor(report::isFinishing, 5000);
        assertEquals("提交成功", lastToast());
        String sent = backend.sent(MineKit.PHONE, "report");
        assertTrue(sent, sent.contains("反复发广告") && sent.contains("\"type\":\"骚扰\"") && sent.contains("\"user_id\":5"));
    }

    @Test
    public void j9_10_settingsSwitchAiClearCacheAndLogOut() throws Exception {
        // The cache gets a file of known size so the settings screen reports a size, in KB with
        // two decimals as the pattern below requires.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumb.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        clickText(MineKit.openMine().getView(), "设置");
        SettingActivity settings = (SettingActivity) AppHarness.follow(1000);
        assertTrue("the cache size", AppHarness.visibleTexts(settings).stream().anyMatch(t -> t.matches("\\d+\\.\\d\\dKB")));
        // The AI switch is stored at once under is_open_ai, even though its toast says it takes
        // effect after a restart.
        settings.findViewById(R.id.btn_switch).performClick();
        assertTrue(MyModulePreferences.getInstance().get("is_open_ai", false));
        assertEquals("重启应用后生效", lastToast());
        settings.findViewById(R.id.tv_clear).performClick();
        waitFor(() -> "缓存已清除".equals(lastToast()), 3000);
        // Clearing finishes after the click returns, so the toast is polled before the file is
        // checked.
        assertFalse(cached.exists());

        // Logging out must clear the login flag and the stored user data, and then start the login
        // screen.
        clickText(settings.getWindow().getDecorView(), "退出登录");
        assertFalse(Global.isLogin);
        assertEquals("", SharedPreferencesUtils.getParam(settings, "LOGIN_USER_DATA", ""));
        assertTrue(nextStarted(1000).getComponent().getClassName().endsWith(".LoginActivity"));
    }

    @Test
    public void j9_11_aboutShowsTheVersionAndOpensItsPages() {
        clickText(MineKit.openMine().getView(), "关于我们");
        AboutActivity about = (AboutActivity) AppHarness.follow(1000);
        View version = MineKit.findText(about.getWindow().getDecorView(), "v1.0"); // the version row: its word and number, tapped as one
        // The version text's parent is the clickable row, so the text and the number react as one
        // target.
        assertEquals(R.id.ll_torreren_info, ((View) version.getParent()).getId());
        assertTrue(AppHarness.visibleTexts(about).contains("检查更新"));
        about.findViewById(R.id.user_policy).performClick();
        Intent web = nextStarted(1000);
        // The policy and profile pages are started with their address in the mUrl extra; the help
        // center instead passes its address as intent data.
        assertEquals("https://www.company.example/app/doc/agreement.html", web.getStringExtra("mUrl"));
        about.findViewById(R.id.company_profile).performClick();
        assertEquals("https://docs.example/wiki/placeholder", nextStarted(1000).getStringExtra("mUrl")); // the company's site, not the policy
        clickText(about.getWindow().getDecorView(), "帮助中心");
        assertEquals("https://help.company.example/wiki/help", nextStarted(500).getDataString());

        waitFor(() -> ShadowToast.showedToast("已是最新版本"), 3000); // as the main screen told at start
        // The reset makes the next check see only the toast from the row tap, not the one shown at
        // start.
        ShadowToast.reset();
        about.findViewById(R.id.ll_torreren_info).performClick(); // the version row checks for a newer version
        waitFor(() -> "已是最新版本".equals(lastToast()), 3000);
        // Raising the backend's newest version makes the same tap offer a download; the finally
        // block puts it back so later tests see the current version.
        backend.setNewestVersion("1.1");
        try {
            about.findViewById(R.id.ll_torreren_info).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本v1.1，是否前往下载？") != null, 3000);
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // Confirming starts an intent whose data is the apk path under the backend's base URL.
            assertEquals(backend.baseUrl() + "app/tubo-1.1.apk", nextStarted(500).getDataString());
        } finally {
            backend.setNewestVersion("1.0");
        }
    }

    @Test
    public void j9_12_qrCardEncodesTheUserId() throws Exception {
        MineKit.openMine().getView().findViewById(R.id.user_id).performClick();
        QrCodeActivity card = (QrCodeActivity) AppHarness.follow(1000);
        // Waiting for the id label to fill shows the card's data has loaded before the image is
        // read.
        waitFor(() -> "139-0000-0009".equals(((TextView) card.findViewById(R.id.tv_user_id)).getText().toString()), 5000);
        // The QR bitmap's pixels are read back and decoded with ZXing to get the encoded text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The expected text is QY_ followed by the user id times 4321; for example id 7 gives
        // QY_30247.
        assertEquals("QY_" + user.getUser().getId() * 4321, text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j9_13_myInfoHelpPageAndAccountSafety() {
        View mine = MineKit.openMine().getView();
        mine.findViewById(R.id.iv_user_head).performClick();
        Activity info = AppHarness.follow(1000);
        assertTrue(info instanceof MineInfoActivity);
        // The info screen shows the same product of id and 4321 that the QR card encodes.
        assertTrue(AppHarness.visibleTexts(info).contains("ID:" + user.getUser().getId() * 4321));
        idle(1600);
        // Rows on the tab open help pages as intent data, or start the account safety screen.
        MineKit.touchShown(mine, "耗材");
        assertEquals("https://help.example/wiki/supplies", nextStarted(500).getDataString());
        clickText(mine, "账号与安全");
        assertEquals(AccountSafeActivity.class.getName(), nextStarted(500).getComponent().getClassName());
    }

    @Test
    public void j9_14_backupSwitchesAndTheBackedUpAndNotBackedUpAlbums() {
        // One backed-up album and one not backed up, inserted straight through the DAO, let each
        // list prove it shows only its own kind.
        album("旅行", 1);
        album("家庭", 0);
        ARouter.getInstance().build("/tubo/BackupManageActivity").navigation();
        BackupManageActivity manage = (BackupManageActivity) AppHarness.follow(1000);
        manage.findViewById(R.id.switch4_G_backup).performClick();
        // Turning on mobile-data backup stores BACKUP_TYPE as 2.
        assertEquals(2, SharedPreferencesUtils.getParam(manage, "BACKUP_TYPE", 0));
        manage.findViewById(R.id.switch_wifi_backup).performClick();
        assertEquals("off on Wi-Fi turns mobile data off too", 0, SharedPreferencesUtils.getParam(manage, "BACKUP_TYPE", 0));

        manage.findViewById(R.id.rl_record).performClick();
        Activity done = AppHarness.follow(1000);
        assertTrue(AppHarness.visibleTexts(done).contains("旅行"));
        assertFalse(AppHarness.visibleTexts(done).contains("家庭"));
        idle(1100);
        manage.findViewById(R.id.rl_no_record).performClick();
        Activity notDone = AppHarness.follow(1000);
        assertTrue(AppHarness.visibleTexts(notDone).contains("家庭"));
        assertFalse(AppHarness.visibleTexts(notDone).contains("旅行"));
    }

    /**
     * Inserts an album row with the given name and backed-up flag; the list checks treat 1 as
     * backed up and 0 as not.
     */
    private static void album(String name, int backedUp) {
        TiAlbum album = new TiAlbum();
        album.setName(name);
        album.setCreatedAt(System.currentTimeMillis());
        album.setBackedUp(backedUp);
        TorrerenApp.getmDaoSession().getTiAlbumDao().insert(album);
    }
}
