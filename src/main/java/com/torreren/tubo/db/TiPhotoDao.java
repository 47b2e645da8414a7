/*
 * Maps TiPhoto objects to rows of the SQLite table TI_PHOTO through greenDAO's AbstractDao, with
 * the Long "_id" column as key. Four pieces describe the same 56 columns in the same order: the
 * Properties ordinals, the CREATE TABLE column list, the 1-based parameters in both bindValues
 * methods, and the cursor offsets in both readEntity methods. A change to one column must be made
 * at the same position in all of them, or values land in the wrong columns. Reference-typed fields
 * (String, byte[], the Long id) are written as NULL when null, while primitive fields are always
 * written and their columns are declared NOT NULL. After an insert, updateKeyAfterInsert copies
 * the new row id back into the entity, which getKey and hasKey then read.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiPhoto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TI_PHOTO".
*/
public class TiPhotoDao extends AbstractDao<TiPhoto, Long> {

    /**
     * Table name used by greenDAO queries; createTable and dropTable spell the same quoted name
     * inline, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "TI_PHOTO";

    /**
     * Properties of entity TiPhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the column's position, so cursor offset equals ordinal and statement
         * parameter equals ordinal plus one. Id is the only property flagged as primary key, and
         * its column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Reference-typed properties like this String map to nullable TEXT columns and may come
         * back as null from readEntity.
         */
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Primitive int property, so it can never hold null; the column is INTEGER NOT NULL and
         * bindValues always binds it.
         */
        public final static Property Media = new Property(3, int.class, "media", false, "MEDIA");
        public final static Property Width = new Property(4, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(5, int.class, "height", false, "HEIGHT");
        public final static Property Rotation = new Property(6, int.class, "rotation", false, "ROTATION");
        /**
         * Date is kept as text alongside separate integer Year, Month and Day columns; nothing in
         * this class keeps them consistent with each other.
         */
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
        public final static Property Year = new Property(8, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(9, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(10, int.class, "day", false, "DAY");
        /**
         * Property names keep their underscores, and the column name is the upper-cased form, so
         * C_year maps to column C_YEAR.
         */
        public final static Property C_year = new Property(11, String.class, "c_year", false, "C_YEAR");
        public final static Property C_month = new Property(12, String.class, "c_month", false, "C_MONTH");
        public final static Property C_day = new Property(13, String.class, "c_day", false, "C_DAY");
        public final static Property Week = new Property(14, String.class, "week", false, "WEEK");
        public final static Property Week_count = new Property(15, int.class, "week_count", false, "WEEK_COUNT");
        public final static Property Shengxiao = new Property(16, String.class, "shengxiao", false, "SHENGXIAO");
        /**
         * Latitude and Longitude are primitive doubles stored as REAL NOT NULL, so a photo without
         * a position still stores a number in both columns.
         */
        public final static Property Latitude = new Property(17, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(18, double.class, "longitude", false, "LONGITUDE");
        public final static Property Location_country = new Property(19, String.class, "location_country", false, "LOCATION_COUNTRY");
        public final static Property Location_province = new Property(20, String.class, "location_province", false, "LOCATION_PROVINCE");
        public final static Property Location_city = new Property(21, String.class, "location_city", false, "LOCATION_CITY");
        public final static Property Location_district = new Property(22, String.class, "location_district", false, "LOCATION_DISTRICT");
        /**
         * The timestamp-style properties here and below are primitive longs stored as INTEGER NOT
         * NULL; they keep the full 64-bit range.
         */
        public final static Property Created_at = new Property(23, long.class, "created_at", false, "CREATED_AT");
        public final static Property Taken_at = new Property(24, long.class, "taken_at", false, "TAKEN_AT");
        public final static Property Updated_at = new Property(25, long.class, "updated_at", false, "UPDATED_AT");
        public final static Property Scanned_at = new Property(26, long.class, "scanned_at", false, "SCANNED_AT");
        public final static Property Faced_at = new Property(27, long.class, "faced_at", false, "FACED_AT");
        /**
         * Quality is a float in the entity but is bound as a double and read back with getFloat,
         * so a float value makes the round trip unchanged.
         */
        public final static Property Quality = new Property(28, float.class, "quality", false, "QUALITY");
        public final static Property Film = new Property(29, int.class, "film", false, "FILM");
        public final static Property Festival = new Property(30, String.class, "festival", false, "FESTIVAL");
        public final static Property Jieqi = new Property(31, String.class, "jieqi", false, "JIEQI");
        public final static Property Path = new Property(32, String.class, "path", false, "PATH");
        public final static Property Version = new Property(33, int.class, "version", false, "VERSION");
        public final static Property Size = new Property(34, int.class, "size", false, "SIZE");
        public final static Property Ai_scenes = new Property(35, int.class, "ai_scenes", false, "AI_SCENES");
        public final static Property Blur = new Property(36, int.class, "blur", false, "BLUR");
        /**
         * Hash and Hash_seq are longs, bound with bindLong and read with getLong, so all 64 bits
         * survive.
         */
        public final static Property Hash = new Property(37, long.class, "hash", false, "HASH");
        public final static Property Hash_seq = new Property(38, long.class, "hash_seq", false, "HASH_SEQ");
        public final static Property Is_panoramic = new Property(39, int.class, "is_panoramic", false, "IS_PANORAMIC");
        public final static Property Is_selfie = new Property(40, int.class, "is_selfie", false, "IS_SELFIE");
        public final static Property Similar_id = new Property(41, int.class, "similar_id", false, "SIMILAR_ID");
        public final static Property Ignored = new Property(42, int.class, "ignored", false, "IGNORED");
        public final static Property Is_deleted = new Property(43, int.class, "is_deleted", false, "IS_DELETED");
        public final static Property Recycle_bin_id = new Property(44, int.class, "recycle_bin_id", false, "RECYCLE_BIN_ID");
        /**
         * The property name is camel case while the column inserts an underscore, so deleteAt is
         * stored in DELETE_AT; raw SQL must use the column name.
         */
        public final static Property DeleteAt = new Property(45, long.class, "deleteAt", false, "DELETE_AT");
        public final static Property Collect_type = new Property(46, int.class, "collect_type", false, "COLLECT_TYPE");
        /**
         * Md5Value becomes column MD5_VALUE, split at the capital letter the same way as
         * DELETE_AT.
         */
        public final static Property Md5Value = new Property(47, String.class, "md5Value", false, "MD5_VALUE");
        public final static Property Md5FileName = new Property(48, String.class, "md5FileName", false, "MD5_FILE_NAME");
        /**
         * Similar_feat and Nli_feat are byte arrays stored as nullable BLOB columns and bound with
         * bindBlob.
         */
        public final static Property Similar_feat = new Property(49, byte[].class, "similar_feat", false, "SIMILAR_FEAT");
        public final static Property Nli_feat = new Property(50, byte[].class, "nli_feat", false, "NLI_FEAT");
        public final static Property Nli_at = new Property(51, long.class, "nli_at", false, "NLI_AT");
        public final static Property Similar_at = new Property(52, long.class, "similar_at", false, "SIMILAR_AT");
        public final static Property Is_screen = new Property(53, int.class, "is_screen", false, "IS_SCREEN");
        public final static Property Scene_at = new Property(54, long.class, "scene_at", false, "SCENE_AT");
        /**
         * Ordinal 55 is the last column, so a row has 56 columns and bindValues uses parameters 1
         * to 56.
         */
        public final static Property Nli_cluster_at = new Property(55, long.class, "nli_cluster_at", false, "NLI_CLUSTER_AT");
    }


    /**
     * Builds the DAO from a DaoConfig only, without a DaoSession; AbstractDao takes the table
     * metadata from the config.
     */
    public TiPhotoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the owning DaoSession to AbstractDao.
     */
    public TiPhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the SQL well formed: with true the
        // statement starts CREATE TABLE IF NOT EXISTS "TI_PHOTO", with false CREATE TABLE
        // "TI_PHOTO", and the latter fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals; "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns it on insert when it is NULL and does not reuse ids of
        // deleted rows, and every primitive-backed column is NOT NULL while TEXT and BLOB columns
        // allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_PHOTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"NAME\" TEXT," + // 2: name
                "\"MEDIA\" INTEGER NOT NULL ," + // 3: media
                "\"WIDTH\" INTEGER NOT NULL ," + // 4: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 5: height
                "\"ROTATION\" INTEGER NOT NULL ," + // 6: rotation
                "\"DATE\" TEXT," + // 7: date
                "\"YEAR\" INTEGER NOT NULL ," + // 8: year
                "\"MONTH\" INTEGER NOT NULL ," + // 9: month
                "\"DAY\" INTEGER NOT NULL ," + // 10: day
                "\"C_YEAR\" TEXT," + // 11: c_year
                "\"C_MONTH\" TEXT," + // 12: c_month
                "\"C_DAY\" TEXT," + // 13: c_day
                "\"WEEK\" TEXT," + // 14: week
                "\"WEEK_COUNT\" INTEGER NOT NULL ," + // 15: week_count
                "\"SHENGXIAO\" TEXT," + // 16: shengxiao
                "\"LATITUDE\" REAL NOT NULL ," + // 17: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 18: longitude
                "\"LOCATION_COUNTRY\" TEXT," + // 19: location_country
                "\"LOCATION_PROVINCE\" TEXT," + // 20: location_province
                "\"LOCATION_CITY\" TEXT," + // 21: location_city
                "\"LOCATION_DISTRICT\" TEXT," + // 22: location_district
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 23: created_at
                "\"TAKEN_AT\" INTEGER NOT NULL ," + // 24: taken_at
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 25: updated_at
                "\"SCANNED_AT\" INTEGER NOT NULL ," + // 26: scanned_at
                "\"FACED_AT\" INTEGER NOT NULL ," + // 27: faced_at
                "\"QUALITY\" REAL NOT NULL ," + // 28: quality
                "\"FILM\" INTEGER NOT NULL ," + // 29: film
                "\"FESTIVAL\" TEXT," + // 30: festival
                "\"JIEQI\" TEXT," + // 31: jieqi
                "\"PATH\" TEXT," + // 32: path
                "\"VERSION\" INTEGER NOT NULL ," + // 33: version
                "\"SIZE\" INTEGER NOT NULL ," + // 34: size
                "\"AI_SCENES\" INTEGER NOT NULL ," + // 35: ai_scenes
                "\"BLUR\" INTEGER NOT NULL ," + // 36: blur
                "\"HASH\" INTEGER NOT NULL ," + // 37: hash
                "\"HASH_SEQ\" INTEGER NOT NULL ," + // 38: hash_seq
                "\"IS_PANORAMIC\" INTEGER NOT NULL ," + // 39: is_panoramic
                "\"IS_SELFIE\" INTEGER NOT NULL ," + // 40: is_selfie
                "\"SIMILAR_ID\" INTEGER NOT NULL ," + // 41: similar_id
                "\"IGNORED\" INTEGER NOT NULL ," + // 42: ignored
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 43: is_deleted
                "\"RECYCLE_BIN_ID\" INTEGER NOT NULL ," + // 44: recycle_bin_id
                "\"DELETE_AT\" INTEGER NOT NULL ," + // 45: deleteAt
                "\"COLLECT_TYPE\" INTEGER NOT NULL ," + // 46: collect_type
                "\"MD5_VALUE\" TEXT," + // 47: md5Value
                "\"MD5_FILE_NAME\" TEXT," + // 48: md5FileName
                "\"SIMILAR_FEAT\" BLOB," + // 49: similar_feat
                "\"NLI_FEAT\" BLOB," + // 50: nli_feat
                "\"NLI_AT\" INTEGER NOT NULL ," + // 51: nli_at
                "\"SIMILAR_AT\" INTEGER NOT NULL ," + // 52: similar_at
                "\"IS_SCREEN\" INTEGER NOT NULL ," + // 53: is_screen
                "\"SCENE_AT\" INTEGER NOT NULL ," + // 54: scene_at
                "\"NLI_CLUSTER_AT\" INTEGER NOT NULL );"); // 55: nli_cluster_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true, dropping a
        // missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_PHOTO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of an insert or update statement from one entity, parameter n receiving
     * the property with ordinal n-1, for example Uuid (ordinal 1) goes to parameter 2 and
     * Nli_cluster_at (ordinal 55) to parameter 56.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TiPhoto entity) {
        // A statement may be reused for many entities; clearing first resets every parameter to
        // NULL, so a null field that is skipped below is written as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // When id is null parameter 1 stays NULL, which lets SQLite pick a new "_id" on insert;
        // when set, the given id is written.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields follow one pattern: bind only when non-null, otherwise rely on the cleared
        // NULL.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Primitive int getters are bound unconditionally, widened to long for bindLong.
        stmt.bindLong(4, entity.getMedia());
        stmt.bindLong(5, entity.getWidth());
        stmt.bindLong(6, entity.getHeight());
        stmt.bindLong(7, entity.getRotation());
 
        // Date is text and goes to parameter 8, between Rotation (7) and Year (9), matching
        // ordinal 7.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getYear());
        stmt.bindLong(10, entity.getMonth());
        stmt.bindLong(11, entity.getDay());
 
        String c_year = entity.getC_year();
        if (c_year != null) {
            stmt.bindString(12, c_year);
        }
 
        String c_month = entity.getC_month();
        if (c_month != null) {
            stmt.bindString(13, c_month);
        }
 
        String c_day = entity.getC_day();
        if (c_day != null) {
            stmt.bindString(14, c_day);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(15, week);
        }
        // Week_count sits between the nullable Week (15) and Shengxiao (17), so it takes parameter
        // 16.
        stmt.bindLong(16, entity.getWeek_count());
 
        String shengxiao = entity.getShengxiao();
        if (shengxiao != null) {
            stmt.bindString(17, shengxiao);
        }
        // Coordinates use bindDouble to match the REAL columns.
        stmt.bindDouble(18, entity.getLatitude());
        stmt.bindDouble(19, entity.getLongitude());
 
        String location_country = entity.getLocation_country();
        if (location_country != null) {
            stmt.bindString(20, location_country);
        }
 
        String location_province = entity.getLocation_province();
        if (location_province != null) {
            stmt.bindString(21, location_province);
        }
 
        String location_city = entity.getLocation_city();
        if (location_city != null) {
            stmt.bindString(22, location_city);
        }
 
        String location_district = entity.getLocation_district();
        if (location_district != null) {
            stmt.bindString(23, location_district);
        }
        // Timestamps are bound as 64-bit longs without conversion.
        stmt.bindLong(24, entity.getCreated_at());
        stmt.bindLong(25, entity.getTaken_at());
        stmt.bindLong(26, entity.getUpdated_at());
        stmt.bindLong(27, entity.getScanned_at());
        stmt.bindLong(28, entity.getFaced_at());
        // The float quality is widened to double for the REAL column; the widening is exact.
        stmt.bindDouble(29, entity.getQuality());
        stmt.bindLong(30, entity.getFilm());
 
        String festival = entity.getFestival();
        if (festival != null) {
            stmt.bindString(31, festival);
        }
 
        String jieqi = entity.getJieqi();
        if (jieqi != null) {
            stmt.bindString(32, jieqi);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(33, path);
        }
        stmt.bindLong(34, entity.getVersion());
        stmt.bindLong(35, entity.getSize());
        stmt.bindLong(36, entity.getAi_scenes());
        stmt.bindLong(37, entity.getBlur());
        // Hash is a long and uses the full bindLong range.
        stmt.bindLong(38, entity.getHash());
        stmt.bindLong(39, entity.getHash_seq());
        stmt.bindLong(40, entity.getIs_panoramic());
        stmt.bindLong(41, entity.getIs_selfie());
        stmt.bindLong(42, entity.getSimilar_id());
        stmt.bindLong(43, entity.getIgnored());
        stmt.bindLong(44, entity.getIs_deleted());
        stmt.bindLong(45, entity.getRecycle_bin_id());
        // deleteAt binds to parameter 46, matching DELETE_AT at ordinal 45.
        stmt.bindLong(46, entity.getDeleteAt());
        stmt.bindLong(47, entity.getCollect_type());
 
        String md5Value = entity.getMd5Value();
        if (md5Value != null) {
            stmt.bindString(48, md5Value);
        }
 
        String md5FileName = entity.getMd5FileName();
        if (md5FileName != null) {
            stmt.bindString(49, md5FileName);
        }
 
        // Blobs follow the same null rule as strings: a null array leaves the cleared parameter as
        // NULL.
        byte[] similar_feat = entity.getSimilar_feat();
        if (similar_feat != null) {
            stmt.bindBlob(50, similar_feat);
        }
 
        byte[] nli_feat = entity.getNli_feat();
        if (nli_feat != null) {
            stmt.bindBlob(51, nli_feat);
        }
        // The remaining primitives fill parameters 52 to 56; any new column appended to the table
        // would need parameter 57 here and in the other overload.
        stmt.bindLong(52, entity.getNli_at());
        stmt.bindLong(53, entity.getSimilar_at());
        stmt.bindLong(54, entity.getIs_screen());
        stmt.bindLong(55, entity.getScene_at());
        stmt.bindLong(56, entity.getNli_cluster_at());
    }

    /**
     * Same mapping as the DatabaseStatement overload but for Android's SQLiteStatement; both
     * methods must be edited together so either path writes identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TiPhoto entity) {
        // Clearing is needed here for the same reason: unbound parameters must be NULL, not left
        // over from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A bound id makes the insert or update target that exact "_id".
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Parameters 4 to 7 are always bound because they come from primitive getters.
        stmt.bindLong(4, entity.getMedia());
        stmt.bindLong(5, entity.getWidth());
        stmt.bindLong(6, entity.getHeight());
        stmt.bindLong(7, entity.getRotation());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getYear());
        stmt.bindLong(10, entity.getMonth());
        stmt.bindLong(11, entity.getDay());
 
        String c_year = entity.getC_year();
        if (c_year != null) {
            stmt.bindString(12, c_year);
        }
 
        String c_month = entity.getC_month();
        if (c_month != null) {
            stmt.bindString(13, c_month);
        }
 
        String c_day = entity.getC_day();
        if (c_day != null) {
            stmt.bindString(14, c_day);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(15, week);
        }
        stmt.bindLong(16, entity.getWeek_count());
 
        String shengxiao = entity.getShengxiao();
        if (shengxiao != null) {
            stmt.bindString(17, shengxiao);
        }
        // Latitude and longitude go to parameters 18 and 19 as doubles.
        stmt.bindDouble(18, entity.getLatitude());
        stmt.bindDouble(19, entity.getLongitude());
 
        String location_country = entity.getLocation_country();
        if (location_country != null) {
            stmt.bindString(20, location_country);
        }
 
        String location_province = entity.getLocation_province();
        if (location_province != null) {
            stmt.bindString(21, location_province);
        }
 
        String location_city = entity.getLocation_city();
        if (location_city != null) {
            stmt.bindString(22, location_city);
        }
 
        String location_district = entity.getLocation_district();
        if (location_district != null) {
            stmt.bindString(23, location_district);
        }
        stmt.bindLong(24, entity.getCreated_at());
        stmt.bindLong(25, entity.getTaken_at());
        stmt.bindLong(26, entity.getUpdated_at());
        stmt.bindLong(27, entity.getScanned_at());
        stmt.bindLong(28, entity.getFaced_at());
        // Quality again widens from float to double at parameter 29.
        stmt.bindDouble(29, entity.getQuality());
        stmt.bindLong(30, entity.getFilm());
 
        String festival = entity.getFestival();
        if (festival != null) {
            stmt.bindString(31, festival);
        }
 
        String jieqi = entity.getJieqi();
        if (jieqi != null) {
            stmt.bindString(32, jieqi);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(33, path);
        }
        stmt.bindLong(34, entity.getVersion());
        stmt.bindLong(35, entity.getSize());
        stmt.bindLong(36, entity.getAi_scenes());
        stmt.bindLong(37, entity.getBlur());
        stmt.bindLong(38, entity.getHash());
        stmt.bindLong(39, entity.getHash_seq());
        stmt.bindLong(40, entity.getIs_panoramic());
        stmt.bindLong(41, entity.getIs_selfie());
        stmt.bindLong(42, entity.getSimilar_id());
        stmt.bindLong(43, entity.getIgnored());
        stmt.bindLong(44, entity.getIs_deleted());
        stmt.bindLong(45, entity.getRecycle_bin_id());
        stmt.bindLong(46, entity.getDeleteAt());
        stmt.bindLong(47, entity.getCollect_type());
 
        // md5Value and md5FileName are optional texts at parameters 48 and 49.
        String md5Value = entity.getMd5Value();
        if (md5Value != null) {
            stmt.bindString(48, md5Value);
        }
 
        String md5FileName = entity.getMd5FileName();
        if (md5FileName != null) {
            stmt.bindString(49, md5FileName);
        }
 
        // Similar and nli features go in as raw bytes at parameters 50 and 51 when present.
        byte[] similar_feat = entity.getSimilar_feat();
        if (similar_feat != null) {
            stmt.bindBlob(50, similar_feat);
        }
 
        byte[] nli_feat = entity.getNli_feat();
        if (nli_feat != null) {
            stmt.bindBlob(51, nli_feat);
        }
        stmt.bindLong(52, entity.getNli_at());
        stmt.bindLong(53, entity.getSimilar_at());
        stmt.bindLong(54, entity.getIs_screen());
        stmt.bindLong(55, entity.getScene_at());
        // Parameter 56 is the final column, nli_cluster_at.
        stmt.bindLong(56, entity.getNli_cluster_at());
    }

    /**
     * Reads only the key column of a row, used without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start partway into a wider cursor; with offset 0
        // the key is column 0, with offset 10 it is column 10. A NULL "_id" yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TiPhoto readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order is
        // positional and equals the column order; nullable columns are checked with isNull first,
        // while NOT NULL columns are read directly.
        TiPhoto entity = new TiPhoto(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // media
            cursor.getInt(offset + 4), // width
            cursor.getInt(offset + 5), // height
            cursor.getInt(offset + 6), // rotation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
            cursor.getInt(offset + 8), // year
            cursor.getInt(offset + 9), // month
            cursor.getInt(offset + 10), // day
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // c_year
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // c_month
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // c_day
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // week
            cursor.getInt(offset + 15), // week_count
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shengxiao
            cursor.getDouble(offset + 17), // latitude
            cursor.getDouble(offset + 18), // longitude
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // location_country
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // location_province
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // location_city
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // location_district
            cursor.getLong(offset + 23), // created_at
            cursor.getLong(offset + 24), // taken_at
            cursor.getLong(offset + 25), // updated_at
            cursor.getLong(offset + 26), // scanned_at
            cursor.getLong(offset + 27), // faced_at
            cursor.getFloat(offset + 28), // quality
            cursor.getInt(offset + 29), // film
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // festival
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // jieqi
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // path
            cursor.getInt(offset + 33), // version
            cursor.getInt(offset + 34), // size
            cursor.getInt(offset + 35), // ai_scenes
            cursor.getInt(offset + 36), // blur
            cursor.getLong(offset + 37), // hash
            cursor.getLong(offset + 38), // hash_seq
            cursor.getInt(offset + 39), // is_panoramic
            cursor.getInt(offset + 40), // is_selfie
            cursor.getInt(offset + 41), // similar_id
            cursor.getInt(offset + 42), // ignored
            cursor.getInt(offset + 43), // is_deleted
            cursor.getInt(offset + 44), // recycle_bin_id
            cursor.getLong(offset + 45), // deleteAt
            cursor.getInt(offset + 46), // collect_type
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // md5Value
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // md5FileName
            cursor.isNull(offset + 49) ? null : cursor.getBlob(offset + 49), // similar_feat
            cursor.isNull(offset + 50) ? null : cursor.getBlob(offset + 50), // nli_feat
            cursor.getLong(offset + 51), // nli_at
            cursor.getLong(offset + 52), // similar_at
            cursor.getInt(offset + 53), // is_screen
            cursor.getLong(offset + 54), // scene_at
            cursor.getLong(offset + 55) // nli_cluster_at
        );
        // The returned object is new; callers that want to refresh an existing instance use the
        // three-argument readEntity instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TiPhoto entity, int offset) {
        // Overwrites every field of an existing entity from the row at the given offset, so no
        // field keeps its previous value after this call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Columns declared NOT NULL are read without an isNull check.
        entity.setMedia(cursor.getInt(offset + 3));
        entity.setWidth(cursor.getInt(offset + 4));
        entity.setHeight(cursor.getInt(offset + 5));
        entity.setRotation(cursor.getInt(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYear(cursor.getInt(offset + 8));
        entity.setMonth(cursor.getInt(offset + 9));
        entity.setDay(cursor.getInt(offset + 10));
        // Nullable text columns map NULL to a null String, keeping the difference between NULL and
        // an empty string.
        entity.setC_year(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setC_month(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setC_day(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWeek(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWeek_count(cursor.getInt(offset + 15));
        entity.setShengxiao(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Cursor offsets 17 and 18 hold the REAL coordinates.
        entity.setLatitude(cursor.getDouble(offset + 17));
        entity.setLongitude(cursor.getDouble(offset + 18));
        entity.setLocation_country(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLocation_province(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLocation_city(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLocation_district(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreated_at(cursor.getLong(offset + 23));
        entity.setTaken_at(cursor.getLong(offset + 24));
        entity.setUpdated_at(cursor.getLong(offset + 25));
        entity.setScanned_at(cursor.getLong(offset + 26));
        entity.setFaced_at(cursor.getLong(offset + 27));
        // getFloat narrows the stored REAL, which was written from a float, back to its original
        // float value.
        entity.setQuality(cursor.getFloat(offset + 28));
        entity.setFilm(cursor.getInt(offset + 29));
        entity.setFestival(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setJieqi(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPath(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setVersion(cursor.getInt(offset + 33));
        entity.setSize(cursor.getInt(offset + 34));
        entity.setAi_scenes(cursor.getInt(offset + 35));
        entity.setBlur(cursor.getInt(offset + 36));
        // Hash and Hash_seq at offsets 37 and 38 are read as full longs.
        entity.setHash(cursor.getLong(offset + 37));
        entity.setHash_seq(cursor.getLong(offset + 38));
        entity.setIs_panoramic(cursor.getInt(offset + 39));
        entity.setIs_selfie(cursor.getInt(offset + 40));
        entity.setSimilar_id(cursor.getInt(offset + 41));
        entity.setIgnored(cursor.getInt(offset + 42));
        entity.setIs_deleted(cursor.getInt(offset + 43));
        entity.setRecycle_bin_id(cursor.getInt(offset + 44));
        // DELETE_AT sits at offset 45 and is read as a long.
        entity.setDeleteAt(cursor.getLong(offset + 45));
        entity.setCollect_type(cursor.getInt(offset + 46));
        entity.setMd5Value(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setMd5FileName(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // A NULL blob column leaves the feature array null; otherwise the cursor's bytes are set.
        entity.setSimilar_feat(cursor.isNull(offset + 49) ? null : cursor.getBlob(offset + 49));
        entity.setNli_feat(cursor.isNull(offset + 50) ? null : cursor.getBlob(offset + 50));
        entity.setNli_at(cursor.getLong(offset + 51));
        entity.setSimilar_at(cursor.getLong(offset + 52));
        entity.setIs_screen(cursor.getInt(offset + 53));
        entity.setScene_at(cursor.getLong(offset + 54));
        // Offset 55 is the last column; reading past it would go beyond this table's columns.
        entity.setNli_cluster_at(cursor.getLong(offset + 55));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TiPhoto entity, long rowId) {
        // After an insert the database row id is stored into the entity; since "_id" is an INTEGER
        // PRIMARY KEY it is the same value as the rowid, so later updates and deletes through
        // getKey find the right row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TiPhoto entity) {
        // Returns null both for a null entity and for an entity whose id has not been assigned
        // yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TiPhoto entity) {
        // True once the id is set, which happens after updateKeyAfterInsert or when the entity is
        // read from a row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing rows of this table may be changed through
        // update calls.
        return true;
    }
    
}
