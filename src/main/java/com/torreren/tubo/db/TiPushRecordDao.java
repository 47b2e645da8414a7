/*
 * Maps TiPushRecord objects to rows of the TI_PUSH_RECORD table for greenDAO's AbstractDao: schema
 * creation and removal, binding an entity into a compiled statement, and rebuilding entities from
 * a cursor. The seven columns keep one order across the Properties ordinals, the CREATE TABLE
 * text, the bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal). The id
 * and the four text fields may be NULL. userId and createdAt are primitives in NOT NULL columns.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiPushRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_PUSH_RECORD".
*/
public class TiPushRecordDao extends AbstractDao<TiPushRecord, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL, so a rename must be made in all
     * three places.
     */
    public static final String TABLENAME = "TI_PUSH_RECORD";

    /**
     * Properties of entity TiPushRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" key. Each ordinal is one less than the field's bind index and
         * equals its cursor position after the offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property LocalName = new Property(2, String.class, "localName", false, "LOCAL_NAME");
        public final static Property AlbumName = new Property(3, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property UserId = new Property(5, int.class, "userId", false, "USER_ID");
        public final static Property CreatedAt = new Property(6, long.class, "createdAt", false, "CREATED_AT");
    }

    public TiPushRecordDao(DaoConfig config) {
        super(config);
    }
    
    public TiPushRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the ordinals. AUTOINCREMENT supplies _id when none is bound,
        // and only the TEXT columns and the id accept NULL. Without ifNotExists, this throws if
        // the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_PUSH_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_NAME\" TEXT," + // 1: deviceName
                "\"LOCAL_NAME\" TEXT," + // 2: localName
                "\"ALBUM_NAME\" TEXT," + // 3: albumName
                "\"PATH\" TEXT," + // 4: path
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 6: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_PUSH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiPushRecord entity) {
        // Clearing first ensures each null field skipped below is bound as NULL instead of keeping
        // a value from the last use of this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id is NULL, so the insert takes its key from AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(3, localName);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(4, albumName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        // userId (ordinal 5) and createdAt (ordinal 6) are always bound, at indexes 6 and 7.
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiPushRecord entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(3, localName);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(4, albumName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset, giving null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiPushRecord readEntity(Cursor cursor, int offset) {
        // With offset 4, id is read from column 4 and createdAt from column 10. The text columns
        // and the id are guarded by isNull, so NULL comes back as null.
        TiPushRecord entity = new TiPushRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.getInt(offset + 5), // userId
            cursor.getLong(offset + 6) // createdAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiPushRecord entity, int offset) {
        // Overwrites every field of an existing instance from the row. Nullable fields are set to
        // null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.getInt(offset + 5));
        entity.setCreatedAt(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiPushRecord entity, long rowId) {
        // Puts the row id from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiPushRecord entity) {
        // Yields null both for a null entity and for one that has not been given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiPushRecord entity) {
        // Needs a non-null entity; true once it has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable, matching the setter-based writes in updateKeyAfterInsert
        // and the three-argument readEntity.
        return true;
    }
    
}
