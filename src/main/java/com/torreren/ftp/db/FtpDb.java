/*
 * Wraps LitePal queries over five entity tables (device connections, transfer tasks, per-file
 * rows, album rows and backups) through static methods that share no state beyond the database. A
 * task row and its child file or album rows are linked by the same createdAt value. The isServer
 * flag is bound as the string "1" or "0". A transferType of "albums_" routes child lookups and
 * deletes to the album table, and any other value routes them to the file table. Single and
 * partial deletes keep the parent task's sumSize in step by decrementing it, and batch deletes run
 * inside one LitePal transaction.
 */
package com.torreren.ftp.db;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.torreren.ftp.bean.FtpAlbumEntity;
import com.torreren.ftp.bean.FtpBackUpEntity;
import com.torreren.ftp.bean.FtpDevConnEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.util.FtpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class FtpDb {
    private static final String TAG = "FtpUtils";

    /**
     * 获取Ftp连接设备信息
     */
    public static FtpDevConnEntity getFtpDevInfo(String uid) {
        // Returns the first connection row whose uid matches. LitePal's findFirst yields null when
        // nothing matches, so callers get null in that case; this freshly built empty entity is
        // returned only when the query throws.
        FtpDevConnEntity bean = new FtpDevConnEntity();
        try {
            bean = LitePal.where("uid = ?", uid + "").findFirst(FtpDevConnEntity.class);
        } catch (Exception e) {
            Log.d(TAG, "getFtpDevInfo " + e.getMessage());
        }
        return bean;
    }

    /**
     * 获取Ftp连接设备信息
     */
    public static FtpDevConnEntity byUserIdFtpDevInfo(String userId) {
        FtpDevConnEntity bean = new FtpDevConnEntity();
        try {
            // Same lookup as getFtpDevInfo but keyed on userId, with the same null-on-no-match and
            // empty-entity-on-exception behaviour.
            bean = LitePal.where("userId = ?", userId + "").findFirst(FtpDevConnEntity.class);
        } catch (Exception e) {
            Log.d(TAG, "getFtpDevInfo " + e.getMessage());
        }
        return bean;
    }


    /**
     * 保存或修改FtpDevConnEntity对象
     */
    public static void ftpDevInfoSaveOrUpdate(UdpEntity.ValueDTO bean, boolean isOther) {
        try {
            // Upserts by device id: the id from the UDP payload is matched against the stored uid
            // column.
            FtpDevConnEntity ftpDevConnBean = LitePal.where("uid = ?", bean.getId() + "").findFirst(FtpDevConnEntity.class);
            if (null == ftpDevConnBean) {
                // A new row takes every field from the payload, plus the isOther flag given by the
                // caller.
                FtpDevConnEntity insertDeviceBean = new FtpDevConnEntity(bean.getPlatform(),
                        bean.getArch(), bean.getId(), bean.getIp(), bean.getName(), isOther, bean.getUserId());
                insertDeviceBean.save();
                Log.d("FtpMonitor", "----ftpDevInfoSaveOrUpdate----first-" + GsonUtils.toJson(insertDeviceBean));
            } else {
                // An existing row only has its ip (and the same uid) refreshed. Its platform,
                // arch, name and userId stay as first saved, and the isOther argument is not
                // applied.
                ftpDevConnBean.setIp(bean.getIp());
                ftpDevConnBean.setUid(bean.getId());
                ftpDevConnBean.save();
                Log.d("FtpMonitor", "----ftpDevInfoSaveOrUpdate--store---" + GsonUtils.toJson(ftpDevConnBean));
            }
        } catch (Exception e) {
            Log.d(TAG, "getFtpDevInfo " + e.getMessage());
        }
    }

    /**
     * Deletes at most one connection row: the first one matching the ip when type is "TYPE_IP", or
     * the uid when type is "TYPE_UID". Any other type string does nothing.
     */
    public static void delAndAlterConnFtpDev(String type, String value) {
        if (type.equals("TYPE_IP")) {
            FtpDevConnEntity oldRecord = LitePal.where("ip = ?", "" + value).findFirst(FtpDevConnEntity.class);
            if (null != oldRecord) {
                oldRecord.delete();
                Log.d("FtpMonitor", "del ip = " + value);
            }
        } else if (type.equals("TYPE_UID")) {
            FtpDevConnEntity connEntity = LitePal.where("uid = ?", value + "").findFirst(FtpDevConnEntity.class);
            if (null != connEntity) {
                connEntity.delete();
                Log.d("FtpMonitor", "del uid = " + value);

            }
        }
    }

    /**
     * 获取是否连接
     */
    public static boolean isConnectStatus(String id) {
        // The mere presence of a connection row for this uid counts as connected; no other field
        // is checked.
        FtpDevConnEntity ftpDevConnBean = LitePal.where("uid = ?", id + "").findFirst(FtpDevConnEntity.class);
        if (null == ftpDevConnBean) {
            return false;
        }
        return true;
    }

    /**
     * 删除关联表的数据
     */
    public static void deleteConnDev(String id) {
        // Unlike delAndAlterConnFtpDev, this removes every row with the uid, not just the first.
        LitePal.deleteAll(FtpDevConnEntity.class, "uid = ?", id);
    }

    /**
     * 根据时间搜索某段时间内的数据
     */
    public static List<FtpTaskEntity> searchTaskList(boolean isServer, String startTimestamp, String endTimestamp) {
        // isServer is stored and matched as "1" or "0", so the boolean is turned into that string
        // before binding; the same mapping recurs in most methods below.
        String server = isServer ? "1" : "0";
        List<FtpTaskEntity> ftpTaskEntityList;
        try {
            // Both time bounds are inclusive and are bound as strings, so they must use the same
            // form as the stored createdAt values. Results come newest first, and any query error
            // yields an empty list.
            ftpTaskEntityList = LitePal.where("isServer = ? and " +
                            "createdAt >= ? And createdAt <= ?", server, startTimestamp, endTimestamp)
                    .order("createdAt desc")
                    .find(FtpTaskEntity.class);
        } catch (Exception e) {
            ftpTaskEntityList = new ArrayList();
        }
        return ftpTaskEntityList;
    }

    public static List<FtpTaskEntity> getTaskList(boolean isServer) {
        String server = isServer ? "1" : "0";
        List<FtpTaskEntity> ftpTaskEntityList;
        try {
            // No ordering is applied, so rows come back in whatever order the database returns
            // them.
            ftpTaskEntityList = LitePal.where("isServer = ? ", server)
                    .find(FtpTaskEntity.class);
        } catch (Exception e) {
            ftpTaskEntityList = new ArrayList();
        }
        return ftpTaskEntityList;
    }

    public static List<FtpEntity> getMediaOrPhotosListInfo(String createAt, String transferType,
                                                           int receiveType, boolean isServer) {
        String server = isServer ? "1" : "0";
        List<FtpEntity> ftpEntities;
        try {
            // All four columns must match exactly. receiveType is bound as its decimal string,
            // e.g. 2 becomes "2".
            ftpEntities = LitePal.where("isServer = ? And createdAt = ? And transferType = ? And receiveType = ?", server, createAt,
                    transferType, receiveType + "")
                    .find(FtpEntity.class);
        } catch (Exception e) {
            ftpEntities = new ArrayList<FtpEntity>();
        }
        return ftpEntities;
    }

    public static List<FtpEntity> getAllData(){
        List<FtpEntity> ftpEntities;
        try {
            // Returns every file row across all tasks and both isServer values, newest createdAt
            // first; an error gives an empty list.
            ftpEntities = LitePal.order("createdat desc").find(FtpEntity.class);
        } catch (Exception e) {
            ftpEntities = new ArrayList<FtpEntity>();
        }
        return ftpEntities;
    }

    /**
     * 任务详情查询相册表
     */
    public static List<FtpEntity> getPhotographListInfo(String fileDate, String transferType, boolean isServer) {
        String server = isServer ? "1" : "0";
        List<FtpEntity> ftpEntityList = new ArrayList<>();
        try {
            // Album rows are matched here by fileDate rather than createdAt, unlike
            // getPhotographListInfo2.
            List<FtpAlbumEntity> ftpAlbumEntityList = LitePal.where("isServer = ? And fileDate = ? And transferType = ?", server,
                    fileDate, transferType)
                    .find(FtpAlbumEntity.class);
            if (ftpAlbumEntityList.size() == 0) {
                return ftpEntityList;
            }
            for (FtpAlbumEntity albumEntity : ftpAlbumEntityList) {
                Log.i("AMTT", "i = " + albumEntity);
                // Copies album fields into the file-row type so callers can treat both tables
                // alike. The thirteenth constructor argument always receives an empty string.
                FtpEntity ftpEntity = new FtpEntity(
                        albumEntity.getTransferType(),
                        albumEntity.getFileName(),
                        albumEntity.getCreatedAt(),
                        albumEntity.getSource(),
                        albumEntity.getSelfieTime(),
                        albumEntity.getAddress(),
                        albumEntity.getReceiveType(),
                        albumEntity.getSumSize(),
                        albumEntity.getPlatform(),
                        albumEntity.getType(),
                        albumEntity.getPhotoName(),
                        albumEntity.getAlbumsName(),
                        "",
                        albumEntity.getDevName(),
                        albumEntity.isServer()
                );
                ftpEntityList.add(ftpEntity);
            }
        } catch (Exception e) {
        }
        // A failure during the query or the conversion is swallowed, so the caller gets the rows
        // converted before it, possibly none.
        return ftpEntityList;
    }

    /**
     * 任务详情查询相册表
     */
    public static List<FtpEntity> getPhotographListInfo2(String createAt,
                                                         String transferType, String albumName,
                                                         boolean isServer) {
        String server = isServer ? "1" : "0";
        List<FtpEntity> ftpEntityList = new ArrayList<>();
        try {
            // Same conversion as getPhotographListInfo, but keyed on createdAt and the album name,
            // which narrows the result to one album within one task.
            List<FtpAlbumEntity> ftpAlbumEntityList = LitePal.where("isServer = ? And createdAt = ? And transferType = ? And albumsName = ? ",
                            server, createAt,
                            transferType, albumName)
                    .find(FtpAlbumEntity.class);
            if (ftpAlbumEntityList.size() == 0) {
                return ftpEntityList;
            }
            for (FtpAlbumEntity albumEntity : ftpAlbumEntityList) {
                Log.i("AMTT", "i = " + albumEntity);
                FtpEntity ftpEntity = new FtpEntity(
                        albumEntity.getTransferType(),
                        albumEntity.getFileName(),
                        albumEntity.getCreatedAt(),
                        albumEntity.getSource(),
                        albumEntity.getSelfieTime(),
                        albumEntity.getAddress(),
                        albumEntity.getReceiveType(),
                        albumEntity.getSumSize(),
                        albumEntity.getPlatform(),
                        albumEntity.getType(),
                        albumEntity.getPhotoName(),
                        albumEntity.getAlbumsName(),
                        "",
                        albumEntity.getDevName(),
                        albumEntity.isServer()
                );
                ftpEntityList.add(ftpEntity);
            }
        } catch (Exception e) {
        }
        return ftpEntityList;
    }

    public static int deleteMediaOrPhotos(String createdAt, String transferType,
                                          int receiveType, boolean isServer) {
        int deleteRow = 0;
        String server = isServer ? "1" : "0";
        try {
            // Returns the number of file rows removed, or 0 if the delete throws.
            deleteRow = LitePal.deleteAll(FtpEntity.class, "isServer = ? And createdAt = ? And transferType = ? And receiveType = ?",
                    server, createdAt, transferType, receiveType + "");
        } catch (Exception e) {

        }
        return deleteRow;
    }

    public static int deleteTaskByCreatedAt(long createdAt, boolean isServer) {
        int deleteRow = 0;
        String server = isServer ? "1" : "0";
        try {
            // Removes task rows only. Their child file or album rows stay until deleted
            // separately, e.g. through deleteByCreatedAt with type 1 or 2.
            deleteRow = LitePal.deleteAll(FtpTaskEntity.class
                    , "isServer = ? And createdAt = ?",
                    server, String.valueOf(createdAt));
        } catch (Exception e) {
        }

        return deleteRow;
    }

    /**
     * Deletes file rows by primary key one at a time with no transaction, so a failure part way
     * through leaves the earlier ids already gone.
     */
    public static void deleteById(List<Integer> ids) {
        for (Integer id : ids) {
            LitePal.delete(FtpEntity.class, id);
        }
    }

    public static int deleteAlbumByCreatedAt(long createdAt, boolean isServer) {
        int deleteRow = 0;
        String server = isServer ? "1" : "0";
        try {
            // Only album rows whose transferType is exactly "albums_" are deleted.
            deleteRow = LitePal.deleteAll(FtpAlbumEntity.class
                    , "isServer = ? And createdAt = ? And transferType = ?",
                    server, String.valueOf(createdAt), "albums_");
        } catch (Exception e) {
        }
        return deleteRow;
    }

    public static int deleteMediaOrPhotosByCreatedAt(long createdAt, boolean isServer) {
        int deleteRow = 0;
        String server = isServer ? "1" : "0";
        try {
            // Unlike deleteMediaOrPhotos, this ignores transferType and receiveType and removes
            // every file row of the task on that side.
            deleteRow = LitePal.deleteAll(FtpEntity.class
                    , "isServer = ? And createdAt = ? ",
                    server, String.valueOf(createdAt));
        } catch (Exception e) {
        }
        return deleteRow;
    }

    public static int deleteByCreatedAt(long createdAt, boolean isServer, int type) {
        // Dispatches on type: 0 deletes task rows, 1 deletes file rows, 2 deletes album rows, and
        // any other value deletes nothing and returns 0. For example, type 2 with createdAt 1000
        // and isServer true removes album rows with createdAt "1000", isServer "1" and
        // transferType "albums_".
        return type == 0
                ? deleteTaskByCreatedAt(createdAt, isServer) :
                type == 1 ? deleteMediaOrPhotosByCreatedAt(createdAt, isServer)
                        : type == 2 ? deleteAlbumByCreatedAt(createdAt, isServer) : 0;
    }

    /**
     * 删除一条数据图片或者视频
     */
    public static int deleteSinglePhoto(FtpEntity bean) {
        String tempServer = bean.isServer() ? "1" : "0";
        // The parent task is found by the same createdAt and isServer values as the item being
        // removed.
        FtpTaskEntity ftpTaskEntity = LitePal.where("createdAt = ? and isServer = ? ", String.valueOf(bean.getCreatedAt()),
                tempServer).findFirst(FtpTaskEntity.class);
        if (ftpTaskEntity != null) {
            // Keeps the task's count in step with its children. A count of 1 means this was the
            // last item, so the task itself is deleted. A larger count is decremented and saved,
            // e.g. 5 becomes 4. A count of 0 or less is left untouched.
            int tempSumSize = ftpTaskEntity.getSumSize();
            if (tempSumSize == 1) {
                ftpTaskEntity.delete();
            } else if (tempSumSize > 1) {
                ftpTaskEntity.setSumSize(ftpTaskEntity.getSumSize() - 1);
                ftpTaskEntity.save();
            }
        }
        // The item is then deleted from the album table when its transferType is "albums_", and
        // from the file table otherwise, matched by isServer, createdAt and source. The return
        // value is the number of rows deleted, which can exceed one if several rows share that
        // source.
        return "albums_".equals(bean.getTransferType()) ? LitePal.deleteAll(FtpAlbumEntity.class
                        , "isServer = ? And createdAt = ? And source = ? ",
                        tempServer, String.valueOf(bean.getCreatedAt()), bean.getSource())
                : LitePal.deleteAll(FtpEntity.class
                , "isServer = ? And createdAt = ? And source = ? ",
                tempServer, String.valueOf(bean.getCreatedAt()), bean.getSource());

    }

    /**
     * @param type      0 全部，1 isServer 为 1，其他 isServer 为 0
     * @param isService true 降序，false 升序
     */
    public static List<FtpTaskEntity> getTaskList(int type, boolean isService) {
        String sort = "createdAt desc";
        if (!isService) {
            sort = "createdAt asc";
        }
        List<FtpTaskEntity> ftpTaskEntityList = new ArrayList<>();
        // Both branches drop tasks whose status is "0". Type 0 ignores isServer, type 1 keeps
        // isServer "1", and every other type, not only 2, keeps isServer "0".
        if (type == 0) {
            ftpTaskEntityList = LitePal.where("status != ?", "0").order(sort).find(FtpTaskEntity.class);
        } else {
            String server = type == 1 ? "1" : "0";
            ftpTaskEntityList = LitePal.where("isServer = ? and status != ?", server, "0").order(sort).find(FtpTaskEntity.class);
        }
        return ftpTaskEntityList;
    }


    public static boolean verityTaskIsExist() {
        // Fetches at most one task row just to test whether the table is non-empty; the ordering
        // does not affect the answer.
        List<FtpTaskEntity> ftpTaskEntityList = LitePal.order("createdAt desc").limit(1).find(FtpTaskEntity.class);
        return null != ftpTaskEntityList && ftpTaskEntityList.size() != 0;
    }

    public static void deleteTask(long createdAt, boolean isServer) {
        // The child transferType is tied to the side: "albums_" for server tasks, "pictures_"
        // otherwise.
        String tempTransferType = isServer ? "albums_" : "pictures_";
        // Task rows are removed by createdAt alone, on both sides. Child rows are removed only
        // from the table and transferType that the isServer flag selects.
        LitePal.deleteAll(FtpTaskEntity.class, "createdAt = ?", createdAt + "");
        if (isServer) {
            //删除子相册表
            LitePal.deleteAll(FtpAlbumEntity.class, "createdAt = ? and transferType = ?", createdAt + "", tempTransferType);
        } else {
            LitePal.deleteAll(FtpEntity.class, "createdAt = ? and transferType = ?", createdAt + "", tempTransferType);
        }
    }

    /**
     * Clears tasks, album rows, file rows and backups. Connection rows are kept.
     */
    public static void deleteAllDb() {
        LitePal.deleteAll(FtpTaskEntity.class);
        LitePal.deleteAll(FtpAlbumEntity.class);
        LitePal.deleteAll(FtpEntity.class);
        LitePal.deleteAll(FtpBackUpEntity.class);
    }

    public static List<String> getDevList(int tabType) {
        // Reuses the status-filtered task query, newest first, so each device name appears once,
        // in the order of its most recent task with a non-zero status. For example, tasks from A,
        // B, A give [A, B].
        List<FtpTaskEntity> ftpTaskEntityList = getTaskList(tabType, true);
        List<String> devList = new ArrayList<>();
        Map<String, String> tempMap = new HashMap<>();
        if (null == ftpTaskEntityList || ftpTaskEntityList.size() == 0) {
            return devList;
        }
        for (FtpTaskEntity bean : ftpTaskEntityList) {
            if (!tempMap.containsKey(bean.getDevName() + "")) {
                String tempDevName = bean.getDevName();
                tempMap.put(tempDevName, tempDevName);
                devList.add(tempDevName);
            }
        }
        return devList;
    }

    /**
     * @param tabType    0 全部，1 isServer 为 1，2 isServer 为 0
     * @param isShowTime true 降序。 false 升序。
     */
    public static List<FtpTaskEntity> multiConditionQueryTaskList(int tabType, boolean isShowTime, Map<String, String> map) {
        // The branch depends on how many entries the map holds, not on which keys are present. One
        // entry is read as "Select_Device", two as "Select_Start_Time" and "Select_End_Time", and
        // any other count, including zero or three, as all three keys. Map.get returns null for a
        // missing key. None of these helpers filters on status, so tasks with status "0" appear
        // here even though getTaskList and getDevList hide them.
        int size = map.size();
        if (size == 1) {
            return byDevNameQueryTaskList(tabType, map.get("Select_Device"), isShowTime);
        } else if (size == 2) {
            return byStartAndEndQueryTaskList(tabType, map.get("Select_Start_Time"), map.get("Select_End_Time"), isShowTime);
        } else {
            return multiConditionQueryTaskList(tabType, map.get("Select_Device"), map.get("Select_Start_Time"), map.get("Select_End_Time"), isShowTime);
        }
    }


    /**
     * * Select_Device 设备名称
     * * Select_Start_Time 开始时间
     * * Select_End_Time 结束时间
     */
    private static List<FtpTaskEntity> multiConditionQueryTaskList(int type, String devName, String startTime,
                                                                   String endTime, boolean isShowTime) {
        // Requires the device name and an inclusive createdAt range together.
        String sort = "createdAt desc";
        if (!isShowTime) {
            sort = "createdAt asc";
        }
        List<FtpTaskEntity> ftpTaskEntityList = new ArrayList<>();
        // Type values other than 0, 1 or 2 match no branch and return the empty list created
        // above.
        if (type == 0) {
            ftpTaskEntityList = LitePal.where("devName = ?  and createdAt >= ? And createdAt <= ?",
                            devName, startTime, endTime)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        } else if (type == 1) {
            ftpTaskEntityList = LitePal.where("isServer = ? and devName = ?  and createdAt >= ? And createdAt <= ?",
                            "1", devName, startTime, endTime)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        } else if (type == 2) {
            ftpTaskEntityList = LitePal.where("isServer = ? and devName = ?  and createdAt >= ? And createdAt <= ?",
                            "0", devName, startTime, endTime)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        }
        return ftpTaskEntityList;
    }

    private static List<FtpTaskEntity> byStartAndEndQueryTaskList(int type, String startTime,
                                                                  String endTime, boolean isShowTime) {
        String sort = "createdAt desc";
        if (!isShowTime) {
            sort = "createdAt asc";
        }
        List<FtpTaskEntity> ftpTaskEntityList = new ArrayList<>();
        // Same tab mapping as the other helpers, filtering only on the inclusive createdAt range.
        if (type == 0) {
            ftpTaskEntityList = LitePal.where("createdAt >= ? And createdAt <= ?",
                            startTime, endTime)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        } else if (type == 1) {
            ftpTaskEntityList = LitePal.where("isServer = ? and createdAt >= ? And createdAt <= ?",
                            "1", startTime, endTime)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        } else if (type == 2) {
            ftpTaskEntityList = LitePal.where("isServer = ? and createdAt >= ? And createdAt <= ?",
                            "0", startTime, endTime)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        }
        return ftpTaskEntityList;
    }

    private static List<FtpTaskEntity> byDevNameQueryTaskList(int type, String devName, boolean isShowTime) {
        String sort = "createdAt desc";
        if (!isShowTime) {
            sort = "createdAt asc";
        }
        List<FtpTaskEntity> ftpTaskEntityList = new ArrayList<>();
        if (type == 0) {
            // Filters by exact device name only, with no status or time condition.
            ftpTaskEntityList = LitePal.where("devName = ?", devName)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        } else if (type == 1) {
            ftpTaskEntityList = LitePal.where("isServer = ? and devName = ?", "1",
                            devName)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        } else if (type == 2) {
            ftpTaskEntityList = LitePal.where("isServer = ? and devName = ?", "0",
                            devName)
                    .order(sort)
                    .find(FtpTaskEntity.class);
        }
        return ftpTaskEntityList;
    }


    /**
     * 查询任务下的条目数量（相册表或文件表）
     */
    public static int searchRealSize(long createdAt, boolean isService) {
        // Counts child rows for the task by createdAt alone, ignoring isServer and transferType;
        // the flag only chooses between the album table and the file table.
        if (isService) {
            return LitePal.where("createdAt = ?", createdAt + "")
                    .count(FtpAlbumEntity.class);
        }
        return LitePal.where("createdAt = ?", createdAt + "")
                .count(FtpEntity.class);
    }

    public static FtpDevConnEntity byIpSearchFtpDevInfo(String ip) {
        // Same pattern as getFtpDevInfo, keyed on ip: null when nothing matches, and the empty
        // entity only if the query throws.
        FtpDevConnEntity ftpDevConnEntity = new FtpDevConnEntity();
        try {
            ftpDevConnEntity = LitePal.where("ip = ?", ip + "").findFirst(FtpDevConnEntity.class);
        } catch (Exception e) {
            Log.d(TAG, "getFtpDevInfo " + e.getMessage());
        }
        return ftpDevConnEntity;
    }

    public static void saveBackUpsTask(String result, FtpDevConnEntity bean) {
        Log.d("FtpMonitor", "----------------result---------------" + result);
        // The result string is split on underscores and must have at least five parts. Part 1 is
        // the userId, part 2 the createdAt value and part 4 the item count; parts 0 and 3 are not
        // read. For example, "x_u7_1000_y_3" gives userId "u7", createdAt 1000 and sumSize 3.
        // These steps run outside the try, so too few parts or a non-numeric count throw to the
        // caller.
        String[] split = result.split("_");

        String userId = split[1];
        String createdAt = split[2];
        int sumSize = Integer.parseInt(split[4]);
        try {
            // Keeps one backup row per userId. The first result inserts it. Later results
            // overwrite its count, raw string, createdAt and ip, while platform and name stay as
            // first saved.
            FtpBackUpEntity ftpBackUpEntity = LitePal.where("userId = ?", userId)
                    .findFirst(FtpBackUpEntity.class);
            if (null == ftpBackUpEntity) {
                FtpBackUpEntity newBackUp = new FtpBackUpEntity(
                        userId, Long.parseLong(createdAt), bean.getIp(), bean.getPlatform(),
                        bean.getName(), sumSize, result
                );
                newBackUp.save();
                Log.d("FtpMonitor", "----------------FtpBackUpEntity-----存储----------" + GsonUtils.toJson(newBackUp));
            } else {
                Log.d("FtpMonitor", "----------------22222---------------");
                ftpBackUpEntity.setSumSize(sumSize);
                ftpBackUpEntity.setOriginalData(result);
                ftpBackUpEntity.setCreateAt(Long.parseLong(createdAt));
                ftpBackUpEntity.setIp(bean.getIp());
                ftpBackUpEntity.setUserId(userId);
                ftpBackUpEntity.save();
            }
        } catch (Exception e) {
            Log.d(TAG, "getFtpDevInfo " + e.getMessage());
        }
    }

    public static FtpBackUpEntity getBackUpsEntity(String userId) {
        // Returns null when no backup exists for the userId.
        return LitePal.where("userId = ?", userId)
                .findFirst(FtpBackUpEntity.class);
    }

    public static List<FtpEntity> getTaskInfo(String createdAt, String transferType) {
        Log.d("AMTT", "开始请求数据库 = "
                + TimeUtils.millis2String(System.currentTimeMillis()));
        if (transferType.equals("albums_")) {
            // Only createdAt, source, transferType and fileName are loaded, so the other fields on
            // the returned rows keep their defaults. The match is on createdAt alone, across both
            // isServer values.
            List<FtpAlbumEntity> ftpAlbumEntities = LitePal.select
                            ("createdAt", "source", "transferType", "fileName")
                    .where("createdAt = ? ", createdAt)
                    .find(FtpAlbumEntity.class);
            // Album rows are handed to FtpUtils.albumConvertFtpEntity to get the file-row type the
            // method returns.
            return FtpUtils.albumConvertFtpEntity(ftpAlbumEntities);
        } else {
            return LitePal.select("createdAt", "source", "transferType", "fileName")
                    .where("createdAt = ? ", createdAt)
                    .find(FtpEntity.class);

        }
    }

    public static void batchDeleteTask(List<FtpEntity> list, boolean isAll) {
        // The list must be non-empty. Its first item supplies the createdAt of the parent task
        // and, for a full delete, decides which child table to clear.
        FtpEntity ftpEntity = list.get(0);
        String createAt = String.valueOf(ftpEntity.getCreatedAt());
        // All deletes share one transaction. setTransactionSuccessful is reached only if no step
        // throws, so endTransaction in the finally block either commits every change or discards
        // all of them.
        LitePal.beginTransaction();
        Log.d(TAG, "开启事务删除开始------------------------------");
        try {
            if (isAll) {
                LitePal.deleteAll(FtpTaskEntity.class, "createdAt = ?", createAt);
                if (ftpEntity.getTransferType().equals("albums_")) {
                    LitePal.deleteAll(FtpAlbumEntity.class, "createdAt = ? ", createAt);
                } else {
                    LitePal.deleteAll(FtpEntity.class, "createdAt = ?", createAt);
                }
            } else {
                FtpTaskEntity first = LitePal.where("createdAt = ?", createAt).findFirst(FtpTaskEntity.class);
                if (null != first) {
                    // The count drops by the number of items passed in, e.g. 10 minus 3 gives 7,
                    // no matter how many rows the loop below actually deletes.
                    first.setSumSize(first.getSumSize() - list.size());
                    first.save();
                }
                // Each item is deleted from the album or file table according to its own
                // transferType, matched by its createdAt and source, without an isServer
                // condition.
                for (FtpEntity tempBean : list) {
                    if (tempBean.getTransferType().equals("albums_")) {
                        LitePal.deleteAll(FtpAlbumEntity.class, "createdAt = ? And source = ?",
                                String.valueOf(tempBean.getCreatedAt()), tempBean.getSource());
                    } else {
                        LitePal.deleteAll(FtpEntity.class, "createdAt = ? And source = ? ",
                                String.valueOf(tempBean.getCreatedAt()), tempBean.getSource());
                    }
                }
            }
            LitePal.setTransactionSuccessful();
        } finally {
            LitePal.endTransaction();
            Log.d(TAG, "开启事务删除完毕------");
        }
    }

    public static boolean updateTaskTableRealSize(long createdAt, int tempRealSize) {
        // Sets the count on the first task with this createdAt and returns whether LitePal saved
        // it. Returns false when no task matches.
        FtpTaskEntity first = LitePal.where("createdAt = ?", String.valueOf(createdAt)).findFirst(FtpTaskEntity.class);
        if (null != first) {
            first.setSumSize(tempRealSize);
            return first.save();
        }
        return false;
    }

    public static String getTaskPath(long createdAt, String transferType) {
        // Yields the source of the first child row of the task, taken from the album table when
        // transferType is "albums_" and from the file table otherwise. Yields an empty string when
        // no child row exists.
        boolean service = transferType.equals("albums_");
        String path = "";
        if (service) {
            FtpAlbumEntity first = LitePal.where("createdAt = ?", String.valueOf(createdAt)).findFirst(FtpAlbumEntity.class);
            if (null != first) {
                path = first.getSource();
            }
        } else {
            FtpEntity first = LitePal.where("createdAt = ?", String.valueOf(createdAt)).findFirst(FtpEntity.class);
            if (null != first) {
                path = first.getSource();
            }
        }
        return path;
    }

    public static void updateTaskStatus(FtpTaskEntity first, int status) {
        // A null task is ignored, so callers may pass a findFirst result directly.
        if (null != first) {
            first.setStatus(status);
            first.save();
        }
    }

    /**
     * @param transferType 传输类型，"albums_" 时查相册表
     * @param createAt     创建时间
     */
    public static boolean searchIsExistsFile(String transferType, String createAt, String resource) {
        // Matches on createdAt and source only, without isServer.
        if (transferType.equals("albums_")) {
            FtpAlbumEntity first = LitePal.where("createdAt = ? and source = ? ",
                            createAt, resource)
                    .findFirst(FtpAlbumEntity.class);
            if (null != first) {
                return true;
            }
        } else {
            FtpEntity first = LitePal.where("createdAt = ? and source = ? ",
                            createAt, resource)
                    .findFirst(FtpEntity.class);
            if (null != first) {
                return true;
            }
        }
        return false;
    }
}
