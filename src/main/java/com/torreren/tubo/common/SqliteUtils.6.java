package com.torreren.tubo.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ScenesUtil;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

public class SqliteUtils {

    private static final Database db = mDaoSession.getDatabase();

    public static final TiPhotoDao photoDao = mDaoSession.getTiPhotoDao();
    private static final TiFaceDao faceDao = mDaoSession.getTiFaceDao();
    private static final TiPhotoFaceDao photoFaceDao = mDaoSession.getTiPhotoFaceDao();
    private static final TiSceneDao nliSceneDao = mDaoSession.getTiSceneDao();


    /**
     * 按家人、朋友、其他分组查询未隐藏的人物头像（SAME_WITH = LABEL_ID）
     *
     * @return 分组后的人物列表
     */
    public static List<FamilyBean> queryAllFamilies() {
        // Clears the identity cache so rows changed by raw SQL elsewhere, such as the path update
        // or the same_with_count update, are read fresh rather than served from cache.
        photoFaceDao.detachAll();
        List<FamilyBean> list = new ArrayList<>();
        // Only representative rows (SAME_WITH = LABEL_ID) that are not hidden, highest
        // sameWithCount first. Relation ids 7, 8 and 19 go to the second group and 0 to the third;
        // any id outside the three lists appears in no group.
        List<TiPhotoFace> faceList = photoFaceDao.queryBuilder().where(
                                                  TiPhotoFaceDao.Properties.RelationId.in(
                                                  1, 2, 3, 4, 5, 6, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21),
                                                  TiPhotoFaceDao.Properties.Hidden.eq(0),
                                                  new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        // The header row (type 1) carries the size of the whole query result. Rows skipped below
        // for a zero sameWithCount are still counted, so 5 rows with one zero give a header of 5
        // over 4 entries.
        if (faceList.size() > 0) {
            list.add(new FamilyBean(TorrerenApp.getContext().getString(R.string.other_family), 1, faceList.size()));
            for (int i = 0; i < faceList.size(); i++) {
                // People with a sameWithCount of 0 are left out of the list.
                if (faceList.get(i).sameWithCount != 0) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setType(2);
                    familyBean.setRelation(TorrerenApp.getContext().getString(R.string.other_family));
                    familyBean.setRelationId(faceList.get(i).relationId);
                    familyBean.setFileUuid(faceList.get(i).id);
                    familyBean.setNumber(faceList.get(i).sameWithCount);
                    familyBean.setFilePath(faceList.get(i).path);
                    familyBean.setLabelId(faceList.get(i).sameWith);
                    // An empty or null title falls back to the placeholder name.
                    familyBean.setFileName(TextUtils.isEmpty(faceList.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList.get(i).title);
                    familyBean.setCheck(false);
                    list.add(familyBean);
                }
            }
            Log.e("TAG", "查询人物头像家人：" + System.currentTimeMillis());
        }
        List<TiPhotoFace> faceList2 = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.RelationId.in(7, 8, 19),
                TiPhotoFaceDao.Properties.Hidden.eq(0),
                new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        if (faceList2.size() > 0) {
            list.add(new FamilyBean(TorrerenApp.getContext().getString(R.string.common_friends), 1, faceList2.size()));
            for (int i = 0; i < faceList2.size(); i++) {
                if (faceList2.get(i).sameWithCount != 0) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setType(2);
                    familyBean.setRelation(TorrerenApp.getContext().getString(R.string.common_friends));
                    familyBean.setRelationId(faceList2.get(i).relationId);
                    familyBean.setFileUuid(faceList2.get(i).id);
                    familyBean.setNumber(faceList2.get(i).sameWithCount);
                    familyBean.setFilePath(faceList2.get(i).path);
                    familyBean.setLabelId(faceList2.get(i).sameWith);
                    familyBean.setFileName(TextUtils.isEmpty(faceList2.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList2.get(i).title);
                    familyBean.setCheck(false);
                    list.add(familyBean);
                }
            }
            Log.e("TAG", "查询人物头像朋友：" + System.currentTimeMillis());
        }
        List<TiPhotoFace> faceList3 = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.RelationId.eq(0),
                TiPhotoFaceDao.Properties.Hidden.eq(0),
                new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        if (faceList3.size() > 0) {
            list.add(new FamilyBean(TorrerenApp.getContext().getString(R.string.common_other), 1, faceList3.size()));
            for (int i = 0; i < faceList3.size(); i++) {
                if (faceList3.get(i).sameWithCount != 0) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setType(2);
                    familyBean.setRelation(TorrerenApp.getContext().getString(R.string.common_other));
                    familyBean.setRelationId(faceList3.get(i).relationId);
                    familyBean.setFileUuid(faceList3.get(i).id);
                    familyBean.setNumber(faceList3.get(i).sameWithCount);
                    familyBean.setFilePath(faceList3.get(i).path);
                    familyBean.setLabelId(faceList3.get(i).sameWith);
                    familyBean.setFileName(TextUtils.isEmpty(faceList3.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList3.get(i).title);
                    familyBean.setCheck(false);
                    list.add(familyBean);
                }
            }
            Log.e("TAG", "查询人物头像其他：" + System.currentTimeMillis());
        }
        return list;
    }

    /**
     * Lists the face crops whose PhotoFace equals this label id. Only type, uuid and path are
     * filled in.
     */
    public static List<FamilyBean> getHumanIconById(int id) {
        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(id)).list();
        List<FamilyBean> list = new ArrayList<>();
        for (int i = 0; i < faces.size(); i++) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setFileUuid(faces.get(i).id);
            familyBean.setFilePath(faces.get(i).path);
            list.add(familyBean);
        }
        return list;
    }

    /**
     * Sets the avatar path on every row with this LABEL_ID through raw SQL. The cache is cleared
     * afterwards so that DAO reads see the new path.
     */
    public static void updateHumanIcon(int id, String path) {
        String sql = "UPDATE TI_PHOTO_FACE SET PATH = ?  WHERE   LABEL_ID = ?;";
        db.execSQL(sql, new Object[]{path, id});
        photoFaceDao.detachAll();
    }

    /**
     * Unlike queryAllFamilies, this is one ungrouped list ordered by count. It has no relation
     * filter and keeps rows whose count is zero.
     */
    public static List<FamilyBean> queryAllFamilyList() {
        List<FamilyBean> list = new ArrayList<>();
        List<TiPhotoFace> faceList = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0),
                                                                  new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.Count).list();
        for (int i = 0; i < faceList.size(); i++) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setRelationId(faceList.get(i).relationId);
            familyBean.setFileUuid(faceList.get(i).id);
            familyBean.setNumber(faceList.get(i).count);
            familyBean.setFilePath(faceList.get(i).path);
            familyBean.setLabelId(faceList.get(i).sameWith);
            familyBean.setFileName(TextUtils.isEmpty(faceList.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList.get(i).title);
            familyBean.setCheck(false);
            list.add(familyBean);
        }

        return list;
    }

    /**
     * Same as queryAllFamilyList, capped at the 8 rows with the highest count.
     */
    public static List<FamilyBean> query8FamilyList() {
        List<FamilyBean> list = new ArrayList<>();
        List<TiPhotoFace> faceList = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0),
                                                                  new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).limit(8).orderDesc(TiPhotoFaceDao.Properties.Count).list();
        for (int i = 0; i < faceList.size(); i++) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setRelationId(faceList.get(i).relationId);
            familyBean.setFileUuid(faceList.get(i).id);
            familyBean.setNumber(faceList.get(i).count);
            familyBean.setFilePath(faceList.get(i).path);
            familyBean.setLabelId(faceList.get(i).sameWith);
            familyBean.setFileName(TextUtils.isEmpty(faceList.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : faceList.get(i).title);
            familyBean.setCheck(false);
            list.add(familyBean);
        }
        return list;
    }

    /**
     * An unknown id changes nothing. The cache is not cleared afterwards.
     */
    public static void updateRelationship(long id, int relationship) {
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                          TiPhotoFaceDao.Properties.Id.eq(id)).list();

        if (photoFaces.size() > 0) {
            photoFaces.get(0).relationId = relationship;
            photoFaceDao.update(photoFaces.get(0));
        }
    }

    /**
     * An unknown id changes nothing. The cache is cleared afterwards so that later queries re-read
     * the row.
     */
    public static void updateTitle(long updateId, String title) {
        Log.e("TAG", "updateTitle:" + title + "updateId,:" + updateId);
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                          TiPhotoFaceDao.Properties.Id.eq(updateId)).list();
        if (photoFaces.size() > 0) {
            photoFaces.get(0).title = title;
            photoFaceDao.update(photoFaces.get(0));
        }
        photoFaceDao.detachAll();
    }


    /**
     * An unknown id changes nothing. The cache is cleared afterwards like in updateTitle.
     */
    public static void updateBirthday(long updateId, String birthday) {
        Log.e("TAG", "updateTitle:" + birthday + "updateId,:" + updateId);
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                          TiPhotoFaceDao.Properties.Id.eq(updateId)).list();

        if (photoFaces.size() > 0) {
            photoFaces.get(0).birthday = birthday;
            photoFaceDao.update(photoFaces.get(0));
        }
        photoFaceDao.detachAll();
    }

    /**
     * Returns null when no row has this id. It also returns null when the stored birthday is null.
     */
    public static String byUuidSearchBirthday(long id) {
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(
                                                                         TiPhotoFaceDao.Properties.Id.eq(id)).list();
        if (photoFaces.size() > 0) {
            return photoFaces.get(0).birthday;
        }
        return null;
    }

    /**
     * Merges two people by pointing one row's sameWith at the other's. Any id count other than two
     * returns without change. The kept group is the row with the higher relationId; on equal
     * relationId, the higher count; on equal count, the first row the query returns, which need
     * not be the first id passed. For example, relationIds 3 and 0 keep the group of the row with
     * 3.
     */
    public static void mergePeople(List<Long> ids) {
        if (ids.size() != 2) return;

        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Id.in(
                                                                                                         ids)).list();
        TiPhotoFace photoFace0 = photoFaces.get(0);
        TiPhotoFace photoFace1 = photoFaces.get(1);

        if (photoFace0.getRelationId() > photoFace1.getRelationId()) {
            photoFace1.setSameWith(photoFace0.sameWith);
            photoFaceDao.update(photoFace1);
            // Runs after the reassignment so that the moved row's photos are counted in the kept
            // group's total.
            int count = updateSameWith(photoFace0.sameWith);
            // Writes the recount to every row of the kept group through raw SQL, which bypasses
            // greenDAO's entity cache. Only the in-memory winner is then patched by hand.
            String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace0.sameWith;
            db.execSQL(sql);
            photoFace0.setSameWithCount(count);
        } else if (photoFace0.getRelationId() < photoFace1.getRelationId()) {
            photoFace0.setSameWith(photoFace1.sameWith);
            photoFaceDao.update(photoFace0);
            int count = updateSameWith(photoFace1.sameWith);
            String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace1.sameWith;
            db.execSQL(sql);
            photoFace1.setSameWithCount(count);
        } else {
            if (photoFace0.getCount() >= photoFace1.getCount()) {
                photoFace1.setSameWith(photoFace0.sameWith);
                photoFaceDao.update(photoFace1);
                int count = updateSameWith(photoFace0.sameWith);
                String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace0.sameWith;
                db.execSQL(sql);
                photoFace0.setSameWithCount(count);
            } else {
                photoFace0.setSameWith(photoFace1.sameWith);
                photoFaceDao.update(photoFace0);
                int count = updateSameWith(photoFace1.sameWith);
                String sql = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = "+photoFace1.sameWith;
                db.execSQL(sql);
                photoFace1.setSameWithCount(count);
            }
        }
    }

    /**
     * 统计同一人物出现过的照片数
     */
    public static int updateSameWith(int sameWith) {
        // Counts distinct photos, not faces, across all labels sharing this SAME_WITH. For
        // example, two labels seen in 3 and 4 photos, one of them shared, give 6. The method only
        // reads and writes nothing.
        String sql = "SELECT DISTINCT PHOTO_ID FROM TI_FACE WHERE PHOTO_FACE IN ( SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )";
        Cursor cursor = db.rawQuery(sql, null);
        int count = cursor.getCount();
        cursor.close();
        return count;

    }

    /**
     * checked true makes the faces visible (hidden 0), false hides them (hidden 1). Ids with no
     * row are skipped.
     */
    public static void hideFaces(boolean checked, long... ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) {
            list.add(id);
        }
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Id.in(
                                                                                                         list)).list();

        for (int i = 0; i < photoFaces.size(); i++) {
            photoFaces.get(i).hidden = checked ? 0 : 1;
            photoFaceDao.update(photoFaces.get(i));
        }
    }

    /**
     * List form of the varargs overload with the same visibility rule.
     */
    public static void hideFaces(boolean checked, List<Long> ids) {
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Id.in(
                                                                                                         ids)).list();
        for (int i = 0; i < photoFaces.size(); i++) {
            photoFaces.get(i).hidden = checked ? 0 : 1;
            photoFaceDao.update(photoFaces.get(i));
        }
    }

    /**
     * 查询某个人物的照片
     *
     * @return 照片列表
     */
    public static List<TiPhoto> queryHumans(int labelId) {
        // Filters by this one face label only. The search itself is done by PhotoHandler.
        PhotoHandler.Request request = new PhotoHandler.Request();
        List<Integer> ints = new ArrayList<>();
        ints.add(labelId);
        request.faces = ints;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    /**
     * 查询所有场景
     *
     * @return 查询场景
     */
    public static List<IconName> queryScenes(Context context) {
        // Counts media-0 photos per scene, most photos first. SQLite takes path from one row of
        // each group, so it serves as a sample cover image. Scene id -1 is dropped.
        String querySql = "SELECT a.scenes_id,count(*) as count,b.path FROM TI_PHOTO_SENCE a left join TI_PHOTO b on a.uuid = b.uuid where a.media = 0 group by a.scenes_id order by count desc;";
        Cursor cursor = db.rawQuery(querySql, null);
        List<IconName> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            IconName iconName = new IconName();
            iconName.id = cursor.getInt(0);
            iconName.name = ScenesUtil.labelName(context, cursor.getInt(0));
            iconName.number = cursor.getInt(1);
            iconName.path = cursor.getString(2);
            if(iconName.id != -1){
                list.add(iconName);
            }
        }
        cursor.close();
        return list;
    }

    public static List<IconName> query8Scenes(Context context) {
        // Same grouping as queryScenes, but keeps scene id -1 and also returns a sample photo
        // uuid.
        String querySql = "SELECT a.scenes_id,count(*) as count,b.path, b.uuid FROM TI_PHOTO_SENCE a left join TI_PHOTO b on a.uuid = b.uuid where a.media = 0 group by a.scenes_id order by count desc;";
        Cursor cursor = db.rawQuery(querySql, null);
        List<IconName> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            IconName iconName = new IconName();
            iconName.id = cursor.getInt(0);
            iconName.name = ScenesUtil.labelName(context, iconName.id);
            iconName.number = cursor.getInt(1);
            iconName.path = cursor.getString(2);
            iconName.uuid = Long.parseLong(cursor.getString(3));
            list.add(iconName);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取nli场景列表
     */
    public static List<IconName> queryNliScenes() {
        Gson gson = new Gson();
        List<IconName> iconNameList = new ArrayList<>();
        // Only scenes that have stored image ids are listed. ImgIds holds a JSON array of TI_PHOTO
        // _id values.
        List<TiScene> list = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                IconName iconName = new IconName();
                iconName.id = (int) list.get(i).getLabel().longValue();
                iconName.name = list.get(i).getName();
                long[] longArray = gson.fromJson(list.get(i).getImgIds(), long[].class);
                // A null or empty array skips the query, which also keeps an empty "IN ()" from
                // being built.
                if (longArray != null && longArray.length > 0) {
                    // Turns the stored JSON array into an IN list, e.g. "[3,7,9]" becomes "3,7,9".
                    // count(*) without GROUP BY yields one row holding the number of matched
                    // photos, with path and uuid taken from one of them.
                    String querySql = "SELECT uuid,path, count(*) as count FROM TI_PHOTO where _id in ("+list.get(i).getImgIds().replace("[", "").replace("]", "") + ");";
                    Cursor cursor = db.rawQuery(querySql, null);
                    while (cursor.moveToNext()) {
                        iconName.number = cursor.getInt(2);
                        iconName.path = cursor.getString(1);
                        iconName.uuid = Long.parseLong(cursor.getString(0));
                        iconNameList.add(iconName);
                    }
                    cursor.close();
                }
            }
        }
        return iconNameList;
    }

    public static List<IconName> queryNliScenes(int limit) {
        Gson gson = new Gson();
        List<IconName> iconNameList = new ArrayList<>();
        // Same as queryNliScenes(), but only the first limit scenes are read.
        List<TiScene> list = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).limit(limit).list();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                IconName iconName = new IconName();
                iconName.id = (int) list.get(i).getLabel().longValue();
                iconName.name = list.get(i).getName();
                long[] longArray = gson.fromJson(list.get(i).getImgIds(), long[].class);
                if (longArray != null && longArray.length > 0) {
                    String querySql = "SELECT uuid,path, count(*) as count FROM TI_PHOTO where _id in ("+list.get(i).getImgIds().replace("[", "").replace("]", "") + ");";
                    Cursor cursor = db.rawQuery(querySql, null);
                    while (cursor.moveToNext()) {
                        iconName.number = cursor.getInt(2);
                        iconName.path = cursor.getString(1);
                        iconName.uuid = Long.parseLong(cursor.getString(0));
                        iconNameList.add(iconName);
                    }
                    cursor.close();
                }
            }
        }
        return iconNameList;
    }

    /**
     * 根据场景id查询相应的照片
     *
     * @return 照片列表
     */
    public static List<TiPhoto> queryScenes(int labelId) {
        // Filters by this one scene id only.
        PhotoHandler.Request request = new PhotoHandler.Request();
        List<Integer> ints = new ArrayList<>();
        ints.add(labelId);
        request.scenes = ints;
        return PhotoHandler.searchWithoutEigenvalue(request);
    }

    public static List<TiPhoto> queryScreenshots(){

        // Screenshots among media-0 photos that are not marked deleted.
        return photoDao.queryBuilder().where(TiPhotoDao.Properties.Is_screen.eq(1),TiPhotoDao.Properties.Media.eq(0),TiPhotoDao.Properties.Is_deleted.eq(0)).list();
    }

}
