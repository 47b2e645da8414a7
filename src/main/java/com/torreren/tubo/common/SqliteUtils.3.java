package com.torreren.tubo.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.jna.ClusterHandler;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.FeatUtils;
import com.torreren.tubo.utils.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Static helpers over one greenDAO session. The database handle and the DAOs are read once, when
 * the class loads, and every method shares them.
 */
public class SqliteUtils {

    private static final Database db = mDaoSession.getDatabase();
    public final static TiPhotoDao photoDao = mDaoSession.getTiPhotoDao();
    private final static TiFaceDao faceDao = mDaoSession.getTiFaceDao();
    private final static TiPhotoFaceDao photoFaceDao = mDaoSession.getTiPhotoFaceDao();
    private final static TiSceneDao nliSceneDao = mDaoSession.getTiSceneDao();



    /**
     * Returns one FamilyBean per distinct city name. With both lists non-empty, only cities found
     * on both the faces and the photos are kept. With headpicId empty, the photo cities are used.
     * With only labelId empty, the face cities are returned unfiltered.
     */
    public static List<FamilyBean> queryCityFamilyById(List<Integer> headpicId, List<Integer> labelId) {
        List<TiFace> tiFaces;
        // An empty headpicId applies no face filter, so every TiFace row is read.
        if (headpicId.size() > 0) {
            tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.in(headpicId)).list();
        } else {
            tiFaces = faceDao.queryBuilder().list();
        }
        Set<String> citysSet = new HashSet();
        List<String> cityNames = new ArrayList<>();
        for (int i = 0; i < tiFaces.size(); i++) {
            if (!TextUtils.isEmpty(tiFaces.get(i).city)) {
                citysSet.add(tiFaces.get(i).city);
            }
        }
        // The order follows HashSet iteration, so the city order is not stable between calls.
        for (int i = 0; i < citysSet.size(); i++) {
            cityNames.add((String) citysSet.toArray()[i]);
        }
        List<TiPhoto> tiPhotos = new ArrayList<>();
        // Photos picked by id are limited to media = 0. With no ids, the rows come from
        // getIMWithoutEigenvalue instead.
        if (labelId.size() > 0) {
            tiPhotos = photoDao.queryBuilder().where(TiPhotoDao.Properties.Id.in(labelId), TiPhotoDao.Properties.Media.eq(0)).list();
        } else {
            Cursor cursor = getIMWithoutEigenvalue();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    TiPhoto tiPhoto = new TiPhoto();
                    setTPWithoutEigenvalue(tiPhoto, cursor);
                    tiPhotos.add(tiPhoto);
                }
            }
            cursor.close();
        }
        Set<String> cityPSet = new HashSet();
        List<String> cityPNames = new ArrayList<>();

        for (int i = 0; i < tiPhotos.size(); i++) {
            if (!TextUtils.isEmpty(tiPhotos.get(i).location_city)) {
                cityPSet.add(tiPhotos.get(i).location_city);
            }
        }
        for (int i = 0; i < cityPSet.size(); i++) {
            cityPNames.add((String) cityPSet.toArray()[i]);
        }
        List<String> result = new ArrayList<>();
        // face有内容，photo 有内容
        if (headpicId.size() > 0 && labelId.size() > 0) {
            // Both lists are already distinct, so each shared city is added once. Faces {A, B} and
            // photos {B, C} give [B].
            for (int i = 0; i < cityNames.size(); i++) {
                for (int j = 0; j < cityPNames.size(); j++) {
                    if (cityPNames.get(j).equals(cityNames.get(i))) {
                        result.add(cityPNames.get(j));
                    }
                }
            }
            cityNames = result;
        } else if (headpicId.size() == 0) {
            cityNames = cityPNames;
        }

        List<FamilyBean> familyBeans = new ArrayList<>();
        for (String fileName : cityNames) {
            FamilyBean familyBean = new FamilyBean();
            familyBean.setFileName(fileName);
            familyBeans.add(familyBean);
        }
        return familyBeans;
    }

    /**
     * Builds the group-leader rows for people seen in the given cities or scene photos. Both
     * filters are ANDed, and with both lists empty every non-hidden leader is returned.
     */
    public static List<FamilyBean> queryHumansFamilyById(List<String> citys, List<Integer> sceneId) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT _id from TI_PHOTO_FACE where LABEL_ID in( SELECT distinct(a.PHOTO_FACE) FROM TI_FACE a ");
        List<String> where = new ArrayList<>();
        if (citys.size() > 0) {
            // city names are bound as query arguments
            where.add("PHOTO_ID in (SELECT UUID FROM TI_PHOTO b where media = 0 and location_city in (" + String.join(",", Collections.nCopies(citys.size(), "?")) + "))");
        }
        if (sceneId.size() > 0) {
            where.add("PHOTO_ID IN (SELECT DISTINCT UUID FROM TI_PHOTO WHERE _id IN (" + StringUtils.join(",", PhotoHandler.ListIntToString(sceneId)) + "))");
        }
        if (where.size() > 0) {
            query.append(" WHERE (").append(String.join(") AND (", where)).append(")");
        }
        // Closes the "in(" opened in the base query, whether or not a WHERE was added.
        query.append(")");

        List<FamilyBean> familyBeans = new ArrayList<>();
        try {
            QueryBuilder<TiPhotoFace> photoFace = photoFaceDao.queryBuilder();
            // "T" is the alias greenDAO gives the main table. SAME_WITH = LABEL_ID keeps only the
            // row that leads each group.
            List<TiPhotoFace> photoFaces = photoFace.where(new WhereCondition.StringCondition("T._id IN (" + query + ")", citys.toArray()), TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("T.SAME_WITH = T.LABEL_ID")).list();
            for (int i = 0; i < photoFaces.size(); i++) {
                FamilyBean familyBean = new FamilyBean();
                familyBean.setFileName(photoFaces.get(i).title);
                familyBean.setLabelId(photoFaces.get(i).sameWith);
                familyBean.setFilePath(photoFaces.get(i).path);
                Log.d("SqliteUtils", "FamilyBean:" + familyBean);
                familyBeans.add(familyBean);
            }
        } catch (Exception e) {
        }

        return familyBeans;
    }

    public static List<FamilyBean> querySceneFamilyById(Context mActivity, List<String> citys, List<Integer> headpicId) {
        return querySceneFamilyById(mActivity, citys, headpicId, false);
    }

    /**
     * Lists scenes that have at least one media = 0 photo matching the face ids and/or cities.
     * Face ids go into the SQL text and cities are bound. For example, headpicId [4, 7] and citys
     * ["X"] give "... PHOTO_FACE IN (4 , 7) AND CITY IN ( ?))".
     */
    public static List<FamilyBean> querySceneFamilyById(Context mActivity, List<String> citys, List<Integer> headpicId, boolean isTenant) {
        List<FamilyBean> familyBeans = new ArrayList<>();
        String query = "SELECT _id, PATH, UUID from TI_PHOTO WHERE media = 0 ";
        StringBuilder subquery = new StringBuilder(query);
        if (citys.size() > 0 || headpicId.size() > 0) {
            subquery.append(" AND UUID in ( SELECT PHOTO_ID FROM TI_FACE WHERE ");
            if (headpicId.size() > 0) {
                subquery.append(" PHOTO_FACE IN (");
                for (int i = 0; i < headpicId.size(); i++) {
                    subquery.append(headpicId.get(i));
                    if (i != headpicId.size() - 1) {
                        subquery.append(" , ");
                    }
                }
                subquery.append(")");
            }
            if (citys.size() > 0 && headpicId.size() > 0) {
                subquery.append(" AND ");
            }
            if (citys.size() > 0) {
                subquery.append("CITY IN (");
                for (int j = 0; j < citys.size(); j++) {
                    // city names are bound as query arguments
                    subquery.append(" ?");
                    if (j != citys.size() - 1) {
                        subquery.append(",");
                    }
                }
                subquery.append(")");
            }
            subquery.append(")");
        }

        Log.d("SqliteUtils", "querySceneFamilyById:" + subquery);
        // The only placeholders are the city ones, so citys alone supplies the bind arguments.
        // When it is empty, an empty array is passed.
        Cursor cursor = db.rawQuery(subquery.toString(), citys.toArray(new String[0]));
        List<Integer> photoIds = new ArrayList<>();
        List<String> afterCTFilter = new ArrayList<>();
        List<String> uuid = new ArrayList<>();
        try {
            // These three lists are parallel, and index i in each describes the same photo row.
            while (cursor.moveToNext()) {
                photoIds.add(cursor.getInt(0));
                afterCTFilter.add(cursor.getString(1));
                uuid.add(cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
        Gson gson = new Gson();
        // imgIds is a JSON array of photo ids. Rows where it is null are left out here.
        List<TiScene> ls = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.ImgIds.isNotNull()).list();
        // 没有可展示图片资源不显示
        if (ls != null && ls.size() > 0) {
            for (TiScene g : ls) {
                Long[] photos_items = gson.fromJson(g.imgIds, Long[].class);
                if (photos_items.length > 0) {
                    List<Long> itemArray = new ArrayList<>();
                    boolean hasChild = false;
                    // Keeps the scene's ids that survived the filter, in scene order. Scene [1, 2,
                    // 5] with photoIds [2, 5, 9] gives [2, 5] and number 2.
                    for (long photo_id : photos_items) {
                        for (int j = 0; j < photoIds.size(); j++) {
                            // The Integer unboxes and widens to long, so this compares values, not
                            // references.
                            if (photoIds.get(j) == photo_id) {
                                itemArray.add(photo_id);
                                hasChild = true;
                            }
                        }
                    }
                    if (hasChild) {
                        FamilyBean familyBean = new FamilyBean();
                        familyBean.setFileUuid(Long.parseLong(uuid.get(0)));
                        familyBean.setNumber(itemArray.size());
                        familyBean.setImgIds(gson.toJson(itemArray));
                        familyBean.setLabelId(photoIds.get(0));
                        familyBean.setFileName(g.getName());
                        familyBean.setFilePath(afterCTFilter.get(0));
                        familyBeans.add(familyBean);
                    }
                }
            }
        }
        return familyBeans;
    }



    /**
     * number is recounted as the distinct photos holding any face of the group. The final sort by
     * that count replaces the SQL order.
     */
    public static List<IconName> queryHumans() {
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).sameWith;
            iconName.name = photoFaces.get(i).title;
            // GROUP BY PHOTO_ID makes getCount the number of distinct photos, not faces.
            String query = "SELECT  PHOTO_ID FROM TI_FACE where photo_face in (SELECT  LABEL_ID FROM TI_PHOTO_FACE where same_with = " + photoFaces.get(i).getLabelId() + ") GROUP BY PHOTO_ID";
            Cursor cursor = db.rawQuery(query, null);
            iconName.number = cursor.getCount();
            cursor.close();
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconNames.add(iconName);
        }
        // Sorts in descending order of number.
        iconNames.sort((o1, o2) -> o2.number - o1.number);
        return iconNames;
    }

    public static List<IconName> query8Humans() {
        // number here is the stored same_with_count, not a recount.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).labelId;
            iconName.name = photoFaces.get(i).title;
            iconName.number = photoFaces.get(i).sameWithCount;
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconName.uuid = photoFaces.get(i).id;
            iconName.photo_id = photoFaces.get(i).photoId;
            iconName.setType(1);
            iconNames.add(iconName);
        }
        return iconNames;
    }

    public static List<IconName> query8Humans(int n) {
        // greenDAO builds limit and order into one statement, so this returns the top n by
        // same_with_count.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID")).limit(n).orderDesc(TiPhotoFaceDao.Properties.SameWithCount).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).labelId;
            iconName.name = photoFaces.get(i).title;
            iconName.number = photoFaces.get(i).sameWithCount;
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconName.uuid = photoFaces.get(i).id;
            iconName.photo_id = photoFaces.get(i).photoId;
            iconName.setType(1);
            iconNames.add(iconName);
        }
        return iconNames;
    }

    public static List<IconName> queryAllHumans() {
        // Only leaders with no title are returned.
        List<TiPhotoFace> photoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.Hidden.eq(0), new WhereCondition.StringCondition("SAME_WITH = LABEL_ID"), TiPhotoFaceDao.Properties.Title.isNull()).list();
        List<IconName> iconNames = new ArrayList<>();
        for (int i = 0; i < photoFaces.size(); i++) {
            IconName iconName = new IconName();
            iconName.id = photoFaces.get(i).labelId;
            iconName.name = photoFaces.get(i).title;
            iconName.number = photoFaces.get(i).sameWithCount;
            iconName.path = photoFaces.get(i).path;
            iconName.relationId = photoFaces.get(i).relationId;
            iconName.drawable = 0;
            iconName.uuid = photoFaces.get(i).id;
            iconName.photo_id = photoFaces.get(i).photoId;
            iconName.setType(1);
            iconNames.add(iconName);
        }
        return iconNames;
    }

    public static void queryHumansByRequest(Context context, List<Integer> faceIDs, List<String> cityNames, List<Integer> tag, String title, int duration) {
        // The start event is posted before the query, so observers hear it even when no photo
        // matches.
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        Log.d("SqliteUtils", "queryHumansByRequest: title:" + title);
        List<TiPhoto> tiPhotos = queryPhotos(faceIDs, cityNames, tag);
        Collections.shuffle(tiPhotos);
        createAlbum(context, tiPhotos, title, duration);
    }

    /**
     * Detaches the given photos' faces from every label in group sameWith. same_with_count is
     * recomputed only after all face updates are written.
     */
    public static void outHumans(List<String> uuids, int sameWith) {
        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.in(uuids), new WhereCondition.StringCondition("PHOTO_FACE in (SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )")).list();
        for (TiFace face : faces) {
            face.photoFace = -2;
            faceDao.update(face);
        }
        int count = updateSameWith(sameWith);
        String query = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = " + sameWith;
        db.execSQL(query);
    }

    /**
     * Recomputes feats for every label in group sameWith from its faces' keys. Then it refreshes
     * the photo, path and count of the first row returned for the group.
     */
    public static void updateFeats(int sameWith) {
        TiPhotoFaceDao photoFaceDao = SqliteUtils.photoFaceDao;
        List<TiPhotoFace> originPhotoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.SameWith.eq(sameWith)).list();
        Log.d("SqliteUtils", sameWith + " 分类中需要更新的数据有" + originPhotoFaces.size());
        for (TiPhotoFace photoFace : originPhotoFaces) {
            List<TiFace> faces = SqliteUtils.faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(photoFace.labelId)).list();
            List<float[]> featsOrigin = new ArrayList<>();
            for (int i = 0; i < faces.size(); i++) {
                featsOrigin.add(FeatUtils.convertByteToFloat(faces.get(i).getKey()));
            }
            ClusterHandler clusterHandler = new ClusterHandler();
            Log.d("SqliteUtils", JSON.toJSONString(featsOrigin));
            float[] sameScore = clusterHandler.update(featsOrigin);
            Log.d("SqliteUtils", Arrays.toString(sameScore));
            TiPhotoFaceDao photoFaceDao1 = SqliteUtils.photoFaceDao;
            List<TiPhotoFace> update = photoFaceDao1.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(photoFace.labelId)).list();
            // A label with no faces keeps its previous feats.
            if (faces.size() > 0) {
                TiPhotoFace photoFace1 = update.get(0);
                update.get(0).feats = FeatUtils.floatToByteArray(sameScore);
                photoFaceDao1.update(photoFace1);
            }
        }

        TiPhotoFaceDao photoFaceDao1 = SqliteUtils.photoFaceDao;
        TiFaceDao faceDao = SqliteUtils.faceDao;
        // 更新photoFace 的 photoId 、path

        List<TiPhotoFace> photoFaceList = photoFaceDao1.queryBuilder().where(TiPhotoFaceDao.Properties.SameWith.eq(sameWith)).list();

        // Only faces attached directly to label sameWith are read, best quality first, so index 0
        // supplies the photo and path.
        List<TiFace> tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(sameWith)).orderDesc(TiFaceDao.Properties.Quality).list();
        // This requires at least one TI_PHOTO_FACE row with SAME_WITH = sameWith, because get(0)
        // throws on an empty list.
        TiPhotoFace origin = photoFaceList.get(0);
        // When no face is left under that label, the row is deleted instead of updated.
        if (tiFaces.size() == 0) {
            photoFaceDao1.delete(origin);
        } else {
            origin.setPhotoId(tiFaces.get(0).photoId);
            origin.setPath(tiFaces.get(0).path);
            origin.setCount(tiFaces.size());
            photoFaceDao1.update(origin);
        }
    }

    /**
     * Splits the given photos' faces out of group sameWith into a new label that leads its own
     * group. faces must not be empty.
     */
    public static void createPhotoFace(List<String> uuids, int sameWith) {
        String query = "SELECT max(LABEL_ID) FROM TI_PHOTO_FACE;";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        // On an empty table, max() is NULL, which the cursor reads as 0, so the first label is 1.
        int max = cursor.getInt(0);
        cursor.close();

        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.in(uuids), new WhereCondition.StringCondition("PHOTO_FACE IN (SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )")).orderDesc(TiFaceDao.Properties.Quality).list();
        List<float[]> featsOrigin = new ArrayList<>();
        List<Integer> faceIds = new ArrayList<>();
        for (TiFace face : faces) {
            featsOrigin.add(FeatUtils.convertByteToFloat(face.getKey()));
            faceIds.add(face.getId().intValue());
        }
        // The faces are ordered by quality, so the new row takes age, photo, path and face id from
        // the best face.
        TiFace origin = faces.get(0);
        ClusterHandler clusterHandler = new ClusterHandler();
        float[] sameScore = clusterHandler.update(featsOrigin);
        int labelId = max + 1;
        TiPhotoFace target = new TiPhotoFace();
        target.setSameWith(labelId);
        target.setLabelId(labelId);
        target.setFeats(FeatUtils.floatToByteArray(sameScore));
        target.setAge(origin.age);
        target.setPhotoId(origin.photoId);
        target.setRelationId(0);
        target.setCount(faces.size());
        target.setHidden(0);
        target.setCustom(0);
        target.setPath(origin.path);
        target.setFaceId(origin.id);
        target.setRelationId(0);
        long aLong = photoFaceDao.insert(target);
        // Faces are relabeled only when the insert returned a row id.
        if (aLong > 0) {
            PhotoHandler.updatePhotosFaceLabel(faceIds, labelId);
        }

        // Both groups are recounted before updateFeats refreshes the old group's features and
        // representative.
        String query1 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(sameWith) + " where same_with = " + sameWith;
        db.execSQL(query1);
        String query2 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(labelId) + " where same_with = " + labelId;
        db.execSQL(query2);
        updateFeats(sameWith);
    }

    /**
     * Moves the given photos' faces from group sameWith to label target. The source group is
     * refreshed first, then the target's feats are rebuilt from all of its faces.
     */
    public static void moveToExist(List<String> uuids, int sameWith, int target) {
        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.in(uuids), new WhereCondition.StringCondition("PHOTO_FACE in (SELECT LABEL_ID FROM TI_PHOTO_FACE WHERE SAME_WITH = " + sameWith + " )")).orderDesc(TiFaceDao.Properties.Quality).list();
        for (TiFace face : faces) {
            face.photoFace = target;
            faceDao.update(face);
        }
        updateFeats(sameWith);

        // This reads faces attached directly to label target, including the ones just moved.
        List<TiFace> faces1 = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoFace.eq(target)).list();
        List<float[]> featsOrigin = new ArrayList<>();
        for (int i = 0; i < faces1.size(); i++) {
            featsOrigin.add(FeatUtils.convertByteToFloat(faces1.get(i).getKey()));
        }

        ClusterHandler clusterHandler = new ClusterHandler();
        float[] sameScore = clusterHandler.update(featsOrigin);
        TiPhotoFaceDao photoFaceDao1 = SqliteUtils.photoFaceDao;
        List<TiPhotoFace> update = photoFaceDao1.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(target)).list();
        if (faces1.size() > 0) {
            TiPhotoFace photoFace1 = update.get(0);
            update.get(0).feats = FeatUtils.floatToByteArray(sameScore);
            photoFaceDao1.update(photoFace1);
        }

        // Both groups are recounted only after every face has been reassigned.
        String query1 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(sameWith) + " where same_with = " + sameWith;
        db.execSQL(query1);
        String query2 = "update TI_PHOTO_FACE set same_with_count = " + updateSameWith(target) + " where same_with = " + target;
        db.execSQL(query2);
    }

    public static void createAlbumByUuids(Context context, List<String> faceIDs, String title, int duration) {
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        // The values in faceIDs are matched against TiPhoto.Uuid, and photos marked deleted are
        // skipped.
        List<TiPhoto> tiPhotos = photoDao.queryBuilder().where(TiPhotoDao.Properties.Uuid.in(faceIDs), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        Collections.shuffle(tiPhotos);
        createAlbum(context, tiPhotos, title, duration);
    }
}
