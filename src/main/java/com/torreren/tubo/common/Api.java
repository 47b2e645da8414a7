/*
 * Builds every endpoint once from the static block, before any field can be read, and rebuilds all
 * of them together whenever setDomainUrl is called. The fields are public and not final, so
 * callers read the current value each time. A URL copied into a local or a request earlier keeps
 * the server it was built for.
 */
package com.torreren.tubo.common;

/**
 * Backend REST endpoints. DOMAIN_URL is the server base (ends with "/") and every endpoint is
 * DOMAIN_URL plus its path, so setDomainUrl points them all at another server.
 * UN_BINDING, WX_LOGIN, WX_BINDING and GET_ALBUM_DETAIL are prefixes: callers append a value.
 */
public class Api {
    /**
     * The base as last passed to setDomainUrl; the endpoints are not derived from it later, so
     * assigning DOMAIN_URL directly changes none of them.
     */
    public static String DOMAIN_URL;

    // account and sign-in
    public static String GET_CODE;
    public static String CHECK_CODE;
    public static String CODE_LOGIN;
    public static String TO_LOGIN;
    public static String BIND_LOGIN;
    public static String WX_LOGIN;
    public static String QQ_LOGIN;
    public static String WX_BINDING;
    public static String QQ_BINDING;
    public static String UN_BINDING;
    public static String CHECK_TOKEN;
    public static String GET_USER;
    public static String UPDATE_PASSWORD;
    public static String UPDATE_PHONE;
    public static String DELETE_USER;
    public static String REPORT_USER;
    public static String FEED_BACK;
    public static String MEDIA_UPLOAD;

    // VIP
    public static String GET_VIP_ROLE;
    public static String VIP_ACTIVE_CODE;
    public static String VIP_REGISTER;
    public static String VIP_BANNER;
    public static String VIP_SUPPORT_DISK_URL;

    // notifications
    public static String NOTIFY_MESSAGE_LIST;
    public static String MESSAGE_MARK_READ;

    // cloud albums, sharing and play devices
    public static String UPLOAD_ALBUM;
    public static String GET_ALBUM_LIST;
    public static String CHECK_ALBUM_LOCAL;
    public static String GET_ALBUM_DETAIL;
    public static String SHARE_ALBUM;
    public static String SHARE_PHOTOS;
    public static String IOT_PHOTO_UPLOAD;
    public static String UPLOAD_IOT_PHOTOS;
    public static String UPLOAD_IOT_ALBUM;
    public static String CREATE_TASK;

    // app update: the newest version and its download link
    public static String CHECK_UPDATE;

    static {
        // Runs when the class is first loaded, so the endpoint fields are filled before any caller
        // reads them.
        setDomainUrl("http://backend.example/");
    }

    /**
     * Joins url and each path with no separator, so url must end with "/". With a base ending
     * "api/", GET_CODE ends "api/user/code", but a base ending "api" gives "apiuser/code". A null
     * url is not rejected: each endpoint then starts with the text "null".
     */
    public static void setDomainUrl(String url) {
        DOMAIN_URL = url;
        GET_CODE = url + "user/code";
        CHECK_CODE = url + "user/code/check";
        CODE_LOGIN = url + "user/login/code";
        TO_LOGIN = url + "user/login/password";
        BIND_LOGIN = url + "user/login/bind";
        // Ends with "/" so the value a caller appends becomes the last path segment, e.g. WX_LOGIN
        // plus a value v ends "user/login/wechat/v".
        WX_LOGIN = url + "user/login/wechat/";
        QQ_LOGIN = url + "user/login/qq";
        WX_BINDING = url + "user/bind/wechat/";
        QQ_BINDING = url + "user/bind/qq";
        UN_BINDING = url + "user/unbind/";
        CHECK_TOKEN = url + "user/token/check";
        GET_USER = url + "user/info";
        UPDATE_PASSWORD = url + "user/password";
        UPDATE_PHONE = url + "user/phone";
        DELETE_USER = url + "user/delete";
        REPORT_USER = url + "user/report";
        FEED_BACK = url + "feedback";
        MEDIA_UPLOAD = url + "media/upload";
        GET_VIP_ROLE = url + "vip/roles";
        VIP_ACTIVE_CODE = url + "vip/activate";
        VIP_REGISTER = url + "vip/register";
        VIP_BANNER = url + "vip/banner";
        VIP_SUPPORT_DISK_URL = url + "vip/disks";
        NOTIFY_MESSAGE_LIST = url + "notify/list";
        MESSAGE_MARK_READ = url + "notify/read";
        UPLOAD_ALBUM = url + "album/upload";
        GET_ALBUM_LIST = url + "album/list";
        CHECK_ALBUM_LOCAL = url + "album/check";
        GET_ALBUM_DETAIL = url + "album/detail/";
        SHARE_ALBUM = url + "share/album";
        SHARE_PHOTOS = url + "share/photos";
        IOT_PHOTO_UPLOAD = url + "iot/photo/upload";
        UPLOAD_IOT_PHOTOS = url + "iot/upload/photos";
        UPLOAD_IOT_ALBUM = url + "iot/upload/album";
        CREATE_TASK = url + "iot/task";
        CHECK_UPDATE = url + "app/version";
    }
}
