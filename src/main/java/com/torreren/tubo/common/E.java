/*
 * Holds the string keys the app's components use to name events and actions, int and string codes
 * grouped by topic in nested classes, a few Chinese messages, and a small set of mutable network
 * and runtime settings. Nothing here runs logic: other classes read these fields directly. Most
 * key values repeat their constant's name, but several differ in case or wording, so code that
 * compares keys by value must reference the constant and not retype its name. The non-final
 * statics are shared, process-wide state that any class may reassign, and each reader sees the
 * value stored last.
 */
package com.torreren.tubo.common;

/**
 * Event keys and shared settings. The static final String literals are compile-time constants and
 * are inlined at each use, so reading them does not initialize E. Reading a non-final static does
 * initialize it.
 */
public class E {
    /**
     * Unlike the upper-case event keys further down, these values are Chinese or mixed-case words.
     * Being compile-time constants, they are copied into each class that uses them, so a changed
     * value reaches only the classes that are recompiled.
     */
    public static final String DISK_ALL = "全部";
    public static final String DISK_ZERO = "零刻";
    public static final String DISK_ZERO_LIMIT = "零刻Vip暂无法使用此功能";
    public static final String DISK_AIGO = "Aigo";
    public static final String DISK_KINSFOLK = "亲影";

    public static final String VIP_UPGRADE_TIS = "VIP_UPGRADE_TIS";
    /**
     * Not final, so it is read from E at run time and other code may overwrite it. The default is
     * the 32-bit ARM Android ABI name.
     */
    public static  String ARCH_TYPE = "armeabi-v7a";
    /**
     * Holds a Chinese message for the user, not a key, unlike NO_NET_WORK and HAVE_NETWORK beside
     * it, which carry their own names as values.
     */
    public static final String NET_OFFLINE = "网络异常,请检查网络";
    public static final String NO_NET_WORK = "NO_NET_WORK";
    public static final String INVALID_SERVICE = "INVALID_SERVICE";
    public static final String VIP_INVITE_LINK="http://192.168.50.244:8080/";
    public static final String  HAVE_NETWORK = "HAVE_NETWORK";




    public static final String ACTION_CONNECT_PC = "ACTION_CONNECT_PC";

    public static final String ACTION_BANNER_VIEW = "ACTION_BANNER_VIEW";
    public static final String ACTION_NEW_IMAGE_VIDEO = "ACTION_NEW_IMAGE_VIDEO";
    public static final String  ALBUM_UPDATE = "ALBUM_UPDATE";
    public static final String  ALBUM_CHANGE = "ALBUM_CHANGE";

    /**
     * One letter of this value is lower case, so the value is not equal to the constant's name.
     */
    public static final String  ACTIVE_SERVICE = "ACTIVE_SERvICE";
    public static final String ACTION_CLICK_TYPE = "ACTION_CLICK_TYPE";
    public static final String PHOTO_ALBUM_UPDATE = "PHOTO_ALBUM_UPDATE";
    public static final String CHANGE_NICKNAME_SUCCESS = "CHANGE_NICKNAME_SUCCESS";
    /**
     * The value drops the _TYPE suffix of the name, so a literal copied from the name would not
     * equal it.
     */
    public static final String NOTIFY_ACTIVE_TYPE = "NOTIFY_ACTIVE";
    public static final String DELETE_USER = "DELETE_USER";
    public static final String UPDATE_EDIT_STATUS = "UPDATE_EDIT_STATUS";
    public static final String NOTIFY_UPDATE = "NOTIFY_UPDATE";
    public static final String NOTIFY_DELETE = "NOTIFY_DELETE";
    public static final String NOTIFY_ALL_IS_READ = "NOTIFY_ALL_IS_READ";
    /**
     * Prefix of the per-user key: each use appends the signed-in user's id, so the key follows a
     * change of user.
     */
    public static final String  NOTIFY_DETAILS_DELETE_KEY = "NOTIFY_DETAILS_DELETE_KEY_";

    public static final String ACTION_REFRESH_TRANSFER = "ACTION_REFRESH_TRANSFER";



    /**
     * An int compile-time constant, so classes built against it keep the value 15 until they are
     * recompiled, unlike the non-final ints further down.
     */
    public static final int VIP_TIPS_DAY = 15;
    /**
     * An inner, non-static class used only as a namespace. It may declare these static fields
     * because each one is a constant variable, and older Java language levels reject any other
     * static member in an inner class. The codes 1 to 4 are distinct, so a switch over them has no
     * overlapping case.
     */
    public class VipType{
        public static final int UPGRADE_TIP = 1;   //到期提醒
        public static final int ACTIVATION_SUCCESS = 2;   //激活成功
        public static final int LIMIT_USE = 3;     //限制使用
        public static final int MANUAL_ACTIVATION = 4;     //手动点击激活
    }
    /**
     * The codes run without gaps from ALL at 0 to NO_SUPPORT at 4.
     */
    public class VipLabelType{
        public static final int ALL = 0;   //全部
        public static final int KINSFOLK = 1;   //Kinsfolk
        public static final int AIGO = 2;   //Aigo
        public static final int ZERO= 3;   //零刻
        public static final int NO_SUPPORT= 4;   //不支持
    }


    /**
     * Statuses start at 1, so an int field left at its default of 0 matches none of them.
     */
    public class VipStatus{
        public static final int VIP_EXIST = 1;   //存在
        public static final int VIP_NO_EXIST = 2;   //不存在
        public static final int VIP_OUT_OF_DATE= 3;   //过期
    }

    public class VipUseLimit{
        /**
         * -1 lies outside the 0 to 3 range of the other limits, so the unset state can never be
         * taken for EXPIRES, which is 0.
         */
        public static final int NONE = -1;   //未初始化
        public static final int EXPIRES = 0;   //过期
        public static final int ALL_USABLE= 1;   //全部可用
        public static final int AIGO_USABLE=2;   //AiGO可用
        public static final int AIGO_UNUSABLE=3;   //AiGO不可用
    }

    //上传方式
    public class ReceiveType{
        /**
         * Photo and video are 0 and 1, and the combined mode is its own code, 2. It is not a
         * bitwise OR of the two, since 0 | 1 gives 1, which would equal VIDEO.
         */
        public static final int PHOTO= 0;   //上传图片
        public static final int VIDEO= 1;   //上传视频
        public static final int PHOTO_AND_VIDE0= 2;   //上传视频和图片
    }

    public class PLATFORM_TYPE{
        /**
         * The values are lower-case words, while String equality is case-sensitive, so "Android"
         * or "TV" would not match them.
         */
        public static final String ANDROID="android";   //android
        public static final String TV="tv";   //tv 盒子
        public static final String PAD="pad";   //pad pc
    }

    public class MedalAction{
        /**
         * These codes are one-digit strings, not ints, so they must be compared as String values,
         * and an int 1 never equals CLEAR_READ.
         */
        public static final String CLEAR_READ="1";   //勋章点击进入到消息列表
        public static final String NO_CLEAR_READ="0";   //勋章点击不进入消息列表
    }

    public static final String  MEDAL_TAG = "MedalHelper";
    public static final String  MEDAL_DURATION_TIME = "勋章的历时时间";

    public static final String USB_DOWN_COMPLETE = "USB_DOWN_COMPLETE";
    public static final String SCANNING_USB_FILE="SCANNING_USB_FILE";
    public static final String UPLOAD_FINISH_USB = "UPLOAD_FINISH_USB";
    public static final String UPLOAD_FAIL_USB = "UPLOAD_FAIL_USB";
    /*UDP*/
    public static int UDP_SEND_INTERVAL_TIME = 2000;
    /**
     * Not final, so other code may retune it at run time. With the defaults, 6 times
     * MILLISECOND_1000 gives 6000, which is three times the 2000 of UDP_SEND_INTERVAL_TIME.
     */
    public static int UDP_REMOVE_DEV_SECONDS = 6;
    /**
     * A mutable field, not a literal, so any product computed with it changes scale if some class
     * reassigns it.
     */
    public static int MILLISECOND_1000 = 1000;
    public class UDP_ACTION_TYPE{
        /**
         * The values are lower-case and hyphenated, unlike the constant names, and the two auth
         * values share the -auth suffix but are distinct strings.
         */
        public static final String POSTER = "poster";
        public static final String REQUEST = "request-auth";
        public static final String RESPONSE = "response-auth";
    }

    /*端口号*/
    public static int UDP_PORT = 8088;
    /**
     * The ports are non-final, so each read fetches the current value and a reassignment reaches
     * every later reader. Both 2121 and 8088 lie above 1023, outside the privileged port range.
     */
    public static int FTP_PORT = 2121;
    /**
     * Starts as the IPv4 limited-broadcast address. Being non-final, it may be overwritten with
     * another address at run time.
     */
    public static String LOCAL_IP_ADDRESS = "255.255.255.255";
    public static final String MQTT_CONNECT = "MQTT_CONNECT";
    public static final String MESSAGE_COUNT = "MESSAGE_COUNT";
    public static final String DISCONNECT_COMPUTER = "DISCONNECT_COMPUTER";

    /*收集时候刷新相册*/
    public static final String COLLECT_REFRESH_ALBUM = "COLLECT_REFRESH_ALBUM";
    public static final String  REFRESH_ALBUM = "REFRESH_ALBUM";
    public static final String  CREATE_ALBUM_START = "CREATE_ALBUM_START";
    public static final String  CREATE_ALBUM_ING = "CREATE_ALBUM_ING";
    public static final String  CREATE_ALBUM_DONE = "CREATE_ALBUM_DONE";
    public static final String DELETE_AI_ALBUM = "DELETE_AI_ALBUM";
    public static final String  CREATE_AI_ALBUM_DOWN = "CREATE_AI_ALBUM_DOWN";
    public static final String  CREATE_AI_ALBUM_ING = "CREATE_AI_ALBUM_ING";
    /**
     * These _ACTION keys are values separate from CREATE_ALBUM_START and CREATE_ALBUM_DONE above,
     * so each key is matched on its own.
     */
    public static final String CREATE_ALBUM_START_ACTION = "CREATE_ALBUM_START_ACTION";
    public static final String CREATE_ALBUM_DONE_ACTION = "CREATE_ALBUM_DONE_ACTION";
    public static final String CREATE_ALBUM_ACTION = "CREATE_ALBUM_ACTION";


    /**
     * The only value in this class that carries the app's package name as a prefix; every other
     * key is a bare name.
     */
    public static final String ACTION_USB_PERMISSION = "com.torreren.tubo.USB_PERMISSION";
    public static final String ACTION_USB_FILE_PATH = "ACTION_USB_FILE_PATH";
    public static final String CONNECT_USB = "CONNECT_USB";
    public static final String REFRESH_USB_DEVICE="REFRESH_USB_DEVICE";
    public static final String COPY_USB_TO_SD_FAIL="COPY_USB_TO_SD_FAIL";
    public static final String DISCONNECT_USB_DEVICE="DISCONNECT_USB_DEVICE";
    public static final String COPY_USB_TO_SD_SUCCESS="COPY_USB_TO_SD_SUCCESS";
    public static final String CREATE_DIR_USB_SUCCESS="CREATE_DIR_USB_SUCCESS";
    public static final String  REFRESH_LOCAL_ALBUM = "REFRESH_LOCAL_ALBUM";
    public static final String DEFAULT_DEVICE= "DEFAULT_DEVICE";

    public static final String REFRESH_VIDEO = "REFRESH_VIDEO";
    public static final String  FACES = "FACES";
    public static final String UPDATE_DEFAULT_HEAD = "UPDATE_DEFAULT_HEAD";
    public static final String UPDATE_USER = "UPDATE_USER";

    public static final String REFRESH_SCENE = "REFRESH_SCENE";
    public static final String REFRESH_SCENES = "REFRESH_SCENES";

    //推送记录消息
    public static final String UPDATE_PUSH_RECORD = "UPDATE_PUSH_RECORD";  //用于刷新相册
    public static final String MQTT_PLAY_SETTING = "MQTT_PLAY_SETTING";  //设置播放MQTT
    public static final String MQTT_PLAYER_STATUS = "MQTT_PLAYER_STATUS";  //设置播放MQTT Player 状态
    public static final String MQTT_LOCALS = "MQTT_LOCALS";  //设置本地图片刷新




    //转码界面
    public static final String TRANSFER_SELECT = "TRANSFER_SELECT";//转码界面显示勾选
    public static final String TRANSFER_TASK_DELETE = "TRANSFER_TASK_DELETE";//转码TASK界面删除
    public static final String TRANSFER_SELECT_KEY = "TRANSFER_SELECT_KEY";//全选与取消全选转码界面
    public static final String TRANSFER_CONDITION_SELECT = "TRANSFER_CONDITION_SELECT";//按条件转码界面

    public static final String  TRANSFER_SELECT_ALL = "TRANSFER_SELECT_ALL";//全选
    public static final String  TRANSFER_SELECT_CANCEL = "TRANSFER_SELECT_CANCEL";//取消

    public static final String MESSAGE_CONTACTS = "MESSAGE_CONTACTS";//消息列表


    /*开始人脸属性*/
    public static final String  START_FACE_ATTR = "START_FACE_ATTR";
    public static final String  START_FACE_ATTR_PROGRESS = "START_FACE_ATTR_PROGRESS";
    public static final String  START_FACE_ATTR_DONE = "START_FACE_ATTR_DONE";

    //相似照片
    public static final String  START_SIMILAR = "START_SIMILAR";
    public static final String  START_SIMILAR_DONE = "START_SIMILAR_DONE";
    public static final String  START_SIMILAR_PROGRESS = "START_SIMILAR_PROGRESS";
    public static final String  CLOSE_SIMILAR_SUCCESS = "CLOSE_SIMILAR_SUCCESS";

    //模型算法开关
    public static final String  CLOSE_ALGORITHM_SUCCESS= "CLOSE_ALGORITHM_SUCCESS";

    //背景虚化
    public static final String BLUR = "BLUR";
    public static final String START_BLUR = "START_BLUR";
    public static final String START_BLUR_PROGRESS = "START_BLUR_PROGRESS";

    public static final String HASH = "HASH";

    //地点
    public static final String REFRESH_LOCATION = "REFRESH_LOCATION";

    //搜索
    public static final String  START_NLI = "START_NLI";
    public static final String  START_NLI_DONE = "START_NLI_DONE";
    public static final String  START_NLI_PROGRESS_IMG = "START_NLI_PROGRESS_IMG";
    public static final String  START_NLI_PROGRESS = "START_NLI_PROGRESS";
    /**
     * The keyword and scene searches each have their own start, progress and done keys, parallel
     * to the START_NLI set, and all of their values are distinct.
     */
    public static final String  START_NLI_KEYWORD = "START_NLI_KEYWORD";  //关键字
    public static final String  START_NLI_KEYWORD_PROGRESS = "START_NLI_KEYWORD_PROGRESS";
    public static final String  START_NLI_KEYWORD_DONE = "START_NLI_KEYWORD_DONE";

    public static final String  START_NLI_SCENE = "START_NLI_SCENE";  //场景
    public static final String  START_NLI_SCENE_PROGRESS = "START_NLI_SCENE_PROGRESS";
    public static final String  START_NLI_SCENE_DONE = "START_NLI_SCENE_DONE";

    //图集场景
    public static final String  SCENES = "SCENES";
    public static final String  SCENES_PROGRESS = "SCENES_PROGRESS";
    public static final String  SCENES_DONE = "SCENES_DONE";
    /**
     * The value spells pause in lower case, so it differs from the constant's name.
     */
    public static final String  SCENES_PAUSE_DONE = "SCENES_pause_DONE";

    //人脸
    public static final String FACES_PROGRESS = "FACES_PROGRESS";
    public static final String FACES_PROGRESS_TYPE = "FACES_PROGRESS_TYPE";
    public static final String FACES_DONE = "FACES_DONE";
    public static final String REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA = "REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA";

    //人脸聚类
    public static final String FACE_CLUSTER = "FACE_CLUSTER";  // 人脸
    public static final String FACE_CLUSTER_DONE = "FACE_CLUSTER_DONE";  // 人脸完成
    public static final String REFRESH_FACE_ATTR = "REFRESH_FACE_ATTR";  // 刷新页面

    public static final String DELETE_REFRESH = "DELETE_REFRESH";  // 图集刷新

    //任务进行中自己的拍摄界面删除了图片
    public static final String DELETE_TASK_SINGLE_PHOTO = "DELETE_TASK_SINGLE_PHOTO";
    //推播个人信息
    public static final String START_PHOTO_SYNC = "START_PHOTO_SYNC";   //图片
    public static final String START_VIDEO_SYNC = "START_VIDEO_SYNC";   //视频
    public static final String START_PHOTO_SYNC_DONE = "START_PHOTO_SYNC_DONE";   //图片刷新
    public static final String START_VIDEO_SYNC_DONE = "START_VIDEO_SYNC_DONE";   //视频刷新

    public static final String CREATE_DIR_SUCCESS = "CREATE_DIR_SUCCESS";

    //大图页面删除图片
    public static final String DELETE_IMAGE = "DELETE_IMAGE";
    public static final String CHANGE_PHOTO_NAME = "CHANGE_PHOTO_NAME";
    //勋章
    public static final String STORE_MEDAL_DIALOG_NUMBER = "STORE_MEDAL_DIALOG_NUMBER"; //存入勋章弹框的消息
    public static final String STORE_MEDAL_TYPE_NUMBER = "STORE_MEDAL_TYPE_NUMBER";  //存放勋章的营销类型
    public static final String STORE_MEDAL_DIALOG_NUMBER_SAVE = "STORE_MEDAL_DIALOG_NUMBER_SAVE";  //存放勋章的消息数量

    public static final String START_AI_WORK = "START_AI_WORK";

    //AI拍摄进程改变
    public static final String START_AI_WORK_PROGRESS = "START_AI_WORK_PROGRESS";
    //AI拍摄完成
    public static final String START_AI_WORK_COMPLETE = "START_AI_WORK_COMPLETE";
    /**
     * START_AI_WORK_COMPLETE and START_AI_WORK_DONE are separate values, so one of them never
     * matches the other.
     */
    public static final String START_AI_WORK_DONE = "START_AI_WORK_DONE";

    public static final String ORDER_DESC = "ORDER_DESC";

    public static final String HIDE_PERMISSION_DIALOG = "HIDE_PERMISSION_DIALOG";  //隐藏弹框
    public static final String REFRESH_SIMILAR = "REFRESH_SIMILAR";
    public static final String DIS_LOADINGDIALOG = "DIS_LOADINGDIALOG";  //隐藏弹框
    //WECHAT微信登录成功
    public static final String WECHAT_LOGIN_SECCESS = "WECHAT_LOGIN_SECCESS";   //微信登录成功action
    public static final String WECHAT_BINDING_SUCCESSS = "WECHAT_BINDING_SUCCESSS";   //微信绑定成功action

    //数据报告状态
    public static final String BACKUP_STATUS = "BACKUP_STATUS";   //数据报告备份状态


    /**
     * An inner class grouping transfer filter names; each value equals its field's name.
     */
    public class TransferNotify {
        public static final String ALL_PHOTO = "ALL_PHOTO";
        public static final String LAST_PASS = "LAST_PASS";
        public static final String AI_PHOTOGRAPH = "AI_PHOTOGRAPH";
        public static final String MY_PHOTOGRAPH = "MY_PHOTOGRAPH";
    }
    public static final String TRANSFER_FILTER_STORE = "TRANSFER_FILTER_STORE"; //过滤跳转

    //广播通知
    public static final String  TRANSFER_UI_SHOW = "TRANSFER_UI_SHOW"; //TransforActivity显示
    public static final String  DELETE_SCREEN_PHOTO = "DELETE_SCREEN_PHOTO"; //删除大图屏保删除图片


    //mqtt
    public static final String MQTT_ALBUMS = "MQTT_ALBUMS"; //推送知识百科
    public static final String   MQTT_DEVICE_NAME = "MQTT_DEVICE_NAME"; //设备名称
    public static final String   MQTT_DEVICE_STATUS = "MQTT_DEVICE_STATUS"; //设备状态
    public static final String  MQTT_DEVICE_REFRESH = "MQTT_DEVICE_REFRESH"; //设备名称刷新更改名称刷新设备列表



}
