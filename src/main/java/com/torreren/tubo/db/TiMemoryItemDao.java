/*
 * Maps TiMemoryItem objects to TI_MEMORY_ITEM rows for the greenDAO base class. memeoryId and
 * createdAt are NOT NULL integers, while uuid, name and path are nullable TEXT. Properties,
 * createTable, both bindValues overloads and both readEntity overloads share one column order:
 * statement parameter = ordinal + 1, cursor column = offset + ordinal. SQLite assigns the id on
 * insert, and updateKeyAfterInsert copies it back. The schema declares no foreign key, index or
 * uniqueness on MEMEORY_ID or UUID, so the database itself enforces no link or uniqueness for
 * them.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiMemoryItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_MEMORY_ITEM".
*/
public class TiMemoryItemDao extends AbstractDao<TiMemoryItem, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TI_MEMORY_ITEM";

    /**
     * Properties of entity TiMemoryItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Ordinals 0 to 5 must follow the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long, so it can never be null: an item always carries some value here, 0 if
         * never set.
         */
        public final static Property MemeoryId = new Property(1, long.class, "memeoryId", false, "MEMEORY_ID");
        public final static Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property CreatedAt = new Property(5, long.class, "createdAt", false, "CREATED_AT");
    }

    public TiMemoryItemDao(DaoConfig config) {
        super(config);
    }
    
    public TiMemoryItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this when the table already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TI_MEMORY_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMEORY_ID\" INTEGER NOT NULL ," + // 1: memeoryId
                "\"UUID\" TEXT," + // 2: uuid
                "\"NAME\" TEXT," + // 3: name
                "\"PATH\" TEXT," + // 4: path
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 5: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With IF EXISTS, dropping a table that is absent does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_MEMORY_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiMemoryItem entity) {
        // Clearing first makes every parameter NULL, so a null uuid, name or path is stored as
        // NULL rather than a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and the AUTOINCREMENT key then receives a new rowid
        // from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // memeoryId is always bound, which satisfies the NOT NULL MEMEORY_ID column.
        stmt.bindLong(2, entity.getMemeoryId());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiMemoryItem entity) {
        // Binds exactly what the DatabaseStatement overload binds; both must change together when
        // a column is added or reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMemeoryId());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 and an _id of 15 this returns 15; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiMemoryItem readEntity(Cursor cursor, int offset) {
        // With offset 1, memeoryId is read from column 2, path from column 5 and createdAt from
        // column 6. The NOT NULL columns are read without an isNull check.
        TiMemoryItem entity = new TiMemoryItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // memeoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.getLong(offset + 5) // createdAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiMemoryItem entity, int offset) {
        // Overwrites every field of an existing entity, including its id, in the same column order
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemeoryId(cursor.getLong(offset + 1));
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedAt(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiMemoryItem entity, long rowId) {
        // An entity inserted with a null id and stored as row 30 gets id 30 here, and 30 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiMemoryItem entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiMemoryItem entity) {
        // Dereferences entity directly, so unlike getKey a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated in place.
        return true;
    }
    
}
