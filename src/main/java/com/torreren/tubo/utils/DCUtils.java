/*
 * Static helpers for an Android backup app. They cover small UI pieces (progress dialog,
 * status-bar spacer, keyboard, double-click guard), storage volume discovery, folder and file
 * creation through the file-manager Operations API, a content fingerprint of local files, and
 * indexing of the attached USB disk's numeric top-level folders into per-serial-number SQLite
 * tables. The transfer side turns selected album items into task rows and WaitTask queue entries,
 * and startWaitingTask later takes a queued entry and starts it as an FTP upload or a USB copy.
 * Much state is shared through static fields of GlobalUse, HomeGlobal and Common. Disk-index
 * rebuilds and USB backup saves run one at a time on oLock, and the single progress dialog is held
 * in mDialog.
 */
package com.torreren.tubo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.amaze.filemanager.adapters.data.StorageDirectoryParcelable;
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.fileoperations.filesystem.StorageNaming;
import com.amaze.filemanager.filesystem.ExternalSdCardOperation;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.amaze.filemanager.filesystem.Operations;
import com.amaze.filemanager.filesystem.RootHelper;
import com.amaze.filemanager.filesystem.root.ListFilesCommand;
import com.amaze.filemanager.ui.strings.StorageNamingHelper;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.ftp.util.UdpTool;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.event.RefreshFileList;
import com.torreren.tubo.event.trans.ClientCancel;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.FTPCount;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.SaveToDBObject;
import com.torreren.tubo.other_ftp.bean.MediaModel;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.UDiskModel;
import com.torreren.tubo.other_ftp.bean.UMetaModel;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.MediaSNDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.activity.file.SmartBackUpListener;
import com.torreren.tubo.ui.activity.file.UdpInfoCallBack;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.xuexiang.xutil.system.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTPFile;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DCUtils {

    private static final String TAG = "DCUtils";

    /**
     * Album type that sendFTPData passes to FtpUtils.jointFtpChangeUrl when GlobalUse.transType is
     * not 2; with transType 2 the value in GlobalUse.album_type is used instead.
     */
    public static final int ALBUMS_TYPE = 2;

    /**
     * Time in milliseconds of the previous isFastDoubleClick call. It starts at 0, so the first
     * call sees a huge gap and returns false. It is shared by every caller, so a tap on one screen
     * counts against a tap on another.
     */
    private static long lastClickTime;

    /**
     * Monitor shared by the disk-index threads of processMediaSNDao and processMediaSNDao2 and by
     * the USB backup writer in backFile, so these table rebuilds and task saves run one after
     * another and never at the same time.
     */
    private static Object oLock = new Object();

    /**
     * Set by processMediaSNDao when its locked section starts; insertUSB_SN_DATA logs the seconds
     * elapsed since this value. It stays 0 until the first such run.
     */
    static long processStartTime = 0L;

    /**
     * Whitespace at both ends is dropped, so a field holding only spaces yields an empty string.
     */
    public static String getEditTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }


    /**
     * Builds but does not show a progress dialog from dialog_progress_pro. Back can cancel it, but
     * a touch outside cannot. startLoading is the caller that shows it and keeps it in mDialog.
     */
    public static Dialog createDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_progress_pro, null);
        Dialog dialog = new Dialog(context, R.style.dialogTM);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Fingerprint built from one read of at most 32 KiB from the start of the file, followed by
     * the UTF-8 decimal text of the file length, all hashed by MD5Util.getMD5. For example, a
     * 100-byte file hashes its 100 bytes plus the three characters "100". Two files get the same
     * value whenever that first read returns equal bytes and their lengths match. It throws if the
     * file cannot be opened or read.
     */
    public static String getFileMD5(File file) throws Exception {
        String fileMD5;
        InputStream is = new FileInputStream(file);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final int size = 32 * 1024;
        byte[] b = new byte[size];
        // Only a single read call is made, so later parts of a large file never enter the hash. An
        // empty file returns -1 here and contributes no content bytes, only its length text "0".
        int len = is.read(b);
        if (len != -1) {
            baos.write(b, 0, len);
        }
        byte[] bytePartFile = baos.toByteArray();
        is.close();
        baos.close();

        // The length is appended as decimal text, not as binary bytes: a 40960-byte file adds the
        // five bytes of "40960".
        String fileSizeString = String.valueOf(file.length());
        byte[] byteSizeString = fileSizeString.getBytes(StandardCharsets.UTF_8);

        List<Byte> byteBufferListAll = smallByteToObjectByte(bytePartFile);
        List<Byte> byteBufferListSize = smallByteToObjectByte(byteSizeString);

        // Joining the boxed lists puts the content bytes first and the length text after them, so
        // the order of these two parts is part of the fingerprint.
        byteBufferListAll.addAll(byteBufferListSize);


        // The boxed list goes through Object[] and Byte[] back to a plain byte array of the
        // combined length. For example, 100 content bytes plus "100" give a 103-byte buffer.
        byte[] byteBufferArray = objectByteToSmallByte(objectArrayToByteArray(byteBufferListAll.toArray()));

        fileMD5 = MD5Util.getMD5(byteBufferArray);
        return fileMD5;
    }

    /**
     * Boxes each byte into a list in the same order; an empty array gives an empty list.
     */
    private static List<Byte> smallByteToObjectByte(byte[] useData) {
        List<Byte> dataBufferList = new ArrayList<>();

        int folderRealSize = useData.length;
        Byte useByte;
        for (int i = 0; i < folderRealSize; i++) {
            useByte = new Byte(useData[i]);
            dataBufferList.add(useByte);
        }
        return dataBufferList;
    }

    /**
     * Casts each element of the Object[] produced by List.toArray back to Byte. A null element
     * stays null, and an element of another type throws ClassCastException.
     */
    private static Byte [] objectArrayToByteArray(Object[] byteBufferArray){
        Byte [] dataBufferList = new Byte[byteBufferArray.length];
        Byte useByte;

        for (int i = 0; i< byteBufferArray.length; i++) {
            useByte = (Byte) byteBufferArray[i];
            dataBufferList[i] = useByte;

        }
        return dataBufferList;
    }

    /**
     * Unboxes each Byte into a primitive array of equal length. A null element would throw
     * NullPointerException on auto-unboxing.
     */
    private static byte[] objectByteToSmallByte(Byte[] byteBufferArray) {
        byte[] dataBuffer = new byte[byteBufferArray.length];

        for (int i = 0; i < byteBufferArray.length; i++) {
            dataBuffer[i] = byteBufferArray[i];
        }
        return dataBuffer;
    }


    /**
     * Minimum gap in milliseconds between two clicks that isFastDoubleClick accepts.
     */
    private static final int INTERVAL = 800;

    /**
     * 判断两次点击的间隔，如果小于800，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // lastClickTime moves on every call, even a rejected one. With a previous call at 1000 ms,
        // a call at 1500 gives 500 < 800 and returns true, and a call at 2400 then gives 900 and
        // returns false. A zero or negative gap, for example after the clock goes back, is not
        // treated as fast.
        lastClickTime = time;
        if (0 < timeD && timeD < INTERVAL) {
            Log.i(TAG, "操作太频繁了，缓一下吧～");
            return true;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity, View v) {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service can be absent, so the call is skipped in that case. The view only supplies
        // the window token whose keyboard is hidden.
        if (null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Reads the JSON string list stored under nli_search_history. With nothing stored it returns a
     * new empty list, so callers can always add to the result.
     */
    public static List<String> getSearchHistoryData() {
        List<String> dataList = new ArrayList<>();


        String json = MyModulePreferences.getInstance().get("nli_search_history", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            dataList = new Gson().fromJson(json, type);
        }

        return dataList;
    }

    /**
     * The keyword is appended and duplicates are then removed through a HashSet before saving. A
     * HashSet keeps no order, so neither insertion order nor recency survives in the saved list.
     */
    public static void AddSearchHistoryData(String keyword) {
        List<String> dataList = getSearchHistoryData();
        dataList.add(keyword);

        Set<String> set = new HashSet<>();
        for (String str : dataList) {
            set.add(str);
        }

        List<String> list = new ArrayList<>();
        list.addAll(set);

        String json = new Gson().toJson(list);
        MyModulePreferences.getInstance().update("nli_search_history", json);
    }

    /**
     * Adds a black view, as tall as getStatusBarHeight reports, to the activity's content
     * container as its last child.
     */
    public static void addStatusBarView(Activity activity) {
        View view = new View(activity);
        view.setBackgroundColor(activity.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        decorView.addView(view, params);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen status_bar_height by name. If it does not exist the id is 0,
        // and getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }


    /**
     * 获取设备储存
     *
     * @param context：上下文对象
     */
    public static synchronized ArrayList<StorageDirectoryParcelable> getStorageDirectories(Context context) {
        // StorageManager.getStorageVolumes exists from API 24. From that level volumes come from
        // the system; earlier releases use environment variables and path probing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getStorageDirectoriesNew(context);
        } else {
            return getStorageDirectoriesLegacy(context);
        }
    }

    /**
     * Path the legacy scan tries first when neither EMULATED_STORAGE_TARGET nor EXTERNAL_STORAGE
     * is set; if it does not exist, the Environment external storage path is used.
     */
    private static final String DEFAULT_FALLBACK_STORAGE_PATH = "/storage/sdcard0";
    /**
     * Volume description matched without regard to case and shown as the localized
     * storage_internal string instead.
     */
    private static final String INTERNAL_SHARED_STORAGE = "Internal shared storage";
    /**
     * Splits a path on '/' so the legacy scan can take its last segment as a user id.
     */
    public static final Pattern DIR_SEPARATOR = Pattern.compile("/");

    /**
     * @return all mounted storage volumes
     */
    public static synchronized ArrayList<StorageDirectoryParcelable> getStorageDirectoriesNew(Context context) {
        ArrayList<StorageDirectoryParcelable> volumes = new ArrayList<>();
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> storageVolumes = sm.getStorageVolumes();

        // Only volumes whose state is mounted, read-write or read-only, are listed; unmounted,
        // ejected or checking volumes are skipped.
        for (StorageVolume storageVolume : storageVolumes) {

            // for Android 7.0 and above
            if (storageVolume.getState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ||
                    storageVolume.getState().equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) {

                // The volume's root directory comes from the file-manager Utils helper; its path
                // becomes the entry's path.
                File file = com.amaze.filemanager.utils.Utils.getVolumeDirectory(storageVolume);

                String name;
                if (INTERNAL_SHARED_STORAGE.equalsIgnoreCase(storageVolume.getDescription(context))) {
                    // use more friendly name
                    name = context.getString(R.string.storage_internal);
                } else {
                    name = storageVolume.getDescription(context);
                }

                int icon;
                // Icon choice: non-removable volumes get the phone icon, and removable ones whose
                // description or path contains USB in any case get the USB icon. Other removable
                // volumes get the SD icon, so a removable volume at /storage/usbotg gets the USB
                // icon and one at /storage/ABCD-1234 the SD icon.
                if (!storageVolume.isRemovable()) {
                    icon = R.drawable.ic_phone_android_white_24dp;
                } else {
                    if (name.toUpperCase().contains("USB") || (file.getPath().toUpperCase().contains("USB"))) {
                        icon = R.drawable.ic_usb_white_24dp;
                    } else {
                        icon = R.drawable.ic_sd_storage_white_24dp;
                    }
                }
                volumes.add(new StorageDirectoryParcelable(file.getPath(), name, icon));
            }
        }
        return volumes;
    }

    /**
     * Collects storage paths from environment variables, external sd card paths and the usb drive.
     *
     * @return all available storage volumes
     */
    public static synchronized ArrayList<StorageDirectoryParcelable> getStorageDirectoriesLegacy(Context context) {
        List<String> rv = new ArrayList<>();

        String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
        String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");

        // add emulated storage
        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
            // Without an emulated target, the primary path is EXTERNAL_STORAGE. If that is empty
            // too, it is /storage/sdcard0 when that exists, else the Environment external storage
            // path.
            if (TextUtils.isEmpty(rawExternalStorage)) {
                if (new File(DEFAULT_FALLBACK_STORAGE_PATH).exists()) {
                    rv.add(DEFAULT_FALLBACK_STORAGE_PATH);
                } else {
                    rv.add((Environment.getExternalStorageDirectory().getAbsolutePath()));
                }
            } else {
                rv.add(rawExternalStorage);
            }
        } else {
            String rawUserId;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rawUserId = "";
            } else {
                // The last path segment is kept as a user id only if it parses as an integer.
                // /storage/emulated/0 gives 0, so the entry becomes EMULATED_STORAGE_TARGET/0.
                // /mnt/sdcard gives sdcard, which fails to parse, so the bare target is used.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                String[] folders = DIR_SEPARATOR.split(path);
                rawUserId = folders[folders.length - 1];
                boolean shouldInsertRawUserId;
                try {
                    Integer.valueOf(rawUserId);
                    shouldInsertRawUserId = true;
                } catch (NumberFormatException ignored) {
                    shouldInsertRawUserId = false;
                }

                if (!shouldInsertRawUserId) {
                    rawUserId = "";
                }
            }
            if (TextUtils.isEmpty(rawUserId)) {
                rv.add(rawEmulatedStorageTarget);
            } else {
                rv.add(rawEmulatedStorageTarget + File.separator + rawUserId);
            }
        }

        // add all secondary storages
        if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
            // all Secondary SD-CARDs split into array
            Collections.addAll(rv, rawSecondaryStoragesStr.split(File.pathSeparator));
        }

        // From API 23, when write permission is granted, every path gathered so far is removed.
        // The result then holds only the external SD paths and USB drive added below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkStoragePermission(context)) {
            rv.clear();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Each extra SD card path is added only if it is not listed yet and can be listed, so
            // a path equal to an earlier entry appears once.
            String[] extSdPaths = ExternalSdCardOperation.getExtSdCardPathsForActivity(context);
            for (String extSdPath : extSdPaths) {
                File f = new File(extSdPath);
                if (!rv.contains(extSdPath) && com.amaze.filemanager.filesystem.files.FileUtils.canListFiles(f)) {
                    rv.add(extSdPath);
                }
            }
        }

        // add usb storage
        File usb = getUsbDrive();
        // The USB root is appended last, if one is found and it is not already listed.
        if (usb != null && !rv.contains(usb.getPath())) rv.add(usb.getPath());

        ArrayList<StorageDirectoryParcelable> storageDirectories = new ArrayList<>();
        for (String s : rv) {
            File f = new File(s);
            // Three known primary emulated paths get the phone icon and / gets the root icon.
            // /storage/sdcard1 and every other path get the SD icon.
            Boolean isPrimaryAndEmulated = "/storage/emulated/legacy".equals(s)
                    || "/storage/emulated/0".equals(s) || "/mnt/sdcard".equals(s);
            // The display name comes from the file-manager naming helpers, fed with the legacy
            // device description of the path.
            String name = StorageNamingHelper.getNameForDeviceDescription(context, f,
                    StorageNaming.getDeviceDescriptionLegacy(f));
            int icon;
            if (isPrimaryAndEmulated) {
                icon = R.drawable.ic_phone_android_white_24dp;
            } else if ("/storage/sdcard1".equals(s)) {
                icon = R.drawable.ic_sd_storage_white_24dp;
            } else if ("/".equals(s)) {
                icon = R.drawable.ic_drawer_root_white;
            } else {
                icon = R.drawable.ic_sd_storage_white_24dp;
            }
            storageDirectories.add(new StorageDirectoryParcelable(s, name, icon));
        }
        return storageDirectories;
    }


    /**
     * Returns path of USB drive.
     * if no USB drive was found, null is returned.
     */
    public static File getUsbDrive() {
        // Returns the first child of /storage, in listFiles order, whose lowercase name contains
        // usb and which exists and can be executed (for a directory, searched). If /storage cannot
        // be listed, listFiles returns null and the resulting exception is swallowed. The two
        // fixed fallback paths are then tried in turn.
        File parent = new File("/storage");

        try {
            for (File f : parent.listFiles()) {
                if (f.exists() && f.getName().toLowerCase().contains("usb") && f.canExecute()) {
                    return f;
                }
            }
        } catch (Exception ignored) {
        }
        File usb = new File("/mnt/sdcard/usbStorage");
        if (usb.exists() && usb.canExecute()) {
            return usb;
        }

        usb = new File("/mnt/sdcard/usb_storage");
        if (usb.exists() && usb.canExecute()) {
            return usb;
        }
        return null;
    }

    public static boolean checkStoragePermission(Context context) {
        // True when WRITE_EXTERNAL_STORAGE is granted. The legacy scan uses it to decide whether
        // to discard the environment-derived paths.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callback for makeUserFolderWithCallback. That method calls onSuccess or onFail from done, and
     * fileExists when the folder already exists.
     */
    public interface OnMakeFolderListener{
        void onSuccess();
        void onFail();

        void fileExists();
    }


    /**
     * Creates pathName under parentPathName in FILE mode, then a HomeGlobal.BackupLocation folder
     * inside it. The second mkdir runs both from exists, when the folder is already there, and
     * from done with success. A done with false ends the chain. Results are only logged and no
     * caller is notified.
     */
    public static void makeUserFolder(Context context, String parentPathName, String pathName){
        Log.i(TAG,"parentPath-:"+parentPathName);
        Log.i(TAG,"filePath-:"+pathName);
        Operations.mkdir(new HybridFile(OpenMode.FILE,parentPathName), RootHelper.generateBaseFile(new File(pathName),true), context, true, new Operations.ErrorCallBack() {
            // SAF and invalid-name outcomes have empty handlers, so in those cases no further step
            // runs and nothing is reported.
            @Override
            public void launchSAF(HybridFile file) {

            }

            @Override
            public void launchSAF(HybridFile file, HybridFile hybridFile) {

            }

            @Override
            public void exists(HybridFile file) {
                Log.i(TAG,"exists-HybridFile folder-:");

                // The parent of this second mkdir is pathName itself, so parent /x/u gives
                // /x/u/BackupLocation directly inside the user folder.
                Operations.mkdir(new HybridFile(OpenMode.FILE,pathName), RootHelper.generateBaseFile(
                        new File(pathName + "/" + HomeGlobal.BackupLocation),true), context, true, new Operations.ErrorCallBack() {
                    @Override
                    public void launchSAF(HybridFile file) {

                    }

                    @Override
                    public void launchSAF(HybridFile file, HybridFile hybridFile) {

                    }

                    @Override
                    public void exists(HybridFile file) {
                        Log.i(TAG,"exists-HybridFile folder sec-:");
                    }

                    @Override
                    public void invalidName(HybridFile file) {

                    }

                    @Override
                    public void done(HybridFile hFile, boolean b) {
                        Log.i(TAG,"--done-HybridFile folder- sec have user:"+b);
                    }
                });
            }

            @Override
            public void invalidName(HybridFile file) {

            }

            @Override
            public void done(HybridFile hFile, boolean b) {
                Log.i(TAG,"--done-HybridFile folder-:"+b);
                // Only a successful create goes on to the backup subfolder; false ends after the
                // log.
                if (b) {

                    Log.i(TAG,"--create- folder--second--:");
                    Operations.mkdir(new HybridFile(OpenMode.FILE,pathName), RootHelper.generateBaseFile(
                            new File(pathName + "/" + HomeGlobal.BackupLocation),true), context, true, new Operations.ErrorCallBack() {
                        @Override
                        public void launchSAF(HybridFile file) {

                        }

                        @Override
                        public void launchSAF(HybridFile file, HybridFile hybridFile) {

                        }

                        @Override
                        public void exists(HybridFile file) {
                            Log.i(TAG,"exists-HybridFile folder sec-:");
                        }

                        @Override
                        public void invalidName(HybridFile file) {

                        }

                        @Override
                        public void done(HybridFile hFile, boolean b) {
                            Log.i(TAG,"--done-HybridFile folder- sec:"+b);
                        }
                    });
                }
            }
        });
    }


  /**
   * The listener is called on whatever thread Operations delivers its callbacks on; no switch to
   * the main thread is made here. The SAF and invalid-name outcomes never reach the listener.
   */
  public static void makeUserFolderWithCallback(Context context, String parentPathName, String pathName, OnMakeFolderListener onMakeFolderListener){
        Log.i(TAG,"parentPath-:"+parentPathName);
        Log.i(TAG,"filePath-:"+pathName);
        // Unlike makeUserFolder, this creates only pathName. An existing folder reaches exists(),
        // which calls the listener's fileExists.
        Operations.mkdir(new HybridFile(OpenMode.FILE,parentPathName), RootHelper.generateBaseFile(new File(pathName),true), context, false, new Operations.ErrorCallBack() {
            @Override
            public void launchSAF(HybridFile file) {

            }

            @Override
            public void launchSAF(HybridFile file, HybridFile hybridFile) {

            }

            @Override
            public void exists(HybridFile file) {
                Log.i(TAG,"exists-HybridFile folder-:");
                onMakeFolderListener.fileExists();
            }

            @Override
            public void invalidName(HybridFile file) {

            }

            @Override
            public void done(HybridFile hFile, boolean b) {
                Log.i(TAG,"--done-HybridFile folder-:"+b);
                if (b){
                    onMakeFolderListener.onSuccess();
                }else{
                    onMakeFolderListener.onFail();
                }
            }
        });
    }

    /**
     * Creates the file pathName inside parentPathName. Unlike the folder helpers, which fix FILE
     * mode, both paths start as UNKNOWN and generateMode resolves each from its path and the
     * context before mkfile runs. Every outcome is only logged.
     */
    public static void makeUserFile(Context context, String parentPathName, String pathName){
        Log.i(TAG,"makeUserFile:");

        HybridFile hParentFile = new HybridFile(OpenMode.UNKNOWN,parentPathName);

        hParentFile.generateMode(context);

        HybridFile hFile = new HybridFile(OpenMode.UNKNOWN,pathName);
        hFile.generateMode(context);

        Operations.mkfile(hParentFile, hFile,  context, false, new Operations.ErrorCallBack() {
            @Override
            public void launchSAF(HybridFile file) {

            }

            @Override
            public void launchSAF(HybridFile file, HybridFile hybridFile) {

            }

            @Override
            public void exists(HybridFile file) {
                Log.i(TAG,"exists-HybridFile file 22-:");
            }

            @Override
            public void invalidName(HybridFile file) {

            }

            @Override
            public void done(HybridFile hFile, boolean b) {
                Log.i(TAG,"--done-HybridFile file-:");
            }
        });
    }

    public static List<String> listFies(Context context,String path){

        List<String> list = new ArrayList<>();

        // Collects the names, not the paths, of the non-directory entries that the root-aware
        // ListFilesCommand reports for path. The list is returned right after this call with
        // whatever the callback has added by then.
        ListFilesCommand.INSTANCE.listFiles(path, false, true,mode -> null,hybridFileParcelable -> {
            if (!hybridFileParcelable.isDirectory(context)){
                list.add(hybridFileParcelable.getName());
            }

            return null;
        });
        return list;
    }

    /**
     * Names under path: type 0 gives the files, any other type the folders.
     */
    public static List<String> getAllFileByType(Context context, String path, int type) {
        List<String> list = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                // The comparison isDirectory() == (type != 0) keeps entries that are not
                // directories for type 0. Type 1 or -1 keeps directories. A missing or unreadable
                // path gives null from listFiles, and so an empty list.
                if (file.isDirectory() == (type != 0)) {
                    list.add(file.getName());
                }
            }
        }
        return list;
    }

    public static String getVersionName(Context context) {
        try {
            // Returns the app's versionName from the package manager, or an empty string when the
            // package lookup fails.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isNumeric(String str) {
        // Accepts anything Double.parseDouble can parse: "12345678", "1e5", "NaN" and " 12 "
        // (surrounding whitespace is ignored) all count. Null and empty input return false before
        // parsing. The disk scans combine this with a length of 8 to choose top-level folders.
        if (str == null || str.length() == 0) return false;
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public static boolean needCompatible(){
        // True on releases before API 30, or when MyConstant.PHONE_NAME contains one particular
        // vendor string.
        return MyConstant.PHONE_NAME.contains("xiaomi") || Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    public static boolean isOtgNewMethod(){
        // True only on API 29 when PHONE_NAME equals one of two vendor strings. startNewTask then
        // hands the task to UploadServiceCommand.startUploadUSB instead of running
        // PrepareCopyTask.
        return (Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("huawei")) || (Build.VERSION.SDK_INT == 29 && MyConstant.PHONE_NAME.equals("vivo"));
    }

    /**
     * 检查是否有网络
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // 获得网络状态管理器
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 建立网络数组
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            // Any network in the CONNECTED state counts. A null or empty array, or no connected
            // entry, returns false.
            if (allNetworkInfo != null && allNetworkInfo.length > 0) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public static void processMediaSNDao(Context context){
        // On a new thread and under oLock, records processStartTime and runs getDiskUserSize. That
        // refreshes GlobalUse.diskMD5Value and diskMD5TimeMap from the USB disk, and only the
        // entry count is logged. markStart and markEnd bracket the whole block, including any wait
        // for the lock.
        new Thread(() -> {

            GlobalUse.syncObservation.markStart();

            // 在需要互斥的操作前后标记
            synchronized (oLock) {

                Log.i(TAG,"--oldCount-----:"+MyModulePreferences.getInstance().get("u_json_count_" + GlobalUse.currentSerialNumber,0));
                processStartTime = System.currentTimeMillis();

                int uSize = getDiskUserSize().size();
                Log.i(TAG,"--uSize-----:"+ uSize);
            }

            GlobalUse.syncObservation.markEnd();
        }).start();
    }

    public static void processMediaSNDao2(Context context){
        // On a new thread and under oLock, rebuilds the per-serial tables in a fixed order.
        // getDiskUserSizeSec first syncs the file table and the global md5 lists, then
        // processStartMetaData rebuilds the metadata table from the disk's .metadata folder.
        new Thread(() -> {

            GlobalUse.syncObservation.markStart();

            // 在需要互斥的操作前后标记
            synchronized (oLock) {

                MediaSNDao mediaSNDao = MediaSNDao.getInstance(context);

                getDiskUserSizeSec(mediaSNDao);
                processStartMetaData(mediaSNDao);

            }

            GlobalUse.syncObservation.markEnd();
        }).start();
    }


    /**
     * Whenever the query succeeds, the per-serial media table is dropped and refilled by
     * insertUSB_SN_DATA. If the query throws, for example because the table does not exist yet,
     * the refill is tried once more and its own failure is only printed.
     */
    private static void processJSONTable(MediaSNDao mediaSNDao) {
        try {
            ArrayList<MediaModel> mediaModels = mediaSNDao.queryAllData(MediaSNDao.TABLE_NAME + GlobalUse.currentSerialNumber);
            Log.i(TAG,"--mediaModels-:"+ mediaModels.size());
            if (mediaModels.size() >= 0){
                mediaSNDao.deleteTable(MediaSNDao.TABLE_NAME + GlobalUse.currentSerialNumber);
                insertUSB_SN_DATA(mediaSNDao);
            }
        } catch (Throwable throwable) {
            Log.i(TAG,"--createMediaTable-:");
            try {
                insertUSB_SN_DATA(mediaSNDao);
            } catch (Throwable retryError) {
                retryError.printStackTrace();
            }
        }
    }

    private static void processStartMetaData(MediaSNDao mediaSNDao) {
        try {
            // The query only probes the metadata table and logs its size. On both the success and
            // the failure path, insertUSB_META_List runs, and it drops and recreates the table
            // before filling it.
            ArrayList<UMetaModel> metaModels = mediaSNDao.queryAllMetaDataList(MediaSNDao.TABLE_NAME_SEC_METADATA + GlobalUse.currentSerialNumber);
            Log.i(TAG,"--metaModels-:"+ metaModels.size());
            Log.i(TAG,"--metaModels-processStartMetaData:");
            insertUSB_META_List(mediaSNDao);
        } catch (Throwable throwable) {
            Log.i(TAG,"--insertUSB_META_List-:");
            try {
                insertUSB_META_List(mediaSNDao);
            } catch (Throwable retryError) {
                retryError.printStackTrace();
            }
        }
    }

    // Stores only the models not yet in the table and adds their number to the saved count
    private static void processHaveData(MediaSNDao mediaSNDao, List<MediaModel> listData) {
        try {
            ArrayList<MediaModel> mediaModels = mediaSNDao.queryAllData(MediaSNDao.TABLE_NAME + GlobalUse.currentSerialNumber);
            Log.i(TAG,"--mediaModels-:"+ mediaModels.size());
            if (mediaModels.size() >= 0){
                List<MediaModel> addList = new ArrayList<>();
                for (MediaModel mediaModel : listData) {
                    // Membership is decided by MediaModel.equals against the rows read back from
                    // the per-serial table.
                    if (!mediaModels.contains(mediaModel)) {
                        addList.add(mediaModel);
                    }
                }
                Log.i(TAG,"--add---:"+ addList.size());

                // Without a USB device model there is no disk path for metadata, so nothing is
                // stored and the saved count stays unchanged.
                TransDeviceModel deviceModel = getUsbDeviceModel();
                if (deviceModel == null){
                    Log.i(TAG,"-----deviceModel--null--");
                    return;
                }

                ArrayList<MediaModel> mediaListNew = new ArrayList<>();
                mediaListNew.addAll(addList);
                addList.clear();

                // Metadata lives in disk/BackupLocation/.metadata, one file per item named by md5
                // plus an extension and compared in lowercase. A file name with no dot makes
                // substring throw outside the inner try, which abandons this pass and falls into
                // the full rebuild in the outer catch.
                String dataCacheFolder = deviceModel.getPath() + "/" + HomeGlobal.BackupLocation;
                File fileMetaData = new File(dataCacheFolder, ".metadata");

                boolean result = fileMetaData.exists();
                Log.i(TAG,"---result 111----:"+ result);
                if (result){
                    Log.i(TAG,"---0000 111----");

                    ArrayList<MediaModel> mediaListLast = new ArrayList<>();

                    File[] filesMetaData = fileMetaData.listFiles();
                    if (filesMetaData != null){
                        for (MediaModel mediaModel : mediaListNew) {
                            for (File fileMetaDatum : filesMetaData) {
                                String fileName = fileMetaDatum.getName().toLowerCase();
                                String md5 = fileName.substring(0, fileName.lastIndexOf("."));
                                if (md5.equals(mediaModel.getMd5())){
                                    try {
                                        //avoid sn get null
                                        if (TextUtils.isEmpty(GlobalUse.currentSerialNumber)){
                                            Log.i(TAG,"--filesMetaData break-----");
                                            break;
                                        }
                                        Log.i(TAG,"---path--:"+ fileMetaDatum.getAbsolutePath());
                                        FileInputStream inputStream = new FileInputStream(fileMetaDatum.getAbsolutePath());
                                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                                        byte[] data = new byte[1024];

                                        int nRead;
                                        // The whole file is read in 1 KiB chunks and decoded as
                                        // UTF-8 JSON; missing time fields become 0.
                                        while ((nRead = inputStream.read(data)) != -1) {
                                            buffer.write(data, 0, nRead);
                                        }

                                        byte[] TempbyteData = buffer.toByteArray();
                                        inputStream.close();
                                        buffer.close();

                                        String jsonText = new String(TempbyteData, "UTF-8");
                                        JSONObject jsonObject = new JSONObject(jsonText);
                                        long time_original = jsonObject.optLong("time_original", 0L);
                                        long time_modify = jsonObject.optLong("time_modify", 0L);

                                        mediaModel.setTime_original(time_original);
                                        mediaModel.setTime_modify(time_modify);

                                        try {
                                            // ai_info is optional: getJSONObject throws when it is
                                            // absent, and the model keeps whatever nli_feats it
                                            // already had.
                                            JSONObject ai_info = jsonObject.getJSONObject("ai_info");
                                            String nli_feats = ai_info.optString("nli_feats", "");
                                            mediaModel.setNli_feats(nli_feats);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Only models with a matching, parsable metadata file are
                                        // stored; scanned files without one are left out of the
                                        // table.
                                        mediaListLast.add(mediaModel);
                                    } catch (Throwable e) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    mediaListNew.clear();
                    int addSize = mediaListLast.size();
                    Log.i(TAG,"--mediaListLast-add:"+ addSize);
                    mediaSNDao.BatchInsertion(mediaListLast,MediaSNDao.TABLE_NAME + GlobalUse.currentSerialNumber);

                    // The saved count is raised by the number inserted, on the main thread. For
                    // example, an old count of 120 with 5 new rows becomes 125. The key uses the
                    // serial number read when the posted block runs.
                    new Handler(Looper.getMainLooper()).post(()->{
                        if (addSize > 0){
                            int count = MyModulePreferences.getInstance().get("u_json_count_" + GlobalUse.currentSerialNumber,0) + addSize;
                            MyModulePreferences.getInstance().update("u_json_count_" + GlobalUse.currentSerialNumber,count);
                        }
                    });
                }
            }
        } catch (Throwable throwable) {
            Log.i(TAG,"--createMediaTable-:");
            try {
                // Any failure in this pass, including a missing table, falls back to a full
                // rebuild of the table from the disk.
                insertUSB_SN_DATA(mediaSNDao);
            } catch (Throwable retryError) {
                retryError.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the per-serial metadata table from scratch. It drops the table, ignoring failure,
     * and returns on a blank serial. It then recreates the table and adds one UMetaModel, carrying
     * md5 and nli_feats, per .metadata file whose name before the last dot is 32 characters long.
     */
    private static void insertUSB_META_List(MediaSNDao mediaSNDao) throws Throwable{
        try {
            mediaSNDao.deleteTable(MediaSNDao.TABLE_NAME_SEC_METADATA + GlobalUse.currentSerialNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //先创建 table --sn
        if (TextUtils.isEmpty(GlobalUse.currentSerialNumber)){
            return;
        }
        mediaSNDao.createMediaTableSecMetaData(MediaSNDao.TABLE_NAME_SEC_METADATA + GlobalUse.currentSerialNumber);


        Long currentTimeMillis = System.currentTimeMillis();

        ArrayList<UMetaModel> list = new ArrayList<>();

        // A USB device model must exist here, because its path is read directly. The scan reads
        // the same BackupLocation/.metadata folder as the other passes.
        String dataCacheFolder = getUsbDeviceModel().getPath() + "/" + HomeGlobal.BackupLocation;
        File fileMetaData = new File(dataCacheFolder, ".metadata");

        boolean result = fileMetaData.exists();
        Log.i(TAG,"---result 111----:"+ result);
        if (result){
            Log.i(TAG,"---0000 111---- U盘 meta 存在");

            File[] filesMetaData = fileMetaData.listFiles();
            if (filesMetaData != null){
                for (File fileMetaDatum : filesMetaData) {
                    String fileName = fileMetaDatum.getName().toLowerCase();
                    String md5 = fileName.substring(0, fileName.lastIndexOf("."));
                    // Names are kept only when their stem has 32 characters, the length of a hex
                    // MD5 string; others are skipped. A name with no dot throws outside the inner
                    // try, and the exception leaves this method for the caller's catch.
                    if (md5.length() == 32){
                        try {
                            //avoid sn get null
                            if (TextUtils.isEmpty(GlobalUse.currentSerialNumber)){
                                Log.i(TAG,"--filesMetaData break-----");
                                // Here break leaves the whole file loop. A blank serial, or a read
                                // or parse failure on one file, stops the scan, and only the rows
                                // gathered before it are inserted.
                                break;
                            }
                            UMetaModel uMetaModel = new UMetaModel();
                            uMetaModel.setMd5(md5);
                            Log.i(TAG,"--file path--:"+ fileMetaDatum.getAbsolutePath());
                            FileInputStream inputStream = new FileInputStream(fileMetaDatum.getAbsolutePath());
                            //ByteArrayOutputStream 可以作为数据的输出目标
                            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                            //缓冲区创建时的大小决定了每次读取文件字节数的最大值
                            byte[] data = new byte[1024];

                            //用一个定长数组作为缓冲区，通过 read() 方法将文件中的数据分批装入定长数组，之后再将其写入输出目标
                            int nRead;
                            while ((nRead = inputStream.read(data)) != -1) {
                                buffer.write(data, 0, nRead);
                            }

                            byte[] TempbyteData = buffer.toByteArray();
                            inputStream.close();
                            buffer.close();

                            //被读入的字节数组Json
                            String jsonText = new String(TempbyteData, "UTF-8");
                            JSONObject jsonObject = new JSONObject(jsonText);

                            // not make sure contain  "nli_feats" key.
                            try {
                                JSONObject ai_info = jsonObject.getJSONObject("ai_info");
                                String nli_feats = ai_info.optString("nli_feats", "");
                                uMetaModel.setNli_feats(nli_feats);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            list.add(uMetaModel);
                        } catch (Throwable e) {
                            break;
                        }

                    }

                }
            }
            Log.i(TAG,"--mediaListLast-:"+list.size());

            // Rows are inserted only when the .metadata folder exists; otherwise the table stays
            // recreated and empty.
            mediaSNDao.BatchInsertionMetaData(list,MediaSNDao.TABLE_NAME_SEC_METADATA + GlobalUse.currentSerialNumber);

            Log.i(TAG,"--yyy-:" + (System.currentTimeMillis() - currentTimeMillis)/1000d);
        }
    }

    /**
     * Full rebuild of the per-serial media table. It drops and recreates the table, then scans the
     * disk's eight-character numeric top-level folders for media entries and deduplicates them.
     * Next it refreshes GlobalUse.diskMD5Value and diskMD5TimeMap. Finally it inserts only the
     * entries that have a metadata file, with its times and nli_feats, and overwrites the saved
     * count for the serial.
     */
    private static void insertUSB_SN_DATA(MediaSNDao mediaSNDao) throws Throwable{

        try {
            mediaSNDao.deleteTable(MediaSNDao.TABLE_NAME + GlobalUse.currentSerialNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //先创建 table --sn
        mediaSNDao.createMediaTable(MediaSNDao.TABLE_NAME + GlobalUse.currentSerialNumber);

        // usb 存储 path：
        ArrayList<MediaModel> mediaListNew = new ArrayList<>();
        TransDeviceModel deviceModel = getUsbDeviceModel();
        // With no USB device model the table is left recreated but empty, and the global md5 lists
        // keep their old contents.
        if (deviceModel == null){
            Log.i(TAG,"-----deviceModel--null--");
            return;
        }

        String usbPath = deviceModel.getPath();
        Log.i(TAG,"--remotePath-:"+usbPath);
        File usb = new File(usbPath);
        File[] usbArray = usb.listFiles();
        if (null != usbArray) {
            for (File file : usbArray) {
                if (!file.isHidden() && file.isDirectory()) {
                    // Only visible directories whose names are exactly eight numeric characters,
                    // such as 12345678, are scanned; 1234567 or 1234-5678 are skipped.
                    if (isNumeric(file.getName()) && file.getName().length() == 8){
                        ArrayList<MediaModel> mediaList = getFileMediaList(file.getAbsolutePath());
                        mediaListNew.addAll(mediaList);
                    }
                }
            }
        }

        // Deduplication relies on MediaModel's equals and hashCode, and the HashSet loses the scan
        // order.
        Set<MediaModel> set = new HashSet<>();
        for (MediaModel mediaModel : mediaListNew) {
            set.add(mediaModel);
        }

        mediaListNew.clear();
        mediaListNew.addAll(set);
        set.clear();

        Log.i(TAG,"--useList-:"+mediaListNew.size());

        // diskMD5Value is refilled from the deduplicated list, and diskMD5TimeMap is rebuilt from
        // the md5 to timestamp map that SqliteUtils.getMapTime returns for those values.
        GlobalUse.diskMD5Value.clear();
        for (MediaModel mediaModel : mediaListNew) {
            GlobalUse.diskMD5Value.add(mediaModel.getMd5());
        }

        GlobalUse.diskMD5TimeMap.clear();
        Map<String, Long> mapTime = SqliteUtils.getMapTime(GlobalUse.diskMD5Value);
        Log.i(TAG,"--mapTime--:"+mapTime.size());
        for (Map.Entry<String, Long> entry : mapTime.entrySet()) {
            String md5Value = entry.getKey();
            long timestamp = entry.getValue();
            GlobalUse.diskMD5TimeMap.put(md5Value,timestamp);
        }
        Log.i(TAG,"--diskMD5TimeMap--:"+GlobalUse.diskMD5TimeMap.size());


        String dataCacheFolder = deviceModel.getPath() + "/" + HomeGlobal.BackupLocation;
        File fileMetaData = new File(dataCacheFolder, ".metadata");

        boolean result = fileMetaData.exists();
        Log.i(TAG,"---result 111----:"+ result);
        if (result){
            Log.i(TAG,"---0000 111----");

            //.metadata folder have data
            ArrayList<MediaModel> mediaListLast = new ArrayList<>();

            File[] filesMetaData = fileMetaData.listFiles();
            if (filesMetaData != null){
                // For each scanned model every metadata file is compared. A model whose md5
                // matches two files, for example the same stem with two extensions, is added to
                // the list once per match.
                for (MediaModel mediaModel : mediaListNew) {
                    for (File fileMetaDatum : filesMetaData) {
                        String fileName = fileMetaDatum.getName().toLowerCase();
                        String md5 = fileName.substring(0, fileName.lastIndexOf("."));
                        if (md5.equals(mediaModel.getMd5())){
                            try {
                                //avoid sn get null
                                if (TextUtils.isEmpty(GlobalUse.currentSerialNumber)){
                                    Log.i(TAG,"--filesMetaData break-----");
                                    break;
                                }
                                Log.i(TAG,"---path--:"+ fileMetaDatum.getAbsolutePath());
                                FileInputStream inputStream = new FileInputStream(fileMetaDatum.getAbsolutePath());
                                //ByteArrayOutputStream 可以作为数据的输出目标
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                                //缓冲区创建时的大小决定了每次读取文件字节数的最大值
                                byte[] data = new byte[1024];

                                //用一个定长数组作为缓冲区，通过 read() 方法将文件中的数据分批装入定长数组，之后再将其写入输出目标
                                int nRead;
                                while ((nRead = inputStream.read(data)) != -1) {
                                    buffer.write(data, 0, nRead);
                                }

                                byte[] TempbyteData = buffer.toByteArray();
                                inputStream.close();
                                buffer.close();

                                //被读入的字节数组Json
                                String jsonText = new String(TempbyteData, "UTF-8");
                                JSONObject jsonObject = new JSONObject(jsonText);
                                long time_original = jsonObject.optLong("time_original", 0L);
                                long time_modify = jsonObject.optLong("time_modify", 0L);

                                mediaModel.setTime_original(time_original);
                                mediaModel.setTime_modify(time_modify);

                                // not make sure contain  "nli_feats" key.
                                try {
                                    JSONObject ai_info = jsonObject.getJSONObject("ai_info");
                                    String nli_feats = ai_info.optString("nli_feats", "");
                                    mediaModel.setNli_feats(nli_feats);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                mediaListLast.add(mediaModel);
                            } catch (Throwable e) {
                                break;
                            }
                        }
                    }
                }
            }

            Log.i(TAG,"--mediaListLast-:"+mediaListLast.size());
            mediaSNDao.BatchInsertion(mediaListLast,MediaSNDao.TABLE_NAME + GlobalUse.currentSerialNumber);

            mediaListNew.clear();

            Log.i(TAG,"--yyy-:" + (System.currentTimeMillis() - processStartTime)/1000d);

            // Unlike processHaveData, this replaces the saved count with the number inserted. An
            // empty result leaves the previous count in place.
            new Handler(Looper.getMainLooper()).post(()->{
                if (mediaListLast.size() > 0){
                    MyModulePreferences.getInstance().update("u_json_count_" + GlobalUse.currentSerialNumber,mediaListLast.size());
                }
            });
        }
    }

    /**
     * Returns the deduplicated media entries found in subfolders of the disk's eight-character
     * numeric top-level folders, that is files at disk/NNNNNNNN/sub/name. As a side effect it
     * refreshes GlobalUse.diskMD5Value and diskMD5TimeMap. With no USB device model it returns an
     * empty list and leaves those globals untouched.
     */
    public static List<MediaModel> getDiskUserSize(){
        ArrayList<MediaModel> diskList = new ArrayList<>();
        TransDeviceModel deviceModel = getUsbDeviceModel();
        if (deviceModel == null){
            Log.i(TAG,"-----deviceModel--null--");
            return diskList;
        }

        String remotePath = deviceModel.getPath();
        Log.i(TAG,"--remotePath-:"+remotePath);
        File remoteFile = new File(remotePath);
        File[] files = remoteFile.listFiles();
        if (null != files){
            for (File file : files) {
                if (!file.isHidden() && file.isDirectory()) {
                    if (isNumeric(file.getName())  && file.getName().length() == 8){
                        ArrayList<MediaModel> mediaList = getFileMediaList(file.getAbsolutePath());
                        diskList.addAll(mediaList);
                    }
                }
            }
        }

        Set<MediaModel> set = new HashSet<>();
        for (MediaModel mediaModel : diskList) {
            set.add(mediaModel);
        }

        diskList.clear();
        diskList.addAll(set);
        set.clear();

        Log.i(TAG,"--useList-:"+diskList.size());

        GlobalUse.diskMD5Value.clear();
        for (MediaModel mediaModel : diskList) {
            GlobalUse.diskMD5Value.add(mediaModel.getMd5());
        }

        GlobalUse.diskMD5TimeMap.clear();
        Map<String, Long> mapTime = SqliteUtils.getMapTime(GlobalUse.diskMD5Value);
        Log.i(TAG,"--mapTime--:"+mapTime.size());
        for (Map.Entry<String, Long> entry : mapTime.entrySet()) {
            String md5Value = entry.getKey();
            long timestamp = entry.getValue();
            GlobalUse.diskMD5TimeMap.put(md5Value,timestamp);
        }
        Log.i(TAG,"--diskMD5TimeMap--:"+GlobalUse.diskMD5TimeMap.size());

        return diskList;
    }

    /**
     * Same disk scan as getDiskUserSize, but into UDiskModel entries that keep only 32-character
     * stems, and it also syncs the per-serial TABLE_NAME_SEC table. Elapsed time is logged in
     * seconds.
     */
    public static List<UDiskModel> getDiskUserSizeSec(MediaSNDao mediaSNDao){

        Long currentTimeMillis = System.currentTimeMillis();

        ArrayList<UDiskModel> diskList = new ArrayList<>();
        TransDeviceModel deviceModel = getUsbDeviceModel();
        if (deviceModel == null){
            Log.i(TAG,"-----deviceModel--null--");
            return diskList;
        }

        String remotePath = deviceModel.getPath();
        Log.i(TAG,"--remotePath-:"+remotePath);
        File remoteFile = new File(remotePath);
        File[] files = remoteFile.listFiles();
        if (null != files){
            for (File file : files) {
                if (!file.isHidden() && file.isDirectory()) {
                    if (isNumeric(file.getName())  && file.getName().length() == 8){
                        ArrayList<UDiskModel> mediaList = getFileMediaListSec(file.getAbsolutePath());
                        diskList.addAll(mediaList);
                    }
                }
            }
        }

        Set<UDiskModel> set = new HashSet<>();
        for (UDiskModel mediaModel : diskList) {
            set.add(mediaModel);
        }

        diskList.clear();
        diskList.addAll(set);
        set.clear();

        GlobalUse.diskMD5Value.clear();
        for (UDiskModel diskMd5 : diskList) {
            GlobalUse.diskMD5Value.add(diskMd5.getMd5());
        }

        GlobalUse.diskMD5TimeMap.clear();
        Map<String, Long> mapTime = SqliteUtils.getMapTime(GlobalUse.diskMD5Value);
        Log.i(TAG,"--mapTime--:"+mapTime.size());
        for (Map.Entry<String, Long> entry : mapTime.entrySet()) {
            String md5Value = entry.getKey();
            long timestamp = entry.getValue();
            GlobalUse.diskMD5TimeMap.put(md5Value,timestamp);
        }
        Log.i(TAG,"--diskMD5TimeMap--:"+GlobalUse.diskMD5TimeMap.size());


        try {

            Log.i(TAG,"--useList-----11111");
            // The table is rewritten only when its row count differs from the scan: 500 rows
            // against 502 scanned means drop, recreate and insert all 502, while 500 against 500
            // leaves it untouched. A change that keeps the count equal therefore does not trigger
            // a rewrite.
            if (mediaSNDao.queryAllMediaSecList(MediaSNDao.TABLE_NAME_SEC + GlobalUse.currentSerialNumber).size() != diskList.size()){
                Log.i(TAG,"--useList-----22222");
                mediaSNDao.deleteTable(MediaSNDao.TABLE_NAME_SEC + GlobalUse.currentSerialNumber);
                //创建 table，然后查询  table --item  show
                mediaSNDao.createMediaTableSec(MediaSNDao.TABLE_NAME_SEC + GlobalUse.currentSerialNumber);
                mediaSNDao.BatchInsertionSec(diskList,MediaSNDao.TABLE_NAME_SEC + GlobalUse.currentSerialNumber);
            }
        } catch (Exception e) {
            // If the query fails, for example when the table is missing, the table is created and
            // filled only when the scan found anything.
            Log.i(TAG,"--Exception--one----");
            mediaSNDao.createMediaTableSec(MediaSNDao.TABLE_NAME_SEC + GlobalUse.currentSerialNumber);
            if (diskList.size() > 0) {
                mediaSNDao.BatchInsertionSec(diskList,MediaSNDao.TABLE_NAME_SEC + GlobalUse.currentSerialNumber);
            }
        }

        Log.i(TAG,"--useList-:"+diskList.size());

        Log.i(TAG,"--tttt----time-----:"+(System.currentTimeMillis() - currentTimeMillis)/1000d);
        return diskList;
    }


    /**
     * Makes one MediaModel per visible child. md5 is the lowercased name before the last dot
     * (empty when there is no dot), path is parentPath plus the lowercased name, and the user id
     * is the current one. The type comes from substrings anywhere in the name, tested in the order
     * photo, video, gif, so x.jpg.mp4 counts as a photo (0). Directories are not filtered out.
     */
    public static ArrayList<MediaModel> createChildMediaModel(String parentPath, File[] childFiles){
        Log.i(TAG, "--pathh-:" + parentPath);
        ArrayList<MediaModel> mediaModels = new ArrayList<>();

        for (File childFile : childFiles) {
            if (!childFile.isHidden()){
                MediaModel mediaModel = new MediaModel();

                    String folderFileName = childFile.getName().toLowerCase();
                    String md5 = "";
                    try {
                        md5 = folderFileName.substring(0, folderFileName.lastIndexOf("."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaModel.setMd5(md5);
                    mediaModel.setPath(parentPath + "/" + folderFileName);
                    mediaModel.setUser_id(GlobalUse.user_id);

                    // 0 photo, 1 video, 2 gif, 3 other
                    if (folderFileName.contains("png") || folderFileName.contains("jpeg") || folderFileName.contains("jpg") ||
                            folderFileName.contains("heic")) {
                        mediaModel.setType(0);
                    } else if (folderFileName.contains("mp4") || folderFileName.contains("mov") || folderFileName.contains("flv") ||
                            folderFileName.contains("wmv") || folderFileName.contains("3gp") || folderFileName.contains("rmvb") ||
                            folderFileName.contains("mkv") || folderFileName.contains("avi")) {
                        mediaModel.setType(1);
                    } else if (folderFileName.contains("gif")) {
                        mediaModel.setType(2);
                    }else{
                        mediaModel.setType(3);
                    }

                    mediaModels.add(mediaModel);
                }
        }

        return mediaModels;
    }

  /**
   * Like createChildMediaModel but without a user id. A stem that is not 32 characters is skipped
   * by continue. A name with no dot throws inside the try, the exception is printed, and the entry
   * is still added with an empty md5.
   */
  public static ArrayList<UDiskModel> createChildMediaModelSec(String parentPath, File[] childFiles){
        Log.i(TAG, "--pathh-:" + parentPath);
        ArrayList<UDiskModel> mediaModels = new ArrayList<>();

        for (File childFile : childFiles) {
            if (!childFile.isHidden()){
                UDiskModel mediaModel = new UDiskModel();

                    String folderFileName = childFile.getName().toLowerCase();
                    String md5 = "";
                    try {
                        md5 = folderFileName.substring(0, folderFileName.lastIndexOf("."));

                        if (md5.length() != 32){
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaModel.setMd5(md5);
                    mediaModel.setPath(parentPath + "/" + folderFileName);

                    // 0 photo, 1 video, 2 gif, 3 other
                    if (folderFileName.contains("png") || folderFileName.contains("jpeg") || folderFileName.contains("jpg") ||
                            folderFileName.contains("heic")) {
                        mediaModel.setType(0);
                    } else if (folderFileName.contains("mp4") || folderFileName.contains("mov") || folderFileName.contains("flv") ||
                            folderFileName.contains("wmv") || folderFileName.contains("3gp") || folderFileName.contains("rmvb") ||
                            folderFileName.contains("mkv") || folderFileName.contains("avi")) {
                        mediaModel.setType(1);
                    } else if (folderFileName.contains("gif")) {
                        mediaModel.setType(2);
                    }else{
                        mediaModel.setType(3);
                    }

                    mediaModels.add(mediaModel);
                }
        }

        return mediaModels;
    }

    /**
     * Goes one level of visible subfolders below path and builds models from each subfolder's
     * children. Files directly inside path are not included, and deeper folders are not entered
     * but become models themselves.
     */
    public static ArrayList<MediaModel> getFileMediaList(String path){
        ArrayList<MediaModel> mediaModels = new ArrayList<>();
        File dirPath = new File(path);
        File[] files = dirPath.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden()) {
                    if (file.isDirectory()) {
                        String absolutePath = file.getAbsolutePath();
                        File[] childFiles = file.listFiles();
                        if (childFiles != null) {
                                ArrayList<MediaModel> listFiles = createChildMediaModel(absolutePath, childFiles);
                                mediaModels.addAll(listFiles);
                        }
                    }
                }
            }
        }
        return mediaModels;
    }

  /**
   * UDiskModel counterpart of getFileMediaList; createChildMediaModelSec applies the 32-character
   * stem filter.
   */
  public static ArrayList<UDiskModel> getFileMediaListSec(String path){
        ArrayList<UDiskModel> mediaModels = new ArrayList<>();
        File dirPath = new File(path);
        File[] files = dirPath.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden()) {
                    if (file.isDirectory()) {
                        String absolutePath = file.getAbsolutePath();
                        File[] childFiles = file.listFiles();
                        if (childFiles != null) {
                                ArrayList<UDiskModel> listFiles = createChildMediaModelSec(absolutePath, childFiles);
                                mediaModels.addAll(listFiles);
                        }
                    }
                }
            }
        }
        return mediaModels;
    }

    /**
     * Picks the last entry in HomeGlobal.homeTransList whose isUSB is true, so with two USB
     * entries the later one wins. Otherwise it falls back to GlobalUse.tempUsbTransModel, and it
     * returns null when neither exists.
     */
    public static TransDeviceModel getUsbDeviceModel(){
        TransDeviceModel deviceModel = null;
        if (HomeGlobal.homeTransList != null){
            if (HomeGlobal.homeTransList.size() > 0){
                for (TransDeviceModel transDeviceModel : HomeGlobal.homeTransList) {
                    if (transDeviceModel.isUSB()){
                        deviceModel = transDeviceModel;
                    }
                }
            }
        }
        if (deviceModel == null && GlobalUse.tempUsbTransModel != null){
            deviceModel = GlobalUse.tempUsbTransModel;
        }
        return deviceModel;
    }

    /**
     * Progress dialog created and shown by startLoading and dismissed by finishLoading; at most
     * one is tracked at a time.
     */
    static Dialog mDialog = null;

    /**
     * String-path form of the fingerprint above; any failure, such as a missing file, is rethrown
     * unchecked as RuntimeException.
     */
    public static String getFileMD5(String filePath) {
        String fileMD5;
        try {
            fileMD5 = DCUtils.getFileMD5(new File(filePath));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return fileMD5;
    }

    /**
     * Starts the WaitTask that queryLeftNotFinishTask returns for the current user, but only when
     * no transfer is marked as running. Type 0 resumes an FTP upload to a peer and type 1 a copy
     * to the USB disk. In both, unfinished rows from the task's file DAO are filtered on the pool
     * down to files that still exist, then handed over on the UI thread.
     */
    public static void startWaitingTask(Activity activity){
        if (activity == null) {
            Log.i(TAG,"--activity == null--");
            return;
        }
        WaitingTaskDao waitingTaskDao  = WaitingTaskDao.getInstance(activity);
        WaitTask waitTask = waitingTaskDao.queryLeftNotFinishTask(GlobalUse.user_id);

        Gson gson = new Gson();
        String content = gson.toJson(waitTask);
        Log.i("DCUtils", "---content----:" + content);

        // runningList, set by the FTP branch below, and tempUsbTask_id, set by the USB path, mark
        // a transfer as running. If either is set, nothing starts.
        if (GlobalUse.runningList.size() <= 0 && TextUtils.isEmpty(GlobalUse.tempUsbTask_id)){
            if (waitTask != null) {
                waitingTaskDao.updateTaskStatus(waitTask.getTask_id(), GlobalUse.user_id);

                if (waitTask.getType() == 0) {
                    String ftp_id = waitTask.getFtp_id();
                    if (!TextUtils.isEmpty(ftp_id)) {
                        GlobalUse.currentClick_ID = ftp_id;
                        // Stored credentials are one string "user&password", split with limit -1
                        // so empty parts survive. "bob&" gives user bob and an empty password,
                        // which is kept because only null or the text null fall back. "bob" alone
                        // falls back to the default password. An empty stored string leaves both
                        // fields unset.
                        String user_pass = SPUtils.getInstance().getString(ftp_id,"");
                        Log.i(TAG,"---user_pass--");
                        FTPCount ftpCount = new FTPCount();
                        if (!TextUtils.isEmpty(user_pass)) {
                            Log.i(TAG,"--user_pass user_pass--:");

                            String[] split = user_pass.split("&", -1);
                            if (split[0] != null && !"null".equals(split[0])) {
                                ftpCount.setUserName(split[0]);
                            } else {
                                Log.i(TAG,"--user_pass admin11--:");
                                ftpCount.setUserName("admin");
                            }

                            if (split.length > 1 && split[1] != null && !"null".equals(split[1])) {
                                ftpCount.setPassword(split[1]);
                            } else {
                                Log.i(TAG,"--user_pass admin222--:");
                                ftpCount.setPassword("123456");
                            }
                        }

                        Log.i(TAG, "FTPCount--:");

                        // An existing entry for this peer id is kept, so credentials put there
                        // earlier win over the ones just read.
                        if(!GlobalUse.udp_id_map.containsKey(ftp_id)){
                            GlobalUse.udp_id_map.put(ftp_id, ftpCount);
                        }
                    }

                    // Without logged-in user data the method returns, after the WaitTask has
                    // already gone through updateTaskStatus.
                    if (Global.netUserData == null){
                        Log.i(TAG,"---Global.netUserData-- 为空");
                        return;
                    }

                    waitingTaskDao.updateTaskStatusStart(waitTask.getTask_id(),GlobalUse.user_id);
                    // Any USB transfer is cancelled before this FTP task takes over; the USB
                    // branch below does the reverse with cancelFtpTransferTask.
                    GlobalUse.cancelUSBTransferTask(activity);
                    int user_id = Global.netUserData.getUser().getId();
                    Log.i(TAG,"user_id-:"+user_id);
                    GlobalUse.user_id = String.valueOf(user_id);

                    // A task row must exist for this id and user. Its remote path becomes both the
                    // global catalog path and the per-task FTP path.
                    TaskDBEntity mediaModel = FTPTaskDao.getInstance(activity).queryDataByTaskId(waitTask.getTask_id(),GlobalUse.user_id);

                    //handle data.
                    GlobalUse.Catalog_Splicing = mediaModel.getRemotePath();
                    GlobalUse.ftpTransPath.put(waitTask.getTask_id(), mediaModel.getRemotePath());
                    String taskIp = GlobalUse.saveTask_IP.get(waitTask.getTask_id());

                    Log.i(TAG,"user_id---4444--:" + taskIp);

                    if (!TextUtils.isEmpty(taskIp)) {
                        Common.PC_NETWORK_IP = taskIp;
                    }
                    // Whatever address was taken from saveTask_IP, the peer address used from here
                    // on is the one stored on the WaitTask.
                    Common.PC_NETWORK_IP = waitTask.getFtp_ip();
                    Log.i("MainActivity111", "PC_NETWORK_IP-----:" + Common.PC_NETWORK_IP);

                    TransferBean transferBean = new TransferBean();
                    transferBean.setTask_id(waitTask.getTask_id());
                    transferBean.setRemotePath(mediaModel.getRemotePath());

                    List<AlbumBean> tempList = new ArrayList<>();

                    UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(activity);

                    // File existence checks run on the shared pool so disk access stays off the UI
                    // thread; the result is applied on the activity's UI thread.
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(()->{

                        Log.i("DCUtils", "big count-taskid---:" + waitTask.getTask_id());
                        ArrayList<UploadDBEntity> uploadDBEntities = uploadFTPFileDao.queryUnFinishDataNoDeviceName(waitTask.getTask_id(), GlobalUse.user_id);
                        Log.i("DCUtils", "big count--:" + uploadDBEntities.size());
                        for (UploadDBEntity uploadFileModel : uploadDBEntities) {
                            if (!TextUtils.isEmpty(uploadFileModel.getFilePath())
                                    && com.blankj.utilcode.util.FileUtils.isFileExists(uploadFileModel.getFilePath())){
                                AlbumBean albumBean = new AlbumBean();
                                albumBean.setFileName(uploadFileModel.getFileName());
                                albumBean.setFilePath(uploadFileModel.getFilePath());
                                albumBean.setMd5Value(uploadFileModel.getMd5Value());
                                albumBean.setMd5FileName(uploadFileModel.getMd5FileName());

                                tempList.add(albumBean);
                            }
                        }

                        activity.runOnUiThread(()->{
                            // Above MORE_FILE_COUNT the full list goes to GlobalUse.bigList and
                            // the bean carries a ten-item preview with moreFile set; subList(0,
                            // 10) needs at least ten items, which holds when MORE_FILE_COUNT is
                            // nine or more. Otherwise any earlier bigList entry for this task is
                            // dropped so later lookups use the bean's own list.
                            if (tempList.size() > MyConstant.MORE_FILE_COUNT) {
                                GlobalUse.bigList.put(transferBean.getTask_id(),tempList);

                                List<AlbumBean> fileModels = tempList.subList(0, 10);
                                transferBean.setUpLoadList(fileModels);
                                transferBean.setMoreFile(true);
                            }else{
                                transferBean.setUpLoadList(tempList);
                                if (GlobalUse.bigList.containsKey(transferBean.getTask_id())) {
                                    GlobalUse.bigList.remove(transferBean.getTask_id());
                                }
                            }

                            GlobalUse.runningList.clear();
                            // When the device-discovery screen has no live instance, the bean is
                            // stored in picTransMap under the peer IP and a request-auth message
                            // is broadcast by UDP to that IP. Otherwise the upload is started
                            // directly in the else branch.
                            if (UdpLookDeviceActivity.udpLookInstance == null){
                                Log.i(TAG, "dcutils--udpLookInstance---1111111--");

                                //get UDP info.
                                String ip = waitTask.getFtp_ip();
                                // An address with no dot is rejected with a toast; an empty
                                // address passes this check.
                                if (!TextUtils.isEmpty(ip) && !ip.contains(".")) {
                                    Log.i(TAG, "--ip--:" + ip);
                                    ToastUtil.showToast(ActivityManagerUtil.getInstance().getCurrentActivity(), "ip 地址不正确");
                                    return;
                                }

                                if (transferBean != null) {
                                    //send task udp to clients.
                                    GlobalUse.picTransMap.put(ip, transferBean);
                                }

                                UdpEntity build = FtpUtils.getUdpInfo("request-auth",
                                        "android",
                                        NotifyUiUtils.getNickName() + "的" + DeviceUtils.getDeviceModel(),
                                        FtpUtils.getIp(ActivityManagerUtil.getInstance().getCurrentActivity()),
                                        DeviceUtils.getAndroidID(), "", "", false, NotifyUiUtils.getUserId());

                                UdpTool.getInstance().sendRemoteBroadcast(GsonUtils.toJson(build), ip);
                            }else{
                                Log.i(TAG, "dcutils--udpLookInstance---22222222----");

                                // The task id goes into runningList so later calls see a running
                                // transfer. useList is then rebuilt from the full big list when
                                // one exists, else from the bean's list, before the upload service
                                // starts with this task id and remote path.
                                if (transferBean.getUpLoadList() != null && transferBean.getUpLoadList().size() > 0){
                                    Log.i(TAG, "runningList runningList not finish fragment");
                                    GlobalUse.runningList.add(transferBean.getTask_id());

                                    GlobalUse.useList.clear();
                                    List<AlbumBean> bigAlbumList = GlobalUse.bigList.get(transferBean.getTask_id());
                                    if (!TextUtils.isEmpty(transferBean.getTask_id()) && bigAlbumList != null && bigAlbumList.size() > 0) {
                                        Log.i(TAG, "runningList dcutils 1111");
                                        GlobalUse.useList.addAll(bigAlbumList);
                                    } else {
                                        Log.i(TAG, "runningList dcutils 22222");
                                        GlobalUse.useList.addAll(transferBean.getUpLoadList());
                                    }

                                    if (activity != null) {
                                        UploadServiceCommand.startUpload(activity, transferBean.getTask_id(), transferBean.getRemotePath(), 0,0);
                                        EventBus.getDefault().post(new RefreshFileList());
                                    }
                                }
                            }
                        });
                    });
                }else if(waitTask.getType() == 1){
                    // USB branch. Without a USB device model the user is asked to connect the disk
                    // and a ClientCancel event is posted; the WaitTask has already gone through
                    // updateTaskStatus.
                    TransDeviceModel deviceModel = getUsbDeviceModel();
                    if (deviceModel == null) {
                        ToastUtil.showToast(activity,"请连接相册存储盘");
                        EventBus.getDefault().post(new ClientCancel());
                        return;
                    }

                    if (Global.netUserData == null){
                        Log.i(TAG,"---Global.netUserData-- 为空");
                        return;
                    }

                    waitingTaskDao.updateTaskStatusStart(waitTask.getTask_id(), GlobalUse.user_id);
                    // tempUsbTask_id is cleared here and set again only when the filtered file
                    // list is non-empty, so a task whose files are all gone leaves no USB running
                    // marker.
                    GlobalUse.tempUsbTask_id = "";
                    GlobalUse.cancelFtpTransferTask(activity);

                    int user_id = Global.netUserData.getUser().getId();
                    Log.i(TAG,"user_id-:"+user_id);
                    GlobalUse.user_id = String.valueOf(user_id);
                    TaskDBEntity mediaModel = FTPTaskDao.getInstance(activity).queryDataByTaskId(waitTask.getTask_id(), GlobalUse.user_id);

                    TransferBean transferBean = new TransferBean();
                    transferBean.setTask_id(waitTask.getTask_id());
                    transferBean.setRemotePath(mediaModel.getRemotePath());

                    List<AlbumBean> tempList = new ArrayList<>();

                    UploadUSBFileDao uploadUSBFileDao = UploadUSBFileDao.getInstance(activity);

                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(()->{
                        ArrayList<UploadDBEntity> uploadDBEntities = uploadUSBFileDao.queryUnFinishDataNoDeviceName(waitTask.getTask_id(), GlobalUse.user_id);
                        Log.i("DCUtils", "big count--:" + uploadDBEntities.size());
                        for (UploadDBEntity uploadFileModel : uploadDBEntities) {
                            if (!TextUtils.isEmpty(uploadFileModel.getFilePath())
                                    && com.blankj.utilcode.util.FileUtils.isFileExists(uploadFileModel.getFilePath())){
                                AlbumBean albumBean = new AlbumBean();
                                albumBean.setFileName(uploadFileModel.getFileName());
                                albumBean.setFilePath(uploadFileModel.getFilePath());
                                albumBean.setMd5Value(uploadFileModel.getMd5Value());
                                albumBean.setMd5FileName(uploadFileModel.getMd5FileName());

                                tempList.add(albumBean);
                            }
                        }

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // Same split as the FTP branch, with the full list kept in
                                // bigListUSB and a ten-item preview on the bean.
                                if (tempList.size() > MyConstant.MORE_FILE_COUNT) {
                                    GlobalUse.bigListUSB.put(transferBean.getTask_id(), tempList);

                                    List<AlbumBean> fileModels = tempList.subList(0, 10);
                                    transferBean.setUpLoadList(fileModels);
                                    transferBean.setMoreFile(true);
                                } else {
                                    transferBean.setUpLoadList(tempList);
                                }

                                if (transferBean.getUpLoadList() != null && transferBean.getUpLoadList().size() > 0) {
                                    Log.i(TAG, "runningList runningList");
                                    GlobalUse.tempUsbTask_id = transferBean.getTask_id();

                                    List<AlbumBean> bigTaskList = GlobalUse.bigListUSB.get(transferBean.getTask_id());

                                    // With a big list, startNewTask receives the full list and
                                    // isMoreFile true, so it copies only the first ten. Otherwise
                                    // it receives the whole small list.
                                    if (!TextUtils.isEmpty(transferBean.getTask_id()) && bigTaskList != null && bigTaskList.size() > 0) {
                                        startNewTask(activity, transferBean.getTask_id(), bigTaskList, transferBean.getRemotePath(), true);
                                    } else {
                                        List<AlbumBean> fileModels = transferBean.getUpLoadList();
                                        Log.i(TAG,"fileCount--:" + tempList.size());
                                        startNewTask(activity, transferBean.getTask_id(), fileModels, transferBean.getRemotePath(), false);
                                    }

                                    EventBus.getDefault().post(new RefreshFileList());
                                }
                            });
                        }
                    });
                }
            }
        }else{
            Log.i("DCUtils", "---content---runningList-:");
        }
    }

    /**
     * Marks the USB task as current through tempListUSB, tempUsbTask_id and task_last_file_path. A
     * new thread then either inserts the task row if missing, registers a SaveToDB_USBObject for
     * the task and copies the files into remotePath with PrepareCopyTask, or, where isOtgNewMethod
     * is true, hands the task to the USB upload service. The loading dialog is closed on both
     * paths.
     */
    private static void startNewTask(Activity mActivity, String task_id, List<AlbumBean> albumBean, String remotePath, boolean isMoreFile) {
        Log.i(TAG,"startNewTask--upLoadList--:" + albumBean.size());
        Log.i(TAG,"startNewTask--task_id--:" + task_id);
        Log.i(TAG,"startNewTask--path--:" + remotePath);

        GlobalUse.task_last_file_path = remotePath;

        GlobalUse.tempListUSB.clear();
        if (albumBean.size() > 0 ){
            GlobalUse.tempListUSB.addAll(albumBean);
        }

        GlobalUse.tempUsbTask_id = task_id;

        boolean isNewTransFile = isOtgNewMethod();
        Log.i(TAG,"isNewTransFile--:"+ isNewTransFile);


        new Thread(() -> {
            if (!isNewTransFile) {
                ArrayList<HybridFileParcelable> baseFiles = new ArrayList<>();

                if (isMoreFile) {
                    // With isMoreFile only the first ten files go to the copy task, while the task
                    // row below counts the full list.
                    for (AlbumBean fileModel : albumBean.subList(0, 10)) {
                        baseFiles.add(new HybridFileParcelable(fileModel.getFilePath()));
                    }
                } else {
                    for (AlbumBean fileModel : albumBean) {
                        baseFiles.add(new HybridFileParcelable(fileModel.getFilePath()));
                    }
                }

                Log.i(TAG,"fileCount--:" + baseFiles.size());


                FTPTaskDao taskDao = FTPTaskDao.getInstance(mActivity);
                TaskDBEntity taskDBEntity = new TaskDBEntity(task_id, albumBean.size(), System.currentTimeMillis(),
                        GlobalUse.user_id, GlobalUse.device_name);
                taskDBEntity.setRemotePath(remotePath);
                // The row is inserted once per task id, user and device name. The host name comes
                // from the homeTransList entry at currentDevicePosition when that index is valid.
                // Task type 1 is the value backFile uses for USB tasks, but backup type here is 0
                // rather than backFile's 1.
                if (!taskDao.isHaveDataInTable(task_id, GlobalUse.user_id, GlobalUse.device_name)) {
                    TransDeviceModel model = null;
                    try {
                        model = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (model != null) {
                        taskDBEntity.setHostName(model.getHostname());
                    }

                    if (mActivity != null) {
                        taskDBEntity.setTaskType(1);
                        taskDBEntity.setBackupType(0);

                    }

                    taskDao.insert(taskDBEntity);
                }

                UploadUSBFileDao fileDao = UploadUSBFileDao.getInstance(mActivity);
                SaveToDB_USBObject saveToDBObject = new SaveToDB_USBObject(fileDao);
                GlobalUse.saveDBObjectMapWithUSB.put(task_id,saveToDBObject);

                // The copy starts on the UI thread of whichever activity is current at that
                // moment, which need not be mActivity.
                ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                    finishLoading();

                    new PrepareCopyTask(remotePath, false,
                            ActivityManagerUtil.getInstance().getCurrentActivity(), false,
                            OpenMode.FILE, baseFiles)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                });


            } else if (isNewTransFile) {
                //list upload
                finishLoading();
                Log.i(TAG, "---UploadServiceCommand----");
                UploadServiceCommand.startUploadUSB(mActivity, task_id, remotePath, 1,GlobalUse.backup_type);
            }
        }).start();
    }

    /**
     * Queues a USB backup of fileModels into remotePath under a fresh random 16-character task id.
     * A task row with type 1 and backup type 1 is inserted if not yet present. Then, on a new
     * thread under oLock, one file row per item is saved through SaveToDB_USBObject and a type 1
     * WaitTask is inserted for startWaitingTask's USB branch.
     */
    public static void backFile(List<AlbumBean> fileModels, String remotePath, TransDeviceModel deviceModel, Activity mContext, int mAlbum) {

        int fSize = fileModels.size();

        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(remotePath);
        String task_id = RandomUtil.randomLen16();
        transferBean.setTask_id(task_id);
        // Above MORE_FILE_COUNT the filtered full list goes to bigListUSB and the bean holds the
        // first ten unfiltered items. The task row and saved rows then use the big list, so their
        // count is however many items filterList keeps rather than fileModels.size().
        if (fSize > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigListUSB.put(task_id, GlobalUse.filterList(fileModels));

            List<AlbumBean> fileModelsTemp = fileModels.subList(0, 10);
            transferBean.setUpLoadList(fileModelsTemp);
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(fileModels));
        }

        List<AlbumBean> bigAlbumList = GlobalUse.bigListUSB.get(transferBean.getTask_id());
        long timestamp = System.currentTimeMillis();
        List<AlbumBean> albumBeans = new ArrayList<>();


        TaskDBEntity taskDBEntity;
        if (!TextUtils.isEmpty(transferBean.getTask_id()) && bigAlbumList != null && bigAlbumList.size() > 0) {
            albumBeans.addAll(bigAlbumList);

            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(),bigAlbumList.size(), timestamp, GlobalUse.user_id, GlobalUse.device_name);

        } else {
            albumBeans.addAll(transferBean.getUpLoadList());

            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(),transferBean.getUpLoadList().size(), timestamp, GlobalUse.user_id, GlobalUse.device_name);
        }

        FTPTaskDao taskDao = FTPTaskDao.getInstance(mContext);
        taskDBEntity.setRemotePath(transferBean.getRemotePath());
        if (!taskDao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name)) {

            if (deviceModel != null) {
                taskDBEntity.setHostName(deviceModel.getHostname());
            }


            taskDBEntity.setTaskType(1);
            taskDBEntity.setBackupType(1);

            taskDao.insert(taskDBEntity);
        }

        new Thread(() -> {
            synchronized (oLock) {
                UploadUSBFileDao fileDao = UploadUSBFileDao.getInstance(mContext);
                SaveToDB_USBObject saveToDBObject = new SaveToDB_USBObject(fileDao);

                Log.i(TAG, "albumBeans222-size2-:" + albumBeans.size());
                // The host name saved with each row is the device model's, or null when no device
                // model was given.
                saveToDBObject.saveToDBBatch(transferBean.getTask_id(), albumBeans, GlobalUse.user_id, GlobalUse.device_name, deviceModel != null ? deviceModel.getHostname() : null);


                WaitTask waitTask = new WaitTask();
                waitTask.setTask_id(transferBean.getTask_id());
                waitTask.setDoing(0);
                waitTask.setType(1);
                waitTask.setWait(1);
                waitTask.setSend_task(1);
                waitTask.setUser_id(GlobalUse.user_id);
                waitTask.setTimestamp(timestamp);
                waitTask.setFile_size(albumBeans.size());
                // The selection must not be empty: the WaitTask's file_path is read from the first
                // item, and an empty list throws on this thread.
                waitTask.setFile_path(albumBeans.get(0).getFilePath());
                waitTask.setYes_album(mAlbum);

                WaitingTaskDao.getInstance(mContext).insert(waitTask);

            }
        }).start();



    }

    /**
     * Prepares an FTP backup to the peer described by udpEntity. It counts videos and pictures,
     * builds the remote folder with FtpUtils.jointFtpChangeUrl and inserts a type 0 task row if
     * new. A pool thread then saves the file rows, records an FtpTaskEntity for the first existing
     * file and inserts a type 0 WaitTask on the UI thread. transferBean must already carry its
     * task id and upload list.
     */
    public static void sendFTPData(UdpEntity udpEntity, TransferBean transferBean, int mAlbum) {

        long timestamp = System.currentTimeMillis();
        String android_id = DeviceUtils.getAndroidID();
        int ftpPicCount = 0;
        int ftpVideoCount = 0;

        List<AlbumBean> albumBeans = GlobalUse.bigList.get(transferBean.getTask_id());

        int fileSize = 0;
        // Counting uses the full list in bigList when one is registered for the task, else the
        // bean's upload list. fileSize is the size of that list, including entries without a path,
        // which the counts skip.
        if (!TextUtils.isEmpty(transferBean.getTask_id()) && albumBeans != null && albumBeans.size() > 0) {
            fileSize = albumBeans.size();

            for (AlbumBean fileModel : albumBeans) {
                if (TextUtils.isEmpty(fileModel.getFilePath())) {
                    continue;
                }
                String substring = fileModel.getFilePath().toLowerCase();
                // Video substrings are tested before picture ones, so a path matching both counts
                // once as video. A path matching neither, such as a .gif, adds to neither count
                // but still adds to fileSize.
                if (substring.toLowerCase().contains("mp4") || substring.toLowerCase().contains("mov") ||
                        substring.toLowerCase().contains("flv") || substring.toLowerCase().contains("wmv") ||
                        substring.toLowerCase().contains("3gp") || substring.toLowerCase().contains("rmvb") ||
                        substring.toLowerCase().contains("mkv") || substring.toLowerCase().contains("avi")) {
                    ftpVideoCount++;
                } else if (substring.contains("jpg") || substring.contains("jpeg") || substring.contains("webp") || substring.contains("png") ||
                        substring.contains("svg") || substring.contains("heic")) {
                    ftpPicCount++;
                }
            }
        } else {
            fileSize = transferBean.getUpLoadList().size();
            for (AlbumBean fileModel : transferBean.getUpLoadList()) {
                if (TextUtils.isEmpty(fileModel.getFilePath())) {
                    continue;
                }
                String substring = fileModel.getFilePath().toLowerCase();
                if (substring.toLowerCase().contains("mp4") || substring.toLowerCase().contains("mov") || substring.toLowerCase().contains("flv") ||
                        substring.toLowerCase().contains("wmv") || substring.toLowerCase().contains("3gp") || substring.toLowerCase().contains("rmvb") ||
                        substring.toLowerCase().contains("mkv") || substring.toLowerCase().contains("avi")) {
                    ftpVideoCount++;
                } else if (substring.contains("jpg") || substring.contains("jpeg") || substring.contains("webp") || substring.contains("png") ||
                        substring.contains("svg") || substring.contains("heic")) {
                    ftpPicCount++;
                }
            }
        }

        String remotePath = "";
        // transType 2 passes the chosen GlobalUse.album_type; any other transType passes
        // ALBUMS_TYPE. The result becomes the per-task FTP path, the global catalog path and the
        // bean's remote path.
        if (GlobalUse.transType == 2) {
            remotePath = FtpUtils.jointFtpChangeUrl(GlobalUse.transType, android_id, NotifyUiUtils.getUserId(), timestamp, GlobalUse.album_type, fileSize, GlobalUse.albumsTitle);
        } else {
            remotePath = FtpUtils.jointFtpChangeUrl(GlobalUse.transType, android_id, NotifyUiUtils.getUserId(), timestamp, ALBUMS_TYPE, fileSize, GlobalUse.albumsTitle);
        }
        GlobalUse.ftpTransPath.put(transferBean.getTask_id(), remotePath);
        GlobalUse.Catalog_Splicing = remotePath;
        transferBean.setRemotePath(remotePath);
        List<AlbumBean> bigAlbumList = GlobalUse.bigList.get(transferBean.getTask_id());

        List<AlbumBean> albumBeanList = new ArrayList<>();
        TaskDBEntity taskDBEntity;
        if (!TextUtils.isEmpty(transferBean.getTask_id()) && bigAlbumList != null && bigAlbumList.size() > 0) {
            for (AlbumBean fileModel : bigAlbumList) {
                albumBeanList.add(fileModel);
            }
            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), bigAlbumList.size(), timestamp, GlobalUse.user_id, GlobalUse.device_name);

        } else {
            albumBeanList.addAll(transferBean.getUpLoadList());
            taskDBEntity = new TaskDBEntity(transferBean.getTask_id(), transferBean.getUpLoadList().size(), timestamp, GlobalUse.user_id, GlobalUse.device_name);
        }

        FTPTaskDao taskDao = FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
        taskDBEntity.setRemotePath(transferBean.getRemotePath());

        // Inserted once per task id, user and device name, with task type 0 and backup type 1. The
        // row stores the value of Common.PC_NETWORK_IP at this moment as its FTP address.
        if (!taskDao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name)) {
            TransDeviceModel model = null;
            try {
                model = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (model != null) {
                taskDBEntity.setHostName(model.getHostname());
            }

            taskDBEntity.setTaskType(0);
            taskDBEntity.setBackupType(1);
            taskDBEntity.setFtp_ip(Common.PC_NETWORK_IP);

            taskDao.insert(taskDBEntity);
        }

        String finalRemotePath = remotePath;
        GlobalSingleThread.getInstance().getSingleThreadPool().execute(() -> {

            UploadFTPFileDao fileDao = UploadFTPFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity());
            SaveToDBObject saveToDBObject = new SaveToDBObject(fileDao);

            Log.i(TAG, "albumBeans222-size2-:" + albumBeanList.size());
            // Each file row carries the peer's name from udpEntity as its host name.
            saveToDBObject.saveToDBBatch(transferBean.getTask_id(), albumBeanList, GlobalUse.user_id, GlobalUse.device_name, udpEntity.getValue().getName());

            String str = "";
            String destinationPath = null;
            try {
                List<AlbumBean> fileModels = transferBean.getUpLoadList();
                destinationPath = fileModels.get(0).getFilePath();
                // str is the remote path of the chosen file, "/" + remote folder + "/" + file
                // name; folder a/b and IMG_1.jpg give /a/b/IMG_1.jpg.
                str = "/" + finalRemotePath + "/" + fileModels.get(0).getFileName();
                Log.i(TAG, "str--:" + str);

                // prefer the first file that still exists
                for (AlbumBean tempFileModel : fileModels) {
                    if (com.blankj.utilcode.util.FileUtils.isFileExists(tempFileModel.getFilePath())) {
                        destinationPath = tempFileModel.getFilePath();
                        str = "/" + finalRemotePath + "/" + tempFileModel.getFileName();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // Without an existing local file no FtpTaskEntity and no WaitTask are created,
            // although the task row and file rows are already saved.
            if (!com.blankj.utilcode.util.FileUtils.isFileExists(destinationPath)) {
                Log.i(TAG, "文件不存在--:" + destinationPath);
                return;
            }

            // FtpUtils derives the transfer type from the remote path string. The parsed entity's
            // fields are then copied into an FtpTaskEntity that is persisted with save().
            String transferType = FtpUtils.getTransferType(str);
            FtpEntity clientBean = FtpUtils.parseClientAndServerToBean(false,
                    transferType,
                    "android",
                    udpEntity.getValue().getName(),
                    str,
                    destinationPath
            );

            FtpTaskEntity ftpTaskEntity = new FtpTaskEntity(clientBean.getTransferType(), clientBean.getReceiveType(),
                    clientBean.getCreatedAt(), clientBean.getSumSize(), clientBean.getPhotoName(), clientBean.getAlbumsName(),
                    clientBean.getPlatform(), clientBean.getDevName(), "", "", clientBean.getSource(), false);
            ftpTaskEntity.save();

            // The WaitTask is inserted on the current activity's UI thread. It carries the peer's
            // IP, name and id, which startWaitingTask's FTP branch reads back as ftp_ip and
            // ftp_id.
            ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                WaitTask waitTask = new WaitTask();
                waitTask.setTask_id(transferBean.getTask_id());
                waitTask.setDoing(0);
                waitTask.setWait(1);
                waitTask.setSend_task(1);
                waitTask.setType(0);
                waitTask.setUser_id(GlobalUse.user_id);
                waitTask.setTimestamp(timestamp);
                waitTask.setFile_size(albumBeanList.size());
                waitTask.setFile_path(albumBeanList.get(0).getFilePath());
                waitTask.setFtp_ip(udpEntity.getValue().getIp());
                waitTask.setHostName(udpEntity.getValue().getName());
                waitTask.setFtp_id(udpEntity.getValue().getId());
                waitTask.setYes_album(mAlbum);

                WaitingTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity()).insert(waitTask);
            });
        });
    }

    public static void showNormalDialog(Activity activity, String message) {
        // Message box whose single OK button only closes it.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Sends a prepared task on once its peer may receive it. */
    public interface TransCallBack {
        void action(UdpInfoCallBack callBack);
    }

    /**
     * Smart backup to the tapped peer: the indexed photos, then videos, that exist and whose md5 name is not yet in
     * the peer's backup folder go into transferBean as rows of the given type (0 file, 1 album). The listener gets the
     * task on the main thread; with nothing new the user is told all is backed up.
     */
    public static void smartAll2(TransferBean transferBean, SmartBackUpListener listener, int type) {
        // The current activity and the tapped peer are read once on the calling thread. The
        // background work uses these values, so a later change of GlobalUse.udpClickSelect does
        // not affect this run.
        Activity activity = ActivityManagerUtil.getInstance().getCurrentActivity();
        UdpEntity peer = GlobalUse.udpClickSelect;
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            List<String> remoteNames = new ArrayList<>();
            // The peer's folder /BackupLocation/userId is listed over FTP on Common.port with the
            // credentials stored for the peer id; without a stored user name, the FTP object's
            // userName and password are left as they were. With no peer, or a peer whose platform
            // is the excluded value, no listing happens and every existing local item counts as
            // new.
            if (peer != null && !"ios".equals(peer.getValue().getPlatform())) {
                FTP ftp = new FTP();
                FTPCount ftpCount = GlobalUse.udp_id_map.get(peer.getValue().getId());
                if (ftpCount != null && !TextUtils.isEmpty(ftpCount.getUserName())) {
                    ftp.userName = ftpCount.getUserName();
                    ftp.password = ftpCount.getPassword();
                }
                ftp.setHostName(peer.getValue().getIp());
                ftp.setServerPort(Common.port);
                FTPFile[] files = null;
                try {
                    files = ftp.listFilesAndDirectory("/" + HomeGlobal.BackupLocation + "/" + NotifyUiUtils.getUserId());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed listing stops here rather than treating the peer's folder as empty.
                if (files == null) {
                    activity.runOnUiThread(() -> ToastUtil.showToast(activity, "获取设备文件失败"));
                    return;
                }
                for (FTPFile file : files) {
                    // Only plain files count, and names are lowercased so the comparison below
                    // ignores case.
                    if (file.isFile()) remoteNames.add(file.getName().toLowerCase());
                }
            }
            List<TiPhoto> photos = new ArrayList<>();
            List<TiPhoto> videos = new ArrayList<>();
            // Indexed rows with media 0 go to photos and all others to videos, and the videos are
            // appended after the photos, so photos come first in the task. A null cursor gives an
            // empty task.
            Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    TiPhoto tiPhoto = new TiPhoto();
                    SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                    (tiPhoto.getMedia() == 0 ? photos : videos).add(tiPhoto);
                }
                cursor.close();
            }
            photos.addAll(videos);
            List<AlbumBean> albumBeans = new ArrayList<>();
            for (TiPhoto tiPhoto : photos) {
                String md5FileName = tiPhoto.getMd5FileName();
                // An item is skipped when its local file is gone, or when its md5 file name,
                // lowercased, is already on the peer; ABC.JPG locally matches abc.jpg remotely. An
                // item with no md5 file name is kept whenever its file exists.
                if (!com.blankj.utilcode.util.FileUtils.isFileExists(tiPhoto.getPath())
                        || (md5FileName != null && remoteNames.contains(md5FileName.toLowerCase()))) {
                    continue;
                }
                AlbumBean albumBean = new AlbumBean();
                albumBean.setDate("" + tiPhoto.getUpdated_at());
                albumBean.setFileName(tiPhoto.getName());
                albumBean.setMd5Value(tiPhoto.getMd5Value());
                albumBean.setMd5FileName(md5FileName);
                albumBean.setUuid(tiPhoto.getUuid());
                albumBean.setFilePath(tiPhoto.getPath());
                albumBean.setUpload(true);
                albumBean.setType(type);
                albumBeans.add(albumBean);
            }
            // The task id is a fresh random 16-character string. Above MORE_FILE_COUNT, bigList
            // gets the filtered full list and the bean a ten-item preview of the unfiltered list.
            String taskId = RandomUtil.randomLen16();
            transferBean.setTask_id(taskId);
            if (albumBeans.size() > MyConstant.MORE_FILE_COUNT) {
                GlobalUse.bigList.put(taskId, GlobalUse.filterList(albumBeans));
                transferBean.setUpLoadList(albumBeans.subList(0, 10));
                transferBean.setMoreFile(true);
            } else {
                transferBean.setUpLoadList(GlobalUse.filterList(albumBeans));
            }
            // The listener runs on the UI thread with UdpInfoCallBack::callBack as the
            // TransCallBack. An empty result still sets a task id and upload list on the bean but
            // only shows a toast.
            activity.runOnUiThread(() -> {
                if (albumBeans.isEmpty()) {
                    ToastUtil.showToast(activity, "文件已经备份");
                } else {
                    listener.onSmartBackTask(transferBean, UdpInfoCallBack::callBack);
                }
            });
        });
    }

    /**
     * Dismisses any tracked dialog first, so calling this twice in a row leaves one dialog on
     * screen. mContext must be able to show a window, such as an Activity.
     */
    public static void startLoading(Context mContext) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mContext);
            mDialog.show();
        }
    }

    public static void finishLoading() {
        // Dismisses and forgets the tracked dialog; with none tracked it does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
