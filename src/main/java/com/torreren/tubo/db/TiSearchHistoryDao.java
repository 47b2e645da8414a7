/*
 * Maps TiSearchHistory objects to TI_SEARCH_HISTORY rows for greenDAO's AbstractDao, keyed by a
 * nullable Long id stored in the "_id" column. The four columns keep one order across the
 * Properties ordinals, the CREATE TABLE list, the bind indices (ordinal plus one) and the cursor
 * reads (offset plus ordinal). An insert with a null id lets SQLite choose the key, and
 * updateKeyAfterInsert writes it back into the object.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiSearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_SEARCH_HISTORY".
*/
public class TiSearchHistoryDao extends AbstractDao<TiSearchHistory, Long> {

    public static final String TABLENAME = "TI_SEARCH_HISTORY";

    /**
     * Properties of entity TiSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key uses the column name "_id" while the Java field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        /**
         * UserId and CreatedAt are primitives, so their columns are NOT NULL and they are bound on
         * every call.
         */
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property CreatedAt = new Property(3, long.class, "createdAt", false, "CREATED_AT");
    }

    public TiSearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public TiSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing if the table already exists, so it can
        // be run more than once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TI_SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAG\" TEXT," + // 1: tag
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 3: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiSearchHistory entity) {
        // The statement may be reused, so clearing it resets all parameters to NULL; a null tag
        // therefore stores NULL instead of an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
        // Index 3 is UserId's ordinal 2 plus one; the int is widened to long for binding.
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiSearchHistory entity) {
        // Mirrors the overload above index for index; keep the two in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiSearchHistory readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+3. A NULL tag comes back as null, while userId and
        // createdAt are read directly.
        TiSearchHistory entity = new TiSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tag
            cursor.getInt(offset + 2), // userId
            cursor.getLong(offset + 3) // createdAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Overwrites the object's fields in place, id included, from the current cursor row.
        entity.setTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setCreatedAt(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiSearchHistory entity, long rowId) {
        // Stores the SQLite-assigned row id in id so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiSearchHistory entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiSearchHistory entity) {
        // True once id has been set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
