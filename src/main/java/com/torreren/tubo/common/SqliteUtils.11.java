package com.torreren.tubo.common;

import android.database.Cursor;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.FeatUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Raw SQL helpers over TI_PHOTO. Every read filters IS_DELETED = 0 and MEDIA = 0, except the MD5
 * lookup.
 */
public class SqliteUtils {
    /**
     * Taken once when the class loads, so the dao session must be ready before any method here is
     * first called.
     */
    private static final Database db = mDaoSession.getDatabase();

    /**
     * count(*) always yields one row, so an empty table gives 0 rather than no row.
     */
    public static int getNotNullNliCount() {
        String TuboPhotoNotNullNliSql = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not NULL;";
        Cursor cursor = db.rawQuery(TuboPhotoNotNullNliSql, null);

        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        return count;
    }

    /**
     * Stamps scene_at with the current time, which removes these photos from
     * getNotNullNliNewCount.
     */
    public static void updatePhotoScene(List<String> uuidList) {
        String sql = "update TI_PHOTO set scene_at = " + System.currentTimeMillis() + " where UUID in " + "('" + String.join("','", uuidList) + "');";
        db.execSQL(sql);
    }

    /**
     * Same as getNotNullNliCount but only for photos whose scene_at was never stamped by
     * updatePhotoScene.
     */
    public static int getNotNullNliNewCount() {
        String TuboPhotoNotNullNliSql = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and NLI_FEAT is not NULL and SCENE_AT = 0;";
        Cursor cursor = db.rawQuery(TuboPhotoNotNullNliSql, null);

        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        return count;
    }

    public static void updateNliEigenvalue(float[] eigenvalue, Long id) {
        byte[] feat = FeatUtils.floatToByteArray(eigenvalue);
        // A null id becomes "_id = null", which matches no row in SQL, so nothing is updated.
        String sql = "update TI_PHOTO set NLI_FEAT = ? ,NLI_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        // The feature bytes go in as a bound blob because a byte array cannot be spliced into the
        // SQL text; the time and id are inlined.
        DatabaseStatement databaseStatement = db.compileStatement(sql);
        databaseStatement.bindBlob(1, feat);
        databaseStatement.execute();
    }

    /**
     * Stamps NLI_AT without storing a feature, so NLI_FEAT is left as it was.
     */
    public static void updateNliAt(Long id) {
        String sql = "update TI_PHOTO set NLI_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        db.execSQL(sql);
    }

    /**
     * Selects photos still waiting for a similarity pass. Every updateSimilar overload and
     * updateSimilarAt set SIMILAR_AT to the current time, so a row handled by any of them is never
     * returned here again.
     */
    public static List<TiPhoto> getSimpleNullSimilar() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();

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

    /**
     * A nonzero screenType keeps the row out of both getSimpleNullSimilar and
     * getValidEigenvaluePhoto. A zero one only stamps SIMILAR_AT.
     */
    public static void updateSimilar(Long id, int screenType) {
        String sql = "update TI_PHOTO set " +
                "IS_SCREEN = " + screenType + ", SIMILAR_AT = " + System.currentTimeMillis() +
                " where _id = " + id + ";";
        db.execSQL(sql);
    }

    /**
     * After this the row leaves getSimpleNullSimilar and, while IS_SCREEN is 0 and SIMILAR_ID is
     * not -2, appears in getValidEigenvaluePhoto.
     */
    public static void updateSimilar(Long id, float[] eigenvalue) {
        String sql = "update TI_PHOTO set similar_feat = ? , SIMILAR_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        byte[] feat = FeatUtils.floatToByteArray(eigenvalue);
        DatabaseStatement databaseStatement = db.compileStatement(sql);
        databaseStatement.bindBlob(1, feat);
        databaseStatement.execute();
    }

    /**
     * Marks the row as handled for similarity without a feature or screen type.
     */
    public static void updateSimilarAt(Long id) {
        String sql = "update TI_PHOTO set SIMILAR_AT = " + System.currentTimeMillis() + " where _id = " + id + ";";
        db.execSQL(sql);
    }

    /**
     * Returns only id and feature bytes; other fields of each TiPhoto stay at their defaults.
     */
    public static List<TiPhoto> getValidEigenvaluePhoto() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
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

    /**
     * Only positive ids are picked up by getSimilarWithoutEigenvalue and getSimilarPhoto.
     */
    public static void updateSimilarId(int similarId, Long id) {
        String similarUpdateSql = "update TI_PHOTO set SIMILAR_ID = " + similarId + " where _id = " + id + ";";
        db.execSQL(similarUpdateSql);
    }

    /**
     * Counts photos that have never had a nonzero FACED_AT written.
     */
    public static int queryNotFaceCount() {
        String countFaceSql = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and FACED_AT = 0;";
        Cursor cursor = db.rawQuery(countFaceSql, null);
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        return count;
    }

    /**
     * Counts photos not yet stamped by any similarity update.
     */
    public static int queryNotSimilarCount() {
        String Notsimilarcount = "SELECT count(*) as count FROM TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 and SIMILAR_AT = 0;";
        Cursor cursor = db.rawQuery(Notsimilarcount, null);
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        return count;
    }

    /**
     * Rows stay in this batch until updateFaceAt writes a nonzero FACED_AT; writing 0 returns the
     * same rows on the next call. A negative limit means no limit in SQLite.
     */
    public static List<TiPhoto> queryFaceLimit(int limit) {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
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

    /**
     * faceTime 0 leaves the photo pending for queryFaceLimit and queryNotFaceCount.
     */
    public static void updateFaceAt(long faceTime, Long id) {
        String faceTimeUpdate = "update TI_PHOTO set FACED_AT = " + faceTime + " where _id = " + id + ";";
        db.execSQL(faceTimeUpdate);
    }

    /**
     * Returns null when the id does not exist, is deleted or has MEDIA other than 0. Only id,
     * path, uuid and name are filled.
     */
    public static TiPhoto getSimpleUniquePhotoById(long photoId) {
        TiPhoto tiPhoto = null;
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

    /**
     * If several rows share the MD5 value, the UUID of whichever SQLite returns first is used. A
     * null input and a missing row give the same result.
     */
    public static String queryTiphotoByMd5Value(String md5Value) {
        // A null value matches no row
        if (md5Value == null) {
            return "";
        }
        // The value is bound as a parameter rather than concatenated.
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
        // The column list must keep every column setTPWithoutEigenvalue reads; it has no feature
        // blobs, which keeps rows small.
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

    /**
     * Groups photos by SIMILAR_ID and returns one parent per group that has at least two members;
     * groups of one are dropped. The parent copies path, name and labelId from the first child in
     * cursor order. Group order follows the HashMap and is not stable. Example: ids 5, 7 and 9
     * with SIMILAR_ID 3, 3 and 4 give one parent headed by 5 with two children, and nothing for 4.
     */
    public static synchronized List<FamilyBean> getSimilarPhoto() {
        // Both methods lock SqliteUtils.class; the lock is reentrant, so this nested call does not
        // block.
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
                    // labelId is the long row id narrowed to int, so ids above Integer.MAX_VALUE
                    // wrap.
                    familyBean.labelId = (int) tiPhoto.id.longValue();
                    aList.add(familyBean);
                }
            } else {
                aList = new ArrayList<>();
                FamilyBean familyBean = new FamilyBean();
                familyBean.type = 2;
                familyBean.fileName = tiPhoto.name;
                familyBean.filePath = tiPhoto.path;
                familyBean.uuid = tiPhoto.uuid;
                familyBean.labelId = (int) tiPhoto.id.longValue();
                aList.add(familyBean);
                similarPhotoList.put(tiPhoto.similar_id, aList);
            }
        }
        Collection<List<FamilyBean>> values = similarPhotoList.values();
        for (List<FamilyBean> bean : values) {
            FamilyBean familyBean = new FamilyBean();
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
        // The column list must cover every column setTPWithNliEigenvalue reads, NLI_FEAT included.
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
        // A narrower column list than getNliEigenvalueImage; setTPWithNliSearchEigenvalue must
        // only read these columns.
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

    /**
     * Fills every mapped field from the current cursor row. The cursor must contain each column
     * read here; a missing one gives index -1 and the read fails. The cursor position is not
     * moved.
     */
    public static void setTPWithNliEigenvalue(TiPhoto tiPhoto, Cursor c) {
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

}
