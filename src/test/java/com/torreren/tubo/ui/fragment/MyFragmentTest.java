/*
 * Drives the profile tab of the main screen under Robolectric with an unpaid user. setUp takes the
 * harness's backend and signs in before each test. Each test then opens the tab with
 * MineKit.openMine and follows its taps into the activities and dialogs it starts. Dialogs are
 * picked out by a view id they contain, started activities are taken up with AppHarness.follow,
 * and asynchronous results are awaited with waitFor or idle. The last three tests add a second
 * FragmentMine over the open tab. They check what it shows after a failed or late profile request
 * and after its view is rebuilt from the back stack.
 */
package com.torreren.tubo.ui.fragment;

import static com.torreren.tubo.ui.fragment.MineKit.clickText;
import static com.torreren.tubo.ui.fragment.MineKit.findText;
import static com.torreren.tubo.ui.fragment.MineKit.idle;
import static com.torreren.tubo.ui.fragment.MineKit.lastToast;
import static com.torreren.tubo.ui.fragment.MineKit.shownDialog;
import static com.torreren.tubo.ui.fragment.MineKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.activity.mine.MyMedalActivity;
import com.torreren.tubo.ui.activity.mine.NotifyActivity;
import com.torreren.tubo.ui.activity.mine.NotifyDetailsActivity;
import com.torreren.tubo.ui.activity.mine.VipMemberCenterActivity;
import com.torreren.tubo.ui.activity.mine.VipRecordActivity;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.VipUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Tab 4 of the main screen: profile, VIP, notifications and medals, with the backend stand-in unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the whole tab on one screen, as scrolled through
public class MyFragmentTest {
    /**
     * Kept so a test can seed server data before the tab opens, as the notification test does with
     * addNotice.
     */
    private BackendServer backend;
    /**
     * The signed-in user; its id is what the profile header is checked against.
     */
    private LoginModel.DataDTO user;

    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
        // Each test starts signed in as MineKit.PHONE, the text the profile name is checked
        // against.
        user = MineKit.signIn();
    }

    @Test
    public void j9_1_profileShowsNameIdDaysAndUpgradeBanner() {
        View mine = MineKit.openMine().getView();
        int id = user.getUser().getId();
        // The shown ID is the user id multiplied by 4321, not the raw id: for id 5 the header
        // reads "ID:21605".
        assertEquals("ID:" + id * 4321, ((TextView) mine.findViewById(R.id.user_id)).getText().toString());
        assertEquals(MineKit.PHONE, ((TextView) mine.findViewById(R.id.user_name)).getText().toString());
        // Right after the sign-in in setUp the day count reads 1.
        assertEquals("已陪伴你1天", ((TextView) mine.findViewById(R.id.text_user)).getText().toString());
        assertNotNull("unpaid: the banner offers the upgrade", findText(mine, "升级VIP，享受极致权益"));
        // INVISIBLE rather than GONE, so the unpaid user's badge is hidden but keeps its place in
        // the header.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.iv_vip).getVisibility());
        // top to bottom: the profile header, the VIP banner, the menu
        assertTrue(mine.findViewById(R.id.user_name).getTop() < mine.findViewById(R.id.vp).getTop());
        assertTrue(mine.findViewById(R.id.vp).getTop() < mine.findViewById(R.id.rl_menu).getTop());
    }

    @Test
    public void j9_2_bannerOpensTheVipCentre() {
        View mine = MineKit.openMine().getView();
        clickText(mine, "升级VIP，享受极致权益");
        Activity centre = AppHarness.follow(1000);
        // The banner tap starts the VIP centre, which for an unpaid user reads "未开通VIP".
        assertTrue(centre instanceof VipMemberCenterActivity);
        assertTrue(AppHarness.visibleTexts(centre).contains("未开通VIP"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j9_3_activationCodeIsRefusedWithTheServersMessage() {
        MineKit.openMine();
        // The activation entry is reached through the limit reminder: reminder checks that its
        // title reads on one line, then tapShown presses that text.
        MineKit.tapShown(reminder("激活码激活"), "激活码激活");
        Dialog dialog = shownDialog(R.id.edit_code);
        View code = dialog.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so a 300 dp dialog measures 600 px; this holds only with
        // the phone qualifier set on this test.
        assertEquals("the code dialog is 300 dp wide", 600, code.getWidth());
        // A line count of 1 means the label is not wrapped at this width.
        for (String word : new String[]{"激活码激活", "取消", "激活"}) assertEquals(word + " reads whole", 1, MineKit.shown(code, word).getLineCount());
        ((EditText) dialog.findViewById(R.id.edit_code)).setText("ABC12345");
        dialog.findViewById(R.id.tv_activate).performClick();
        // The server's refusal comes back as a toast; waitFor polls for up to 5000 ms until it is
        // the latest one.
        waitFor(() -> "激活码无效 请联系客服".equals(lastToast()), 5000);
        assertTrue("the code stays open to retry", dialog.isShowing());
        // A refused code neither closes the dialog nor makes the user a VIP.
        assertFalse(VipUtils.isVip(TorrerenApp.getContext()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j9_4_refusedGiftLeadsToTheLimitReminder() {
        MineKit.openMine();
        // start: GET_USER, no "V-REG01" in the cached user, so the gift is asked for; the stand-in refuses it
        MineKit.tapShown(reminder("VIP专属功能", "该功能需开通VIP后使用", "查看会员权益"), "查看会员权益");
        // Tapping "查看会员权益" leaves the reminder for the VIP centre.
        assertTrue(AppHarness.follow(1000) instanceof VipMemberCenterActivity);
    }

    /** The limit reminder shown over the main screen, these words of it shown whole (each on one line). */
    private static View reminder(String... words) {
        // The reminder is told apart from other dialogs by holding an R.id.tv_open view; its decor
        // view is searched so the title and the buttons are all covered.
        View reminder = shownDialog(R.id.tv_open).getWindow().getDecorView();
        for (String word : words) assertEquals(word + " reads whole", 1, MineKit.shown(reminder, word).getLineCount());
        return reminder;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j9_5_vipRecordsAreListedAndFilteredByBrand() {
        View mine = MineKit.openMine().getView();
        clickText(mine, "VIP激活记录");
        VipRecordActivity records = (VipRecordActivity) AppHarness.follow(1000);
        RecyclerView rv = records.findViewById(R.id.rv);
        // The records load asynchronously, so the list is counted only after a second of idling.
        idle(1000);
        assertEquals("unpaid: no activation records", 0, rv.getAdapter().getItemCount());
        MineKit.touchShown(records.getWindow().getDecorView(), "筛选");
        idle(100);
        // With no records there are no brands, so the filter tap must not show the wheel dialog;
        // only dialogs still showing and holding a wheelview count.
        assertFalse("no brands to filter", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.wheelview) != null));
        // the brand filter on a member's records (a member made here, in the test)
        LoginModel.DataDTO.UserDTO member = com.torreren.tubo.utils.GsonUtils.fromJson("{\"vip\":[{\"level\":1,\"status\":1,\"title\":\"a\"}],"
                + "\"aigoVip\":[{\"level\":2,\"status\":2,\"title\":\"b\"},{\"level\":2,\"status\":1,\"title\":\"c\"}],\"beeLinkVip\":[]}", LoginModel.DataDTO.UserDTO.class);
        // The member has one "vip" record, two "aigoVip" records and no "beeLinkVip" ones;
        // selection 2 keeps two of the three, and selection 0 keeps all three.
        assertEquals(2, records.getSelectData(VipUtils.getVipRecordList(member), 2).size());
        assertEquals(3, records.getSelectData(VipUtils.getVipRecordList(member), 0).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen, drawn as a phone draws it
    public void j9_6_notificationsShowMarkReadOpenAndDelete() {
        // Seeded before the tab opens, so the notice comes in with the tab and pops up at once.
        backend.addNotice(MineKit.PHONE, "维护通知", "今晚十点维护");
        View mine = MineKit.openMine().getView();
        Dialog popup = shownDialog(R.id.bt_sure);
        assertEquals("维护通知", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        // The popup is dismissed before anything on the tab beneath it is tapped.
        popup.findViewById(R.id.bt_sure).performClick();

        idle(1600);
        MineKit.touchShown(mine, "消息");
        NotifyActivity notify = (NotifyActivity) AppHarness.follow(1000);
        assertFalse("both tabs' lists fill their refresh layouts", AppHarness.visibleTexts(notify).toString().contains("SmartRefreshLayout is empty"));
        ((ViewPager) notify.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> findText(notify.getWindow().getDecorView(), "维护通知") != null, 5000);
        clickText(notify.getWindow().getDecorView(), "维护通知");
        NotifyDetailsActivity details = (NotifyDetailsActivity) AppHarness.follow(1000);
        assertTrue(AppHarness.visibleTexts(details).contains("今晚十点维护"));
        idle(1000); // read, as a person reads it, while the server marks it read
        // The top-right action deletes the notice and closes the details page; after 200 ms the
        // list underneath no longer shows it.
        details.findViewById(R.id.tv_right).performClick();
        assertTrue(details.isFinishing());
        idle(200);
        assertNull("deleted from the list", findText(notify.getWindow().getDecorView(), "维护通知"));
    }

    @Test
    public void j9_6_noticesDeletedByOneUserStayShownToTheNext() throws Exception {
        NotifyUiUtils.setLocalCacheNotifyIds(7); // the signed-in user deletes notice 7
        SignedIn.as("13900000010"); // another user signs in on this phone
        // Signing in as another number clears the cached deleted ids, so that user sees notice 7
        // again.
        assertTrue(NotifyUiUtils.getLocalCacheNotifyIds().isEmpty());
    }

    @Test
    public void j9_7_earnedMedalIsAnnouncedAndShownWithItsPhotos() {
        List<Long> ids = new ArrayList<>();
        // Ids 1 to 1000; toString with the spaces removed gives "[1,2,…,1000]", the form stored in
        // imgIds.
        for (long i = 1; i <= 1000; i++) ids.add(i);
        TiScene scene = new TiScene();
        scene.setKeyword("宝宝");
        scene.setName("宝宝");
        scene.setLabel(9L);
        scene.setImgIds(ids.toString().replace(" ", ""));
        // The scene and the photo go straight into the local database before the tab opens, so the
        // medal check that runs on opening finds them.
        TorrerenApp.getmDaoSession().getTiSceneDao().insert(scene);
        TiPhoto photo = new TiPhoto();
        // Only id 1 of the scene's 1000 ids gets a photo row here.
        photo.setId(1L);
        photo.setPath("/storage/emulated/0/DCIM/baby.jpg");
        TorrerenApp.getmDaoSession().getTiPhotoDao().insertOrReplace(photo);

        MineKit.openMine();
        Dialog announce = shownDialog(R.id.iv_medal);
        // The announce dialog is found by its R.id.iv_medal view and counts one earned medal.
        assertEquals("已获得1枚勋章", ((TextView) announce.findViewById(R.id.tv_title)).getText().toString());
        announce.findViewById(R.id.tv_content).performClick();
        MyMedalActivity medals = (MyMedalActivity) AppHarness.follow(1000);
        // The medal page fills its counts asynchronously; the total reads "11" and the earned
        // count "1".
        waitFor(() -> "11".equals(((TextView) medals.findViewById(R.id.tv_medal_sum)).getText().toString()), 5000);
        assertEquals("1", ((TextView) medals.findViewById(R.id.tv_medal_count)).getText().toString());
        idle(300);
        assertTrue("the earned medal comes first", AppHarness.visibleTexts(medals).contains("童年记忆"));
        // The achievement list holds 20 items although the scene lists 1000 ids.
        assertEquals("its first 20 photos", 20, ((RecyclerView) medals.findViewById(R.id.rv_achievement)).getAdapter().getItemCount());
    }

    @Test
    public void mineMenuKeepsItsViewsWhenTheTokenHasExpired() {
        FragmentManager screens = MineKit.openMine().getParentFragmentManager();
        // The token is spoiled before the new menu is made, so its profile request gets an error
        // with no data, and the id text must stay as first shown.
        Global.netUserData.setJwt("expired");
        FragmentMine menu = new FragmentMine();
        // commitNow adds the second menu synchronously, so its view exists on the next line.
        screens.beginTransaction().add(android.R.id.content, menu).commitNow();
        TextView id = menu.getView().findViewById(R.id.user_id);
        String shown = id.getText().toString();
        idle(5000); // the server's answer: an error without data
        assertEquals(shown, id.getText().toString());
    }

    @Test
    public void mineMenuLeftBeforeItsProfileArrivesShowsNothing() {
        FragmentManager screens = MineKit.openMine().getParentFragmentManager();
        FragmentMine menu = new FragmentMine();
        screens.beginTransaction().add(android.R.id.content, menu).commitNow();
        TextView id = menu.getView().findViewById(R.id.user_id);
        String shown = id.getText().toString();
        // Removed while its request is still pending; when the answer lands, the detached view's
        // text must not change.
        screens.beginTransaction().remove(menu).commitNow();
        idle(5000); // the profile arrives
        assertEquals(shown, id.getText().toString());
    }

    @Test
    public void mineMenuBackFromTheBackStackShowsEachRowOnce() {
        FragmentManager screens = MineKit.openMine().getParentFragmentManager();
        FragmentMine menu = new FragmentMine();
        screens.beginTransaction().add(android.R.id.content, menu).commitNow();
        // Replacing it with a plain Fragment on the back stack destroys the menu's view but keeps
        // the fragment.
        screens.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        screens.executePendingTransactions();
        screens.popBackStackImmediate(); // the same menu, its view made again
        // Four rows after the view is rebuilt, not eight, so rebuilding does not add the rows a
        // second time.
        assertEquals(4, ((RecyclerView) menu.getView().findViewById(R.id.rl_menu)).getAdapter().getItemCount());
    }
}
