package com.torreren.tubo.common;
import android.database.Cursor;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.model.TiPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.database.Database;

public class SqliteUtils {
    /**
     * Every query here uses this one handle, taken from the session when the class is first
     * loaded, so the session must exist before any method of this class is first touched.
     */
    private static final Database db = SqliteUtils.mDaoSession.getDatabase();
    /**
     * Returns an open cursor that the caller must close; it is positioned before the first row and
     * holds only rows with IS_DELETED = 0.
     */
    public static Cursor getMediaWithoutEigenvalueByUUids(List<String> uuids) {
        // One bound parameter per uuid
        int count = uuids == null ? 0 : uuids.size();
        StringBuilder placeholders = new StringBuilder();
        String[] args = new String[count];
        for (int i = 0; i < count; i++) {
            // A comma goes before every placeholder except the first, so three uuids build
            // "?,?,?".
            if (i > 0) {
                placeholders.append(',');
            }
            placeholders.append('?');
            // The values are bound rather than spliced into the SQL. A null element becomes the
            // text "null" and so matches only a UUID stored as that text.
            args[i] = String.valueOf(uuids.get(i));
        }
        // This column list must include every column that setTPWithoutEigenvalue reads by name, or
        // that lookup fails on the returned cursor. NLI_FEAT is not selected.
        String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, " +
                "SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, " +
                "UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, " +
                "IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME" +
                "  FROM TI_PHOTO where IS_DELETED = 0 and  UUID in ("+placeholders+");";
        return db.rawQuery(sql,args);
    }
    /**
     * Fills the photo from the cursor's current row without moving the cursor. Columns are found
     * by name, so their order in the SELECT does not matter, but each one read here must be
     * present.
     */
    public static void setTPWithoutEigenvalue(TiPhoto tiPhoto, Cursor cursor) {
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
    /**
     * Both synchronized readers lock on the class, so they never run at the same time as each
     * other. The other queries here do not take that lock.
     */
    public synchronized static List<TiPhoto> getPhotoWithoutEigenvalue2() {
        List<TiPhoto> list = new ArrayList<>();
        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                // A row whose mapping throws is logged and skipped, so the list can be shorter
                // than the cursor's row count.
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
    /**
     * Same as getPhotoWithoutEigenvalue2, but keeps only photos whose PATH exists on disk. That
     * means one file-system check per row.
     */
    public synchronized static List<TiPhoto> getPhotoWithoutEigenvalueByExists() {
        List<TiPhoto> list = new ArrayList<>();
        Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()){
                TiPhoto tiPhoto = new TiPhoto();
                try{
                    SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                    // A null PATH makes the File constructor throw, and the catch below then drops
                    // that row.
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
    /**
     * Returns non-deleted rows with MEDIA = 0 where NLI_FEAT is NULL and NLI_AT is 0. A row with
     * NLI_AT set but no NLI_FEAT is not returned. Only id and path are filled, and every other
     * field keeps its default.
     */
    public static List<TiPhoto> getSimpleNullNli(){
        List<TiPhoto> list = new ArrayList<>();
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
    /**
     * Loads every matching row's NLI_FEAT blob in one pass, so memory grows with the table. The
     * paged overload below reads the same rows in slices.
     */
    public static List<TiPhoto> getSimpleNotNullNli() {
        List<TiPhoto> list = new ArrayList<>();
        // The columns read below must stay in this SELECT. DATE is not selected here, so the date
        // is left unset, unlike in the paged overload.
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
    /**
     * Same as getSimpleNotNullNli(), plus the filter scene_at = 0, which leaves out rows whose
     * scene_at has been set.
     */
    public static List<TiPhoto> getNewSimpleNotNullNli() {
        List<TiPhoto> list = new ArrayList<>();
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
    /**
     * mPage counts from zero, and the offset is mPage * pageSize. For example, page 2 with size 50
     * gives "limit 50 offset 100", which covers rows 100 to 149 of the match. A page with fewer
     * than pageSize rows, or none, means the end was reached.
     */
    public static List<TiPhoto> getSimpleNotNullNli(int mPage, int pageSize) {
        List<TiPhoto> list = new ArrayList<>();
        // Both numbers are ints joined into the SQL text, not bound parameters. DATE is selected
        // here and filled below.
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
    /**
     * This is the paged form of getNewSimpleNotNullNli(), with the same scene_at = 0 filter. The
     * offset works as in the other paged query: mPage 3 with size 20 skips 60 rows.
     */
    public static List<TiPhoto> getNewSimpleNotNullNli(int mPage, int pageSize) {
        List<TiPhoto> list = new ArrayList<>();
        // If the rows matching scene_at = 0 change between calls, the same offset points at a
        // different set of rows.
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
}
