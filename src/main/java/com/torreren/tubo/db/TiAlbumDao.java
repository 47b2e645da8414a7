/*
 * Maps TiAlbum objects to rows of the 33-column TI_ALBUM SQLite table through greenDAO's
 * AbstractDao. Each column appears in four places: as a Properties ordinal, in the CREATE TABLE
 * text, as a statement parameter in bindValues (ordinal plus one) and as a cursor position in
 * readEntity (offset plus ordinal). Adding or reordering a column therefore means editing all four
 * in step. The id and the String fields are nullable and are bound only when non-null; every other
 * field is a primitive stored in a NOT NULL INTEGER column. Inserts with a null id let SQLite
 * assign the key, which updateKeyAfterInsert then writes back onto the entity.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiAlbum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_ALBUM".
*/
public class TiAlbumDao extends AbstractDao<TiAlbum, Long> {

    /**
     * Table name, matching the literal quoted in createTable and dropTable; the three must stay
     * equal.
     */
    public static final String TABLENAME = "TI_ALBUM";

    /**
     * Properties of entity TiAlbum.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its position: cursor column offset+N in readEntity and
         * statement parameter N+1 in bindValues. Only Id is marked as primary key, and it maps to
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The long-typed time fields (CreatedAt, UpdatedAt, UploadedAt and DeleteAt below) hold
         * whatever numbers the entity sets; this DAO neither converts nor validates them.
         */
        public final static Property CreatedAt = new Property(2, long.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, long.class, "updatedAt", false, "UPDATED_AT");
        public final static Property UploadedAt = new Property(4, long.class, "uploadedAt", false, "UPLOADED_AT");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property Source = new Property(6, String.class, "source", false, "SOURCE");
        public final static Property Poster = new Property(7, String.class, "poster", false, "POSTER");
        public final static Property ZipPath = new Property(8, String.class, "zipPath", false, "ZIP_PATH");
        public final static Property PosterWidth = new Property(9, int.class, "posterWidth", false, "POSTER_WIDTH");
        public final static Property PosterHeight = new Property(10, int.class, "posterHeight", false, "POSTER_HEIGHT");
        public final static Property PosterRotation = new Property(11, int.class, "posterRotation", false, "POSTER_ROTATION");
        public final static Property Md5 = new Property(12, String.class, "md5", false, "MD5");
        /**
         * Key is an ordinary TEXT column named KEY, not the table's primary key, which is Id.
         */
        public final static Property Key = new Property(13, String.class, "key", false, "KEY");
        public final static Property Size = new Property(14, int.class, "size", false, "SIZE");
        public final static Property Version = new Property(15, String.class, "version", false, "VERSION");
        public final static Property Duration = new Property(16, int.class, "duration", false, "DURATION");
        public final static Property Status = new Property(17, int.class, "status", false, "STATUS");
        public final static Property BackedUp = new Property(18, int.class, "backedUp", false, "BACKED_UP");
        public final static Property BackedUpId = new Property(19, int.class, "backedUpId", false, "BACKED_UP_ID");
        public final static Property IsWorking = new Property(20, int.class, "isWorking", false, "IS_WORKING");
        public final static Property NeedBeauty = new Property(21, int.class, "needBeauty", false, "NEED_BEAUTY");
        public final static Property NeedAiAnimation = new Property(22, int.class, "needAiAnimation", false, "NEED_AI_ANIMATION");
        /**
         * The property and column keep the spelling Precent, so queries must use exactly this
         * name.
         */
        public final static Property Precent = new Property(23, int.class, "precent", false, "PRECENT");
        public final static Property IsIgnore = new Property(24, int.class, "isIgnore", false, "IS_IGNORE");
        /**
         * LabelId is long, unlike most numeric fields here, which are int; readEntity must use
         * getLong for it, and for Save_id, to keep all 64 bits.
         */
        public final static Property LabelId = new Property(25, long.class, "labelId", false, "LABEL_ID");
        public final static Property UserId = new Property(26, int.class, "userId", false, "USER_ID");
        /**
         * IsCheck is the only boolean; it is stored as INTEGER 1 or 0.
         */
        public final static Property IsCheck = new Property(27, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property DeleteAt = new Property(28, long.class, "deleteAt", false, "DELETE_AT");
        public final static Property Is_deleted = new Property(29, int.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_ai = new Property(30, int.class, "is_ai", false, "IS_AI");
        public final static Property Save_id = new Property(31, long.class, "save_id", false, "SAVE_ID");
        public final static Property Des = new Property(32, String.class, "des", false, "DES");
    }


    public TiAlbumDao(DaoConfig config) {
        super(config);
    }
    
    public TiAlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if TI_ALBUM already exists;
        // pass true to tolerate an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order so the positional reads in readEntity match; only
        // the id and the TEXT columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_ALBUM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 2: createdAt
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 3: updatedAt
                "\"UPLOADED_AT\" INTEGER NOT NULL ," + // 4: uploadedAt
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"SOURCE\" TEXT," + // 6: source
                "\"POSTER\" TEXT," + // 7: poster
                "\"ZIP_PATH\" TEXT," + // 8: zipPath
                "\"POSTER_WIDTH\" INTEGER NOT NULL ," + // 9: posterWidth
                "\"POSTER_HEIGHT\" INTEGER NOT NULL ," + // 10: posterHeight
                "\"POSTER_ROTATION\" INTEGER NOT NULL ," + // 11: posterRotation
                "\"MD5\" TEXT," + // 12: md5
                "\"KEY\" TEXT," + // 13: key
                "\"SIZE\" INTEGER NOT NULL ," + // 14: size
                "\"VERSION\" TEXT," + // 15: version
                "\"DURATION\" INTEGER NOT NULL ," + // 16: duration
                "\"STATUS\" INTEGER NOT NULL ," + // 17: status
                "\"BACKED_UP\" INTEGER NOT NULL ," + // 18: backedUp
                "\"BACKED_UP_ID\" INTEGER NOT NULL ," + // 19: backedUpId
                "\"IS_WORKING\" INTEGER NOT NULL ," + // 20: isWorking
                "\"NEED_BEAUTY\" INTEGER NOT NULL ," + // 21: needBeauty
                "\"NEED_AI_ANIMATION\" INTEGER NOT NULL ," + // 22: needAiAnimation
                "\"PRECENT\" INTEGER NOT NULL ," + // 23: precent
                "\"IS_IGNORE\" INTEGER NOT NULL ," + // 24: isIgnore
                "\"LABEL_ID\" INTEGER NOT NULL ," + // 25: labelId
                "\"USER_ID\" INTEGER NOT NULL ," + // 26: userId
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 27: isCheck
                "\"DELETE_AT\" INTEGER NOT NULL ," + // 28: deleteAt
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 29: is_deleted
                "\"IS_AI\" INTEGER NOT NULL ," + // 30: is_ai
                "\"SAVE_ID\" INTEGER NOT NULL ," + // 31: save_id
                "\"DES\" TEXT);"); // 32: des
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing rather than raising an error;
        // dropping discards every stored album row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_ALBUM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiAlbum entity) {
        // Clearing first ensures that a null field leaves its parameter NULL; without it, a reused
        // statement would carry the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite's AUTOINCREMENT chooses the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive getters are bound unconditionally; int values widen to long without loss.
        stmt.bindLong(3, entity.getCreatedAt());
        stmt.bindLong(4, entity.getUpdatedAt());
        stmt.bindLong(5, entity.getUploadedAt());
        stmt.bindLong(6, entity.getCount());
 
        // Each nullable string follows the same pattern: it is bound at ordinal+1 only when
        // present. For example, source with ordinal 6 goes to parameter 7, and when null the
        // column stays NULL.
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(8, poster);
        }
 
        String zipPath = entity.getZipPath();
        if (zipPath != null) {
            stmt.bindString(9, zipPath);
        }
        stmt.bindLong(10, entity.getPosterWidth());
        stmt.bindLong(11, entity.getPosterHeight());
        stmt.bindLong(12, entity.getPosterRotation());
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(13, md5);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(14, key);
        }
        stmt.bindLong(15, entity.getSize());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(16, version);
        }
        stmt.bindLong(17, entity.getDuration());
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getBackedUp());
        stmt.bindLong(20, entity.getBackedUpId());
        stmt.bindLong(21, entity.getIsWorking());
        stmt.bindLong(22, entity.getNeedBeauty());
        stmt.bindLong(23, entity.getNeedAiAnimation());
        stmt.bindLong(24, entity.getPrecent());
        stmt.bindLong(25, entity.getIsIgnore());
        // labelId is already long and is bound at parameter 26 for ordinal 25.
        stmt.bindLong(26, entity.getLabelId());
        stmt.bindLong(27, entity.getUserId());
        // The boolean is encoded as 1 or 0; readEntity reads it back with getShort and treats any
        // non-zero value as true.
        stmt.bindLong(28, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(29, entity.getDeleteAt());
        stmt.bindLong(30, entity.getIs_deleted());
        stmt.bindLong(31, entity.getIs_ai());
        stmt.bindLong(32, entity.getSave_id());
 
        String des = entity.getDes();
        if (des != null) {
            // des, ordinal 32, is the last parameter, 33, so the parameter count equals the 33
            // columns.
            stmt.bindString(33, des);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiAlbum entity) {
        // Identical to the DatabaseStatement overload above but for the Android SQLiteStatement
        // type; both must receive the same edits.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCreatedAt());
        stmt.bindLong(4, entity.getUpdatedAt());
        stmt.bindLong(5, entity.getUploadedAt());
        stmt.bindLong(6, entity.getCount());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(8, poster);
        }
 
        String zipPath = entity.getZipPath();
        if (zipPath != null) {
            stmt.bindString(9, zipPath);
        }
        stmt.bindLong(10, entity.getPosterWidth());
        stmt.bindLong(11, entity.getPosterHeight());
        stmt.bindLong(12, entity.getPosterRotation());
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(13, md5);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(14, key);
        }
        stmt.bindLong(15, entity.getSize());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(16, version);
        }
        stmt.bindLong(17, entity.getDuration());
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getBackedUp());
        stmt.bindLong(20, entity.getBackedUpId());
        stmt.bindLong(21, entity.getIsWorking());
        stmt.bindLong(22, entity.getNeedBeauty());
        stmt.bindLong(23, entity.getNeedAiAnimation());
        stmt.bindLong(24, entity.getPrecent());
        stmt.bindLong(25, entity.getIsIgnore());
        stmt.bindLong(26, entity.getLabelId());
        stmt.bindLong(27, entity.getUserId());
        // Same 1/0 encoding as in the other overload, so rows written by either path read back
        // identically.
        stmt.bindLong(28, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(29, entity.getDeleteAt());
        stmt.bindLong(30, entity.getIs_deleted());
        stmt.bindLong(31, entity.getIs_ai());
        stmt.bindLong(32, entity.getSave_id());
 
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(33, des);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 and gives null for NULL, so a missing id is not
        // mistaken for 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TiAlbum readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so the TiAlbum constructor takes all 33 values in
        // this order; a shifted argument whose type still matches would land in the wrong field
        // without a compile error. offset lets this entity's columns start mid-row in a join: with
        // offset 10, the id is at column 10 and des at column 42.
        TiAlbum entity = new TiAlbum(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // createdAt
            cursor.getLong(offset + 3), // updatedAt
            cursor.getLong(offset + 4), // uploadedAt
            cursor.getInt(offset + 5), // count
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // source
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // poster
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zipPath
            cursor.getInt(offset + 9), // posterWidth
            cursor.getInt(offset + 10), // posterHeight
            cursor.getInt(offset + 11), // posterRotation
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // md5
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // key
            cursor.getInt(offset + 14), // size
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // version
            cursor.getInt(offset + 16), // duration
            cursor.getInt(offset + 17), // status
            cursor.getInt(offset + 18), // backedUp
            cursor.getInt(offset + 19), // backedUpId
            cursor.getInt(offset + 20), // isWorking
            cursor.getInt(offset + 21), // needBeauty
            cursor.getInt(offset + 22), // needAiAnimation
            cursor.getInt(offset + 23), // precent
            cursor.getInt(offset + 24), // isIgnore
            cursor.getLong(offset + 25), // labelId
            cursor.getInt(offset + 26), // userId
            cursor.getShort(offset + 27) != 0, // isCheck
            cursor.getLong(offset + 28), // deleteAt
            cursor.getInt(offset + 29), // is_deleted
            cursor.getInt(offset + 30), // is_ai
            cursor.getLong(offset + 31), // save_id
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // des
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TiAlbum entity, int offset) {
        // Fills an object the caller already holds from the same positions as the
        // constructor-based variant, rather than allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedAt(cursor.getLong(offset + 2));
        entity.setUpdatedAt(cursor.getLong(offset + 3));
        entity.setUploadedAt(cursor.getLong(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPoster(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZipPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPosterWidth(cursor.getInt(offset + 9));
        entity.setPosterHeight(cursor.getInt(offset + 10));
        entity.setPosterRotation(cursor.getInt(offset + 11));
        entity.setMd5(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKey(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSize(cursor.getInt(offset + 14));
        entity.setVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDuration(cursor.getInt(offset + 16));
        entity.setStatus(cursor.getInt(offset + 17));
        entity.setBackedUp(cursor.getInt(offset + 18));
        entity.setBackedUpId(cursor.getInt(offset + 19));
        entity.setIsWorking(cursor.getInt(offset + 20));
        entity.setNeedBeauty(cursor.getInt(offset + 21));
        entity.setNeedAiAnimation(cursor.getInt(offset + 22));
        entity.setPrecent(cursor.getInt(offset + 23));
        entity.setIsIgnore(cursor.getInt(offset + 24));
        // getLong keeps the full 64-bit label id, where getInt would cut off large values.
        entity.setLabelId(cursor.getLong(offset + 25));
        entity.setUserId(cursor.getInt(offset + 26));
        // Matches the 1/0 encoding used in bindValues.
        entity.setIsCheck(cursor.getShort(offset + 27) != 0);
        entity.setDeleteAt(cursor.getLong(offset + 28));
        entity.setIs_deleted(cursor.getInt(offset + 29));
        entity.setIs_ai(cursor.getInt(offset + 30));
        // save_id is long like labelId, so it is also read with getLong.
        entity.setSave_id(cursor.getLong(offset + 31));
        // Last column, at position offset+32; a NULL stays null rather than becoming an empty
        // string.
        entity.setDes(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TiAlbum entity, long rowId) {
        // rowId is the id SQLite produced for the insert; storing it makes hasKey return true and
        // lets later update or delete calls locate the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TiAlbum entity) {
        // Tolerates null: a null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TiAlbum entity) {
        // Requires a non-null entity; it returns false for an album whose id has not been set,
        // either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, declaring to the base class that this DAO may write values such as the
        // generated id into TiAlbum instances.
        return true;
    }
    
}
