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

// 封装对一些sqlite的统一操作方法
public class SqliteUtils {
    private static final String TAG = "SqliteUtils";

    /**
     * These statics are set when the class is first loaded, so TorrerenApp must already hold its
     * DaoSession by then. A null session fails on the next line and leaves the whole class
     * unusable.
     */
    private static final DaoSession mDaoSession = TorrerenApp.getmDaoSession();

    private static final Database db = mDaoSession.getDatabase();

    public static final TiPhotoDao photoDao = mDaoSession.getTiPhotoDao();

    private static final TiFaceDao faceDao = mDaoSession.getTiFaceDao();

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

    private static final TiSceneDao nliSceneDao = mDaoSession.getTiSceneDao();

    private static Gson gson = new Gson();

    private static Object deletePhotoObject = new Object();

    //按城市统计照片数量
    public static List<IconName> location_city() {
        Log.d(TAG, "location_city");
        // Rows with a NULL city also drop out, since NULL != "" is not true in SQL. Deleted photos
        // are counted here, unlike location_8city. The path is taken from an arbitrary row of each
        // group.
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
        // Returns every city, ordered by count, counting only photos that are not deleted.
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
        // Only the count is aggregated. _id, NAME, path, CREATED_AT and MD5_VALUE are bare
        // columns, so SQLite takes them from one row of each city group, not from a chosen cover
        // photo.
        String forSeasonSql = "SELECT _id,NAME,location_city,path,CREATED_AT,MD5_VALUE, count(*) as count FROM TI_PHOTO where location_city != \"\"  and is_deleted = 0 group by location_city order by count desc";
        Cursor c = db.rawQuery(forSeasonSql, null);
        List<IconName> locations = new ArrayList<>();
        while (c.moveToNext()) {
            IconName location = new IconName();
            location.parentId = (c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
            location.name = (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
            location.path = (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
            location.md5 = (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)));
            // The stored CREATED_AT is multiplied by 1000 before TimeUtils.getDate, e.g. 1500
            // becomes 1500000.
            location.date = TimeUtils.getDate(c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Created_at.columnName)) * 1000);
            location.locationCity= (c.getString(c.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
            // This relies on the "count" alias in the query above; renaming the alias breaks this
            // lookup.
            location.number =(c.getInt(c.getColumnIndex("count")));
            location.drawable = 0;
            location.setType(2);
            locations.add(location);
        }
        c.close();
        return locations;
    }
    //省市返回文件夹
    public static List<FamilyBean> locationCitys() {
        Log.d(TAG, "location_city");
        List<TiPhoto> photos = getPhotoJustLocationCity();
        List<FamilyBean> locations = new ArrayList<>();
        //去重之后的
        Set<String> locationsCity = new HashSet<>();
        for (int i = 0; i < photos.size(); i++) {
            // getPhotoJustLocationCity already drops NULL cities, so equals cannot be called on
            // null here. Empty names are skipped so they do not form a folder.
            if (!photos.get(i).location_city.equals("")) {
                locationsCity.add(photos.get(i).location_city);
            }
        }
        //去重之后的 - 转化成数组
        List<String> locationCityList = new ArrayList<>();
        for (int i = 0; i < locationsCity.size(); i++) {
            // The order follows the HashSet iteration and is arbitrary. It does not matter because
            // the result is sorted by count below.
            locationCityList.add((String) locationsCity.toArray()[i]);
        }
        for (int i = 0; i < locationCityList.size(); i++) {
            List<TiPhoto> imgs = getPhotoJustPathByCity(locationCityList.get(i));
            FamilyBean family = new FamilyBean();
            family.setFileName(locationCityList.get(i));
            family.setNumber(imgs.size());
            // The city came from a query with the same IS_DELETED and MEDIA filters, so this list
            // has at least one row unless the table changes between the two queries.
            family.setFilePath(imgs.get(0).path);
            locations.add(family);
        }
        if (locations.size() > 0) {
            // Sorts descending by photo count. Counts are list sizes and never negative, so the
            // subtraction cannot overflow.
            locations.sort((o1, o2) -> o2.getNumber() - o1.getNumber());
        }
        return locations;
    }

    //查询省市CITY字段不为空的所有数据
    public static List<TiPhoto> getPhotoJustLocationCity() {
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
        String sql = "SELECT _id,PATH FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and LOCATION_CITY = ?;";
        // A null city is passed as the text "null", so it never matches a NULL column.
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
        Map<String, Long> fastMd5Map = new HashMap<>();
        // A null or empty list returns an empty map without touching the database.
        if (md5s != null && md5s.size() != 0) {
            String sql = "SELECT MD5_VALUE,TAKEN_AT FROM TI_PHOTO where MEDIA = 0 and MD5_VALUE IN (\'" + StringUtils.join("','", md5s) + "\');";
            Cursor c = db.rawQuery(sql, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    long time = c.getLong(c.getColumnIndex(TiPhotoDao.Properties.Taken_at.columnName));
                    // If several rows share an MD5, the last row read overwrites the earlier ones.
                    // Deleted photos are not filtered out here.
                    fastMd5Map.put(c.getString(c.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)), time);
                }
            }
            c.close();
        }
        return fastMd5Map;
    }

    //提取所有未删除的图片
    public static Cursor getIVMWithoutEigenvalue_HDF() {
        // The caller owns the returned cursor and must close it. Unlike
        // getPhotoWithoutEigenvalueByMedia, this query also selects NLI_FEAT.
        String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME, NLI_FEAT   " +
                "FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 ;";
        return db.rawQuery(sql, null);
    }

    //根据Md5获取图片path
    public static List<TiPhoto> getFilePath(List<String> md5s) {
        List<TiPhoto> paths = new ArrayList<>();
        // Each matching row appears once even if an MD5 is repeated in md5s. IS_DELETED is not
        // checked here.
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
        List<FamilyBean> locations = new ArrayList<>();
        //去重之后的
        Set<String> locationsCity = new HashSet<>();
        for (int i = 0; i < photos.size(); i++) {
            // The caller's photos must have a non-null location_city, or equals throws. Nothing
            // upstream filters nulls here.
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
            // Every city in the caller's photos must have at least one row with IS_DELETED = 0 and
            // MEDIA = 0, or get(0) throws on an empty list. The count here comes from the table,
            // not from the passed list.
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
        // media is an int, so it is inlined directly and needs no quoting.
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
        // The fields left unset here, isGroup and onlySelectedFaces, keep the defaults of
        // PhotoHandler.Request.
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
        // isGroup is always true here, whatever the caller passes for the other filters.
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


}
