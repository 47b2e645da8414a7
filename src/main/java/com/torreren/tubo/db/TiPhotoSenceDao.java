/*
 * Maps TiPhotoSence objects to rows of the TI_PHOTO_SENCE table for greenDAO's AbstractDao,
 * covering schema creation and removal, statement binding and cursor reading. The ten columns keep
 * one order across the Properties ordinals, the CREATE TABLE text, the bind indexes (ordinal plus
 * one) and the cursor positions (offset plus ordinal). Only id, uuid, city and path can be NULL.
 * quality is a float stored in a REAL column, and the remaining fields are int or long values in
 * NOT NULL INTEGER columns.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiPhotoSence;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_PHOTO_SENCE".
*/
public class TiPhotoSenceDao extends AbstractDao<TiPhotoSence, Long> {

    /**
     * The SQL below repeats this name literally, so a rename must also change createTable and
     * dropTable.
     */
    public static final String TABLENAME = "TI_PHOTO_SENCE";

    /**
     * Properties of entity TiPhotoSence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * The only floating-point column: a Java float stored as REAL, bound with bindDouble and
         * read with getFloat.
         */
        public final static Property Quality = new Property(4, float.class, "quality", false, "QUALITY");
        public final static Property Media = new Property(5, int.class, "media", false, "MEDIA");
        /**
         * Underscored Java names keep their underscores in the column names (scenes_id becomes
         * SCENES_ID), while camel-case deleteAt becomes DELETE_AT.
         */
        public final static Property Scenes_id = new Property(6, int.class, "scenes_id", false, "SCENES_ID");
        public final static Property Created_at = new Property(7, long.class, "created_at", false, "CREATED_AT");
        public final static Property DeleteAt = new Property(8, long.class, "deleteAt", false, "DELETE_AT");
        public final static Property Is_deleted = new Property(9, int.class, "is_deleted", false, "IS_DELETED");
    }

    public TiPhotoSenceDao(DaoConfig config) {
        super(config);
    }
    
    public TiPhotoSenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the ordinals. Only the id and the three TEXT columns may be
        // NULL. Without ifNotExists, creating an existing table makes execSQL throw.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_PHOTO_SENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"CITY\" TEXT," + // 2: city
                "\"PATH\" TEXT," + // 3: path
                "\"QUALITY\" REAL NOT NULL ," + // 4: quality
                "\"MEDIA\" INTEGER NOT NULL ," + // 5: media
                "\"SCENES_ID\" INTEGER NOT NULL ," + // 6: scenes_id
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 7: created_at
                "\"DELETE_AT\" INTEGER NOT NULL ," + // 8: deleteAt
                "\"IS_DELETED\" INTEGER NOT NULL );"); // 9: is_deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns a drop of a missing table into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_PHOTO_SENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiPhotoSence entity) {
        // Clearing first stops a reused statement from keeping the previous entity's value where a
        // null field below is skipped.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving id unbound makes it NULL, so AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // quality is widened from float to double. 0.5f binds as exactly 0.5, while 0.1f binds as
        // about 0.10000000149, which getFloat narrows back to 0.1f on read.
        stmt.bindDouble(5, entity.getQuality());
        stmt.bindLong(6, entity.getMedia());
        stmt.bindLong(7, entity.getScenes_id());
        stmt.bindLong(8, entity.getCreated_at());
        stmt.bindLong(9, entity.getDeleteAt());
        stmt.bindLong(10, entity.getIs_deleted());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiPhotoSence entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; keep the
        // two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindDouble(5, entity.getQuality());
        stmt.bindLong(6, entity.getMedia());
        stmt.bindLong(7, entity.getScenes_id());
        stmt.bindLong(8, entity.getCreated_at());
        stmt.bindLong(9, entity.getDeleteAt());
        stmt.bindLong(10, entity.getIs_deleted());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at the offset, or null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiPhotoSence readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 0, quality comes from column 4 and
        // is_deleted from column 9. The first four columns are guarded by isNull; the rest are NOT
        // NULL.
        TiPhotoSence entity = new TiPhotoSence( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.getFloat(offset + 4), // quality
            cursor.getInt(offset + 5), // media
            cursor.getInt(offset + 6), // scenes_id
            cursor.getLong(offset + 7), // created_at
            cursor.getLong(offset + 8), // deleteAt
            cursor.getInt(offset + 9) // is_deleted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiPhotoSence entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same mapping as the constructor form, but applied to an existing instance through its
        // setters.
        entity.setQuality(cursor.getFloat(offset + 4));
        entity.setMedia(cursor.getInt(offset + 5));
        entity.setScenes_id(cursor.getInt(offset + 6));
        entity.setCreated_at(cursor.getLong(offset + 7));
        entity.setDeleteAt(cursor.getLong(offset + 8));
        entity.setIs_deleted(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiPhotoSence entity, long rowId) {
        // Copies the inserted row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiPhotoSence entity) {
        // A null entity and an entity without an id both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiPhotoSence entity) {
        // Requires a non-null entity; true once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable, which the setter-based key update and refresh rely on.
        return true;
    }
    
}
