/*
 * Maps TiPhotoAlbum objects to rows of the TI_PHOTO_ALBUM SQLite table for greenDAO's AbstractDao,
 * which drives the calls. createTable and dropTable manage the schema, the two bindValues
 * overloads copy an entity's fields into a compiled statement, and readKey and the readEntity pair
 * rebuild objects from a cursor. Four things describe the same twelve-column layout: the
 * Properties ordinals, the column order in createTable, the bind indexes (ordinal plus one) and
 * the cursor positions (offset plus ordinal). Adding, removing or reordering a column means
 * changing all four together. After an insert, updateKeyAfterInsert writes the new row id back
 * into the entity.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiPhotoAlbum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_PHOTO_ALBUM".
*/
public class TiPhotoAlbumDao extends AbstractDao<TiPhotoAlbum, Long> {

    /**
     * The SQL in createTable and dropTable writes the table name out literally instead of using
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "TI_PHOTO_ALBUM";

    /**
     * Properties of entity TiPhotoAlbum.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), stored in the "_id" column. Each ordinal
         * is also the column's position after the cursor offset in readEntity, and one less than
         * its bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Describe = new Property(2, String.class, "describe", false, "DESCRIBE");
        public final static Property Uuids = new Property(3, String.class, "uuids", false, "UUIDS");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property Poster = new Property(5, String.class, "poster", false, "POSTER");
        public final static Property ZipPath = new Property(6, String.class, "zipPath", false, "ZIP_PATH");
        /**
         * From here on the fields are Java primitives backed by NOT NULL columns. bindValues
         * therefore always binds them, and readEntity reads them without an isNull check.
         */
        public final static Property Count = new Property(7, int.class, "count", false, "COUNT");
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
        public final static Property Precent = new Property(9, int.class, "precent", false, "PRECENT");
        public final static Property UserId = new Property(10, int.class, "userId", false, "USER_ID");
        public final static Property CreatedAt = new Property(11, long.class, "createdAt", false, "CREATED_AT");
    }

    public TiPhotoAlbumDao(DaoConfig config) {
        super(config);
    }
    
    public TiPhotoAlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. _id uses AUTOINCREMENT, so SQLite
        // assigns it when none is bound; the TEXT columns accept NULL. With ifNotExists false,
        // running this on a database that already has the table makes execSQL throw.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_PHOTO_ALBUM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIBE\" TEXT," + // 2: describe
                "\"UUIDS\" TEXT," + // 3: uuids
                "\"SOURCE\" TEXT," + // 4: source
                "\"POSTER\" TEXT," + // 5: poster
                "\"ZIP_PATH\" TEXT," + // 6: zipPath
                "\"COUNT\" INTEGER NOT NULL ," + // 7: count
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"PRECENT\" INTEGER NOT NULL ," + // 9: precent
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: userId
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 11: createdAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_PHOTO_ALBUM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiPhotoAlbum entity) {
        // The statement can be reused for several entities. Clearing first means a field skipped
        // below because it is null ends up bound as NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound (NULL), so an insert takes its key from AUTOINCREMENT; a
        // non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        String uuids = entity.getUuids();
        if (uuids != null) {
            stmt.bindString(4, uuids);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(6, poster);
        }
 
        String zipPath = entity.getZipPath();
        if (zipPath != null) {
            stmt.bindString(7, zipPath);
        }
        // Primitive fields are bound unconditionally at ordinal plus one, e.g. count (ordinal 7)
        // at index 8 and createdAt (ordinal 11) at index 12.
        stmt.bindLong(8, entity.getCount());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getPrecent());
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getCreatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiPhotoAlbum entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement. Change
        // both together, or the two statement paths will write different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        String uuids = entity.getUuids();
        if (uuids != null) {
            stmt.bindString(4, uuids);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(6, poster);
        }
 
        String zipPath = entity.getZipPath();
        if (zipPath != null) {
            stmt.bindString(7, zipPath);
        }
        stmt.bindLong(8, entity.getCount());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getPrecent());
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getCreatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column at the offset, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiPhotoAlbum readEntity(Cursor cursor, int offset) {
        // The offset lets this row's columns start anywhere in the cursor. With offset 3, id is
        // read from column 3 and createdAt from column 14. Nullable columns go through isNull so
        // they come back as null.
        TiPhotoAlbum entity = new TiPhotoAlbum( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // describe
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uuids
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // poster
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zipPath
            cursor.getInt(offset + 7), // count
            cursor.getInt(offset + 8), // duration
            cursor.getInt(offset + 9), // precent
            cursor.getInt(offset + 10), // userId
            cursor.getLong(offset + 11) // createdAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiPhotoAlbum entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor form. Every field is overwritten, and nullable fields become null when their
        // columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescribe(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUuids(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoster(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZipPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setPrecent(cursor.getInt(offset + 9));
        entity.setUserId(cursor.getInt(offset + 10));
        entity.setCreatedAt(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiPhotoAlbum entity, long rowId) {
        // Stores the row id that SQLite returned for the insert as the entity's key, and returns
        // that same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiPhotoAlbum entity) {
        // A null entity and an entity not yet inserted both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiPhotoAlbum entity) {
        // Unlike getKey, this needs a non-null entity. It returns true once the entity has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable, which matches updateKeyAfterInsert and the three-argument
        // readEntity writing into existing instances through setters.
        return true;
    }
    
}
