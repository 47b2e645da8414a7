/*
 * Holds process-wide state in public static fields: two AlbumBean lists, boolean flags with fixed
 * starting values, the user data, which stays null until assigned, and a method returning a
 * constant app id string.
 */
package com.torreren.tubo.utils;

import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;

public class Global {

    public static List<AlbumBean> previewsList = new ArrayList<>();
    public static List<AlbumBean> searchList = new ArrayList<>();

    public static boolean isLogin = false;

    public static boolean isPause = true;

    public static boolean isFaceRun = false;

    public static boolean isSysPhotoSuccess = false;

    public static boolean isCustomerSysPhotoSuccess = true;

    public static LoginModel.DataDTO netUserData;

    public static String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }
}
