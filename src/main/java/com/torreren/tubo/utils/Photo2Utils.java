/*
 * Keeps a local media table in step with the device's MediaStore. getSystemPhotoList, syncMedias
 * and syncMediasWithCallback run the same pipeline in the same order. First they query images
 * whose _ID is not among the stored ids from listEName, filter rows by path, size, name and type,
 * hash each file, fill EXIF, date, lunar-calendar and nearest-city fields, and insert the new
 * rows. Then they do the same for videos, pass stored ids that no longer appear in MediaStore to
 * SqliteUtils.deletePhotos, and post a NewAddModel holding this run's inserts on LiveDataBus.
 * getInfo and parseDmsCoordinate fill EXIF values for JPEG images before the date and location
 * steps read them. The two sync methods share a static lock and the
 * Global.isCustomerSysPhotoSuccess busy flag, so only one of them scans at a time;
 * getSystemPhotoList uses neither and reports progress through its listener instead.
 */
package com.torreren.tubo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.orhanobut.hawk.Hawk;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.interfaces.OnCheckNewPhotoListener;
import com.torreren.tubo.listener.onPhotoSearchListener;
import com.torreren.tubo.model.NewAddModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.bean.ResolveLocationBean;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.umeng.umcrash.UMCrash;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Photo2Utils {

    private static final String TAG = "PhotoUtils";
    /**
     * Parsed from china-geo.json at the start of every scan and read by the nearest-city search
     * for each image. All three scan methods assign it, and getSystemPhotoList does so without
     * holding the lock that the two sync methods take.
     */
    private static List<ResolveLocationBean> resolveLocationBeans;
    /**
     * Monitor held for the whole body of syncMedias and syncMediasWithCallback, so those two never
     * scan at the same time; getSystemPhotoList does not take it.
     */
    private static Object lock = new Object();
    /**
     * Prefix that every image and video DATA path must start with to be scanned; a row whose path
     * is /storage/1234-ABCD/DCIM/a.jpg is skipped before any hashing or parsing happens.
     */
    private static final String PHOTO_MEDIA_PATH = "/storage/emulated/0";

    static {
        // The lunar library fills its week names in on I18n's first use; Solar alone reads "{w.tues}".
        I18n.init();
    }

    /**
     * Runs a full scan with progress reporting: onPhotoSearchStart, then onPhotoSearch(progress,
     * total) for each image that reaches the store step, then onVideoSearchStart, onVideoSearch
     * for each video, onVideoSearchSuccess, and finally onPhotoSearchSuccess. onPhotoSearchSuccess
     * is also called when the image query yields no cursor and from the catch block, so a caller
     * waiting for it is released on each of those exits; the video callbacks are skipped on those
     * two exits.
     */
    public static void getSystemPhotoList(Context context, onPhotoSearchListener listener) {
        Log.d(TAG,"图片同步开始");

        listener.onPhotoSearchStart();
        List<TiPhoto> album = new ArrayList<>();

        // 适配androidQ分区存储
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // SDK level 29 is Android 10, the first level that has MediaStore.setRequireOriginal;
        // older devices query the plain collection URI. Each later query in this file repeats this
        // wrapping.
        if (Build.VERSION.SDK_INT >= 29) {
           uri = MediaStore.setRequireOriginal(uri);
            Log.d(TAG,"MediaStore6666---uri-->>>"+uri);
        }
        ContentResolver contentResolver = context.getContentResolver();
        // 排除数据库中已有的图片
        String sortSelection = MediaStore.Images.Media._ID
                + " not in(" + TextUtils.join(",", listEName(0)) + ")";
        // The selection just built joins the stored image ids into a literal list. For example,
        // stored ids 5, 7 and 9 give "_id not in(5,7,9)", so MediaStore returns only images not
        // yet stored. The ids come from listEName(0), which lists only rows with IS_DELETED = 0.
        Cursor cursor = null;
        try {
            // A failing query is logged to UMCrash and leaves cursor null, which the next check
            // turns into an immediate onPhotoSearchSuccess.
            cursor = contentResolver.query(uri, null, sortSelection, null, null);
        } catch (Exception e) {
            UMCrash.generateCustomLog("cursor = contentResolver.query(uri, null, selection, null, null);","读取cursor异常");
        }
        // With no cursor nothing else runs: no video pass, no cleanup and no model post.
        if (cursor == null){
            listener.onPhotoSearchSuccess();
            return;
        }

        Log.d(TAG, "图库图片数量：" + cursor.getCount());
        int photoCount = 0;

        // Reparsed on every run before the image loop, because the nearest-city step reads this
        // list once per image.
        resolveLocationBeans = AppUtils.parseLocationJson("china-geo.json");

        try {
            if (cursor.getCount() > 0) {
                int progress = 1;
                // Global.isLogin is rechecked before each row, so logging out stops the image loop
                // early. The method still goes on to the video pass, the cleanup and the model
                // post with whatever was inserted so far.
                while (cursor.moveToNext() && Global.isLogin) {
                    // getColumnIndexOrThrow throws for a missing column. That exception ends the
                    // whole scan through the outer catch rather than skipping one row.
                    int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int thumImage = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MINI_THUMB_MAGIC);
                    int addTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                    int modifyTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                    int takenTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                    int uuidIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE);
                    int widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);
                    int heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);
                    int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);

                    int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    int latitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE);
                    int longitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE);
                    String uuid = cursor.getString(uuidIndex);
                    String name = cursor.getString(nameIndex);
                    String path = cursor.getString(dataIndex);
                    //只统计安全路径《/storage/emulated/0》
                    if (!path.startsWith(PHOTO_MEDIA_PATH)) continue;
                    //如果有 USB，那么设置过滤USB 下的媒体信息
                    String usbPath = StorageUtils.getUsbDir(context);
                    // StorageUtils.getUsbDir is called for each row. Any path that contains the
                    // returned directory anywhere, not only as a prefix, is skipped, and an empty
                    // or null result turns this filter off.
                    if (!TextUtils.isEmpty(usbPath) && path.indexOf(usbPath) != -1) continue;
                    String md5Value = "";
                    String md5FileName = "";
                    // The file is hashed before the size, name and type checks further down, so
                    // every row that passes the path filters is hashed, even one that is later
                    // skipped.
                    try {
                        File file = new File(path);
                        if (!file.exists()) {
                            continue;
                        }
                        md5Value = DCUtils.getFileMD5(file);
                        try {
                            // md5FileName is the hash plus the lowercased text from the last dot
                            // in the whole path; for example, .../IMG_1.JPG gives md5Value +
                            // ".jpg". A path with no dot makes lastIndexOf return -1,
                            // substring(-1) throws, and the row is skipped after a UMCrash log.
                            int last = path.lastIndexOf(".");
                            String fileType = path.substring(last, path.length());
                            md5FileName = md5Value + fileType.toLowerCase();
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog(" int last = path.lastIndexOf(\".\");\n                        String fileType = path.substring(last, path.length());\n                        md5FileName = md5Value + fileType.toLowerCase();",
                                    "读取扫描异常");
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while checking or hashing the file is logged and skips
                        // only this row, not the scan.
                        UMCrash.generateCustomLog("File file = new File(path);\n                        md5Value = DCUtils.getFileMD5(file);",
                                "读取扫描异常");
                        continue;
                    }
                    String tum = cursor.getString(thumImage);
                    String mimeType = cursor.getString(mimeTypeIndex);
                    String width = cursor.getString(widthIndex);
                    String height = cursor.getString(heightIndex);
                    String size = cursor.getString(sizeIndex);
                    String latitude = cursor.getString(latitudeIndex);
                    String longitude = cursor.getString(longitudeIndex);
                    String add_date = cursor.getString(addTimeIndex);
                    String modify_date = cursor.getString(modifyTimeIndex);
                    String taken_date = cursor.getString(takenTimeIndex);
                    // 跳过超出 int 范围的文件
                    if (size != null && Long.parseLong(size) > Integer.MAX_VALUE) {
                        // Sizes above Integer.MAX_VALUE (2147483647) are skipped because
                        // media.size is later filled with Integer.parseInt, which would throw; a
                        // 3000000000-byte file is therefore never stored. A non-numeric size makes
                        // Long.parseLong throw and ends the scan in the outer catch.
                        continue;
                    }

                    File file = new File(path);
                    // The file is checked again after hashing. name must be non-null before the
                    // toLowerCase calls below, and a zero-length file is skipped.
                    if (!file.exists() || name == null || file.length() <= 0) {
                        continue;
                    }
                    // GIFs are dropped by display name here, so the image/gif branch below is
                    // reached only for a GIF whose name does not end in .gif.
                    if (name.toLowerCase().endsWith(".gif")){
                        continue;
                    }
                    // Width, height, size and coordinates use -1 when MediaStore has no value.
                    // getInfo and the location step test for exactly -1 to decide whether to fill
                    // or skip them.
                    TiPhoto media = new TiPhoto();
                    media.md5Value = md5Value;
                    media.md5FileName = md5FileName;
                    media.uuid = uuid;
                    media.name = name;
                    media.path = path;
                    media.size = size != null ? Integer.parseInt(size) : -1;
                    media.width = width != null ? Integer.parseInt(width) : -1;
                    media.height = height != null ? Integer.parseInt(height) : -1;
                    media.longitude = longitude != null ? Double.parseDouble(longitude) : -1;
                    media.latitude = latitude != null ? Double.parseDouble(latitude) : -1;
                    // MediaStore keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds, which
                    // is why the date block below multiplies only created_at by 1000. When either
                    // column is null, the file's lastModified is used instead.
                    media.created_at = add_date != null ? Long.parseLong(add_date) : new File(path).lastModified();
                    media.taken_at = taken_date != null ? Long.parseLong(taken_date) : new File(path).lastModified();
                    media.is_deleted = 0;
                    // New image rows start with similar_id -1, blur -1 and hash 0.
                    media.similar_id = -1;
                    media.blur = -1;
                    media.hash = 0;
                    // Classification: exactly image/gif gives 2, any other type containing image
                    // gives 0, and one containing video gives 1. Anything else skips the row
                    // without advancing progress. A null or empty MIME type skips this whole
                    // block, leaving media.media at whatever the new TiPhoto holds. These codes
                    // are what listEName(0) and listEName(1) later select on.
                    if (!TextUtils.isEmpty(mimeType)) {
                        if (mimeType.equals("image/gif")) {
                            media.media = 2;
                        } else if (mimeType.contains("image")) {
                            media.media = 0;
                        } else if (mimeType.contains("video")) {
                            media.media = 1;
                        } else {
                            Log.d(TAG, "第" + progress + "张，图片类型异常");
                            continue;
                        }
                    }
                    // The extension is the text after the last dot of the display name, compared
                    // in lowercase; for example, IMG_1.JPEG gives JPEG. A name with no dot yields
                    // the whole name, which matches only if the name itself is jpg or jpeg.
                    int last = media.name.split("\\.").length - 1;
                    String fileType = media.name.split("\\.")[last];

                    // getInfo runs before the date and location steps, so the EXIF values it
                    // writes (created_at, width, height, coordinates) are the ones those steps
                    // use.
                    if (fileType.toLowerCase().equals("jpg") || fileType.toLowerCase().equals("jpeg")) {
                        //只有jpg和jpeg才进行exif读取，其余类型的图片会导致exif抛出异常
                        getInfo(media);
                    }

                    // Date fields come from taken_at when it is not -1, else from created_at, else
                    // they are left empty. taken_at is used as milliseconds directly, and the Date
                    // built from it drives the solar year, month, day, Chinese weekday, week
                    // index, formatted date and lunar fields.
                    if (media.taken_at != -1) {

                        Date date = new Date(media.taken_at);
                        Solar solar = new Solar(date);
                        media.year = solar.getYear();
                        media.month = solar.getMonth();
                        media.day = solar.getDay();
                        media.week = solar.getWeekInChinese();
                        // SolarWeek.fromDate is given 1 as its week-start argument, and its
                        // getIndex result is stored as week_count.
                        media.week_count = SolarWeek.fromDate(new Date(media.taken_at), 1).getIndex();
                        media.date = TimeUtils.getDate(media.taken_at);
                        Lunar lunar = Lunar.fromDate(date);
                        media.c_year = lunar.getYearInChinese();
                        media.c_month = lunar.getMonthInChinese();
                        // Only getDayInChinese is guarded: a failure leaves c_day empty instead of
                        // abandoning the row. The other lunar getters are not wrapped, so a
                        // failure in them ends the scan in the outer catch.
                        try {
                            media.c_day = lunar.getDayInChinese();
                        } catch (Exception e) {
                            media.c_day = "";
                            e.printStackTrace();
                        }
                        media.jieqi = lunar.getJieQi();
                        media.shengxiao = lunar.getYearShengXiao();
                        // festival holds the toString of the lunar festival list, for example "[]"
                        // on a day with none.
                        media.festival = lunar.getFestivals().toString();

                    } else if (media.created_at != -1) {
                        // created_at holds seconds here, so it is scaled to milliseconds:
                        // 1700000000 becomes 1700000000000 before Date, SolarWeek and
                        // TimeUtils.getDate use it.
                        Date date = new Date(media.created_at * 1000);
                        Solar solar = new Solar(date);
                        media.year = solar.getYear();
                        media.month = solar.getMonth();
                        media.day = solar.getDay();
                        media.week = solar.getWeekInChinese();
                        media.week_count = SolarWeek.fromDate(new Date(media.created_at * 1000), 1).getIndex();
                        media.date = TimeUtils.getDate(media.created_at * 1000);
                        Lunar lunar = Lunar.fromDate(date);
                        media.c_year = lunar.getYearInChinese();
                        media.c_month = lunar.getMonthInChinese();
                        try {
                            media.c_day = lunar.getDayInChinese();
                        } catch (Exception e) {
                            media.c_day = "";
                            e.printStackTrace();
                        }
                        media.jieqi = lunar.getJieQi();
                        media.shengxiao = lunar.getYearShengXiao();
                        media.festival = lunar.getFestivals().toString();

                    } else {
                        // With no usable time the row is still stored, with -1 for the numeric
                        // date fields and empty strings for the text ones.
                        media.year = -1;
                        media.month = -1;
                        media.day = -1;
                        media.week = "";
                        media.week_count = -1;
                        media.date = "";
                        media.c_year = "";
                        media.c_month = "";
                        media.c_day = "";
                        media.jieqi = "";
                        media.shengxiao = "";
                        media.festival = "";
                    }
                    // updated_at prefers taken_at and falls back to created_at. A row with
                    // taken_at -1 and created_at 1700000000 therefore holds the seconds value
                    // 1700000000.
                    media.updated_at = media.taken_at == -1 ? media.created_at : media.taken_at;
                    //进行位置匹配，取距离最近的城市
                    if (media.longitude < 73.66 || media.longitude > 135.05 || media.latitude < 3.86 || media.latitude > 53.55) {
                        // Points outside the box of longitude 73.66 to 135.05 and latitude 3.86 to
                        // 53.55 get empty location fields without any search. The -1 defaults of a
                        // row with no coordinates fail the longitude test, so such rows end up
                        // here.
                        media.location_country = "";
                        media.location_province = "";
                        media.location_city = "";
                        media.location_district = "";
                    } else if (resolveLocationBeans != null && resolveLocationBeans.size() > 0) {
                        double minDistance = 0;
                        ResolveLocationBean minDistanceBean = null;
                        for (int i = 0; i < resolveLocationBeans.size(); i++) {
                            double lonDiff = resolveLocationBeans.get(i).getLongitude() - media.longitude;
                            double latDiff = resolveLocationBeans.get(i).getLatitude() - media.latitude;

                            double distance = lonDiff * lonDiff + latDiff * latDiff;
                            // i == 0 seeds the minimum with the first city. The <= test lets a
                            // later city at an equal distance replace an earlier one, so ties go
                            // to the last such city in the list.
                            if (i == 0 || distance <= minDistance) {
                                minDistance = distance;
                                minDistanceBean = resolveLocationBeans.get(i);
                            }
                        }

                        // minDistanceBean is non-null here because the list is non-empty and index
                        // 0 always assigns it. location_district also receives the city name.
                        media.location_country = minDistanceBean.getCountry();
                        media.location_province = minDistanceBean.getProvince();
                        media.location_city = minDistanceBean.getCity();
                        media.location_district = minDistanceBean.getCity();
                    } else {
                        media.location_country = "";
                        media.location_province = "";
                        media.location_city = "";
                        media.location_district = "";
                    }
                    // listEName(0) covers only rows with IS_DELETED = 0, so a row stored with
                    // another IS_DELETED value is not excluded by the query and reaches this
                    // check. A row found here advances and reports progress but is not inserted
                    // again.
                    if (SqliteUtils.checkHasByUUId(media.uuid)){
                        listener.onPhotoSearch(progress, cursor.getCount());
                        progress++;
                        continue;
                    }
                    // photoCount counts both images and videos inserted in this run; it feeds only
                    // the completion log line.
                    photoCount++;
                    // album collects this run's new rows for the NewAddModel posted at the end;
                    // contains relies on TiPhoto's equals.
                    if (!album.contains(media)) {
                        album.add(media);
                    }
                    // Each insert goes straight through the DAO, one row per call. No transaction
                    // surrounds the loop, so rows inserted before a later failure remain stored.
                    TorrerenApp.getmDaoSession().getTiPhotoDao().insert(media);
                    // progress starts at 1 and advances only for rows that reach the store step,
                    // while the total is the cursor's full count. With 10 rows of which 3 are
                    // filtered out, the last report is (7, 10), so a caller cannot expect progress
                    // to reach the total.
                    listener.onPhotoSearch(progress, cursor.getCount());
                    progress++;

                }
            }

            // The image cursor is closed before the variable is reassigned to the video query. The
            // catch block closes only whichever cursor the variable holds at that moment.
            cursor.close();

            // progress restarts at 1 for the video pass, whose reports go to onVideoSearch
            // instead.
            int progress = 1;

            //视频统计
            listener.onVideoSearchStart();

            Uri tempUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            // 适配androidQ分区存储
            Uri videoUri = tempUri;
            if (Build.VERSION.SDK_INT >= 29) {
                videoUri = MediaStore.setRequireOriginal(tempUri);
            }
            ContentResolver videoResolver = context.getContentResolver();
            // All stored video ids are joined into one string and bound as the single argument of
            // the ? placeholder; for example, ids 4 and 8 bind "4,8". The Uuid lookup before
            // insert screens stored videos again.
            String selection = MediaStore.Images.Media._ID
                    + " not in (?)";
            String[] selectionArgs = {"" + TextUtils.join(",", listEName(1))};
            // Videos are ordered by DATE_TAKEN ascending; the Images constant names the same
            // datetaken column as the Video one.
            cursor = videoResolver.query(videoUri, null, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " ASC");

            if (cursor != null && cursor.getCount() > 0) {
                // Same login check as the image loop. This loop does not call getInfo or the city
                // search, so video rows keep the location fields the new TiPhoto starts with.
                while (cursor.moveToNext() && Global.isLogin) {
                    int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int addTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                    int takenTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
                    int uuidIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    int mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE);
                    int widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH);
                    int heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT);
                    int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    int latitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.LATITUDE);
                    int longitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.LONGITUDE);


                    String uuid = cursor.getString(uuidIndex);
                    String name = cursor.getString(nameIndex);
                    String path = cursor.getString(dataIndex);
                    if (!path.startsWith(PHOTO_MEDIA_PATH)) continue;
                    String md5Value = "";
                    String md5FileName = "";
                    // Hashing and md5FileName follow the same rules as in the image pass: a
                    // missing file or a path without a dot skips the row.
                    try {
                        File file = new File(path);
                        if (!file.exists()) {
                            continue;
                        }
                        md5Value = DCUtils.getFileMD5(file);
                        try {
                            int last = path.lastIndexOf(".");
                            String fileType = path.substring(last, path.length());
                            md5FileName = md5Value + fileType.toLowerCase();
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog(" int last = path.lastIndexOf(\".\");\n                        String fileType = path.substring(last, path.length());\n                        md5FileName = md5Value + fileType.toLowerCase();",
                                    "读取扫描异常");
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UMCrash.generateCustomLog("File file = new File(path);\n" +
                                "md5Value = DCUtils.getFileMD5(file);", "读取扫描异常");
                        continue;
                    }
                    String mimeType = cursor.getString(mimeTypeIndex);

                    String width = cursor.getString(widthIndex);
                    String height = cursor.getString(heightIndex);

                    String size = cursor.getString(sizeIndex);
                    String latitude = cursor.getString(latitudeIndex);
                    String longitude = cursor.getString(longitudeIndex);
                    String add_date = cursor.getString(addTimeIndex);
                    String taken_date = cursor.getString(takenTimeIndex);

                    // 跳过超出 int 范围的文件
                    if (size != null && Long.parseLong(size) > Integer.MAX_VALUE) {
                        // Same overflow guard as for images, since media.size is filled with
                        // Integer.valueOf below.
                        continue;
                    }
                    File file = new File(path);
                    // A video whose file vanished after hashing still advances progress, unlike
                    // the other skips in this loop.
                    if (!file.exists()) {
                        progress++;
                        continue;
                    }
                    if (name.toLowerCase().endsWith(".gif")) {
                        continue;
                    }
                    TiPhoto media = new TiPhoto();
                    media.md5Value = md5Value;
                    media.md5FileName = md5FileName;
                    media.uuid = uuid;
                    media.name = name;
                    media.path = path;
                    // Integer.valueOf and Double.valueOf are unboxed into the same fields the
                    // image pass fills with parseInt and parseDouble. Here created_at and taken_at
                    // fall back to -1 rather than to lastModified, so the created_at branch and
                    // the empty-date branch below can both be reached.
                    media.width = width != null ? Integer.valueOf(width) : -1;
                    media.height = height != null ? Integer.valueOf(height) : -1;
                    media.size = size != null ? Integer.valueOf(size) : -1;
                    media.longitude = longitude != null ? Double.valueOf(longitude) : -1;
                    media.latitude = latitude != null ? Double.valueOf(latitude) : -1;
                    media.created_at = add_date != null ? Long.parseLong(add_date) : -1;
                    media.taken_at = taken_date != null ? Long.parseLong(taken_date) : -1;
                    media.is_deleted = 0;
                    // Same type codes as the image pass; a video MIME type gives 1, which puts the
                    // row in listEName(1).
                    if (mimeType.equals("image/gif")) {
                        media.media = 2;
                    } else if (mimeType.contains("image")) {
                        media.media = 0;
                    } else if (mimeType.contains("video")) {
                        media.media = 1;
                    } else {
                        Log.d(TAG, "第" + progress + "个，图片类型异常");
                        continue;
                    }

                    // taken_at is used as milliseconds and created_at as seconds, as in the image
                    // pass. On the taken_at branch getDayInChinese is not guarded. The whole
                    // created_at branch is wrapped, so a failure there keeps the video with only
                    // the date fields set before it.
                    if (media.taken_at != -1) {


                        Date date = new Date(media.taken_at);
                        Solar solar = new Solar(date);
                        media.year = solar.getYear();
                        media.month = solar.getMonth();
                        media.day = solar.getDay();
                        media.week = solar.getWeekInChinese();
                        media.week_count = SolarWeek.fromDate(new Date(media.taken_at), 1).getIndex();
                        media.date = TimeUtils.getDate(media.taken_at);
                        Lunar lunar = Lunar.fromDate(date);
                        media.c_year = lunar.getYearInChinese();
                        media.c_month = lunar.getMonthInChinese();
                        media.c_day = lunar.getDayInChinese();
                        media.jieqi = lunar.getJieQi();
                        media.shengxiao = lunar.getYearShengXiao();
                        media.festival = lunar.getFestivals().toString();


                    } else if (media.created_at != -1) {
                        try {
                            Date date = new Date(media.created_at * 1000);
                            Solar solar = new Solar(date);
                            media.year = solar.getYear();
                            media.month = solar.getMonth();
                            media.day = solar.getDay();
                            media.week = solar.getWeekInChinese();
                            media.week_count = SolarWeek.fromDate(new Date(media.created_at * 1000), 1).getIndex();
                            media.date = TimeUtils.getDate(media.created_at * 1000);
                            Lunar lunar = Lunar.fromDate(date);
                            media.c_year = lunar.getYearInChinese();
                            media.c_month = lunar.getMonthInChinese();
                            media.c_day = lunar.getDayInChinese();
                            media.jieqi = lunar.getJieQi();
                            media.shengxiao = lunar.getYearShengXiao();
                            media.festival = lunar.getFestivals().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        media.year = -1;
                        media.month = -1;
                        media.day = -1;
                        media.week = "";
                        media.week_count = -1;
                        media.date = "";
                        media.c_year = "";
                        media.c_month = "";
                        media.c_day = "";
                        media.jieqi = "";
                        media.shengxiao = "";
                        media.festival = "";
                    }
                    media.updated_at = media.taken_at == -1 ? media.created_at : media.taken_at;

                    // Duplicate check straight through the DAO query builder. It matches any
                    // stored row with this uuid, whatever its media or IS_DELETED value.
                    List<TiPhoto> snoteList = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                            .where(TiPhotoDao.Properties.Uuid.eq(media.uuid)).list();

                    if (snoteList.size() > 0) {
                        // Already-stored videos advance and report progress without being
                        // inserted, matching the image pass.
                        listener.onVideoSearch(progress, cursor.getCount());
                        progress++;
                        continue;
                    }
                    photoCount++;
                    if (!album.contains(media)) {
                        album.add(media);
                    }
                    TorrerenApp.getmDaoSession().getTiPhotoDao().insert(media);
                    listener.onVideoSearch(progress, cursor.getCount());
                    progress++;
                }
            }
            cursor.close();
            // onVideoSearchSuccess fires before cleanup, so the caller hears the video pass end
            // while deletions are still to run.
            listener.onVideoSearchSuccess();

            //清除操作
            List<String> tiphoto_in_local = new ArrayList<>();
            List<String> clear_id = new ArrayList<>();
            // Stored image ids are read again after both insert passes, so they include rows
            // inserted in this run. Those rows came from the current MediaStore and so survive the
            // comparison.
            List<String> tiphoto_in_db = listEName(0);
            //所有的本地媒体资源

            Uri clearUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            if (Build.VERSION.SDK_INT >= 29) {
                clearUri = MediaStore.setRequireOriginal(clearUri);
            }

            // The full image collection is listed with no selection. It includes rows under other
            // paths that the insert pass skipped, so the comparison is against every MediaStore
            // id.
            Cursor clearCursor = context.getContentResolver().query(clearUri, null, null, null, null);
            if (clearCursor != null && clearCursor.getCount() > 0) {

                while (clearCursor.moveToNext()) {
                    int uuidIndex = clearCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    String uuid = clearCursor.getString(uuidIndex);
                    tiphoto_in_local.add(uuid);
                }
            }
            clearCursor.close();

            //找出数据库中存在但本地已不存在的图片
            Log.d(TAG, "开始清除数据库无效数据：数据库中图片" + tiphoto_in_db.size() + "张，本地相册：" + tiphoto_in_local.size() + "张");
            // Ids are compared as strings with List.contains, a linear scan for each stored id, so
            // the cost grows with stored count times MediaStore count. For example, stored {5, 7,
            // 9} against MediaStore {5, 9, 12} puts 7 into clear_id; 12 plays no part here.
            for (int i = 0; i < tiphoto_in_db.size(); i++) {
                if (!tiphoto_in_local.contains(tiphoto_in_db.get(i))) {
                    clear_id.add(tiphoto_in_db.get(i));
                }
            }

            if (clear_id.size() > 0) {
                Log.d(TAG, "清除数据库无效数据" + clear_id.size() + "张");
                // SqliteUtils.deletePhotos receives only the ids that have vanished from
                // MediaStore.
                SqliteUtils.deletePhotos(clear_id);
            }

            //Clear_Video
            List<String> tiVideos_in_local = new ArrayList<>();
            List<String> clear_video_id = new ArrayList<>();

            // The same comparison for videos, using listEName(1) and the video collection.
            List<String> tiVideos_in_db = listEName(1);

            //所有的本地媒体资源

            Uri clearVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            if (Build.VERSION.SDK_INT >= 29) {
                clearVideoUri = MediaStore.setRequireOriginal(clearVideoUri);
            }

            Cursor clearVideoCursor = context.getContentResolver().query(clearVideoUri, null, null, null, null);
            if (clearVideoCursor != null && clearVideoCursor.getCount() > 0) {

                while (clearVideoCursor.moveToNext()) {
                    int uuidIndex = clearVideoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    String uuid = clearVideoCursor.getString(uuidIndex);
                    tiVideos_in_local.add(uuid);
                }
            }

            //找出数据库中存在但本地已不存在的视频
            Log.d(TAG, "开始清除数据库无效数据：数据库中视频" + tiVideos_in_db.size() + "张，本地视频：" + tiVideos_in_local.size() + "张");
            for (int i = 0; i < tiVideos_in_db.size(); i++) {
                if (!tiVideos_in_local.contains(tiVideos_in_db.get(i))) {
                    clear_video_id.add(tiVideos_in_db.get(i));
                }
            }
            if (clear_video_id.size() > 0) {

                Log.d(TAG, "清除数据库无效数据" + clear_video_id.size() + "张");
                // Stale video ids go to the same deletePhotos call as images.
                SqliteUtils.deletePhotos(clear_video_id);
            }

            clearVideoCursor.close();

            // Hawk caches a NewAddModel between runs under the key "model". A value of another
            // type makes the cast throw, which ends in the outer catch.
            NewAddModel model = (NewAddModel) Hawk.get("model");
            boolean modelnull = model == null;
            Log.d(TAG, "model是否为空-->>>" + modelnull);
            // The cached model's date and datas are replaced when its date is not today or when
            // this run inserted anything; otherwise it is posted unchanged with its earlier datas.
            // For example, a model cached yesterday with nothing new inserted becomes today's date
            // with an empty list.
            if (model != null) {

                Log.d(TAG, "缓存得model--》》》" + model.toString());
                //本地化存储判断model有效性
                if (!TextUtils.equals(model.getDate(), DateUtil.getDay(System.currentTimeMillis())) || album.size() > 0) {
                    model.setDate(DateUtil.getDay(System.currentTimeMillis()));
                    model.setDatas(album);
                }
            } else {

                // With no cached model, a fresh one is built from today's date and this run's
                // album, even when album is empty.
                model = new NewAddModel();
                model.setDate(DateUtil.getDay(System.currentTimeMillis()));
                model.setDatas(album);

            }
            Log.d(TAG, "图片同步完成,共插入数据库" + photoCount + "张");
            // The model is posted on every run that gets this far, whether or not anything was
            // inserted.
            LiveDataBus.get().with("ACTION_NEW_IMAGE_VIDEO").postValue(model);
            Log.d(TAG, "model-->>" + model);

            listener.onPhotoSearchSuccess();

        } catch (Exception e) {
            // Any exception in the image loop, video pass, cleanup or model step lands here. A
            // single bad row, such as a non-numeric width, therefore ends the scan for all
            // remaining rows, while rows already inserted stay.
            Log.d(TAG, "扫描异常-->>>>" + e.getLocalizedMessage());
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "读取扫描异常");
            // isClosed avoids closing again a cursor that the normal path had already closed.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            listener.onPhotoSearchSuccess();
        }
    }

    /**
     * 同步本地媒体资源
     */
    public static void syncMedias(Context context) {


        // Returns at once when another sync has cleared isCustomerSysPhotoSuccess, or when the
        // first full scan has not yet set isSysPhotoSuccess. The check sits outside the lock, so a
        // caller that read the flag before another sync cleared it waits on lock and then runs its
        // own full scan afterwards.
        if (!Global.isCustomerSysPhotoSuccess) {
            return;
        }
        //初次扫描完成之前不允许进入扫描
        if (!Global.isSysPhotoSuccess) {
            return;
        }

        // Inside the lock the busy flag is cleared first. It is set back to true after the
        // try/catch and on the early return for a null cursor, so later calls are let through
        // again.
        synchronized (lock) {

            //同一时间只允许一个同步进行，结束后恢复全局状态
            Global.isCustomerSysPhotoSuccess = false;

            Log.d(TAG, "图片同步开始");

            // album gathers this run's inserts for the NewAddModel posted at the end.
            List<TiPhoto> album = new ArrayList<>();

            // 适配androidQ分区存储
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            if (Build.VERSION.SDK_INT >= 29) {
                uri = MediaStore.setRequireOriginal(uri);
                Log.d(TAG, "MediaStore6666---uri-->>>" + uri);
            }
            ContentResolver contentResolver = context.getContentResolver();
            // 排除数据库中已有的图片
            String sortSelection = MediaStore.Images.Media._ID
                    + " not in(" + TextUtils.join(",", listEName(0)) + ")";
            // The same exclusion of stored image ids as in getSystemPhotoList, built by
            // concatenating listEName(0) into the selection.
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, null, sortSelection, null, null);
            } catch (Exception e) {
                UMCrash.generateCustomLog("cursor = contentResolver.query(uri, null, selection, null, null);", "读取cursor异常");
            }
            // A null cursor restores the busy flag and still posts a refresh. The normal path, by
            // contrast, posts one only when something was inserted or deleted.
            if (cursor == null) {
                //放行扫描操作
                Global.isCustomerSysPhotoSuccess = true;
                LiveDataBus.get().with("REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA", Boolean.class).postValue(true);
                return;
            }

            Log.d(TAG, "图库图片数量：" + cursor.getCount());

            //解析城市信息
            resolveLocationBeans = AppUtils.parseLocationJson("china-geo.json");

            try {
                // anyInserted becomes true once any row is inserted in either pass. Together with any
                // deletion it decides whether a refresh is posted.
                boolean anyInserted = false;

                // photoCount only feeds the completion log.
                int photoCount = 0;
                if (cursor.getCount() > 0) {
                    int progress = 1;
                    // The image loop matches getSystemPhotoList step for step (path and USB
                    // filters, hashing, size guard, GIF skip, type codes, EXIF for JPEG, date and
                    // lunar fields, nearest city) but reports no progress. progress is still
                    // counted and appears only in the log line for an unknown type.
                    while (cursor.moveToNext() && Global.isLogin) {
                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        int thumImage = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MINI_THUMB_MAGIC);
                        int addTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                        int modifyTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                        int takenTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                        int uuidIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        int mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE);
                        int widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);
                        int heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);
                        int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);

                        int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                        int latitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE);
                        int longitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE);
                        String uuid = cursor.getString(uuidIndex);
                        String name = cursor.getString(nameIndex);
                        String path = cursor.getString(dataIndex);
                        //只统计安全路径《/storage/emulated/0》
                        if (!path.startsWith(PHOTO_MEDIA_PATH)) continue;
                        //如果有 USB，那么设置过滤USB 下的媒体信息
                        String usbPath = StorageUtils.getUsbDir(context);
                        // getUsbDir is queried for each row; an empty or null result turns the USB
                        // filter off.
                        if (!TextUtils.isEmpty(usbPath) && path.indexOf(usbPath) != -1) continue;
                        String md5Value = "";
                        String md5FileName = "";
                        try {
                            File file = new File(path);
                            if (!file.exists()) {
                                continue;
                            }
                            // As in the other scans, hashing comes before the size and type
                            // checks, so each row past the path filters is hashed.
                            md5Value = DCUtils.getFileMD5(file);
                            try {
                                // md5FileName takes the extension from the last dot of the full
                                // path; a path without a dot throws in substring and skips the
                                // row.
                                int last = path.lastIndexOf(".");
                                String fileType = path.substring(last, path.length());
                                md5FileName = md5Value + fileType.toLowerCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                                UMCrash.generateCustomLog(" int last = path.lastIndexOf(\".\");\n                        String fileType = path.substring(last, path.length());\n                        md5FileName = md5Value + fileType.toLowerCase();",
                                        "读取扫描异常");
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog("File file = new File(path);\n                        md5Value = DCUtils.getFileMD5(file);",
                                    "读取扫描异常");
                            continue;
                        }
                        String tum = cursor.getString(thumImage);
                        String mimeType = cursor.getString(mimeTypeIndex);
                        String width = cursor.getString(widthIndex);
                        String height = cursor.getString(heightIndex);
                        String size = cursor.getString(sizeIndex);
                        String latitude = cursor.getString(latitudeIndex);
                        String longitude = cursor.getString(longitudeIndex);
                        String add_date = cursor.getString(addTimeIndex);
                        String modify_date = cursor.getString(modifyTimeIndex);
                        String taken_date = cursor.getString(takenTimeIndex);
                        // 跳过超出 int 范围的文件
                        if (size != null && Long.parseLong(size) > Integer.MAX_VALUE) {
                            // Guards the later Integer.parseInt(size): a size of 2147483648 bytes
                            // or more is skipped, and a non-numeric value ends the scan through
                            // the outer catch.
                            continue;
                        }

                        File file = new File(path);
                        // Rejects a file that is gone since hashing, a null display name and a
                        // zero-length file.
                        if (!file.exists() || name == null || file.length() <= 0) {
                            continue;
                        }
                        // GIF names are dropped before the TiPhoto is built.
                        if (name.toLowerCase().endsWith(".gif")) {
                            continue;
                        }
                        TiPhoto media = new TiPhoto();
                        media.md5Value = md5Value;
                        media.md5FileName = md5FileName;
                        media.uuid = uuid;
                        media.name = name;
                        media.path = path;
                        // -1 marks a missing width, height, size or coordinate, so that getInfo
                        // and the city search can detect it.
                        media.size = size != null ? Integer.parseInt(size) : -1;
                        media.width = width != null ? Integer.parseInt(width) : -1;
                        media.height = height != null ? Integer.parseInt(height) : -1;
                        media.longitude = longitude != null ? Double.parseDouble(longitude) : -1;
                        media.latitude = latitude != null ? Double.parseDouble(latitude) : -1;
                        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds; when either is
                        // null the file's lastModified is used.
                        media.created_at = add_date != null ? Long.parseLong(add_date) : new File(path).lastModified();
                        media.taken_at = taken_date != null ? Long.parseLong(taken_date) : new File(path).lastModified();
                        media.is_deleted = 0;
                        media.similar_id = -1;
                        media.blur = -1;
                        media.hash = 0;
                        // Type codes are 2, 0 and 1 for image/gif, other images and videos. An
                        // unknown type skips the row, and an empty one skips the block.
                        if (!TextUtils.isEmpty(mimeType)) {
                            if (mimeType.equals("image/gif")) {
                                media.media = 2;
                            } else if (mimeType.contains("image")) {
                                media.media = 0;
                            } else if (mimeType.contains("video")) {
                                media.media = 1;
                            } else {
                                Log.d(TAG, "第" + progress + "张，图片类型异常");
                                continue;
                            }
                        }
                        // Only a name ending in jpg or jpeg, in any case, is passed to getInfo.
                        // getInfo runs before the date and location steps, so its created_at and
                        // coordinates feed them.
                        int last = media.name.split("\\.").length - 1;
                        String fileType = media.name.split("\\.")[last];

                        if (fileType.toLowerCase().equals("jpg") || fileType.toLowerCase().equals("jpeg")) {
                            //只有jpg和jpeg才进行exif读取，其余类型的图片会导致exif抛出异常
                            getInfo(media);
                        }

                        // Same date choice as in the first scan: taken_at as milliseconds, else
                        // created_at times 1000, else -1 and empty strings.
                        if (media.taken_at != -1) {

                            Date date = new Date(media.taken_at);
                            Solar solar = new Solar(date);
                            media.year = solar.getYear();
                            media.month = solar.getMonth();
                            media.day = solar.getDay();
                            media.week = solar.getWeekInChinese();
                            media.week_count = SolarWeek.fromDate(new Date(media.taken_at), 1).getIndex();
                            media.date = TimeUtils.getDate(media.taken_at);
                            Lunar lunar = Lunar.fromDate(date);
                            media.c_year = lunar.getYearInChinese();
                            media.c_month = lunar.getMonthInChinese();
                            // A failing lunar day name becomes an empty string, and the row is
                            // still stored.
                            try {
                                media.c_day = lunar.getDayInChinese();
                            } catch (Exception e) {
                                media.c_day = "";
                                e.printStackTrace();
                            }
                            media.jieqi = lunar.getJieQi();
                            media.shengxiao = lunar.getYearShengXiao();
                            media.festival = lunar.getFestivals().toString();

                        } else if (media.created_at != -1) {
                            // Converts seconds to milliseconds, so 1700000000 becomes
                            // 1700000000000.
                            Date date = new Date(media.created_at * 1000);
                            Solar solar = new Solar(date);
                            media.year = solar.getYear();
                            media.month = solar.getMonth();
                            media.day = solar.getDay();
                            media.week = solar.getWeekInChinese();
                            media.week_count = SolarWeek.fromDate(new Date(media.created_at * 1000), 1).getIndex();
                            media.date = TimeUtils.getDate(media.created_at * 1000);
                            Lunar lunar = Lunar.fromDate(date);
                            media.c_year = lunar.getYearInChinese();
                            media.c_month = lunar.getMonthInChinese();
                            try {
                                media.c_day = lunar.getDayInChinese();
                            } catch (Exception e) {
                                media.c_day = "";
                                e.printStackTrace();
                            }
                            media.jieqi = lunar.getJieQi();
                            media.shengxiao = lunar.getYearShengXiao();
                            media.festival = lunar.getFestivals().toString();

                        } else {
                            media.year = -1;
                            media.month = -1;
                            media.day = -1;
                            media.week = "";
                            media.week_count = -1;
                            media.date = "";
                            media.c_year = "";
                            media.c_month = "";
                            media.c_day = "";
                            media.jieqi = "";
                            media.shengxiao = "";
                            media.festival = "";
                        }
                        // updated_at is taken_at unless that is -1.
                        media.updated_at = media.taken_at == -1 ? media.created_at : media.taken_at;
                        //进行位置匹配，取距离最近的城市
                        if (media.longitude < 73.66 || media.longitude > 135.05 || media.latitude < 3.86 || media.latitude > 53.55) {
                            // Rows with no coordinates keep -1 and so fall outside the box; they
                            // get empty location strings with no search.
                            media.location_country = "";
                            media.location_province = "";
                            media.location_city = "";
                            media.location_district = "";
                        } else if (resolveLocationBeans != null && resolveLocationBeans.size() > 0) {
                            double minDistance = 0;
                            ResolveLocationBean minDistanceBean = null;
                            for (int i = 0; i < resolveLocationBeans.size(); i++) {
                                double lonDiff = resolveLocationBeans.get(i).getLongitude() - media.longitude;
                                double latDiff = resolveLocationBeans.get(i).getLatitude() - media.latitude;

                                double distance = lonDiff * lonDiff + latDiff * latDiff;
                                // Ties keep the later city because of <=.
                                if (i == 0 || distance <= minDistance) {
                                    minDistance = distance;
                                    minDistanceBean = resolveLocationBeans.get(i);
                                }
                            }

                            // District is filled with the city name, as in the other scans.
                            media.location_country = minDistanceBean.getCountry();
                            media.location_province = minDistanceBean.getProvince();
                            media.location_city = minDistanceBean.getCity();
                            media.location_district = minDistanceBean.getCity();
                        } else {
                            media.location_country = "";
                            media.location_province = "";
                            media.location_city = "";
                            media.location_district = "";
                        }
                        // A uuid that is already stored skips the insert and leaves anyInserted
                        // unchanged, so such rows alone never trigger a refresh.
                        if (SqliteUtils.checkHasByUUId(media.uuid)) {
                            progress++;
                            continue;
                        }

                        photoCount++;
                        if (!album.contains(media)) {
                            album.add(media);
                        }
                        // The insert goes through the DAO with no surrounding transaction, so rows
                        // inserted before a later failure remain.
                        TorrerenApp.getmDaoSession().getTiPhotoDao().insert(media);
                        progress++;
                        anyInserted = true;

                    }
                }

                cursor.close();

                // progress restarts for the video pass and is again used only in the unknown-type
                // log.
                int progress = 1;

                //视频

                Uri tempUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                // 适配androidQ分区存储
                Uri videoUri = tempUri;
                if (Build.VERSION.SDK_INT >= 29) {
                    videoUri = MediaStore.setRequireOriginal(tempUri);
                }

                ContentResolver videoResolver = context.getContentResolver();

                // Stored video ids are joined into one string and bound to the single ?
                // placeholder, for example "4,8". The Uuid lookup below is what skips videos
                // already stored.
                String selection = MediaStore.Images.Media._ID
                        + " not in (?)";

                String[] selectionArgs = {"" + TextUtils.join(",", listEName(1))};

                // Ordered by DATE_TAKEN ascending; the Images constant names the same datetaken
                // column as the Video one.
                cursor = videoResolver.query(videoUri, null, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " ASC");


                if (cursor != null && cursor.getCount() > 0) {


                    // Video rows skip the USB filter, getInfo and the city search. A file that
                    // vanished since hashing still advances progress.
                    while (cursor.moveToNext() && Global.isLogin) {
                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        int addTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                        int takenTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
                        int uuidIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        int mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE);
                        int widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH);
                        int heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT);
                        int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                        int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                        int latitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.LATITUDE);
                        int longitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.LONGITUDE);


                        String uuid = cursor.getString(uuidIndex);
                        String name = cursor.getString(nameIndex);
                        String path = cursor.getString(dataIndex);
                        if (!path.startsWith(PHOTO_MEDIA_PATH)) continue;
                        String md5Value = "";
                        String md5FileName = "";
                        try {
                            File file = new File(path);
                            if (!file.exists()) {
                                continue;
                            }
                            md5Value = DCUtils.getFileMD5(file);
                            try {
                                int last = path.lastIndexOf(".");
                                String fileType = path.substring(last, path.length());
                                md5FileName = md5Value + fileType.toLowerCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                                UMCrash.generateCustomLog(" int last = path.lastIndexOf(\".\");\n                        String fileType = path.substring(last, path.length());\n                        md5FileName = md5Value + fileType.toLowerCase();",
                                        "读取扫描异常");
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog("File file = new File(path);\n" +
                                    "md5Value = DCUtils.getFileMD5(file);", "读取扫描异常");
                            continue;
                        }
                        String mimeType = cursor.getString(mimeTypeIndex);

                        String width = cursor.getString(widthIndex);
                        String height = cursor.getString(heightIndex);

                        String size = cursor.getString(sizeIndex);
                        String latitude = cursor.getString(latitudeIndex);
                        String longitude = cursor.getString(longitudeIndex);
                        String add_date = cursor.getString(addTimeIndex);
                        String taken_date = cursor.getString(takenTimeIndex);

                        // 跳过超出 int 范围的文件
                        if (size != null && Long.parseLong(size) > Integer.MAX_VALUE) {
                            continue;
                        }
                        File file = new File(path);
                        if (!file.exists()) {
                            progress++;
                            continue;
                        }
                        if (name.toLowerCase().endsWith(".gif")) {
                            continue;
                        }
                        TiPhoto media = new TiPhoto();
                        media.md5Value = md5Value;
                        media.md5FileName = md5FileName;
                        media.uuid = uuid;
                        media.name = name;
                        media.path = path;
                        // created_at and taken_at fall back to -1 for videos, so the created_at
                        // branch or the empty-date branch can be taken.
                        media.width = width != null ? Integer.valueOf(width) : -1;
                        media.height = height != null ? Integer.valueOf(height) : -1;
                        media.size = size != null ? Integer.valueOf(size) : -1;
                        media.longitude = longitude != null ? Double.valueOf(longitude) : -1;
                        media.latitude = latitude != null ? Double.valueOf(latitude) : -1;
                        media.created_at = add_date != null ? Long.parseLong(add_date) : -1;
                        media.taken_at = taken_date != null ? Long.parseLong(taken_date) : -1;
                        media.is_deleted = 0;
                        // Same codes as the image pass; a video MIME type gives 1, which makes the
                        // row part of listEName(1).
                        if (mimeType.equals("image/gif")) {
                            media.media = 2;
                        } else if (mimeType.contains("image")) {
                            media.media = 0;
                        } else if (mimeType.contains("video")) {
                            media.media = 1;
                        } else {
                            Log.d(TAG, "第" + progress + "个，图片类型异常");
                            continue;
                        }

                        if (media.taken_at != -1) {


                            Date date = new Date(media.taken_at);
                            Solar solar = new Solar(date);
                            media.year = solar.getYear();
                            media.month = solar.getMonth();
                            media.day = solar.getDay();
                            media.week = solar.getWeekInChinese();
                            media.week_count = SolarWeek.fromDate(new Date(media.taken_at), 1).getIndex();
                            media.date = TimeUtils.getDate(media.taken_at);
                            Lunar lunar = Lunar.fromDate(date);
                            media.c_year = lunar.getYearInChinese();
                            media.c_month = lunar.getMonthInChinese();
                            media.c_day = lunar.getDayInChinese();
                            media.jieqi = lunar.getJieQi();
                            media.shengxiao = lunar.getYearShengXiao();
                            media.festival = lunar.getFestivals().toString();


                        } else if (media.created_at != -1) {
                            // The created_at branch is wrapped as a whole. A failure keeps
                            // whatever date fields were set before it, and the video is still
                            // stored.
                            try {
                                Date date = new Date(media.created_at * 1000);
                                Solar solar = new Solar(date);
                                media.year = solar.getYear();
                                media.month = solar.getMonth();
                                media.day = solar.getDay();
                                media.week = solar.getWeekInChinese();
                                media.week_count = SolarWeek.fromDate(new Date(media.created_at * 1000), 1).getIndex();
                                media.date = TimeUtils.getDate(media.created_at * 1000);
                                Lunar lunar = Lunar.fromDate(date);
                                media.c_year = lunar.getYearInChinese();
                                media.c_month = lunar.getMonthInChinese();
                                media.c_day = lunar.getDayInChinese();
                                media.jieqi = lunar.getJieQi();
                                media.shengxiao = lunar.getYearShengXiao();
                                media.festival = lunar.getFestivals().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            media.year = -1;
                            media.month = -1;
                            media.day = -1;
                            media.week = "";
                            media.week_count = -1;
                            media.date = "";
                            media.c_year = "";
                            media.c_month = "";
                            media.c_day = "";
                            media.jieqi = "";
                            media.shengxiao = "";
                            media.festival = "";
                        }
                        media.updated_at = media.taken_at == -1 ? media.created_at : media.taken_at;

                        // Looks up any stored row with this Uuid, regardless of its media and
                        // IS_DELETED values.
                        List<TiPhoto> snoteList = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                                .where(TiPhotoDao.Properties.Uuid.eq(media.uuid)).list();

                        // A match skips the insert and only counts progress.
                        if (snoteList.size() > 0) {
                            progress++;
                            continue;
                        }

                        photoCount++;
                        if (!album.contains(media)) {
                            album.add(media);
                        }
                        TorrerenApp.getmDaoSession().getTiPhotoDao().insert(media);
                        progress++;
                        anyInserted = true;
                    }
                }
                cursor.close();

                //清除操作
                List<String> tiphoto_in_local = new ArrayList<>();
                List<String> clear_id = new ArrayList<>();
                // Reread after the insert passes, so this run's inserts are in the list and are
                // kept, because they came from the current MediaStore.
                List<String> tiphoto_in_db = listEName(0);
                //所有的本地媒体资源

                Uri clearUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if (Build.VERSION.SDK_INT >= 29) {
                    clearUri = MediaStore.setRequireOriginal(clearUri);
                }

                // Lists every MediaStore image id, with no selection.
                Cursor clearCursor = context.getContentResolver().query(clearUri, null, null, null, null);
                if (clearCursor != null && clearCursor.getCount() > 0) {

                    while (clearCursor.moveToNext()) {
                        int uuidIndex = clearCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        String uuid = clearCursor.getString(uuidIndex);
                        tiphoto_in_local.add(uuid);
                    }
                }
                clearCursor.close();

                //找出数据库中存在但本地已不存在的图片
                Log.d(TAG, "开始清除数据库无效数据：数据库中图片" + tiphoto_in_db.size() + "张，本地相册：" + tiphoto_in_local.size() + "张");
                // For example, stored {5, 7, 9} against MediaStore {5, 9, 12} gives clear_id {7}.
                for (int i = 0; i < tiphoto_in_db.size(); i++) {
                    if (!tiphoto_in_local.contains(tiphoto_in_db.get(i))) {
                        clear_id.add(tiphoto_in_db.get(i));
                    }
                }
                if (clear_id.size() > 0) {
                    Log.d(TAG, "清除数据库无效数据" + clear_id.size() + "张");
                    // Deletion runs before the model is built, so the refresh check below sees
                    // both deletion counts.
                    SqliteUtils.deletePhotos(clear_id);
                }

                //Clear_Video
                List<String> tiVideos_in_local = new ArrayList<>();
                List<String> clear_video_id = new ArrayList<>();

                // The same stale-id check for videos, against the video collection.
                List<String> tiVideos_in_db = listEName(1);

                //所有的本地媒体资源

                Uri clearVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                if (Build.VERSION.SDK_INT >= 29) {
                    clearVideoUri = MediaStore.setRequireOriginal(clearVideoUri);
                }

                Cursor clearVideoCursor = context.getContentResolver().query(clearVideoUri, null, null, null, null);
                if (clearVideoCursor != null && clearVideoCursor.getCount() > 0) {

                    while (clearVideoCursor.moveToNext()) {
                        int uuidIndex = clearVideoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        String uuid = clearVideoCursor.getString(uuidIndex);
                        tiVideos_in_local.add(uuid);
                    }
                }

                //找出数据库中存在但本地已不存在的视频
                Log.d(TAG, "开始清除数据库无效数据：数据库中视频" + tiVideos_in_db.size() + "张，本地视频：" + tiVideos_in_local.size() + "张");
                for (int i = 0; i < tiVideos_in_db.size(); i++) {
                    if (!tiVideos_in_local.contains(tiVideos_in_db.get(i))) {
                        clear_video_id.add(tiVideos_in_db.get(i));
                    }
                }
                if (clear_video_id.size() > 0) {

                    Log.d(TAG, "清除数据库无效数据" + clear_video_id.size() + "张");
                    SqliteUtils.deletePhotos(clear_video_id);
                }

                clearVideoCursor.close();

                // The Hawk key "model" caches the NewAddModel between runs; a value of another
                // type throws in the cast and ends in the catch.
                NewAddModel model = (NewAddModel) Hawk.get("model");
                boolean modelnull = model == null;
                Log.d(TAG, "model是否为空-->>>" + modelnull);
                // Today's date or a non-empty album replaces the cached model's date and datas;
                // otherwise it is posted as cached. For example, a model cached today with datas
                // [A] and no new inserts posts [A] again.
                if (model != null) {

                    Log.d(TAG, "缓存得model--》》》" + model.toString());
                    //本地化存储判断model有效性
                    if (!TextUtils.equals(model.getDate(), DateUtil.getDay(System.currentTimeMillis())) || album.size() > 0) {
                        model.setDate(DateUtil.getDay(System.currentTimeMillis()));
                        model.setDatas(album);
                    }
                } else {

                    model = new NewAddModel();
                    model.setDate(DateUtil.getDay(System.currentTimeMillis()));
                    model.setDatas(album);

                }


                Log.d(TAG, "图片同步完成,共插入数据库" + photoCount + "张");

                // The new-media model is posted on every completed run, independent of
                // anyInserted.
                LiveDataBus.get().with("ACTION_NEW_IMAGE_VIDEO").postValue(model);

                Log.d(TAG, "model-->>" + model);

                // The refresh is posted only when something was deleted or inserted; a run with no
                // changes posts just the model.
                if (clear_id.size() > 0 || clear_video_id.size() > 0 || anyInserted) {
                    LiveDataBus.get().with("REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA", Boolean.class).postValue(true);
                }

            } catch (Exception e) {
                // An exception anywhere in the try ends this run and is logged to UMCrash. Control
                // then falls through to restore the busy flag, so later syncs still run.
                Log.d(TAG, "扫描异常-->>>>" + e.getLocalizedMessage());
                e.printStackTrace();
                UMCrash.generateCustomLog(e, "读取扫描异常");
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            //放行扫描操作
            Global.isCustomerSysPhotoSuccess = true;

        }
    }

    /**
     * 同步本地媒体资源，有新增媒体时通过回调通知
     */
    public static void syncMediasWithCallback(Context context, OnCheckNewPhotoListener onCheckNewPhotoListener) {


        // Same gate and same scan as syncMedias. The only addition is that onCheckNewPhotoListener
        // receives true when this run inserted at least one image or video. It is not called when
        // nothing was inserted, when the image cursor is null, or after an exception.
        if (!Global.isCustomerSysPhotoSuccess) {
            return;
        }
        //初次扫描完成之前不允许进入扫描
        if (!Global.isSysPhotoSuccess) {
            return;
        }

        // Shares lock and the busy flag with syncMedias, so the two never overlap. The flag is set
        // back after the try/catch and on the null-cursor return.
        synchronized (lock) {

            //同一时间只允许一个同步进行，结束后恢复全局状态
            Global.isCustomerSysPhotoSuccess = false;

            Log.d(TAG, "图片同步开始");

            List<TiPhoto> album = new ArrayList<>();

            // 适配androidQ分区存储
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            if (Build.VERSION.SDK_INT >= 29) {
                uri = MediaStore.setRequireOriginal(uri);
                Log.d(TAG, "MediaStore6666---uri-->>>" + uri);
            }
            ContentResolver contentResolver = context.getContentResolver();
            // 排除数据库中已有的图片
            String sortSelection = MediaStore.Images.Media._ID
                    + " not in(" + TextUtils.join(",", listEName(0)) + ")";
            // Stored image ids from listEName(0) are excluded by a concatenated not-in list, for
            // example "_id not in(5,7,9)".
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, null, sortSelection, null, null);
            } catch (Exception e) {
                UMCrash.generateCustomLog("cursor = contentResolver.query(uri, null, selection, null, null);", "读取cursor异常");
            }
            // Without a cursor the refresh is posted but the callback is not called, and neither
            // the video pass nor the cleanup runs.
            if (cursor == null) {
                //放行扫描操作
                Global.isCustomerSysPhotoSuccess = true;
                LiveDataBus.get().with("REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA", Boolean.class).postValue(true);
                return;
            }

            Log.d(TAG, "图库图片数量：" + cursor.getCount());

            //解析城市信息
            resolveLocationBeans = AppUtils.parseLocationJson("china-geo.json");

            try {
                // anyInserted turns true on the first insert in either pass and drives both the
                // refresh and the callback.
                boolean anyInserted = false;

                int photoCount = 0;
                if (cursor.getCount() > 0) {
                    int progress = 1;
                    // The image loop is the same as in syncMedias; progress is counted only for
                    // the unknown-type log.
                    while (cursor.moveToNext() && Global.isLogin) {
                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        int thumImage = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MINI_THUMB_MAGIC);
                        int addTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                        int modifyTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                        int takenTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                        int uuidIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        int mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE);
                        int widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);
                        int heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);
                        int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);

                        int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                        int latitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE);
                        int longitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE);
                        String uuid = cursor.getString(uuidIndex);
                        String name = cursor.getString(nameIndex);
                        String path = cursor.getString(dataIndex);
                        //只统计安全路径《/storage/emulated/0》
                        if (!path.startsWith(PHOTO_MEDIA_PATH)) continue;
                        //如果有 USB，那么设置过滤USB 下的媒体信息
                        String usbPath = StorageUtils.getUsbDir(context);
                        // A path that contains the USB directory anywhere is skipped.
                        if (!TextUtils.isEmpty(usbPath) && path.indexOf(usbPath) != -1) continue;
                        String md5Value = "";
                        String md5FileName = "";
                        // Hash and md5FileName are built as in the other scans; a missing file or
                        // a path without a dot skips the row.
                        try {
                            File file = new File(path);
                            if (!file.exists()) {
                                continue;
                            }
                            md5Value = DCUtils.getFileMD5(file);
                            try {
                                int last = path.lastIndexOf(".");
                                String fileType = path.substring(last, path.length());
                                md5FileName = md5Value + fileType.toLowerCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                                UMCrash.generateCustomLog(" int last = path.lastIndexOf(\".\");\n                        String fileType = path.substring(last, path.length());\n                        md5FileName = md5Value + fileType.toLowerCase();",
                                        "读取扫描异常");
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog("File file = new File(path);\n                        md5Value = DCUtils.getFileMD5(file);",
                                    "读取扫描异常");
                            continue;
                        }
                        String tum = cursor.getString(thumImage);
                        String mimeType = cursor.getString(mimeTypeIndex);
                        String width = cursor.getString(widthIndex);
                        String height = cursor.getString(heightIndex);
                        String size = cursor.getString(sizeIndex);
                        String latitude = cursor.getString(latitudeIndex);
                        String longitude = cursor.getString(longitudeIndex);
                        String add_date = cursor.getString(addTimeIndex);
                        String modify_date = cursor.getString(modifyTimeIndex);
                        String taken_date = cursor.getString(takenTimeIndex);
                        // 跳过超出 int 范围的文件
                        if (size != null && Long.parseLong(size) > Integer.MAX_VALUE) {
                            // Skips files larger than Integer.MAX_VALUE bytes, so
                            // Integer.parseInt(size) below cannot overflow.
                            continue;
                        }

                        File file = new File(path);
                        // The display name must be non-null before the GIF check calls toLowerCase
                        // on it.
                        if (!file.exists() || name == null || file.length() <= 0) {
                            continue;
                        }
                        if (name.toLowerCase().endsWith(".gif")) {
                            continue;
                        }
                        TiPhoto media = new TiPhoto();
                        media.md5Value = md5Value;
                        media.md5FileName = md5FileName;
                        media.uuid = uuid;
                        media.name = name;
                        media.path = path;
                        media.size = size != null ? Integer.parseInt(size) : -1;
                        media.width = width != null ? Integer.parseInt(width) : -1;
                        media.height = height != null ? Integer.parseInt(height) : -1;
                        media.longitude = longitude != null ? Double.parseDouble(longitude) : -1;
                        media.latitude = latitude != null ? Double.parseDouble(latitude) : -1;
                        // lastModified is the fallback for both timestamps when MediaStore has no
                        // value.
                        media.created_at = add_date != null ? Long.parseLong(add_date) : new File(path).lastModified();
                        media.taken_at = taken_date != null ? Long.parseLong(taken_date) : new File(path).lastModified();
                        media.is_deleted = 0;
                        media.similar_id = -1;
                        media.blur = -1;
                        media.hash = 0;
                        // An unknown non-empty MIME type skips the row; an empty one leaves
                        // media.media untouched.
                        if (!TextUtils.isEmpty(mimeType)) {
                            if (mimeType.equals("image/gif")) {
                                media.media = 2;
                            } else if (mimeType.contains("image")) {
                                media.media = 0;
                            } else if (mimeType.contains("video")) {
                                media.media = 1;
                            } else {
                                Log.d(TAG, "第" + progress + "张，图片类型异常");
                                continue;
                            }
                        }
                        // The last dot-separated part of the display name is the extension; EXIF
                        // is read only for jpg or jpeg.
                        int last = media.name.split("\\.").length - 1;
                        String fileType = media.name.split("\\.")[last];

                        if (fileType.toLowerCase().equals("jpg") || fileType.toLowerCase().equals("jpeg")) {
                            //只有jpg和jpeg才进行exif读取，其余类型的图片会导致exif抛出异常
                            getInfo(media);
                        }

                        // taken_at is used directly as milliseconds.
                        if (media.taken_at != -1) {

                            Date date = new Date(media.taken_at);
                            Solar solar = new Solar(date);
                            media.year = solar.getYear();
                            media.month = solar.getMonth();
                            media.day = solar.getDay();
                            media.week = solar.getWeekInChinese();
                            media.week_count = SolarWeek.fromDate(new Date(media.taken_at), 1).getIndex();
                            media.date = TimeUtils.getDate(media.taken_at);
                            Lunar lunar = Lunar.fromDate(date);
                            media.c_year = lunar.getYearInChinese();
                            media.c_month = lunar.getMonthInChinese();
                            try {
                                media.c_day = lunar.getDayInChinese();
                            } catch (Exception e) {
                                media.c_day = "";
                                e.printStackTrace();
                            }
                            media.jieqi = lunar.getJieQi();
                            media.shengxiao = lunar.getYearShengXiao();
                            media.festival = lunar.getFestivals().toString();

                        } else if (media.created_at != -1) {
                            // created_at is scaled from seconds to milliseconds.
                            Date date = new Date(media.created_at * 1000);
                            Solar solar = new Solar(date);
                            media.year = solar.getYear();
                            media.month = solar.getMonth();
                            media.day = solar.getDay();
                            media.week = solar.getWeekInChinese();
                            media.week_count = SolarWeek.fromDate(new Date(media.created_at * 1000), 1).getIndex();
                            media.date = TimeUtils.getDate(media.created_at * 1000);
                            Lunar lunar = Lunar.fromDate(date);
                            media.c_year = lunar.getYearInChinese();
                            media.c_month = lunar.getMonthInChinese();
                            try {
                                media.c_day = lunar.getDayInChinese();
                            } catch (Exception e) {
                                media.c_day = "";
                                e.printStackTrace();
                            }
                            media.jieqi = lunar.getJieQi();
                            media.shengxiao = lunar.getYearShengXiao();
                            media.festival = lunar.getFestivals().toString();

                        } else {
                            media.year = -1;
                            media.month = -1;
                            media.day = -1;
                            media.week = "";
                            media.week_count = -1;
                            media.date = "";
                            media.c_year = "";
                            media.c_month = "";
                            media.c_day = "";
                            media.jieqi = "";
                            media.shengxiao = "";
                            media.festival = "";
                        }
                        media.updated_at = media.taken_at == -1 ? media.created_at : media.taken_at;
                        //进行位置匹配，取距离最近的城市
                        if (media.longitude < 73.66 || media.longitude > 135.05 || media.latitude < 3.86 || media.latitude > 53.55) {
                            // Outside the box, including the -1 default for a row without GPS, the
                            // location strings are empty.
                            media.location_country = "";
                            media.location_province = "";
                            media.location_city = "";
                            media.location_district = "";
                        } else if (resolveLocationBeans != null && resolveLocationBeans.size() > 0) {
                            double minDistance = 0;
                            ResolveLocationBean minDistanceBean = null;
                            for (int i = 0; i < resolveLocationBeans.size(); i++) {
                                double lonDiff = resolveLocationBeans.get(i).getLongitude() - media.longitude;
                                double latDiff = resolveLocationBeans.get(i).getLatitude() - media.latitude;

                                double distance = lonDiff * lonDiff + latDiff * latDiff;
                                // The first city seeds the minimum, and later cities at an equal
                                // distance win.
                                if (i == 0 || distance <= minDistance) {
                                    minDistance = distance;
                                    minDistanceBean = resolveLocationBeans.get(i);
                                }
                            }

                            media.location_country = minDistanceBean.getCountry();
                            media.location_province = minDistanceBean.getProvince();
                            media.location_city = minDistanceBean.getCity();
                            media.location_district = minDistanceBean.getCity();
                        } else {
                            media.location_country = "";
                            media.location_province = "";
                            media.location_city = "";
                            media.location_district = "";
                        }
                        // Stored uuids are not inserted again and do not set anyInserted.
                        if (SqliteUtils.checkHasByUUId(media.uuid)) {
                            progress++;
                            continue;
                        }

                        photoCount++;
                        if (!album.contains(media)) {
                            album.add(media);
                        }
                        // Inserted rows are also collected in album for the posted model.
                        TorrerenApp.getmDaoSession().getTiPhotoDao().insert(media);
                        progress++;
                        anyInserted = true;

                    }
                }

                cursor.close();

                // The video pass keeps its own progress counter.
                int progress = 1;

                //视频

                Uri tempUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                // 适配androidQ分区存储
                Uri videoUri = tempUri;
                if (Build.VERSION.SDK_INT >= 29) {
                    videoUri = MediaStore.setRequireOriginal(tempUri);
                }

                ContentResolver videoResolver = context.getContentResolver();

                // The joined ids are bound as one argument to the single ?, for example "4,8".
                String selection = MediaStore.Images.Media._ID
                        + " not in (?)";

                String[] selectionArgs = {"" + TextUtils.join(",", listEName(1))};

                cursor = videoResolver.query(videoUri, null, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " ASC");


                if (cursor != null && cursor.getCount() > 0) {


                    // Videos get no USB filter, EXIF read or city search, and their timestamps
                    // default to -1.
                    while (cursor.moveToNext() && Global.isLogin) {
                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        int addTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                        int takenTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
                        int uuidIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        int mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE);
                        int widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH);
                        int heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT);
                        int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                        int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                        int latitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.LATITUDE);
                        int longitudeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.LONGITUDE);


                        String uuid = cursor.getString(uuidIndex);
                        String name = cursor.getString(nameIndex);
                        String path = cursor.getString(dataIndex);
                        if (!path.startsWith(PHOTO_MEDIA_PATH)) continue;
                        String md5Value = "";
                        String md5FileName = "";
                        try {
                            File file = new File(path);
                            if (!file.exists()) {
                                continue;
                            }
                            md5Value = DCUtils.getFileMD5(file);
                            try {
                                int last = path.lastIndexOf(".");
                                String fileType = path.substring(last, path.length());
                                md5FileName = md5Value + fileType.toLowerCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                                UMCrash.generateCustomLog(" int last = path.lastIndexOf(\".\");\n                        String fileType = path.substring(last, path.length());\n                        md5FileName = md5Value + fileType.toLowerCase();",
                                        "读取扫描异常");
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog("File file = new File(path);\n" +
                                    "md5Value = DCUtils.getFileMD5(file);", "读取扫描异常");
                            continue;
                        }
                        String mimeType = cursor.getString(mimeTypeIndex);

                        String width = cursor.getString(widthIndex);
                        String height = cursor.getString(heightIndex);

                        String size = cursor.getString(sizeIndex);
                        String latitude = cursor.getString(latitudeIndex);
                        String longitude = cursor.getString(longitudeIndex);
                        String add_date = cursor.getString(addTimeIndex);
                        String taken_date = cursor.getString(takenTimeIndex);

                        // 跳过超出 int 范围的文件
                        if (size != null && Long.parseLong(size) > Integer.MAX_VALUE) {
                            continue;
                        }
                        File file = new File(path);
                        // A file gone since hashing still advances progress.
                        if (!file.exists()) {
                            progress++;
                            continue;
                        }
                        if (name.toLowerCase().endsWith(".gif")) {
                            continue;
                        }
                        TiPhoto media = new TiPhoto();
                        media.md5Value = md5Value;
                        media.md5FileName = md5FileName;
                        media.uuid = uuid;
                        media.name = name;
                        media.path = path;
                        media.width = width != null ? Integer.valueOf(width) : -1;
                        media.height = height != null ? Integer.valueOf(height) : -1;
                        media.size = size != null ? Integer.valueOf(size) : -1;
                        media.longitude = longitude != null ? Double.valueOf(longitude) : -1;
                        media.latitude = latitude != null ? Double.valueOf(latitude) : -1;
                        media.created_at = add_date != null ? Long.parseLong(add_date) : -1;
                        media.taken_at = taken_date != null ? Long.parseLong(taken_date) : -1;
                        media.is_deleted = 0;
                        if (mimeType.equals("image/gif")) {
                            media.media = 2;
                        } else if (mimeType.contains("image")) {
                            media.media = 0;
                        } else if (mimeType.contains("video")) {
                            media.media = 1;
                        } else {
                            Log.d(TAG, "第" + progress + "个，图片类型异常");
                            continue;
                        }

                        if (media.taken_at != -1) {


                            Date date = new Date(media.taken_at);
                            Solar solar = new Solar(date);
                            media.year = solar.getYear();
                            media.month = solar.getMonth();
                            media.day = solar.getDay();
                            media.week = solar.getWeekInChinese();
                            media.week_count = SolarWeek.fromDate(new Date(media.taken_at), 1).getIndex();
                            media.date = TimeUtils.getDate(media.taken_at);
                            Lunar lunar = Lunar.fromDate(date);
                            media.c_year = lunar.getYearInChinese();
                            media.c_month = lunar.getMonthInChinese();
                            media.c_day = lunar.getDayInChinese();
                            media.jieqi = lunar.getJieQi();
                            media.shengxiao = lunar.getYearShengXiao();
                            media.festival = lunar.getFestivals().toString();


                        } else if (media.created_at != -1) {
                            // The whole created_at branch is guarded; on failure the video is
                            // stored with the date fields set so far.
                            try {
                                Date date = new Date(media.created_at * 1000);
                                Solar solar = new Solar(date);
                                media.year = solar.getYear();
                                media.month = solar.getMonth();
                                media.day = solar.getDay();
                                media.week = solar.getWeekInChinese();
                                media.week_count = SolarWeek.fromDate(new Date(media.created_at * 1000), 1).getIndex();
                                media.date = TimeUtils.getDate(media.created_at * 1000);
                                Lunar lunar = Lunar.fromDate(date);
                                media.c_year = lunar.getYearInChinese();
                                media.c_month = lunar.getMonthInChinese();
                                media.c_day = lunar.getDayInChinese();
                                media.jieqi = lunar.getJieQi();
                                media.shengxiao = lunar.getYearShengXiao();
                                media.festival = lunar.getFestivals().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            media.year = -1;
                            media.month = -1;
                            media.day = -1;
                            media.week = "";
                            media.week_count = -1;
                            media.date = "";
                            media.c_year = "";
                            media.c_month = "";
                            media.c_day = "";
                            media.jieqi = "";
                            media.shengxiao = "";
                            media.festival = "";
                        }
                        media.updated_at = media.taken_at == -1 ? media.created_at : media.taken_at;

                        // Checks for a stored row by Uuid alone, across all media types and
                        // deletion states.
                        List<TiPhoto> snoteList = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                                .where(TiPhotoDao.Properties.Uuid.eq(media.uuid)).list();

                        if (snoteList.size() > 0) {
                            progress++;
                            continue;
                        }

                        photoCount++;
                        if (!album.contains(media)) {
                            album.add(media);
                        }
                        TorrerenApp.getmDaoSession().getTiPhotoDao().insert(media);
                        progress++;
                        anyInserted = true;
                    }
                }
                cursor.close();

                //清除操作
                List<String> tiphoto_in_local = new ArrayList<>();
                List<String> clear_id = new ArrayList<>();
                // Reread after the inserts, so new rows stay.
                List<String> tiphoto_in_db = listEName(0);
                //所有的本地媒体资源

                Uri clearUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if (Build.VERSION.SDK_INT >= 29) {
                    clearUri = MediaStore.setRequireOriginal(clearUri);
                }

                Cursor clearCursor = context.getContentResolver().query(clearUri, null, null, null, null);
                if (clearCursor != null && clearCursor.getCount() > 0) {

                    while (clearCursor.moveToNext()) {
                        int uuidIndex = clearCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        String uuid = clearCursor.getString(uuidIndex);
                        tiphoto_in_local.add(uuid);
                    }
                }
                clearCursor.close();

                //找出数据库中存在但本地已不存在的图片
                Log.d(TAG, "开始清除数据库无效数据：数据库中图片" + tiphoto_in_db.size() + "张，本地相册：" + tiphoto_in_local.size() + "张");
                // Ids that are stored but absent from MediaStore are collected; for example,
                // stored {5, 7} and MediaStore {5} give {7}.
                for (int i = 0; i < tiphoto_in_db.size(); i++) {
                    if (!tiphoto_in_local.contains(tiphoto_in_db.get(i))) {
                        clear_id.add(tiphoto_in_db.get(i));
                    }
                }
                if (clear_id.size() > 0) {
                    Log.d(TAG, "清除数据库无效数据" + clear_id.size() + "张");
                    SqliteUtils.deletePhotos(clear_id);
                }

                //Clear_Video
                List<String> tiVideos_in_local = new ArrayList<>();
                List<String> clear_video_id = new ArrayList<>();

                List<String> tiVideos_in_db = listEName(1);

                //所有的本地媒体资源

                Uri clearVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                if (Build.VERSION.SDK_INT >= 29) {
                    clearVideoUri = MediaStore.setRequireOriginal(clearVideoUri);
                }

                Cursor clearVideoCursor = context.getContentResolver().query(clearVideoUri, null, null, null, null);
                if (clearVideoCursor != null && clearVideoCursor.getCount() > 0) {

                    while (clearVideoCursor.moveToNext()) {
                        int uuidIndex = clearVideoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        String uuid = clearVideoCursor.getString(uuidIndex);
                        tiVideos_in_local.add(uuid);
                    }
                }

                //找出数据库中存在但本地已不存在的视频
                Log.d(TAG, "开始清除数据库无效数据：数据库中视频" + tiVideos_in_db.size() + "张，本地视频：" + tiVideos_in_local.size() + "张");
                for (int i = 0; i < tiVideos_in_db.size(); i++) {
                    if (!tiVideos_in_local.contains(tiVideos_in_db.get(i))) {
                        clear_video_id.add(tiVideos_in_db.get(i));
                    }
                }
                if (clear_video_id.size() > 0) {

                    Log.d(TAG, "清除数据库无效数据" + clear_video_id.size() + "张");
                    SqliteUtils.deletePhotos(clear_video_id);
                }

                clearVideoCursor.close();

                // The cached model from Hawk is replaced by today's inserts when the date has
                // changed or something was inserted.
                NewAddModel model = (NewAddModel) Hawk.get("model");
                boolean modelnull = model == null;
                Log.d(TAG, "model是否为空-->>>" + modelnull);
                if (model != null) {

                    Log.d(TAG, "缓存得model--》》》" + model.toString());
                    //本地化存储判断model有效性
                    if (!TextUtils.equals(model.getDate(), DateUtil.getDay(System.currentTimeMillis())) || album.size() > 0) {
                        model.setDate(DateUtil.getDay(System.currentTimeMillis()));
                        model.setDatas(album);
                    }
                } else {

                    model = new NewAddModel();
                    model.setDate(DateUtil.getDay(System.currentTimeMillis()));
                    model.setDatas(album);

                }


                Log.d(TAG, "图片同步完成,共插入数据库" + photoCount + "张");

                LiveDataBus.get().with("ACTION_NEW_IMAGE_VIDEO").postValue(model);

                Log.d(TAG, "model-->>" + model);

                // The refresh fires on any change. The callback below is narrower and fires only
                // on inserts, not on deletions alone.
                if (clear_id.size() > 0 || clear_video_id.size() > 0 || anyInserted) {
                    LiveDataBus.get().with("REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA", Boolean.class).postValue(true);
                }

                // A null listener is tolerated. The listener is called with true and never with
                // false.
                if (anyInserted && onCheckNewPhotoListener != null) {
                    onCheckNewPhotoListener.setOnCheckNewPhotoListener(true);
                }

            } catch (Exception e) {
                // Failures are logged and the callback is skipped; the busy flag is still restored
                // after this block.
                Log.d(TAG, "扫描异常-->>>>" + e.getLocalizedMessage());
                e.printStackTrace();
                UMCrash.generateCustomLog(e, "读取扫描异常");
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            //放行扫描操作
            Global.isCustomerSysPhotoSuccess = true;

        }
    }

    /**
     * Hands one file path to the system media scanner so that MediaStore can index it. The null
     * MIME type array lets the scanner infer the type from the file, and completion is only
     * logged. A file scanned this way can then appear as a new row in the next sync.
     */
    public static void scanMedia(Context mContext, String filePath) {
        MediaScannerConnection.scanFile(mContext, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.d(TAG, "通知成功:" + path);
            }
        });
    }

    /**
     * Returns, as strings, the Uuid column of every stored row with the given media code and
     * IS_DELETED = 0; the scans pass 0 for images and 1 for videos. The same list feeds both the
     * MediaStore exclusion filter and the stale-row cleanup.
     */
    public static List<String> listEName(int media) {
        // media is concatenated into the SQL; for example, 1 gives "Select Uuid from ti_photo
        // where media = 1 AND IS_DELETED = 0 ;".
        String countQuery = "Select Uuid from ti_photo where media = " + media + " AND IS_DELETED = 0 ;";

        List<String> list = new ArrayList<>();
        Cursor cursor = TorrerenApp.getmDaoSession().getDatabase().rawQuery(countQuery, null);
        try {
            // An empty result leaves the list empty. A read failure is printed and returns
            // whatever was collected so far, and the cursor is always closed in finally.
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 获取扫描到的本地服务中最后一张图片的时间
     */
    public static long lastPhotoTime(int type) {
        // Loads every stored row with this media code, whatever its IS_DELETED value, and returns
        // the taken_at of the last one in the order the query builder returns them, since no
        // ordering is applied. Returns -1 when no row exists.
        List<TiPhoto> snoteList = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                .where(TiPhotoDao.Properties.Media.eq(type)).list();
        if (snoteList.size() > 0) {
            return snoteList.get(snoteList.size() - 1).getTaken_at();
        }
        return -1;
    }

    // exif
    private static void getInfo(TiPhoto media) {
        // Reads EXIF from media.path and writes into media: width and height when still -1,
        // created_at from DateTimeOriginal, rotation from Orientation, film from the 35mm focal
        // length, and latitude or longitude when still -1 and the EXIF value is non-zero. Only
        // IOException is caught here; a NumberFormatException from Integer.valueOf or from
        // parseDmsCoordinate passes up to the calling scan's outer catch.
        try {
            ExifInterface exifInterface = new ExifInterface(media.path);

            String aperture = exifInterface.getAttribute(ExifInterface.TAG_APERTURE);
            String dateWithTimeOriginal = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);             //时间
            String exposureTime = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);                              //曝光时长
            String focalLength = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);                                  //焦距
            String focalLengthIn35mm = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM);             //焦距
            String imageLength = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);                               //长
            String imageWidth = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);                                 //宽
            String model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);                                             //型号
            String make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);                                               //制造商
            String iso = exifInterface.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            String orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);                                 //角度
            String whiteBalance = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);                              //白平衡
            String gpsAltitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);                          //海拔参考
            String gpsAltitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);                        //海拔高度
            String gpsLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);                            //GPS纬度
            String gpsLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);                      //GPS参考纬度
            String gpsLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);                     //GPS参考经度
            String gpsLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);                          //GPS经度
            String gpsTimestamp = exifInterface.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);                           //GPS时间戳
            String gpsProcessingMethod = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);           //GPS定位类型

            // MediaStore values take precedence; EXIF dimensions only fill in a -1.
            if (media.width == -1 && imageWidth != null) {
                media.width = Integer.valueOf(imageWidth);
            }
            if (media.height == -1 && imageLength != null) {
                media.height = Integer.valueOf(imageLength);
            }

            // Both coordinates are parsed before the hemisphere refs are applied, and an absent
            // tag gives 0.
            double latDouble = parseDmsCoordinate(gpsLatitude);
            double lngDouble = parseDmsCoordinate(gpsLongitude);
            // EXIF stores coordinate magnitudes with a separate ref, and S or W makes the value
            // negative; for example, 33.5 with ref S becomes -33.5.
            if ("S".equals(gpsLatitudeRef)) {
                latDouble = -latDouble;
            }
            if ("W".equals(gpsLongitudeRef)) {
                lngDouble = -lngDouble;
            }


            // A non-empty DateTimeOriginal replaces created_at, which was set from DATE_ADDED or
            // lastModified, and a ParseException leaves it unchanged. The scans' date block reads
            // created_at only when taken_at is -1.
            if (dateWithTimeOriginal != null && !dateWithTimeOriginal.equals("")) {
                try {
                    media.created_at = TimeUtils.dateToStamp(dateWithTimeOriginal);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Per the EXIF standard, orientation codes 3, 6 and 8 are the 180, 90 and 270 degree
            // rotations. Every other value gives 0, including the mirrored codes 2, 4, 5 and 7 and
            // a missing tag.
            int rotation = 0;

            if (orientation != null)
                switch (orientation) {
                    case "3":
                        rotation = 180;
                        break;
                    case "6":
                        rotation = 90;
                        break;
                    case "8":
                        rotation = 270;
                        break;
                }

            media.rotation = rotation;
            // film is set only when the 35mm focal-length tag is present; Integer.valueOf throws
            // on a non-integer value.
            if (focalLengthIn35mm != null) {
                media.film = Integer.valueOf(focalLengthIn35mm);
            }

            // A zero coordinate is treated as absent, so EXIF fills only the coordinates that
            // MediaStore left at -1 and that parsed as non-zero.
            if (media.latitude == -1 && latDouble != 0) {
                media.latitude = latDouble;
            }
            if (media.longitude == -1 && lngDouble != 0) {
                media.longitude = lngDouble;
            }

            String message = "\n光圈 = " + aperture + "\n"
                    + "时间 = " + dateWithTimeOriginal + "\n"
                    + "曝光时长 = " + exposureTime + "\n"
                    + "焦距 = " + focalLength + "\n"
                    + "焦距2 = " + focalLengthIn35mm + "\n"
                    + "长 = " + imageLength + "\n"
                    + "宽 = " + imageWidth + "\n"
                    + "型号 = " + model + "\n"
                    + "制造商 = " + make + "\n"
                    + "ISO = " + iso + "\n"
                    + "角度 = " + orientation + "\n"
                    + "白平衡 = " + whiteBalance + "\n"
                    + "海拔高度 = " + gpsAltitudeRef + "\n"
                    + "GPS参考高度 = " + gpsAltitude + "\n"
                    + "GPS时间戳 = " + gpsTimestamp + "\n"
                    + "GPS定位类型 = " + gpsProcessingMethod + "\n"
                    + "GPS参考经度 = " + gpsLatitudeRef + "\n"
                    + "GPS参考纬度 = " + gpsLongitudeRef + "\n"
                    + "GPS经度 = " + latDouble + "\n"
                    + "GPS经度 = " + lngDouble + "\n";

        } catch (IOException e) {
            // An unreadable file is only logged; the media keeps its MediaStore values and is
            // still stored by the caller.
            e.printStackTrace();
            Log.d(TAG, "Exif 异常");
        }
    }

    // 将 "度/1,分/1,秒/100" 形式的坐标换算为十进制度数
    private static double parseDmsCoordinate(String gpsCoordinate) {
        // Null gives 0, which getInfo reads as no coordinate.
        if (gpsCoordinate == null) {
            return 0;
        }

        double result = 0;
        // Each comma-separated rational is divided out and then divided by 60 to the power of its
        // index. For example, "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 = 30.258333. A part
        // without a slash, or with a non-number, throws out of this method.
        String[] split = gpsCoordinate.split(",");
        for (int i = 0; i < split.length; i++) {
            String[] fraction = split[i].split("/");
            double v = Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]);
            result += v / (Math.pow(60, i));
        }
        return result;
    }

}
