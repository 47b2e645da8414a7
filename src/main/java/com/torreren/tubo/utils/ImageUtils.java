/*
 * Groups photo and video entries into named Folder buckets for a media picker, and supplies small
 * path helpers. splitFolder starts with the two all-images and all-videos folders, then walks the
 * images followed by the videos. It derives each bucket name with getFolderName and finds or
 * creates the bucket through getFolder, so buckets appear in order of first use.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.torreren.tubo.R;
import com.torreren.tubo.entry.Folder;
import com.torreren.tubo.model.TiPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    private static final String TAG = "ImageUtils";

    public interface DataCallback {
        void onSuccess(ArrayList<Folder> data);
    }

    public static boolean checkImgExists(String imgPath) {
        return new File(imgPath).exists();
    }

    /**
     * 全部图片
     * 全部视频
     * 相机
     * 截图
     * 录屏
     */
    public static ArrayList<Folder> splitFolder(Context context, List<TiPhoto> images, List<TiPhoto> videos) {
        // The first two entries are the all-images and all-videos folders, built from the complete
        // input lists.
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(new Folder(context.getString(R.string.selector_all_image), images));
        folders.add(new Folder(context.getString(R.string.selector_all_videos), videos));
        List<TiPhoto> list = new ArrayList<>();
        list.addAll(images);
        list.addAll(videos);
        Resources res = context.getResources();
        Configuration cf = res.getConfiguration();
        // This is the country code of the locale, not the language: zh_CN gives CN and zh_TW gives
        // TW, and any other country keeps the raw directory names.
        String lang = cf.locale.getCountry();
        Log.d(TAG, "系统语言" + lang);
        if (!list.isEmpty()) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                String path = list.get(i).getPath();
                // The bucket is the parent directory, so /storage/emulated/0/DCIM/Camera/a.jpg
                // gives Camera, which is then translated for CN or TW.
                String name = getFolderName(path);
                if (TextUtils.equals(lang, "CN")) //中文
                {
                    switch (name) {
                        case "Camera":
                            name = "相机";
                            break;
                        case "Screenshots":
                            name = "截图";
                            break;
                        case "ScreenRecorder":
                            name = "录屏";
                            break;

                    }
                } else if (TextUtils.equals(lang, "TW")) //台湾
                {
                    switch (name) {
                        case "Camera":
                            name = "相機";
                            break;
                        case "Screenshots":
                            name = "截圖";
                            break;
                        case "ScreenRecorder":
                            name = "錄屏";
                            break;
                    }
                }
                // Items under this DCIM subfolder are bucketed by their first directory below
                // DCIM: for <root>/DCIM/<sub>/deep/a.jpg the prefix is stripped, and the text
                // before the first slash, <sub>, becomes the name.
                if (path.contains(Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM/AOOKIN")) {
                    name = path.replace(Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM/", "");
                    if (name.contains("/")) {
                        name = name.split("/")[0];
                    }

                    if (path.contains(name)) {
                        boolean folderExists = false;
                        // The loop does not stop at a match, so the item is added to every folder
                        // that carries this name.
                        for (Folder s : folders) {
                            if (s.getName().equals(name)) {
                                s.addImage(list.get(i));
                                folderExists = true;
                            }
                        }
                        if (!folderExists) {
                            Folder folder = new Folder(name);
                            folder.addImage(list.get(i));
                            folders.add(folder);
                        }
                    }
                } else {
                    // Items whose path yields no parent name stay only in the two all-media
                    // folders.
                    if (StringUtils.isNotEmptyString(name)) {
                        Folder folder = getFolder(name, folders);
                        folder.addImage(list.get(i));
                    }
                }
            }
        }
        return folders;
    }

    /**
     * True only when imagePath is non-empty and starts with cutImagePath as a plain string prefix.
     */
    public static boolean isCutImage(String cutImagePath, String imagePath) {
        if (!StringUtils.isEmptyString(imagePath)) {
            return imagePath.startsWith(cutImagePath);
        }
        return false;
    }

    /**
     * 得到图片文件的扩展名
     */
    public static String getExtensionName(String filename) {
        // Takes the text after the last dot: photo.v2.jpg gives jpg, while a name without a dot, a
        // name ending in a dot, or null gives an empty string.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    /**
     * 从路径中获取文件夹名称
     */
    public static String getFolderName(String path) {
        if (StringUtils.isNotEmptyString(path)) {
            // Returns the second-to-last segment: a.jpg has only one segment, and /a.jpg splits
            // into an empty leading segment plus a.jpg, so both give an empty name.
            String[] strings = path.split(File.separator);
            if (strings.length >= 2) {
                return strings[strings.length - 2];
            }
        }
        return "";
    }

    /**
     * 遍历 返回当前目录
     */
    private static Folder getFolder(String name, List<Folder> folders) {
        // This is a linear search by exact name; on a miss, a new empty folder is appended to the
        // caller's list, so the method both finds and registers buckets.
        if (!folders.isEmpty()) {
            final int size = folders.size();
            for (int i = 0; i < size; i++) {
                Folder folder = folders.get(i);
                if (name.equals(folder.getName())) {
                    return folder;
                }
            }
        }
        Folder newFolder = new Folder(name);
        folders.add(newFolder);
        return newFolder;
    }

    /**
     * 获取缓存目录
     */
    public static String getImageCacheDir(Context context) {
        File cacheDir = null;
        // External storage is chosen when it is mounted or not removable; on Android Q and later,
        // the app's own external Pictures directory is used instead of the external cache
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (VersionUtils.isAndroidQ()) {   //Android 10.0起使用应用专属的外部图片目录
                cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            } else {
                cacheDir = context.getExternalCacheDir();
            }
        }
        // Either external call can return null, so the internal cache directory is the fallback.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // Only the path is built; the image_select directory itself is not created here.
        String cacheDirPath = cacheDir.getPath() + File.separator + "image_select";
        return cacheDirPath;
    }
}
