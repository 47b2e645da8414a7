/*
 * Keeps the app's transfer state in public static fields that any class can read or change: task
 * queues, per-task maps, cancel marks and settings for FTP and USB backups. Some collections are
 * synchronized lists or ConcurrentHashMaps, while the HashMaps, LinkedLists and plain fields have
 * no locking of their own. Three cancel methods tear this state down: one for FTP, one for USB,
 * and one that does both. oneKeyFtpTrans reads photo and video rows from the local database on a
 * worker thread, builds a TransferBean on the UI thread and starts UdpLookDeviceActivity with it.
 */
package com.torreren.tubo.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.android.arouter.utils.TextUtils;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.torreren.ftp.bean.FtpTaskBean;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.event.bean.ConnectPCBean;
import com.torreren.tubo.model.FTPCount;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.SyncObservation;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.fragment.show_disk.model.DiskFile;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.net.ftp.FTPFile;

/**
 * Tips：全局信息储存
 */
public class GlobalUse {

    public static final String TAG = "GlobalUse111";

    public static Object queueLock = new Object();

    public static int backup_type;  //备份类型   USB  FTP

    public static int task_type = 0;    //任务类型  0 本地任务  1云端任务

    /**
     * Collections.synchronizedList locks single calls, but iterating over it still needs a
     * synchronized block on the list.
     */
    public static List<AlbumBean> useList = Collections.synchronizedList(new ArrayList<AlbumBean>());

    public static int fileOperateType = 0; //0是复制  1是移动  2是删除

    public static String selectPath = "";

    public static DiskFile currentDiskFile = null;  //盘类

    public static int notProcessUdpBroadcast = 0;   // 0 - 不处理U盘UDP广播  1 - 处理U盘UDP广播，但是没有任何东西需要传输  2 - 处理U盘UDP广播，并且有数据需要传输

    public static AtomicBoolean newFileCancelAtomic = new AtomicBoolean(false);    //新的取消标识，一次键备份

    public static List<AlbumBean> tempList = new ArrayList<>();

    /**
     * oneKeyFtpTrans resets this to 0 before it launches its transfer.
     */
    public static int transType = 0;//0PC端  1相册
    public static int album_type = 9;//相册压缩类型  5表情包  6P贴图   7超级P  8原图

    public static String albumsTitle = "";//原图  表情  超级P 等字符串

    /**
     * Key into bigListUSB for the current USB task; cancelTransferTask and cancelUSBTransferTask
     * remove that entry and then reset this to an empty string.
     */
    public static String tempUsbTask_id = "";

    public static HashMap<String, TransferBean> picTransMap = new HashMap<>();
    public static HashMap<String, String> saveTask_IP = new HashMap<>();     //任务--ip储存

    public static HashMap<String, FTPCount> udp_id_map = new HashMap<>();    //预计进度分配管理

    public static ConcurrentHashMap<Long, Boolean> processMap = new ConcurrentHashMap<>();

    public static Map<String, List<AlbumBean>> transSelectMap = null;

    public static String progress = "";    //"Android_" 开头时按文件计数, 否则按文件夹
    public static String currentClick_ID = "";  //正在点击的设备

    /**
     * 缩略图抽取颜色  名字
     */
    public static Bitmap tempBitmap = null;
    public static String PC_IP_VALUE = "";
    public static String task_last_file_path = "";

    public static SyncObservation syncObservation = new SyncObservation();    //同步阻塞obser

    public static List<String> tempListRecoveryFTP = new ArrayList<>();

    public static ConnectPCBean connectPCBean = null;//登录可变参数

    public static String remotePath = null;//上传路径

    /**
     * Cleared only by cancelTransferTask; cancelFtpTransferTask leaves its queued entries in
     * place.
     */
    public static LinkedList<TransferBean> transferList = new LinkedList<>();    //backUp任务

    /**
     * The cancel methods call markCancel only on the entry at index 0, and later entries are left
     * untouched.
     */
    public static List<MyCancelMark> cancelList = Collections.synchronizedList(new ArrayList<MyCancelMark>());      //FTP备份取消

    /**
     * Only cancelUSBTransferTask marks this list's first entry; cancelTransferTask does not touch
     * it.
     */
    public static List<MyCancelMark> cancelListUSB = Collections.synchronizedList(new ArrayList<MyCancelMark>());   //USB备份取消

    public static List<String> diskMD5Value = Collections.synchronizedList(new ArrayList<String>());

    public static ConcurrentHashMap<String, Long> diskMD5TimeMap = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, AtomicInteger> ftpTaskCount = new ConcurrentHashMap<>();//key代表ip，int代表当前正在执行的任务数量

    /**
     * The cancel methods read element 0 as the current task's key into moreCopy and bigList, then
     * clear the whole list.
     */
    public static List<String> runningList = Collections.synchronizedList(new ArrayList<String>());//正在运行的备份   ip

    public static AtomicBoolean existPage = new AtomicBoolean(false);//FTP任务持久执行标识

    public static String user_id = "xxx";   //私有FTP的用户名正在设置

    public static String device_name = "device_name";

    public static String SerialNumber = "";  //设备序列号

    public static FtpTaskBean createTask = null;

    public static List<String> authorizedUDPList = new ArrayList<>();       //提供设备的序列号

    public static String currentSerialNumber = "";                          //正在接收的UDP数据的ip

    public static ConcurrentHashMap<String, String> ftpTransPath = new ConcurrentHashMap<>(); //记录当前用户的应该传输上去的父类路径

    public static String Catalog_Splicing = "";                              //传输记录路径，前拼尽量后缀  仅仅通过uuid记录

    public static int currentDevicePosition = 0;

    /**
     * The cancel methods turn a true value to false for runningList's first entry and leave
     * missing or false entries alone.
     */
    public static ConcurrentHashMap<String, Boolean> moreCopy = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Boolean> bigFileTransRecordMap = new ConcurrentHashMap<>();

    /**
     * oneKeyFtpTrans stores the full deduplicated list here under its new task id when the file
     * count exceeds MyConstant.MORE_FILE_COUNT. The FTP cancel paths remove the entry whose key is
     * runningList's first element.
     */
    public static ConcurrentHashMap<String, List<AlbumBean>> bigList = new ConcurrentHashMap<>(); //备份缓存

    public static List<FTPFile> FtpFileBackUp = new ArrayList<>();    //备份待替换

    public static List<String> usbFileBackUp = new ArrayList<>();//备份待替换

    public static ConcurrentHashMap<String, Boolean> moreCopyUSB = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, List<AlbumBean>> bigListUSB = new ConcurrentHashMap<>(); //备份缓存

    public static AtomicBoolean existPageUSB = new AtomicBoolean(false);

    public static LinkedList<TransferBean> transferListUSB = new LinkedList<>();

    /**
     * Cleared by cancelTransferTask and cancelUSBTransferTask but not by cancelFtpTransferTask.
     */
    public static ConcurrentHashMap<String, Boolean> bigFileUSBTransRecordMap = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, SaveToDB_USBObject> saveDBObjectMapWithUSB = new ConcurrentHashMap<>();

    public static List<AlbumBean> tempListUSB = new ArrayList<>();

    public static List<HybridFileParcelable> tempListUSBRecovery = new ArrayList<>();

    public static HashMap<String, UdpEntity> udpDeviceMap = new HashMap<>();
    public static UdpEntity udpClickSelect = null;

    public static TransDeviceModel tempUsbTransModel = null;

    public static ConcurrentHashMap<String, Integer> failTaskCountMap = new ConcurrentHashMap<>();


    //去重
    public static List<AlbumBean> filterList(List<AlbumBean> data) {

        // Deduplicates through a HashSet, so equality comes from AlbumBean's equals and hashCode,
        // and the result follows the set's order rather than the input's. For example, [a, b, a]
        // gives a and b in either order. A null list throws NullPointerException in the loop.
        HashSet uniqueBeans = new HashSet();
        for (AlbumBean bean : data) {
            uniqueBeans.add(bean);
        }
        // Returns a new ArrayList and leaves the input list unchanged.
        ArrayList resultList = new ArrayList();
        resultList.addAll(uniqueBeans);
        return resultList;
    }

    /**
     * 关闭传输
     */
    public static void cancelTransferTask(Context context) {
        // The FTP steps match cancelFtpTransferTask and also clear transferList. The USB steps
        // match cancelUSBTransferTask except that no cancelListUSB entry is marked.
        Log.i(TAG, "-----cancelTransferTask-----");
        bigFileTransRecordMap.clear();
        try {
            if (!GlobalUse.runningList.isEmpty()) {
                String currentTaskIP = GlobalUse.runningList.get(0);
                // Checks for null before unboxing, because get on a missing key returns null and
                // unboxing it would throw.
                if (GlobalUse.moreCopy.get(currentTaskIP) != null && GlobalUse.moreCopy.get(currentTaskIP)) {
                    GlobalUse.moreCopy.put(currentTaskIP, false);
                }
            }
            if (GlobalUse.cancelList.size() > 0) {
                MyCancelMark mark = GlobalUse.cancelList.get(0);
                if (mark != null) {
                    mark.markCancel();//不知道有没有用
                }
            }
            // Runs before the second runningList.get(0), so the queue is emptied even if that call
            // throws.
            GlobalUse.transferList.clear();
            // With an empty runningList this get throws IndexOutOfBoundsException, so no bigList
            // entry is removed and the catch clears runningList.
            String currentTaskIP = GlobalUse.runningList.get(0);
            if (!TextUtils.isEmpty(currentTaskIP) && GlobalUse.bigList.containsKey(currentTaskIP)) {
                GlobalUse.bigList.remove(currentTaskIP);        //强行取消所以任务（存在list等待报错，可能会拖慢时间）
            }
            GlobalUse.runningList.clear();
        } catch (Exception e) {
            e.printStackTrace();
            GlobalUse.runningList.clear();
        }
        // The USB half runs outside the first try, so it still runs when the FTP half fails.
        // context is used below without a null check, unlike in cancelUSBTransferTask.
        bigFileUSBTransRecordMap.clear();
        //USB取消
        context.sendBroadcast(new Intent("copycancel"));
        try {
            transferListUSB.clear();
            if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id) && GlobalUse.bigListUSB.containsKey(GlobalUse.tempUsbTask_id)) {
                GlobalUse.bigListUSB.remove(GlobalUse.tempUsbTask_id);    //强行取消所以任务（存在list等待报错，可能会拖慢时间）
            }
            GlobalUse.tempUsbTask_id = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * USB备份
     */
    public static void cancelUSBTransferTask(Context context) {
        // Each step has its own guard, so a failure while marking does not stop the broadcast or
        // the clearing of the USB queue.
        Log.i(TAG, "-----cancelUSBTransferTask-----");
        try {
            if (GlobalUse.cancelListUSB.size() > 0) {
                MyCancelMark mark = GlobalUse.cancelListUSB.get(0);
                if (mark != null) {
                    mark.markCancel();    //不知道有没有用
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bigFileUSBTransRecordMap.clear();

        //USB取消
        if (context != null) {
            // A null context only skips the "copycancel" broadcast; the rest of the teardown still
            // runs.
            context.sendBroadcast(new Intent("copycancel"));
        }

        try {
            transferListUSB.clear();
            if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id) && GlobalUse.bigListUSB.containsKey(GlobalUse.tempUsbTask_id)) {
                GlobalUse.bigListUSB.remove(GlobalUse.tempUsbTask_id);    //强行取消所以任务（存在list等待报错，可能会拖慢时间）
            }
            GlobalUse.tempUsbTask_id = "";
        } catch (Exception e) {
            e.printStackTrace();
            // Also reset in the catch, so a failure above still leaves no current USB task id.
            GlobalUse.tempUsbTask_id = "";
        }
    }

    /**
     * 关闭FTP
     */
    public static void cancelFtpTransferTask(Context context) {
        // FTP-only teardown: unlike cancelTransferTask, it leaves transferList and every USB
        // structure untouched.
        Log.i(TAG, "-----cancelFtpTransferTask-----");
        bigFileTransRecordMap.clear();
        try {
            if (GlobalUse.runningList.size() > 0) {
                String currentTaskIP = GlobalUse.runningList.get(0);
                if (GlobalUse.moreCopy.get(currentTaskIP) != null && GlobalUse.moreCopy.get(currentTaskIP)) {
                    GlobalUse.moreCopy.put(currentTaskIP, false);
                }
            }
            if (GlobalUse.cancelList.size() > 0) {
                MyCancelMark mark = GlobalUse.cancelList.get(0);
                if (mark != null) {
                    mark.markCancel();    //不知道有没有用
                }
            }
            // As in cancelTransferTask, an empty runningList makes this get throw, and the catch
            // only clears runningList.
            String currentTaskIP = GlobalUse.runningList.get(0);
            if (!TextUtils.isEmpty(currentTaskIP) && GlobalUse.bigList.containsKey(currentTaskIP)) {
                GlobalUse.bigList.remove(currentTaskIP);        //强行取消所以任务（存在list等待报错，可能会拖慢时间）
            }
            GlobalUse.runningList.clear();
        } catch (Exception e) {
            e.printStackTrace();
            GlobalUse.runningList.clear();
        }
    }

    /**
     * Turns each row the database cursor returns into an AlbumBean and starts
     * UdpLookDeviceActivity with a TransferBean holding them; a null activity returns at once.
     */
    public static void oneKeyFtpTrans(final Activity activity) {
        if (activity == null)//可空检测
            return;
        //list总长
        final List<AlbumBean> list = new LinkedList<>();
        final List<TiPhoto> entryList = new ArrayList<>();
        // The database read runs on the shared thread pool and fills list and entryList before the
        // UI step reads them.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            final List<TiPhoto> photos = new ArrayList<>();
            final List<TiPhoto> videos = new ArrayList<>();
            // A null cursor leaves both lists empty, and the screen still opens with an empty
            // upload list.
            Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    TiPhoto tiPhoto = new TiPhoto();
                    SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
                    // Media 0 goes to photos and any other value goes to videos, so entryList
                    // holds every photo before every video.
                    if (tiPhoto.getMedia() == 0)//分发到对应的list
                        photos.add(tiPhoto);
                    else
                        videos.add(tiPhoto);
                }
                cursor.close();
            }
            entryList.addAll(photos);
            entryList.addAll(videos);
            for (TiPhoto tiPhoto : entryList) {
                //转换为对应的bean并保存
                AlbumBean albumBean = new AlbumBean();
                // The updated_at value is turned into a string for the date.
                albumBean.setDate(tiPhoto.getUpdated_at() + "");
                albumBean.setFileName(tiPhoto.getName());
                albumBean.setMd5Value(tiPhoto.getMd5Value());
                albumBean.setMd5FileName(tiPhoto.getMd5FileName());
                albumBean.setUuid(tiPhoto.getUuid());
                albumBean.setFilePath(tiPhoto.getPath());
                list.add(albumBean);
            }

            if (activity == null)
                return;
            activity.runOnUiThread(() -> {
                int count = list.size();
                Log.i(TAG, "count-->>>" + count);
                TransferBean transferBean = new TransferBean();
                // Uses the first element of UsbUtils.jsonString() as the remote path.
                transferBean.setRemotePath(UsbUtils.jsonString().get(0));
                // A new id from RandomUtil.randomLen16 on each call; it names the task and is the
                // bigList key for large selections.
                String task_id = RandomUtil.randomLen16();
                transferBean.setTask_id(task_id);

                // Large selections are split: bigList keeps the whole deduplicated list under
                // task_id, while the bean carries only the first 10 entries and has moreFile set.
                // For example, 500 entries above the threshold store up to 500 unique beans and
                // send entries 0 to 9.
                if (count > MyConstant.MORE_FILE_COUNT) {
                    GlobalUse.bigList.put(task_id, GlobalUse.filterList(list));
                    // subList is a view of the list before deduplication, so these 10 entries may
                    // contain repeats.
                    transferBean.setUpLoadList(list.subList(0, 10));
                    transferBean.setMoreFile(true);
                } else {
                    // Smaller selections are sent whole after deduplication.
                    transferBean.setUpLoadList(GlobalUse.filterList(list));
                }

                GlobalUse.transType = 0;
                GlobalUse.albumsTitle = "";

                Intent intent = new Intent(activity, UdpLookDeviceActivity.class);
                intent.putExtra("transfer_bean", transferBean);
                activity.startActivity(intent);

            });
        });
    }
}
