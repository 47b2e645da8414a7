/*
 * Checks the launch path from the splash screen. The first launch goes to the guide. A later
 * launch waits out a delay, then opens login, which in turn starts the code login screen. Swiping
 * the guide to its last page shows a start button that finishes the guide and opens login.
 */
package com.torreren.tubo.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torreren.tubo.R;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.ui.activity.login.LoginActivity;
import com.torreren.tubo.ui.activity.login.LoginCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void j1_1_firstLaunchShowsGuideThenLaterLaunchOpensLoginAfterDelay() {
        AppHarness.launch(SplashActivity.class);
        assertTrue(AppHarness.follow(300) instanceof GuideActivity);

        // Launched again, the splash skips the guide: nothing opens within 600 ms, and login opens
        // within a further 600 ms.
        AppHarness.launch(SplashActivity.class);
        assertNull("nothing opens before the 800 ms delay", AppHarness.follow(600));
        Activity login = AppHarness.follow(600);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(LoginCodeActivity.class, AppHarness.follow(300).getClass());
    }

    @Test
    public void j1_2_swipeGuideToLastPageAndStartOpensLogin() {
        AppHarness.launch(SplashActivity.class);
        GuideActivity guide = (GuideActivity) AppHarness.follow(300);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        int last = pager.getAdapter().getCount() - 1;
        assertTrue(last > 0);
        // The start button is hidden on the first page and expected visible only on the last.
        assertEquals(View.INVISIBLE, pager.getChildAt(0).findViewById(R.id.btn).getVisibility());
        pager.setCurrentItem(last, false);
        // The pager's child order doesn't follow page order, so the page with the visible button
        // is found by search.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.btn).getVisibility() == View.VISIBLE) page = pager.getChildAt(i);
        }
        page.findViewById(R.id.btn).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class, AppHarness.follow(300).getClass());
    }
}
