package com.torreren.tubo.ai;

import static com.torreren.tubo.ai.AiSupport.views;
import static com.torreren.tubo.ai.AiSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.stub.backend.AiServer;
import com.torreren.stub.play.LanHttpPeer;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.ui.activity.find.FindEditActivity;
import com.torreren.tubo.ui.activity.find.FindShareActivity;
import com.torreren.tubo.ui.activity.login.LoginKit;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.scene.CreateSceneActivity;
import com.torreren.tubo.ui.activity.search.NliSearchActivity;
import com.torreren.tubo.ui.activity.shadow.ClassifyDetailsActivity;
import com.torreren.tubo.ui.activity.shadow.ClassifyFamilyActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.MineKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The AI part's jobs, from the app's start, with the models, the native SDK stand-in and the NLI services on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // photos decoded as a phone decodes them
@Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen
public class AiJobsTest {

    @Before
    public void setUp() throws Exception {
        AiSupport.phone("13800000401");
    }

    @After
    public void tearDown() {
        MediaStoreHarness.clear();
    }

    @Test
    public void j4_1_analyseLibrary_stopsAtTheMembershipGate() throws Exception {
        MyModulePreferences.getInstance().update(MyConstant.IS_OPEN_AI, true); // AI switched on in 设置
        MainActivity main = AiSupport.openMain();
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast()); // the analysis after the photo sync
        main.findViewById(R.id.tv_sort).performClick();
        waitFor(() -> false, 500);
        assertFalse(AppHarness.visibleTexts(main).contains("已完成") || AppHarness.visibleTexts(main).contains("已暂停"));
        AiSupport.readGuides(main);
        for (int spinner : new int[]{R.id.iv_person, R.id.iv_scene, R.id.iv_similar}) assertFalse(main.findViewById(spinner).isShown()); // no analysis runs
        MineKit.touchShown(main.getWindow().getDecorView(), "智能分析");
        waitFor(() -> false, 500);
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.visibleTexts(main).contains("张照片和视频未进行智能分析"));
        assertEquals(0, TorrerenApp.getmDaoSession().getTiFaceDao().count());
    }

    @Test
    public void j4_8_j4_10_j4_12_stopAtTheirGatesForTheUnpaid() throws Exception {
        MainActivity main = AiSupport.openMain();
        main.findViewById(R.id.tv_photo).performClick();
        waitFor(() -> false, 500);
        ShadowToast.reset();
        main.findViewById(R.id.ll_search).performClick(); // search in words
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_sort).performClick();
        waitFor(() -> false, 500);
        main.findViewById(R.id.to_all_scenes).performClick();
        Activity scenes = AppHarness.follow(2000);
        ShadowToast.reset();
        MineKit.touchShown(scenes.getWindow().getDecorView(), "创建场景"); // a scene of my own
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.rl_similarity).performClick();
        Activity similar = AppHarness.follow(2000);
        ShadowToast.reset();
        MineKit.touchShown(similar.getWindow().getDecorView(), "智能分析"); // find similar photos
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast());
        assertFalse(AiSupport.service.isSimilarRun());
    }

    @Test
    public void j4_1_analyseLibrary() throws Exception {
        MainActivity main = AiSupport.analysed();
        List<String> texts = AppHarness.visibleTexts(main);
        assertEquals(2, views(main.getWindow().getDecorView(), R.id.iv_human_pic).size()); // two people, dad in two photos
        assertTrue(texts.toString(), texts.contains("风景")); // the landscape's scene
        MineKit.shown(main.getWindow().getDecorView(), "已完成");
        assertFalse(texts.contains("已暂停"));
        assertFalse(texts.contains("请保持停留在当前页面并将手机连接充电器，静置等待")); // the card's bottom goes when done
        for (int spinner : new int[]{R.id.iv_person, R.id.iv_scene, R.id.iv_similar}) assertFalse(main.findViewById(spinner).isShown());
        assertEquals(3, TorrerenApp.getmDaoSession().getTiFaceDao().count());
        ImageView analysis = main.findViewById(R.id.iv_analysis);
        Drawable.ConstantState on = look(analysis);
        MineKit.touchShown(main.getWindow().getDecorView(), "智能分析"); // paused
        assertNotEquals(on, look(analysis)); // off, the switch looks otherwise
        AiSupport.pause();
        MineKit.touchShown(main.getWindow().getDecorView(), "智能分析");
        assertEquals(on, look(analysis)); // and on again
        tapCard(main, "TA是谁", R.id.iv_human_pic); // a person's card
        assertTrue(AppHarness.follow(2000) instanceof ClassifyDetailsActivity);
    }

    @Test
    public void j4_7_allPeople_j4_4_aPersonsPhotos_j4_5_nameAPerson() throws Exception {
        MainActivity main = AiSupport.analysed();
        nameOverPicture(main.getWindow().getDecorView(), "TA是谁", R.id.iv_human_pic); // 分类's person card
        MineKit.tapShown(main.findViewById(R.id.to_all_people), "全部");
        Activity next = AppHarness.follow(2000);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()) + AppHarness.visibleTexts(main), next instanceof ClassifyFamilyActivity);
        ClassifyFamilyActivity family = (ClassifyFamilyActivity) next;
        List<android.view.View> people = views(family.getWindow().getDecorView(), R.id.image_iv);
        assertEquals(2, people.size());
        AiSupport.tapRow(people.get(0)); // the one in most photos
        ClassifyDetailsActivity details = (ClassifyDetailsActivity) AppHarness.follow(2000);
        waitFor(() -> false, 1000);
        View screen = details.getWindow().getDecorView();
        MineKit.shown(screen, "这是谁？(2)");
        assertTrue("no select bar nor bottom bar yet", MineKit.findText(screen, "全选") == null && MineKit.findText(screen, "创建影集") == null);
        View photo = ((RecyclerView) details.findViewById(R.id.recycler_view)).getChildAt(1); // under the date
        photo.performLongClick(); // the select bar and the bottom bar ...
        MineKit.idle(100);
        MineKit.shown(screen, "全选");
        MineKit.shown(screen, "创建影集");
        MineKit.tapShown(screen, "取消"); // ... and away again
        assertTrue("both bars gone", MineKit.findText(screen, "全选") == null && MineKit.findText(screen, "创建影集") == null);
        photo.performLongClick();
        Drawable.ConstantState unpicked = look(photo.findViewById(R.id.iv_del));
        tapPicture(photo);
        assertNotEquals(unpicked, look(photo.findViewById(R.id.iv_del))); // picked, its mark looks otherwise
        tapPicture(photo);
        assertEquals(unpicked, look(photo.findViewById(R.id.iv_del))); // and turns back
        tapPicture(photo); // selected
        MineKit.tapShown(screen, "创建影集");
        assertEquals("至少选择5张照片", MineKit.lastToast());

        MineKit.tapShown(screen, "设置关系"); // name him, say who he is and when he was born
        Dialog dialog = MineKit.shownDialog(R.id.tv_birthday);
        MineKit.tapShown(dialog.getWindow().getDecorView(), "请选择TA的生日");
        MineKit.tapShown(MineKit.shownDialog(R.id.timepicker).getWindow().getDecorView(), "确定");
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("老王");
        AiSupport.tapRow(views(dialog.getWindow().getDecorView(), R.id.rl_root).get(4)); // 爸爸
        AiSupport.pause();
        MineKit.tapShown(dialog.getWindow().getDecorView(), "确定");
        waitFor(() -> false, 1000);
        MineKit.shown(screen, "老王(2)");
        MineKit.shown(screen, "生日: 2000年03月21日");
        details.finish();
        family.finish();
        AiSupport.pause();
        MineKit.tapShown(main.findViewById(R.id.to_all_people), "全部"); // back on the AI tab, all people again
        Activity all = AppHarness.follow(2000);
        List<String> texts = AppHarness.visibleTexts(all);
        assertTrue(texts.toString(), texts.contains("老王") && texts.contains("家人"));
        nameOverPicture(all.getWindow().getDecorView(), "老王", R.id.image_iv);
        all.finish();
        MineKit.tapShown(main.getWindow().getDecorView(), "地点"); // the places, each with its name
        Activity places = AppHarness.follow(2000);
        waitFor(() -> false, 1500); // their pictures load
        wholly(MineKit.shown(places.getWindow().getDecorView(), "杭州市"));
        places.finish();
        MineKit.tapShown(main.getWindow().getDecorView(), "视频");
        assertTrue(AppHarness.follow(2000) instanceof ClassifyDetailsActivity);
    }

    @Test
    public void j4_4_aPersonsTitleKeepsTheNameAfterRemovingAndDeletingPhotos() throws Exception {
        MainActivity main = AiSupport.analysed();
        MineKit.tapShown(main.findViewById(R.id.to_all_people), "全部");
        Activity family = AppHarness.follow(2000);
        AiSupport.tapRow(views(family.getWindow().getDecorView(), R.id.image_iv).get(0)); // the one in two photos
        ClassifyDetailsActivity details = (ClassifyDetailsActivity) AppHarness.follow(2000);
        waitFor(() -> false, 1000);
        View screen = details.getWindow().getDecorView();
        RecyclerView grid = details.findViewById(R.id.recycler_view);
        TextView title = details.findViewById(R.id.layout_title).findViewById(R.id.tv_title);
        MineKit.shown(screen, "这是谁？(2)");
        grid.getChildAt(1).performLongClick(); // one photo picked, taken out of this person
        tapPicture(grid.getChildAt(1));
        MineKit.tapShown(screen, "更多");
        MineKit.tapShown(MineKit.shownDialog(R.id.tv_error).getWindow().getDecorView(), "移出当前分类");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2, 5000)); // a date and the other photo
        assertEquals("这是谁？(1)", title.getText().toString());
        grid.getChildAt(1).performLongClick(); // the other one picked and deleted
        tapPicture(grid.getChildAt(1));
        MineKit.tapShown(screen, "删除");
        MineKit.tapShown(MineKit.shownDialog(R.id.tv_confirm).getWindow().getDecorView(), "确定");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 0, 5000));
        assertEquals("这是谁？(0)", title.getText().toString());
        MineKit.shown(screen, "这是谁？(0)");
    }

    /** Asserts that the card's name, shown, lies over the lower part of its picture (the app draws it white). */
    private static void nameOverPicture(View screen, String name, int picture) {
        View word = MineKit.shown(screen, name), card = word;
        while (card.findViewById(picture) == null) card = (View) card.getParent();
        Rect at = new Rect(), under = new Rect();
        word.getGlobalVisibleRect(at);
        card.findViewById(picture).getGlobalVisibleRect(under);
        assertTrue(name + " not over its picture", under.contains(at) && at.top > under.centerY());
    }

    @Test
    public void j4_3_homeGridOfPeopleAndAlbums() throws Exception {
        MainActivity main = AiSupport.analysed();
        main.findViewById(R.id.tv_shadow).performClick();
        waitFor(() -> false, 500);
        RecyclerView grid = (RecyclerView) views(main.getWindow().getDecorView(), R.id.recycler_view).get(0);
        // a card per person, the AI album the analysis made of the five beach photos, and Hangzhou where mum's was taken
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 4, 5000));
        assertFalse(AppHarness.visibleTexts(main).toString().contains("SmartRefreshLayout is empty"));
        assertEquals(1, SqliteUtils.queryAiAlbums().size());
        assertEquals("海滩", SqliteUtils.queryAiAlbums().get(0).name);
        View card = MineKit.findText(grid, "海滩");
        while (card.getParent() != grid) card = (View) card.getParent();
        card.performLongClick(); // the album card's 删除 and 保存
        waitFor(() -> false, 100);
        MineKit.tapShown(card, "保存");
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        card.performLongClick();
        waitFor(() -> false, 100);
        MineKit.tapShown(card, "删除");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 3 && SqliteUtils.queryAiAlbums().isEmpty(), 5000));
        View person = grid.getChildAt(0);
        MineKit.shown(person, "这是谁？"); // a person's card: who is this, and 去完善 to tell
        MineKit.tapShown(person, "去完善");
        assertTrue(AppHarness.follow(2000) instanceof ClassifyDetailsActivity);
    }

    @Test
    public void j4_8_searchPhotosInWords() throws Exception {
        MainActivity main = AiSupport.analysed();
        main.findViewById(R.id.tv_photo).performClick();
        waitFor(() -> false, 500);
        main.findViewById(R.id.ll_search).performClick();
        NliSearchActivity search = (NliSearchActivity) AppHarness.follow(2000);
        EditText box = search.findViewById(R.id.ui_nli_search_list_edit);
        box.setText("西湖的风景");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView grid = (RecyclerView) views(search.getWindow().getDecorView(), R.id.recycler_view).get(0);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 10_000));
        List<AlbumBean> found = ((BaseQuickAdapter<AlbumBean, ?>) grid.getAdapter()).getData();
        assertEquals(1, found.size());
        assertTrue(found.get(0).getFilePath().endsWith("风景_西湖.jpg"));
        assertTrue(AiServer.get().requests().toString(), AiServer.get().requests().contains("/api/ti-brain-nli/keywords")); // the words' feature came from the NLI service
        View screen = search.getWindow().getDecorView();
        MineKit.touchShown(screen, "筛选"); // the filter of results without faces: no 人物, no 合照
        View panel = filterPanel();
        assertTrue(MineKit.findText(panel, "人物") == null && MineKit.findText(panel, "合照") == null);
        MineKit.touchShown(panel, "关闭");

        box.setText("dad mum的"); // dad's two portraits and mum's (the words end off a letter: the app sends them thrice, run together)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 3, 10_000));
        MineKit.touchShown(screen, "筛选");
        panel = filterPanel();
        MineKit.shown(panel, "人物");
        assertTrue("合照 before two faces are picked", MineKit.findText(panel, "合照") == null);
        filterTouch(panel.findViewById(R.id.tv_select_time)); // the time range, empty, is found by a finger
        View time = MineKit.shownDialog(R.id.tv_content).getWindow().getDecorView();
        MineKit.shown(time, "选择时间段");
        MineKit.touchShown(time, "取消");
        MineKit.touchShown(panel, "TA是谁"); // the first face, dad's
        MineKit.touchShown(panel, "确定");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2, 5000));
        for (AlbumBean photo : ((BaseQuickAdapter<AlbumBean, ?>) grid.getAdapter()).getData()) assertTrue(photo.getFilePath(), photo.getFilePath().contains("/dad_"));
        assertEquals(0xFF2677FC, ((TextView) search.findViewById(R.id.tv_filter)).getCurrentTextColor()); // 筛选 turns blue
    }

    @Test
    public void j4_12_findSimilarPhotos() throws Exception {
        MainActivity main = AiSupport.analysed();
        Activity similar = AiSupport.similarAnalysed(main, "相似照片");
        View screen = similar.getWindow().getDecorView();
        RecyclerView copies = (RecyclerView) views(screen, R.id.recyclerView).get(0);
        assertEquals(2, copies.getAdapter().getItemCount()); // the first group: the two copies of dad's portrait
        for (String button : new String[]{"保留所选", "删除"}) { // keep one copy of a group, then delete one
            MineKit.tapShown(screen, "选择");
            View copy = ((RecyclerView) views(screen, R.id.recyclerView).get(0)).getChildAt(0);
            tapPicture(copy);
            Drawable.ConstantState picked = look(copy.findViewById(R.id.iv_choose));
            tapPicture(copy);
            assertNotEquals(picked, look(copy.findViewById(R.id.iv_choose))); // unpicked, its tick looks otherwise
            tapPicture(copy);
            assertEquals(picked, look(copy.findViewById(R.id.iv_choose))); // and turns back picked again
            MineKit.shown(screen, button);
            wholly(MineKit.shown(screen, "封面")); // the group's cover, its photos and its buttons in the window at once
            wholly(((RecyclerView) views(screen, R.id.recyclerView).get(0)).getChildAt(1)); // its photos side by side
            MineKit.tapShown(screen, button);
            waitFor(() -> false, 1000);
        }
        assertEquals(2, TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                .where(TiPhotoDao.Properties.Similar_id.eq(-2)).count());
        assertEquals(1, TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                .where(TiPhotoDao.Properties.Is_deleted.eq(1)).count());
    }

    @Test
    public void j4_11_cleanUpScreenshots() throws Exception {
        MainActivity main = AiSupport.analysed();
        Activity tool = AiSupport.similarAnalysed(main, "截图"); // screenshots are found by the similar-photo analysis
        RecyclerView list = tool.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000)); // a date and the screenshot
        View shot = list.getChildAt(1);
        Drawable.ConstantState picked = look(shot.findViewById(R.id.iv_del)); // all picked at first
        tapPicture(shot.findViewById(R.id.image_iv));
        assertNotEquals(picked, look(shot.findViewById(R.id.iv_del))); // unpicked, its mark looks otherwise
        tapPicture(shot.findViewById(R.id.image_iv));
        assertEquals(picked, look(shot.findViewById(R.id.iv_del))); // and turns back picked again
        tool.findViewById(R.id.tv_tool).performClick(); // delete the selected
        assertTrue(waitFor(() -> tool.findViewById(R.id.tv_no_data).isShown(), 5000));
        assertEquals(1, TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                .where(TiPhotoDao.Properties.Is_deleted.eq(1)).list().size());
    }

    /** What a picture shows in its view's state now: of a selector, the item that state picks. */
    private static Drawable.ConstantState look(View picture) {
        return ((ImageView) picture).getDrawable().getCurrent().getConstantState();
    }

    @Test
    public void j4_10_createASceneFromAWord() throws Exception {
        MainActivity main = AiSupport.analysed();
        tapCard(main, "风景", R.id.iv_scene_icon); // the analysis' scene on the AI tab
        AppHarness.follow(2000).finish();
        AiSupport.pause();
        MineKit.tapShown(main.findViewById(R.id.to_all_scenes), "全部");
        Activity scenes = AppHarness.follow(2000);
        assertTrue(waitFor(() -> AppHarness.visibleTexts(scenes).contains("风景"), 5000)); // the analysis' scene, by its name
        LoginKit.tapText(scenes, "风景");
        assertTrue(AppHarness.follow(2000) instanceof ClassifyDetailsActivity);
        MineKit.touchShown(scenes.getWindow().getDecorView(), "创建场景");
        CreateSceneActivity create = (CreateSceneActivity) AppHarness.follow(2000);
        EditText word = create.findViewById(R.id.edt_content);
        word.setText("海滩");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = create.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() >= 5, 10_000));
        create.findViewById(R.id.tv_right).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edt)).setText("去海边");
        name.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> TorrerenApp.getmDaoSession().getTiSceneDao().queryBuilder()
                .where(TiSceneDao.Properties.Name.eq("去海边")).count() == 1, 5000));
        assertTrue(AiServer.get().requests().contains("/api/nli/keywords"));
    }

    @Test
    public void j4_13_memories() throws Exception {
        AiSupport.openMain();
        ARouter.getInstance().build("/tubo/FindMemoryListActivity").navigation(); // as the discover page opens it
        Activity memories = AppHarness.follow(2000);
        RecyclerView list = memories.findViewById(R.id.rl_memory);
        assertEquals(0, list.getAdapter().getItemCount()); // no code of the app makes memories yet
    }

    @Test
    public void j4_14_magicEffectOnAPhoto() throws Exception {
        MainActivity main = AiSupport.openMain();
        ARouter.getInstance().build("/tubo/FindChooseActivity").withInt("index", 4).navigation(); // cartoon, as the discover page opens it
        Activity choose = AppHarness.follow(2000);
        AiSupport.tapRow(views(choose.getWindow().getDecorView(), R.id.image_iv).get(1)); // the newest but one: mum's portrait
        FindEditActivity edit = (FindEditActivity) AppHarness.follow(2000);
        waitFor(() -> false, 2000); // the cartoon model is fetched and loaded
        RecyclerView options = edit.findViewById(R.id.rl_choose);
        options.getChildAt(1).performClick();
        ImageView photo = edit.findViewById(R.id.image_iv);
        Bitmap original = BitmapFactory.decodeFile(edit.getIntent().getStringExtra("path"));
        // the screen shows the photo first, then the cartoon: flatter, more vivid
        assertTrue(waitFor(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(5, 5) != original.getPixel(5, 5), 10_000));
        edit.findViewById(R.id.tv_right).performClick(); // save
        FindShareActivity share = (FindShareActivity) AppHarness.follow(2000);
        assertTrue(AppHarness.visibleTexts(share).contains("保存成功"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp") // the whole mine tab on one screen, as scrolled through
    public void j4_2_j9_10_aiSwitchTakesEffectAfterARestart() throws Exception {
        MainActivity main = AiSupport.openMain(); // AI off, as 设置 shows it at first: the photos are indexed, no analysis runs
        assertTrue(TorrerenApp.getmDaoSession().getTiPhotoDao().count() >= 10); // the phone's ten photos
        assertFalse(ShadowToast.showedToast("该功能需要开通会员"));
        SignedIn.asVip(); // even for a member, a photo taken while the app is open is indexed, not analysed
        AiSupport.newPhoto("dad_3.jpg", AiSupport.DAD);
        assertEquals(0, TorrerenApp.getmDaoSession().getTiFaceDao().count());
        main.findViewById(R.id.tv_mine).performClick();
        waitFor(() -> false, 500);
        MineKit.clickText(main.getWindow().getDecorView(), "设置");
        CompoundButton ai = AppHarness.follow(2000).findViewById(R.id.btn_switch);
        assertFalse(ai.isChecked());
        ai.setChecked(true);
        assertEquals("重启应用后生效", ShadowToast.getTextOfLatestToast());

        Instrumentation phone = InstrumentationRegistry.getInstrumentation(); // the app ended: its main screen with it
        phone.callActivityOnPause(main);
        phone.callActivityOnStop(main);
        phone.callActivityOnDestroy(main);
        AiSupport.newProcess(); // the app started again
        main = AiSupport.openMain();
        assertTrue(ShadowToast.showedToast("该功能需要开通会员")); // the analysis after the photo sync, at its gate
        SignedIn.asVip(); // a member now: a new photo is analysed, with the 分类 tab not opened yet ...
        AiSupport.newPhoto("kid_1.jpg", 0x6633cc);
        assertEquals(5, TorrerenApp.getmDaoSession().getTiFaceDao().count()); // dad three times, mum, the kid
        main.findViewById(R.id.tv_sort).performClick(); // ... and with it opened
        waitFor(() -> false, 1000);
        SignedIn.asVip(); // after the tab's own refresh of the user
        AiSupport.newPhoto("mum_2.jpg", AiSupport.MUM);
        assertEquals(6, TorrerenApp.getmDaoSession().getTiFaceDao().count());
    }

    @Test
    public void j8_6_sendPhotosOfOnlyTheChosenPeopleStaysSoWhenAPlaceIsPicked() throws Exception {
        File together = MediaStoreHarness.addImage("Camera", "合照_1.jpg", 1_700_000_600_000L, 40, 30, 0x5599aa);
        MediaStoreHarness.locate(together, 30.25, 120.2); // Hangzhou, as mum's portrait
        MediaStoreHarness.addImage("Camera", "mum_2.jpg", 1_700_000_650_000L, 30, 40, AiSupport.MUM); // mum in two photos, as dad
        MediaStoreHarness.addImage("Camera", "kid_1.jpg", 1_700_000_700_000L, 30, 40, 0x6633cc);
        AiSupport.analysed();
        // the stand-in finds one face a photo: dad and mum in the photo together, dad and the kid in mum's portrait too
        alsoIn("dad_1.jpg", "合照_1.jpg");
        alsoIn("mum_1.jpg", "合照_1.jpg");
        alsoIn("dad_1.jpg", "mum_1.jpg");
        alsoIn("kid_1.jpg", "mum_1.jpg");
        LanHttpPeer pc = new LanHttpPeer("127.0.0.1", Files.createTempDirectory("pc").toFile()).start();
        try {
            Common.PC_NETWORK_IP = pc.ip;
            ARouter.getInstance().build("/tubo/SendPhotosActivity").withString("source", "").navigation();
            Activity send = AppHarness.follow(2000);
            assertTrue(waitFor(() -> send.findViewById(R.id.tv_character).hasOnClickListeners(), 5000));
            waitFor(() -> false, 500);
            send.findViewById(R.id.tv_character).performClick(); // dad and mum, 合照, 仅限所选人物
            View people = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            waitFor(() -> false, 200);
            for (View face : views(people, R.id.image_iv).subList(0, 2)) { // the two in most photos
                AiSupport.tapRow(face);
                AiSupport.pause();
            }
            people.findViewById(R.id.cb_show).performClick();
            people.findViewById(R.id.only_show).performClick();
            people.findViewById(R.id.tv_sure).performClick();
            assertEquals(List.of(together.getPath()), shown(send));
            AiSupport.pause();
            send.findViewById(R.id.tv_place).performClick(); // 杭州市
            View places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            waitFor(() -> false, 200);
            AiSupport.tapRow(views(places, R.id.image_iv).get(0));
            places.findViewById(R.id.tv_sure).performClick();
            assertEquals(List.of(together.getPath()), shown(send));
        } finally {
            pc.stop();
        }
    }

    /** Records the person the analysis found in photo {@code from} as in photo {@code to} as well. */
    private static void alsoIn(String from, String to) {
        TiPhotoDao photos = TorrerenApp.getmDaoSession().getTiPhotoDao();
        TiPhoto in = photos.queryBuilder().where(TiPhotoDao.Properties.Name.eq(to)).unique();
        TiFace face = TorrerenApp.getmDaoSession().getTiFaceDao().queryBuilder()
                .where(TiFaceDao.Properties.PhotoId.eq(photos.queryBuilder().where(TiPhotoDao.Properties.Name.eq(from)).unique().uuid)).unique();
        face.id = null;
        face.photoId = in.uuid;
        face.city = in.location_city;
        TorrerenApp.getmDaoSession().getTiFaceDao().insert(face);
    }

    /** The paths of the photos the send screen's grid lists. */
    private static List<String> shown(Activity send) {
        List<String> paths = new ArrayList<>();
        for (AlbumBean bean : ((BaseQuickAdapter<AlbumBean, ?>) ((RecyclerView) send.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            if (bean.getFilePath() != null) paths.add(bean.getFilePath());
        }
        return paths;
    }

    /** Taps the picture of the card that shows this word as a finger would: the word shown, the picture wholly in the window. */
    private static void tapCard(Activity screen, String word, int picture) {
        View card = MineKit.shown(screen.getWindow().getDecorView(), word);
        while (card.findViewById(picture) == null) card = (View) card.getParent();
        tapPicture(card.findViewById(picture));
    }

    /** Taps a picture (no words on it) as a finger would: scrolled into the window, wholly in it. */
    private static void tapPicture(View picture) {
        MineKit.swipeTo(picture);
        wholly(picture);
        MineKit.idle(1100); // past the app's double-tap guard
        View v = picture;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        MineKit.idle(100);
    }

    /** Asserts that v, and the list row (card) that holds it, lie wholly in the window as it now is. */
    private static void wholly(View v) {
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        for (View w : new View[]{v, row.getParent() instanceof RecyclerView ? row : v}) {
            Rect seen = new Rect();
            assertTrue("not wholly in the window", w.getHeight() > 0 && w.getGlobalVisibleRect(seen)
                    && seen.height() == w.getHeight() && seen.width() == w.getWidth());
        }
    }

    /** The filter panel once it is shown. */
    private static View filterPanel() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_group) != null, 5000);
        return MineKit.shownDialog(R.id.ll_group).getWindow().getDecorView();
    }

    /** Touches the middle of v as a finger would: a down and an up sent to its window. */
    private static void filterTouch(View v) {
        MineKit.swipeTo(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        MineKit.idle(1600); // past the app's double-tap guards
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        MineKit.idle(100);
    }
}
