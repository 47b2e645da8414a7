package com.torreren.tubo.common;

import android.content.Context;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide state shared by the screens: the app's folders, the connected PC, the running
 * backup task and the AI flags, plus the foreground activity and the first-launch guide pages.
 */
public class Common {

    /** Folder of the local albums; paths are built as ALBUM_FOLDER + name, so it ends with "/". */
    public static String ALBUM_FOLDER = TorrerenApp.getContext().getExternalFilesDir("") + "/torreren_albums/";

    /** Folder of the AI models; TorrerenService sets it again when it starts. */
    public static String MODEL_FOLDER = TorrerenApp.getContext().getExternalFilesDir("") + "/torreren_models/";

    /** The PC (FTP server) in use; empty while none is connected. */
    public static String PC_NETWORK_IP = "";
    public static int port = 2121;
    public static String username = "admin";
    public static String password = "123456";

    /** Serial of the device the current backup goes to. */
    public static String SN = "";

    /** Names of the files found new on the last comparison with the device. */
    public static final Set<String> NEWLY_FILES = new HashSet<>();

    /** Backup tasks by id, each the list of its files (ui.bean.AlbumBean); -1 holds a task without sub paths. */
    public static final Map<Integer, List<?>> mTaskList = new HashMap<>();

    /** Task being copied: -1 the full backup, -2 none. */
    public static int TASKID = -2;

    /** Files (ui.bean.AlbumBean) finished by the full backup (TASKID -1). */
    public static final Set<Object> FINSHLIST = new HashSet<>();

    /** Pictures (ui.bean.AlbumBean) handed to the scan screen for a push to a play device. */
    public static List<?> pushList;

    /** Whether the AI SDK licence check passed. */
    public static boolean isAuth = false;

    /** Whether the album-sync notice may still be shown. */
    public static boolean NOTICE_SYNC = true;

    public static boolean IS_FIRST_CLUSTER = true;

    public static boolean IS_NEED_BACKUP = false;

    public static int BACKUP_TYPE_VALUE = 0;

    private static Context context;

    /** The activity in front, set on create/resume and cleared (null) on pause/destroy. */
    public static void setContext(Context mContext) {
        context = mContext;
    }

    /** The activity in front, or the application while none is (between pause and resume). */
    public static Context getForegroundContext() {
        return context != null ? context : TorrerenApp.getContext();
    }

    public static int[] getUserGuideImgs() {
        return new int[]{R.drawable.guide_img_1, R.drawable.guide_img_2, R.drawable.guide_img_3};
    }

    public static String[] getUserGuideTitles() {
        Context c = TorrerenApp.getContext();
        return new String[]{c.getString(R.string.guide_title_1), c.getString(R.string.guide_title_2),
                c.getString(R.string.guide_title_3)};
    }

    public static String[] getUserGuideContents() {
        Context c = TorrerenApp.getContext();
        return new String[]{c.getString(R.string.guide_content_1), c.getString(R.string.guide_content_2),
                c.getString(R.string.guide_content_3)};
    }
}
