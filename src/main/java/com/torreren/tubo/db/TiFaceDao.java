/*
 * Maps TiFace objects to TI_FACE rows for the greenDAO base class. It covers schema creation and
 * removal, writing an entity into a statement through two matching bindValues overloads, and
 * rebuilding an entity from a cursor row. Each row holds fourteen columns in one fixed order
 * shared by Properties, createTable, the bind methods (parameter = ordinal + 1) and the read
 * methods (column = offset + ordinal). Five float fields are stored as REAL and the byte array key
 * as a BLOB. Besides the id, only photoId, key, path and city may be null. SQLite supplies the id
 * on insert, and updateKeyAfterInsert writes it back.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiFace;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_FACE".
*/
public class TiFaceDao extends AbstractDao<TiFace, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TI_FACE";

    /**
     * Properties of entity TiFace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Ordinals 0 to 13 must follow the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhotoId = new Property(1, String.class, "photoId", false, "PHOTO_ID");
        public final static Property PhotoFace = new Property(2, int.class, "photoFace", false, "PHOTO_FACE");
        public final static Property X = new Property(3, float.class, "x", false, "X");
        public final static Property Y = new Property(4, float.class, "y", false, "Y");
        public final static Property W = new Property(5, float.class, "w", false, "W");
        public final static Property H = new Property(6, float.class, "h", false, "H");
        public final static Property Quality = new Property(7, float.class, "quality", false, "QUALITY");
        /**
         * A byte array kept in a BLOB column; null is stored as SQL NULL and read back as null,
         * not as an empty array.
         */
        public final static Property Key = new Property(8, byte[].class, "key", false, "KEY");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property Emotion = new Property(11, int.class, "emotion", false, "EMOTION");
        public final static Property Gender = new Property(12, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(13, int.class, "age", false, "AGE");
    }

    public TiFaceDao(DaoConfig config) {
        super(config);
    }
    
    public TiFaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this on a database that already has the table does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Quoting every identifier keeps column names such as KEY from being parsed as SQL
        // keywords.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_FACE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHOTO_ID\" TEXT," + // 1: photoId
                "\"PHOTO_FACE\" INTEGER NOT NULL ," + // 2: photoFace
                "\"X\" REAL NOT NULL ," + // 3: x
                "\"Y\" REAL NOT NULL ," + // 4: y
                "\"W\" REAL NOT NULL ," + // 5: w
                "\"H\" REAL NOT NULL ," + // 6: h
                "\"QUALITY\" REAL NOT NULL ," + // 7: quality
                "\"KEY\" BLOB," + // 8: key
                "\"PATH\" TEXT," + // 9: path
                "\"CITY\" TEXT," + // 10: city
                "\"EMOTION\" INTEGER NOT NULL ," + // 11: emotion
                "\"GENDER\" INTEGER NOT NULL ," + // 12: gender
                "\"AGE\" INTEGER NOT NULL );"); // 13: age
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With IF EXISTS, dropping a table that is absent does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_FACE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiFace entity) {
        // Clearing first makes every parameter NULL. So any nullable field that is null is stored
        // as NULL, not as a value left over from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key receives a new rowid from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(2, photoId);
        }
        stmt.bindLong(3, entity.getPhotoFace());
        // Each float is widened to double for its REAL column, and getFloat narrows it on read.
        // Every float is exactly representable as a double, so the round trip returns the same
        // float; 0.1f comes back as 0.1f.
        stmt.bindDouble(4, entity.getX());
        stmt.bindDouble(5, entity.getY());
        stmt.bindDouble(6, entity.getW());
        stmt.bindDouble(7, entity.getH());
        stmt.bindDouble(8, entity.getQuality());
 
        // A null key leaves parameter 9 NULL after clearBindings; a non-null array is bound as a
        // BLOB.
        byte[] key = entity.getKey();
        if (key != null) {
            stmt.bindBlob(9, key);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
        // Parameters 12 to 14 are the last three NOT NULL integers and are always bound.
        stmt.bindLong(12, entity.getEmotion());
        stmt.bindLong(13, entity.getGender());
        stmt.bindLong(14, entity.getAge());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiFace entity) {
        // Binds exactly what the DatabaseStatement overload binds; both must be changed together
        // when the column list changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(2, photoId);
        }
        stmt.bindLong(3, entity.getPhotoFace());
        stmt.bindDouble(4, entity.getX());
        stmt.bindDouble(5, entity.getY());
        stmt.bindDouble(6, entity.getW());
        stmt.bindDouble(7, entity.getH());
        stmt.bindDouble(8, entity.getQuality());
 
        byte[] key = entity.getKey();
        if (key != null) {
            stmt.bindBlob(9, key);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
        stmt.bindLong(12, entity.getEmotion());
        stmt.bindLong(13, entity.getGender());
        stmt.bindLong(14, entity.getAge());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 and an _id of 40 this returns 40; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiFace readEntity(Cursor cursor, int offset) {
        // With offset 2, photoId comes from column 3, the key blob from column 10 and age from
        // column 15. The NOT NULL integer and REAL columns are read without an isNull check.
        TiFace entity = new TiFace( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // photoId
            cursor.getInt(offset + 2), // photoFace
            cursor.getFloat(offset + 3), // x
            cursor.getFloat(offset + 4), // y
            cursor.getFloat(offset + 5), // w
            cursor.getFloat(offset + 6), // h
            cursor.getFloat(offset + 7), // quality
            cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8), // key
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city
            cursor.getInt(offset + 11), // emotion
            cursor.getInt(offset + 12), // gender
            cursor.getInt(offset + 13) // age
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiFace entity, int offset) {
        // Overwrites all fourteen fields of an existing entity, including its id, in the same
        // column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhotoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhotoFace(cursor.getInt(offset + 2));
        entity.setX(cursor.getFloat(offset + 3));
        entity.setY(cursor.getFloat(offset + 4));
        entity.setW(cursor.getFloat(offset + 5));
        entity.setH(cursor.getFloat(offset + 6));
        entity.setQuality(cursor.getFloat(offset + 7));
        entity.setKey(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmotion(cursor.getInt(offset + 11));
        entity.setGender(cursor.getInt(offset + 12));
        entity.setAge(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiFace entity, long rowId) {
        // An entity inserted with a null id and stored as row 9 gets id 9 here, and 9 is returned
        // as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiFace entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiFace entity) {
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
