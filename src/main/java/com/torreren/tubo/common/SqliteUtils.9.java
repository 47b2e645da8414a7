package com.torreren.tubo.common;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.torreren.tubo.db.TiMemoryDao;
import com.torreren.tubo.db.TiMemoryItemDao;
import com.torreren.tubo.db.TiPhotoAlbumDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoSenceDao;
import com.torreren.tubo.db.TiPushRecordDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiMemory;
import com.torreren.tubo.model.TiMemoryItem;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MemoryUtils;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

public class SqliteUtils {

    /**
     * Every DAO and the database are read once, when the class loads, so mDaoSession must be ready
     * before SqliteUtils is first used.
     */
    private static final Database db = SqliteUtils.mDaoSession.getDatabase();
    public static final TiPhotoDao photoDao = SqliteUtils.mDaoSession.getTiPhotoDao();
    private static final TiPhotoSenceDao senceDao = SqliteUtils.mDaoSession.getTiPhotoSenceDao();
    private static final TiMemoryItemDao memoryItemDao = SqliteUtils.mDaoSession.getTiMemoryItemDao();
    private static final TiMemoryDao memoryDao = SqliteUtils.mDaoSession.getTiMemoryDao();
    private static final TiPushRecordDao pushRecordDao = SqliteUtils.mDaoSession.getTiPushRecordDao();
    private static final TiPhotoAlbumDao photoAlbumDao = SqliteUtils.mDaoSession.getTiPhotoAlbumDao();
    private static final TiSceneDao nliSceneDao = SqliteUtils.mDaoSession.getTiSceneDao();

    private static Gson gson = new Gson();

    /**
     * 查询某个回忆相册的图片
     */
    public static List<AlbumBean> queryMemeoryById(long memId) {
        List<TiMemoryItem> list = memoryItemDao.queryBuilder().where(TiMemoryItemDao.Properties.MemeoryId.eq(memId)).list();
        List<AlbumBean> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AlbumBean albumBean = new AlbumBean();
            albumBean.setFilePath(list.get(i).path);
            albumBean.setFileName(list.get(i).name);
            albumBean.setUuid(list.get(i).uuid);
            // createdAt is in seconds; the long literal keeps the multiplication in long, so a
            // value such as 1,700,000,000 seconds becomes 1,700,000,000,000 ms instead of
            // overflowing int.
            albumBean.setDate(TimeUtils.getDate(list.get(i).createdAt * 1000L));
            albumBean.setCheck(false);
            newlist.add(albumBean);
        }
        return newlist;
    }

    /**
     * 生成女性相册
     */
    public static void createFeMale() {
        //先清理已不存在的文件，女性相册存在且本周已生成则不再更新
        List<TiMemoryItem> list = memoryItemDao.queryBuilder().where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 2)")).list();

        // Rows whose file no longer exists are removed first, so the count below counts only files
        // that are still present.
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).path);
            if (!file.exists()) {
                memoryItemDao.delete(list.get(i));
            }
        }
        long size = memoryItemDao.queryBuilder().where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 2)")).list().size();

        // With fewer than 5 items left, the type-2 album row is deleted; the cluster query below
        // may build it again.
        if (size < 5) {
            Log.d("SqliteUtils", "聚类女性数量少于5，清除该类别数据");
            db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 2");
        }

        // Groups faces with AGE 0, GENDER 0 and a positive PHOTO_FACE whose photo was updated
        // within 3600*24*30 = 2,592,000 seconds. UPDATED_AT is compared with strftime('%s','now'),
        // so it must be stored in seconds. The largest cluster comes first.
        String sql = "SELECT a.PHOTO_FACE,\n" +
                "       count( * ) AS count\n" +
                "  FROM TI_FACE a\n" +
                "       LEFT JOIN\n" +
                "       TI_PHOTO b ON a.PHOTO_ID = b.uuid\n" +
                " WHERE a.AGE = 0 AND \n" +
                "       a.GENDER = 0 AND \n" +
                "       a.Photo_FACE > 0 AND \n" +
                "       (strftime('%s', 'now') - b.UPDATED_AT) < 3600 * 24 * 30 GROUP BY a.PHOTO_FACE\n" +
                " ORDER BY count DESC;";

        Log.d("SqliteUtils", "sql:" + sql);

        Cursor c = db.rawQuery(sql, null);
        if (c != null) {
            if (c.getCount() > 0) {
                // Only the first row is used, which is the face cluster with the most photos.
                c.moveToFirst();
                int FemaleID = c.getInt(0);
                Log.d("SqliteUtils", "FemaleID：" + FemaleID);
                // FemaleID is an int read from the cursor, so only digits are added to this
                // condition.
                String sql2 = "UUID in (SELECT PHOTO_ID FROM TI_FACE WHERE AGE = 0 AND GENDER = 0 AND Photo_FACE = " + FemaleID + ")";
                List<TiPhoto> list1 = photoDao.queryBuilder().where(new WhereCondition.StringCondition(sql2), new WhereCondition.StringCondition("(strftime('%s','now')- UPDATED_AT)<3600*24*30")).list();
                Log.d("SqliteUtils", "");
                // The album is built only from 10 or more matching photos, which also keeps
                // list1.get(0) below valid.
                if (list1.size() > 9) {
                    TiMemoryDao dao = memoryDao;

                    List<TiMemory> list2 = dao.queryBuilder().where(TiMemoryDao.Properties.Type.eq(2)).list();
                    if (list2.size() > 0) {
                        Log.d("SqliteUtils", "存在回忆相册：" + list2.get(0).name + ",生成于：" + list2.get(0).date);
                        // createdAt is set from System.currentTimeMillis() below. An album created
                        // this week is left as is, and the method returns before anything is
                        // deleted.
                        if (TimeUtils.isThisWeek(list2.get(0).createdAt)) {
                            return;
                        }
                        // list2.get(0).id was read before this delete, so the items of the removed
                        // album can still be deleted by id.
                        db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 2");
                        db.execSQL("DELETE FROM TI_MEMORY_ITEM WHERE MEMEORY_ID = " + list2.get(0).id);
                    }
                    TiMemory memory = new TiMemory();
                    memory.type = 2;
                    memory.name = MemoryUtils.createName(MemoryUtils.Memory.FEMALE);
                    memory.path = list1.get(0).path;
                    memory.createdAt = System.currentTimeMillis();
                    memory.date = TimeUtils.getDate(memory.createdAt);


                    long id = dao.insert(memory);
                    // Items are written only when the insert returned a positive row id.
                    if (id > 0) {
                        TiMemoryItem item = null;
                        for (int j = 0; j < list1.size(); j++) {

                            item = new TiMemoryItem();
                            item.memeoryId = id;
                            item.path = list1.get(j).path;
                            item.name = list1.get(j).name;
                            // Photo created_at is copied as is, while the album's own createdAt is
                            // in milliseconds; queryMemeoryById multiplies item createdAt by 1000,
                            // so item values are treated as seconds.
                            item.createdAt = list1.get(j).created_at;
                            item.uuid = list1.get(j).uuid;
                            memoryItemDao.insert(item);
                        }


                    }
                }
            }

        }
    }

    /**
     * 添加一条投屏记录
     */
    public static void addRecord(TiPushRecord pushRecord) {
        pushRecordDao.insert(pushRecord);
    }

    /**
     * 查询所有的投屏记录
     */
    public static List<TiPushRecord> queryAllRecords(String devName) {
        // A logged-in user must be present in Global.netUserData. At most 20 rows are returned,
        // and without an ORDER BY, SQLite decides which 20.
        return pushRecordDao.queryBuilder().where(TiPushRecordDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
                TiPushRecordDao.Properties.DeviceName.eq(devName)).limit(20).list();
    }

    /**
     * 通过uuids查找id列表
     *
     * @return id列表
     */
    public static List<Long> queryIdByUUids(List<String> uuids) {
        List<Long> idList = new ArrayList<>();
        // Each uuid is bound to its own ?, so the number of placeholders must equal the array
        // length.
        String sql = "SELECT " + "_id" + " FROM " + "TI_PHOTO" + " " + ("where UUID") + " in (" + placeholders(uuids.size()) + ");";
        Cursor c = db.rawQuery(sql, uuids.toArray(new String[0]));
        while (c.moveToNext()) {
            idList.add(c.getLong(0));
        }
        return idList;
    }

    /**
     * 移动到其他天空相册
     */
    public static void moveToScenes(List<String> uuids, int sceneId) {
        TiPhotoSenceDao dao = senceDao;
        // Only uuids that already have a TiPhotoSence row are moved; any other uuids are skipped.
        List<TiPhotoSence> scenes = dao.queryBuilder().where(TiPhotoSenceDao.Properties.Uuid.in(uuids)).list();

        Iterator<TiPhotoSence> iterator = scenes.iterator();
        while (iterator.hasNext()) {
            TiPhotoSence s = iterator.next();
            s.scenes_id = sceneId;

            dao.update(s);
        }
    }

    /**
     * 从本天空相册移除，变成未分类的
     */
    public static void removeScenes(List<String> uuids) {
        TiPhotoSenceDao dao = senceDao;
        List<TiPhotoSence> scenes = dao.queryBuilder().where(TiPhotoSenceDao.Properties.Uuid.in(uuids)).list();
        TiPhotoSence s = null;
        Iterator<TiPhotoSence> iterator = scenes.iterator();
        while (iterator.hasNext()) {
            s = iterator.next();
            // -1 marks a photo as unclassified.
            s.scenes_id = -1;

            dao.update(s);
        }
    }

    /**
     * 移动或者复制到另外一个相册
     */
    public static void moveOrCopy(long oldAlbumID, long targetAlbumID, List<String> uUids, String old_uUids, String target_uUids, boolean iscopy) {
        // Moving to the same album does nothing; this also keeps the copy-then-remove path from
        // emptying the album it just filled.
        if (oldAlbumID == targetAlbumID) {
            return;
        }
        String beCopyisStr = StringUtils.join(",", uUids);
        // 将选中的照片加入到目标相册中
        Log.d("SqliteUtils", "选中的uuid--》》" + beCopyisStr);
        String targeturui = target_uUids + "," + beCopyisStr;
        Log.d("SqliteUtils", "拼接后的uuids-->>" + targeturui);
        String[] arrayStrings = targeturui.split(",");
        List<String> arraylist = new ArrayList<>();
        for (int i = 0; i < arrayStrings.length; i++) {
            arraylist.add(arrayStrings[i]);
        }
        Log.d("SqliteUtils", "list数据量大小-->>>" + arraylist.size());
        // Removes duplicates and keeps the first order seen: "a,b" plus "b,c" gives "a,b,c".
        List<String> dupList = new ArrayList<>();
        for (String num : arraylist) {
            if (!dupList.contains(num)) dupList.add(num);
        }
        Log.d("SqliteUtils", "dupList数据量-->>>" + dupList.size());
        String sql = "update TI_PHOTO_ALBUM set UUIDS = ? where _id = ?";
        Log.d("SqliteUtils", "sql--->>>" + sql);
        db.execSQL(sql, new Object[]{StringUtils.join(",", dupList), targetAlbumID});
        // Raw SQL bypasses greenDAO's entity cache, so cached TiPhotoAlbum objects would keep the
        // old UUIDS; detachAll drops them so the next query reads the new value.
        photoAlbumDao.detachAll();
        if (!iscopy) {
            // The source is changed only after the target is written; a copy leaves the source
            // untouched.
            removeByUuids(oldAlbumID, old_uUids, uUids);
        }
    }

    /**
     * 移除相册中的数据
     */
    public static void removeByUuids(long albumId, String uuids_String, List<String> uuids) {
        String[] arrayStrings = uuids_String.split(",");
        List<String> arraylist = new ArrayList<>();
        for (int i = 0; i < arrayStrings.length; i++) {
            arraylist.add(arrayStrings[i]);
        }
        Log.d("SqliteUtils", "数组大小-->>" + arraylist.size());
        for (String uuid : uuids) {
            if (arraylist.contains(uuid)) {
                Log.d("SqliteUtils", "移动时需要删除的图片" + uuid);
                // removeIf drops every selected uuid in one pass, so later loop turns find
                // nothing. Example: "a,b,c" without [b] gives "a,c".
                arraylist.removeIf(t -> uuids.contains(t));
            }
        }
        Log.d("SqliteUtils", "删除后list大小--->>" + arraylist.size());
        String qlStr = "";
        Object[] qlArgs;
        if (arraylist.size() > 0) {
            qlStr = "update TI_PHOTO_ALBUM set UUIDS = ? where _id = ?";
            qlArgs = new Object[]{StringUtils.join(",", arraylist), albumId};
        } else {
            qlStr = "update TI_PHOTO_ALBUM set UUIDS = NULL where _id = ?";
            qlArgs = new Object[]{albumId};
        }
        db.execSQL(qlStr, qlArgs);
        photoAlbumDao.detachAll();
        // The empty-album cleanup runs after every removal.
        delAlbum();
    }

    /**
     * 删除UUIDS为空的相册
     */
    public static void delAlbum() {
        String sql = "DELETE FROM TI_PHOTO_ALBUM WHERE length(UUIDS) <=0";
        db.execSQL(sql);
        photoAlbumDao.detachAll();
    }

    /**
     * 获取收藏的照片
     */
    public static List<TiPhoto> getCollectPhoto() {
        try {
            return photoDao.queryBuilder().where(TiPhotoDao.Properties.Collect_type.eq(1)).list();
        } catch (Exception e) {
            Log.d("SqliteUtils", "异常--->>" + e);
        }
        // Returns null on failure, not an empty list, so callers must check for null.
        return null;
    }

    /**
     * 设置喜欢
     */

    public static synchronized boolean setCollectOrCancel(List<String> uuids, int type) {
        // An empty or null list, or any empty uuid, rejects the whole batch without touching the
        // database.
        if (uuids == null || uuids.size() == 0) {
            return false;
        }
        boolean isIgnore = false;
        for (String uuid : uuids) {
            if (TextUtils.isEmpty(uuid)) {
                isIgnore = true;
            }
        }
        if (isIgnore) {
            return false;
        }

        Object[] args = new Object[uuids.size()];
        for (int i = 0; i < uuids.size(); i++) {
            String uuid = uuids.get(i);
            // Strips one pair of enclosing single quotes so that values quoted for SQL still match
            // when bound: "'abc'" becomes "abc". The length check keeps a lone "'" from being cut.
            if (uuid.length() >= 2 && uuid.startsWith("'") && uuid.endsWith("'")) {
                uuid = uuid.substring(1, uuid.length() - 1);
            }
            args[i] = uuid;
        }
        // type is an int and is written as digits; the uuids are only bound.
        String sql = "UPDATE TI_PHOTO SET COLLECT_TYPE = " + type + " WHERE UUID IN (" + placeholders(uuids.size()) + ");";
        Log.d("SqliteUtils", "收藏或者取消收藏的sql语句-->>" + sql);

        db.execSQL(sql, args);
        return true;
    }

    /**
     * Builds comma-separated ? marks: 3 gives "?,?,?" and 0 gives "".
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }

    public static int queryPathIsExists(String faceUrl) {
        String sql = "select count(*) as count from TI_PHOTO WHERE path = ?;";
        // String.valueOf turns a null faceUrl into the text "null", which is then matched as a
        // path.
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(faceUrl)});
        int num = 0;
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                num = c.getInt(0);
            }

        }
        c.close();
        return num;
    }

    /**
     * 设置喜欢
     */

    public static synchronized boolean setCollectOrCancel(String faceUrl, int type) {
        String sql = "UPDATE TI_PHOTO SET COLLECT_TYPE = " + type + " WHERE path = ? ;";
        Log.d("SqliteUtils", "收藏或者取消收藏的sql语句-->>" + sql);
        db.execSQL(sql, new Object[]{String.valueOf(faceUrl)});
        return true;
    }

    /**
     * Keeps one face per photoFace, compared as text; the result is in string order, so 10 comes
     * before 9.
     */
    private static ArrayList<TiFace> removeDuplicate(List<TiFace> list) {
        Set set = new TreeSet(new Comparator<TiFace>() {
            @Override
            public int compare(TiFace o1, TiFace o2) {
                return ("" + o1.photoFace).compareTo("" + o2.photoFace);
            }
        });
        set.addAll(list);
        return new ArrayList<TiFace>(set);
    }

    /***
     * 移动深度学习场景图片对应的相册
     */
    public static void moveToNliScenes(List<Long> selectImgIds, int sceneId) {
        if (selectImgIds != null && selectImgIds.size() > 0) {
            Gson gson = new Gson();
            TiSceneDao labelDao = nliSceneDao;
            // unique() expects at most one scene row per label.
            TiScene nliScene = labelDao.queryBuilder().where(TiSceneDao.Properties.Label.eq(sceneId)).unique();
            if (nliScene != null && !TextUtils.isEmpty(nliScene.imgIds)) {
                Long[] tempId = gson.fromJson(nliScene.imgIds, Long[].class);
                // imgIds is a JSON array of ids. "[3,7]" plus [9] becomes "[3,7,9]" with no
                // duplicate check. A scene with no stored ids is not extended.
                if (tempId != null && tempId.length > 0) {
                    Long[] updId = new Long[tempId.length + selectImgIds.size()];
                    System.arraycopy(tempId, 0, updId, 0, tempId.length);
                    // toArray gives an Object[] of Longs, which arraycopy places into the Long[].
                    System.arraycopy(selectImgIds.toArray(), 0, updId, tempId.length, selectImgIds.size());
                    nliScene.setImgIds(gson.toJson(updId));
                    labelDao.update(nliScene);
                }
            }
        }
    }

    /***
     * 取消场景图片对应的相册
     */
    public static void moveNliScenes(List<Long> selectImgIds, int sceneId) {
        if (selectImgIds != null && selectImgIds.size() > 0) {
            Gson gson = new Gson();
            TiSceneDao dao = nliSceneDao;
            TiScene nliScene = dao.queryBuilder().where(TiSceneDao.Properties.Label.eq(sceneId)).unique();
            Long[] tempId = gson.fromJson(nliScene.imgIds, Long[].class);
            if (tempId != null && tempId.length > 0) {
                // This is decided by count alone: a selection the same size as the stored list
                // deletes the scene row.
                if (selectImgIds.size() == tempId.length) {
                    dao.delete(nliScene);
                } else {
                    // Keeps the stored order: [3,7,9] without [7] gives [3,9].
                    List<Long> listTemp = Arrays.asList(tempId);
                    List<Long> listCon = new ArrayList<>();
                    for (Long id : listTemp) {
                        if (!selectImgIds.contains(id)) {
                            listCon.add(id);
                        }
                    }
                    nliScene.setImgIds(gson.toJson(listCon.toArray(new Long[listCon.size()])));
                    nliSceneDao.update(nliScene);
                }
            }
        }
    }

    /**
     * Non-deleted rows with MEDIA 0 or 1; the caller owns the returned cursor and must close it.
     */
    public static Cursor getIVMWithoutEigenvalue() {
        return db.rawQuery("SELECT " +
                "_id," +
                " UUID," +
                " NAME," +
                " MEDIA," +
                " WIDTH," +
                " HEIGHT," +
                " ROTATION," +
                " DATE," +
                " YEAR," +
                " MONTH," +
                " DAY," +
                " C_YEAR," +
                " C_MONTH," +
                " C_DAY," +
                " WEEK," +
                " WEEK_COUNT," +
                " SHENGXIAO," +
                " LATITUDE," +
                " LONGITUDE," +
                " LOCATION_COUNTRY," +
                " LOCATION_PROVINCE," +
                " LOCATION_CITY," +
                " LOCATION_DISTRICT," +
                " CREATED_AT," +
                " TAKEN_AT," +
                " UPDATED_AT," +
                " SCANNED_AT," +
                " FACED_AT," +
                " QUALITY," +
                " FILM," +
                " FESTIVAL," +
                " JIEQI," +
                " PATH," +
                " VERSION," +
                " SIZE," +
                " AI_SCENES," +
                " BLUR," +
                " HASH," +
                " HASH_SEQ," +
                " IS_PANORAMIC," +
                " IS_SELFIE," +
                " SIMILAR_ID," +
                " IGNORED," +
                " IS_DELETED," +
                " RECYCLE_BIN_ID," +
                " DELETE_AT," +
                " COLLECT_TYPE," +
                " MD5_VALUE," +
                " MD5_FILE_NAME " +
                " FROM " + "TI_PHOTO where IS_DELETED = 0 and MEDIA in (0,1) ;", null);
    }

    public static List<TiPhoto> getCMWithoutEigenvalueByName(String city) {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        // Same column list as the other queries, read through setTPWithoutEigenvalue, so the lists
        // have to stay in step.
        String where = "SELECT " +
                "_id," +
                " UUID," +
                " NAME," +
                " MEDIA," +
                " WIDTH," +
                " HEIGHT," +
                " ROTATION," +
                " DATE," +
                " YEAR," +
                " MONTH," +
                " DAY," +
                " C_YEAR," +
                " C_MONTH," +
                " C_DAY," +
                " WEEK," +
                " WEEK_COUNT," +
                " SHENGXIAO," +
                " LATITUDE," +
                " LONGITUDE," +
                " LOCATION_COUNTRY," +
                " LOCATION_PROVINCE," +
                " LOCATION_CITY," +
                " LOCATION_DISTRICT," +
                " CREATED_AT," +
                " TAKEN_AT," +
                " UPDATED_AT," +
                " SCANNED_AT," +
                " FACED_AT," +
                " QUALITY," +
                " FILM," +
                " FESTIVAL," +
                " JIEQI," +
                " PATH," +
                " VERSION," +
                " SIZE," +
                " AI_SCENES," +
                " BLUR," +
                " HASH," +
                " HASH_SEQ," +
                " IS_PANORAMIC," +
                " IS_SELFIE," +
                " SIMILAR_ID," +
                " IGNORED," +
                " IS_DELETED," +
                " RECYCLE_BIN_ID," +
                " DELETE_AT," +
                " COLLECT_TYPE," +
                " MD5_VALUE," +
                " MD5_FILE_NAME " +
                " FROM " + "TI_PHOTO where IS_DELETED = 0 and MEDIA in (0,1) and LOCATION_CITY = ?" + " ;";
        Cursor cursor = db.rawQuery(where, new String[]{String.valueOf(city)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                setTPWithoutEigenvalue(tiPhoto, cursor);
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }

    /**
     * Unlike the query above, this one takes only MEDIA 0; the caller must close the cursor.
     */
    public static Cursor getIMWithoutEigenvalue() {
        return db.rawQuery("SELECT " +
                "_id," +
                " UUID," +
                " NAME," +
                " MEDIA," +
                " WIDTH," +
                " HEIGHT," +
                " ROTATION," +
                " DATE," +
                " YEAR," +
                " MONTH," +
                " DAY," +
                " C_YEAR," +
                " C_MONTH," +
                " C_DAY," +
                " WEEK," +
                " WEEK_COUNT," +
                " SHENGXIAO," +
                " LATITUDE," +
                " LONGITUDE," +
                " LOCATION_COUNTRY," +
                " LOCATION_PROVINCE," +
                " LOCATION_CITY," +
                " LOCATION_DISTRICT," +
                " CREATED_AT," +
                " TAKEN_AT," +
                " UPDATED_AT," +
                " SCANNED_AT," +
                " FACED_AT," +
                " QUALITY," +
                " FILM," +
                " FESTIVAL," +
                " JIEQI," +
                " PATH," +
                " VERSION," +
                " SIZE," +
                " AI_SCENES," +
                " BLUR," +
                " HASH," +
                " HASH_SEQ," +
                " IS_PANORAMIC," +
                " IS_SELFIE," +
                " SIMILAR_ID," +
                " IGNORED," +
                " IS_DELETED," +
                " RECYCLE_BIN_ID," +
                " DELETE_AT," +
                " COLLECT_TYPE," +
                " MD5_VALUE," +
                " MD5_FILE_NAME " +
                " FROM " + "TI_PHOTO where IS_DELETED = 0 and MEDIA = 0 ;", null);
    }

    /**
     * Returns an empty list when no rows match; the cursor is closed before returning.
     */
    public synchronized static List<TiPhoto> getPhotoWithoutEigenvalue() {
        List<TiPhoto> tiPhotoList = new ArrayList<>();
        Cursor cursor = getIMWithoutEigenvalue();

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TiPhoto tiPhoto = new TiPhoto();
                setTPWithoutEigenvalue(tiPhoto, cursor);
                tiPhotoList.add(tiPhoto);
            }
        }
        cursor.close();
        return tiPhotoList;
    }
}
