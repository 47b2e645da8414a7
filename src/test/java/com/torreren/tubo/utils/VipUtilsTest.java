/*
 * Tests VipUtils against sign-in data written the way the app stores it, as JSON under
 * LOGIN_USER_DATA with separate vip, aigoVip and beeLinkVip arrays. setUp gives
 * ActivityManagerUtil a live current activity before each test. DISKS is parsed by
 * parseSupportDiskData into the per-brand disk whitelist, and verifyDiskIsAvailable then decides
 * whether the current disk passes. A refusal posts a toast, so the main looper is idled before the
 * toast text is read.
 */
package com.torreren.tubo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.ui.bean.VipSupportDiskBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VIP gate rules the jobs rest on, with the user stored as the app stores it after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {
    /**
     * The end lies far in the future, so the status field alone decides whether a membership
     * counts.
     */
    private static final String END = "\"start\":\"2024-01-01 00:00:00\",\"end\":\"2099-01-01 00:00:00\",\"duration\":30";
    /** The whitelist as API.VIP_SUPPORT_DISK_URL answers it. */
    private static final String DISKS = "{\"status\":0,\"data\":{\"torreren\":[{\"name\":\"AOOKIN\"}],\"aigo\":[{\"name\":\"U3\"}],\"beelink\":[]}}";

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManagerUtil.getInstance().setCurrentActivity(activity);
    }

    /** What the app writes to SP LOGIN_USER_DATA: the sign-in data (jwt + user) as JSON. */
    private static void signIn(String vip, String aigoVip, String beeLinkVip) {
        // Each call overwrites the stored user, so a test can change the membership partway
        // through.
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "LOGIN_USER_DATA", "{\"jwt\":\"t\",\"user\":{\"id\":7,"
                + "\"phone\":\"13800000001\",\"vip\":[" + vip + "],\"aigoVip\":[" + aigoVip + "],\"beeLinkVip\":[" + beeLinkVip + "]}}");
    }

    @Test
    public void unpaidUserIsNotVip() {
        signIn("", "", "");
        assertFalse(VipUtils.isVip(TorrerenApp.getContext()));
        // With no membership at all, the zero limit does not apply.
        assertFalse(VipUtils.verifyZeroIsLimit());
        // an expired membership (status 2) is no VIP either
        signIn("{\"id\":1,\"level\":1,\"status\":2," + END + "}", "", "");
        assertFalse(VipUtils.isVip(TorrerenApp.getContext()));
        // An expired membership fails the multi-disk check as well as isVip.
        assertFalse(VipUtils.verifyMultiDiskIsAvailable(1));
    }

    @Test
    public void beeLinkOnlyUserHitsTheZeroLimit() {
        // A user whose only membership is in the beeLinkVip array counts as VIP yet still hits the
        // zero limit.
        signIn("", "", "{\"id\":3,\"level\":3,\"status\":1," + END + "}");
        assertTrue(VipUtils.isVip(TorrerenApp.getContext()));
        assertTrue(VipUtils.verifyZeroIsLimit());
        // A disk type and a whitelisted disk label are stored first, so the refusal comes from the
        // beeLink-only membership and not from the disk.
        SpUtils.getInstance().update("USB_TYPE", 1);
        SpUtils.getInstance().update("VIP_DISK_NAME_LABEL", "AOOKIN UDisk");
        VipUtils.parseSupportDiskData(GsonUtils.fromJson(DISKS, VipSupportDiskBean.class));
        assertFalse(VipUtils.verifyDiskIsAvailable());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("零刻Vip暂无法使用此功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diskGateRefusesADiskOutsideTheWhitelist() {
        signIn("", "{\"id\":2,\"level\":2,\"status\":1,\"model\":\"aigo U330\"," + END + "}", "");
        VipUtils.parseSupportDiskData(GsonUtils.fromJson(DISKS, VipSupportDiskBean.class));

        // The brand matches the membership, but the model is missing from the aigo whitelist, so
        // the gate refuses the disk and the toast names that model.
        VipUtils.verityAllDiskType("aigo X500", "aigo");
        assertFalse(VipUtils.verifyDiskIsAvailable());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("温馨提示,目前不支持X500盘符", ShadowToast.getTextOfLatestToast());

        // the same aigo VIP passes with a whitelisted disk that matches the model
        VipUtils.verityAllDiskType("aigo U330", "aigo");
        assertTrue(VipUtils.verifyDiskIsAvailable());
    }
}
