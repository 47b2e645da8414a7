package com.torreren.tubo.ai;

import static com.torreren.tubo.ai.P4Support.views;
import static com.torreren.tubo.ai.P4Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.shadow.ClassifyDetailsActivity;
import com.torreren.tubo.ui.activity.shadow.ClassifyFamilyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The AI part's jobs, from the app's start, with the models, the native SDK stand-in and the NLI services on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AiJobsTest {

    @Before
    public void setUp() throws Exception {
        P4Support.phone("13800000401");
    }

    @After
    public void tearDown() {
        MediaStoreHarness.clear();
    }

    @Test
    public void j4_1_analyseLibrary_stopsAtTheMembershipGate() throws Exception {
        MainActivity main = P4Support.openMain();
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast()); // the analysis after the photo sync
        main.findViewById(R.id.tv_sort).performClick();
        waitFor(() -> false, 500);
        main.findViewById(R.id.iv_analysis).performClick();
        waitFor(() -> false, 500);
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.visibleTexts(main).contains("张照片和视频未进行智能分析"));
        assertEquals(0, TorrerenApp.getmDaoSession().getTiFaceDao().count());
    }

    @Test
    public void j4_1_analyseLibrary() throws Exception {
        MainActivity main = P4Support.analysed();
        List<String> texts = AppHarness.visibleTexts(main);
        assertEquals(2, views(main.getWindow().getDecorView(), R.id.iv_human_pic).size()); // two people, dad in two photos
        assertTrue(texts.toString(), texts.contains("风景")); // the landscape's scene
        assertEquals(3, TorrerenApp.getmDaoSession().getTiFaceDao().count());
    }

    @Test
    public void j4_7_allPeople_j4_4_aPersonsPhotos_j4_5_nameAPerson() throws Exception {
        MainActivity main = P4Support.analysed();
        main.findViewById(R.id.to_all_people).performClick();
        Activity next = AppHarness.follow(2000);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()) + AppHarness.visibleTexts(main), next instanceof ClassifyFamilyActivity);
        ClassifyFamilyActivity family = (ClassifyFamilyActivity) next;
        List<android.view.View> people = views(family.getWindow().getDecorView(), R.id.image_iv);
        assertEquals(2, people.size());
        P4Support.tapRow(people.get(0)); // the one in most photos
        ClassifyDetailsActivity details = (ClassifyDetailsActivity) AppHarness.follow(2000);
        waitFor(() -> false, 1000);
        assertTrue(AppHarness.visibleTexts(details).toString(), AppHarness.visibleTexts(details).contains("这是谁？(2)"));

        details.findViewById(R.id.ll_relation).performClick(); // name him and say who he is
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("老王");
        P4Support.tapRow(views(dialog.getWindow().getDecorView(), R.id.rl_root).get(4)); // 爸爸
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> false, 1000);
        details.finish();
        waitFor(() -> false, 500);
        family.recreate();
        waitFor(() -> false, 500);
        List<String> texts = AppHarness.visibleTexts(family);
        assertTrue(texts.toString(), texts.contains("老王") && texts.contains("其他家人"));
    }
}
