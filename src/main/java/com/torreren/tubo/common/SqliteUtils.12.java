package com.torreren.tubo.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpAlbumEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.greendao.database.Database;
import org.litepal.LitePal;

public class SqliteUtils {

    private static final Database db = mDaoSession.getDatabase();

    private static final TiSceneDao nliSceneDao = mDaoSession.getTiSceneDao();

    private static Gson gson = new Gson();

    /**
     * Reads the row the cursor already points at; the caller must position it. Columns are found
     * by name, so the query must select every column read here, or getColumnIndex returns -1 and
     * the getter fails.
     */
    public static void setTPWithNliSearchEigenvalue(TiPhoto t, Cursor rawQuery) {
        t.setId(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Id.columnName)));
        t.setUuid(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName)));
        t.setName(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Name.columnName)));
        t.setMedia(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Media.columnName)));
        t.setWidth(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Width.columnName)));
        t.setHeight(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Height.columnName)));
        t.setDate(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Date.columnName)));
        t.setYear(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Year.columnName)));
        t.setMonth(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Month.columnName)));
        t.setDay(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Day.columnName)));
        t.setC_year(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.C_year.columnName)));
        t.setC_month(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.C_month.columnName)));
        t.setC_day(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.C_day.columnName)));
        t.setWeek(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Week.columnName)));
        t.setWeek_count(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Week_count.columnName)));
        t.setLocation_city(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Location_city.columnName)));
        t.setCreated_at(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Created_at.columnName)));
        t.setTaken_at(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Taken_at.columnName)));
        t.setUpdated_at(rawQuery.getLong(rawQuery.getColumnIndex(TiPhotoDao.Properties.Updated_at.columnName)));
        t.setPath(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Path.columnName)));
        t.setSize(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Size.columnName)));
        t.setCollect_type(rawQuery.getInt(rawQuery.getColumnIndex(TiPhotoDao.Properties.Collect_type.columnName)));
        t.setMd5Value(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Md5Value.columnName)));
        t.setMd5FileName(rawQuery.getString(rawQuery.getColumnIndex(TiPhotoDao.Properties.Md5FileName.columnName)));
        t.setNli_feat(rawQuery.getBlob(rawQuery.getColumnIndex(TiPhotoDao.Properties.Nli_feat.columnName)));
    }

    /**
     * Joins the values with "','" after doubling any single quote in them, so the result can be
     * placed between single quotes in an SQL IN list.
     */
    private static String escapeJoin(List<String> values) {
        List<String> escaped = new ArrayList<>();
        for (String value : values) {
            escaped.add(String.valueOf(value).replace("'", "''"));
        }
        return String.join("','", escaped);
    }

    public static void deleteSimilarPhoto(List<String> uuids) {
        // Rows are only marked deleted, with the time they were marked, and stay in the table.
        // This is why the queries below filter on is_deleted = 0.
        String sql = "update TI_PHOTO set SIMILAR_ID = -2 ,IS_DELETED = 1,DELETE_AT=" + System.currentTimeMillis() + " where UUID in ('" + escapeJoin(uuids) + "');";
        db.execSQL(sql);
    }

    public static void updateSimilarPhoto(List<String> uuids) {
        String sql = "update TI_PHOTO set SIMILAR_ID = -2 where UUID in ('" + escapeJoin(uuids) + "');";
        db.execSQL(sql);
    }


    /**
     * Static synchronized methods share the SqliteUtils.class lock, so this check cannot
     * interleave with deleteMediaByPath or deleteMediaByPathList.
     */
    public static synchronized boolean checkHasByUUId(String uuId) {
        boolean isExist = false;
        String sql = "select _id from TI_PHOTO where UUID = ?;";
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(uuId)});
        if (rawQuery != null && rawQuery.getCount() > 0) {
            isExist = true;
            rawQuery.close();
        } else {
            rawQuery.close();
        }
        return isExist;
    }


    public static String byScenceSearchDbPhotoPath(Long P_id) {
        String path = "";
        // A null P_id becomes "_id = null", which matches no row, so "" is returned.
        String sql = "SELECT _id,path FROM TI_PHOTO where _id = " + P_id;
        Cursor rawQuery = db.rawQuery(sql, null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            // Column 1 is path, following the select order _id, path.
            path = rawQuery.getString(1);
        }
        rawQuery.close();
        return path;
    }

    /**
     * Adds count to the running total stored as an Integer under "delete_img". For example, 5
     * stored plus 3 saves 8.
     */
    public static void addDeleteCount(Context mContext, int count) {
        Integer oldCount = (Integer) SharedPreferencesUtils.getParam(mContext, "delete_img", 0);
        count = oldCount + count;
        Log.e("统计删除图片的数量为：", count + "张");
        SharedPreferencesUtils.setParam(mContext, "delete_img", count);
    }

    public static long getDeleteCount(Context mContext) {
        // The value is stored as an int and only widened to long on return.
        return (Integer) SharedPreferencesUtils.getParam(mContext, "delete_img", 0);
    }

    /**
     * greenDAO ANDs the conditions passed to where, so a scene matches only when both Keyword and
     * Name equal keywordName.
     */
    public static List<TiScene> byKeyWordIndexScene(String keywordName) {
        return nliSceneDao.queryBuilder()
                .where(TiSceneDao.Properties.Keyword
                                .eq(keywordName)
                        , TiSceneDao.Properties.Name.eq(keywordName))
                .list();
    }

    /**
     * Keeps each person from query8Humans who appears in at least one of the given photos, in
     * query8Humans order. This runs one UUID query per person.
     */
    public static List<IconName> queryFaceByUUIDs(List<String> uuids) {

        List<IconName> results = new ArrayList<>();

        List<IconName> final8Humans = query8Humans();

        for (int i = 0; i < final8Humans.size(); i++) {

            List<String> strings = queryHumanUUIDs(final8Humans.get(i).getId());

            boolean isFind = false;
            for (String uuid : uuids) {
                if (strings.contains(uuid))
                    isFind = true;
            }
            if (isFind)
                results.add(final8Humans.get(i));
        }

        return results;
    }

    /**
     * The request holds just one face id, so the branch below is always taken and the plain query
     * is never run.
     */
    public static List<String> queryHumanUUIDs(int faceId) {
        List<String> uuids = new ArrayList<>();
        String sql = "SELECT UUID FROM TI_PHOTO WHERE IS_DELETED = 0 ";
        PhotoHandler.Request request = new PhotoHandler.Request();
        List<Integer> faceIds = new ArrayList<>();
        faceIds.add(faceId);
        request.faces = faceIds;
        if (request.faces != null && request.faces.size() > 0) {
            // photo ids of the faces that belong to the requested persons
            String subTableName = "SELECT tf.PHOTO_ID PHOTO_ID, tpf.SAME_WITH SAME_WITH FROM TI_FACE AS tf LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID  WHERE SAME_WITH IN ("
                    + StringUtils.join(",", PhotoHandler.ListIntToString(request.faces)) + ") ORDER BY SAME_WITH";
            String photoIdSql = "SELECT PHOTO_ID FROM (" + subTableName + ")";
            // Matches TI_PHOTO.UUID against TI_FACE.PHOTO_ID, so that column must hold photo
            // UUIDs. The ORDER BY in the subquery does not change which rows IN matches.
            sql = "SELECT UUID FROM TI_PHOTO WHERE IS_DELETED = 0  AND UUID IN (" + photoIdSql + ")";
        }
        Cursor rawQuery = db.rawQuery(sql, null);
        if (rawQuery != null) {
            while (rawQuery.moveToNext()) {
                uuids.add(rawQuery.getString(0));
            }
        }
        rawQuery.close();
        return uuids;
    }

    public static List<IconName> queryLocationByUUID(List<String> uuids) {
        // Groups photos by city, most frequent first, and leaves out photos with no city. The path
        // is taken from one row in each group.
        Cursor cursor = db.rawQuery("SELECT location_city,path, count(*) as count FROM TI_PHOTO where location_city != \"\"  and is_deleted = 0  and UUID in ('" + escapeJoin(uuids) + "')  group by location_city order by count desc", null);
        List<IconName> personInfos = new ArrayList<>();
        while (cursor.moveToNext()) {
            IconName info = new IconName();
            info.name = cursor.getString(0);
            info.path = cursor.getString(1);
            info.number = cursor.getInt(2);
            info.drawable = 0;
            personInfos.add(info);
        }
        cursor.close();
        return personInfos;
    }


    /**
     * Returns one entry per scene with at least one of imgIds among its stored ids. The scan is
     * scenes × stored ids × imgIds.
     */
    public static List<IconName> queryNliScenesByIds(List<Long> imgIds) {
        Gson gson = new Gson();
        List<IconName> nliSearchScenes = new ArrayList<>();
        List<TiScene> scenes = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
        if (scenes != null && scenes.size() > 0) {
            for (int i = 0; i < scenes.size(); i++) {
                IconName info = new IconName();
                info.id = scenes.get(i).getLabel().intValue();
                info.name = scenes.get(i).getName();
                long[] lng = gson.fromJson(scenes.get(i).getImgIds(), long[].class);
                if (lng != null && lng.length > 0) {
                    List<Long> ss = new ArrayList<>();
                    for (long l : lng) {
                        for (Long imgId : imgIds) {
                            if (imgId.longValue() == l)
                                ss.add(l);
                        }
                    }
                    if (ss.size() > 0) {
                        // ss.toString() gives "[3, 7]", and stripping the brackets leaves "3, 7"
                        // for the IN list. Ids repeated in ss are matched once by IN.
                        String sql = "SELECT uuid,path, count(*) as count FROM TI_PHOTO where _id in (" + ss.toString().replace("[", "").replace("]", "") + ") and is_deleted = 0;";
                        // With count(*) and no GROUP BY, uuid and path come from one matched row,
                        // and number counts all non-deleted matches.
                        Cursor cursor = db.rawQuery(sql, null);
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            // The uuid column is parsed as a long here, so the value must be a
                            // decimal number.
                            info.uuid = Long.parseLong(cursor.getString(0));
                            info.path = cursor.getString(1);
                            info.number = cursor.getInt(2);
                            nliSearchScenes.add(info);
                        }
                        cursor.close();
                    }
                }
            }
        }
        return nliSearchScenes;
    }

    /**
     * Collects the stored ids of every selected scene, so an image in several scenes appears once
     * per scene.
     */
    public static List<Long> queryImgIdBySceneIds(List<Integer> selectSceneIds) {
        List<Long> imgIds = new ArrayList<>();
        List<TiScene> scenes = nliSceneDao.queryBuilder()
                .where(TiSceneDao.Properties.ImgIds.isNotNull()
                        , TiSceneDao.Properties.Label.in(selectSceneIds))
                .list();
        if (scenes != null && scenes.size() > 0) {
            for (TiScene scene : scenes) {
                long[] lng = gson.fromJson(scene.getImgIds(), long[].class);
                if (lng != null && lng.length > 0) {
                    for (long l : lng) {
                        imgIds.add(l);
                    }
                }
            }
        }
        return imgIds;
    }

    /**
     * isAnd is passed as onlySelectedFaces, and media is fixed to 0.
     */
    public static List<TiPhoto> queryPhotosBySameWith(List<Integer> sameWith, boolean isGroup, boolean isAnd) {
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.faces = sameWith;
        request.media = 0;
        request.isGroup = isGroup;
        request.onlySelectedFaces = isAnd;
        List<TiPhoto> photos = PhotoHandler.searchWithoutEigenvalueNoTime(request);
        return photos;
    }


    /**
     * Each album is keyed "albumName_createdAt", and every non-album file goes under the single
     * key "pictures_". Entries whose source file no longer exists are dropped.
     */
    public static Map<String, List<AlbumBean>> queryTransSendMap(List<AlbumBean> transSendFiles) {
        Map<String, List<AlbumBean>> mTransSendMap = new HashMap<>();

        for (AlbumBean fileBean : transSendFiles) {

            boolean isAlbum = fileBean.isAlbum();
            long createdDate = fileBean.getCreatedAt();
            if (isAlbum) {
                List<AlbumBean> albumBeans = new ArrayList<>();
                // LitePal takes placeholder arguments as strings, so the timestamp is passed as
                // text.
                List<FtpAlbumEntity> ftpAlbumEntities = LitePal.where("createdAt = ? ", createdDate + "").find(FtpAlbumEntity.class);
                if (ftpAlbumEntities.size() != 0) {
                    for (FtpAlbumEntity ftpAlbumEntity : ftpAlbumEntities) {
                        if (FtpUtils.isFileExist(ftpAlbumEntity.getSource()))
                            albumBeans.add(new AlbumBean(2, ftpAlbumEntity.getFileDate(), ftpAlbumEntity.getCreatedAt(), ftpAlbumEntity.getSource(), ftpAlbumEntity.getDevName(), true, ftpAlbumEntity.getAlbumsName(), ftpAlbumEntity.isServer(), ftpAlbumEntity.getSumSize(), ftpAlbumEntity.getPlatform(), ftpAlbumEntity.getReceiveType(), ftpAlbumEntity.getTransferType()));
                    }
                }
                // An album with no existing files adds no key, but the "pictures_" key is added
                // even when its list is empty.
                if (NotifyUiUtils.isListNotEmpty(albumBeans)) {
                    List<AlbumBean> oldalbumBeans = mTransSendMap.get(fileBean.getAlbumName() + "_" + createdDate);
                    if (oldalbumBeans == null) {
                        mTransSendMap.put(fileBean.getAlbumName() + "_" + createdDate, albumBeans);
                    } else {
                        oldalbumBeans.addAll(albumBeans);
                        mTransSendMap.put(fileBean.getAlbumName() + "_" + createdDate, oldalbumBeans);
                    }

                }

            } else {
                List<AlbumBean> lists = new ArrayList<>();
                List<FtpEntity> ftpEntities = LitePal.where("createdAt = ?", fileBean.getCreatedAt() + "").find(FtpEntity.class);
                for (FtpEntity ftpEntity : ftpEntities) {
                    if (FtpUtils.isFileExist(ftpEntity.getSource()))
                        lists.add(new AlbumBean(2, ftpEntity.getFileDate(), ftpEntity.getCreatedAt(), ftpEntity.getSource(), ftpEntity.getDevName(), false, "", ftpEntity.isServer(), ftpEntity.getSumSize(), ftpEntity.getPlatform(), ftpEntity.getReceiveType(), ftpEntity.getTransferType()));

                }
                List<AlbumBean> list = mTransSendMap.get("pictures_");
                if (list == null) {
                    mTransSendMap.put("pictures_", lists);
                } else {
                    list.addAll(lists);
                    mTransSendMap.put("pictures_", list);
                }


            }
        }

        return mTransSendMap;

    }

    /**
     * Counts live media-0 photos that have a feature blob but are not yet clustered, meaning
     * NLI_CLUSTER_AT is still 0.
     */
    public static int queryNotNliClusterCount() {
        String sql = "select  count(*) as count FROM TI_PHOTO where is_deleted = 0 and media = 0 and NLI_CLUSTER_AT = 0 and NLI_FEAT is not null";
        Cursor rawQuery = db.rawQuery(sql, null);
        int count = 0;
        if (rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            count = rawQuery.getInt(0);
        }
        rawQuery.close();
        return count;
    }

    public static void setNliCluster(List<String> uuids) {

        // Stamping the current time makes NLI_CLUSTER_AT non-zero, which removes these rows from
        // queryNotNliClusterCount. Deleted rows and rows with media other than 0 are left
        // unchanged.
        String sql = "update TI_PHOTO set NLI_CLUSTER_AT = " + System.currentTimeMillis() + " where UUID in ('" + escapeJoin(uuids) + "')  and is_deleted = 0 and media = 0;";
        db.execSQL(sql);

    }

    /**
     * Only the first live row with this path is removed. An empty path, or no match, returns
     * without touching the table.
     */
    public static synchronized void deleteMediaByPath(String localMediaPath) {
        if (TextUtils.isEmpty(localMediaPath))
            return;
        String sql = "select uuid from TI_PHOTO where path = ? and is_deleted = 0";

        Cursor rawQuery = db.rawQuery(sql, new String[]{localMediaPath});
        String uuid = null;
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            uuid = rawQuery.getString(0);
        }
        rawQuery.close();
        if (TextUtils.isEmpty(uuid))
            return;
        List<String> uuids = new ArrayList<>();
        uuids.add(uuid);
        deletePhotos(uuids);

    }

    /**
     * Unlike deleteMediaByPath, this removes every live row whose path is in the list.
     */
    public static synchronized void deleteMediaByPathList(List<String> paths) {
        if (paths == null || paths.size() == 0) return;
        List<String> uuids = new ArrayList<>();
        String sql = "select uuid from TI_PHOTO where path"
                + " in ('" + escapeJoin(paths) + "')"
                + " and is_deleted = 0";

        Cursor rawQuery = db.rawQuery(sql, null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            while (rawQuery.moveToNext()) {
                uuids.add(rawQuery.getString(0));
            }
        }
        rawQuery.close();

        if (uuids.isEmpty()) return;
        deletePhotos(uuids);

    }

    public static void CreateBaby() {
    }

    public static void CreateParentChild() {
    }


}
