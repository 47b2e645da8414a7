package com.torreren.tubo.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.db.TiMemoryDao;
import com.torreren.tubo.db.TiMemoryItemDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.db.TiPhotoSenceDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.db.TiSearchHistoryDao;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiMemory;
import com.torreren.tubo.model.TiMemoryItem;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.model.TiSearchHistory;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MemoryUtils;
import com.torreren.tubo.utils.ScenesUtil;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

// Static database helpers for albums, photos, faces, scenes, city tags, search history and memories.
public class SqliteUtils {
    /**
     * Every DAO is taken once from the same session when the class loads, so that session must
     * exist before any method here is first used.
     */
    private static final Database db = SqliteUtils.mDaoSession.getDatabase();
    public static final TiPhotoDao photoDao = SqliteUtils.mDaoSession.getTiPhotoDao();
    private static final TiPhotoFaceDao photoFaceDao = SqliteUtils.mDaoSession.getTiPhotoFaceDao();
    private static final TiPhotoSenceDao senceDao = SqliteUtils.mDaoSession.getTiPhotoSenceDao();
    private static final TiMemoryItemDao memoryItemDao = SqliteUtils.mDaoSession.getTiMemoryItemDao();
    private static final TiAlbumDao albumDao = SqliteUtils.mDaoSession.getTiAlbumDao();
    private static final TiSearchHistoryDao searchHistoryDao = SqliteUtils.mDaoSession.getTiSearchHistoryDao();
    private static final TiMemoryDao memoryDao = SqliteUtils.mDaoSession.getTiMemoryDao();
    private static final TiSceneDao nliSceneDao = SqliteUtils.mDaoSession.getTiSceneDao();


    public static List<IconName>queryAlbumsNoBackUp() {
        // BackedUpId 0 marks albums not yet backed up. Only albums of the current user are listed,
        // newest first.
        List<TiAlbum> mList = albumDao.queryBuilder().where(
                TiAlbumDao.Properties.BackedUpId.eq(0),
                TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId())
        ).orderDesc(TiAlbumDao.Properties.CreatedAt).list();
        List<IconName>list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            IconName name = new IconName();
            // id is the position in the list, and parentId carries the album's row id.
            name.id = i;
            name.parentId = mList.get(i).getId();
            name.name = mList.get(i).getName();
            name.number = mList.get(i).getCount();
            name.path = mList.get(i).getPoster();
            name.source = mList.get(i).getSource();
            name.md5 = mList.get(i).getMd5();
            name.status = mList.get(i).getStatus();
            name.backId = mList.get(i).getBackedUpId();
            name.zipPath = mList.get(i).getZipPath();
            name.date = TimeUtils.getDayYYYYMMDD(mList.get(i).getCreatedAt());
            list.add(name);
        }
        return list;
    }

    public static List<TiPhoto> getScreenshotCleanList() {
        List<TiPhoto> photos;
        try {
            // Any query failure is logged and turned into an empty list, so callers never receive
            // null.
            photos = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder().where(TiPhotoDao.Properties.Is_screen.eq(1),
                    TiPhotoDao.Properties.Media.eq(0),
                    TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
            photos = new ArrayList<>();
        }
        return photos;
    }

    /**
     * 查询所有场景
     */
    public static List<TiScene> getAllScene() {
        return nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
    }

    public static void deleteAlbum(List<Long>ids) {
        List<TiAlbum>albums = albumDao.queryBuilder().where(TiAlbumDao.Properties.Id.in(ids)).list();
        for (int i = 0; i < albums.size(); i++) {
            TiAlbum ziziAlbum = albums.get(i);
            albumDao.delete(ziziAlbum);
            // The row is deleted before its file. A missing file is skipped without error.
            File file = new File(ziziAlbum.getSource());
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }

        }
    }

    public static List<IconName>queryVideos(Context context) {
        List<IconName> list = new ArrayList<>();
        List<TiPhoto> photos = photoDao.queryBuilder().where(
                TiPhotoDao.Properties.Media.eq(1),
                TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        // The "all" entry is added only when at least one video exists. The first video serves as
        // its cover.
        if (photos.size() > 0) {
            IconName name = new IconName();
            name.name = context.getString(R.string.common_all);
            // -1 is the value queryVideos(int) reads as "no scene filter".
            name.id = -1;
            name.number = photos.size();
            name.path = photos.get(0).path;
            list.add(name);
        }
        Log.d("SqliteUtils", "全部类别列表：" + list.size());
        return list;
    }

    public static List<TiPhoto>queryVideos(int category_id) {
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.media = 1;
        // -1 leaves scenes unset so that every video is returned.
        if (category_id != -1) {
            List<Integer>list = new ArrayList<>();
            list.add(Integer.valueOf(category_id));
            request.scenes = list;
        }
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    public static List<TiPhoto>queryBlur() {
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.media = 0;
        request.blur = true;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    public static List<IconName>queryAlbumByTag(String tag) {
        // The tag is wrapped in % for a substring match. Any % or _ inside it also acts as a
        // wildcard.
        List<TiAlbum> mList = new ArrayList<>(albumDao.queryBuilder().where(
                TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
                TiAlbumDao.Properties.Name.like("%" + tag + "%")).list());
        List<IconName>list = new ArrayList<>();
        for (TiAlbum ziziAlbum : mList) {
            IconName name = new IconName();
            name.setName(ziziAlbum.getName());
            name.setSource(ziziAlbum.getSource());
            name.setPath(ziziAlbum.getPoster());
            list.add(name);
        }
        return list;
    }

    public static List<TiPhoto>queryPhotoBetweenTimes(long startTime, long endTime) {
        // Updated_at is stored in seconds while the arguments are milliseconds. For example,
        // 1,500,000 ms becomes 1,500 s. Both bounds are inclusive.
        List<TiPhoto> mList = photoDao.queryBuilder().where(TiPhotoDao.Properties.Updated_at.between(startTime / 1000L, endTime / 1000L)).list();
        Log.d("SqliteUtils", "queryPhotoBetweenTimes:" + mList.size());
        return mList;
    }

    /**
     * Query human by tag list.
     *
     * @param tag the tag
     * @return the list
     */
    public static List<IconName>queryHumanByTag(String tag) {
        List<IconName>list = new ArrayList<>();
        // A null or empty tag returns an empty list without querying.
        if (!TextUtils.isEmpty(tag)) {
            List<TiPhotoFace> faces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Title.like("%" + tag + "%")).list();
            for (TiPhotoFace photoFace : faces) {
                IconName name = new IconName();
                name.setPath(photoFace.getPath());
                name.setName(photoFace.getTitle());
                name.setId(photoFace.getLabelId());
                list.add(name);
            }
        }
        return list;
    }

    public static List<IconName> querySceneByTag(Context context, String tag) {
        List<IconName> list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag)) {
            // Label models are loaded lazily on first use and then reused from TorrerenApp.
            if (TorrerenApp.labelModels == null) {
                ScenesUtil.parserCvs(context);
            }
            List<Integer>labelIds = new ArrayList<>();
            for (int i = 0; i < TorrerenApp.labelModels.size(); i++) {
                // Matching is a plain case-sensitive substring test on the label name.
                if (TorrerenApp.labelModels.get(i).getName().contains(tag)) {
                    labelIds.add(Integer.valueOf(TorrerenApp.labelModels.get(i).getIndex()));
                }
            }

            for (Integer labelId : labelIds) {
                List<TiPhotoSence> senceList = senceDao.queryBuilder().where(
                        TiPhotoSenceDao.Properties.Scenes_id.eq(labelId),
                        TiPhotoSenceDao.Properties.Media.eq(0)).list();
                // Only labels with at least one still photo produce an entry. The first such photo
                // becomes its cover.
                if (senceList.size() > 0) {
                    List<TiPhoto> photos = photoDao.queryBuilder().where(
                            TiPhotoDao.Properties.Uuid.eq(senceList.get(0).uuid),
                            TiPhotoDao.Properties.Is_deleted.eq(0)).list();
                    IconName name = new IconName();
                    name.setPath(photos.get(0).path);
                    name.setName(ScenesUtil.labelName(context, labelId));
                    name.setId(labelId);
                    list.add(name);
                }
            }
        }
        return list;
    }

    public static List<IconName>queryCityByTag(String tag) {
        List<IconName>list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag)) {
            List<TiPhoto> locations = photoDao.queryBuilder().where(
                    new WhereCondition.StringCondition("LOCATION_CITY LIKE ? GROUP BY LOCATION_CITY", "%" + tag + "%")).list();
            for (TiPhoto photo : locations) {
                IconName name = new IconName();
                name.setName(photo.getLocation_city());
                name.setPath(photo.getPath());
                list.add(name);
            }
        }
        return list;
    }

    public static List<IconName>queryHumanByTag(String tag,List<Integer>faces,long startTime,long endTime,boolean isGroup,boolean onlySelectedFaces) {
        ArrayList<IconName>list = new ArrayList<>();
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.keywords = tag;
        request.faces = faces;
        request.onlySelectedFaces = onlySelectedFaces;
        request.isGroup = isGroup;
        return list;
    }

    public static List<IconName> querySceneByTag(Context context, List<Integer>scenes, String tag, long startTime, long endTime) {
        List<IconName> list = new ArrayList<>();
        if (TorrerenApp.labelModels == null) {
            ScenesUtil.parserCvs(context);
        }
        List<Integer>labelIds = new ArrayList<>();
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < TorrerenApp.labelModels.size(); i++) {
                if (TorrerenApp.labelModels.get(i).getName().contains(tag)) {
                    labelIds.add(Integer.valueOf(TorrerenApp.labelModels.get(i).getIndex()));
                }
            }
        }
        QueryBuilder<TiPhotoSence> builder = senceDao.queryBuilder();
        // The time filter applies only when both bounds are positive.
        if (startTime > 0 && endTime > 0) builder.where(TiPhotoSenceDao.Properties.Created_at.between(startTime, endTime));
        if (scenes != null && scenes.size() > 0) {
            // The scene ids are integers joined straight into the SQL. The subquery keeps rows
            // whose photo has any of the given scenes.
            String sql = "SELECT DISTINCT UUID FROM TI_PHOTO_SENCE WHERE SCENES_ID IN (" +
                    StringUtils.join(",", PhotoHandler.ListIntToString(scenes)) + ")";
            builder.where(new WhereCondition.StringCondition("UUID IN (" + sql + ")"));
        }
        if (labelIds.size() > 0) {
            for (Integer labelId : labelIds) {
                List<TiPhotoSence> sceneList = builder.where(
                        TiPhotoSenceDao.Properties.Scenes_id.eq(labelId),
                        TiPhotoSenceDao.Properties.Media.eq(0)).list();
                if (sceneList.size() > 0) {
                    List<TiPhoto> photos = photoDao.queryBuilder().where(
                            TiPhotoDao.Properties.Uuid.eq(sceneList.get(0).uuid),
                            TiPhotoDao.Properties.Is_deleted.eq(0)).list();
                    IconName name = new IconName();
                    name.setPath(photos.get(0).path);
                    name.setName(ScenesUtil.labelName(context, labelId));
                    name.setId(labelId);
                    list.add(name);
                }
            }
        } else if (!TextUtils.isEmpty(tag) || ((startTime > 0 && endTime > 0)
                || (scenes != null && scenes.size() > 0))) {
            List<TiPhotoSence> sceneList = builder.where(TiPhotoSenceDao.Properties.Media.eq(0)).list();
            for (TiPhotoSence sence : sceneList) {
                IconName name = new IconName();
                name.setPath(sence.getPath());
                name.setId(sence.getScenes_id());
                name.setName(ScenesUtil.labelName(context, sence.getScenes_id()));
                list.add(name);
            }
        }
        return list;
    }

    public static List<IconName>queryCityByTag(String tag, List<String>places, long startTime, long endTime) {
        QueryBuilder<TiPhoto> builder = photoDao.queryBuilder();
        if (!TextUtils.isEmpty(tag)) {
            // Without a tag this GROUP BY is absent, so place or time filters alone may return one
            // row per photo rather than one per city.
            builder.where(new WhereCondition.StringCondition("LOCATION_CITY LIKE ? GROUP BY LOCATION_CITY", "%" + tag + "%"));
        }
        if (places != null && places.size() > 0) {
            // one bound parameter per place
            String place = StringUtils.join(",", Collections.nCopies(places.size(), "?"));
            builder.where(new WhereCondition.StringCondition("LOCATION_CITY IN (" + place + ")", places.toArray()));
        }
        if (startTime > 0 && endTime > 0) builder.where(TiPhotoDao.Properties.Updated_at.between(startTime, endTime));
        List<IconName>list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag) || ((startTime > 0 && endTime > 0)
                || (places != null && places.size() > 0))) {
            List<TiPhoto> photos = builder.list();
            for (TiPhoto photo : photos) {
                IconName name = new IconName();
                name.setName(photo.getLocation_city());
                name.setPath(photo.getPath());
                list.add(name);
            }
        }
        return list;
    }

    public static List<TiPhoto>queryTagPhoto(List<IconName>humans, List<IconName>scenes,
                                             List<IconName>citys, long startTime, long endTime, boolean isGroup, boolean onlySelectedFaces) {
        PhotoHandler.Request request = new PhotoHandler.Request();
        request.startTime = startTime;
        request.endTime = endTime;
        request.isGroup = isGroup;
        request.onlySelectedFaces = onlySelectedFaces;
        // humans, scenes and citys must not be null. An empty list simply leaves that filter
        // unset.
        if (humans.size() > 0) {
            List<Integer> faces = new ArrayList<>();
            for (IconName human : humans) {
                faces.add(Integer.valueOf(human.getId()));
            }
            request.faces = faces;
        }
        if (scenes.size() > 0) {
            List<Integer> categorys = new ArrayList<>();
            for (IconName scene : scenes) {
                categorys.add(Integer.valueOf(scene.getId()));
            }
            request.scenes = categorys;
        }
        if (citys.size() > 0) {
            List<String> locations = new ArrayList<>();
            for (IconName city : citys) {
                // Cities are matched by their display name, not by an id.
                locations.add(city.getName());
            }
            request.locations = locations;
        }
        List<TiPhoto> list = PhotoHandler.searchWithoutEigenvalue(request);
        Log.d("SqliteUtils", "queryTagPhoto:" + list.size());
        return list;
    }

    public static List<TiSearchHistory> queryHistory() {
        // Returns only the eight newest entries of the current user.
        return searchHistoryDao.queryBuilder()
                .where(TiSearchHistoryDao.Properties.UserId.eq(Global.netUserData.getUser().getId()))
                .limit(8)
                .orderDesc(TiSearchHistoryDao.Properties.CreatedAt).list();
    }

    public static void addNewHistory(String keyword) {
        TiSearchHistoryDao dao = searchHistoryDao;
        List<TiSearchHistory> result = dao.queryBuilder()
                .where(TiSearchHistoryDao.Properties.Tag.eq(keyword),
                TiSearchHistoryDao.Properties.UserId.eq(Global.netUserData.getUser().getId())).list();
        // An existing tag for this user is moved to the top by refreshing its time instead of
        // adding a duplicate row.
        if (result.size() > 0) {
            result.get(0).setCreatedAt(System.currentTimeMillis());
            dao.update(result.get(0));
        } else {
            TiSearchHistory history = new TiSearchHistory();
            history.setTag(keyword);
            history.setUserId(Global.netUserData.getUser().getId());
            history.setCreatedAt(System.currentTimeMillis());
            dao.insert(history);
        }
    }

    public static void clearHistory() {
        // Removes history rows of every user, not only the current one.
        searchHistoryDao.deleteAll();
    }

    public static void createScenery() {
        String tag = "SqliteUtils";
        QueryBuilder<TiMemoryItem> builder = memoryItemDao.queryBuilder();
        List<TiMemoryItem> itemList = builder.where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 1)")).list();
        for (int i = 0; i < itemList.size(); i++) {
            //删除不存在的照片
            File file = new File(itemList.get(i).path);
            boolean exists = file.exists();
            // Items whose file is gone are deleted first, so the count below only sees photos
            // still on disk.
            if (!exists) {
                memoryItemDao.delete(itemList.get(i));
            }
        }
        List<TiMemoryItem> itemListNew = memoryItemDao.queryBuilder().where(
                new WhereCondition.StringCondition("MEMEORY_ID = (Select _id from Ti_Memory where type = 1)")).list();
        // Fewer than five surviving items drops the type 1 memory row. Its item rows are left in
        // place here.
        if (itemListNew.size() < 5) {
            Log.d(tag, "聚类风景数量少于5，清除该类别数据");
            db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 1");
        }
        // The ids are a fixed set of scene labels. Ordering by count descending makes the first
        // row the most frequent of them among still photos.
        String sql = "SELECT a.SCENES_ID ,count(*) as count FROM TI_PHOTO_SENCE a WHERE a" +
                ".SCENES_ID in (0,1,5,26,43,51 ) and a.Media = 0 and a.Media is not null group " +
                "by a.SCENES_ID order by count desc";
        Log.d(tag, "Sql:" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int sceneId = cursor.getInt(0);
            Log.d(tag, "风景ID：" + sceneId);
            QueryBuilder<TiPhoto> photoBuilder = photoDao.queryBuilder();
            List<TiPhoto> photos = photoBuilder.where(
                    new WhereCondition.StringCondition("UUID in (SELECT UUID FROM TI_PHOTO_SENCE " +
                            "WHERE SCENES_ID  = " + sceneId + " AND MEDIA  = 0)"),
                    new WhereCondition.StringCondition("(strftime('%s','now')-CREATED_AT)<3600*24*30")
            ).list();
            // More than 4 means at least five recent photos are needed to build the memory.
            if (photos.size() > 4) {//一个月内的风景照片
                TiMemoryDao memoryDao = SqliteUtils.memoryDao;
                List<TiMemory> list = memoryDao.queryBuilder().where(TiMemoryDao.Properties.Type.eq(1))
                        .list();
                if (list.size() > 0) {
                    Log.d(tag, "存在回忆相册：" + list.get(0).name + ",生成于：" +
                            list.get(0).date);
                    //本周内生成的回忆相册不再重新生成
                    if (TimeUtils.isThisWeek(list.get(0).createdAt)) {
                        return;
                    }
                    // The old memory and its items are removed before the new one is inserted, so
                    // at most one type 1 memory exists afterwards.
                    db.execSQL("DELETE FROM TI_MEMORY WHERE TYPE = 1");
                    db.execSQL("DELETE FROM TI_MEMORY_ITEM WHERE MEMEORY_ID = " +
                            list.get(0).id);
                }
                TiMemory memory = new TiMemory();
                memory.type = 1;
                memory.name = MemoryUtils.createName(MemoryUtils.Memory.SCENERY);
                memory.path = photos.get(0).path;
                memory.createdAt = System.currentTimeMillis();
                memory.date = TimeUtils.getDate(memory.createdAt);

                long id = memoryDao.insert(memory);
                // Items are written only when the insert returned a positive row id. They
                // reference that id through memeoryId.
                if (id > 0L) {
                    for (int i = 0; i < photos.size(); i++) {
                        TiMemoryItem item = new TiMemoryItem();
                        item.memeoryId = id;
                        item.path = photos.get(i).path;
                        item.name = photos.get(i).name;
                        item.createdAt = photos.get(i).created_at;
                        item.uuid = photos.get(i).uuid;
                        memoryItemDao.insert(item);
                    }
                }

            }
        }
    }

    /**
     * 查询前两个回忆相册信息
     */
    public static List<com.torreren.tubo.ui.bean.IconName> getMemories() {
        // No ordering is given, so "first two" follows the table's default row order.
        List<TiMemory> list = memoryDao.queryBuilder().limit(2).list();
        List<IconName> nameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IconName name = new IconName();
            // id is a 1-based position, and parentId holds the memory's row id.
            name.id = i + 1;
            name.path = list.get(i).path;
            name.name = list.get(i).name;
            name.date = list.get(i).date;
            name.parentId = list.get(i).id;
            nameList.add(name);
        }
        return nameList;
    }

    public static List<com.torreren.tubo.ui.bean.IconName> getMemoriesAll() {
        List<TiMemory> list = memoryDao.queryBuilder().list();
        List<IconName> nameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IconName name = new IconName();
            name.id = i + 1;
            name.path = list.get(i).path;
            name.name = list.get(i).name;
            name.date = list.get(i).date;
            name.parentId = list.get(i).id;
            nameList.add(name);
        }
        return nameList;
    }

}
