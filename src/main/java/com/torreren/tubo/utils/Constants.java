/*
 * App-wide constants: task and backup type codes, progress-type tags, album and clustering limits,
 * service URLs, key names and some string keys. DEBUG is mutable and gates extra logging such as
 * CommonUtils printing face rows. LOGIN_TXT is the one value read from resources when the class
 * loads.
 */
package com.torreren.tubo.utils;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;

public class Constants {
    public static final int TASK_TYPE_FTP = 0;
    public static final int TASK_TYPE_USB = 1;
    public static final String TYPE_PROGRESS_PERSON = "TYPE_PROGRESS_PERSON";

    public static final String TYPE_PROGRESS_SCENE_IMG = "TYPE_PROGRESS_SCENE_IMG";

    public static final String TYPE_PROGRESS_SCENE_CLUSTER = "TYPE_PROGRESS_SCENE_CLUSTER";

    public static final String TYPE_PROGRESS_SYNC = "TYPE_PROGRESS_SYNC";

    public static final String TYPE_PROGRESS_SYNC_SUCCESS = "TYPE_PROGRESS_SYNC_SUCCESS";

    public static final String TYPE_PROGRESS_SCENE = "TYPE_PROGRESS_SCENE";

    public static final String TYPE_PROGRESS_ACHIEVE = "TYPE_PROGRESS_ACHIEVE";
    public static final int CLUSTER_COUNT = 10000;

    public static final float FEAT_SCALE = 10000f;

    public static final int MAX_ALBUM_COUNT = 100;


    public static final int ALBUM_DURATION = 5;
    public static final String NLI_KEYWORD_URL = "https://nli.example/api/brain-nli/keywords ";
    /**
     * The value ends in '?', so a query string is to be appended.
     */
    public static final String BUY_URL = "https://shop.example/index.html?";
    public static final String NLI_TIME_URL = "https://nli.example/api/brain-nli/timestamp";
    public static final String WEBSITE_URL = "https://docs.example/wiki/placeholder";

    /**
     * Not final, so it can be switched at runtime; it is true as declared.
     */
    public static boolean DEBUG = true;

    /**
     * Members of an interface are implicitly public static final, so these act as grouped string
     * constants.
     */
    public interface SP_KEY_VALUE {
        String LOGIN_USER_DATA = "LOGIN_USER_DATA";
        String IS_AUTO_LOGIN = "IS_AUTO_LOGIN";
    }

    /**
     * Read from the app context when the class initialises. TorrerenApp's context must exist before
     * Constants is first touched, and later locale changes are not picked up.
     */
    public static String LOGIN_TXT = TorrerenApp.getContext().getString(R.string.common_logining);

    public static final String JSON_FORMAT = ".json";
    public static final String ID = "id";
    public static final String ROLE = "ROLE";
    public static final String ROLE_LIST = "role_list";
    public static final String KEYWORDS = "keywords";
    public static final String IS_FIRST_REQUEST_EXTERNAL = "is_first_request_external";


    public static final int BACKUP_TYPE_SMART = 0;
    public static final int BACKUP_TYPE_MYSELF = 1;
}
