/*
 * Checks the medal notices that MedalHelper builds from TorrerenApp's medal list for the user in
 * Global.netUserData. Only a medal whose two counts are equal produces a notice. Read and deleted
 * states are stored in SpUtils under the key userId_medal as time_flag: flag 0 marks the notice
 * read at that time, and flag 1 removes it. verifyMedalNoReadMsg returns an unread notice, or null
 * when all the notices are read.
 */
package com.torreren.tubo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.event.bean.MedalBean;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.NotifyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The medal notices the notification list and the "mine" badge rest on: earned only, read and deleted per user. */
@RunWith(RobolectricTestRunner.class)
public class MedalHelperTest {

    @Test
    public void earnedMedalsGiveNoticesThatAreReadOrDeletedPerUser() {
        // User id 42 makes the SpUtils key prefix 42_ used below.
        Global.netUserData = GsonUtils.fromJson("{\"jwt\":\"t\",\"user\":{\"id\":42}}", LoginModel.DataDTO.class);
        // The counts are 1000/1000 and 1000/999, so only the first medal counts as earned.
        TorrerenApp.getInstance().setMedalList(Arrays.asList(
                new MedalBean("自拍", "", "自恋达人", 1000, 1000, 1, 0L, ""),
                new MedalBean("美食", "", "美食家", 1000, 999, 2, 0L, "")));

        List<NotifyBean> notices = MedalHelper.getNotifyCompleteMedalList();
        assertEquals("only the earned medal", 1, notices.size());
        assertEquals("自拍", notices.get(0).getRc_action());
        assertFalse(notices.get(0).isRead());
        // With one unread notice, that same notice is the one returned.
        assertEquals(notices.get(0), MedalHelper.verifyMedalNoReadMsg(notices));

        SpUtils.getInstance().update("42_自拍", "1700000000000_0"); // read at that time
        NotifyBean read = MedalHelper.getNotifyCompleteMedalList().get(0);
        assertTrue(read.isRead());
        // The time part of the stored value becomes the notice's read time.
        assertEquals(1700000000000L, read.getRead_time());
        assertNull(MedalHelper.verifyMedalNoReadMsg(Arrays.asList(read)));

        SpUtils.getInstance().update("42_自拍", "1700000000000_1"); // deleted
        assertTrue(MedalHelper.getNotifyCompleteMedalList().isEmpty());
    }
}
