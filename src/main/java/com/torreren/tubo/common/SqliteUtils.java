/*
 * Static helpers over the app's greenDAO session that read and write the photo library: photos,
 * detected faces and the person rows that group them, scene lists, custom and AI albums, memories,
 * search history and push records. Every method shares the Database handle and DAO instances
 * captured from TorrerenApp when the class loads. Reads map cursor rows into TiPhoto, IconName,
 * FamilyBean or AlbumBean objects for UI lists. Album creation copies or downscales photo files
 * into a new folder under Common.ALBUM_FOLDER, writes a config.json, inserts the album row, and
 * reports progress on LiveDataBus keys. Deleting a photo first fixes face counts, scene and AI
 * album id lists and custom album files, and only then marks the TI_PHOTO row deleted.
 */
package com.torreren.tubo.common;
import android.database.Cursor;
import android.util.Log;
import com.google.gson.Gson;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.DaoSession;
import com.torreren.tubo.db.HistoryRecordDao;
import com.torreren.tubo.db.TiAiAlbumDao;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.db.TiAlbumLabelDao;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiMemoryDao;
import com.torreren.tubo.db.TiMemoryItemDao;
import com.torreren.tubo.db.TiPhotoAlbumDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.db.TiPhotoSenceDao;
import com.torreren.tubo.db.TiPushRecordDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.db.TiSearchHistoryDao;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.TimeUtils;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.greenrobot.greendao.database.Database;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiAiAlbum;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.JsonUtils;
import java.io.File;
import java.util.Date;
import android.content.Context;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.torreren.tubo.jna.ClusterHandler;
import com.torreren.tubo.utils.FeatUtils;
import java.util.Arrays;
import java.util.Collections;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.graphics.Bitmap;
import com.torreren.tubo.model.Config;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.utils.BitmapUtils;
import com.torreren.tubo.utils.CommonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.MD5Utils;
import com.torreren.tubo.R;
import com.torreren.tubo.model.TiAlbumLabel;
import com.torreren.tubo.model.TiPhotoAlbum;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.ScenesUtil;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.model.TiMemory;
import com.torreren.tubo.model.TiMemoryItem;
import com.torreren.tubo.model.TiSearchHistory;
import com.torreren.tubo.utils.MemoryUtils;
import com.torreren.tubo.model.TiPushRecord;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Collection;
import org.greenrobot.greendao.database.DatabaseStatement;
import com.torreren.ftp.bean.FtpAlbumEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import org.litepal.LitePal;

// 封装对一些sqlite的统一操作方法
public class SqliteUtils {
    private static final String TAG = "SqliteUtils";

    /**
     * These statics are set when the class is first loaded, so TorrerenApp must already hold its
     * DaoSession by then. A null session fails on the next line and leaves the whole class
     * unusable.
     */
    private static final DaoSession mDaoSession = TorrerenApp.getmDaoSession();

    /**
     * Raw SQL handle used by every rawQuery and execSQL call here. It is the same database the
     * DAOs use, so raw UPDATE and DELETE statements skip greenDAO's entity cache; that is why many
     * writers below call detachAll on the matching DAO afterwards, which makes the next query
     * reload rows.
     */
    private static final Database db = SqliteUtils.mDaoSession.getDatabase();

    /**
     * Public, unlike the other DAO handles, so other classes can build TI_PHOTO queries through
     * this class.
     */
    public static final TiPhotoDao photoDao = mDaoSession.getTiPhotoDao();

    /**
     * TI_FACE rows hold one detected face each: PhotoId holds the photo's uuid and PhotoFace holds
     * the person label the face is assigned to.
     */
    private static final TiFaceDao faceDao = mDaoSession.getTiFaceDao();

    /**
     * TI_PHOTO_FACE rows describe person labels. Rows that share SAME_WITH form one person, and
     * the row whose SAME_WITH equals its own LABEL_ID stands for the whole group in the UI queries
     * below.
     */
    private static final TiPhotoFaceDao photoFaceDao = mDaoSession.getTiPhotoFaceDao();

    private static final TiPhotoSenceDao senceDao = mDaoSession.getTiPhotoSenceDao();

    private static final TiMemoryItemDao memoryItemDao = mDaoSession.getTiMemoryItemDao();

    private static final TiAlbumDao albumDao = mDaoSession.getTiAlbumDao();

    private static final TiAlbumLabelDao albumLabelDao = mDaoSession.getTiAlbumLabelDao();

    private static final TiSearchHistoryDao searchHistoryDao = mDaoSession.getTiSearchHistoryDao();

    private static final TiMemoryDao memoryDao = mDaoSession.getTiMemoryDao();

    private static final TiPushRecordDao pushRecordDao = mDaoSession.getTiPushRecordDao();

    private static final TiPhotoAlbumDao photoAlbumDao = mDaoSession.getTiPhotoAlbumDao();

    private static final HistoryRecordDao historyRecordDao = mDaoSession.getHistoryRecordDao();

    private static final TiAiAlbumDao aiAlbumDao = mDaoSession.getTiAiAlbumDao();

    /**
     * TI_SCENE rows keep their member photos in imgIds as a JSON array of TI_PHOTO _id values,
     * which the methods below parse with Gson and rewrite as they add or remove photos.
     */
    private static final TiSceneDao nliSceneDao = mDaoSession.getTiSceneDao();

    /**
     * Shared Gson instance used to parse and write the imgIds JSON arrays of scene rows.
     */
    private static Gson gson = new Gson();

    /**
     * Lock object that deletePhotos holds for its whole cascade, so two deletions cannot
     * interleave their count decrements and id list rewrites.
     */
    private static Object deletePhotoObject = new Object();

    //按城市统计照片数量
    public static List<IconName> location_city() {
        // Counts photos per city across every TI_PHOTO row, deleted ones included, with the
        // busiest city first. The path column is not aggregated, so SQLite takes it from one row
        // of each group, and that row serves as the icon.
        Log.d(TAG, "location_city");
        String forSeasonSql = "SELECT location_city,path, count(*) as count FROM TI_PHOTO where location_city != \"\" group by location_city order by count desc";
        Cursor c = db.rawQuery(forSeasonSql, null);
        List<IconName> locations = new ArrayList<>();
        while (c.moveToNext()) {
            IconName location = new IconName();
            location.name = (c.getString(0));
            location.path = (c.getString(1));
            location.number = (c.getInt(2));
            location.drawable = 0;
            locations.add(location);
        }
        c.close();
        return locations;
    }

    //地图 未删除照片的城市,按数量排序
    public static List<IconName> location_8city() {
        // Same grouping as location_city, but rows marked deleted are left out of both the counts
        // and the icon paths.
        String forSeasonSql = "SELECT location_city,path, count(*) as count FROM TI_PHOTO where location_city != \"\"  and is_deleted = 0 group by location_city order by count desc";
        Cursor c = db.rawQuery(forSeasonSql, null);
        List<IconName> locations = new ArrayList<>();
        while (c.moveToNext()) {
            IconName location = new IconName();
            location.name = (c.getString(0));
            location.path = (c.getString(1));
            location.number = (c.getInt(2));
            location.drawable = 0;
            locations.add(location);
        }
        c.close();
        return locations;
    }

    //地图 所有城市
    public static List<IconName> locationAllCity() {
        // Reads columns by name through the DAO column names rather than by position, so the
        // select list may be reordered safely. The count column is read through its alias "count".
        String forSeasonSql = "SELECT _id,NAME,location_city,path,CREATED_AT,MD5_VALUE, count(*) as count FROM TI_PHOTO where location_city != \"\"  and is_deleted = 0 group by location_city order by count desc";
        Cursor c = db.rawQuery(forSeasonSql, null);
        List<IconName> locations = new ArrayList<>();
        while (c.moveToNext()) {
            IconName location = new IconName();
            location.parentId = (c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
            location.name = (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
            location.path = (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
            location.md5 = (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)));
            // CREATED_AT is multiplied by 1000 before formatting, so it is read as seconds; a
            // stored 1000 becomes 1000000 ms.
            location.date = TimeUtils.getDate(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Created_at.columnName)) * 1000);
            location.locationCity= (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
            location.number =(c.getInt(c.getColumnIndex("count")));
            location.drawable = 0;
            // Type 2 marks location entries; query8Humans uses type 1 and the AI album lists use
            // type 0.
            location.setType(2);
            locations.add(location);
        }
        c.close();
        return locations;
    }
    //省市返回文件夹
    public static List<FamilyBean> locationCitys() {
        // Builds one folder entry per distinct city. It runs one extra query per city to get that
        // city's photo count and cover path, then sorts the entries by count, largest first.
        Log.d(TAG, "location_city");
        List<TiPhoto> photos = getPhotoJustLocationCity();
        List<FamilyBean> locations = new ArrayList<>();
        //去重之后的
        Set<String> locationsCity = new HashSet<>();
        for (int i = 0; i < photos.size(); i++) {
            // LOCATION_CITY is filtered with IS NOT NULL in getPhotoJustLocationCity, so calling
            // equals here cannot meet a null.
            if (!photos.get(i).location_city.equals("")) {
                locationsCity.add(photos.get(i).location_city);
            }
        }
        //去重之后的 - 转化成数组
        List<String> locationCityList = new ArrayList<>();
        // The order here is just the HashSet's iteration order, which does not matter because the
        // sort below reorders the entries.
        for (int i = 0; i < locationsCity.size(); i++) {
            locationCityList.add((String) locationsCity.toArray()[i]);
        }
        for (int i = 0; i < locationCityList.size(); i++) {
            List<TiPhoto> imgs = getPhotoJustPathByCity(locationCityList.get(i));
            FamilyBean family = new FamilyBean();
            family.setFileName(locationCityList.get(i));
            family.setNumber(imgs.size());
            // Every city here came from a row with IS_DELETED = 0 and MEDIA = 0, and the per-city
            // query uses the same filters, so imgs always holds at least that row.
            family.setFilePath(imgs.get(0).path);
            locations.add(family);
        }
        if (locations.size() > 0) {
            // The comparator subtracts first from second, which gives descending order: counts 3
            // and 7 come out as 7, 3.
            locations.sort((o1, o2) -> o2.getNumber() - o1.getNumber());
        }
        return locations;
    }

    //查询省市CITY字段不为空的所有数据
    public static List<TiPhoto> getPhotoJustLocationCity() {
        // Only _id and LOCATION_CITY are selected, so every other field of the returned TiPhoto
        // objects keeps its default value.
        String sql = "SELECT _id,LOCATION_CITY FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and LOCATION_CITY is not null ;";
        List<TiPhoto> photos = new ArrayList<>();
        Cursor c = db.rawQuery(sql, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                TiPhoto photo = new TiPhoto();
                photo.setId(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                photo.setLocation_city(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
                photos.add(photo);
            }
        }
        c.close();
        return photos;
    }

    //查询某个市下所有数据的PATH和ID
    public static List<TiPhoto> getPhotoJustPathByCity(String city) {
        List<TiPhoto> photos = new ArrayList<>();
        // The city is bound as a parameter. Only the id and path are filled, which is enough for
        // counting and for picking a cover.
        String sql = "SELECT _id,PATH FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and LOCATION_CITY = ?;";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(city)});
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                TiPhoto photo = new TiPhoto();
                photo.setId(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                photo.setPath(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                photos.add(photo);
            }
        }
        c.close();
        return photos;
    }

    //查询文件的拍摄时间
    public static Map<String, Long> getMapTime(List<String> md5s) {
        // Maps each MD5 to its TAKEN_AT value. A null or empty list returns an empty map without
        // running a query. If two rows share an MD5, the row read last wins.
        Map<String, Long> fastMd5Map = new HashMap<>();
        if (md5s != null && md5s.size() != 0) {
            // The MD5 values are joined between quotes into an IN list: ["a","b"] becomes IN
            // ('a','b').
            String sql = "SELECT MD5_VALUE,TAKEN_AT FROM TI_PHOTO where MEDIA = 0 and MD5_VALUE IN (\'" + StringUtils.join("','", md5s) + "\');";
            Cursor c = db.rawQuery(sql, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    long time = c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Taken_at.columnName));
                    fastMd5Map.put(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)), time);
                }
            }
            c.close();
        }
        return fastMd5Map;
    }

    //提取所有未删除的图片
    public static Cursor getIVMWithoutEigenvalue_HDF() {
        // Returns the cursor still open, so the caller must close it. Its columns are those
        // setTPWithoutEigenvalue reads, plus NLI_FEAT.
        String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME, NLI_FEAT   " +
                "FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 ;";
        return db.rawQuery(sql, null);
    }

    //根据Md5获取图片path
    public static List<TiPhoto> getFilePath(List<String> md5s) {
        List<TiPhoto> paths = new ArrayList<>();
        // Only id, media, name, path, MD5 and uuid are filled. Video rows are excluded by MEDIA =
        // 0, but deleted rows are not.
        String sql = "SELECT _id,MD5_VALUE,PATH,MEDIA,NAME,UUID FROM TI_PHOTO where MEDIA = 0 and MD5_VALUE IN (\'" + StringUtils.join("','", md5s) + "\');";
        Cursor c = db.rawQuery(sql, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                TiPhoto photo = new TiPhoto();
                photo.setId(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                photo.setMedia(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
                photo.setName(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Name.columnName)));
                photo.setPath(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                photo.setMd5Value(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)));
                photo.setUuid(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
                paths.add(photo);
            }
        }
        c.close();
        return paths;
    }

    //根据省市的进行归档
    public static List<FamilyBean> locationCityByList(List<TiPhoto> photos) {
        // Takes the distinct cities from the caller's list, but the count and cover of each city
        // come from the database through getPhotoJustPathByCity, not from that list.
        List<FamilyBean> locations = new ArrayList<>();
        //去重之后的
        Set<String> locationsCity = new HashSet<>();
        for (int i = 0; i < photos.size(); i++) {
            if (!photos.get(i).location_city.equals("")) {
                locationsCity.add(photos.get(i).location_city);
            }
        }
        //去重之后的 - 转化成数组
        List<String> locationCityList = new ArrayList<>();
        for (int i = 0; i < locationsCity.size(); i++) {
            locationCityList.add((String) locationsCity.toArray()[i]);
        }
        for (int i = 0; i < locationCityList.size(); i++) {
            List<TiPhoto> imgs = getPhotoJustPathByCity(locationCityList.get(i));
            FamilyBean family = new FamilyBean();
            family.setFileName(locationCityList.get(i));
            family.setNumber(imgs.size());
            family.setFilePath(imgs.get(0).path);
            locations.add(family);
        }
        if (locations.size() > 0) {
            locations.sort((o1, o2) -> o2.getNumber() - o1.getNumber());
        }
        return locations;
    }


    /**
     * 按media类型查询未删除的数据
     */
    public synchronized static List<TiPhoto> getPhotos(int media) {
        return getPhotoWithoutEigenvalueByMedia(media);
    }






    private static List<TiPhoto> getPhotoWithoutEigenvalueByMedia(int media) {
        // The media value is concatenated into the SQL as an integer. The selected columns are
        // exactly the ones setTPWithoutEigenvalue looks up by name.
        String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME  FROM TI_PHOTO  WHERE IS_DELETED = 0 AND MEDIA = "+media+";";
        Cursor c = db.rawQuery(sql, null);
        List<TiPhoto> photos = new ArrayList<>();
        if(c!=null){
            while (c.moveToNext()) {
                TiPhoto photo = new TiPhoto();
                setTPWithoutEigenvalue(photo, c);
                photos.add(photo);
            }
        }
        c.close();
        return photos;
    }

    // 综合查找方法
    public static List<TiPhoto> queryPhotos(List<Integer> faceIds, List<String> locationCitys, List<Integer> sceneIds) {
        // Every filter list goes into a PhotoHandler.Request unchanged, and
        // PhotoHandler.searchWithoutEigenvalue does the actual search.
        PhotoHandler.Request request = new PhotoHandler.Request();
        //human查询 通过ID
        request.faces = faceIds;
        //location查询
        request.locations = locationCitys;
        //scene查询
        request.scenes = sceneIds;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    //gather 归档
    public static List<TiPhoto> queryPhotosByGroup(List<Integer> faceIds, List<String> locationCitys, List<Integer> sceneIds, boolean isGroup) {
        // Same as queryPhotos, with the caller's isGroup flag also set on the request.
        PhotoHandler.Request request = new PhotoHandler.Request();
        //human查询 通过ID
        request.faces = faceIds;
        //location查询
        request.locations = locationCitys;
        //scene查询
        request.scenes = sceneIds;
        //归档 true为归档
        request.isGroup = isGroup;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    //仅限所选人脸的查询
    public static List<TiPhoto> queryPhotosByOnly(List<Integer> faceIds, List<String> locationCitys, List<Integer> sceneIds, boolean onlySelectedFaces) {
        // isGroup is always set to true here, whatever the caller wants, and only
        // onlySelectedFaces follows the argument.
        PhotoHandler.Request request = new PhotoHandler.Request();
        //human查询 通过ID
        request.faces = faceIds;
        //location查询
        request.locations = locationCitys;
        //scene查询
        request.scenes = sceneIds;
        //只包含所选人脸
        request.onlySelectedFaces = onlySelectedFaces;
        //归档
        request.isGroup = true;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }




    public static void deletePhotos(List<String> uuids) {
        // The whole cascade runs under deletePhotoObject. For every listed photo that is not yet
        // deleted, it updates face labels, scene lists, AI albums and custom album files, and only
        // then marks the photo rows deleted through deletePhotosByUUIds.
        synchronized (deletePhotoObject) {
            if (uuids.size() > 500) {
                int offset = 500;
                int size = uuids.size();
                // Ceiling division gives the number of 500-uuid chunks: 1201 uuids give (1201 +
                // 499) / 500 = 3 chunks, covering indexes 0-499, 500-999 and 1000-1200.
                for (int i = 0; i < (size + (offset - 1)) / offset; i++) {
                    // getTPWithoutEigenvalueByUUids skips rows that are already deleted, so photos
                    // deleted earlier get no second cascade.
                    List<TiPhoto> tiPhotos = getTPWithoutEigenvalueByUUids(uuids.subList(i * offset, Math.min((i + 1) * offset, size)));
                    for (TiPhoto tiPhoto : tiPhotos) {
                        Log.d("SqliteUtils", "删除照片");
                        // 更新人物count、删除人脸数据
                        Log.d("SqliteUtils", "更新count 并删除人脸数据");

                        // Faces are matched by the photo's uuid, because TI_FACE.PhotoId stores
                        // the uuid and not the numeric id.
                        List<TiFace> tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(tiPhoto.uuid)).list();
                        if (tiFaces != null && tiFaces.size() > 0) {
                            for (int j = 0; j < tiFaces.size(); j++) {
                                TiFace tiFace = tiFaces.get(j);

                                // Loads the person label that owns this face. Its count drops by
                                // one, and at zero the label row itself is deleted.
                                List<TiPhotoFace> tiPhotoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(tiFace.photoFace)).list();
                                if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                    tiPhotoFaces.get(0).count--;
                                    if (tiPhotoFaces.get(0).count == 0) {
                                        photoFaceDao.delete(tiPhotoFaces.get(0));
                                    } else {
                                        photoFaceDao.update(tiPhotoFaces.get(0));
                                    }
                                }
                                // 删除人脸数据
                                faceDao.delete(tiFace);

                                if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                    // Recounts the distinct photos of the whole SAME_WITH group
                                    // and writes that number to every row of the group, not only
                                    // to the label that lost the face.
                                    int count = updateSameWith(tiPhotoFaces.get(0).sameWith);
                                    String sql1 = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = " + tiPhotoFaces.get(0).sameWith;
                                    db.execSQL(sql1);
                                    tiPhotoFaces.get(0).setSameWithCount(count);
                                }
                            }
                        }
                        //场景数据
                        Log.d("SqliteUtils", "删除场景数据，并更新count");
                        // Loads every scene that has an id list, once for each deleted photo, and
                        // scans the lists in memory.
                        List<TiScene> nliSceneList = nliSceneDao.queryBuilder()
                                .where(TiSceneDao.Properties.ImgIds.isNotNull())
                                .list();
                        if (nliSceneList != null && nliSceneList.size() > 0) {
                            for (TiScene nliScene : nliSceneList) {
                                // Rebuilds the scene's id list without this photo. For [5, 9],
                                // deleting photo 9 leaves [5] and the scene is updated; deleting
                                // from [9] leaves an empty list and the scene row is deleted.
                                Long[] idsRes = gson.fromJson(nliScene.imgIds, Long[].class);
                                if (idsRes != null && idsRes.length > 0) {
                                    List<Long> longs = new ArrayList<>();
                                    boolean isUpdate = false;
                                    for (long id : idsRes) {
                                        if (id == tiPhoto.id) {
                                            isUpdate = true;
                                            Log.e("当前删除的场景图片id" , id + "aaa");
                                        }else{
                                            longs.add(id);
                                        }
                                    }
                                    if (isUpdate) {
                                        if (longs.size() > 0) {
                                            nliScene.setImgIds(gson.toJson(longs));
                                            nliSceneDao.update(nliScene);
                                        } else {
                                            nliSceneDao.delete(nliScene);
                                        }
                                    }
                                }
                            }
                        }

                        //AI影集数据
                        List<TiAiAlbum> tiAiAlbumList = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).list();
                        if (tiAiAlbumList != null && tiAiAlbumList.size() > 0) {
                            for (TiAiAlbum tiAiAlbum : tiAiAlbumList) {
                                List<Long> ids = tiAiAlbum.getImgIds();
                                if (ids != null && ids.size() > 0) {
                                    List<Long> longs = new ArrayList<>();
                                    boolean isUpdate = false;
                                    for (long id : ids) {
                                        if (id == tiPhoto.id) {
                                            isUpdate = true;
                                            Log.e("当前删除的ai影集图片id" , id + "aaa");
                                        }else{
                                            longs.add(id);
                                        }
                                    }
                                    if (isUpdate) {
                                        if (longs.size() > 0) {
                                            tiAiAlbum.setImgIds(longs);
                                            aiAlbumDao.update(tiAiAlbum);
                                        } else {
                                            aiAlbumDao.delete(tiAiAlbum);
                                        }
                                    }
                                }
                            }
                        }
                        //删除 自定义影集中的数据
                        List<TiAlbum> tiAlbumList = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()), TiAlbumDao.Properties.Is_ai.eq(0), TiAlbumDao.Properties.Is_deleted.eq(0)).list();
                        if (tiAlbumList != null && tiAlbumList.size() > 0) {
                            for (TiAlbum tiAlbum : tiAlbumList) {
                                // Each custom album folder carries a config.json listing its
                                // photos by their original path, which is what gets matched
                                // against the deleted photo.
                                String lastAlbumPath = tiAlbum.getSource() + "/config.json";
                                android.util.Log.e("SqliteUtils", "initData:" + lastAlbumPath);
                                File file = new File(lastAlbumPath);
                                if (file.exists()) {
                                    ConfigModel configModel = JsonUtils.parseConfig(lastAlbumPath);
                                    if (configModel != null) {
                                        if (configModel.getPhotos().size() > 0) {
                                            boolean isHave = false;
                                            List<AlbumBean> albumBeans = new ArrayList<>();
                                            List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                                            for (int j = 0; j < photos.size(); j++) {
                                                String photoPath = photos.get(j).getRealPath();
                                                // A config entry is matched against the deleted
                                                // photo by its original path (realPath), not by
                                                // uuid.
                                                if (tiPhoto.path.equals(photoPath)) {
                                                    isHave = true;
                                                } else {
                                                    // Keeps the first 11 characters of the formatted
                                                    // creation time as the album bean's date text.
                                                    String time = TimeUtils.getDayYYYYMMDDHHMMSS(photos.get(j).getCreatedAt()).substring(0, 11);
                                                    AlbumBean albumBean = new AlbumBean(configModel.getId().intValue(), "", photos.get(j).getUuid(), photos.get(j).getRealPath(), time, 2, 15, 0, false);
                                                    // Only entries whose original file still exists are
                                                    // carried over, and their MD5 is computed again from
                                                    // the file.
                                                    File newFile = new File(albumBean.getFilePath());
                                                    if (newFile.exists() && newFile.isFile()) {
                                                        String md5 = DCUtils.getFileMD5(albumBean.getFilePath());
                                                        String oldName = photos.get(j).getRealPath();
                                                        // The MD5 file name is the hash followed by the
                                                        // lowercased extension of the original path: hash
                                                        // "abc" and "IMG.JPG" give "abc.jpg".
                                                        String md5FileName = md5 + oldName.substring(oldName.lastIndexOf("."), oldName.length()).toLowerCase();
                                                        Log.i("SqliteUtils", "--md5FileName---:" + md5FileName);
                                                        albumBean.setMd5FileName(md5FileName);
                                                        albumBean.setMd5Value(md5);
                                                        albumBean.setFileName(md5FileName);
                                                        albumBeans.add(albumBean);
                                                    }
                                                }
                                            }
                                            // Albums that never held this photo are left
                                            // untouched. An album left with no surviving photos
                                            // has its row deleted and null posted; otherwise it is
                                            // rebuilt under a new folder by editAlbumByCustom and
                                            // the new folder path is posted.
                                            if (isHave) {
                                                if (albumBeans.size() == 0) {
                                                    deleteAlbum(tiAlbum.getId());
                                                    LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(null);
                                                } else {
                                                    // editAlbumByCustom with type 0 also posts the
                                                    // CREATE_ALBUM_START, ING and DONE events and
                                                    // deletes the old album folder after building the
                                                    // new one.
                                                    String source = editAlbumByCustom(TorrerenApp.getContext(), tiAlbum.getSource(), albumBeans, tiAlbum.getName(), 0, tiAlbum.getDes(), 0);
                                                    LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(source);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                    }
                }
            } else {
                // 500 or fewer uuids go into a single IN list, so all photos load with one query,
                // and then each goes through the same cascade as the chunked branch.
                List<TiPhoto> tiPhotos = getTPWithoutEigenvalueByUUids(uuids);
                for (TiPhoto tiPhoto : tiPhotos) {
                    Log.d("SqliteUtils", "删除照片");
                    // 更新人物count、删除人脸数据
                    Log.d("SqliteUtils", "更新count 并删除人脸数据");

                    // Only faces found in TI_FACE for this photo's uuid take part. A photo with no
                    // detected faces skips the label updates.
                    List<TiFace> tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(tiPhoto.uuid)).list();
                    if (tiFaces != null && tiFaces.size() > 0) {
                        for (int j = 0; j < tiFaces.size(); j++) {
                            TiFace tiFace = tiFaces.get(j);

                            List<TiPhotoFace> tiPhotoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(tiFace.photoFace)).list();
                            if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                Log.e("删除图片faceList的大小：", tiPhotoFaces.size() + "个");
                                tiPhotoFaces.get(0).count--;
                                if (tiPhotoFaces.get(0).count == 0) {
                                    photoFaceDao.delete(tiPhotoFaces.get(0));
                                } else {
                                    photoFaceDao.update(tiPhotoFaces.get(0));
                                }
                            }
                            // 删除人脸数据
                            faceDao.delete(tiFace);

                            if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                int count = updateSameWith(tiPhotoFaces.get(0).sameWith);
                                String sql1 = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = " + tiPhotoFaces.get(0).sameWith;
                                db.execSQL(sql1);
                                tiPhotoFaces.get(0).setSameWithCount(count);
                            }
                        }
                    }
                    //场景数据
                    List<TiScene> nliSceneList = nliSceneDao.queryBuilder()
                            .where(TiSceneDao.Properties.ImgIds.isNotNull())
                            .list();
                    if (nliSceneList != null && nliSceneList.size() > 0) {
                        for (TiScene nliScene : nliSceneList) {
                            Long[] idsRes = gson.fromJson(nliScene.imgIds, Long[].class);
                            if (idsRes != null && idsRes.length > 0) {
                                List<Long> longs = new ArrayList<>();
                                boolean isUpdate = false;
                                for (long id : idsRes) {
                                    if (id == tiPhoto.id) {
                                        isUpdate = true;
                                        Log.e("当前删除的场景图片id" , id + "aaa");
                                    }else{
                                        longs.add(id);
                                    }
                                }
                                if (isUpdate) {
                                    if (longs.size() > 0) {
                                        nliScene.setImgIds(gson.toJson(longs));
                                        nliSceneDao.update(nliScene);
                                    } else {
                                        nliSceneDao.delete(nliScene);
                                    }
                                }
                            }
                        }
                    }

                    //AI影集数据
                    List<TiAiAlbum> tiAiAlbumList = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).list();
                    if (tiAiAlbumList != null && tiAiAlbumList.size() > 0) {
                        for (TiAiAlbum tiAiAlbum : tiAiAlbumList) {
                            List<Long> ids = tiAiAlbum.getImgIds();
                            if (ids != null && ids.size() > 0) {
                                List<Long> longs = new ArrayList<>();
                                boolean isUpdate = false;
                                for (long id : ids) {
                                    if (id == tiPhoto.id) {
                                        isUpdate = true;
                                        Log.e("当前删除的ai影集图片id" , id + "aaa");
                                    }else{
                                        longs.add(id);
                                    }
                                }
                                if (isUpdate) {
                                    if (longs.size() > 0) {
                                        tiAiAlbum.setImgIds(longs);
                                        aiAlbumDao.update(tiAiAlbum);
                                    } else {
                                        aiAlbumDao.delete(tiAiAlbum);
                                    }
                                }
                            }
                        }
                    }
                    //删除 自定义影集中的数据
                    List<TiAlbum> tiAlbumList = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()), TiAlbumDao.Properties.Is_ai.eq(0), TiAlbumDao.Properties.Is_deleted.eq(0)).list();
                    if (tiAlbumList != null && tiAlbumList.size() > 0) {
                        for (TiAlbum tiAlbum : tiAlbumList) {
                            String lastAlbumPath = tiAlbum.getSource() + "/config.json";
                            android.util.Log.e("SqliteUtils", "initData:" + lastAlbumPath);
                            File file = new File(lastAlbumPath);
                            if (file.exists()) {
                                ConfigModel configModel = JsonUtils.parseConfig(lastAlbumPath);
                                if (configModel != null) {
                                    if (configModel.getPhotos().size() > 0) {
                                        boolean isHave = false;
                                        List<AlbumBean> albumBeans = new ArrayList<>();
                                        List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                                        for (int j = 0; j < photos.size(); j++) {
                                            String photoPath = photos.get(j).getRealPath();
                                            if (tiPhoto.path.equals(photoPath)) {
                                                isHave = true;
                                            } else {
                                                String time = TimeUtils.getDayYYYYMMDDHHMMSS(photos.get(j).getCreatedAt()).substring(0, 11);
                                                AlbumBean albumBean = new AlbumBean(configModel.getId().intValue(), "", photos.get(j).getUuid(), photos.get(j).getRealPath(), time, 2, 15, 0, false);
                                                File newFile = new File(albumBean.getFilePath());
                                                if (newFile.exists() && newFile.isFile()) {
                                                    String md5 = DCUtils.getFileMD5(albumBean.getFilePath());
                                                    String oldName = photos.get(j).getRealPath();
                                                    String md5FileName = md5 + oldName.substring(oldName.lastIndexOf("."), oldName.length()).toLowerCase();
                                                    Log.i("SqliteUtils", "--md5FileName---:" + md5FileName);
                                                    albumBean.setMd5FileName(md5FileName);
                                                    albumBean.setMd5Value(md5);
                                                    albumBean.setFileName(md5FileName);
                                                    albumBeans.add(albumBean);
                                                }
                                            }
                                        }
                                        if (isHave) {
                                            if (albumBeans.size() == 0) {
                                                deleteAlbum(tiAlbum.getId());
                                                LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(null);
                                            } else {
                                                String source = editAlbumByCustom(TorrerenApp.getContext(), tiAlbum.getSource(), albumBeans, tiAlbum.getName(), 0, tiAlbum.getDes(), 0);
                                                LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(source);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                }
            }
            // The soft delete covers every uuid passed in, including rows that were already
            // deleted and were skipped by the cascade; those rows get a new DELETE_AT.
            deletePhotosByUUIds(uuids);
        }
    }
    /**
     * Marks rows deleted in chunks of 500 bound uuids, which keeps each statement under SQLite's
     * long-standing default limit of 999 host parameters. All chunks share one deleteAt timestamp,
     * in milliseconds.
     */
    private synchronized static void deletePhotosByUUIds(List<String> uuids) {
        long deleteAt = new Date().getTime();
        int offset = 500;
        int size = uuids.size();
        // With 1201 uuids, i runs 0, 500, 1000 and the chunks hold 500, 500 and 201 uuids.
        for (int i = 0; i < size; i += offset) {
            List<String> part = uuids.subList(i, Math.min(i + offset, size));
            String sql = "update TI_PHOTO set IS_DELETED = 1,DELETE_AT=" + deleteAt
                    + " WHERE UUID IN (" + placeholders(part.size()) + ");";
            db.execSQL(sql, part.toArray(new Object[0]));
        }
    }

    private static String placeholders(int count) {
        // Builds a comma-separated run of '?' markers: a count of 3 gives "?,?,?". Callers bind
        // exactly count values to match.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }


    private synchronized static List<TiPhoto> getTPWithoutEigenvalueByUUids(List<String> uuids) {
        // The uuids are bound, one marker each, so the caller must keep the list short enough for
        // one statement; deletePhotos passes at most 500. Deleted rows are excluded.
        String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME  FROM TI_PHOTO  WHERE IS_DELETED = 0 AND UUID IN ("
                + placeholders(uuids.size()) + ");";
        Cursor cursor = db.rawQuery(sql, uuids.toArray(new String[0]));
        List<TiPhoto> photos = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TiPhoto tp = new TiPhoto();
                setTPWithoutEigenvalue(tp, cursor);
                photos.add(tp);
            }
        }
        cursor.close();
        return photos;
    }

    /**
     * 获取照片中的人物基本信息  TiFace（去重）
     *
     * @param tiPhotoList 照片集合
     * @return 去重后的人物基本信息
     */
    public static List<TiFace> getFaces(List<TiPhoto> tiPhotoList) {
        // Runs one face query per photo and then collapses the faces to one per person label with
        // removeDuplicate.
        List<TiFace> faceList = new ArrayList<>();
        for (TiPhoto tiPhoto : tiPhotoList) {
            faceList.addAll(faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(tiPhoto.uuid)).list());
        }
        Log.d("SqliteUtils","去重前得数据量-->>"+faceList.size());
        // removeDuplicate keeps the first face seen for each label and orders the result by the
        // label's text form, so label 10 comes before label 9.
        List<TiFace> allFaces = removeDuplicate(faceList);
        Log.d("SqliteUtils","去重后数据量-->>>"+allFaces.size());
        return allFaces;
    }

    /**
     * 根据地点获取图片
     *
     * @param location 城市名
     */
    public static List<TiPhoto> location_city(String location) {
        // Wraps one city name in a single-element location filter for PhotoHandler.
        PhotoHandler.Request req = new PhotoHandler.Request();
        List<String> locations = new ArrayList<>();
        locations.add(location);

        req.locations = locations;

        return PhotoHandler.searchWithoutEigenvalue(req);
    }

    /**
     * 查询本地所有城市
     *
     * @return 城市集合
     */
    public static List<String> queryAllCitys() {
        // Loads whole TiPhoto entities through the DAO and then runs one more query per city, so
        // the cost grows with the number of cities.
        List<TiPhoto> list = photoDao.queryBuilder().where(TiPhotoDao.Properties.Location_city.isNotNull(), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        Set<String> cityList = new HashSet<String>();
        //去重复
        List<IconName> iconNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).location_city.equals("")) {
                cityList.add(list.get(i).location_city);
            }
        }
        List<String> listStr = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            listStr.add((String) cityList.toArray()[i]);
        }
        //排序
        for (int i = 0; i < listStr.size(); i++) {
            List<TiPhoto> cityPhotos = photoDao.queryBuilder().where(TiPhotoDao.Properties.Location_city.eq(listStr.get(i)), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
            IconName iconName = new IconName();
            iconName.name = listStr.get(i);
            iconName.number = cityPhotos.size();
            // The city came from a row matching the same is-not-deleted filter, so cityPhotos
            // always holds at least one photo.
            iconName.path = cityPhotos.get(0).path;
            iconNameList.add(iconName);
        }
        // Sorts by photo count, largest first, and only the names are returned, in that order.
        iconNameList.sort((o1, o2) -> o2.number - o1.number);


        List<String> stringList = new ArrayList<>();
        for (IconName iconName : iconNameList) {
            stringList.add(iconName.getName());
        }
        return stringList;
    }



    /**
     * headpicId lists person labels (TI_FACE.PhotoFace) and labelId lists TI_PHOTO _id values. The
     * result is a list of bare city entries with only a file name set.
     */
    public static List<FamilyBean> queryCityFamilyById(List<Integer> headpicId, List<Integer> labelId) {
        List<TiFace> tiFaces;
        if (headpicId.size() > 0) {
            tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.in(headpicId)).list();
        } else {
            // No label filter means every face counts, so the face-side cities cover all faces
            // that have a city.
            tiFaces = faceDao.queryBuilder().list();
        }
        Set<String> citysSet = new HashSet();
        List<String> cityNames = new ArrayList<>();
        for (int i = 0; i < tiFaces.size(); i++) {
            if (!TextUtils.isEmpty(tiFaces.get(i).city)) {
                citysSet.add(tiFaces.get(i).city);
            }
        }
        for (int i = 0; i < citysSet.size(); i++) {
            cityNames.add((String) citysSet.toArray()[i]);
        }
        List<TiPhoto> tiPhotos = new ArrayList<>();
        if (labelId.size() > 0) {
            // Video rows are excluded with Media = 0, but deleted rows are not filtered here,
            // unlike the cursor branch.
            tiPhotos = photoDao.queryBuilder().where(TiPhotoDao.Properties.Id.in(labelId), TiPhotoDao.Properties.Media.eq(0)).list();
        } else {
            // Without photo ids, the photo-side cities come from every undeleted image through
            // getIMWithoutEigenvalue.
            Cursor cursor = getIMWithoutEigenvalue();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    TiPhoto tiPhoto = new TiPhoto();
                    setTPWithoutEigenvalue(tiPhoto, cursor);
                    tiPhotos.add(tiPhoto);
                }
            }
            cursor.close();
        }
        Set<String> cityPSet = new HashSet();
        List<String> cityPNames = new ArrayList<>();

        for (int i = 0; i < tiPhotos.size(); i++) {
            if (!TextUtils.isEmpty(tiPhotos.get(i).location_city)) {
                cityPSet.add(tiPhotos.get(i).location_city);
            }
        }
        for (int i = 0; i < cityPSet.size(); i++) {
            cityPNames.add((String) cityPSet.toArray()[i]);
        }
        List<String> result = new ArrayList<>();
        // face有内容，photo 有内容
        if (headpicId.size() > 0 && labelId.size() > 0) {
            for (int i = 0; i < cityNames.size(); i++) {
                for (int j = 0; j < cityPNames.size(); j++) {
                    if (cityPNames.get(j).equals(cityNames.get(i))) {
                        result.add(cityPNames.get(j));
                    }
                }
            }
            cityNames = result;
        } else if (headpicId.size() == 0) {
            cityNames = cityPNames;
        }

        List<FamilyBean> familyBeans = new ArrayList<>();
        for (String fileName : cityNames) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setFileName(fileName);
            familyBeans.add(familyBean);
        }
        return familyBeans;
    }

    public static List<FamilyBean> queryHumansFamilyById(List<String> citys, List<Integer> sceneId) {
        StringBuilder query = new StringBuilder();
        // Collects the ids of person labels that have at least one face matching the filters. The
        // outer query then keeps only visible group representatives among those ids.
        query.append("SELECT _id from TI_PHOTO_FACE where LABEL_ID in( SELECT distinct(a.PHOTO_FACE) FROM TI_FACE a ");
        List<String> where = new ArrayList<>();
        if (citys.size() > 0) {
            // city names are bound as query arguments
            where.add("PHOTO_ID in (SELECT UUID FROM TI_PHOTO b where media = 0 and location_city in (" + String.join(",", Collections.nCopies(citys.size(), "?")) + "))");
        }
        if (sceneId.size() > 0) {
            where.add("PHOTO_ID IN (SELECT DISTINCT UUID FROM TI_PHOTO WHERE _id IN (" + StringUtils.join(",", PhotoHandler.ListIntToString(sceneId)) + "))");
        }
        if (where.size() > 0) {
            // Several filters are joined with AND, each in its own parentheses; with no filters
            // the subquery takes the label of every face.
            query.append(" WHERE (").append(String.join(") AND (", where)).append(")");
        }
        query.append(")");

        List<FamilyBean> familyBeans = new ArrayList<>();
        try {
            QueryBuilder<TiPhotoFace> photoFace = photoFaceDao.queryBuilder();
            // greenDAO's query builder aliases the main table as T. The city values bind to the
            // only placeholders in the built subquery, so their order matches.
            List<TiPhotoFace> photoFaces = photoFace.where(new WhereCondition.StringCondition("T._id IN (" + query + ")", citys.toArray()), TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("T.SAME_WITH = T.LABEL_ID")).list();
            for (int i = 0; i < photoFaces.size(); i++) {
                FamilyBean familyBean = new FamilyBean();
                familyBean.setFileName(photoFaces.get(i).title);
                familyBean.setLabelId(photoFaces.get(i).sameWith);
                familyBean.setFilePath(photoFaces.get(i).path);
                Log.d("SqliteUtils", "FamilyBean:" + familyBean);
                familyBeans.add(familyBean);
            }
        } catch (Exception e) {
        }

        return familyBeans;
    }

    public static List<FamilyBean> querySceneFamilyById(Context mActivity, List<String> citys, List<Integer> headpicId) {
        // Delegates with isTenant set to false.
        return querySceneFamilyById(mActivity, citys, headpicId, false);
    }

    public static List<FamilyBean> querySceneFamilyById(Context mActivity, List<String> citys, List<Integer> headpicId, boolean isTenant) {
        List<FamilyBean> familyBeans = new ArrayList<>();
        // Selects the id, path and uuid of image rows, optionally limited to photos whose faces
        // match the person labels and cities.
        String query = "SELECT _id, PATH, UUID from TI_PHOTO WHERE media = 0 ";
        StringBuilder subquery = new StringBuilder(query);
        if (citys.size() > 0 || headpicId.size() > 0) {
            subquery.append(" AND UUID in ( SELECT PHOTO_ID FROM TI_FACE WHERE ");
            if (headpicId.size() > 0) {
                subquery.append(" PHOTO_FACE IN (");
                for (int i = 0; i < headpicId.size(); i++) {
                    // Person label ids are appended as numbers, separated by " , ".
                    subquery.append(headpicId.get(i));
                    if (i != headpicId.size() - 1) {
                        subquery.append(" , ");
                    }
                }
                subquery.append(")");
            }
            if (citys.size() > 0 && headpicId.size() > 0) {
                subquery.append(" AND ");
            }
            if (citys.size() > 0) {
                subquery.append("CITY IN (");
                for (int j = 0; j < citys.size(); j++) {
                    // city names are bound as query arguments
                    subquery.append(" ?");
                    if (j != citys.size() - 1) {
                        subquery.append(",");
                    }
                }
                subquery.append(")");
            }
            subquery.append(")");
        }

        Log.d("SqliteUtils", "querySceneFamilyById:" + subquery);
        // Only the city values are placeholders here, so the bound array lines up with them
        // exactly.
        Cursor cursor = db.rawQuery(subquery.toString(), citys.toArray(new String[0]));
        List<Integer> photoIds = new ArrayList<>();
        List<String> afterCTFilter = new ArrayList<>();
        List<String> uuid = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                photoIds.add(cursor.getInt(0));
                afterCTFilter.add(cursor.getString(1));
                uuid.add(cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
        Gson gson = new Gson();
        List<TiScene> nliScenes = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
        // 没有可展示图片资源不显示
        if (nliScenes != null && nliScenes.size() > 0) {
            // For each scene, keeps the ids of its photos that passed the person and city filter.
            // The first matching position in photoIds supplies the cover path, uuid and label id.
            for (TiScene scene : nliScenes) {
                Long[] photos_items = gson.fromJson(scene.imgIds, Long[].class);
                if (photos_items.length > 0) {
                    List<Long> itemArray = new ArrayList<>();
                    boolean hasChild = false;
                    int firstIndex = -1;
                    for (long photo_id : photos_items) {
                        for (int j = 0; j < photoIds.size(); j++) {
                            // photoIds holds Integer values and photo_id is a long, so the
                            // comparison unboxes and compares numbers. A photo id listed twice in
                            // a scene is counted twice.
                            if (photoIds.get(j) == photo_id) {
                                itemArray.add(photo_id);
                                hasChild = true;
                                if (firstIndex < 0) firstIndex = j;
                            }
                        }
                    }
                    if (hasChild) {
                        FamilyBean familyBean = new FamilyBean();
                        // The photo uuid is parsed as a long, so this path needs uuid strings made
                        // only of digits.
                        familyBean.setFileUuid(Long.parseLong(uuid.get(firstIndex)));
                        familyBean.setNumber(itemArray.size());
                        // Only the matching ids are kept: for a scene [3, 8, 12] where photos 3
                        // and 12 passed the filter, this stores [3,12] and a count of 2.
                        familyBean.setImgIds(gson.toJson(itemArray));
                        familyBean.setLabelId(photoIds.get(firstIndex));
                        familyBean.setFileName(scene.getName());
                        familyBean.setFilePath(afterCTFilter.get(firstIndex));
                        familyBeans.add(familyBean);
                    }
                }
            }
        }
        return familyBeans;
    }



    public static List<IconName> queryHumans() {
        // Lists every visible person representative and counts, for each one, the distinct photos
        // holding any face of that person's whole group.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).sameWith;
            iconName.name = photoFaces.get(i).title;
            // Groups by PHOTO_ID so that a photo with two faces from the same person counts once.
            // getLabelId equals sameWith for these representative rows.
            String query = "SELECT  PHOTO_ID FROM TI_FACE where photo_face in (SELECT  LABEL_ID FROM TI_PHOTO_FACE where same_with = " + photoFaces.get(i).getLabelId() + ") GROUP BY PHOTO_ID";
            Cursor cursor = db.rawQuery(query, null);
            iconName.number = cursor.getCount();
            cursor.close();
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconNames.add(iconName);
        }
        // Re-sorts by the fresh photo count, which replaces the database's SAME_WITH_COUNT
        // ordering.
        iconNames.sort((o1, o2) -> o2.number - o1.number);
        return iconNames;
    }

    public static List<IconName> query8Humans() {
        // Returns all visible representatives in SAME_WITH_COUNT order and uses that stored count
        // as the number, without recounting photos.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).labelId;
            iconName.name = photoFaces.get(i).title;
            iconName.number = photoFaces.get(i).sameWithCount;
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconName.uuid = photoFaces.get(i).id;
            iconName.photo_id = photoFaces.get(i).photoId;
            iconName.setType(1);
            iconNames.add(iconName);
        }
        return iconNames;
    }

    public static List<IconName> query8Humans(int n) {
        // Same as query8Humans but capped at n rows, taken in SAME_WITH_COUNT order, largest
        // first.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).limit(n).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).labelId;
            iconName.name = photoFaces.get(i).title;
            iconName.number = photoFaces.get(i).sameWithCount;
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconName.uuid = photoFaces.get(i).id;
            iconName.photo_id = photoFaces.get(i).photoId;
            iconName.setType(1);
            iconNames.add(iconName);
        }
        return iconNames;
    }

    public static List<IconName> queryAllHumans() {
        // Only representatives with no title are returned, so every entry's name is null.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID"), TiPhotoFaceDao.Properties.Title.isNull()).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).labelId;
            iconName.name = photoFaces.get(i).title;
            iconName.number = photoFaces.get(i).sameWithCount;
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconName.uuid = photoFaces.get(i).id;
            iconName.photo_id = photoFaces.get(i).photoId;
            iconName.setType(1);
            iconNames.add(iconName);
        }
        return iconNames;
    }

    public static void queryHumansByRequest(Context context, List<Integer> faceIDs, List<String> cityNames, List<Integer> tag, String title, int duration) {
        // Posts the start event and shuffles the matches before building the album. createAlbum
        // takes only the first 100 photos, so a larger match set gives a random 100 of them.
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        Log.d("SqliteUtils", "queryHumansByRequest: title:" + title);
        List<TiPhoto> tiPhotos = queryPhotos(faceIDs, cityNames, tag);
        Collections.shuffle(tiPhotos);
        createAlbum(context, tiPhotos, title, duration);
    }

    public static void outHumans(List<String> uuids, int sameWith) {
        // Faces in the given photos that belong to any label of this person have their label set
        // to -2, which takes them out of the person's group, and then the group's photo count is
        // written again.
        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.in(uuids), new WhereCondition.StringCondition("PHOTO_FACE in (SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )")).list();
        for (TiFace face : faces) {
            face.photoFace = -2;
            faceDao.update(face);
        }
        int count = updateSameWith(sameWith);
        String query = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = " + sameWith;
        db.execSQL(query);
    }

    public static void updateFeats(int sameWith) {
        // Recomputes the stored feature of each label in the group from that label's face keys,
        // then refreshes the cover photo, path and count of the group's first row.
        TiPhotoFaceDao photoFaceDao = SqliteUtils.photoFaceDao;
        List<TiPhotoFace> originPhotoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.SameWith.eq(sameWith)).list();
        Log.d("SqliteUtils", sameWith + " 分类中需要更新的数据有" + originPhotoFaces.size());
        for (TiPhotoFace photoFace : originPhotoFaces) {
            List<TiFace> faces = SqliteUtils.faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(photoFace.labelId)).list();
            List<float[]> featsOrigin = new ArrayList<>();
            for (int i = 0; i < faces.size(); i++) {
                featsOrigin.add(FeatUtils.convertByteToFloat(faces.get(i).getKey()));
            }
            ClusterHandler clusterHandler = new ClusterHandler();
            Log.d("SqliteUtils", JSON.toJSONString(featsOrigin));
            // ClusterHandler.update turns the list of face features into one float array, which is
            // stored as the label's feats blob.
            float[] sameScore = clusterHandler.update(featsOrigin);
            Log.d("SqliteUtils", Arrays.toString(sameScore));
            TiPhotoFaceDao photoFaceDao1 = SqliteUtils.photoFaceDao;
            List<TiPhotoFace> labelRows = photoFaceDao1.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(photoFace.labelId)).list();
            // A label with no faces left keeps its old feats, because the row is only written when
            // there was at least one face.
            if (faces.size() > 0) {
                TiPhotoFace labelRow = labelRows.get(0);
                labelRows.get(0).feats = FeatUtils.floatToByteArray(sameScore);
                photoFaceDao1.update(labelRow);
            }
        }

        TiPhotoFaceDao photoFaceDao1 = SqliteUtils.photoFaceDao;
        TiFaceDao faceDao = SqliteUtils.faceDao;
        // 更新photoFace 的 photoId 、path

        List<TiPhotoFace> photoFaceList = photoFaceDao1.queryBuilder().where(TiPhotoFaceDao.Properties.SameWith.eq(sameWith)).list();

        // Only faces labelled with the SAME_WITH value itself count here, sorted by quality, so
        // the best face gives the cover.
        List<TiFace> tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(sameWith)).orderDesc(TiFaceDao.Properties.Quality).list();
        // The group must have at least one TI_PHOTO_FACE row, because get(0) is read without a
        // check.
        TiPhotoFace origin = photoFaceList.get(0);
        // With no faces left under that label, the group's first row is deleted; otherwise it
        // takes the best face's photo and path and the face count.
        if (tiFaces.size() == 0) {
            photoFaceDao1.delete(origin);
        } else {
            origin.setPhotoId(tiFaces.get(0).photoId);
            origin.setPath(tiFaces.get(0).path);
            origin.setCount(tiFaces.size());
            photoFaceDao1.update(origin);
        }
    }

    public static void createPhotoFace(List<String> uuids, int sameWith) {
        // New labels are numbered after the current largest LABEL_ID: a maximum of 41 gives label
        // 42. On an empty table max() is NULL, getInt reads 0, and the new label is 1.
        String query = "SELECT max(LABEL_ID) FROM TI_PHOTO_FACE;";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        int max = cursor.getInt(0);
        cursor.close();

        // Picks the faces of the chosen photos that belong to this person, best quality first, so
        // faces.get(0) is the best face and at least one must exist.
        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.in(uuids), new WhereCondition.StringCondition("PHOTO_FACE IN (SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )")).orderDesc(TiFaceDao.Properties.Quality).list();
        List<float[]> featsOrigin = new ArrayList<>();
        List<Integer> faceIds = new ArrayList<>();
        for (TiFace face : faces) {
            featsOrigin.add(FeatUtils.convertByteToFloat(face.getKey()));
            faceIds.add(face.getId().intValue());
        }
        TiFace origin = faces.get(0);
        ClusterHandler clusterHandler = new ClusterHandler();
        float[] sameScore = clusterHandler.update(featsOrigin);
        int labelId = max + 1;
        TiPhotoFace target = new TiPhotoFace();
        // The new row's SAME_WITH equals its own LABEL_ID, which makes it the representative of a
        // new, separate person.
        target.setSameWith(labelId);
        target.setLabelId(labelId);
        target.setFeats(FeatUtils.floatToByteArray(sameScore));
        target.setAge(origin.age);
        target.setPhotoId(origin.photoId);
        target.setRelationId(0);
        target.setCount(faces.size());
        target.setHidden(0);
        target.setCustom(0);
        target.setPath(origin.path);
        target.setFaceId(origin.id);
        target.setRelationId(0);
        long rowId = photoFaceDao.insert(target);
        // Faces are moved to the new label only after the insert returned a positive row id.
        if (rowId > 0) {
            PhotoHandler.updatePhotosFaceLabel(faceIds, labelId);
        }

        // Both the old and the new person get their photo counts recounted, and then the old
        // person's features and cover are recomputed without the moved faces.
        String query1 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(sameWith) + " where same_with = " + sameWith;
        db.execSQL(query1);
        String query2 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(labelId) + " where same_with = " + labelId;
        db.execSQL(query2);
        updateFeats(sameWith);
    }

    public static void moveToExist(List<String> uuids, int sameWith, int target) {
        // Moves the chosen photos' faces of this person straight to the existing label target,
        // with no new label row.
        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.in(uuids), new WhereCondition.StringCondition("PHOTO_FACE in (SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )")).orderDesc(TiFaceDao.Properties.Quality).list();
        for (TiFace face : faces) {
            face.photoFace = target;
            faceDao.update(face);
        }
        // The source person is refreshed first, so its cover and count no longer use the faces
        // that just moved.
        updateFeats(sameWith);

        // Recomputes the target label's features from every face now assigned to it, including the
        // moved ones.
        List<TiFace> targetFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(target)).list();
        List<float[]> featsOrigin = new ArrayList<>();
        for (int i = 0; i < targetFaces.size(); i++) {
            featsOrigin.add(FeatUtils.convertByteToFloat(targetFaces.get(i).getKey()));
        }

        ClusterHandler clusterHandler = new ClusterHandler();
        float[] sameScore = clusterHandler.update(featsOrigin);
        TiPhotoFaceDao photoFaceDao1 = SqliteUtils.photoFaceDao;
        List<TiPhotoFace> labelRows = photoFaceDao1.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(target)).list();
        if (targetFaces.size() > 0) {
            TiPhotoFace labelRow = labelRows.get(0);
            labelRows.get(0).feats = FeatUtils.floatToByteArray(sameScore);
            photoFaceDao1.update(labelRow);
        }

        // Both persons' SAME_WITH_COUNT values are written again from fresh distinct-photo counts.
        String query1 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(sameWith) + " where same_with = " + sameWith;
        db.execSQL(query1);
        String query2 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(target) + " where same_with = " + target;
        db.execSQL(query2);
    }

    public static void createAlbumByUuids(Context context, List<String> faceIDs, String title, int duration) {
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        // The list holds photo uuids, matched against TI_PHOTO.Uuid; deleted photos drop out. They
        // are shuffled, so the 100-photo cap in createAlbum keeps a random subset.
        List<TiPhoto> tiPhotos = photoDao.queryBuilder().where(TiPhotoDao.Properties.Uuid.in(faceIDs), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        Collections.shuffle(tiPhotos);
        createAlbum(context, tiPhotos, title, duration);
    }

    /**
     * 按人像照片集团录入
     */
    public static void createAlbumByCustom(Context context, List<AlbumBean> faceIDs,String name,int duration) {
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        List<Long> ids = new ArrayList<>();
        for (AlbumBean bean : faceIDs) {
            // getFileUuid is parsed as a TI_PHOTO _id. Deleted photos are dropped by the query,
            // and the album follows the query's row order rather than the bean order.
            ids.add(Long.valueOf(bean.getFileUuid()));
        }
        List<TiPhoto> photos = photoDao.queryBuilder()
                .where(TiPhotoDao.Properties.Id.in(ids), TiPhotoDao.Properties.Is_deleted.eq(0))
                .list();
        createAlbum(context, photos,name,duration);
    }

    /**
     * 按人像照片集团录入
     */
    public static void createAlbumByCustom(Context context, List<AlbumBean> faceIDs,String name,int duration,String des) {
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        List<Long> ids = new ArrayList<>();
        // Same id mapping as the overload above, with the description also passed through to the
        // album.
        for (AlbumBean bean : faceIDs) {
            ids.add(Long.valueOf(bean.getFileUuid()));
        }
        List<TiPhoto> photos = photoDao.queryBuilder()
                .where(TiPhotoDao.Properties.Id.in(ids), TiPhotoDao.Properties.Is_deleted.eq(0))
                .list();
        createAlbum(context, photos,name,duration,des);
    }

    public synchronized static void createAlbum(Context context, List<TiPhoto> photos,String name,int duration,String des) {


        int count = 0;
        // Album folders get random names. If the first name already exists, one more name is drawn
        // and that folder is created.
        String nameF = FileUtils.generateRandomName();
        File file = new File(Common.ALBUM_FOLDER + nameF);
        boolean file_i;
        if (file.exists()) {
            nameF = FileUtils.generateRandomName();
            File file_1 = new File(Common.ALBUM_FOLDER + nameF);
            file_i = file_1.mkdirs();

        } else {
            file_i = file.mkdirs();
        }
        Log.i("SqliteUtils", "创建文件夹：" + file_i);
        TiAlbum album = new TiAlbum();
        album.setDes(des);
        album.setName(name);
        album.setCreatedAt(System.currentTimeMillis());
        album.setSource(Common.ALBUM_FOLDER + nameF);
        // The poster is always the first stored file, p_0, inside the album folder.
        album.setPoster(Common.ALBUM_FOLDER + nameF + "/p_" + 0);

        // "-1" is the zip path for a fresh album; updateAlbums later replaces it by source path.
        album.setZipPath("-1");
        album.setDuration(duration);

        album.setUserId(Global.netUserData.getUser().getId());

        Config config = new Config();
        config.setId(0);
        config.setDuration(duration);

        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);

        List<Config.PhotosDTO> mAlbumBeans = new ArrayList<>();
        // At most 100 photos are stored: a list of 250 copies only its first 100.
        int count_max = Math.min(photos.size(), 100);

        for (; count < count_max; count++) {
            boolean saved = false;
            // File names follow the number of photos already stored, not the loop index. If the
            // second photo fails to copy, the third one is saved as p_1, so the names stay
            // gapless.
            String photoName = "/p_" + mAlbumBeans.size();
            // 1024 * 1024 * 5 = 5242880 bytes; files larger than that are decoded to fit within
            // 1920 by 1920 instead of being copied.
            if (photos.get(count).size > 1024 * 1024 * 5) {
                // large photos are downscaled before being stored in the album folder
                Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(count).path, 1920, 1920);
                if (bitmap != null) {
                    // Width and height are replaced with the decoded bitmap's size, so the size
                    // written into config matches the stored, smaller file.
                    photos.get(count).width = bitmap.getWidth();
                    photos.get(count).height = bitmap.getHeight();
                }
                File savedFile = BitmapUtils.savePicToLocal(bitmap, photoName, Common.ALBUM_FOLDER + nameF);
                if (savedFile != null && savedFile.exists()) {
                    saved = true;
                }
            } else {
                saved = FileUtils.copyFile(photos.get(count).path, Common.ALBUM_FOLDER + nameF + photoName);
            }
            if (saved) {
                Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                photosDTO.setRealPath(photos.get(count).path);
                photosDTO.setType(photos.get(count).media);
                photosDTO.setLocationCountry(photos.get(count).location_country);
                photosDTO.setLocationProvince(photos.get(count).location_province);
                photosDTO.setLocationDistrict(photos.get(count).location_district);
                photosDTO.setLocationCity(photos.get(count).location_city);
                // updated_at is already in milliseconds (the photo's DATE_TAKEN), as editing stores it.
                photosDTO.setCreatedAt(photos.get(count).updated_at);

                // Only images (media 0) get an album-relative path, a size, face rectangles and
                // scene ids; videos keep just their original path in videoPath.
                if (photos.get(count).media == 0) {
                    photosDTO.setPath(photoName);
                    photosDTO.setUuid(photos.get(count).getUuid());

                    List<Integer> size = new ArrayList<>();
                    size.add(photos.get(count).width);
                    size.add(photos.get(count).height);
                    photosDTO.setSize(size);

                    // Face rectangles come from TI_FACE as x, y, w, h for each face of this photo.
                    List<TiFace> faces = faceDao.queryBuilder()
                            .where(TiFaceDao.Properties.PhotoId.eq(photos.get(count).uuid))
                            .list();
                    List<List<Float>> faceRects = new ArrayList<>();
                    for (int i = 0; i < faces.size(); i++) {
                        List<Float> rect = new ArrayList<>();
                        rect.add(faces.get(i).getX());
                        rect.add(faces.get(i).getY());
                        rect.add(faces.get(i).getW());
                        rect.add(faces.get(i).getH());
                        faceRects.add(rect);
                    }
                    photosDTO.setFaces(faceRects);

                    List<TiPhotoSence> sences = senceDao.queryBuilder()
                            .where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(count).uuid))
                            .list();
                    List<Integer> scenesList = new ArrayList<>();
                    for (int i = 0; i < sences.size(); i++) {
                        scenesList.add(sences.get(i).scenes_id);
                    }
                    photosDTO.setScenes(scenesList);
                } else {
                    photosDTO.setVideoPath(photos.get(count).path);
                }
                mAlbumBeans.add(photosDTO);
            }
            // Progress is posted before count increases, so 4 photos post 0, 25, 50 and 75;
            // completion is signalled by CREATE_ALBUM_DONE, not by a 100 here.
            PhotoSearch search = new PhotoSearch(100 * count / count_max, 100);
            LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(search);
        }
        config.setPhotos(mAlbumBeans);
        String path = Common.ALBUM_FOLDER + nameF + "/config.json";

        // config.json is serialised with fastjson, and its MD5 is stored on the album row.
        FileUtils.saveFile(path, JSON.toJSONString(config));
        album.setCount(mAlbumBeans.size());
        album.setPrecent(100);
        album.setMd5(MD5Utils.getFileMD5(path));
        // The album row is inserted only after every file is in place, with its count set to the
        // number of photos actually stored.
        albumDao.insert(album);
        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
    }

    /**
     * Same steps as the overload with a description, except that no description is stored and the
     * uuid is only written for images.
     */
    public synchronized static void createAlbum(Context context, List<TiPhoto> photos,String name,int duration) {
        int count = 0;
        String nameF = FileUtils.generateRandomName();
        File file = new File(Common.ALBUM_FOLDER + nameF);
        boolean file_i;
        if (file.exists()) {
            nameF = FileUtils.generateRandomName();
            File file_1 = new File(Common.ALBUM_FOLDER + nameF);
            file_i = file_1.mkdirs();
        } else {
            file_i = file.mkdirs();
        }
        Log.i("SqliteUtils", "创建文件夹：" + file_i);
        TiAlbum album = new TiAlbum();
        album.setName(name);
        album.setCreatedAt(System.currentTimeMillis());
        album.setSource(Common.ALBUM_FOLDER + nameF);
        album.setPoster(Common.ALBUM_FOLDER + nameF + "/p_" + 0);
        album.setZipPath("-1");
        album.setDuration(duration);

        album.setUserId(Global.netUserData.getUser().getId());

        Config config = new Config();
        config.setId(0);
        config.setDuration(duration);

        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);

        List<Config.PhotosDTO> mAlbumBeans = new ArrayList<>();

        // The 100-photo cap and the p_N naming match the other createAlbum overloads.
        int count_max = Math.min(photos.size(), 100);

        for (; count < count_max; count++) {

            boolean saved = false;
            String photoName = "/p_" + mAlbumBeans.size();
            if (photos.get(count).size > 1024 * 1024 * 5) {
                // large photos are downscaled before being stored in the album folder
                Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(count).path, 1920, 1920);
                if (bitmap != null) {
                    photos.get(count).width = bitmap.getWidth();
                    photos.get(count).height = bitmap.getHeight();
                }
                File savedFile = BitmapUtils.savePicToLocal(bitmap, photoName, Common.ALBUM_FOLDER + nameF);
                if (savedFile != null && savedFile.exists()) {
                    saved = true;
                }
            } else {
                saved = FileUtils.copyFile(photos.get(count).path, Common.ALBUM_FOLDER + nameF + photoName);
            }
            if (saved) {
                Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                photosDTO.setType(photos.get(count).media);
                photosDTO.setLocationCountry(photos.get(count).location_country);
                photosDTO.setLocationProvince(photos.get(count).location_province);
                photosDTO.setLocationDistrict(photos.get(count).location_district);
                photosDTO.setLocationCity(photos.get(count).location_city);
                photosDTO.setCreatedAt(photos.get(count).updated_at);
                photosDTO.setRealPath(photos.get(count).getPath());
                if (photos.get(count).media == 0) {
                    photosDTO.setPath(photoName);

                    List<Integer> size = new ArrayList<>();
                    size.add(photos.get(count).width);
                    size.add(photos.get(count).height);
                    photosDTO.setSize(size);
                    List<TiFace> faces = faceDao.queryBuilder()
                            .where(TiFaceDao.Properties.PhotoId.eq(photos.get(count).uuid))
                            .list();
                    List<List<Float>> faceRects = new ArrayList<>();
                    for (int i = 0; i < faces.size(); i++) {
                        List<Float> rect = new ArrayList<>();
                        rect.add(faces.get(i).getX());
                        rect.add(faces.get(i).getY());
                        rect.add(faces.get(i).getW());
                        rect.add(faces.get(i).getH());
                        faceRects.add(rect);
                    }
                    photosDTO.setFaces(faceRects);
                    List<TiPhotoSence> sences = senceDao.queryBuilder()
                            .where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(count).uuid))
                            .list();
                    List<Integer> scenesList = new ArrayList<>();
                    for (int i = 0; i < sences.size(); i++) {
                        scenesList.add(sences.get(i).scenes_id);
                    }
                    photosDTO.setScenes(scenesList);
                } else {
                    photosDTO.setVideoPath(photos.get(count).path);
                }
                mAlbumBeans.add(photosDTO);
            }
            // Same progress numbers as the other overloads: for count_max of 100, the values run
            // from 0 to 99.
            PhotoSearch search = new PhotoSearch(100 * count / count_max, 100);
            LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(search);
        }
        config.setPhotos(mAlbumBeans);
        String path = Common.ALBUM_FOLDER + nameF + "/config.json";

        FileUtils.saveFile(path, JSON.toJSONString(config));
        album.setCount(mAlbumBeans.size());
        album.setPrecent(100);
        album.setMd5(MD5Utils.getFileMD5(path));
        albumDao.insert(album);
        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
    }

    /**
     * Takes no Context and records save_id on the album, which getCopyAlbum later uses to find
     * albums saved from a given id.
     */
    public synchronized static void createAlbum(List<TiPhoto> photos,String name,int duration,long save_id) {

        int count = 0;
        String nameF = FileUtils.generateRandomName();
        File file = new File(Common.ALBUM_FOLDER + nameF);
        boolean file_i;
        if (file.exists()) {
            nameF = FileUtils.generateRandomName();
            File file_1 = new File(Common.ALBUM_FOLDER + nameF);
            file_i = file_1.mkdirs();
        } else {
            file_i = file.mkdirs();
        }
        Log.i("SqliteUtils", "创建文件夹：" + file_i);
        TiAlbum album = new TiAlbum();
        album.setSave_id(save_id);
        album.setName(name);
        album.setCreatedAt(System.currentTimeMillis());
        album.setSource(Common.ALBUM_FOLDER + nameF);
        album.setPoster(Common.ALBUM_FOLDER + nameF + "/p_" + 0);
        album.setZipPath("-1");
        album.setDuration(duration);

        album.setUserId(Global.netUserData.getUser().getId());

        Config config = new Config();
        config.setId(0);
        config.setDuration(duration);

        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);

        List<Config.PhotosDTO> mAlbumBeans = new ArrayList<>();

        // The same 100-photo cap applies to saved copies.
        int count_max = Math.min(photos.size(), 100);
        for (; count < count_max; count++) {

            boolean saved = false;
            String photoName = "/p_" + mAlbumBeans.size();
            if (photos.get(count).size > 1024 * 1024 * 5) {
                // large photos are downscaled before being stored in the album folder
                Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(count).path, 1920, 1920);
                if (bitmap != null) {
                    photos.get(count).width = bitmap.getWidth();
                    photos.get(count).height = bitmap.getHeight();
                }
                File savedFile = BitmapUtils.savePicToLocal(bitmap, photoName, Common.ALBUM_FOLDER + nameF);
                if (savedFile != null && savedFile.exists()) {
                    saved = true;
                }
            } else {
                saved = FileUtils.copyFile(photos.get(count).path, Common.ALBUM_FOLDER + nameF + photoName);
            }
            if (saved) {
                Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                photosDTO.setType(photos.get(count).media);
                photosDTO.setRealPath(photos.get(count).getPath());
                photosDTO.setLocationCountry(photos.get(count).location_country);
                photosDTO.setLocationProvince(photos.get(count).location_province);
                photosDTO.setLocationDistrict(photos.get(count).location_district);
                photosDTO.setLocationCity(photos.get(count).location_city);
                photosDTO.setCreatedAt(photos.get(count).updated_at);

                if (photos.get(count).media == 0) {
                    photosDTO.setPath(photoName);

                    List<Integer> size = new ArrayList<>();
                    size.add(photos.get(count).width);
                    size.add(photos.get(count).height);
                    photosDTO.setSize(size);
                    List<TiFace> faces = faceDao.queryBuilder()
                            .where(TiFaceDao.Properties.PhotoId.eq(photos.get(count).uuid))
                            .list();
                    List<List<Float>> faceRects = new ArrayList<>();
                    for (int i = 0; i < faces.size(); i++) {
                        List<Float> rect = new ArrayList<>();
                        rect.add(faces.get(i).getX());
                        rect.add(faces.get(i).getY());
                        rect.add(faces.get(i).getW());
                        rect.add(faces.get(i).getH());
                        faceRects.add(rect);
                    }
                    photosDTO.setFaces(faceRects);
                    List<TiPhotoSence> sences = senceDao.queryBuilder()
                            .where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(count).uuid))
                            .list();
                    List<Integer> scenesList = new ArrayList<>();
                    for (int i = 0; i < sences.size(); i++) {
                        scenesList.add(sences.get(i).scenes_id);
                    }
                    photosDTO.setScenes(scenesList);
                    // Unlike the overload without a description, the uuid is set only after faces
                    // and scenes, for images only.
                    photosDTO.setUuid(photos.get(count).getUuid());
                } else {
                    photosDTO.setVideoPath(photos.get(count).path);
                }
                mAlbumBeans.add(photosDTO);
            }
            PhotoSearch search = new PhotoSearch(100 * count / count_max, 100);
            LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(search);
        }
        config.setPhotos(mAlbumBeans);
        String path = Common.ALBUM_FOLDER + nameF + "/config.json";

        FileUtils.saveFile(path, JSON.toJSONString(config));
        album.setCount(mAlbumBeans.size());
        album.setPrecent(100);
        album.setMd5(MD5Utils.getFileMD5(path));
        // The row is inserted after config.json is written, so its MD5 describes the finished
        // file.
        albumDao.insert(album);
        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
    }

    /**
     * An AI album stores only TI_PHOTO ids and copies no files. Null or empty input returns
     * without inserting anything or posting an event, so stored AI albums never hold an empty id
     * list.
     */
    public synchronized static void createAlbumByNli(Context context, List<TiPhoto> photos,String name,int duration) {
        if (photos == null||photos.size()==0) {
            return;
        }
        TiAiAlbum tiAiAlbum = new TiAiAlbum();
        tiAiAlbum.setCreated_time(System.currentTimeMillis());
        tiAiAlbum.setDuration(duration);
        tiAiAlbum.setName(name);
        List<Long> idlist = new ArrayList<>();
        for (TiPhoto photo : photos) {
            idlist.add(photo.id);
        }
        tiAiAlbum.setImgIds(idlist);
        // insertOrReplace replaces an existing row with the same key instead of failing.
        aiAlbumDao.insertOrReplace(tiAiAlbum);
        LiveDataBus.get().with("CREATE_AI_ALBUM_DOWN").postValue(true);
    }

    public synchronized static void deleteAiAlbum() {
        // Marks every AI album as deleted in one statement, without touching individual rows' id
        // lists.
        db.execSQL("update TI_AI_ALBUM set  IS_DELETED = "+1+";");
        Log.i("SqliteUtils", "删除nli聚类影集");
    }


    public static String editAlbumByCustom(Context context, String oldAlbumPath, List<AlbumBean> list,
                                    String title, int expired, String des, int type) {
        // Type 0 rebuilds a TI_ALBUM with copied files and config.json; any other type writes a
        // TI_PHOTO_ALBUM row that holds photo uuids. Each branch posts its own set of start,
        // progress and done events.
        if(type == 0) {
            LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        }else{
            LiveDataBus.get().with("CREATE_ALBUM_START_ACTION").postValue(true);
        }

        //生成新的json文件,新增和原有数据
        Log.d("SqliteUtils", "editAlbumByCustom:1.分类 新增和原有数据 duration:"+expired);
        List<String> oldAlbum = new ArrayList<>();
        List<Long> newPhotos = new ArrayList<>();
        List<String> uuids = new ArrayList<>();
        if(list != null && list.size() > 0){
            for(AlbumBean albumBean : list){
                // Beans with status 1 are already in the old album, and their files are copied
                // from the old folder by path. Every bean's uuid is collected to load photos from
                // TI_PHOTO.
                if(albumBean.getmStatus() == 0){
                    newPhotos.add(Long.valueOf(albumBean.getFileUuid()));
                }
                if(albumBean.getmStatus() == 1){
                    oldAlbum.add(albumBean.getFilePath());
                }
                uuids.add(albumBean.getUuid());
            }
        }

        Log.d("SqliteUtils", "editAlbumByCustom:2. 查询所有需要生成的照片");
        List<TiPhoto> photos = new ArrayList<>();
        Cursor cursor = getMediaWithoutEigenvalueByUUids(uuids);
        if(cursor != null){
            while (cursor.moveToNext()) {
                final TiPhoto tiPhoto = new TiPhoto();
                setTPWithoutEigenvalue(tiPhoto, cursor);
                photos.add(tiPhoto);
            }
            cursor.close();
        }

        // The total used for progress. It is at least oldAlbum.size(), so the progress divisions
        // in the loops below never divide by zero.
        int count = oldAlbum.size() + photos.size();

        String fileName = FileUtils.generateRandomName();
        //生成目录
        File albumDir = new File(Common.ALBUM_FOLDER + fileName);
        boolean isCreate = false;
        if(albumDir.exists()){
            fileName = FileUtils.generateRandomName();
            File retryDir = new File(Common.ALBUM_FOLDER + fileName);
            isCreate = retryDir.mkdirs();
        }else {
            isCreate = albumDir.mkdirs();
        }

        Log.d("SqliteUtils", "editAlbumByCustom:3.删除原影集数据,创建文件夹："+isCreate);
        //删除旧数据
        String delalbum = "DELETE FROM TI_ALBUM WHERE SOURCE = ?";
        // The old TI_ALBUM row is removed by its source path before the new row is inserted, so
        // the album is never listed twice.
        db.execSQL(delalbum, new Object[]{oldAlbumPath});

        Log.d("SqliteUtils", "editAlbumByCustom:4.生成添加到数据库数据");
        String newAlbumPath = Common.ALBUM_FOLDER+fileName;
        TiAlbum album = new TiAlbum();
        TiPhotoAlbum photoAlbum = new TiPhotoAlbum();
        if(type == 0) {
            album.setName(title);
            album.setCreatedAt(System.currentTimeMillis());
            album.setCount(count);
            Log.d("SqliteUtils", "count-->>>" + count);
            album.setSource(Common.ALBUM_FOLDER + fileName);
            album.setPoster(Common.ALBUM_FOLDER + fileName + "/p_0");
            album.setZipPath("-1");
            album.setDuration(expired);
            album.setDes(des);
            // Global.netUserData must hold a logged-in user; the album is stored under that user's
            // id.
            album.setUserId(Global.netUserData.getUser().getId());
        }else{
            photoAlbum.setName(title);
            photoAlbum.setDescribe(des);
            photoAlbum.setCreatedAt(System.currentTimeMillis());
            photoAlbum.setCount(count);
            Log.d("SqliteUtils", "count-->>>" + count);
            photoAlbum.setSource(Common.ALBUM_FOLDER + fileName);
            photoAlbum.setPoster(Common.ALBUM_FOLDER + fileName + "/p_0");
            photoAlbum.setZipPath("-1");
            photoAlbum.setDuration(expired);
            photoAlbum.setUserId(Global.netUserData.getUser().getId());
            // A photo album stores its members as one comma-separated uuid string, which
            // queryPhotoAlbums later splices into an IN list.
            String uuidstr = StringUtils.join(",", uuids);
            Log.d("SqliteUtils", "uuids-->>>" + uuidstr);
            photoAlbum.setUuids(uuidstr);
        }
        // 生成json
        Log.d("SqliteUtils", "editAlbumByCustom:5.生成json数据");
        Config config = new Config();
        config.setId(0);
        config.setDuration(expired);
        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);
        List<Config.PhotosDTO> photosDTOList = new ArrayList<>();
        //复制原来影集图片
        Log.d("SqliteUtils", "editAlbumByCustom:6.拷贝原有影集图片");
        if(oldAlbum.size() > 0){
            ConfigModel configModel = JsonUtils.parseConfig(oldAlbumPath + "/config.json");
            for(int i = 0;i < oldAlbum.size(); i++){
                String filePath = "/p_" + photosDTOList.size();

                // The old entry's file name is matched against the config paths: ".../p_3" becomes
                // "/p_3", which finds that photo's faces, scenes and location.
                String[] split = oldAlbum.get(i).split("/");
                boolean status = FileUtils.copyFile(oldAlbum.get(i), Common.ALBUM_FOLDER +fileName+filePath);
                if(status){
                    Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                    for(int j = 0; j < configModel.getPhotos().size(); j++){
                        if(configModel.getPhotos().get(j).getPath().equals("/"+split[split.length - 1])){
                            photosDTO.setFaces(configModel.getPhotos().get(j).getFaces());
                            photosDTO.setRealPath(configModel.getPhotos().get(j).getRealPath());
                            photosDTO.setUuid(configModel.getPhotos().get(j).getUuid());
                            photosDTO.setType(configModel.getPhotos().get(j).getType());
                            photosDTO.setLocationCountry(configModel.getPhotos().get(j).getLocationCountry());
                            photosDTO.setLocationProvince(configModel.getPhotos().get(j).getLocationProvince());
                            photosDTO.setLocationDistrict(configModel.getPhotos().get(j).getLocationDistrict());
                            photosDTO.setLocationCity(configModel.getPhotos().get(j).getLocationCity());
                            photosDTO.setCreatedAt(configModel.getPhotos().get(j).getCreatedAt());
                            photosDTO.setSize(configModel.getPhotos().get(j).getSize());
                            photosDTO.setScenes(configModel.getPhotos().get(j).getScenes());
                        }
                    }
                    // Copied files are renumbered by their new position, so the old p_3 may become
                    // p_0 in the new folder.
                    photosDTO.setPath(filePath);
                    photosDTOList.add(photosDTO);
                }

                // Old-file progress uses the index over the full total: 2 old and 2 new photos
                // post 0 and 25 here, then 50 and 75 in the new-photo loop.
                PhotoSearch photoSearch = new PhotoSearch(i*100/count, 100);
                if(type == 0) {
                    LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(photoSearch);
                }else{
                    LiveDataBus.get().with("CREATE_ALBUM_ACTION").postValue(photoSearch);
                }
            }
        }

        Log.d("SqliteUtils", "editAlbumByCustom:7.拷贝新增图片");
        if(type == 0) {
            //复制新图片
            for (int i = 0; i < photos.size(); i++) {
                String filePath = "/p_" + photosDTOList.size();

                boolean status = false;
                // files above 5 MB are downscaled instead of copied
                if (photos.get(i).size > 5242880) {
                    Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(i).path, 1920, 1920);
                    if (bitmap != null) {
                        photos.get(i).width = bitmap.getWidth();
                        photos.get(i).height = bitmap.getHeight();
                    }

                    File result = BitmapUtils.savePicToLocal(bitmap, filePath, Common.ALBUM_FOLDER + fileName);
                    status = result != null && result.exists();
                } else {
                    status = FileUtils.copyFile(photos.get(i).path, Common.ALBUM_FOLDER + fileName + filePath);
                }
                if (status) {
                    Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                    photosDTO.setType(photos.get(i).media);
                    photosDTO.setRealPath(photos.get(i).getPath());
                    photosDTO.setUuid(photos.get(i).getUuid());
                    photosDTO.setLocationCountry(photos.get(i).location_country);
                    photosDTO.setLocationProvince(photos.get(i).location_province);
                    photosDTO.setLocationDistrict(photos.get(i).location_district);
                    photosDTO.setLocationCity(photos.get(i).location_city);
                    photosDTO.setCreatedAt(photos.get(i).updated_at);
                    if (photos.get(i).media == 0) {
                        photosDTO.setPath(filePath);
                        List<Integer> sizeList = new ArrayList<>();
                        sizeList.add(photos.get(i).width);
                        sizeList.add(photos.get(i).height);
                        photosDTO.setSize(sizeList);

                        //查询人脸数据
                        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(photos.get(i).uuid)).list();
                        List<List<Float>> faceList = new ArrayList<>();
                        for (int j = 0; j < faces.size(); j++) {
                            List<Float> face = new ArrayList<>();
                            face.add(faces.get(j).getX());
                            face.add(faces.get(j).getY());
                            face.add(faces.get(j).getW());
                            face.add(faces.get(j).getH());
                            faceList.add(face);
                        }
                        photosDTO.setFaces(faceList);

                        //查询场景数据
                        List<TiPhotoSence> scenes = senceDao.queryBuilder().where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(i).uuid)).list();
                        List<Integer> scene = new ArrayList<>();
                        for (int j = 0; j < scenes.size(); j++) {
                            scene.add(scenes.get(j).scenes_id);
                        }
                        photosDTO.setScenes(scene);
                    } else {
                        photosDTO.setVideoPath(photos.get(i).path);
                    }
                    photosDTOList.add(photosDTO);
                }
                PhotoSearch photoSearch = new PhotoSearch((oldAlbum.size() + i)*100/count, 100);
                if(type == 0) {
                    LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(photoSearch);
                }else{
                    LiveDataBus.get().with("CREATE_ALBUM_ACTION").postValue(photoSearch);
                }
            }

            config.setPhotos(photosDTOList);
            String jsonpath = Common.ALBUM_FOLDER +fileName+ "/config.json";
            FileUtils.saveFile(jsonpath, JSON.toJSONString(config));

            // The stored count is the number of files actually placed, which can be lower than the
            // count set earlier if copies failed.
            album.setCount(photosDTOList.size());
            album.setPrecent(100);
            album.setMd5(MD5Utils.getFileMD5(jsonpath));
            albumDao.insert(album);
        }

        if(type != 0){
            photoAlbum.setCount(photosDTOList.size());
            if(photos.size() > 0){
                // A photo album's poster is the original path of its first loaded photo, replacing
                // the p_0 path set earlier.
                photoAlbum.setPoster(photos.get(0).path);
            }
            photoAlbum.setPrecent(100);
            photoAlbumDao.insert(photoAlbum);
        }

        if(type == 0) {
            LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
        }else{
            LiveDataBus.get().with("CREATE_ALBUM_DONE_ACTION").postValue(true);
        }

        Log.d("SqliteUtils", "editAlbumByCustom:8.删除原有影集");
        // The old folder is deleted only after the new one is complete, because the old files were
        // copied out of it above.
        if(!TextUtils.isEmpty(oldAlbumPath)){
            FileUtils.deleteFile(new File(oldAlbumPath));
        }

        return newAlbumPath;
    }

    public static void updateAlbums(String album, String zip){
        // Zip path and source are bound as parameters; detachAll makes later DAO reads reload
        // TI_ALBUM rows instead of serving cached entities.
        String update = "UPDATE TI_ALBUM SET zip_path = ? WHERE SOURCE = ?;";
        Log.d("SqliteUtils", "updateAlbums:"+update);
        db.execSQL(update, new Object[]{zip, album});
        albumDao.detachAll();
    }

    public static void updateAlbumsState(long id, int state){
        // Both values are written as quoted text; SQLite's column affinity turns them back into
        // numbers for an INTEGER column.
        String update = "UPDATE TI_ALBUM SET STATUS = '" + state +"' WHERE _id = '"+id+"';";
        Log.d("SqliteUtils", "updateAlbums:"+update);
        db.execSQL(update);
        albumDao.detachAll();
    }

    public static void updateAlbumTitle(long id, String title){
        // The title is bound, and the cache is cleared so the renamed album is reread.
        String update = "UPDATE TI_ALBUM SET NAME = ? WHERE _id = " + id + ";";
        db.execSQL(update, new Object[]{title});
        albumDao.detachAll();
    }

    public static long addAlbumLabel(String label){
        // Label names are unique: an existing name returns -1, otherwise the new row id is
        // returned.
        List<TiAlbumLabel> users = albumLabelDao.queryBuilder()
                .where(TiAlbumLabelDao.Properties.Name.eq(label))
                .list();
        if(users.size() > 0){
            return -1;
        }else{
            TiAlbumLabel albumLabel = new TiAlbumLabel();
            albumLabel.setName(label);
            albumLabel.setLocked(0);
            // Sort 9 places user labels after the seven built-in labels, which initLabels sorts 0
            // to 6.
            albumLabel.setSort(9);
            albumLabel.setCreatedAt(System.currentTimeMillis());
            return albumLabelDao.insert(albumLabel);
        }
    }

    public static void updateAlbumLabel(long id, long labelId){
        // Sets the album's label by raw update and clears the cached albums.
        String update = "UPDATE TI_ALBUM SET LABEL_ID = " + labelId +" WHERE _id = "+id+";";
        db.execSQL(update);
        albumDao.detachAll();
    }

    public static List<TiAlbumLabel> queryAlbumLabels(){
        List<TiAlbumLabel> list = albumLabelDao.queryBuilder()
                .orderAsc(TiAlbumLabelDao.Properties.Sort)
                .list();
        return list;
    }

    public static void deleteAlbumLabel(String label){
        // Only unlocked labels are removed, so the built-in labels written by initLabels (locked
        // 1) survive.
        List<TiAlbumLabel> list = albumLabelDao.queryBuilder().where(TiAlbumLabelDao.Properties.Name.eq(label)).list();
        if(list.size() > 0){
            for(int i = 0; i < list.size(); i++){
                if(list.get(i).getLocked() == 0){
                    albumLabelDao.delete(list.get(i));
                }
            }
        }
    }

    public static void initLabels(Context context){
        List<TiAlbumLabel> list = albumLabelDao.queryBuilder().where(TiAlbumLabelDao.Properties.Locked.eq(1)).list();
        if(list.size() > 0){
            // Existing built-in labels are removed first, so calling this again rebuilds them
            // without duplicates.
            db.execSQL("DELETE FROM TI_ALBUM_LABEL WHERE LOCKED = 1");
        }

        String[] strs = {context.getString(R.string.common_qinzi),context.getString(R.string.common_airen),
                context.getString(R.string.common_hejiafu),context.getString(R.string.common_youren),
                context.getString(R.string.common_baobao),context.getString(R.string.common_qinren),
                context.getString(R.string.common_fumu)};

        // Seven labels, one per entry of strs, with sort values 0 to 6 and locked 1.
        for(int i = 0; i < 7; i++){
            TiAlbumLabel albumLabel = new TiAlbumLabel();
            albumLabel.setName(strs[i]);
            albumLabel.setLocked(1);
            albumLabel.setSort(i);
            albumLabel.setCreatedAt(System.currentTimeMillis());
            albumLabelDao.insert(albumLabel);
        }

        // The LABEL_INIT preference records that the built-in labels have been created.
        SharedPreferencesUtils.setParam(context, "LABEL_INIT", true);
    }

    public static void InsertAlbum(List<TiAlbum> list){
        for(TiAlbum tiAlbum : list){
            // Inserts each album one at a time; a row that conflicts makes insert throw and stops
            // the rest.
            albumDao.insert(tiAlbum);
        }
    }

    public static List<FamilyBean> queryHiddenHumans(){
        // Hidden person representatives, sorted by count, largest first, in memory; a person
        // without a title gets the "who is he" string as its name.
        List<TiPhotoFace> list = photoFaceDao.queryBuilder()
                .where(TiPhotoFaceDao.Properties.Hidden.eq(1),
                        new WhereCondition.StringCondition("SAME_WITH = LABEL_ID"))
                .list();
        List<FamilyBean> familyBeans = new ArrayList<>();
        list.sort((face, other) -> other.count - face.count);
        for(int i = 0; i < list.size(); i++){
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setRelationId(list.get(i).relationId);
            familyBean.setFileUuid(list.get(i).id);
            familyBean.setNumber(list.get(i).count);
            familyBean.setFilePath(list.get(i).path);
            familyBean.setLabelId(list.get(i).labelId);
            familyBean.setFileName(TextUtils.isEmpty(list.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : list.get(i).title);
            familyBean.setCheck(false);

            familyBeans.add(familyBean);
        }

        return familyBeans;
    }

    public static void updatePhotoCount(int labelId){
        List<TiFace> list = faceDao.queryBuilder()
                .where(new WhereCondition.StringCondition("PHOTO_FACE = " + labelId +" GROUP by PHOTO_ID"))
                .list();
        Log.d("SqliteUtils", "labelId = " + labelId + ",list = "+ list.size());
    }


    /**
     * 按家人、朋友、其他分组查询未隐藏的人物头像（SAME_WITH = LABEL_ID）
     *
     * @return 分组后的人物列表
     */
    public static List<FamilyBean> queryAllFamilies() {
        // Clears cached TI_PHOTO_FACE entities first, so raw updates made elsewhere (such as
        // SAME_WITH_COUNT) are seen.
        photoFaceDao.detachAll();
        List<FamilyBean> list = new ArrayList<>();
        // Representatives whose relation id is in this list go under the family heading; 7, 8 and
        // 19 go under friends and 0 under other. Any other relation id is in no section.
        List<TiPhotoFace> faceList = photoFaceDao.queryBuilder().where(
                                                  TiPhotoFaceDao.Properties.RelationId.in(
                                                  1, 2, 3, 4, 5, 6, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21),
                                                  TiPhotoFaceDao.Properties.Hidden.eq(0),
                                                  new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        if (faceList.size() > 0) {
            // Each section starts with a header bean built from the section title, 1 and the row
            // count. That count includes rows with a SAME_WITH_COUNT of zero, which are skipped
            // below, so 5 rows with one zero give a header of 5 over 4 entries.
            list.add(new FamilyBean(TorrerenApp.getContext().getString(R.string.other_family), 1, faceList.size()));
            for (int i = 0; i < faceList.size(); i++) {
                if (faceList.get(i).sameWithCount != 0) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setType(2);
                    familyBean.setRelation(TorrerenApp.getContext().getString(R.string.other_family));
                    familyBean.setRelationId(faceList.get(i).relationId);
                    familyBean.setFileUuid(faceList.get(i).id);
                    familyBean.setNumber(faceList.get(i).sameWithCount);
                    familyBean.setFilePath(faceList.get(i).path);
                    familyBean.setLabelId(faceList.get(i).sameWith);
                    familyBean.setFileName(TextUtils.isEmpty(faceList.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList.get(i).title);
                    familyBean.setCheck(false);
                    list.add(familyBean);
                }
            }
            Log.e("TAG", "查询人物头像家人：" + System.currentTimeMillis());
        }
        List<TiPhotoFace> faceList2 = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.RelationId.in(7, 8, 19),
                TiPhotoFaceDao.Properties.Hidden.eq(0),
                new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        if (faceList2.size() > 0) {
            list.add(new FamilyBean(TorrerenApp.getContext().getString(R.string.common_friends), 1, faceList2.size()));
            for (int i = 0; i < faceList2.size(); i++) {
                if (faceList2.get(i).sameWithCount != 0) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setType(2);
                    familyBean.setRelation(TorrerenApp.getContext().getString(R.string.common_friends));
                    familyBean.setRelationId(faceList2.get(i).relationId);
                    familyBean.setFileUuid(faceList2.get(i).id);
                    familyBean.setNumber(faceList2.get(i).sameWithCount);
                    familyBean.setFilePath(faceList2.get(i).path);
                    familyBean.setLabelId(faceList2.get(i).sameWith);
                    familyBean.setFileName(TextUtils.isEmpty(faceList2.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList2.get(i).title);
                    familyBean.setCheck(false);
                    list.add(familyBean);
                }
            }
            Log.e("TAG", "查询人物头像朋友：" + System.currentTimeMillis());
        }
        List<TiPhotoFace> faceList3 = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.RelationId.eq(0),
                TiPhotoFaceDao.Properties.Hidden.eq(0),
                new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        if (faceList3.size() > 0) {
            list.add(new FamilyBean(TorrerenApp.getContext().getString(R.string.common_other), 1, faceList3.size()));
            for (int i = 0; i < faceList3.size(); i++) {
                if (faceList3.get(i).sameWithCount != 0) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setType(2);
                    familyBean.setRelation(TorrerenApp.getContext().getString(R.string.common_other));
                    familyBean.setRelationId(faceList3.get(i).relationId);
                    familyBean.setFileUuid(faceList3.get(i).id);
                    familyBean.setNumber(faceList3.get(i).sameWithCount);
                    familyBean.setFilePath(faceList3.get(i).path);
                    familyBean.setLabelId(faceList3.get(i).sameWith);
                    familyBean.setFileName(TextUtils.isEmpty(faceList3.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList3.get(i).title);
                    familyBean.setCheck(false);
                    list.add(familyBean);
                }
            }
            Log.e("TAG", "查询人物头像其他：" + System.currentTimeMillis());
        }
        return list;
    }

    public static List<FamilyBean> getHumanIconById(int id) {
        // Lists every face under one label as a candidate icon: the face row id and its face image
        // path.
        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(id)).list();
        List<FamilyBean> list = new ArrayList<>();
        for (int i = 0; i < faces.size(); i++) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setFileUuid(faces.get(i).id);
            familyBean.setFilePath(faces.get(i).path);
            list.add(familyBean);
        }
        return list;
    }

    public static void updateHumanIcon(int id, String path) {
        // Sets the icon path of the label row with this LABEL_ID and clears the cached entities.
        String sql = "UPDATE TI_PHOTO_FACE SET PATH = ?  WHERE   LABEL_ID = ?;";
        db.execSQL(sql, new Object[]{path, id});
        photoFaceDao.detachAll();
    }

    public static List<FamilyBean> queryAllFamilyList() {
        List<FamilyBean> list = new ArrayList<>();
        // Ordered by the label's own COUNT, not by SAME_WITH_COUNT as queryAllFamilies is.
        List<TiPhotoFace> faceList = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0),
                                                                  new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.Count).list();
        for (int i = 0; i < faceList.size(); i++) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setRelationId(faceList.get(i).relationId);
            familyBean.setFileUuid(faceList.get(i).id);
            familyBean.setNumber(faceList.get(i).count);
            familyBean.setFilePath(faceList.get(i).path);
            familyBean.setLabelId(faceList.get(i).sameWith);
            familyBean.setFileName(TextUtils.isEmpty(faceList.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList.get(i).title);
            familyBean.setCheck(false);
            list.add(familyBean);
        }

        return list;
    }

    public static List<FamilyBean> query8FamilyList() {
        List<FamilyBean> list = new ArrayList<>();
        // The same list as queryAllFamilyList, limited to the first 8 rows.
        List<TiPhotoFace> faceList = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0),
                                                                  new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).limit(8).orderDesc(TiPhotoFaceDao.Properties.Count).list();
        for (int i = 0; i < faceList.size(); i++) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setRelationId(faceList.get(i).relationId);
            familyBean.setFileUuid(faceList.get(i).id);
            familyBean.setNumber(faceList.get(i).count);
            familyBean.setFilePath(faceList.get(i).path);
            familyBean.setLabelId(faceList.get(i).sameWith);
            familyBean.setFileName(TextUtils.isEmpty(faceList.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList.get(i).title);
            familyBean.setCheck(false);
            list.add(familyBean);
        }
        return list;
    }

    public static void updateRelationship(long id, int relationship) {
        // Looks up by row id (_id), not by label id, and changes only that row.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                          TiPhotoFaceDao.Properties.Id.eq(id)).list();

        if (photoFaces.size() > 0) {
            photoFaces.get(0).relationId = relationship;
            photoFaceDao.update(photoFaces.get(0));
        }
    }

    public static void updateTitle(long updateId, String title) {
        Log.e("TAG", "updateTitle:" + title + "updateId,:" + updateId);
        // The title is written through the DAO, and the cache is then cleared.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                          TiPhotoFaceDao.Properties.Id.eq(updateId)).list();
        if (photoFaces.size() > 0) {
            photoFaces.get(0).title = title;
            photoFaceDao.update(photoFaces.get(0));
        }
        photoFaceDao.detachAll();
    }


    public static void updateBirthday(long updateId, String birthday) {
        Log.e("TAG", "updateTitle:" + birthday + "updateId,:" + updateId);
        // Same row-id lookup as updateTitle, writing the birthday text instead.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                          TiPhotoFaceDao.Properties.Id.eq(updateId)).list();

        if (photoFaces.size() > 0) {
            photoFaces.get(0).birthday = birthday;
            photoFaceDao.update(photoFaces.get(0));
        }
        photoFaceDao.detachAll();
    }

    public static String byUuidSearchBirthday(long id) {
        // Returns null when no row has this id.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                         TiPhotoFaceDao.Properties.Id.eq(id)).list();
        if (photoFaces.size() > 0) {
            return photoFaces.get(0).birthday;
        }
        return null;
    }

    public static void mergePeople(List<Long> ids) {
        // Merges exactly two person rows given by row id; any other count returns without changes.
        // Both ids must exist, because get(1) is read directly.
        if (ids.size() != 2) return;

        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Id.in(
                                                                                                         ids)).list();
        TiPhotoFace photoFace0 = photoFaces.get(0);
        TiPhotoFace photoFace1 = photoFaces.get(1);

        // The row with the higher relation id keeps its group: for relation ids 3 and 0, the row
        // with 0 takes the other's SAME_WITH.
        if (photoFace0.getRelationId() > photoFace1.getRelationId()) {
            // Only the losing row's own SAME_WITH changes; rows that shared its old group value
            // stay where they were.
            photoFace1.setSameWith(photoFace0.sameWith);
            photoFaceDao.update(photoFace1);
            int count = updateSameWith(photoFace0.sameWith);
            String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace0.sameWith;
            db.execSQL(sql);
            photoFace0.setSameWithCount(count);
        } else if (photoFace0.getRelationId() < photoFace1.getRelationId()) {
            photoFace0.setSameWith(photoFace1.sameWith);
            photoFaceDao.update(photoFace0);
            int count = updateSameWith(photoFace1.sameWith);
            String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace1.sameWith;
            db.execSQL(sql);
            photoFace1.setSameWithCount(count);
        } else {
            if (photoFace0.getCount() >= photoFace1.getCount()) {
                photoFace1.setSameWith(photoFace0.sameWith);
                photoFaceDao.update(photoFace1);
                int count = updateSameWith(photoFace0.sameWith);
                String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace0.sameWith;
                db.execSQL(sql);
                photoFace0.setSameWithCount(count);
            } else {
                photoFace0.setSameWith(photoFace1.sameWith);
                photoFaceDao.update(photoFace0);
                int count = updateSameWith(photoFace1.sameWith);
                String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace1.sameWith;
                db.execSQL(sql);
                photoFace1.setSameWithCount(count);
            }
        }
    }

    /**
     * 统计同一人物出现过的照片数
     */
    public static int updateSameWith(int sameWith) {
        // Counts distinct photos holding any face whose label belongs to the group: faces in
        // photos p1, p1 and p2 give 2.
        String sql = "SELECT DISTINCT PHOTO_ID FROM TI_FACE WHERE PHOTO_FACE IN ( SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )";
        Cursor cursor = db.rawQuery(sql, null);
        int count = cursor.getCount();
        cursor.close();
        return count;

    }

    public static void hideFaces(boolean checked, long... ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) {
            list.add(id);
        }
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Id.in(
                                                                                                         list)).list();

        for (int i = 0; i < photoFaces.size(); i++) {
            // checked means visible: true writes hidden 0, false writes 1.
            photoFaces.get(i).hidden = checked ? 0 : 1;
            photoFaceDao.update(photoFaces.get(i));
        }
    }

    public static void hideFaces(boolean checked, List<Long> ids) {
        // List form of the varargs overload, with the same inverted flag.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Id.in(
                                                                                                         ids)).list();
        for (int i = 0; i < photoFaces.size(); i++) {
            photoFaces.get(i).hidden = checked ? 0 : 1;
            photoFaceDao.update(photoFaces.get(i));
        }
    }

    /**
     * 查询某个人物的照片
     *
     * @return 照片列表
     */
    public static List<TiPhoto> queryHumans(int labelId) {
        // The label id goes in as the face filter of a PhotoHandler request.
        PhotoHandler.Request request = new PhotoHandler.Request();
        List<Integer> ints = new ArrayList<>();
        ints.add(labelId);
        request.faces = ints;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    /**
     * 查询所有场景
     *
     * @return 查询场景
     */
    public static List<IconName> queryScenes(Context context) {
        // Counts scene rows per scene id for images. The left join keeps scene rows whose photo is
        // missing, and then their path is null.
        String querySql = "SELECT a.scenes_id,count(*) as count,b.path FROM TI_PHOTO_SENCE a left join TI_PHOTO b on a.uuid = b.uuid where a.media = 0 group by a.scenes_id order by count desc;";
        Cursor cursor = db.rawQuery(querySql, null);
        List<IconName> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            IconName iconName = new IconName();
            iconName.id = cursor.getInt(0);
            iconName.name = ScenesUtil.labelName(context, cursor.getInt(0));
            iconName.number = cursor.getInt(1);
            iconName.path = cursor.getString(2);
            // Scene id -1 is skipped; removeScenes assigns -1 to photos taken out of a scene.
            if(iconName.id != -1){
                list.add(iconName);
            }
        }
        cursor.close();
        return list;
    }

    public static List<IconName> query8Scenes(Context context) {
        // Also returns the cover's uuid, parsed as a long, and keeps every scene id, including -1.
        String querySql = "SELECT a.scenes_id,count(*) as count,b.path, b.uuid FROM TI_PHOTO_SENCE a left join TI_PHOTO b on a.uuid = b.uuid where a.media = 0 group by a.scenes_id order by count desc;";
        Cursor cursor = db.rawQuery(querySql, null);
        List<IconName> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            IconName iconName = new IconName();
            iconName.id = cursor.getInt(0);
            iconName.name = ScenesUtil.labelName(context, iconName.id);
            iconName.number = cursor.getInt(1);
            iconName.path = cursor.getString(2);
            iconName.uuid = Long.parseLong(cursor.getString(3));
            list.add(iconName);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取nli场景列表
     */
    public static List<IconName> queryNliScenes() {
        // Builds one entry per scene that has a non-empty id list; count(*) without GROUP BY
        // returns exactly one row, so each scene adds a single entry.
        Gson gson = new Gson();
        List<IconName> iconNameList = new ArrayList<>();
        List<TiScene> list = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                IconName iconName = new IconName();
                iconName.id = (int) list.get(i).getLabel().longValue();
                iconName.name = list.get(i).getName();
                long[] longArray = gson.fromJson(list.get(i).getImgIds(), long[].class);
                if (longArray != null && longArray.length > 0) {
                    // The JSON array is turned into an IN list by removing its brackets: "[3,8]"
                    // becomes "3,8". The count includes every listed row that exists, deleted ones
                    // too.
                    String querySql = "SELECT uuid,path, count(*) as count FROM TI_PHOTO where _id in ("+list.get(i).getImgIds().replace("[", "").replace("]", "") + ");";
                    Cursor cursor = db.rawQuery(querySql, null);
                    while (cursor.moveToNext()) {
                        iconName.number = cursor.getInt(2);
                        iconName.path = cursor.getString(1);
                        iconName.uuid = Long.parseLong(cursor.getString(0));
                        iconNameList.add(iconName);
                    }
                    cursor.close();
                }
            }
        }
        return iconNameList;
    }

    public static List<IconName> queryNliScenes(int limit) {
        Gson gson = new Gson();
        List<IconName> iconNameList = new ArrayList<>();
        // Same as queryNliScenes but reads at most limit scenes.
        List<TiScene> list = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).limit(limit).list();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                IconName iconName = new IconName();
                iconName.id = (int) list.get(i).getLabel().longValue();
                iconName.name = list.get(i).getName();
                long[] longArray = gson.fromJson(list.get(i).getImgIds(), long[].class);
                if (longArray != null && longArray.length > 0) {
                    String querySql = "SELECT uuid,path, count(*) as count FROM TI_PHOTO where _id in ("+list.get(i).getImgIds().replace("[", "").replace("]", "") + ");";
                    Cursor cursor = db.rawQuery(querySql, null);
                    while (cursor.moveToNext()) {
                        iconName.number = cursor.getInt(2);
                        iconName.path = cursor.getString(1);
                        iconName.uuid = Long.parseLong(cursor.getString(0));
                        iconNameList.add(iconName);
                    }
                    cursor.close();
                }
            }
        }
        return iconNameList;
    }

    /**
     * 根据场景id查询相应的照片
     *
     * @return 照片列表
     */
    public static List<TiPhoto> queryScenes(int labelId) {
        // Wraps one scene id as the scene filter of a PhotoHandler request.
        PhotoHandler.Request request = new PhotoHandler.Request();
        List<Integer> ints = new ArrayList<>();
        ints.add(labelId);
        request.scenes = ints;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    public static List<TiPhoto> queryScreenshots(){

        // Undeleted images flagged as screenshots.
        return photoDao.queryBuilder().where(TiPhotoDao.Properties.Is_screen.eq(1),TiPhotoDao.Properties.Media.eq(0),TiPhotoDao.Properties.Is_deleted.eq(0)).list();
    }

	public static List<TiPhoto> queryNliSceneImg(int label) {
		ArrayList<TiPhoto> photos = new ArrayList<>();
		// unique() returns null when no scene has this label. A blank id list leaves the result
		// empty.
		TiScene scene = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.Label.eq(label)).unique();
		Gson gson = new Gson();
		if (scene != null && !TextUtils.isEmpty(scene.getImgIds().trim())) {
			Long[] split = gson.fromJson(scene.getImgIds(), Long[].class);
			if (split != null && split.length > 0) {
				// SELECT * is read by position below, so those reads rely on TI_PHOTO's physical
				// column order.
				String sql = "SELECT * FROM TI_PHOTO where _id in (" + scene.getImgIds().trim().replace("[", "").replace("]", "") + ");";
				Cursor cursor = db.rawQuery(sql, null);

				TiPhoto tiPhoto;
				while (cursor.moveToNext()) {
					tiPhoto = new TiPhoto();
					tiPhoto.setId(cursor.getLong(0));
					tiPhoto.setUuid(cursor.getString(1));
					tiPhoto.setName(cursor.getString(2));
					tiPhoto.setMedia(cursor.getInt(3));
					tiPhoto.setWidth(cursor.getInt(4));
					tiPhoto.setHeight(cursor.getInt(5));
					tiPhoto.setRotation(cursor.getInt(6));
					tiPhoto.setDate(cursor.getString(7));
					tiPhoto.setYear(cursor.getInt(8));
					tiPhoto.setMonth(cursor.getInt(9));
					tiPhoto.setDay(cursor.getInt(10));
					tiPhoto.setC_year(cursor.getString(11));
					tiPhoto.setC_month(cursor.getString(12));
					tiPhoto.setC_day(cursor.getString(13));
					tiPhoto.setWeek(cursor.getString(14));
					tiPhoto.setWeek_count(cursor.getInt(15));
					tiPhoto.setShengxiao(cursor.getString(16));
					tiPhoto.setLatitude(cursor.getDouble(17));
					tiPhoto.setLongitude(cursor.getDouble(18));
					tiPhoto.setLocation_country(cursor.getString(19));
					tiPhoto.setLocation_province(cursor.getString(20));
					tiPhoto.setLocation_city(cursor.getString(21));
					tiPhoto.setLocation_district(cursor.getString(22));
					tiPhoto.setCreated_at(cursor.getLong(23));
					tiPhoto.setTaken_at(cursor.getLong(24));
					tiPhoto.setUpdated_at(cursor.getLong(25));
					tiPhoto.setScanned_at(cursor.getLong(26));
					tiPhoto.setFaced_at(cursor.getLong(27));
					tiPhoto.setQuality(cursor.getFloat(28));
					tiPhoto.setFilm(cursor.getInt(29));
					tiPhoto.setFestival(cursor.getString(30));
					tiPhoto.setJieqi(cursor.getString(31));
					tiPhoto.setPath(cursor.getString(32));
					tiPhoto.setVersion(cursor.getInt(33));
					tiPhoto.setSize(cursor.getInt(34));
					tiPhoto.setAi_scenes(cursor.getInt(35));
					tiPhoto.setBlur(cursor.getInt(36));
					tiPhoto.setHash(cursor.getLong(37));
					tiPhoto.setHash_seq(cursor.getLong(38));
					tiPhoto.setIs_panoramic(cursor.getInt(39));
					tiPhoto.setIs_selfie(cursor.getInt(40));
					tiPhoto.setSimilar_id(cursor.getInt(41));
					tiPhoto.setIgnored(cursor.getInt(42));
					tiPhoto.setIs_deleted(cursor.getInt(43));
					tiPhoto.setRecycle_bin_id(cursor.getInt(44));
					tiPhoto.setDeleteAt(cursor.getLong(45));
					tiPhoto.setCollect_type(cursor.getInt(46));
					tiPhoto.setMd5Value(cursor.getString(47));
					tiPhoto.setMd5FileName(cursor.getString(48));
					tiPhoto.setNli_feat(cursor.getBlob(49));
					tiPhoto.setNli_feat(cursor.getBlob(50));
					photos.add(tiPhoto);
				}
				cursor.close();
			}
		}
		// The rows are returned in reverse of the order the query gave them.
		Collections.reverse(photos);
		return photos;
	}

	public static List<TiPhoto> queryEmotions(int label) {
		// Puts the label into the emotions filter of a PhotoHandler request.
		PhotoHandler.Request request = new PhotoHandler.Request();
		List<Integer> emotions = new ArrayList<>();
		emotions.add(label);
		request.emotions = emotions;
		return PhotoHandler.searchWithoutEigenvalue(request);
	}

	public static List<FamilyBean> querySenceList(Context context) {
		// Collects distinct scene ids from image scene rows, then runs one query per id for its
		// count and cover.
		List<TiPhotoSence> list = senceDao.queryBuilder().where(TiPhotoSenceDao.Properties.Media.eq(0)).list();
		List<FamilyBean> mList = new ArrayList<>();
		HashSet<Integer> sets = new HashSet<>();
		for (int i = 0; i < list.size(); i++) {
			sets.add(list.get(i).scenes_id);
		}
		List<Integer> data = new ArrayList<>();
		for (int i = 0; i < sets.size(); i++) {
			data.add((Integer) sets.toArray()[i]);
		}

		for (int i = 0; i < data.size(); i++) {
			List<TiPhotoSence> dataList = senceDao.queryBuilder().where(TiPhotoSenceDao.Properties.Scenes_id.eq(data.get(i)), TiPhotoSenceDao.Properties.Media.eq(0)).list();
			FamilyBean bean = new FamilyBean();
			bean.setFileUuid(data.get(i));
			bean.setNumber(dataList.size());
			bean.setFileName(ScenesUtil.labelName(context, data.get(i)));
			// The cover comes from the first scene row's photo. If that photo is deleted, the
			// whole scene is left out even when other photos remain.
			List<TiPhoto> photoList = photoDao.queryBuilder().where(TiPhotoDao.Properties.Uuid.eq(dataList.get(0).uuid), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
			if (photoList != null && photoList.size() > 0) {
				bean.setFilePath(photoList.get(0).path);
				mList.add(bean);
			}
		}
		if (mList.size() > 0) {
			// Descending by count, using the same subtraction comparator as elsewhere.
			mList.sort((o1, o2) -> o2.getNumber() - o1.getNumber());
		}
		return mList;
	}

	public static List<FamilyBean> queryNliSceneList() {
		List<TiScene> list = nliSceneDao.queryBuilder().list();
		List<FamilyBean> data = new ArrayList<>();
		Gson gson = new Gson();
		if (list != null && list.size() > 0) {
			for (TiScene scene : list) {
				FamilyBean bean = new FamilyBean();
				// A scene appears only when its first listed photo is an undeleted image; the
				// number is the length of the whole id list.
				Long[] sender = gson.fromJson(scene.getImgIds(), Long[].class);
				if (sender != null) {
					if (sender.length > 0) {
						TiPhoto photo = getSimpleUniquePhotoById(sender[0]);
						if (photo != null) {
							bean.setFileUuid(Long.parseLong(photo.uuid));
							bean.setNumber(sender.length);
							bean.setImgIds(scene.getImgIds());
							bean.setFileName(scene.name);
							bean.setFilePath(photo.path);
							data.add(bean);
						}


					}
				}
			}
		}
		return data;
	}

	public static List<TiAlbum> queryAlbumById(long id) {
		// Any album with this id, whatever its owner or deleted flag.
		return albumDao.queryBuilder().where(TiAlbumDao.Properties.Id.eq(id)).list();
	}

	public synchronized static List<IconName> queryAlbums() {
		// The current user's visible, non-AI albums.
		List<TiAlbum> list = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
				TiAlbumDao.Properties.Is_ai.eq(0), TiAlbumDao.Properties.Is_deleted.eq(0)).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			// The id is the row's index before the reverse below: three albums come out with ids
			// 2, 1, 0.
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getCount();
			name.path = list.get(i).getPoster();
			name.source = list.get(i).getSource();
			name.zipPath = list.get(i).getZipPath();
			name.backId = list.get(i).getBackedUpId();
			name.status = list.get(i).getStatus();
			name.md5 = list.get(i).getMd5();
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreatedAt());
			mList.add(name);

		}
		Collections.reverse(mList);
		return mList;
	}

	public synchronized static List<IconName> queryAiAlbums() {
		// Undeleted AI albums, each covered by the path of its first photo id.
		List<TiAiAlbum> list = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getImgIds().size();
			// get(0) needs a non-empty id list; createAlbumByNli refuses empty lists and
			// deletePhotos deletes an album whose list empties.
			name.path = getPathById(list.get(i).getImgIds().get(0));
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreated_time());
			name.setType(0);
			name.setImgIds(list.get(i).getImgIds());
			mList.add(name);

		}

		return mList;
	}

	public synchronized static List<IconName> queryAiAlbumsByPage(int mPage, int mPageSize) {
		// Pages are counted from 0: page 2 with size 20 skips 40 rows.
		List<TiAiAlbum> list = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).limit(mPageSize).offset(mPage * mPageSize).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getImgIds().size();
			name.path = getPathById(list.get(i).getImgIds().get(0));
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreated_time());
			name.setType(0);
			name.setImgIds(list.get(i).getImgIds());
			mList.add(name);

		}

		return mList;
	}

	public synchronized static String getPathById(long id) {
		// Returns "" when no row has this id; if several matched, the last one read would win.
		String sql = "select PATH from TI_PHOTO where _id = " + id + ";";
		String path = "";
		Cursor query = db.rawQuery(sql, null);
		if (query != null) {
			while (query.moveToNext()) {
				path = query.getString(query.getColumnIndex(TiPhotoDao.Properties.Path.columnName));
			}
		}
		query.close();
		return path;

	}

	public synchronized static List<TiPhoto> getPathByIds(List<Long> ids) {
		// A null list returns an empty list; otherwise the ids are joined by commas into the IN
		// list, e.g. [4, 7] gives "4,7".
		if (ids == null) {
			return new ArrayList<>();
		}
		String iDS = "";
		for (Long id : ids) {
			if (iDS.equals("")) {
				iDS += id;
			} else {
				iDS += ",";
				iDS += id;
			}

		}
		Log.e("当前组成的类型：", iDS);
		String sql = "select PATH,UUID from TI_PHOTO WHERE _id IN (" + iDS + ");";
		List<TiPhoto> list = new ArrayList<>();
		Cursor query = db.rawQuery(sql, null);
		if (query != null) {
			while (query.moveToNext()) {
				String path = query.getString(query.getColumnIndex(TiPhotoDao.Properties.Path.columnName));
				String uuid = query.getString(query.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName));
				TiPhoto photo = new TiPhoto();
				photo.setUuid(uuid);
				photo.setPath(path);
				list.add(photo);
			}
		}
		query.close();
		return list;

	}


	public synchronized static void deleteAiAlbum(long id) {
		// Removes the AI album row for good, unlike deleteAiAlbum(), which only flags every album
		// deleted.
		String sql = "delete from TI_AI_ALBUM where _id = " + id + ";";
		db.execSQL(sql);
		Log.i("SqliteUtils", "删除AI影集");
	}

	public synchronized static void deleteAlbum(long id) {
		// Removes only the database row; the album's folder on disk stays.
		String sql = "delete from TI_ALBUM where _id = " + id + ";";
		db.execSQL(sql);
		Log.i("SqliteUtils", "删除影集");
	}

	public synchronized static void deleteAlbumByList(List<Long> ids) {
		// Joins the ids with commas: [1, 2, 3] gives "1,2,3".
		String str = "";
		for (int i = 0; i < ids.size(); i++) {
			if (i > 0) {
				str = str + ",";
			}
			str = str + String.valueOf(ids.get(i));
		}
		String sql = "delete from TI_ALBUM where _id IN (" + str + ");";
		db.execSQL(sql);
		Log.i("SqliteUtils", "删除影集");
	}

	public synchronized static List<TiAlbum> getCopyAlbum(long id) {
		// Undeleted albums of the current user that were saved from the album id given, via the
		// save_id that createAlbum records.
		return albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
				TiAlbumDao.Properties.Is_deleted.eq(0), TiAlbumDao.Properties.Save_id.eq(id)).list();
	}

	public synchronized static TiAlbum getAlbum(long id) {
		// unique() returns null when no visible non-AI album of this user has the id.
		return albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
				TiAlbumDao.Properties.Is_ai.eq(0),
				TiAlbumDao.Properties.Is_deleted.eq(0),
				TiAlbumDao.Properties.Id.eq(id)).unique();
	}

	public static List<PhotoAlbumBean> queryPhotoAlbums() {
		// Albums with an empty uuid string are removed before listing.
		delAlbum();
		List<PhotoAlbumBean> albumBeans = new ArrayList<>();
		if (Global.isLogin) {
			List<TiPhotoAlbum> tiPhotoAlbums = photoAlbumDao.queryBuilder().where(TiPhotoAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId())).
					orderDesc(TiPhotoAlbumDao.Properties.CreatedAt).list();
			for (TiPhotoAlbum album : tiPhotoAlbums) {
				List<TiPhoto> allPhotos = new ArrayList<>();
				String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, "
						+ "LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, "
						+ "CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, "
						+ "BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, "
						+ "MD5_VALUE, MD5_FILE_NAME ";
				// The stored uuid string is spliced into the IN list as written in the row.
				sql = sql + " FROM TI_PHOTO where IS_DELETED = 0 and UUID IN (" + album.getUuids() + ") ;";
				Cursor query = db.rawQuery(sql, null);
				if (query != null) {
					while (query.moveToNext()) {
						TiPhoto photo = new TiPhoto();
						setTPWithoutEigenvalue(photo, query);
						allPhotos.add(photo);
					}
				}
				query.close();
				Log.d("SqliteUtils", "查询得数据数量-->>>" + allPhotos.size());
				Log.d("SqliteUtils", "相册id--》》》" + album.getId());
				// An album whose photos are all deleted is left out of the result; the delAlbum
				// call removes only albums whose uuid string is empty.
				if (allPhotos.size() == 0) {
					delAlbum();
					continue;
				}
				PhotoAlbumBean albumBean = new PhotoAlbumBean(album.getId(), album.getPoster(), album.getName(), allPhotos, false, album.getUuids());
				albumBeans.add(albumBean);
			}
			Log.d("SqliteUtils", "相册数量-->>" + albumBeans.size());
			return albumBeans;
		} else {
			Log.e("未登录,", "查询本地相册为空");
			return new ArrayList<>();
		}
	}

	public static void delPhoto(long id, List<String> photoUuids, List<String> delImgIds) {
		// Removes the deleted uuids from the caller's list in place, then writes the remainder
		// back as the album's uuid string.
		for (String uuid : delImgIds) {
			if (photoUuids.contains(uuid)) {
				photoUuids.remove(uuid);
			}
		}
		String uuids = StringUtils.join(",", photoUuids);
		// the uuid list is bound as an argument rather than spliced into the statement
		String sql = "update TI_PHOTO_ALBUM set UUIDS = ? where _id = " + id;
		Log.d("SqliteUtils", "清除记录的sql语句-->>>" + sql);
		db.execSQL(sql, new Object[]{uuids});
		photoAlbumDao.detachAll();
	}

	public static void updateAlbumBackup(long id, int backId, int num) {
		// Records the backup count and backup id for one album, then clears the cached albums.
		String sql = "UPDATE TI_ALBUM SET BACKED_UP = " + num + ", BACKED_UP_ID = " + backId + " WHERE _id = " + id;
		db.execSQL(sql);
		albumDao.detachAll();
	}

	public static void updateAlbumBackup(int backId) {
		// Clears the backup marks from every album that carries this backup id.
		String sql = "UPDATE TI_ALBUM SET BACKED_UP = " + 0 + " , BACKED_UP_ID = " + 0 + " WHERE BACKED_UP_ID = " + backId;
		db.execSQL(sql);
		albumDao.detachAll();
	}


	public static List<IconName> queryAlbumsAll() {
		// All of the current user's albums, deleted and AI ones included, newest first by
		// CreatedAt.
		List<TiAlbum> list = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId())).orderDesc(TiAlbumDao.Properties.CreatedAt).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getCount();
			name.path = list.get(i).getPoster();
			name.source = list.get(i).getSource();
			name.md5 = list.get(i).getMd5();
			name.status = list.get(i).getStatus();
			name.backId = list.get(i).getBackedUpId();
			name.zipPath = list.get(i).getZipPath();
			name.des = list.get(i).getDes();
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreatedAt());
			mList.add(name);

		}
		return mList;
	}


    public static List<IconName>queryAlbumsNoBackUp() {
        // Albums of the current user with no backup id, newest first.
        List<TiAlbum> mList = albumDao.queryBuilder().where(
                TiAlbumDao.Properties.BackedUpId.eq(0),
                TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId())
        ).orderDesc(TiAlbumDao.Properties.CreatedAt).list();
        List<IconName>list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            IconName name = new IconName();
            name.id = i;
            name.parentId = mList.get(i).getId();
            name.name = mList.get(i).getName();
            name.number = mList.get(i).getCount();
            name.path = mList.get(i).getPoster();
            name.source = mList.get(i).getSource();
            name.md5 = mList.get(i).getMd5();
            name.status = mList.get(i).getStatus();
            name.backId = mList.get(i).getBackedUpId();
            name.zipPath = mList.get(i).getZipPath();
            name.date = TimeUtils.getDayYYYYMMDD(mList.get(i).getCreatedAt());
            list.add(name);
        }
        return list;
    }

    public static List<TiPhoto> getScreenshotCleanList() {
        List<TiPhoto> photos;
        try {
            // Any failure returns an empty list instead of throwing.
            photos = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder().where(TiPhotoDao.Properties.Is_screen.eq(1),
                    TiPhotoDao.Properties.Media.eq(0),
                    TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
            photos = new ArrayList<>();
        }
        return photos;
    }

    /**
     * 查询所有场景
     */
    public static List<TiScene> getAllScene() {
        // Scenes with a non-null id list; an empty list "[]" is still returned.
        return nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
    }

    public static void deleteAlbum(List<Long>ids) {
        // Deletes each album row and then its folder on disk, if the folder still exists.
        List<TiAlbum>albums = albumDao.queryBuilder().where(TiAlbumDao.Properties.Id.in(ids)).list();
        for (int i = 0; i < albums.size(); i++) {
            TiAlbum ziziAlbum = albums.get(i);
            albumDao.delete(ziziAlbum);
            File file = new File(ziziAlbum.getSource());
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }

        }
    }

    public static List<IconName>queryVideos(Context context) {
        List<IconName> list = new ArrayList<>();
        // Builds a single "all" entry for undeleted videos; its id -1 tells queryVideos(int) not
        // to filter by scene.
        List<TiPhoto> photos = photoDao.queryBuilder().where(
                TiPhotoDao.Properties.Media.eq(1),
                TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        if (photos.size() > 0) {
            IconName name = new IconName();
            name.name = context.getString(R.string.common_all);
            name.id = -1;
            name.number = photos.size();
            name.path = photos.get(0).path;
            list.add(name);
        }
        Log.d("SqliteUtils", "全部类别列表：" + list.size());
        return list;
    }

    public static List<TiPhoto>queryVideos(int category_id) {
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.media = 1;
        // A real category id becomes a scene filter; -1 lists every undeleted video.
        if (category_id != -1) {
            List<Integer>list = new ArrayList<>();
            list.add(Integer.valueOf(category_id));
            request.scenes = list;
        }
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    public static List<TiPhoto>queryBlur() {
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.media = 0;
        // Asks PhotoHandler for images with its blur filter on.
        request.blur = true;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    public static List<IconName>queryAlbumByTag(String tag) {
        // Substring match on album name for the current user.
        List<TiAlbum> mList = new ArrayList<>(albumDao.queryBuilder().where(
                TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
                TiAlbumDao.Properties.Name.like("%" + tag + "%")).list());
        List<IconName>list = new ArrayList<>();
        for (TiAlbum ziziAlbum : mList) {
            IconName name = new IconName();
            name.setName(ziziAlbum.getName());
            name.setSource(ziziAlbum.getSource());
            name.setPath(ziziAlbum.getPoster());
            list.add(name);
        }
        return list;
    }

    public static List<TiPhoto>queryPhotoBetweenTimes(long startTime, long endTime) {
        // Both bounds are divided by 1000 before comparing, so 5999 ms becomes 5.
        List<TiPhoto> mList = photoDao.queryBuilder().where(TiPhotoDao.Properties.Updated_at.between(startTime / 1000L, endTime / 1000L)).list();
        Log.d("SqliteUtils", "queryPhotoBetweenTimes:" + mList.size());
        return mList;
    }

    /**
     * Query human by tag list.
     *
     * @param tag the tag
     * @return the list
     */
    public static List<IconName>queryHumanByTag(String tag) {
        List<IconName>list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag)) {
            // Substring match on person titles; an empty tag returns an empty list without
            // querying.
            List<TiPhotoFace> faces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Title.like("%" + tag + "%")).list();
            for (TiPhotoFace photoFace : faces) {
                IconName name = new IconName();
                name.setPath(photoFace.getPath());
                name.setName(photoFace.getTitle());
                name.setId(photoFace.getLabelId());
                list.add(name);
            }
        }
        return list;
    }

    public static List<IconName> querySceneByTag(Context context, String tag) {
        List<IconName> list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag)) {
            // Label models are loaded lazily on first use and then reused from TorrerenApp.
            if (TorrerenApp.labelModels == null) {
                ScenesUtil.parserCvs(context);
            }
            List<Integer>labelIds = new ArrayList<>();
            for (int i = 0; i < TorrerenApp.labelModels.size(); i++) {
                // Every label whose name contains the tag is a candidate; only candidates with at
                // least one image scene row whose photo is undeleted are returned.
                if (TorrerenApp.labelModels.get(i).getName().contains(tag)) {
                    labelIds.add(Integer.valueOf(TorrerenApp.labelModels.get(i).getIndex()));
                }
            }

            for (Integer labelId : labelIds) {
                List<TiPhotoSence> senceList = senceDao.queryBuilder().where(
                        TiPhotoSenceDao.Properties.Scenes_id.eq(labelId),
                        TiPhotoSenceDao.Properties.Media.eq(0)).list();
                if (senceList.size() > 0) {
                    List<TiPhoto> photos = photoDao.queryBuilder().where(
                            TiPhotoDao.Properties.Uuid.eq(senceList.get(0).uuid),
                            TiPhotoDao.Properties.Is_deleted.eq(0)).list();
                    if (photos.isEmpty()) continue;
                    IconName name = new IconName();
                    name.setPath(photos.get(0).path);
                    name.setName(ScenesUtil.labelName(context, labelId));
                    name.setId(labelId);
                    list.add(name);
                }
            }
        }
        return list;
    }

    public static List<IconName>queryCityByTag(String tag) {
        List<IconName>list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag)) {
            List<TiPhoto> locations = photoDao.queryBuilder().where(
                    new WhereCondition.StringCondition("LOCATION_CITY LIKE ? GROUP BY LOCATION_CITY", "%" + tag + "%")).list();
            for (TiPhoto photo : locations) {
                IconName name = new IconName();
                name.setName(photo.getLocation_city());
                name.setPath(photo.getPath());
                list.add(name);
            }
        }
        return list;
    }

    public static List<IconName>queryHumanByTag(String tag,List<Integer>faces,long startTime,long endTime,boolean isGroup,boolean onlySelectedFaces) {
        ArrayList<IconName>list = new ArrayList<>();
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.keywords = tag;
        request.faces = faces;
        request.onlySelectedFaces = onlySelectedFaces;
        request.isGroup = isGroup;
        return list;
    }

    public static List<IconName> querySceneByTag(Context context, List<Integer>scenes, String tag, long startTime, long endTime) {
        // Label names matching the tag are looked up first. With matches, each label gets its own
        // filtered builder; without matches, any tag, time range or scene filter lists every
        // filtered scene row.
        List<IconName> list = new ArrayList<>();
        if (TorrerenApp.labelModels == null) {
            ScenesUtil.parserCvs(context);
        }
        List<Integer>labelIds = new ArrayList<>();
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < TorrerenApp.labelModels.size(); i++) {
                if (TorrerenApp.labelModels.get(i).getName().contains(tag)) {
                    labelIds.add(Integer.valueOf(TorrerenApp.labelModels.get(i).getIndex()));
                }
            }
        }
        // Built once for the branch without label matches; the label branch takes a fresh builder
        // for each label, because where() adds conditions to a builder permanently.
        QueryBuilder<TiPhotoSence> builder = sceneTagBuilder(scenes, startTime, endTime);
        if (labelIds.size() > 0) {
            for (Integer labelId : labelIds) {
                List<TiPhotoSence> sceneList = sceneTagBuilder(scenes, startTime, endTime).where(
                        TiPhotoSenceDao.Properties.Scenes_id.eq(labelId),
                        TiPhotoSenceDao.Properties.Media.eq(0)).list();
                if (sceneList.size() > 0) {
                    List<TiPhoto> photos = photoDao.queryBuilder().where(
                            TiPhotoDao.Properties.Uuid.eq(sceneList.get(0).uuid),
                            TiPhotoDao.Properties.Is_deleted.eq(0)).list();
                    if (photos.isEmpty()) continue;
                    IconName name = new IconName();
                    name.setPath(photos.get(0).path);
                    name.setName(ScenesUtil.labelName(context, labelId));
                    name.setId(labelId);
                    list.add(name);
                }
            }
        } else if (!TextUtils.isEmpty(tag) || ((startTime > 0 && endTime > 0)
                || (scenes != null && scenes.size() > 0))) {
            // Each scene row becomes its own entry here, so one scene can appear many times.
            List<TiPhotoSence> sceneList = builder.where(TiPhotoSenceDao.Properties.Media.eq(0)).list();
            for (TiPhotoSence sence : sceneList) {
                IconName name = new IconName();
                name.setPath(sence.getPath());
                name.setId(sence.getScenes_id());
                name.setName(ScenesUtil.labelName(context, sence.getScenes_id()));
                list.add(name);
            }
        }
        return list;
    }

    /**
     * Builds a scene query with the time and scene filters of querySceneByTag, so each label
     * starts from its own builder.
     */
    private static QueryBuilder<TiPhotoSence> sceneTagBuilder(List<Integer> scenes, long startTime, long endTime) {
        // A time range is applied only when both bounds are positive.
        QueryBuilder<TiPhotoSence> builder = senceDao.queryBuilder();
        if (startTime > 0 && endTime > 0) builder.where(TiPhotoSenceDao.Properties.Created_at.between(startTime, endTime));
        if (scenes != null && scenes.size() > 0) {
            // Limits rows to photos that carry any of the given scene ids, with the ids joined
            // into the SQL as numbers.
            String sql = "SELECT DISTINCT UUID FROM TI_PHOTO_SENCE WHERE SCENES_ID IN (" +
                    StringUtils.join(",", PhotoHandler.ListIntToString(scenes)) + ")";
            builder.where(new WhereCondition.StringCondition("UUID IN (" + sql + ")"));
        }
        return builder;
    }

    public static List<IconName>queryCityByTag(String tag, List<String>places, long startTime, long endTime) {
        QueryBuilder<TiPhoto> builder = photoDao.queryBuilder();
        if (!TextUtils.isEmpty(tag)) {
            // The tag condition is bound as a LIKE pattern "%tag%".
            builder.where(new WhereCondition.StringCondition("LOCATION_CITY LIKE ? GROUP BY LOCATION_CITY", "%" + tag + "%"));
        }
        if (places != null && places.size() > 0) {
            // one bound parameter per place
            String place = StringUtils.join(",", Collections.nCopies(places.size(), "?"));
            builder.where(new WhereCondition.StringCondition("LOCATION_CITY IN (" + place + ")", places.toArray()));
        }
        if (startTime > 0 && endTime > 0) builder.where(TiPhotoDao.Properties.Updated_at.between(startTime, endTime));
        List<IconName>list = new ArrayList<>();
        // With no tag, time range or places, no query runs and the list stays empty.
        if (!TextUtils.isEmpty(tag) || ((startTime > 0 && endTime > 0)
                || (places != null && places.size() > 0))) {
            List<TiPhoto> photos = builder.list();
            for (TiPhoto photo : photos) {
                IconName name = new IconName();
                name.setName(photo.getLocation_city());
                name.setPath(photo.getPath());
                list.add(name);
            }
        }
        return list;
    }

    public static List<TiPhoto>queryTagPhoto(List<IconName>humans, List<IconName>scenes,
                                             List<IconName>citys, long startTime, long endTime, boolean isGroup, boolean onlySelectedFaces) {
        // Copies the time range and flags, then converts each chosen icon list into ids or city
        // names. Empty lists leave that filter unset.
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.startTime = startTime;
        request.endTime = endTime;
        request.isGroup = isGroup;
        request.onlySelectedFaces = onlySelectedFaces;
        if (humans.size() > 0) {
            List<Integer> faces = new ArrayList<>();
            for (IconName human : humans) {
                faces.add(Integer.valueOf(human.getId()));
            }
            request.faces = faces;
        }
        if (scenes.size() > 0) {
            List<Integer> categorys = new ArrayList<>();
            for (IconName scene : scenes) {
                categorys.add(Integer.valueOf(scene.getId()));
            }
            request.scenes = categorys;
        }
        if (citys.size() > 0) {
            List<String> locations = new ArrayList<>();
            for (IconName city : citys) {
                locations.add(city.getName());
            }
            request.locations = locations;
        }
        List<TiPhoto> list = PhotoHandler.searchWithoutEigenvalue(request);
        Log.d("SqliteUtils", "queryTagPhoto:" + list.size());
        return list;
    }

    public static List<TiSearchHistory> queryHistory() {
        // The current user's eight most recent searches.
        return searchHistoryDao.queryBuilder()
                .where(TiSearchHistoryDao.Properties.UserId.eq(Global.netUserData.getUser().getId()))
                .limit(8)
                .orderDesc(TiSearchHistoryDao.Properties.CreatedAt).list();
    }

    public static void addNewHistory(String keyword) {
        TiSearchHistoryDao dao = searchHistoryDao;
        // A repeated keyword only gets its timestamp refreshed, so it rises in queryHistory
        // instead of being stored twice.
        List<TiSearchHistory> result = dao.queryBuilder()
                .where(TiSearchHistoryDao.Properties.Tag.eq(keyword),
                TiSearchHistoryDao.Properties.UserId.eq(Global.netUserData.getUser().getId())).list();
        if (result.size() > 0) {
            result.get(0).setCreatedAt(System.currentTimeMillis());
            dao.update(result.get(0));
        } else {
            TiSearchHistory history = new TiSearchHistory();
            history.setTag(keyword);
            history.setUserId(Global.netUserData.getUser().getId());
            history.setCreatedAt(System.currentTimeMillis());
            dao.insert(history);
        }
    }

    public static void clearHistory() {
        // Deletes history for every user, not only the current one.
        searchHistoryDao.deleteAll();
    }

    public static void createScenery() {
        String tag = "SqliteUtils";
        QueryBuilder<TiMemoryItem> builder = memoryItemDao.queryBuilder();
        // Scenery memory items (memory type 1) whose file no longer exists are deleted first.
        List<TiMemoryItem> itemList = builder.where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 1)")).list();
        for (int i = 0; i < itemList.size(); i++) {
            //删除不存在的照片
            File file = new File(itemList.get(i).path);
            boolean exists = file.exists();
            if (!exists) {
                memoryItemDao.delete(itemList.get(i));
            }
        }
        List<TiMemoryItem> itemListNew = memoryItemDao.queryBuilder().where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 1)")).list();
        // With fewer than 5 items left, the type 1 memory row is deleted.
        if (itemListNew.size() < 5) {
            Log.d(tag, "聚类风景数量少于5，清除该类别数据");
            db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 1");
        }
        // Picks the most frequent scene id among this fixed set, counting only image scene rows.
        String sql = "SELECT a.SCENES_ID ,count(*) as count FROM TI_PHOTO_SENCE a WHERE a" +
                ".SCENES_ID in (0,1,5,26,43,51 ) and a.Media = 0 and a.Media is not null group " +
                "by a.SCENES_ID order by count desc";
        Log.d(tag, "Sql:" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        boolean hasScene = cursor != null && cursor.moveToFirst();
        int sceneId = hasScene ? cursor.getInt(0) : 0;
        if (cursor != null) {
            cursor.close();
        }
        if (hasScene) {
            Log.d(tag, "风景ID：" + sceneId);
            QueryBuilder<TiPhoto> photoBuilder = photoDao.queryBuilder();
            // Photos of that scene created in the last 30 days: 3600 * 24 * 30 = 2592000 seconds,
            // compared with strftime('%s','now'), so CREATED_AT is read as seconds.
            List<TiPhoto> photos = photoBuilder.where(
                    new WhereCondition.StringCondition("UUID in (SELECT UUID FROM TI_PHOTO_SENCE " +
                            "WHERE SCENES_ID  = " + sceneId + " AND MEDIA  = 0)"),
                    new WhereCondition.StringCondition("(strftime('%s','now')-CREATED_AT)<3600*24*30")
            ).list();
            // At least 5 photos are needed to build the memory.
            if (photos.size() > 4) {//一个月内的风景照片
                TiMemoryDao memoryDao = SqliteUtils.memoryDao;
                List<TiMemory> list = memoryDao.queryBuilder().where(TiMemoryDao.Properties.Type.eq(1))
                        .list();
                if (list.size() > 0) {
                    Log.d(tag, "存在回忆相册：" + list.get(0).name + ",生成于：" +
                            list.get(0).date);
                    //本周内生成的回忆相册不再重新生成
                    if (TimeUtils.isThisWeek(list.get(0).createdAt)) {
                        return;
                    }
                    // An older scenery memory is replaced: its row and its items are deleted
                    // before the new memory is inserted.
                    db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 1");
                    db.execSQL("DELETE FROM TI_MEMORY_ITEM WHERE MEMEORY_ID = " +
                            list.get(0).id);
                }
                TiMemory memory = new TiMemory();
                memory.type = 1;
                memory.name = MemoryUtils.createName(MemoryUtils.Memory.SCENERY);
                memory.path = photos.get(0).path;
                memory.createdAt = System.currentTimeMillis();
                memory.date = TimeUtils.getDate(memory.createdAt);

                // Items are inserted only when the memory insert returned a positive id.
                long id = memoryDao.insert(memory);
                if (id > 0L) {
                    for (int i = 0; i < photos.size(); i++) {
                        TiMemoryItem item = new TiMemoryItem();
                        item.memeoryId = id;
                        item.path = photos.get(i).path;
                        item.name = photos.get(i).name;
                        item.createdAt = photos.get(i).created_at;
                        item.uuid = photos.get(i).uuid;
                        memoryItemDao.insert(item);
                    }
                }

            }
        }
    }

    /**
     * 查询前两个回忆相册信息
     */
    public static List<com.torreren.tubo.ui.bean.IconName> getMemories() {
        // The first two memories are returned, with ids 1 and 2 used as positions.
        List<TiMemory> list = memoryDao.queryBuilder().limit(2).list();
        List<IconName> nameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IconName name = new IconName();
            name.id = i + 1;
            name.path = list.get(i).path;
            name.name = list.get(i).name;
            name.date = list.get(i).date;
            name.parentId = list.get(i).id;
            nameList.add(name);
        }
        return nameList;
    }

    public static List<com.torreren.tubo.ui.bean.IconName> getMemoriesAll() {
        // Every memory, with ids counting from 1 by position.
        List<TiMemory> list = memoryDao.queryBuilder().list();
        List<IconName> nameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IconName name = new IconName();
            name.id = i + 1;
            name.path = list.get(i).path;
            name.name = list.get(i).name;
            name.date = list.get(i).date;
            name.parentId = list.get(i).id;
            nameList.add(name);
        }
        return nameList;
    }

    /**
     * 查询某个回忆相册的图片
     */
    public static List<AlbumBean> queryMemeoryById(long memId) {
        // Item createdAt is multiplied by 1000, so it is read as seconds, the value copied from
        // TI_PHOTO.CREATED_AT.
        List<TiMemoryItem> list = memoryItemDao.queryBuilder().where(TiMemoryItemDao.Properties.MemeoryId.eq(memId)).list();
        List<AlbumBean> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AlbumBean albumBean = new AlbumBean();
            albumBean.setFilePath(list.get(i).path);
            albumBean.setFileName(list.get(i).name);
            albumBean.setUuid(list.get(i).uuid);
            albumBean.setDate(TimeUtils.getDate(list.get(i).createdAt * 1000L));
            albumBean.setCheck(false);
            newlist.add(albumBean);
        }
        return newlist;
    }

    /**
     * 生成女性相册
     */
    public static void createFeMale() {
        //先清理已不存在的文件，女性相册存在且本周已生成则不再更新
        List<TiMemoryItem> list = memoryItemDao.queryBuilder().where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 2)")).list();

        // Items of the type 2 memory whose files are gone are deleted.
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).path);
            if (!file.exists()) {
                memoryItemDao.delete(list.get(i));
            }
        }
        long size = memoryItemDao.queryBuilder().where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 2)")).list().size();

        // Fewer than 5 remaining items removes the type 2 memory row.
        if (size < 5) {
            Log.d("SqliteUtils", "聚类女性数量少于5，清除该类别数据");
            db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 2");
        }

        // Finds the label with the most faces having AGE 0 and GENDER 0 in photos updated within
        // the last 30 days; labels of 0 or less are excluded.
        String sql = "SELECT a.PHOTO_FACE,\n" +
                "       count( * ) AS count\n" +
                "  FROM TI_FACE a\n" +
                "       LEFT JOIN\n" +
                "       TI_PHOTO b ON a.PHOTO_ID = b.uuid\n" +
                " WHERE a.AGE = 0 AND \n" +
                "       a.GENDER = 0 AND \n" +
                "       a.Photo_FACE > 0 AND \n" +
                "       (strftime('%s', 'now') - b.UPDATED_AT) < 3600 * 24 * 30 GROUP BY a.PHOTO_FACE\n" +
                " ORDER BY count DESC;";

        Log.d("SqliteUtils", "sql:" + sql);

        // Only the top label is used; moveToFirst is false when nothing matches, and then nothing
        // is built.
        Cursor c = db.rawQuery(sql, null);
        if (c != null) {
            boolean hasFemale = c.moveToFirst();
            int FemaleID = hasFemale ? c.getInt(0) : 0;
            c.close();
            if (hasFemale) {
                Log.d("SqliteUtils", "FemaleID：" + FemaleID);
                // Takes every photo with a face of that label having the same AGE and GENDER
                // values, limited to the last 30 days.
                String photoCondition = "UUID in (SELECT PHOTO_ID FROM TI_FACE WHERE AGE = 0 AND GENDER = 0 AND Photo_FACE = " + FemaleID + ")";
                List<TiPhoto> femalePhotos = photoDao.queryBuilder().where(new WhereCondition.StringCondition(photoCondition), new WhereCondition.StringCondition("(strftime('%s','now')- UPDATED_AT)<3600*24*30")).list();
                Log.d("SqliteUtils", "");
                // The album is built only from 10 or more matching photos, which also keeps
                // femalePhotos.get(0) below valid.
                if (femalePhotos.size() > 9) {
                    TiMemoryDao dao = memoryDao;

                    List<TiMemory> oldMemories = dao.queryBuilder().where(TiMemoryDao.Properties.Type.eq(2)).list();
                    if (oldMemories.size() > 0) {
                        Log.d("SqliteUtils", "存在回忆相册：" + oldMemories.get(0).name + ",生成于：" + oldMemories.get(0).date);
                        if (TimeUtils.isThisWeek(oldMemories.get(0).createdAt)) {
                            return;
                        }
                        // oldMemories.get(0).id was read before this delete, so the items of the
                        // removed album can still be deleted by id.
                        db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 2");
                        db.execSQL("DELETE FROM TI_MEMORY_ITEM WHERE MEMEORY_ID = " + oldMemories.get(0).id);
                    }
                    TiMemory memory = new TiMemory();
                    memory.type = 2;
                    memory.name = MemoryUtils.createName(MemoryUtils.Memory.FEMALE);
                    memory.path = femalePhotos.get(0).path;
                    memory.createdAt = System.currentTimeMillis();
                    memory.date = TimeUtils.getDate(memory.createdAt);


                    // Items are written only after the memory row has a positive id, each with the
                    // photo's path, name, creation time and uuid.
                    long id = dao.insert(memory);
                    if (id > 0) {
                        TiMemoryItem item = null;
                        for (int j = 0; j < femalePhotos.size(); j++) {

                            item = new TiMemoryItem();
                            item.memeoryId = id;
                            item.path = femalePhotos.get(j).path;
                            item.name = femalePhotos.get(j).name;
                            item.createdAt = femalePhotos.get(j).created_at;
                            item.uuid = femalePhotos.get(j).uuid;
                            memoryItemDao.insert(item);
                        }


                    }
                }
            }

        }
    }

    /**
     * 添加一条投屏记录
     */
    public static void addRecord(TiPushRecord pushRecord) {
        // Plain insert; the caller fills every field.
        pushRecordDao.insert(pushRecord);
    }

    /**
     * 查询所有的投屏记录
     */
    public static List<TiPushRecord> queryAllRecords(String devName) {
        // At most 20 records for the current user and device.
        return pushRecordDao.queryBuilder().where(TiPushRecordDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
                TiPushRecordDao.Properties.DeviceName.eq(devName)).limit(20).list();
    }

    /**
     * 通过uuids查找id列表
     *
     * @return id列表
     */
    public static List<Long> queryIdByUUids(List<String> uuids) {
        List<Long> idList = new ArrayList<>();
        // The uuids are bound through placeholders; only ids are returned, in the order the rows
        // come back.
        String sql = "SELECT " + "_id" + " FROM " + "TI_PHOTO" + " " + ("where UUID") + " in (" + placeholders(uuids.size()) + ");";
        Cursor c = db.rawQuery(sql, uuids.toArray(new String[0]));
        while (c.moveToNext()) {
            idList.add(c.getLong(0));
        }
        c.close();
        return idList;
    }

    /**
     * 移动到其他天空相册
     */
    public static void moveToScenes(List<String> uuids, int sceneId) {
        TiPhotoSenceDao dao = senceDao;
        // Every scene row of the given photos is reassigned to the new scene id, row by row
        // through the DAO.
        List<TiPhotoSence> scenes = dao.queryBuilder().where(TiPhotoSenceDao.Properties.Uuid.in(uuids)).list();

        Iterator<TiPhotoSence> iterator = scenes.iterator();
        while (iterator.hasNext()) {
            TiPhotoSence s = iterator.next();
            s.scenes_id = sceneId;

            dao.update(s);
        }
    }

    /**
     * 从本天空相册移除，变成未分类的
     */
    public static void removeScenes(List<String> uuids) {
        TiPhotoSenceDao dao = senceDao;
        // Scene id -1 marks a photo as uncategorised, and queryScenes leaves that id out.
        List<TiPhotoSence> scenes = dao.queryBuilder().where(TiPhotoSenceDao.Properties.Uuid.in(uuids)).list();
        TiPhotoSence s = null;
        Iterator<TiPhotoSence> iterator = scenes.iterator();
        while (iterator.hasNext()) {
            s = iterator.next();
            s.scenes_id = -1;

            dao.update(s);
        }
    }

    /**
     * 移动或者复制到另外一个相册
     */
    public static void moveOrCopy(long oldAlbumID, long targetAlbumID, List<String> uUids, String old_uUids, String target_uUids, boolean iscopy) {
        // Moving an album onto itself does nothing.
        if (oldAlbumID == targetAlbumID) {
            return;
        }
        String selectedUuids = StringUtils.join(",", uUids);
        // 将选中的照片加入到目标相册中
        Log.d("SqliteUtils", "选中的uuid--》》" + selectedUuids);
        // The selection is appended to the target's uuids and duplicates are dropped, keeping the
        // first occurrence: "a,b" plus "b,c" gives "a,b,c".
        String mergedUuids = target_uUids + "," + selectedUuids;
        Log.d("SqliteUtils", "拼接后的uuids-->>" + mergedUuids);
        String[] arrayStrings = mergedUuids.split(",");
        List<String> arraylist = new ArrayList<>();
        for (int i = 0; i < arrayStrings.length; i++) {
            arraylist.add(arrayStrings[i]);
        }
        Log.d("SqliteUtils", "list数据量大小-->>>" + arraylist.size());
        List<String> dupList = new ArrayList<>();
        for (String num : arraylist) {
            if (!dupList.contains(num)) dupList.add(num);
        }
        Log.d("SqliteUtils", "dupList数据量-->>>" + dupList.size());
        String sql = "update TI_PHOTO_ALBUM set UUIDS = ? where _id = ?";
        Log.d("SqliteUtils", "sql--->>>" + sql);
        // The merged string and the target id are bound, and the cache is cleared so the album is
        // reread.
        db.execSQL(sql, new Object[]{StringUtils.join(",", dupList), targetAlbumID});
        photoAlbumDao.detachAll();
        // A move also removes the selection from the source album; a copy leaves the source as it
        // was.
        if (!iscopy) {
            removeByUuids(oldAlbumID, old_uUids, uUids);
        }
    }

    /**
     * 移除相册中的数据
     */
    public static void removeByUuids(long albumId, String uuids_String, List<String> uuids) {
        // The album's stored uuid string is split and the chosen uuids are removed; removeIf drops
        // every selected uuid on the first match.
        String[] arrayStrings = uuids_String.split(",");
        List<String> arraylist = new ArrayList<>();
        for (int i = 0; i < arrayStrings.length; i++) {
            arraylist.add(arrayStrings[i]);
        }
        Log.d("SqliteUtils", "数组大小-->>" + arraylist.size());
        for (String uuid : uuids) {
            if (arraylist.contains(uuid)) {
                Log.d("SqliteUtils", "移动时需要删除的图片" + uuid);
                arraylist.removeIf(t -> uuids.contains(t));
            }
        }
        Log.d("SqliteUtils", "删除后list大小--->>" + arraylist.size());
        String updateSql = "";
        Object[] updateArgs;
        // An empty result is stored as '', and the delAlbum call then removes the album.
        if (arraylist.size() > 0) {
            updateSql = "update TI_PHOTO_ALBUM set UUIDS = ? where _id = ?";
            updateArgs = new Object[]{StringUtils.join(",", arraylist), albumId};
        } else {
            updateSql = "update TI_PHOTO_ALBUM set UUIDS = '' where _id = ?";
            updateArgs = new Object[]{albumId};
        }
        db.execSQL(updateSql, updateArgs);
        photoAlbumDao.detachAll();
        delAlbum();
    }

    /**
     * 删除UUIDS为空的相册
     */
    public static void delAlbum() {
        // length('') is 0, so albums with an empty uuid string are deleted; a NULL string gives a
        // NULL length and is kept.
        String sql = "DELETE FROM TI_PHOTO_ALBUM WHERE length(UUIDS) <=0";
        db.execSQL(sql);
        photoAlbumDao.detachAll();
    }

    /**
     * 获取收藏的照片
     */
    public static List<TiPhoto> getCollectPhoto() {
        try {
            // Returns null, not an empty list, if the query throws.
            return photoDao.queryBuilder().where(TiPhotoDao.Properties.Collect_type.eq(1)).list();
        } catch (Exception e) {
            Log.d("SqliteUtils", "异常--->>" + e);
        }
        return null;
    }

    /**
     * 设置喜欢
     */

    public static synchronized boolean setCollectOrCancel(List<String> uuids, int type) {
        // Null, empty or blank entries make the call return false without any update.
        if (uuids == null || uuids.size() == 0) {
            return false;
        }
        boolean isIgnore = false;
        for (String uuid : uuids) {
            if (TextUtils.isEmpty(uuid)) {
                isIgnore = true;
            }
        }
        if (isIgnore) {
            return false;
        }

        Object[] args = new Object[uuids.size()];
        for (int i = 0; i < uuids.size(); i++) {
            String uuid = uuids.get(i);
            // One pair of surrounding single quotes is stripped: "'123'" is bound as 123.
            if (uuid.length() >= 2 && uuid.startsWith("'") && uuid.endsWith("'")) {
                uuid = uuid.substring(1, uuid.length() - 1);
            }
            args[i] = uuid;
        }
        // The type is concatenated as a number, while the uuids are bound through placeholders.
        String sql = "UPDATE TI_PHOTO SET COLLECT_TYPE = " + type + " WHERE UUID IN (" + placeholders(uuids.size()) + ");";
        Log.d("SqliteUtils", "收藏或者取消收藏的sql语句-->>" + sql);

        db.execSQL(sql, args);
        return true;
    }

    public static int queryPathIsExists(String faceUrl) {
        // Counts TI_PHOTO rows with this exact path, deleted ones included.
        String sql = "select count(*) as count from TI_PHOTO WHERE path = ?;";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(faceUrl)});
        int num = 0;
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                num = c.getInt(0);
            }

        }
        c.close();
        return num;
    }

    /**
     * 设置喜欢
     */

    public static synchronized boolean setCollectOrCancel(String faceUrl, int type) {
        // Sets the collect type of every row with this exact path; always returns true.
        String sql = "UPDATE TI_PHOTO SET COLLECT_TYPE = " + type + " WHERE path = ? ;";
        Log.d("SqliteUtils", "收藏或者取消收藏的sql语句-->>" + sql);
        db.execSQL(sql, new Object[]{String.valueOf(faceUrl)});
        return true;
    }

    private static ArrayList<TiFace> removeDuplicate(List<TiFace> list) {
        // Two faces count as equal when their label ids have the same text. TreeSet keeps the
        // first face added for each label and orders by that text.
        Set set = new TreeSet(new Comparator<TiFace>() {
            @Override
            public int compare(TiFace o1, TiFace o2) {
                return ("" + o1.photoFace).compareTo("" + o2.photoFace);
            }
        });
        set.addAll(list);
        return new ArrayList<TiFace>(set);
    }

    /***
     * 移动深度学习场景图片对应的相册
     */
    public static void moveToNliScenes(List<Long> selectImgIds, int sceneId) {
        if (selectImgIds != null && selectImgIds.size() > 0) {
            Gson gson = new Gson();
            TiSceneDao labelDao = nliSceneDao;
            TiScene nliScene = labelDao.queryBuilder().where(TiSceneDao.Properties.Label.eq(sceneId)).unique();
            // A scene with no row or an empty id list is left unchanged. The selected ids are
            // appended without removing duplicates.
            if (nliScene != null && !TextUtils.isEmpty(nliScene.imgIds)) {
                Long[] tempId = gson.fromJson(nliScene.imgIds, Long[].class);
                if (tempId != null && tempId.length > 0) {
                    Long[] updId = new Long[tempId.length + selectImgIds.size()];
                    System.arraycopy(tempId, 0, updId, 0, tempId.length);
                    // For an existing [1, 2] and a selection [5], the stored list becomes [1,2,5].
                    System.arraycopy(selectImgIds.toArray(), 0, updId, tempId.length, selectImgIds.size());
                    nliScene.setImgIds(gson.toJson(updId));
                    labelDao.update(nliScene);
                }
            }
        }
    }

    /***
     * 取消场景图片对应的相册
     */
    public static void moveNliScenes(List<Long> selectImgIds, int sceneId) {
        if (selectImgIds != null && selectImgIds.size() > 0) {
            Gson gson = new Gson();
            TiSceneDao dao = nliSceneDao;
            TiScene nliScene = dao.queryBuilder().where(TiSceneDao.Properties.Label.eq(sceneId)).unique();
            // The scene must exist, because its imgIds is read directly.
            Long[] tempId = gson.fromJson(nliScene.imgIds, Long[].class);
            if (tempId != null && tempId.length > 0) {
                // Only the sizes are compared: selecting 3 ids from a 3-id scene deletes the scene
                // row.
                if (selectImgIds.size() == tempId.length) {
                    dao.delete(nliScene);
                } else {
                    // The remaining ids keep their order: [1, 2, 3] minus [2] gives [1,3].
                    List<Long> listTemp = Arrays.asList(tempId);
                    List<Long> listCon = new ArrayList<>();
                    for (Long id : listTemp) {
                        if (!selectImgIds.contains(id)) {
                            listCon.add(id);
                        }
                    }
                    nliScene.setImgIds(gson.toJson(listCon.toArray(new Long[listCon.size()])));
                    nliSceneDao.update(nliScene);
                }
            }
        }
    }

    public static Cursor getIVMWithoutEigenvalue() {
        // Returns an open cursor over undeleted images and videos (media 0 and 1) for the caller
        // to close; its columns fit setTPWithoutEigenvalue.
        return db.rawQuery("SELECT " +
                "_id," +
                " UUID," +
                " NAME," +
                " MEDIA," +
                " WIDTH," +
                " HEIGHT," +
                " ROTATION," +
                " DATE," +
                " YEAR," +
                " MONTH," +
                " DAY," +
                " C_YEAR," +
                " C_MONTH," +
                " C_DAY," +
                " WEEK," +
                " WEEK_COUNT," +
                " SHENGXIAO," +
                " LATITUDE," +
                " LONGITUDE," +
                " LOCATION_COUNTRY," +
                " LOCATION_PROVINCE," +
                " LOCATION_CITY," +
                " LOCATION_DISTRICT," +
                " CREATED_AT," +
                " TAKEN_AT," +
                " UPDATED_AT," +
                " SCANNED_AT," +
                " FACED_AT," +
                " QUALITY," +
                " FILM," +
                " FESTIVAL," +
                " JIEQI," +
                " PATH," +
                " VERSION," +
                " SIZE," +
                " AI_SCENES," +
                " BLUR," +
                " HASH," +
                " HASH_SEQ," +
                " IS_PANORAMIC," +
                " IS_SELFIE," +
                " SIMILAR_ID," +
                " IGNORED," +
                " IS_DELETED," +
                " RECYCLE_BIN_ID," +
                " DELETE_AT," +
                " COLLECT_TYPE," +
                " MD5_VALUE," +
                " MD5_FILE_NAME " +
                " FROM " + "TI_PHOTO where IS_DELETED = 0 and MEDIA in (0,1) ;", null);
    }

    public static List<TiPhoto> getCMWithoutEigenvalueByName(String city) {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        String where = "SELECT " +
                "_id," +
                " UUID," +
                " NAME," +
                " MEDIA," +
                " WIDTH," +
                " HEIGHT," +
                " ROTATION," +
                " DATE," +
                " YEAR," +
                " MONTH," +
                " DAY," +
                " C_YEAR," +
                " C_MONTH," +
                " C_DAY," +
                " WEEK," +
                " WEEK_COUNT," +
                " SHENGXIAO," +
                " LATITUDE," +
                " LONGITUDE," +
                " LOCATION_COUNTRY," +
                " LOCATION_PROVINCE," +
                " LOCATION_CITY," +
                " LOCATION_DISTRICT," +
                " CREATED_AT," +
                " TAKEN_AT," +
                " UPDATED_AT," +
                " SCANNED_AT," +
                " FACED_AT," +
                " QUALITY," +
                " FILM," +
                " FESTIVAL," +
                " JIEQI," +
                " PATH," +
                " VERSION," +
                " SIZE," +
                " AI_SCENES," +
                " BLUR," +
                " HASH," +
                " HASH_SEQ," +
                " IS_PANORAMIC," +
                " IS_SELFIE," +
                " SIMILAR_ID," +
                " IGNORED," +
                " IS_DELETED," +
                " RECYCLE_BIN_ID," +
                " DELETE_AT," +
                " COLLECT_TYPE," +
                " MD5_VALUE," +
                " MD5_FILE_NAME " +
                " FROM " + "TI_PHOTO where IS_DELETED = 0 and MEDIA in (0,1) and LOCATION_CITY = ?" + " ;";
        // The city is bound, and images and videos of that city are both returned.
        Cursor cursor = db.rawQuery(where, new String[]{String.valueOf(city)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                setTPWithoutEigenvalue(tiPhoto, cursor);
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    public static Cursor getIMWithoutEigenvalue() {
        // Open cursor over undeleted images only; callers close it, as queryCityFamilyById does.
        return db.rawQuery("SELECT " +
                "_id," +
                " UUID," +
                " NAME," +
                " MEDIA," +
                " WIDTH," +
                " HEIGHT," +
                " ROTATION," +
                " DATE," +
                " YEAR," +
                " MONTH," +
                " DAY," +
                " C_YEAR," +
                " C_MONTH," +
                " C_DAY," +
                " WEEK," +
                " WEEK_COUNT," +
                " SHENGXIAO," +
                " LATITUDE," +
                " LONGITUDE," +
                " LOCATION_COUNTRY," +
                " LOCATION_PROVINCE," +
                " LOCATION_CITY," +
                " LOCATION_DISTRICT," +
                " CREATED_AT," +
                " TAKEN_AT," +
                " UPDATED_AT," +
                " SCANNED_AT," +
                " FACED_AT," +
                " QUALITY," +
                " FILM," +
                " FESTIVAL," +
                " JIEQI," +
                " PATH," +
                " VERSION," +
                " SIZE," +
                " AI_SCENES," +
                " BLUR," +
                " HASH," +
                " HASH_SEQ," +
                " IS_PANORAMIC," +
                " IS_SELFIE," +
                " SIMILAR_ID," +
                " IGNORED," +
                " IS_DELETED," +
                " RECYCLE_BIN_ID," +
                " DELETE_AT," +
                " COLLECT_TYPE," +
                " MD5_VALUE," +
                " MD5_FILE_NAME " +
                " FROM " + "TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 ;", null);
    }

    public synchronized static List<TiPhoto> getPhotoWithoutEigenvalue() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        // Fills each TiPhoto from the shared mapper, so the cursor must carry every column that
        // mapper names.
        Cursor cursor = getIMWithoutEigenvalue();

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                setTPWithoutEigenvalue(tiPhoto, cursor);
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }
    public static Cursor getMediaWithoutEigenvalueByUUids(List<String> uuids) {
        // One bound parameter per uuid
        int count = uuids == null ? 0 : uuids.size();
        StringBuilder placeholders = new StringBuilder();
        String[] args = new String[count];
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                placeholders.append(',');
            }
            placeholders.append('?');
            args[i] = String.valueOf(uuids.get(i));
        }
        String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, " +
                "SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, " +
                "UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, " +
                "IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME" +
                "  FROM TI_PHOTO where IS_DELETED = 0 and  UUID in ("+placeholders+");";
        // The cursor is returned open; editAlbumByCustom reads it and closes it.
        return db.rawQuery(sql,args);
    }
    public static void setTPWithoutEigenvalue(TiPhoto tiPhoto, Cursor cursor) {
        // Columns are found by name. Any cursor passed in must include every column read here, and
        // NLI_FEAT is never read.
        tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
        tiPhoto.setUuid(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
        tiPhoto.setName(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Name.columnName)));
        tiPhoto.setMedia(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
        tiPhoto.setWidth(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
        tiPhoto.setHeight(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
        tiPhoto.setRotation(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Rotation.columnName)));

        tiPhoto.setDate(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Date.columnName)));

        tiPhoto.setYear(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Year.columnName)));
        tiPhoto.setMonth(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Month.columnName)));
        tiPhoto.setDay(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Day.columnName)));
        tiPhoto.setC_year(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.C_year.columnName)));
        tiPhoto.setC_month(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.C_month.columnName)));
        tiPhoto.setC_day(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.C_day.columnName)));
        tiPhoto.setWeek(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Week.columnName)));
        tiPhoto.setWeek_count(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Week_count.columnName)));
        tiPhoto.setShengxiao(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Shengxiao.columnName)));
        tiPhoto.setLatitude(cursor.getDouble(cursor.getColumnIndex(TiPhotoDao.Properties.Latitude.columnName)));
        tiPhoto.setLongitude(cursor.getDouble(cursor.getColumnIndex(TiPhotoDao.Properties.Longitude.columnName)));

        tiPhoto.setLocation_country(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_country.columnName)));
        tiPhoto.setLocation_province(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_province.columnName)));
        tiPhoto.setLocation_city(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
        tiPhoto.setLocation_district(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_district.columnName)));

        tiPhoto.setCreated_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Created_at.columnName)));
        tiPhoto.setTaken_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Taken_at.columnName)));
        tiPhoto.setUpdated_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
        tiPhoto.setScanned_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Scanned_at.columnName)));
        tiPhoto.setFaced_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Faced_at.columnName)));

        tiPhoto.setQuality(cursor.getFloat(cursor.getColumnIndex(TiPhotoDao.Properties.Quality.columnName)));
        tiPhoto.setFilm(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Film.columnName)));
        tiPhoto.setFestival(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Festival.columnName)));
        tiPhoto.setJieqi(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Jieqi.columnName)));
        tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
        tiPhoto.setVersion(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Version.columnName)));


        tiPhoto.setSize(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
        tiPhoto.setAi_scenes(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Ai_scenes.columnName)));
        tiPhoto.setBlur(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Blur.columnName)));
        tiPhoto.setHash(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Hash.columnName)));
        tiPhoto.setHash_seq(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Hash_seq.columnName)));


        tiPhoto.setIs_panoramic(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Is_panoramic.columnName)));
        tiPhoto.setIs_selfie(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Is_selfie.columnName)));
        tiPhoto.setSimilar_id(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Similar_id.columnName)));
        tiPhoto.setIgnored(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Ignored.columnName)));
        tiPhoto.setIs_deleted(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Is_deleted.columnName)));
        tiPhoto.setRecycle_bin_id(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Recycle_bin_id.columnName)));
        tiPhoto.setDeleteAt(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.DeleteAt.columnName)));
        tiPhoto.setCollect_type(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Collect_type.columnName)));
        tiPhoto.setMd5Value(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)));
        tiPhoto.setMd5FileName(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Md5FileName.columnName)));
    }
    public synchronized static List<TiPhoto> getPhotoWithoutEigenvalue2() {
        List<TiPhoto> list = new ArrayList<>();
        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
        // Reads images and videos; a row that throws while mapping is logged and skipped, and the
        // rest are still returned.
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                try{
                    SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                    list.add(tiPhoto);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
        return list;
    }
    public synchronized static List<TiPhoto> getPhotoWithoutEigenvalueByExists() {
        List<TiPhoto> list = new ArrayList<>();
        // Same rows as getPhotoWithoutEigenvalue2, keeping only those whose file still exists on
        // disk.
        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                try{
                    SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                    File file = new File(tiPhoto.getPath());
                    if (file.exists()){
                        list.add(tiPhoto);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
        return list;
    }
    public static List<TiPhoto> getSimpleNullNli(){
        List<TiPhoto> list = new ArrayList<>();
        // Images that still need a feature: no NLI_FEAT and NLI_AT still 0. updateNliAt sets
        // NLI_AT, which takes a photo out of this list even when no feature was stored.
        String sql = "SELECT _id,PATH   FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT IS NULL and NLI_AT = 0;";
        Cursor cursor= db.rawQuery(sql,null);
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                list.add(tiPhoto);
            }
        }
        cursor.close();
        return list;
    }
    public static List<TiPhoto> getSimpleNotNullNli() {
        List<TiPhoto> list = new ArrayList<>();
        // Images that already have a feature, with the fields that feature matching and album
        // building use.
        String sql = "SELECT _id,PATH,UUID,NLI_FEAT,SIZE,WIDTH,HEIGHT,MEDIA,UPDATED_AT,LOCATION_COUNTRY,LOCATION_CITY,LOCATION_PROVINCE,LOCATION_DISTRICT   FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not NULL;";
        Cursor cursor= db.rawQuery(sql,null);
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                tiPhoto.setUpdated_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
                tiPhoto.setMedia(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
                tiPhoto.setSize(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
                tiPhoto.setWidth(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
                tiPhoto.setHeight(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
                tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                tiPhoto.setUuid(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
                tiPhoto.setLocation_country(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_country.columnName)));
                tiPhoto.setLocation_city(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
                tiPhoto.setLocation_province(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_province.columnName)));
                tiPhoto.setLocation_district(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_district.columnName)));

                tiPhoto.setNli_feat(cursor.getBlob(cursor.getColumnIndex(TiPhotoDao.Properties.Nli_feat.columnName)));
                list.add(tiPhoto);
            }
        }
        cursor.close();
        return list;
    }
    public static List<TiPhoto> getNewSimpleNotNullNli() {
        List<TiPhoto> list = new ArrayList<>();
        // Same as getSimpleNotNullNli, limited to photos with scene_at 0; updatePhotoScene sets
        // scene_at and drops them from this list.
        String sql = "SELECT _id,PATH,UUID,NLI_FEAT,SIZE,WIDTH,HEIGHT,MEDIA,UPDATED_AT," +
                "LOCATION_COUNTRY,LOCATION_CITY,LOCATION_PROVINCE,LOCATION_DISTRICT FROM TI_PHOTO where IS_DELETED = 0 and scene_at = 0 and " +
                "MEDIA = 0 and NLI_FEAT is not NULL;";
        Cursor cursor= db.rawQuery(sql,null);
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                tiPhoto.setUpdated_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
                tiPhoto.setMedia(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
                tiPhoto.setSize(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
                tiPhoto.setWidth(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
                tiPhoto.setHeight(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
                tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                tiPhoto.setUuid(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
                tiPhoto.setLocation_country(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_country.columnName)));
                tiPhoto.setLocation_city(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
                tiPhoto.setLocation_province(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_province.columnName)));
                tiPhoto.setLocation_district(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_district.columnName)));
                tiPhoto.setNli_feat(cursor.getBlob(cursor.getColumnIndex(TiPhotoDao.Properties.Nli_feat.columnName)));
                list.add(tiPhoto);
            }
        }
        cursor.close();
        return list;
    }
    public static List<TiPhoto> getSimpleNotNullNli(int mPage, int pageSize) {
        List<TiPhoto> list = new ArrayList<>();
        // Page numbers start at 0: page 3 with size 50 gives offset 150. DATE is read as well.
        String sql = "SELECT _id,PATH,UUID,NLI_FEAT,SIZE,WIDTH,HEIGHT,MEDIA,UPDATED_AT,LOCATION_COUNTRY,LOCATION_CITY,LOCATION_PROVINCE,LOCATION_DISTRICT,DATE  FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not NULL limit "+pageSize+" offset "+(mPage*pageSize)+";";
        Cursor cursor= db.rawQuery(sql,null);
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
               TiPhoto tiPhoto = new TiPhoto();
               tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
               tiPhoto.setUpdated_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
               tiPhoto.setMedia(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
               tiPhoto.setSize(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
               tiPhoto.setWidth(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
               tiPhoto.setHeight(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
               tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
               tiPhoto.setUuid(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
               tiPhoto.setLocation_country(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_country.columnName)));
               tiPhoto.setLocation_city(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
               tiPhoto.setLocation_province(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_province.columnName)));
               tiPhoto.setLocation_district(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_district.columnName)));
               tiPhoto.setDate(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Date.columnName)));
               tiPhoto.setNli_feat(cursor.getBlob(cursor.getColumnIndex(TiPhotoDao.Properties.Nli_feat.columnName)));
               list.add(tiPhoto);
            }
        }
        cursor.close();
        return list;
    }
    public static List<TiPhoto> getNewSimpleNotNullNli(int mPage, int pageSize) {
        List<TiPhoto> list = new ArrayList<>();
        // The paged form of getNewSimpleNotNullNli, with the same offset rule.
        String sql = "SELECT _id,PATH,UUID,NLI_FEAT,SIZE,WIDTH,HEIGHT,MEDIA,UPDATED_AT,LOCATION_COUNTRY,LOCATION_CITY,LOCATION_PROVINCE,LOCATION_DISTRICT,DATE  " +
                "FROM TI_PHOTO where IS_DELETED = 0  and scene_at = 0 and MEDIA = 0 and NLI_FEAT is not NULL limit "+pageSize+" offset "+(mPage*pageSize)+";";
        Cursor cursor= db.rawQuery(sql,null);
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                tiPhoto.setUpdated_at(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
                tiPhoto.setMedia(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
                tiPhoto.setSize(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
                tiPhoto.setWidth(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
                tiPhoto.setHeight(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
                tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                tiPhoto.setUuid(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
                tiPhoto.setLocation_country(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_country.columnName)));
                tiPhoto.setLocation_city(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
                tiPhoto.setLocation_province(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_province.columnName)));
                tiPhoto.setLocation_district(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_district.columnName)));
                tiPhoto.setDate(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Date.columnName)));
                tiPhoto.setNli_feat(cursor.getBlob(cursor.getColumnIndex(TiPhotoDao.Properties.Nli_feat.columnName)));
                list.add(tiPhoto);
            }
        }
        cursor.close();
        return list;
    }

    public static int getNotNullNliCount() {
        // Number of undeleted images that have a feature.
        String TuboPhotoNotNullNliSql = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not NULL;";
        Cursor cursor = db.rawQuery(TuboPhotoNotNullNliSql, null);

        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        cursor.close();
        return count;
    }

    public static void updatePhotoScene(List<String> uuidList) {
        // Stamps scene_at with the current time in milliseconds for the given uuids, joined
        // between quotes.
        String sql = "update TI_PHOTO set scene_at = " + System.currentTimeMillis() + " where UUID in " + "('" + String.join("','", uuidList) + "');";
        db.execSQL(sql);
    }

    public static int getNotNullNliNewCount() {
        // Number of images with a feature that scene processing has not yet stamped.
        String TuboPhotoNotNullNliSql = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not NULL and SCENE_AT = 0;";
        Cursor cursor = db.rawQuery(TuboPhotoNotNullNliSql, null);

        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        cursor.close();
        return count;
    }

    public static void updateNliEigenvalue(float[] eigenvalue, Long id) {
        byte[] feat = FeatUtils.floatToByteArray(eigenvalue);
        String sql = "update TI_PHOTO set NLI_FEAT = ? ,NLI_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        // The feature bytes are bound to the single ? through a compiled statement, and NLI_AT
        // records the current time.
        DatabaseStatement databaseStatement = db.compileStatement(sql);
        databaseStatement.bindBlob(1, feat);
        databaseStatement.execute();
    }

    public static void updateNliAt(Long id) {
        // Marks the photo as attempted without storing a feature.
        String sql = "update TI_PHOTO set NLI_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        db.execSQL(sql);
    }

    public static List<TiPhoto> getSimpleNullSimilar() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();

        // Images still waiting for a similarity feature: not screenshots and SIMILAR_AT still 0.
        String tubo_photo_sql = "SELECT _id,PATH FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and similar_feat is NULL and IS_SCREEN = 0 and SIMILAR_AT = 0;";
        Cursor cursor = db.rawQuery(tubo_photo_sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    public static void updateSimilar(Long id, int screenType) {
        // Records the screenshot flag and stamps SIMILAR_AT, which removes the photo from
        // getSimpleNullSimilar.
        String sql = "update TI_PHOTO set " +
                "IS_SCREEN = " + screenType + ", SIMILAR_AT = " + System.currentTimeMillis() +
                " where _id = " + id + ";";
        db.execSQL(sql);
    }

    public static void updateSimilar(Long id, float[] eigenvalue) {
        // Stores the similarity feature as a bound blob and stamps SIMILAR_AT.
        String sql = "update TI_PHOTO set similar_feat = ? , SIMILAR_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        byte[] feat = FeatUtils.floatToByteArray(eigenvalue);
        DatabaseStatement databaseStatement = db.compileStatement(sql);
        databaseStatement.bindBlob(1, feat);
        databaseStatement.execute();
    }

    public static void updateSimilarAt(Long id) {
        // Stamps SIMILAR_AT only.
        String sql = "update TI_PHOTO set SIMILAR_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        db.execSQL(sql);
    }

    public static List<TiPhoto> getValidEigenvaluePhoto() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        // Photos with a similarity feature, excluding screenshots and photos whose SIMILAR_ID is
        // -2, the value deleteSimilarPhoto and updateSimilarPhoto write.
        String eigenvalueSql = "SELECT _id,similar_feat FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and similar_feat is not NULL and IS_SCREEN = 0 and SIMILAR_ID != -2;";
        Cursor cursor = db.rawQuery(eigenvalueSql, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                tiPhoto.setSimilar_feat(cursor.getBlob(cursor.getColumnIndex(TiPhotoDao.Properties.Similar_feat.columnName)));
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    public static void updateSimilarId(int similarId, Long id) {
        // Writes the similarity group id that getSimilarWithoutEigenvalue later groups by.
        String similarUpdateSql = "update TI_PHOTO set SIMILAR_ID = " + similarId + " where _id = " + id + ";";
        db.execSQL(similarUpdateSql);
    }

    public static int queryNotFaceCount() {
        // Undeleted images that face detection has not stamped yet (FACED_AT 0).
        String countFaceSql = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and FACED_AT = 0;";
        Cursor cursor = db.rawQuery(countFaceSql, null);
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        cursor.close();
        return count;
    }

    public static int queryNotSimilarCount() {
        // Undeleted images whose SIMILAR_AT is still 0.
        String Notsimilarcount = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and SIMILAR_AT = 0;";
        Cursor cursor = db.rawQuery(Notsimilarcount, null);
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        cursor.close();
        return count;
    }

    public static List<TiPhoto> queryFaceLimit(int limit) {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        // Takes up to limit unscanned images for face detection; updateFaceAt stamps FACED_AT
        // afterwards.
        String faceLimitSql = "SELECT _id,PATH,UUID,WIDTH,HEIGHT,LOCATION_CITY FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and FACED_AT = 0 limit " + limit + ";";
        Cursor cursor = db.rawQuery(faceLimitSql, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
                tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
                tiPhoto.setUuid(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
                tiPhoto.setWidth(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
                tiPhoto.setHeight(cursor.getInt(cursor.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
                tiPhoto.setLocation_city(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    public static void updateFaceAt(long faceTime, Long id) {
        // Stores the given time in FACED_AT, which takes the photo out of queryFaceLimit and
        // queryNotFaceCount.
        String faceTimeUpdate = "update TI_PHOTO set FACED_AT = " + faceTime + " where _id = " + id + ";";
        db.execSQL(faceTimeUpdate);
    }

    public static TiPhoto getSimpleUniquePhotoById(long photoId) {
        TiPhoto tiPhoto = null;
        // Returns null unless the id belongs to an undeleted image.
        String faceLimitSql = "SELECT _id,PATH,UUID,NAME FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and _id = " + photoId + ";";
        Cursor cursor = db.rawQuery(faceLimitSql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            tiPhoto = new TiPhoto();
            tiPhoto.setId(cursor.getLong(cursor.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
            tiPhoto.setPath(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
            tiPhoto.setUuid(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
            tiPhoto.setName(cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Name.columnName)));

        }
        cursor.close();
        return tiPhoto;
    }

    public static String queryTiphotoByMd5Value(String md5Value) {
        // A null value matches no row
        if (md5Value == null) {
            return "";
        }
        String md5ValueSql = "SELECT UUID FROM TI_PHOTO where MD5_VALUE  = ?;";
        Cursor cursor = db.rawQuery(md5ValueSql, new String[]{md5Value});
        String uuid = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            uuid = cursor.getString(cursor.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName));
        }
        cursor.close();
        return uuid;
    }

    public static synchronized List<TiPhoto> getSimilarWithoutEigenvalue() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        // Images that belong to a similarity group, meaning SIMILAR_ID above 0.
        String tiPhotosSql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME  FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0  and SIMILAR_ID > 0 ;";
        Cursor cursor = db.rawQuery(tiPhotosSql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                setTPWithoutEigenvalue(tiPhoto, cursor);
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    public static synchronized List<FamilyBean> getSimilarPhoto() {
        // Groups photos by SIMILAR_ID and returns one header per group with at least two photos.
        // The header copies its path, name and label from the group's first photo and holds the
        // photos as children.
        List<TiPhoto> tiPhotoList = SqliteUtils.getSimilarWithoutEigenvalue();
        List<FamilyBean> result = new ArrayList<>();
        Map<Integer, List<FamilyBean>> similarPhotoList = new HashMap<>();
        List<FamilyBean> aList;
        for (TiPhoto tiPhoto : tiPhotoList) {
            if (similarPhotoList.containsKey(tiPhoto.similar_id)) {
                aList = similarPhotoList.get(tiPhoto.similar_id);
                if (aList != null) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.type = 2;
                    familyBean.fileName = tiPhoto.name;
                    familyBean.filePath = tiPhoto.path;
                    familyBean.fileUuid = tiPhoto.id;
                    familyBean.uuid = tiPhoto.uuid;
                    // The photo id is cast to int to serve as the label id.
                    familyBean.labelId = (int) tiPhoto.id.longValue();
                    aList.add(familyBean);
                }
            } else {
                aList = new ArrayList<>();
                FamilyBean familyBean = new FamilyBean();
                familyBean.type = 2;
                familyBean.fileName = tiPhoto.name;
                familyBean.filePath = tiPhoto.path;
                familyBean.fileUuid = tiPhoto.id;
                familyBean.uuid = tiPhoto.uuid;
                familyBean.labelId = (int) tiPhoto.id.longValue();
                aList.add(familyBean);
                similarPhotoList.put(tiPhoto.similar_id, aList);
            }
        }
        Collection<List<FamilyBean>> values = similarPhotoList.values();
        for (List<FamilyBean> bean : values) {
            FamilyBean familyBean = new FamilyBean();
            // Groups with a single photo are dropped: ids [7, 7, 9] give one header for group 7
            // holding two children.
            if (bean != null && bean.size() > 1) {
                familyBean.filePath = bean.get(0).filePath;
                familyBean.fileName = bean.get(0).fileName;
                familyBean.labelId = bean.get(0).labelId;
                familyBean.children = bean;
                result.add(familyBean);
            }
        }
        return result;
    }

    public static synchronized List<TiPhoto> getNliEigenvalueImage() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        // Full rows plus NLI_FEAT for every undeleted image that has a feature.
        String tiPhotosSql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, " +
                "C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, " +
                "LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, " +
                "FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, " +
                "IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, " +
                "MD5_VALUE, MD5_FILE_NAME,NLI_FEAT FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not null;";
        Cursor cursor = db.rawQuery(tiPhotosSql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                setTPWithNliEigenvalue(tiPhoto, cursor);
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    public static synchronized List<TiPhoto> getNliSearchEigenvalueImage() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        // A smaller column set for search; setTPWithNliSearchEigenvalue reads exactly these
        // columns.
        String tiPhotosSql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, DATE, YEAR, MONTH, DAY, " +
                "C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, LOCATION_CITY, CREATED_AT, TAKEN_AT, UPDATED_AT, " +
                "PATH, SIZE, COLLECT_TYPE, " +
                "MD5_VALUE, MD5_FILE_NAME,NLI_FEAT FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not null;";
        Cursor cursor = db.rawQuery(tiPhotosSql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                setTPWithNliSearchEigenvalue(tiPhoto, cursor);
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    public static void setTPWithNliEigenvalue(TiPhoto tiPhoto, Cursor c) {
        // Like setTPWithoutEigenvalue, but also reads NLI_FEAT, so the cursor must include that
        // column.
        tiPhoto.setId(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
        tiPhoto.setUuid(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
        tiPhoto.setName(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Name.columnName)));
        tiPhoto.setMedia(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
        tiPhoto.setWidth(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
        tiPhoto.setHeight(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
        tiPhoto.setRotation(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Rotation.columnName)));
        tiPhoto.setDate(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Date.columnName)));
        tiPhoto.setYear(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Year.columnName)));
        tiPhoto.setMonth(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Month.columnName)));
        tiPhoto.setDay(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Day.columnName)));
        tiPhoto.setC_year(c.getString(c.getColumnIndex(TiPhotoDao.Properties.C_year.columnName)));
        tiPhoto.setC_month(c.getString(c.getColumnIndex(TiPhotoDao.Properties.C_month.columnName)));
        tiPhoto.setC_day(c.getString(c.getColumnIndex(TiPhotoDao.Properties.C_day.columnName)));
        tiPhoto.setWeek(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Week.columnName)));
        tiPhoto.setWeek_count(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Week_count.columnName)));
        tiPhoto.setShengxiao(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Shengxiao.columnName)));
        tiPhoto.setLatitude(c.getDouble(c.getColumnIndex(TiPhotoDao.Properties.Latitude.columnName)));
        tiPhoto.setLongitude(c.getDouble(c.getColumnIndex(TiPhotoDao.Properties.Longitude.columnName)));
        tiPhoto.setLocation_country(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_country.columnName)));
        tiPhoto.setLocation_province(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_province.columnName)));
        tiPhoto.setLocation_city(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
        tiPhoto.setLocation_district(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_district.columnName)));
        tiPhoto.setCreated_at(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Created_at.columnName)));
        tiPhoto.setTaken_at(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Taken_at.columnName)));
        tiPhoto.setUpdated_at(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
        tiPhoto.setScanned_at(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Scanned_at.columnName)));
        tiPhoto.setFaced_at(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Faced_at.columnName)));
        tiPhoto.setQuality(c.getFloat(c.getColumnIndex(TiPhotoDao.Properties.Quality.columnName)));
        tiPhoto.setFilm(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Film.columnName)));
        tiPhoto.setFestival(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Festival.columnName)));
        tiPhoto.setJieqi(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Jieqi.columnName)));
        tiPhoto.setPath(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
        tiPhoto.setVersion(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Version.columnName)));
        tiPhoto.setSize(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
        tiPhoto.setAi_scenes(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Ai_scenes.columnName)));
        tiPhoto.setBlur(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Blur.columnName)));
        tiPhoto.setHash(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Hash.columnName)));
        tiPhoto.setHash_seq(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Hash_seq.columnName)));
        tiPhoto.setIs_panoramic(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Is_panoramic.columnName)));
        tiPhoto.setIs_selfie(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Is_selfie.columnName)));
        tiPhoto.setSimilar_id(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Similar_id.columnName)));
        tiPhoto.setIgnored(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Ignored.columnName)));
        tiPhoto.setIs_deleted(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Is_deleted.columnName)));
        tiPhoto.setRecycle_bin_id(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Recycle_bin_id.columnName)));
        tiPhoto.setDeleteAt(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.DeleteAt.columnName)));
        tiPhoto.setCollect_type(c.getInt(c.getColumnIndex(TiPhotoDao.Properties.Collect_type.columnName)));
        tiPhoto.setMd5Value(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)));
        tiPhoto.setMd5FileName(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Md5FileName.columnName)));
        tiPhoto.setNli_feat(c.getBlob(c.getColumnIndex(TiPhotoDao.Properties.Nli_feat.columnName)));
    }

    public static void setTPWithNliSearchEigenvalue(TiPhoto t, Cursor rawQuery) {
        // Reads only the columns getNliSearchEigenvalueImage selects; a wider mapper would fail on
        // the missing columns.
        t.setId(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
        t.setUuid(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
        t.setName(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Name.columnName)));
        t.setMedia(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
        t.setWidth(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
        t.setHeight(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
        t.setDate(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Date.columnName)));
        t.setYear(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Year.columnName)));
        t.setMonth(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Month.columnName)));
        t.setDay(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Day.columnName)));
        t.setC_year(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.C_year.columnName)));
        t.setC_month(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.C_month.columnName)));
        t.setC_day(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.C_day.columnName)));
        t.setWeek(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Week.columnName)));
        t.setWeek_count(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Week_count.columnName)));
        t.setLocation_city(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
        t.setCreated_at(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Created_at.columnName)));
        t.setTaken_at(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Taken_at.columnName)));
        t.setUpdated_at(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
        t.setPath(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
        t.setSize(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
        t.setCollect_type(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Collect_type.columnName)));
        t.setMd5Value(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)));
        t.setMd5FileName(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Md5FileName.columnName)));
        t.setNli_feat(rawQuery.getBlob(rawQuery.getColumnIndex(TiPhotoDao.Properties.Nli_feat.columnName)));
    }

    /**
     * Joins the values with "','" after doubling any single quote in them, so the result can be
     * placed between single quotes in an SQL IN list.
     */
    private static String escapeJoin(List<String> values) {
        List<String> escaped = new ArrayList<>();
        for (String value : values) {
            // String.valueOf turns a null entry into "null"; a value like O'Neil becomes O''Neil.
            escaped.add(String.valueOf(value).replace("'", "''"));
        }
        return String.join("','", escaped);
    }

    public static void deleteSimilarPhoto(List<String> uuids) {
        // Marks the photos deleted and sets SIMILAR_ID to -2 directly, without the face, scene and
        // album cascade that deletePhotos performs.
        String sql = "update TI_PHOTO set SIMILAR_ID = -2 ,IS_DELETED = 1,DELETE_AT=" + System.currentTimeMillis() + " where UUID in ('" + escapeJoin(uuids) + "');";
        db.execSQL(sql);
    }

    public static void updateSimilarPhoto(List<String> uuids) {
        // Sets SIMILAR_ID to -2 only, so getValidEigenvaluePhoto skips these photos.
        String sql = "update TI_PHOTO set SIMILAR_ID = -2 where UUID in ('" + escapeJoin(uuids) + "');";
        db.execSQL(sql);
    }


    public static synchronized boolean checkHasByUUId(String uuId) {
        boolean isExist = false;
        // Deleted rows count as existing too.
        String sql = "select _id from TI_PHOTO where UUID = ?;";
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(uuId)});
        if (rawQuery != null && rawQuery.getCount() > 0) {
            isExist = true;
            rawQuery.close();
        } else {
            rawQuery.close();
        }
        return isExist;
    }


    public static String byScenceSearchDbPhotoPath(Long P_id) {
        String path = "";
        // Column 1 is path; returns "" when the id is absent.
        String sql = "SELECT _id,path FROM TI_PHOTO where _id = " + P_id;
        Cursor rawQuery = db.rawQuery(sql, null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            path = rawQuery.getString(1);
        }
        rawQuery.close();
        return path;
    }

    public static void addDeleteCount(Context mContext, int count) {
        // Adds to a running total kept in preferences under "delete_img".
        Integer oldCount = (Integer) SharedPreferencesUtils.getParam(mContext, "delete_img", 0);
        count = oldCount + count;
        Log.e("统计删除图片的数量为：", count + "张");
        SharedPreferencesUtils.setParam(mContext, "delete_img", count);
    }

    public static long getDeleteCount(Context mContext) {
        // The preference holds an Integer, which is widened to long here.
        return (Integer) SharedPreferencesUtils.getParam(mContext, "delete_img", 0);
    }

    public static List<TiScene> byKeyWordIndexScene(String keywordName) {
        // Both keyword and name must equal the argument.
        return nliSceneDao.queryBuilder()
                .where(TiSceneDao.Properties.Keyword
                                .eq(keywordName)
                        , TiSceneDao.Properties.Name.eq(keywordName))
                .list();
    }

    public static List<IconName> queryFaceByUUIDs(List<String> uuids) {

        List<IconName> results = new ArrayList<>();

        // Keeps each person from query8Humans who has at least one photo among the given uuids,
        // running one query per person.
        List<IconName> final8Humans = query8Humans();

        for (int i = 0; i < final8Humans.size(); i++) {

            List<String> strings = queryHumanUUIDs(final8Humans.get(i).getId());

            boolean isFind = false;
            for (String uuid : uuids) {
                if (strings.contains(uuid))
                    isFind = true;
            }
            if (isFind)
                results.add(final8Humans.get(i));
        }

        return results;
    }

    public static List<String> queryHumanUUIDs(int faceId) {
        List<String> uuids = new ArrayList<>();
        // The request only carries the single face id into the SQL; since the list always holds
        // one id, the plain query is always replaced.
        String sql = "SELECT UUID FROM TI_PHOTO WHERE IS_DELETED = 0 ";
        PhotoHandler.Request request = new PhotoHandler.Request();
        List<Integer> faceIds = new ArrayList<>();
        faceIds.add(faceId);
        request.faces = faceIds;
        if (request.faces != null && request.faces.size() > 0) {
            // photo ids of the faces that belong to the requested persons
            String subTableName = "SELECT tf.PHOTO_ID PHOTO_ID, tpf.SAME_WITH SAME_WITH FROM TI_FACE AS tf LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID  WHERE SAME_WITH IN ("
                    + StringUtils.join(",", PhotoHandler.ListIntToString(request.faces)) + ") ORDER BY SAME_WITH";
            String photoIdSql = "SELECT PHOTO_ID FROM (" + subTableName + ")";
            sql = "SELECT UUID FROM TI_PHOTO WHERE IS_DELETED = 0  AND UUID IN (" + photoIdSql + ")";
        }
        Cursor rawQuery = db.rawQuery(sql, null);
        if (rawQuery != null) {
            while (rawQuery.moveToNext()) {
                uuids.add(rawQuery.getString(0));
            }
        }
        rawQuery.close();
        return uuids;
    }

    public static List<IconName> queryLocationByUUID(List<String> uuids) {
        // City counts limited to the given uuids, largest first, skipping empty cities and deleted
        // rows.
        Cursor cursor = db.rawQuery("SELECT location_city,path, count(*) as count FROM TI_PHOTO where location_city != \"\"  and is_deleted = 0  and UUID in ('" + escapeJoin(uuids) + "')  group by location_city order by count desc", null);
        List<IconName> personInfos = new ArrayList<>();
        while (cursor.moveToNext()) {
            IconName info = new IconName();
            info.name = cursor.getString(0);
            info.path = cursor.getString(1);
            info.number = cursor.getInt(2);
            info.drawable = 0;
            personInfos.add(info);
        }
        cursor.close();
        return personInfos;
    }


    public static List<IconName> queryNliScenesByIds(List<Long> imgIds) {
        Gson gson = new Gson();
        List<IconName> nliSearchScenes = new ArrayList<>();
        // For each scene, keeps only the ids also present in imgIds, then takes the cover and
        // count of the undeleted photos among them.
        List<TiScene> scenes = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
        if (scenes != null && scenes.size() > 0) {
            for (int i = 0; i < scenes.size(); i++) {
                IconName info = new IconName();
                info.id = scenes.get(i).getLabel().intValue();
                info.name = scenes.get(i).getName();
                long[] lng = gson.fromJson(scenes.get(i).getImgIds(), long[].class);
                if (lng != null && lng.length > 0) {
                    List<Long> ss = new ArrayList<>();
                    for (long l : lng) {
                        for (Long imgId : imgIds) {
                            if (imgId.longValue() == l)
                                ss.add(l);
                        }
                    }
                    if (ss.size() > 0) {
                        // The id list is joined without brackets: [3, 8] becomes "3,8".
                        String sql = "SELECT uuid,path, count(*) as count FROM TI_PHOTO where _id in (" + ss.toString().replace("[", "").replace("]", "") + ") and is_deleted = 0;";
                        Cursor cursor = db.rawQuery(sql, null);
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            // The cover uuid is parsed as a long, so uuids must be numeric
                            // strings.
                            info.uuid = Long.parseLong(cursor.getString(0));
                            info.path = cursor.getString(1);
                            info.number = cursor.getInt(2);
                            nliSearchScenes.add(info);
                        }
                        cursor.close();
                    }
                }
            }
        }
        return nliSearchScenes;
    }

    public static List<Long> queryImgIdBySceneIds(List<Integer> selectSceneIds) {
        List<Long> imgIds = new ArrayList<>();
        // Collects every photo id of the selected scenes; an id that sits in two scenes appears
        // twice.
        List<TiScene> scenes = nliSceneDao.queryBuilder()
                .where(TiSceneDao.Properties.ImgIds.isNotNull()
                        , TiSceneDao.Properties.Label.in(selectSceneIds))
                .list();
        if (scenes != null && scenes.size() > 0) {
            for (TiScene scene : scenes) {
                long[] lng = gson.fromJson(scene.getImgIds(), long[].class);
                if (lng != null && lng.length > 0) {
                    for (long l : lng) {
                        imgIds.add(l);
                    }
                }
            }
        }
        return imgIds;
    }

    public static List<TiPhoto> queryPhotosBySameWith(List<Integer> sameWith, boolean isGroup, boolean isAnd) {
        // The person ids go in as the face filter for images, with isAnd becoming
        // onlySelectedFaces, through the search variant without a time filter.
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.faces = sameWith;
        request.media = 0;
        request.isGroup = isGroup;
        request.onlySelectedFaces = isAnd;
        return PhotoHandler.searchWithoutEigenvalueNoTime(request);
    }


    public static Map<String, List<AlbumBean>> queryTransSendMap(List<AlbumBean> transSendFiles) {
        // Groups sent or received files into lists: album entries under "albumName_createdAt",
        // single files all under "pictures_".
        Map<String, List<AlbumBean>> mTransSendMap = new HashMap<>();

        for (AlbumBean fileBean : transSendFiles) {

            boolean isAlbum = fileBean.isAlbum();
            long createdDate = fileBean.getCreatedAt();
            if (isAlbum) {
                List<AlbumBean> albumBeans = new ArrayList<>();
                // LitePal finds the album transfer records with the same creation time, and only
                // those whose source file still exists are kept.
                List<FtpAlbumEntity> ftpAlbumEntities = LitePal.where("createdAt = ? ", createdDate + "").find(FtpAlbumEntity.class);
                if (ftpAlbumEntities.size() != 0) {
                    for (FtpAlbumEntity ftpAlbumEntity : ftpAlbumEntities) {
                        if (FtpUtils.isFileExist(ftpAlbumEntity.getSource()))
                            albumBeans.add(new AlbumBean(2, ftpAlbumEntity.getFileDate(), ftpAlbumEntity.getCreatedAt(), ftpAlbumEntity.getSource(), ftpAlbumEntity.getDevName(), true, ftpAlbumEntity.getAlbumsName(), ftpAlbumEntity.isServer(), ftpAlbumEntity.getSumSize(), ftpAlbumEntity.getPlatform(), ftpAlbumEntity.getReceiveType(), ftpAlbumEntity.getTransferType()));
                    }
                }
                if (NotifyUiUtils.isListNotEmpty(albumBeans)) {
                    // Entries sharing a key are merged into one list instead of replacing each
                    // other.
                    List<AlbumBean> oldalbumBeans = mTransSendMap.get(fileBean.getAlbumName() + "_" + createdDate);
                    if (oldalbumBeans == null) {
                        mTransSendMap.put(fileBean.getAlbumName() + "_" + createdDate, albumBeans);
                    } else {
                        oldalbumBeans.addAll(albumBeans);
                        mTransSendMap.put(fileBean.getAlbumName() + "_" + createdDate, oldalbumBeans);
                    }

                }

            } else {
                List<AlbumBean> lists = new ArrayList<>();
                // Every non-album file record with that creation time whose source still exists
                // goes into the shared "pictures_" list.
                List<FtpEntity> ftpEntities = LitePal.where("createdAt = ?", fileBean.getCreatedAt() + "").find(FtpEntity.class);
                for (FtpEntity ftpEntity : ftpEntities) {
                    if (FtpUtils.isFileExist(ftpEntity.getSource()))
                        lists.add(new AlbumBean(2, ftpEntity.getFileDate(), ftpEntity.getCreatedAt(), ftpEntity.getSource(), ftpEntity.getDevName(), false, "", ftpEntity.isServer(), ftpEntity.getSumSize(), ftpEntity.getPlatform(), ftpEntity.getReceiveType(), ftpEntity.getTransferType()));

                }
                List<AlbumBean> list = mTransSendMap.get("pictures_");
                if (list == null) {
                    mTransSendMap.put("pictures_", lists);
                } else {
                    list.addAll(lists);
                    mTransSendMap.put("pictures_", list);
                }


            }
        }

        return mTransSendMap;

    }

    public static int queryNotNliClusterCount() {
        // Undeleted images with a feature that have not been clustered yet (NLI_CLUSTER_AT 0).
        String sql = "select  count(*) as count FROM TI_PHOTO where is_deleted = 0 and media = 0 and NLI_CLUSTER_AT = 0 and NLI_FEAT is not null";
        Cursor rawQuery = db.rawQuery(sql, null);
        int count = 0;
        if (rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            count = rawQuery.getInt(0);
        }
        rawQuery.close();
        return count;
    }

    public static void setNliCluster(List<String> uuids) {

        // Stamps the cluster time for these uuids, only for undeleted images.
        String sql = "update TI_PHOTO set NLI_CLUSTER_AT = " + System.currentTimeMillis() + " where UUID in ('" + escapeJoin(uuids) + "')  and is_deleted = 0 and media = 0;";
        db.execSQL(sql);

    }

    public static synchronized void deleteMediaByPath(String localMediaPath) {
        // An empty path, or a path with no undeleted row, returns without deleting anything.
        if (TextUtils.isEmpty(localMediaPath))
            return;
        String sql = "select uuid from TI_PHOTO where path = ? and is_deleted = 0";

        // The path is bound; only the first matching undeleted uuid is used.
        Cursor rawQuery = db.rawQuery(sql, new String[]{localMediaPath});
        String uuid = null;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            uuid = rawQuery.getString(0);
        }
        rawQuery.close();
        if (TextUtils.isEmpty(uuid))
            return;
        List<String> uuids = new ArrayList<>();
        uuids.add(uuid);
        // Goes through deletePhotos, so the full cascade runs before the row is marked deleted.
        deletePhotos(uuids);

    }

    public static synchronized void deleteMediaByPathList(List<String> paths) {
        // Null or empty input returns at once; paths are quoted with escapeJoin.
        if (paths == null || paths.size() == 0) return;
        List<String> uuids = new ArrayList<>();
        String sql = "select uuid from TI_PHOTO where path"
                + " in ('" + escapeJoin(paths) + "')"
                + " and is_deleted = 0";

        Cursor rawQuery = db.rawQuery(sql, null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            while (rawQuery.moveToNext()) {
                uuids.add(rawQuery.getString(0));
            }
        }
        rawQuery.close();

        // Paths with no undeleted row are skipped, and when none match, deletePhotos is not
        // called.
        if (uuids.isEmpty()) return;
        deletePhotos(uuids);

    }

    public static void CreateBaby() {
    }

    public static void CreateParentChild() {
    }
}
