/*
 * Names the features checked for VIP access. Each field is a public static String whose value
 * equals its own field name.
 */
package com.torreren.tubo.global;

/**
 * 用来判断各项功能是否被授予VIP
 */
public class VIPConstant {

    /**
     * These fields are not final, so any class can reassign them at runtime.
     */
    public static String AIFunction = "AIFunction";
    public static String SimilarPhotoFunction = "SimilarPhotoFunction";
    public static String HomeAlbumFunction = "HomeAlbumFunction";
    public static String UDeviceFunction = "UDeviceFunction";
    public static String PCFunction = "PCFunction";
    public static String MyAlbumFunction = "MyAlbumFunction";
    public static String PhoneFunction = "PhoneFunction";
    public static String FTPClient = "FTPClient";
    public static String FTPSever = "FTPSever";
    public static String PhotoColletionFunction = "PhotoColletionFunction";
    public static String AllPhotoFunction = "AllPhotoFunction";
    public static String NliSearchFunction = "NliSearchFunction";
    public static String NliSceneFunction = "NliSceneFunction";
    public static String PersonFunction = "PersonFunction";
    public static String ClearJieTuFunction = "ClearJieTuFunction";
    public static String ShowMediaBottomAction = "ShowMediaBottomAction";
}
