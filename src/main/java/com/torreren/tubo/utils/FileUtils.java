/*
 * Collects static helpers for local files, MediaStore images, bundled assets, external storage
 * discovery, size formatting and text cleanup. The helpers share no state except the log tag, so
 * each call stands alone. Copy helpers stream data in fixed-size buffers. Asset copying recurses
 * through directories and hands single files to copyToFileOrThrow, which never overwrites. Image
 * deletion goes through MediaStore when a row matches the path and falls back to plain File
 * deletion otherwise. Storage discovery has two independent routes: StorageManager methods reached
 * by reflection, and parsing the output of the mount command.
 */
package com.torreren.tubo.utils;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.torreren.tubo.R;
import com.torreren.tubo.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String MOUNTS_FILE = "/proc/mounts";

    /**
     * 获取指定文件大小(单位b)
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        // The size is the available() count of a freshly opened stream, so the file's contents are
        // never read. A missing file is only logged and yields 0, while a failure to open the file
        // propagates to the caller.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 无需context
     * generate a random name
     */
    public static String generateRandomName() {
        // Builds six characters, each 97 plus a random 0..25, which gives lower-case a to z, then
        // upper-cases them, e.g. QWXABC. Math.random makes the result unpredictable but not
        // unique.
        String str = "";
        for (int i = 0; i < 6; i++) {
            char temp = 0;
            int key = (int) (Math.random() * 26);
            temp = (char) (97 + key);
            str = str + temp;
        }
        return str.toUpperCase();
    }

    /**
     * 生成相册名称：标题_日期 + 当天序号
     * @param context
     * @return
     */
    public static String generateRandomAlbumName(Context context) {
        // The stored time defaults to now, so on the very first call isToday holds and the counter
        // goes from 0 to 1.
        long create_album_time = (long) SharedPreferencesUtils.getParam(context, "create_album_time", System.currentTimeMillis());
        int create_numb = (int) SharedPreferencesUtils.getParam(context, "create_album_count", 0);

        String album_head_title = context.getString(R.string.common_album);

        int count = 0;
        // A counter from an earlier day is discarded and numbering restarts at 0. For example, a
        // stored count of 3 from today gives 4, shown as 04 after the two-digit padding below.
        if (TimeUtils.isToday(create_album_time)) {
            count = create_numb + 1;
        } else {
            count = 0;
        }
        String date = TimeUtils.getDayYYYYMMDD_NO();
        String album_Name = album_head_title + "_" + date + (count < 10 ? "0" + count : count);
        // Both values are written back on every call so the next call continues from this count.
        // Counts of 10 or more are appended unpadded.
        SharedPreferencesUtils.setParam(context, "create_album_time", System.currentTimeMillis());
        SharedPreferencesUtils.setParam(context, "create_album_count", count);
        return album_Name;
    }

    /**
     * Overwrites the file with the text encoded in the platform default charset. Any failure, such
     * as a missing parent directory, is logged and swallowed.
     */
    public static void saveFile(String fullName, String text) {
        File mFile = new File(fullName);
        try {
            OutputStream out = new FileOutputStream(mFile);
            out.write(text.getBytes());
            out.close();
        } catch (Exception e) {
            Log.d("Leo", "写入异常-->>>" + e);
            e.printStackTrace();
        }
    }

    /**
     * Copies a source file to a destination file and closes the streams.
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean true success or false failed
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Only an existing, readable regular file is copied. Each rejected case logs and returns
        // false before any stream opens.
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e(TAG, "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e(TAG, "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e(TAG, "copyFile:  oldFile cannot read.");
                return false;
            }
            InputStream inStream = new BufferedInputStream(new FileInputStream(oldPath));
            OutputStream fs = null;
            try {
                // The destination is created or truncated, and copying runs in 1 KB chunks until
                // read returns -1.
                fs = new BufferedOutputStream(new FileOutputStream(newPath));
                byte[] buffer = new byte[1024];
                int byteread = 0;
                while (-1 != (byteread = inStream.read(buffer))) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
            } finally {
                // The nested finally closes the output even if closing the input throws. Any
                // exception from opening, copying or closing ends in the outer catch, which
                // returns false.
                try {
                    inStream.close();
                } finally {
                    if (fs != null) {
                        fs.close();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除Uri代表的文件
     * @param context
     * @param activity 需要compileSdk 29以上
     * @param imgPath
     * @return
     */
    public static boolean deleteImage(Context context, Activity activity, String imgPath) {
        // Looks up the MediaStore image row whose data column equals imgPath. With a match it
        // deletes by content URI; otherwise it deletes the path directly as a plain file.
        File vFile = null;
        boolean result = false;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = MediaStore.Images.Media.query(contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?",
                new String[]{imgPath}, null);
        // Success requires exactly one deleted row; zero rows leaves the result false.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            cursor.close();
            int deletedRows = 0;
            Uri imgUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            Log.e(TAG, "--deleteImage--uri:" + imgUri);
            try {
                deletedRows = context.getContentResolver().delete(imgUri, null, null);
                if (deletedRows == 1) { //success
                    result = true;
                } else {
                    result = false;
                }
            } catch (SecurityException e) { //android10以上的文件管理方式
                // On Android 10 and later, a RecoverableSecurityException carries a system consent
                // action, which is launched from the activity with request code 900. The method
                // still returns false in that case, so the real outcome arrives in that activity's
                // result callback. Any other SecurityException is rethrown unchecked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (e instanceof RecoverableSecurityException) {
                        RecoverableSecurityException exception = (RecoverableSecurityException) e;
                        IntentSender intentSender = exception.getUserAction().getActionIntent().getIntentSender();
                        try {
                            activity.startIntentSenderForResult(intentSender, 900, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException sendIntentException) {
                            sendIntentException.printStackTrace();
                        }
                    } else {
                        throw new RuntimeException(e.getMessage(), e);
                    }
                } else {
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
        } else {
            // With no matching row the cursor is still closed, and File.delete decides the result.
            if (cursor != null) {
                cursor.close();
            }
            vFile = new File(imgPath);
            result = vFile.delete();
        }
        Log.e(TAG, "--deleteImage--imgPath:" + imgPath + "--result:" + result);
        return result;
    }

    /**
     * 清除某目录下的所有文件与文件夹，但不删除本目录
     * @param dir
     * @return boolean true success or false failed
     */
    public static boolean clearDir(File dir) {
        // A missing directory counts as already clear. Children are removed depth-first, so each
        // subdirectory is emptied before its own delete. Individual delete results are ignored,
        // and true is returned regardless.
        if (!dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        for (File f : files) {
            if (f.isDirectory()) {
                clearDir(f);
                f.delete();
            } else {
                if (f.exists()) {
                    f.delete();
                }
            }
        }
        return true;
    }

    /**
     * Removes a file or a whole tree. Children are deleted recursively before the directory
     * itself, because a directory must be empty to be deleted. Failures are not reported.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Mirrors an asset path into filePath. An asset path that lists entries becomes a created
     * folder whose entries are copied recursively; anything else is streamed to the same relative
     * path. Existing destination files are left untouched, and a folder that cannot be created
     * aborts the copy with IllegalStateException.
     */
    public static void copyAssetsImage(AssetManager mAssetManager, String path, String filePath) throws IOException {
        LogUtils.d("Torreren start copy file: " + filePath + "/" + path);
        if (isAssetsDir(mAssetManager, path)) {
            File file = new File(filePath + File.separator + path);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    throw new IllegalStateException("mkdir failed");
                }
            }
            for (String s : mAssetManager.list(path)) {
                copyAssetsImage(mAssetManager, path + "/" + s, filePath);
            }
        } else {
            InputStream assetStream = mAssetManager.open(path);
            try {
                copyToFileOrThrow(assetStream, new File(filePath, path));
            } finally {
                // The asset stream is closed here because copyToFileOrThrow leaves its input open.
                assetStream.close();
            }
        }
        LogUtils.d("Torreren end copy file :" + filePath + "/" + path);
    }

    /**
     * An asset path counts as a directory only if listing it returns at least one entry, so an
     * empty asset folder is reported as not a directory. A listing failure also gives false.
     */
    public static boolean isAssetsDir(AssetManager mAssetManager, String path) {
        boolean isAssets;
        try {
            String[] list = mAssetManager.list(path);
            isAssets = list != null && list.length > 0;
        } catch (IOException e) {
            isAssets = false;
            e.printStackTrace();
        }

        return isAssets;
    }


    /**
     * Writes the stream to destFile unless that file already exists, in which case nothing is read
     * or written. Missing parent folders are created and data moves in 4 KB chunks. Before
     * closing, the output is flushed and synced to storage. A failed sync is ignored, but other
     * write errors propagate.
     */
    public static void copyToFileOrThrow(InputStream inputStream, File destFile)
            throws IOException {
        if (destFile.exists()) {
            return;
        }
        File parentFile = destFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(destFile);
        try {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) >= 0) {
                out.write(buffer, 0, bytesRead);
            }
        } finally {
            out.flush();
            try {
                out.getFD().sync();
            } catch (IOException e) {
            }
            out.close();
        }
    }

    /**
     * Picks the largest unit that the size reaches and formats with a period separator via
     * Locale.CANADA. For example, 1536 gives 1.50KB and 3221225472 gives 3.0GB. Zero gives 0KB,
     * and other sizes under 1024 come back as a bare number with no unit.
     */
    public static String fSize(long size) {
        if (size == 0) {
            return "0KB";
        }
        if (size < 1024) {
            return String.format("%s", size);
        } else if (size < 1024 * 1024) {
            double kbSize = (double) size / (double) 1024;
            return String.format(Locale.CANADA, "%.2fKB", kbSize);
        } else if (size < 1024 * 1024 * 1024) {
            double mbSize = (double) size / (double) 1024 / (double) 1024;
            return String.format(Locale.CANADA, "%.2fMB", mbSize);
        } else {
            double gbSize = (double) size / (double) 1024 / (double) 1024 / (double) 1024;
            return String.format(Locale.CANADA, "%.1fGB", gbSize);
        }
    }

    /**
     * Uses reflection to call StorageManager's getVolumePaths and getVolumeState. It keeps each
     * volume whose path lacks "emulated" and whose state equals MEDIA_MOUNTED. Any exception stops
     * the scan and returns whatever was collected so far.
     */
    public static List<String> getUsbPaths(Context context) {
        List<String> listPaths = new ArrayList<>();
        try {
            StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            String[] paths = (String[]) getVolumePathsMethod.invoke(mStorageManager);
            for (String path : paths) {
                Method getVolumeStateMethod = StorageManager.class.getMethod("getVolumeState", new Class[]{String.class});
                Object state = getVolumeStateMethod.invoke(mStorageManager, path);
                if (!path.contains("emulated")) {
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        listPaths.add(path);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return listPaths;
    }


    /**
     * 如果获取的USB_DISK路径不准确就调用此方法
     * @param path
     * @return
     */
    private static String getCorrectPath(String path) {
        // When the last path segment contains USB_DISK or usb_disk, and that directory holds
        // exactly one entry which is itself a directory, the path is replaced by that entry. For
        // example, /mnt/USB_DISK2 containing only udisk0 becomes /mnt/USB_DISK2/udisk0. Any other
        // path is returned unchanged.
        if (!TextUtils.isEmpty(path)) {
            String file = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
            if (!TextUtils.isEmpty(file)) {
                if (file.contains("USB_DISK") || file.contains("usb_disk")) {
                    File mFile = new File(path);
                    if (mFile.exists()) {
                        if (mFile.listFiles().length == 1) {
                            if (mFile.listFiles()[0].isDirectory()) {
                                path = mFile.listFiles()[0].getAbsolutePath();
                            }
                        }
                    }
                }
            }
        }
        return path;
    }

    /**
     * 通过mount命令查找所有存储设备的信息
     * @return
     */
    public static List<String> getPathByMount() {
        List<String> listPath = new ArrayList<>();
        try {
            Process process = Runtime.getRuntime().exec("mount");
            InputStream rs = process.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(rs);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                // A line is dropped if it contains any of these substrings anywhere, not only in
                // the mount point. Lines that pass must also mention usb_storage.
                if (!line.contains("proc")
                    && !line.contains("tmpfs")
                    && !line.contains("media")
                    && !line.contains("asec")
                    && !line.contains("secure")
                    && !line.contains("system")
                    && !line.contains("cache")
                    && !line.contains("sys")
                    && !line.contains("data")
                    && !line.contains("shell")
                    && !line.contains("root")
                    && !line.contains("acct")
                    && !line.contains("misc")
                    && !line.contains("obb")) {
                    if (!TextUtils.isEmpty(line)) {
                        if (line.contains("usb_storage")) {
                            // The second space-separated field is taken as the mount point. It is
                            // kept only if it contains "sd" and is not already listed, so
                            // duplicates are collapsed.
                            String[] lines = line.split(" ");
                            if (null != lines && lines.length > 1) {
                                String path = lines[1];
                                Log.d(TAG, "mount命令path--->>>" + path);
                                if (path != null && !listPath.contains(path) && path.contains("sd")) {
                                    listPath.add(lines[1]);
                                }
                            }
                        }
                    }
                }
            }
            // The reader close and process destroy run only on the normal path; an exception skips
            // them and returns the partial list.
            bufferedReader.close();
            process.destroy();
        } catch (Exception e){
            e.printStackTrace();
        }
        return listPath;
    }

    /**
     * 重新生成文件后追加写入一行文本
     */
    public static void writeTxtToFile(String strcontent, String filePath, String fileName) {
        // makeFilePath deletes and recreates the file first, so the seek to the end lands at 0 and
        // each call leaves the file holding just this one line.
        Log.d(TAG, "strcontent--->>>" + strcontent);
        makeFilePath(filePath, fileName);
        Log.d(TAG, "文件路径-->>" + filePath);
        Log.d(TAG, "文件名字-->>" + fileName);
        // Path and name are joined with no separator, so filePath must end with one, e.g.
        // /sdcard/log/ plus a.txt.
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            Log.d(TAG, "文件是否存在--》》》" + file.exists());
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                File parentFile = file.getParentFile();
                parentFile.mkdirs();
                file.createNewFile();
            }
            // Mode rwd writes content synchronously to storage. The line goes out as UTF-8
            // followed by CRLF, and any failure is only logged.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes("UTF-8"));
            raf.close();
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    // 生成文件
    public static File makeFilePath(String filePath, String fileName) {
        // makeRootDirectory creates only the last folder level, so the parent of filePath must
        // already exist. An existing file is deleted and an empty one created. Errors are printed
        // and the File is returned anyway.
        makeRootDirectory(filePath);
        File file = null;
        try {
            file = new File(filePath + fileName);
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    // 生成文件夹
    public static void makeRootDirectory(String filePath) {
        Log.d(TAG, "文件夹666-->>>" + filePath);
        File file = null;
        try {
            file = new File(filePath);
            // mkdir creates only this one level, and neither its result nor any exception reaches
            // the caller.
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }


    /**
     * 获取指定文件大小(单位b)
     */
    public static long getFileSizes(Context mContext, DocumentFile f) throws Exception {
        // Sums sizes over a DocumentFile tree recursively. Folders add nothing themselves, so an
        // empty folder totals 0. Any unreadable file throws and aborts the whole sum.
        long size = 0;
        DocumentFile[] flist = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(mContext, flist[i]);
            } else {
                size = size + getFileSize(mContext, flist[i]);
            }
        }
        return size;
    }


    /**
     * 获取指定文件大小(单位b)
     */
    public static long getFileSize(Context mContext, DocumentFile file) throws Exception {
        // Opens the document through the ContentResolver and takes the stream's available() count
        // as the size. A failure to open propagates.
        long size = 0;
        ContentResolver cr = mContext.getContentResolver();
        InputStream is = cr.openInputStream(file.getUri());
        try {
            size = is.available();
        } finally {
            is.close();
        }
        return size;
    }

    /**
     * 获取链接的文件名称
     * @param url
     * @return
     */
    public static String getFileName(String url) {
        // Returns the URI path from its last slash onward, slash included: a path of /a/b.png
        // yields /b.png.
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return path.substring(path.lastIndexOf("/"));
    }


    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    public static String FormetFileSize(long fileS) {
        // Uses the same unit thresholds as fSize, but formats with "#.00" and the default locale's
        // decimal separator. For example, 1536 gives 1.50KB and 512 gives 512.00B, while 0 gives
        // 0B.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    /**
     * 检测截取JSON部分，避免输出或返回非JSON内容
     * @param str
     * @return
     */
    public static String json(String str)
    {
        // Keeps the span from the first "{" to the last "}" inclusive, so text around a JSON
        // object is dropped: abc{"k":1}xyz gives {"k":1}. Without such a pair the input comes back
        // unchanged.
        int start = str.indexOf("{");
        int end = str.lastIndexOf("}");
        if (start != -1 && end > start)
        {
            str = str.substring(start, end + 1);
        }
        return str;
    }
}
