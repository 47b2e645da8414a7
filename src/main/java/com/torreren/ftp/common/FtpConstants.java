/*
 * Shared configuration and code values for the FTP transfer feature. It covers ports, an address,
 * timing values, storage paths, action and key strings, and int and string codes grouped in nested
 * classes. Most top-level entries are public static but not final, so any code can reassign them
 * at runtime, and every reader then sees the new value.
 */
package com.torreren.ftp.common;

public class FtpConstants {

    public static String LOCAL_IP_ADDRESS = "255.255.255.255";
    public static String FTP_ROOT_DIR_2 = "/storage/emulated/0/Android/data/com.torreren.tubo/files";


    public static int FTP_PORT = 2121;
    public static int UDP_PORT = 8088;

    public static int UDP_SEND_INTERVAL_TIME = 2000;
    public static int UDP_REMOVE_DEV_SECONDS = 6;

    /**
     * Evaluates to 15000.
     */
    public static int MILLISECOND_15 = 15*1000;

    public static int MILLISECOND_1000 = 1000;

    /**
     * Ends with a slash, so DIR_VIDEOS_COVER_PATH becomes the files directory followed by
     * videoCover/. FTP_ROOT_DIR_2 names the same directory without the trailing slash.
     */
    private static String rootPath = "/storage/emulated/0/Android/data/com.torreren.tubo/files/";
    /**
     * Concatenated once at class initialization; reassigning this field later does not affect
     * rootPath, and the reverse is also true.
     */
    public static String  DIR_VIDEOS_COVER_PATH = rootPath+"videoCover/";


    public static final String ACTION_UPDATE_AND_DELETE_TRANSFER_UI = "ACTION_UPDATE_AND_DELETE_TRANSFER_UI";
    public static final int ACTION_TRANSFER_UPDATE = 1;
    public static final int ACTION_TRANSFER_UPDATE_ALL = 2;
    public static final int ACTION_TRANSFER_INFO_DELETE = 3;



    public static final String QY_MUTUAL_TRANSFER_UI = "QY_MUTUAL_TRANSFER_UI";


    public static String FTP_TRANSFER_TYPE = "FTP_TRANSFER_TYPE";
    /**
     * The constant's name differs from its string value, which reads FTP_TRANSFER_SEND_TYPE, so
     * search by both when tracing uses.
     */
    public static String FTP_SNACK_BAR_TYPE = "FTP_TRANSFER_SEND_TYPE";
    public static String FTP_DELETE_FOLDER = "FTP_DELETE_FOLDER";
    public static String FTP_MOVE_AND_DELETE_FOLDER = "FTP_MOVE_AND_DELETE_FOLDER";


    public static String ARCH_TYPE = "armeabi-v7a";
    public  static  final  String FTP_SERVER_TAG ="FtpMonitor";

    public static final int DELETE_BACKUPS_FOLDER = 1;
    public static final int MOVE_BACKUPS_FOLDER = 2;

    public static final int FTP_SNACK_BAR_BACKUPS = 1;
    public static final int FTP_SNACK_BAR_SEND = 2;
    public static final int FTP_SNACK_BAR_DELETE = 3;


    public static final int DIALOG_WHAT_CODE = 50;



    public static final int LOADING_FTP_INFO_UI = 5;



    /**
     * A non-static inner class may hold these static members only because they are compile-time
     * constants. It carries no instance state and serves purely as a namespace.
     */
    public class UdpConnDevice{
       public static final String TYPE_UID = "TYPE_UID";
       public static final String TYPE_IP = "TYPE_IP";
    }


    /**
     * The value 3 is also used by ACTION_TRANSFER_INFO_DELETE and FTP_SNACK_BAR_DELETE, so these
     * codes cannot be told apart by value alone.
     */
    public static final int DELETE_TASK_AND_FILE = 3;
    public static final int DELETE_LOCAL_FILE_PUSH = 4;

    //信息类型
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;
    /**
     * These use the same names as ReceiveType but a different numbering: photograph is 2 here and
     * 3 in ReceiveType, where 2 means photo and video.
     */
    public static final int TYPE_PHOTOGRAPH =2;

    public class FilterType {

        public static final String KEY_DEVICE = "Select_Device";

        public static final String KEY_START = "Select_Start_Time";

        public static final String KEY_END = "Select_End_Time";

    }


    //传送类型
    public  class TransferType {
        public static final int ALL = 0;
        public static final int RECEIVE = 1;
        public static final int SEND = 2;

    }

    public  class ReceiveType {
        public static final int PHOTO = 0;
        public static final int VIDEO = 1;
        public static final int PHOTO_AND_VIDE0 = 2;
        public static final int PHOTOGRAPH = 3;
        public static final int CREATE_TASK = 4;

        public static final int SEARCH_TASK_INFO_SIZE = 5;

        public static final int CANCEL_TRANSFER_TASK = 6;

        /**
         * BACKUPS_SMART is this folder name followed by an underscore; the other BACKUPS_ strings
         * likewise end in an underscore.
         */
        public static final String BACKUPS_SMART_FOLDER = "QYSmartBackUp";
        public static final String BACKUPS_MEDIA = "pictures_";
        public static final String BACKUPS_PHOTOS = "photos_";
        public static final String BACKUPS_ALBUMS = "albums_";
        public static final String BACKUPS_SMART = "QYSmartBackUp_";

    }

    /**
     * 平台类型
     */
    public class PLATFORM_TYPE {
        public static final String ANDROID = "android";
        public static final String TV ="tv";
        public static final String PAD = "pad";
    }

    /**
     * String action values rather than ints, so comparisons against them must use equals.
     */
    public class UDP_ACTION_TYPE {
        public static final String POSTER = "poster";
        public static final String REQUEST = "request-auth";
        public static final String RESPONSE = "response-auth";
    }


    public  class DialogMsg{
       public static final String AGREE = "agree";
       public static final String REJECT = "reject";
       public static final String REJECT_RECEIVE = "reject_receive";
       public static final String BUSY = "busy";
       public static final String TIME_OUT = "timeout";
       public static final String CLIENT_CANCEL = "client_cancel";


    }

}
