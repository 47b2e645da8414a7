/*
 * Maps TiAlbumLabel objects to rows of TI_ALBUM_LABEL for the greenDAO base class. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into a statement, and
 * the two readEntity overloads rebuild one from a cursor row. All of these share one column order:
 * property ordinal n is cursor column offset + n and statement parameter n + 1. Only id and name
 * may be null; sort, locked and createdAt are NOT NULL integers. SQLite assigns a new row's key,
 * and updateKeyAfterInsert copies it back into the entity.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiAlbumLabel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_ALBUM_LABEL".
*/
public class TiAlbumLabelDao extends AbstractDao<TiAlbumLabel, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TI_ALBUM_LABEL";

    /**
     * Properties of entity TiAlbumLabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property Locked = new Property(3, int.class, "locked", false, "LOCKED");
        public final static Property CreatedAt = new Property(4, long.class, "createdAt", false, "CREATED_AT");
    }

    public TiAlbumLabelDao(DaoConfig config) {
        super(config);
    }
    
    public TiAlbumLabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this on a database that already has the table does nothing
        // instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TI_ALBUM_LABEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"LOCKED\" INTEGER NOT NULL ," + // 3: locked
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 4: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With IF EXISTS, dropping a table that is absent does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_ALBUM_LABEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiAlbumLabel entity) {
        // Clearing first makes every parameter NULL. So when id or name is null, the column is
        // stored as NULL instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and the AUTOINCREMENT key then gets a new rowid from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getLocked());
        stmt.bindLong(5, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiAlbumLabel entity) {
        // Binds exactly what the DatabaseStatement overload binds; both must change together when
        // a column is added or reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getLocked());
        stmt.bindLong(5, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 and an _id of 12 this returns 12; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiAlbumLabel readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the row. With offset 3, name is read
        // from column 4 and createdAt from column 7. The NOT NULL columns are read without an
        // isNull check.
        TiAlbumLabel entity = new TiAlbumLabel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // sort
            cursor.getInt(offset + 3), // locked
            cursor.getLong(offset + 4) // createdAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiAlbumLabel entity, int offset) {
        // Overwrites every field of an existing entity, including its id, using the same column
        // order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setLocked(cursor.getInt(offset + 3));
        entity.setCreatedAt(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiAlbumLabel entity, long rowId) {
        // An entity inserted with a null id and stored as row 5 gets id 5 here, and 5 is returned
        // as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiAlbumLabel entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiAlbumLabel entity) {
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
