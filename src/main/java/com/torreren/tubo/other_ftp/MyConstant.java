/*
 * Gathers shared string keys, notification channel ids, numeric ids and size or count thresholds
 * as static fields; most are final, while the two phone fields can be changed and start empty.
 */
package com.torreren.tubo.other_ftp;

public class MyConstant {

    public static final String SMART_ALL = "smart_all";

    /**
     * 数据库存储备份设备的打开状态
     */
    public static final String SDK_LOG_STATUS = "sdk_log_status";

    /**
     * tubo 磁盘大容量立即备份
     */
    public static final String ALL_BACKUP = "all_backup";

    /**
     * 源位置
     */
    public static final String FROM_HOME = "from_home";

    /**
     * 算法通知频道
     */
    public static final String ALGORITHM_Notify_Channel = "6666";

    public static final int ALGORITHM_NUMBER = 3333;

    /**
     * 判断大文件，大小2.5MB
     */
    public static final int PIC_FILE_SIZE = 2621440;

    /**
     * 大于400份照片
     */
    public static final int MORE_FILE_COUNT = 400;

    /**
     * 语音搜索条件
     */
    public static final String NLI_SEARCH_HISTORY = "nli_search_history";

    /**
     * 大于100M
     */
    public static final long BIG_FILE_SIZE = 100 * 1024 * 1024;

    public static final String PC_MESSAGE = "pc_message";

    /**
     * FTP PORT REMEMBER 最近一次端口
     */
    public static final String FTP_PORT_REMEMBER = "ftp_port_remember";


    public static final String HOME_LOCATION_REQUEST = "home_location_request";

    /**
     * is open ai
     */
    public static final String IS_OPEN_AI = "is_open_ai";

    public static final String TRANSFER_BEAN = "transfer_bean";


    public static final String TRANS_PAGE = "trans_page";

    /**
     * switch transSelectMap
     */
    public static final String TRANS_SELECT_MAP = "transSelectMap";

    /**
     * 传输类型
     */
    public static final String TRANS_TYPE = "trans_type";

    /**
     * USB通知频道
     */
    public static final String USB_Notify_Channel = "8845";

    /**
     * FILE通知频道
     */
    public static final String FILE_Notify_Channel = "8846";

    /**
     * FILE前台通知id
     */
    public static final int FILE_FOREGROUND_NUMBER = 4568;

    public static final String COMPUTER_IP = "computer_ip";

    /**
     * Key and value are the same text, unlike most keys here, which use lower-case values.
     */
    public static final String USB_TYPE = "USB_TYPE";

    public static final String AOOKIN_SHOW = "AOOKIN";

    /**
     * Equals AOOKIN_SHOW followed by an underscore, giving a prefix form of the same tag.
     */
    public static final String AOOKIN_PRE_USB = "AOOKIN_";

    public static final String Current_Serial_Number = "current_serial_number_tubo";

    public static final String USB_XIAO_MI_PATH = "usb_xiao_mi_path";


    /**
     * Not final: these start as empty strings and may be assigned at runtime, so a reader can see
     * either the empty or the assigned value.
     */
    public static String PHONE_NAME = "";
    public static String PHONE_MODEL = "";

    public static final String PHONE_STYLE_HONOR_MODEL = "YOK-AN10";

    public static final String PHONE_STYLE_XIAOMI = "xiaomi";

    public static final String USB_TREE_PATH = "usb_tree_path";

    public static final String USB_TREE_PATH_MNT = "usb_tree_path_mnt";

    public static final String PHONE_STYLE_HONOR = "honor";

    public static final String USB_AIGO_TYPE = "USB_AIGO_TYPE";

    public static final String USB_AIGO_TYPE_TIPS = "USB_AIGO_TYPE_TIPS";

    public static final String USB_FIRST_INSTALL_XIAOMI = "usb_first_install_xiaomi";

    public static final String USB_AUTO = "usb_smart_auto";

    /**
     * Android's primary shared-storage path for user 0.
     */
    public static final String LOCAL_PHONE_STORAGE = "/storage/emulated/0";

    public static final String PHONE_STYLE_VIVO = "vivo";

    /**
     * Integer port number, kept separate from the string key FTP_PORT_REMEMBER under which the
     * last port is remembered.
     */
    public static final int FTP_PORT = 2121;

    public static final String U_JSON_COUNT = "u_json_count";

    public static final String FTP_SN = "ftp_sn";

    public static final String DOCUMENT_FILE_URI = "document_file_tubo_uri";

    public static final String USB_LOCAL_REMEMBER = "usb_local_remember";

    /**
     * FTP通知频道
     */
    public static final String FTP_Notify_Channel = "8888";

    public static final String RECOVERY_FTP_Notify_Channel = "9999";

    /**
     * The foreground ids 1111, 2222, 4567 and 4568 and ALGORITHM_NUMBER 3333 are all distinct
     * values.
     */
    public static final int FTP_FOREGROUND_NUMBER = 1111;

    public static final int RECOVERY_FTP_FOREGROUND_NUMBER = 2222;

    /**
     * 定义USB单独前台服务通知id
     */
    public static final int USB_FOREGROUND_NUMBER = 4567;



    /**
     * Plain int with no unit stated in this class; check its users before changing it.
     */
    public static final int USB_TRANS_FILE_FINISH_WAITING = 25000;


    public static final String CACHE_VIP_DISK_LIST = "CACHE_VIP_DISK_LIST";

    /**
     * VIP磁盘账号标签
     */
    public static final String VIP_DISK_NAME_LABEL = "VIP_DISK_NAME_LABEL";

    public static final String HAVE_DATA_LIST = "have_data_list";
}
