/*
 * Maps TiPhotoFace objects to rows of the TI_PHOTO_FACE table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads copy an entity into a
 * compiled statement, and readKey and the readEntity pair rebuild entities from a cursor. Sixteen
 * columns keep one order across the Properties ordinals, the CREATE TABLE text, the bind indexes
 * (ordinal plus one) and the cursor positions (offset plus ordinal). Nullable and non-null columns
 * alternate throughout, so each bind and read step handles nulls according to its own field's
 * type. Two of the columns hold raw byte arrays as BLOBs.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiPhotoFace;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_PHOTO_FACE".
*/
public class TiPhotoFaceDao extends AbstractDao<TiPhotoFace, Long> {

    /**
     * createTable and dropTable repeat this name literally rather than reading the constant, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "TI_PHOTO_FACE";

    /**
     * Properties of entity TiPhotoFace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id". Each ordinal is also a column's position after the
         * cursor offset and one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * LABEL_ID, SAME_WITH and SAME_WITH_COUNT are int fields in NOT NULL columns. Because
         * primitive and nullable properties are mixed in this class, null handling has to be
         * checked property by property.
         */
        public final static Property LabelId = new Property(1, int.class, "labelId", false, "LABEL_ID");
        public final static Property SameWith = new Property(2, int.class, "sameWith", false, "SAME_WITH");
        public final static Property SameWithCount = new Property(3, int.class, "sameWithCount", false, "SAME_WITH_COUNT");
        /**
         * PhotoId is a String kept as nullable TEXT, while FaceId is a long kept as NOT NULL
         * INTEGER, so the two are bound and read differently.
         */
        public final static Property PhotoId = new Property(4, String.class, "photoId", false, "PHOTO_ID");
        public final static Property FaceId = new Property(5, long.class, "faceId", false, "FACE_ID");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property RelationId = new Property(8, int.class, "relationId", false, "RELATION_ID");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Age = new Property(10, int.class, "age", false, "AGE");
        public final static Property Count = new Property(11, int.class, "count", false, "COUNT");
        public final static Property Hidden = new Property(12, int.class, "hidden", false, "HIDDEN");
        public final static Property Custom = new Property(13, int.class, "custom", false, "CUSTOM");
        /**
         * Feats and AvgFeats are byte arrays in BLOB columns and may be null. The DAO stores and
         * reads the bytes without interpreting them.
         */
        public final static Property Feats = new Property(14, byte[].class, "feats", false, "FEATS");
        public final static Property AvgFeats = new Property(15, byte[].class, "avgFeats", false, "AVG_FEATS");
    }

    public TiPhotoFaceDao(DaoConfig config) {
        super(config);
    }
    
    public TiPhotoFaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the Properties ordinals. Columns for primitive fields are
        // NOT NULL; the TEXT and BLOB columns accept NULL. _id is assigned by AUTOINCREMENT when
        // no key is bound. Without ifNotExists, this fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_PHOTO_FACE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABEL_ID\" INTEGER NOT NULL ," + // 1: labelId
                "\"SAME_WITH\" INTEGER NOT NULL ," + // 2: sameWith
                "\"SAME_WITH_COUNT\" INTEGER NOT NULL ," + // 3: sameWithCount
                "\"PHOTO_ID\" TEXT," + // 4: photoId
                "\"FACE_ID\" INTEGER NOT NULL ," + // 5: faceId
                "\"PATH\" TEXT," + // 6: path
                "\"TITLE\" TEXT," + // 7: title
                "\"RELATION_ID\" INTEGER NOT NULL ," + // 8: relationId
                "\"BIRTHDAY\" TEXT," + // 9: birthday
                "\"AGE\" INTEGER NOT NULL ," + // 10: age
                "\"COUNT\" INTEGER NOT NULL ," + // 11: count
                "\"HIDDEN\" INTEGER NOT NULL ," + // 12: hidden
                "\"CUSTOM\" INTEGER NOT NULL ," + // 13: custom
                "\"FEATS\" BLOB," + // 14: feats
                "\"AVG_FEATS\" BLOB);"); // 15: avgFeats
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form makes dropping a missing table a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_PHOTO_FACE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiPhotoFace entity) {
        // The statement can be reused, so clearing first turns every null field skipped below into
        // NULL instead of a leftover value from the last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id stays NULL, letting AUTOINCREMENT supply the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three int fields are always bound, at indexes 2 to 4 (ordinal plus one).
        stmt.bindLong(2, entity.getLabelId());
        stmt.bindLong(3, entity.getSameWith());
        stmt.bindLong(4, entity.getSameWithCount());
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(5, photoId);
        }
        // faceId is a long and keeps its full range through bindLong at index 6; the int fields
        // are widened to long by the same call.
        stmt.bindLong(6, entity.getFaceId());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        stmt.bindLong(9, entity.getRelationId());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        stmt.bindLong(11, entity.getAge());
        stmt.bindLong(12, entity.getCount());
        stmt.bindLong(13, entity.getHidden());
        stmt.bindLong(14, entity.getCustom());
 
        // A null feature array leaves index 15 as NULL. Any non-null array, even one of length
        // zero, is stored as a BLOB.
        byte[] feats = entity.getFeats();
        if (feats != null) {
            stmt.bindBlob(15, feats);
        }
 
        byte[] avgFeats = entity.getAvgFeats();
        if (avgFeats != null) {
            stmt.bindBlob(16, avgFeats);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiPhotoFace entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must bind
        // the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLabelId());
        stmt.bindLong(3, entity.getSameWith());
        stmt.bindLong(4, entity.getSameWithCount());
 
        String photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindString(5, photoId);
        }
        stmt.bindLong(6, entity.getFaceId());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        stmt.bindLong(9, entity.getRelationId());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        stmt.bindLong(11, entity.getAge());
        stmt.bindLong(12, entity.getCount());
        stmt.bindLong(13, entity.getHidden());
        stmt.bindLong(14, entity.getCustom());
 
        byte[] feats = entity.getFeats();
        if (feats != null) {
            stmt.bindBlob(15, feats);
        }
 
        byte[] avgFeats = entity.getAvgFeats();
        if (avgFeats != null) {
            stmt.bindBlob(16, avgFeats);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiPhotoFace readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its ordinal. With offset 2, labelId comes from
        // column 3 and avgFeats from column 17. Only the nullable TEXT and BLOB columns and the id
        // are guarded by isNull.
        TiPhotoFace entity = new TiPhotoFace( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // labelId
            cursor.getInt(offset + 2), // sameWith
            cursor.getInt(offset + 3), // sameWithCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // photoId
            cursor.getLong(offset + 5), // faceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.getInt(offset + 8), // relationId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // birthday
            cursor.getInt(offset + 10), // age
            cursor.getInt(offset + 11), // count
            cursor.getInt(offset + 12), // hidden
            cursor.getInt(offset + 13), // custom
            cursor.isNull(offset + 14) ? null : cursor.getBlob(offset + 14), // feats
            cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15) // avgFeats
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiPhotoFace entity, int offset) {
        // Overwrites every field of an existing instance with the row at the offset. Nullable
        // fields are set to null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelId(cursor.getInt(offset + 1));
        entity.setSameWith(cursor.getInt(offset + 2));
        entity.setSameWithCount(cursor.getInt(offset + 3));
        entity.setPhotoId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFaceId(cursor.getLong(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRelationId(cursor.getInt(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAge(cursor.getInt(offset + 10));
        entity.setCount(cursor.getInt(offset + 11));
        entity.setHidden(cursor.getInt(offset + 12));
        entity.setCustom(cursor.getInt(offset + 13));
        // A NULL BLOB becomes a null array, not an empty one.
        entity.setFeats(cursor.isNull(offset + 14) ? null : cursor.getBlob(offset + 14));
        entity.setAvgFeats(cursor.isNull(offset + 15) ? null : cursor.getBlob(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiPhotoFace entity, long rowId) {
        // Writes the row id from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiPhotoFace entity) {
        // Returns null for a null entity as well as for one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiPhotoFace entity) {
        // The entity must not be null here. The result is true once it carries an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable, matching the setter-based writes in updateKeyAfterInsert
        // and the three-argument readEntity.
        return true;
    }
    
}
