/*
 * Builds and runs photo searches over the TI_PHOTO table from one Request of filters, and offers
 * two small database helpers. search expresses the filters through a greenDAO QueryBuilder and
 * returns fully loaded entities. searchWithoutEigenvalue and searchWithoutEigenvalueNoTime build
 * the same filters as raw SQL with an explicit column list, then fill each TiPhoto from the cursor
 * through SqliteUtils. All three skip rows flagged IS_DELETED, sort by UPDATED_AT newest first and
 * page the same way. The class-level DAO handles are shared by every method, and the three
 * searches lock on the class so they do not run at once.
 */
package com.torreren.tubo.common;

import android.database.Cursor;

import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.DaoSession;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PhotoHandler {

    /**
     * These are resolved when the class loads, so TorrerenApp's session must exist before
     * PhotoHandler is first touched.
     */
    private static final DaoSession mDaoSession = TorrerenApp.getmDaoSession();

    /**
     * Raw database handle used by the SQL-string searches and by updatePhotosFaceLabel's UPDATE.
     */
    private static final Database db = mDaoSession.getDatabase();

    private static final TiPhotoDao photoDao = mDaoSession.getTiPhotoDao();

    private static final String STRINGS_TAG = "'";

    /**
     * Filter bag passed to the searches; a zero time bound, media of -1, a null or empty list and
     * a false flag each mean that filter is not applied.
     */
    static class Request {
        /**
         * SAME_WITH values of faces; the searches sort this list in place before building SQL.
         */
        List<Integer> faces;
        List<Integer> emotions;
        List<Integer> noFaces;
        List<Integer> photographType;
        /**
         * Values matched against TI_PHOTO._id to collect UUIDs, not scene codes.
         */
        List<Integer> scenes;
        /**
         * City names compared against LOCATION_CITY; these are the only filter values bound as
         * query arguments rather than inlined.
         */
        List<String> locations;
        boolean onlyBaby;
        boolean onlySingle;
        String keywords;
        /**
         * Compared with MEDIA by equality; -1 disables the filter.
         */
        int media;
        /**
         * When true, only rows with BLUR = 0 are kept.
         */
        boolean blur;
        /**
         * Lower bound on CREATED_AT, applied only when greater than zero; endTime works the same
         * as an upper bound.
         */
        long startTime;
        long endTime;
        /**
         * Page size; paging applies only when both limit and page are non-zero, with page counted
         * from 1.
         */
        int limit;
        int page;
        /**
         * With more than one face, switches from "any selected face" to "all selected faces
         * together".
         */
        boolean isGroup;
        /**
         * Only read in group mode: requires a photo's full set of faces to equal the selection,
         * instead of merely containing it.
         */
        boolean onlySelectedFaces;
    }

    /**
     * Adds one WHERE clause per active filter to a greenDAO query, so the clauses combine with
     * AND. On any exception it prints the trace and returns null, so callers must tell null apart
     * from an empty result.
     */
    public synchronized static List<TiPhoto> search(Request r) {
        try {
            QueryBuilder<TiPhoto> query = photoDao.queryBuilder();
            // Soft-deleted photos are always excluded, whatever the other filters are.
            query.where(TiPhotoDao.Properties.Is_deleted.eq(0));

            if (r.startTime > 0) {
                query.where(TiPhotoDao.Properties.Created_at.ge(r.startTime));
            }
            if (r.endTime > 0) {
                query.where(TiPhotoDao.Properties.Created_at.le(r.endTime));
            }
            if (r.media != -1) {
                query.where(TiPhotoDao.Properties.Media.eq(r.media));
            }
            if (r.blur) {
                query.where(TiPhotoDao.Properties.Blur.eq(0));
            }
// 加上城市变量
            if (r.locations != null && r.locations.size() > 0) {
                // city names are bound as parameters
                String loc = StringUtils.join(",", Collections.nCopies(r.locations.size(), "?"));
                // One "?" per city, e.g. two cities give "LOCATION_CITY IN (?,?)" with both names
                // bound in list order.
                query.where(new WhereCondition.StringCondition("LOCATION_CITY IN (" + loc + ")", r.locations.toArray()));
            }

//根据事件过滤图片
            if (r.scenes != null && r.scenes.size() > 0) {
                // Scene values are inlined as integers, and the matching rows' UUIDs become the
                // filter.
                String sql = "SELECT DISTINCT UUID FROM TI_PHOTO WHERE _id IN (" +
                        StringUtils.join(",", ListIntToString(r.scenes)) +
                        ")";

                query.where(new WhereCondition.StringCondition("UUID IN (" + sql + ")"));
            }
// 根据人物过滤图片
            if (r.faces != null && r.faces.size() > 0) {

                // Sorting makes faceIds ascending, e.g. [7,3] becomes "3,7", so it can be compared
                // as text with the GROUP_CONCAT output below, which follows the inner ORDER BY
                // SAME_WITH.
                Collections.sort(r.faces);
                String faceIds = StringUtils.join(",", ListIntToString(r.faces));
                //该SQL语句是包含这些脸的照片id返回的结果
                String sql = "SELECT " +
                        "tf.PHOTO_ID PHOTO_ID, " +
                        "tpf.SAME_WITH SAME_WITH " +
                        "FROM TI_FACE AS tf " +
                        "LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID " +
                        " WHERE SAME_WITH IN (" + faceIds + ") ORDER BY SAME_WITH";
                // Group matching needs at least two faces; a single face always takes the plain
                // "contains this face" path.
                if (r.isGroup && r.faces.size() > 1) {
                    if (r.onlySelectedFaces) {
                        // The inner query keeps every face of each photo, so fids lists all of the
                        // photo's people: with selection "3,7", a photo with faces 3,7,9 gives
                        // "3,7,9" and is rejected.
                        sql = "SELECT DISTINCT PHOTO_ID " +
                                "FROM ( " +
                                "SELECT PHOTO_ID, GROUP_CONCAT( DISTINCT SAME_WITH ) AS fids " +
                                "FROM (" + "SELECT " +
                                "tf.PHOTO_ID PHOTO_ID, " +
                                "tpf.SAME_WITH SAME_WITH " +
                                "FROM TI_FACE AS tf " +
                                "LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID " +
                                " ORDER BY SAME_WITH" +
                                ") " +
                                "GROUP BY PHOTO_ID " +
                                ") " +
                                "WHERE fids = '"
                                + faceIds + "'";
                    } else {
                        // The inner query is already limited to the selected faces, so fids only
                        // lists the selected ones present: a photo with faces 3,7,9 gives "3,7"
                        // and matches, while one with only 3 gives "3" and fails.
                        sql = "SELECT DISTINCT PHOTO_ID " +
                                "FROM ( " +
                                "SELECT PHOTO_ID, GROUP_CONCAT( DISTINCT SAME_WITH ) AS fids " +
                                "FROM (" + sql + ") " +
                                "GROUP BY PHOTO_ID " +
                                ") " +
                                "WHERE fids = '"
                                + faceIds + "'";
                    }
                } else {
                    // Any-face mode: every photo having at least one of the selected faces passes.
                    sql = "SELECT PHOTO_ID FROM (" + sql + ")";
                }
                // The collected PHOTO_ID values are matched against the UUID column.
                query.where(new WhereCondition.StringCondition("UUID IN (" + sql + ")"));
            }

            query.orderDesc(TiPhotoDao.Properties.Updated_at);
            if (r.limit != 0 && r.page != 0) {
                // Offset is (page - 1) * limit, e.g. page 3 with limit 20 skips 40 rows and
                // returns up to 20.
                query.offset((r.page - 1) * r.limit).limit(r.limit);
            }
            return query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same filters and paging as search, but run as one raw SQL string and mapped by
     * SqliteUtils.setTPWithoutEigenvalue from the listed columns. Numbers are concatenated into
     * the text; only city names travel in args. Returns null after printing the trace on any
     * exception.
     */
    public synchronized static List<TiPhoto> searchWithoutEigenvalue(Request r) {
        try {
            List<String> args = new ArrayList<>();
            String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME " +
                    " FROM TI_PHOTO " +
                    " WHERE IS_DELETED = 0 ";
            // A start time replaces the whole statement with one that carries the CREATED_AT lower
            // bound; every later clause is appended with AND after it.
            if (r.startTime > 0) {
                sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME " +
                        " FROM TI_PHOTO " +
                        " WHERE IS_DELETED = 0 " +
                        " AND CREATED_AT >= " + r.startTime;
            }
            if (r.endTime > 0) {
                sql += " AND CREATED_AT <= " + r.endTime;
            }
            if (r.media != -1) {
                sql += " AND MEDIA = " + r.media;
            }
            if (r.blur) {
                sql += " AND BLUR = 0";
            }
            if (r.locations != null && r.locations.size() > 0) {
                // city names are bound as parameters
                String loc = StringUtils.join(",", Collections.nCopies(r.locations.size(), "?"));
                sql += " AND LOCATION_CITY IN (" + loc + ")";
                // Cities are the only placeholders, so appending them in order keeps args aligned
                // with the "?" marks.
                args.addAll(r.locations);
            }

//根据事件过滤图片
            if (r.scenes != null && r.scenes.size() > 0) {
                String subSql = "SELECT DISTINCT UUID FROM TI_PHOTO WHERE _id IN (" +
                        StringUtils.join(",", ListIntToString(r.scenes)) +
                        ")";
                sql += " AND UUID IN (" + subSql + ")";
            }
            // Face handling is the same as in search: sorted IDs, then any-face, contains-all or
            // exact-set matching depending on isGroup and onlySelectedFaces.
            if (r.faces != null && r.faces.size() > 0) {

                Collections.sort(r.faces);
                String faceIds = StringUtils.join(",", ListIntToString(r.faces));
                String subSql = "SELECT " +
                        "tf.PHOTO_ID PHOTO_ID, " +
                        "tpf.SAME_WITH SAME_WITH " +
                        "FROM TI_FACE AS tf " +
                        "LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID " +
                        " WHERE SAME_WITH IN (" + faceIds + ") ORDER BY SAME_WITH";
                if (r.isGroup && r.faces.size() > 1) {
                    if (r.onlySelectedFaces) {
                        subSql = "SELECT DISTINCT PHOTO_ID " +
                                "FROM ( " +
                                "SELECT PHOTO_ID, GROUP_CONCAT( DISTINCT SAME_WITH ) AS fids " +
                                "FROM (" + "SELECT " +
                                "tf.PHOTO_ID PHOTO_ID, " +
                                "tpf.SAME_WITH SAME_WITH " +
                                "FROM TI_FACE AS tf " +
                                "LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID " +
                                " ORDER BY SAME_WITH" +
                                ") " +
                                "GROUP BY PHOTO_ID " +
                                ") " +
                                "WHERE fids = '"
                                + faceIds + "'";
                    } else {
                        subSql = "SELECT DISTINCT PHOTO_ID " +
                                "FROM ( " +
                                "SELECT PHOTO_ID, GROUP_CONCAT( DISTINCT SAME_WITH ) AS fids " +
                                "FROM (" + subSql + ") " +
                                "GROUP BY PHOTO_ID " +
                                ") " +
                                "WHERE fids = '"
                                + faceIds + "'";
                    }
                } else {
                    subSql = "SELECT PHOTO_ID FROM (" + subSql + ")";
                }

                sql += " AND UUID IN (" + subSql + ")";

            }

            // ORDER BY must come before limit/offset, so it is appended only after every WHERE
            // clause.
            sql += " ORDER BY UPDATED_AT DESC";
            if (r.limit != 0 && r.page != 0) {
                sql += " limit " + r.limit + " offset " + (r.page - 1) * r.limit;
            }
            // args is an empty array when no city filter is set, which is valid for a statement
            // without placeholders.
            Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
            List<TiPhoto> listTiphoto = new ArrayList<TiPhoto>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    TiPhoto tiPhoto = new TiPhoto();
                    // Each cursor row becomes a new TiPhoto filled from the selected columns, in
                    // cursor order.
                    SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                    listTiphoto.add(tiPhoto);
                }
            }
            cursor.close();
            return listTiphoto;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Like searchWithoutEigenvalue but ignores startTime and endTime entirely; all other filters,
     * ordering, paging and the null-on-exception result are the same.
     */
    public synchronized static List<TiPhoto> searchWithoutEigenvalueNoTime(Request r) {
        try {
            List<String> args = new ArrayList<>();
            String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME " +
                    " FROM TI_PHOTO " +
                    " WHERE IS_DELETED = 0 ";

            // A media filter rebuilds the base statement with MEDIA appended to it, so the
            // remaining clauses still follow with AND.
            if (r.media != -1) {
                sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME " +
                        " FROM TI_PHOTO " +
                        " WHERE IS_DELETED = 0 " +
                        " AND MEDIA = " + r.media;
            }
            if (r.blur) {
                sql += " AND BLUR = 0";
            }
            if (r.locations != null && r.locations.size() > 0) {
                // city names are bound as parameters
                String loc = StringUtils.join(",", Collections.nCopies(r.locations.size(), "?"));
                sql += " AND LOCATION_CITY IN (" + loc + ")";
                args.addAll(r.locations);
            }

//根据事件过滤图片
            if (r.scenes != null && r.scenes.size() > 0) {
                String subSql = "SELECT DISTINCT UUID FROM TI_PHOTO WHERE _id IN (" +
                        StringUtils.join(",", ListIntToString(r.scenes)) +
                        ")";
                sql += " AND UUID IN (" + subSql + ")";
            }
            if (r.faces != null && r.faces.size() > 0) {

                Collections.sort(r.faces);
                String faceIds = StringUtils.join(",", ListIntToString(r.faces));
                String subSql = "SELECT " +
                        "tf.PHOTO_ID PHOTO_ID, " +
                        "tpf.SAME_WITH SAME_WITH " +
                        "FROM TI_FACE AS tf " +
                        "LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID " +
                        " WHERE SAME_WITH IN (" + faceIds + ") ORDER BY SAME_WITH";
                if (r.isGroup && r.faces.size() > 1) {
                    if (r.onlySelectedFaces) {
                        subSql = "SELECT DISTINCT PHOTO_ID " +
                                "FROM ( " +
                                "SELECT PHOTO_ID, GROUP_CONCAT( DISTINCT SAME_WITH ) AS fids " +
                                "FROM (" + "SELECT " +
                                "tf.PHOTO_ID PHOTO_ID, " +
                                "tpf.SAME_WITH SAME_WITH " +
                                "FROM TI_FACE AS tf " +
                                "LEFT JOIN TI_PHOTO_FACE AS tpf ON tf.PHOTO_FACE = tpf.LABEL_ID " +
                                " ORDER BY SAME_WITH" +
                                ") " +
                                "GROUP BY PHOTO_ID " +
                                ") " +
                                "WHERE fids = '"
                                + faceIds + "'";
                    } else {
                        subSql = "SELECT DISTINCT PHOTO_ID " +
                                "FROM ( " +
                                "SELECT PHOTO_ID, GROUP_CONCAT( DISTINCT SAME_WITH ) AS fids " +
                                "FROM (" + subSql + ") " +
                                "GROUP BY PHOTO_ID " +
                                ") " +
                                "WHERE fids = '"
                                + faceIds + "'";
                    }
                } else {
                    subSql = "SELECT PHOTO_ID FROM (" + subSql + ")";
                }
                sql += " AND UUID IN (" + subSql + ")";
            }

            sql += " ORDER BY UPDATED_AT DESC";
            if (r.limit != 0 && r.page != 0) {
                sql += " limit " + r.limit + " offset " + (r.page - 1) * r.limit;
            }
            Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
            List<TiPhoto> listTiphoto = new ArrayList<TiPhoto>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    TiPhoto tiPhoto = new TiPhoto();
                    SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                    listTiphoto.add(tiPhoto);
                }
            }
            cursor.close();
            return listTiphoto;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Converts each Integer with toString so the values can be joined into an SQL list, keeping
     * the input order.
     */
    public static List<String> ListIntToString(List<Integer> intList) {
        List<String> stringList = new ArrayList<>();

        for (int i = 0; i < intList.size(); i++) {
            stringList.add(intList.get(i).toString());
        }
        return stringList;
    }

    /**
     * Sets PHOTO_FACE to label on every TI_FACE row whose _id is in the list, using the ids
     * inlined into one UPDATE. Unlike the searches it is not synchronized and does not catch
     * exceptions.
     */
    public static void updatePhotosFaceLabel(List<Integer> photosFaceIds, int label) {
        String sql = "UPDATE TI_FACE " +
                "SET PHOTO_FACE = " + label + " " +
                "WHERE _id IN("
                + StringUtils.join(",", ListIntToString(photosFaceIds)) + ")";
        db.execSQL(sql);
    }

    /**
     * Counts photos that are in a similarity group (SIMILAR_ID > 0), have MEDIA = 0 and are not
     * marked deleted.
     */
    public static long similarCount() {
        return photoDao.queryBuilder()
                .where(TiPhotoDao.Properties.Similar_id.gt(0),
                        TiPhotoDao.Properties.Media.eq(0),
                        TiPhotoDao.Properties.Is_deleted.notEq(1)
                )
                .orderDesc(TiPhotoDao.Properties.Similar_id,
                        TiPhotoDao.Properties.Quality)
                .count();
    }

}
