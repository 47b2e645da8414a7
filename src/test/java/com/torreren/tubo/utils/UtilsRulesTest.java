/*
 * Covers three groups of utility rules under Robolectric's controllable clock. The first is
 * ClickUtils' double-click guard, which keeps a window for each view and has an optional window
 * length in milliseconds. The second is the TimeUtils formats, stamps and day checks, each matched
 * against values made from one local Calendar time. The third checks that SecurityUtil.encrypt is
 * deterministic and never echoes the typed password.
 */
package com.torreren.tubo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** The click guard, the dates the screens show and group by, and the password the login sends. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /**
     * Bare views that differ only in their id, which is enough for the guard to tell them apart.
     */
    private static View view(int id) {
        View v = new View(ApplicationProvider.getApplicationContext());
        v.setId(id);
        return v;
    }

    @Test
    public void clickGuardBlocksASecondClickOnTheSameViewInsideItsWindow() {
        View save = view(1), back = view(2);
        // Moves the clock well past its start so that the first click of each view does not fall
        // inside a window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertFalse(ClickUtils.isFastDoubleClick(save));
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // 300 ms after the first click, the same view is blocked under the default window.
        assertTrue(ClickUtils.isFastDoubleClick(save));
        // A different view is not affected by the other view's window.
        assertFalse(ClickUtils.isFastDoubleClick(back));

        // Worked case with a 1500 ms window: 1600 ms after back's last click is allowed, 1200 ms
        // after that is blocked, and 400 ms later (1600 ms after the allowed click) is allowed
        // again, so a blocked click does not restart the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1600));
        assertFalse(ClickUtils.isFastDoubleClick(back, 1500));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
        assertTrue(ClickUtils.isFastDoubleClick(back, 1500));
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertFalse(ClickUtils.isFastDoubleClick(back, 1500));
    }

    @Test
    public void datesReadTheWayTheListsGroupThem() throws Exception {
        Calendar c = Calendar.getInstance();
        // set leaves the millisecond field at its current value, so millis carries a leftover of
        // under a second.
        c.set(2024, Calendar.MAY, 1, 8, 30, 5);
        long millis = c.getTimeInMillis();

        assertEquals("2024年05月01日", TimeUtils.getDate(millis));
        assertEquals("2024-05-01", TimeUtils.getDayYYYYMMDD(millis));
        assertEquals(TimeUtils.getDate(millis), TimeUtils.getDayYYYYMMDDHHMMSS(millis).substring(0, 11));
        // dateToStamp returns seconds, and dividing by 1000 drops that leftover milliseconds part.
        assertEquals(millis / 1000, TimeUtils.dateToStamp("2024:05:01 08:30:05"));
        // A date with no time part converts to the same stamp as that date at midnight.
        assertEquals(TimeUtils.dateCnToStamp("2024-05-01"), TimeUtils.dateCnAllToStamp("2024-05-01 00:00:00"));
        assertEquals("2024-05-01 08:30:05", TimeUtils.formatSpecialDateStr(
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").format(c.getTime())));
        assertTrue(TimeUtils.isToday(System.currentTimeMillis()));
        assertTrue(TimeUtils.isThisWeek(System.currentTimeMillis()));
        // The fixed calendar time lies outside the current week, while the current time lies
        // inside it.
        assertFalse(TimeUtils.isThisWeek(millis));
        // Three days and one extra minute ago still counts as three whole days.
        String threeDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 60_000));
        assertEquals(3, TimeUtils.getIntervalDay(threeDaysAgo, "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void sentPasswordIsStableAndNotTheTypedText() {
        String sent = SecurityUtil.encrypt("secret12");
        assertEquals(sent, SecurityUtil.encrypt("secret12"));
        assertNotEquals(sent, SecurityUtil.encrypt("secret13"));
        // The result is the same for equal input, differs for a one-character change and never
        // contains the plain password.
        assertFalse(sent.contains("secret12"));
    }
}
