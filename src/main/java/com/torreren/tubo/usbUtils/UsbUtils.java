/*
 * Static helpers for a USB drive backup feature: checking a device's vendor id, copying a local
 * file into a folder on the drive through DocumentFile, copying a drive file back to local
 * storage, scanning one drive folder into shared lists, sorting those lists and writing task and
 * file records. The methods share state through static collections in Common and UsbCommon and
 * through the isRun and isDownloadRun flags, which must be true before an upload or download will
 * do anything. Outcomes are reported as LiveDataBus events keyed by strings. The scan runs on its
 * own thread and reports to a Handler.
 */
package com.torreren.tubo.usbUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.alibaba.fastjson.JSONObject;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.entry.FileInfo;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.DeviceBean;
import com.torreren.tubo.model.DeviceModel;
import com.torreren.tubo.model.TiTask;
import com.torreren.tubo.model.UploadFileInfo;
import com.torreren.tubo.service.DownloadService;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.PageUtil;
import com.torreren.tubo.utils.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class UsbUtils {
    /**
     * Incremented on every upload call that passes the isRun check and only logged; nothing here
     * resets it.
     */
    private static int count = 0;
    /**
     * Checked once at the start of downLoadFile; while false the call returns before its finally
     * block, so the shared completion counter is not advanced.
     */
    public static boolean isDownloadRun = false;
    /**
     * Checked at the start of usbUploadFile and again after the target file is created; clearing
     * it between those points deletes the new target.
     */
    public static boolean isRun = false;
    public static final String TAG = "UsbUtils";
    /**
     * Subfolder found by the previous upload that had a subtitle, reused while the next subtitle
     * matches its name; it is read and written only while uploadLock is held.
     */
    private static DocumentFile subDocumentFile;

    /**
     * 校验设备
     *
     * @param mContext
     * @return
     */
    public static boolean checkoutDevice(Context mContext, int vendorId) {
        // Returns true on the first resource entry equal to vendorId; an empty array gives false.
        int[] list = mContext.getResources().getIntArray(R.array.usb_vids);
        if (list != null && list.length > 0) {
            for (int data : list) {
                if (vendorId == Integer.valueOf(data)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断设备是否存在
     *
     * @param list
     * @param sn
     * @return
     */
    public static boolean isHasExit(List<DeviceModel> list, String sn) {
        // Linear scan by serial number; the list must be non-null, and a null sn matches a model
        // whose serial is also null, since TextUtils.equals treats two nulls as equal.
        for (DeviceModel model : list) {
            if (TextUtils.equals(model.getSn(), sn)) return true;
        }
        return false;
    }


    /**
     * USB文件上传
     *
     * @param albumBean
     */
    public static void usbUploadFile(Context mContext,ReentrantLock uploadLock, DocumentFile file, AlbumBean albumBean) {
        // Returning before the try means the finally block never runs, so no unlock happens for a
        // lock that was never taken.
        if (!isRun) {
            return;
        }
        Log.d(TAG, "上传线程--》》》》run-----");
        count++;
        Log.d(TAG, "count--->>>" + count);
        File uploadFile = null;
        FileOutputStream ous = null;
        FileInputStream ips = null;
        DocumentFile uploadSubFile = null;
        FileChannel in = null;FileChannel oc = null;
        try {

            // Taken inside the try, so every return below passes through the finally block that
            // unlocks and closes the streams.
            uploadLock.lock();
            // Only the source file's length is read here, for the log.
            uploadFile = new File(albumBean.getFilePath());
            Log.d(TAG, "文件大小--->>>" + FileUtils.FormetFileSize(uploadFile.length()));
            // file is the destination root on the drive; without it no copy is attempted and a
            // failure event is posted.
            if (file == null) {
                LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(albumBean);
                return;
            }


            Log.d(TAG, "子文件名-->>>" + file.getName());
            Log.d(TAG, "子文件名uri-->>>" + file.getUri());
            Log.d(TAG, "子目录名字--->>>" + albumBean.getSubTitle());

            if (!TextUtils.isEmpty(albumBean.getSubTitle())) {
                // The subfolder is searched for only when the cache is empty or holds another
                // name; for example subtitles "A", "A", "B" cost two findFile calls. If the folder
                // is not found, no target is created and the null check further down posts a
                // failure.
                if (subDocumentFile == null || !TextUtils.equals(subDocumentFile.getName(), albumBean.getSubTitle())){
                    subDocumentFile = file.findFile(albumBean.getSubTitle());
                }
                Log.d(TAG, "子目录是否为空-->>" + (subDocumentFile == null));

                if (subDocumentFile != null) {
                    try {
                        // The target is named by the album's md5 file name; any exception while
                        // creating it is reported as a failure.
                        uploadSubFile = DocumentsUtils.createFile(mContext, subDocumentFile.getUri(), albumBean.getMd5FileName());
                    } catch (Exception e) {
                        LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(albumBean);
                        return;
                    }
                }
            } else {
                // Clearing the cache forces a fresh search the next time a subtitle is given.
                subDocumentFile = null;
                try {
                    uploadSubFile = DocumentsUtils.createFile(mContext, file.getUri(), albumBean.getMd5FileName());
                } catch (Exception e) {
                    LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(albumBean);
                    return;
                }
            }

            // If uploads were stopped while the target was being created, the fresh empty target
            // is deleted and the call returns without posting any event.
            if (!isRun) {
                if (uploadSubFile != null) uploadSubFile.delete();
                return;
            }

            Log.d(TAG, "文件是否为空--->>>" + (uploadSubFile == null));
            if (uploadSubFile == null) {
                LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(albumBean);
                return;
            }

            // Both casts are needed to call getChannel; if the resolver returns another stream
            // type, the ClassCastException is caught below and reported as a failure.
            ips = (FileInputStream) mContext.getContentResolver().openInputStream(Uri.fromFile(uploadFile));
            ous = uploadSubFile != null ? (FileOutputStream) mContext.getContentResolver().openOutputStream(uploadSubFile.getUri()) : null;

            in = ips.getChannel();
            oc = ous.getChannel();

            Log.d(TAG, "start write to file..." + System.currentTimeMillis());
            long size = in.size();
            long position = 0;
            // transferTo may move fewer bytes than asked, so the loop continues from the new
            // position; for example with 10 MB, a first call moving 8 MB leaves a second call for
            // 2 MB. A zero-byte transfer throws so the loop cannot spin.
            while (position < size) {
                long transferred = in.transferTo(position, size - position, oc);
                if (transferred <= 0) throw new IOException("transfer incomplete");
                position += transferred;
            }
            Log.d(TAG, "end write to file..." + System.currentTimeMillis());

            // With TASKID -1 the finished album goes into FINSHLIST; otherwise it goes into the
            // set for that task id in CUSTOMFINSHMAP, which is created on the task's first
            // finished file.
            if (Common.TASKID == -1){
                Common.FINSHLIST.add(albumBean);
            }else {
                if (UsbCommon.CUSTOMFINSHMAP.containsKey(Common.TASKID)){
                    UsbCommon.CUSTOMFINSHMAP.get(Common.TASKID).add(albumBean);
                }else {
                    Set<AlbumBean> CUSTOMFINSHLIST = new HashSet<>();
                    CUSTOMFINSHLIST.add(albumBean);
                    UsbCommon.CUSTOMFINSHMAP.put(Common.TASKID,CUSTOMFINSHLIST);
                }
            }

            // Moving the album from the fail set to the success set keeps a retried file from
            // being counted as both.
            UsbCommon.SUCCESS_FILE.add(albumBean);
            UsbCommon.FAIL_FILE.remove(albumBean);
            Log.d(TAG, "task_id--》》》" + albumBean.getmTaskId());
            Log.d(TAG, "成功数据量-->>>" + UsbCommon.SUCCESS_FILE.size());
            Log.d(TAG, "失败数据量-->>>" + UsbCommon.FAIL_FILE.size());

            Log.d(TAG, "全量备份统计的数量——--》》》" + Common.FINSHLIST.size());

            // A task is treated as done when its entry list has as many items as FINSHLIST, which
            // is filled only while TASKID is -1; it is then removed, TASKID becomes -2 and
            // FINSHLIST is emptied.
            if (Common.mTaskList.containsKey(Common.TASKID)){
                if (Common.mTaskList.get(Common.TASKID) != null && Common.mTaskList.get(Common.TASKID).size() == Common.FINSHLIST.size()){
                    Common.mTaskList.remove(Common.TASKID);
                    Common.TASKID = -2;
                    Common.FINSHLIST.clear();
                }
            }

            if (Common.mTaskList != null && Common.mTaskList.size() > 0 ){
                for (Map.Entry<Integer, List<?>> entry : Common.mTaskList.entrySet()){
                    if (entry.getKey() == Common.TASKID){

                    }
                }
            }
            // After the success event the database row for this user, device serial, task, path
            // and name is marked finished with 1; this needs Global.netUserData to hold a user.
            LiveDataBus.get().with("UPLOAD_FINISH_USB").postValue(albumBean);
            SqliteHelperUtils.updateFileInfo("" + Global.netUserData.getUser().getId(), Common.SN, albumBean.getmTaskId(), albumBean.getFilePath(), albumBean.getFileName(), 1);

        } catch (Exception e) {
            // Any exception in the copy, including stream cast or I/O errors, is reported with the
            // failure event.
            LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(albumBean);
        }  finally {
            // The lock is released before the streams are closed, so the next upload can begin
            // while this one's streams are still being closed.
            uploadLock.unlock();
            try {
                if (ous != null) {
                    ous.flush();
                    ous.close();
                }
                if (ips != null) {
                    ips.close();
                }

                if (in != null) in.close();

                if (oc != null) oc.close();

                // A target left at zero length, such as after a failure before any bytes were
                // written, is deleted; a partly written target is kept.
                if (uploadSubFile != null && uploadSubFile.exists() && uploadSubFile.length() == 0) {
                    Log.d(TAG, "清除临时文件subfile");
                    uploadSubFile.delete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * USB文件下载
     */
    public static void downLoadFile(Context mContext, AtomicInteger count, DocumentFile file, FileInfo mFileInfo) {
        // Returning here skips the finally block, so the completion counter only advances for
        // calls made while downloads are enabled.
        if (!isDownloadRun){
            return;
        }
            RandomAccessFile raf = null;
            InputStream ips = null;

            try {
                // The local copy goes into DownloadService.DOWNLOAD_PATH under the same file name;
                // mode "rwd" writes content synchronously to storage, and seek(0) starts writing
                // at the front of the file.
                File mFile = new File(DownloadService.DOWNLOAD_PATH, mFileInfo.getFileName());
                raf = new RandomAccessFile(mFile, "rwd");
                raf.seek(0);

                Log.d(TAG, "U盘路径-->>>" + mFileInfo.getUrl());
                if (file != null) {
                    ips = mContext.getContentResolver().openInputStream(file.getUri());
                }
                // With no source document, or when the resolver gives no stream, the failure event
                // is posted; the finally block still advances the counter.
                if (ips == null) {
                    LiveDataBus.get().with("COPY_USB_TO_SD_FAIL").postValue(false);
                    return;
                }

                // Copies in 4 KB chunks until read returns -1.
                byte[] b = new byte[4 * 1024];
                int len;
                while ((len = ips.read(b)) != -1) {
                    raf.write(b, 0, len);
                }

                LiveDataBus.get().with("COPY_USB_TO_SD_SUCCESS").postValue(mFileInfo);

                // The media scanner broadcast lets other apps see the new local file.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                localIntent.setData(Uri.fromFile(mFile));

                mContext.sendBroadcast(localIntent);

            } catch (MalformedURLException e) {
                // MalformedURLException is a subclass of IOException, so both branches post the
                // same failure event.
                LiveDataBus.get().with("COPY_USB_TO_SD_FAIL").postValue(false);
                e.printStackTrace();
            } catch (IOException e) {
                LiveDataBus.get().with("COPY_USB_TO_SD_FAIL").postValue(false);
                e.printStackTrace();
            } finally {
                {
                    // Every call that passed the gate is counted here, whether it succeeded or
                    // failed, and completion fires when the count equals UsbCommon.FILES size. For
                    // example, with 3 files and one failure, the third call posts
                    // USB_DOWN_COMPLETE with 3.
                    count.getAndIncrement();
                    Log.d(TAG, "完成数--->>>" + count.get());
                    Log.d(TAG, "任务量-->>>" + UsbCommon.FILES.size());
                    if (count.get() == UsbCommon.FILES.size()) {
                        LiveDataBus.get().with("USB_DOWN_COMPLETE").postValue(count.get());
                    }
                }

                try {
                    if (raf != null) raf.close();
                    if (ips != null) ips.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }


    }

    /**
     * 获取登录状态数据
     * @return
     */
    public static List<String> jsonString() {
        // The result always has two entries: the folder name and a JSON string, both empty when no
        // user is logged in. The name is the user id times 4321, so id 2 gives "8642". The JSON
        // maps the id string to a map holding that name and the current time in milliseconds.
        // scannUsbFile uses entry 0 as the drive folder to list.
        List<String> list = new ArrayList<>();
        String finger = "";
        String jsonFInger = "";
        if (Global.netUserData != null && Global.netUserData.getUser() != null){
            Map<String, Object> fingersMap = new HashMap<>();
            finger = "" + Global.netUserData.getUser().getId() * 4321;
            fingersMap.put("name", finger);
            fingersMap.put("date", "" + System.currentTimeMillis());

            JSONObject fingerPrint = new JSONObject();
            fingerPrint.put("" + Global.netUserData.getUser().getId(), fingersMap);
            jsonFInger = JSONObject.toJSONString(fingerPrint);

        }
        list.add(finger);
        list.add(jsonFInger);
        return list;
    }

    /**
     * U盘扫描
     * @param mContext
     * @param baseHandler
     * @param what
     */
    public static void scannUsbFile(Context mContext, Handler baseHandler, int what) {
        // The shared lists are cleared on the caller's thread before the context check, so a null
        // context still leaves them empty.
        if (UsbCommon.USB_FILE_LIST.size() > 0) {
            UsbCommon.USB_FILE_LIST.clear();
        }
        if (UsbCommon.FOLDER_LIST.size() > 0) {
            UsbCommon.FOLDER_LIST.clear();
        }
        if (mContext == null) {
            throw new RuntimeException("mContext is null");
        }
        new Thread(() -> {
            try {
                // An empty USB path or tree URI ends the thread quietly, without a Handler
                // message.
                String mPath = StorageUtils.getUsbDir(mContext);
                if (TextUtils.isEmpty(mPath)) return;
                String uriPath = DocumentsUtils.getTreeUri(mPath);
                if (TextUtils.isEmpty(uriPath)) return;
                Log.d(TAG, "uriPath-->>>" + uriPath);
                DocumentFile documentFile = DocumentFile.fromTreeUri(mContext, Uri.parse(uriPath));
              if (documentFile != null){
                  // 使用androidx的documentFile库
                  /**
                   * 根据displayName来查询文件或者文件夹
                   * 返回 子文件信息(单个)
                   */
                  DocumentFile documentUsb = documentFile.findFile(jsonString().get(0));
                  // If the user-named folder is missing, the thread ends without sending a
                  // message.
                  if (documentUsb != null) {
                      /**
                       * 列出该文件夹下的文件（或文件夹）信息
                       */
                      DocumentFile[] listUsbFiles = documentUsb.listFiles();
                      if (listUsbFiles != null && listUsbFiles.length > 0) {
                              // This local count shadows the static field; it counts every entry
                              // reached, including skipped ones, and drives the progress text.
                              int count = 0;
                              for (DocumentFile file : listUsbFiles) {
                                  // A null or nameless entry ends the whole scan here with no
                                  // message, because return leaves the thread's lambda.
                                  if (file == null || TextUtils.isEmpty(file.getName())){
                                      return;
                                  }
                                  count++;
                                  try {
                                      // Names starting with a dot are skipped; non-folders of zero
                                      // length are deleted from the drive and skipped; an
                                      // exception while checking also skips the entry.
                                      if (file.getName().startsWith(".")) continue;
                                      if (!file.isDirectory() && file.length() <= 0) {
                                          file.delete();
                                          continue;
                                      }
                                  } catch (Exception e) {
                                      continue;
                                  }
                                  // Folders and files go to their own lists, which the screen shows.
                                  (file.isDirectory() ? UsbCommon.FOLDER_LIST : UsbCommon.USB_FILE_LIST).add(new DeviceBean(file, file.getName(),
                                          FileUtils.FormetFileSize(file.length()), TimeUtils.getDayYYYYMMDD(file.lastModified()), file.isDirectory() ? 0 : 1));

                                  // The Boolean in obj follows the list sizes. With 30 entries the
                                  // message after the 30th carries true. With 120, one message
                                  // with true goes out at 50 and one with false at 120. With
                                  // exactly 50, only the first branch fires, carrying false.
                                  if ((UsbCommon.FOLDER_LIST.size() + UsbCommon.USB_FILE_LIST.size()) == listUsbFiles.length) {
                                      Message message = baseHandler.obtainMessage(what);
                                      message.obj = listUsbFiles.length < 50;
                                     message.sendToTarget();
                                  } else if (UsbCommon.FOLDER_LIST.size() + UsbCommon.USB_FILE_LIST.size() == 50) {
                                      Message message = baseHandler.obtainMessage(what);
                                      message.obj = true;
                                      message.sendToTarget();
                                  }

                                  Log.d(TAG, "count-->>>>" + count);
                                  Log.d(TAG, "文件夹数量-->>" + UsbCommon.FOLDER_LIST.size());
                                  Log.d(TAG, "文件数量-->>" + UsbCommon.USB_FILE_LIST.size());

                                  // Progress is posted as "reached/total", for example "7/120",
                                  // until the lists hold every entry.
                                  if (UsbCommon.FOLDER_LIST.size() + UsbCommon.USB_FILE_LIST.size() < listUsbFiles.length) {
                                      LiveDataBus.get().with("SCANNING_USB_FILE").postValue(count + "/" + listUsbFiles.length);
                                  }



                              }
                              // Hidden and empty entries are skipped: the lists then stay short of the
                              // folder's entries, so the end of the scan is sent here.
                              if (UsbCommon.FOLDER_LIST.size() + UsbCommon.USB_FILE_LIST.size() < listUsbFiles.length) {
                                  // For example, 30 entries with one hidden end with 29 listed, so
                                  // this sends true.
                                  Message message = baseHandler.obtainMessage(what);
                                  message.obj = listUsbFiles.length < 50;
                                  message.sendToTarget();
                              }
                      }else {
                          // An empty folder sends false.
                          Message message = baseHandler.obtainMessage(what);
                          message.obj = false;
                          message.sendToTarget();
                      }

                  }
              }

            } catch (Exception e) {
                Log.d(TAG, "扫盘异常--->>>>");
                // Any exception in the scan also sends false to the Handler.
                Message message = baseHandler.obtainMessage(what);
                message.obj = false;
                message.sendToTarget();
            }

        }).start();
    }

    /**
     * 根据时间降序-升序排列
     * @param deviceList
     * @param isAscOrder
     */
    public static void sort(List<DeviceBean> deviceList, boolean isAscOrder) {
        // Sorts the list in place by lastModified, oldest first when isAscOrder is true and newest
        // first otherwise; items with equal times keep their order, since Collections.sort is
        // stable. Every comparison is logged.
        Collections.sort(deviceList, ((o1, o2) -> {
            long diff = o1.lastModified - o2.lastModified;
            Log.d(TAG,"diff-->>>>" + diff);
            if (diff > 0) {
                return isAscOrder ? 1 : -1;
            } else if (diff == 0) {
                return 0;
            } else {
                return isAscOrder ? -1 : 1;
            }
        }));
    }

    /**
     * 获取备份配置文件名称
     *
     * @return
     */
    public static String getConfigFile(Context mContext) {
        // The default name is used only when the package lookup throws; if the meta-data lacks the
        // "backups_config" key, getString returns null, and null is returned.
        String fileName = ".qy_user_info.json";
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            fileName = appInfo.metaData.getString("backups_config");
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到时使用默认名称
        }
        return fileName;
    }

    /**
     * TiTask
     *
     * @param thumbnail
     * @param task_id
     * @param sn
     * @param user_id
     * @param finish
     * @param file_size
     * @param success_size
     * @param fail_size
     * @param remotePath
     * @param timestamp
     */
    public static void insertTask(String thumbnail, String task_id, String sn, String user_id, int finish, int file_size, int success_size, int fail_size, String remotePath, long timestamp) {
        // Builds a task record from the arguments and inserts it through the app's DAO session on
        // the caller's thread.
        TiTask mTask = new TiTask();
        mTask.thumbnail = thumbnail;
        mTask.task_id = task_id;
        mTask.sn = sn;
        mTask.user_id = user_id;
        mTask.finish = finish;
        mTask.file_size = file_size;
        mTask.success_size = success_size;
        mTask.fail_size = fail_size;
        mTask.remotePath = remotePath;
        mTask.timestamp = timestamp;
        TorrerenApp.getmDaoSession().getTiTaskDao().insert(mTask);
    }

    /**
     * 插入FILE
     *
     * @param task_id
     * @param sn
     * @param user_id
     * @param md5Filename
     * @param md5Value
     * @param finish
     * @param fileName
     * @param filepath
     * @param fileSize
     * @param remotePath
     * @param subPath
     * @param timestamp
     */
    public static void insertFile(String task_id, String sn, String user_id, String md5Filename, String md5Value, int finish, String fileName, String filepath, long fileSize, String remotePath, String subPath, long timestamp) {
        // subPath is set only when non-empty; otherwise the field keeps its default before the
        // insert.
        UploadFileInfo mfile = new UploadFileInfo();
        mfile.task_id = task_id;
        mfile.sn = sn;
        mfile.user_id = user_id;
        mfile.md5FileName = md5Filename;
        mfile.md5Value = md5Value;
        mfile.finish = finish;
        mfile.fileName = fileName;
        mfile.filePath = filepath;
        mfile.fileSize = fileSize;
        mfile.remotePath = remotePath;
        if (!TextUtils.isEmpty(subPath)) mfile.subPath = subPath;
        mfile.timestamp = timestamp;
        TorrerenApp.getmDaoSession().getUploadFileInfoDao().insert(mfile);
    }

    /**
     * 存在
     * @param deviceName
     * @return
     */
    public static boolean ishas(String deviceName) {
        // Searches the folder list filled by the last scan; before any scan it is false for every
        // name.
        for (DeviceBean existBean : UsbCommon.FOLDER_LIST) {
            if (TextUtils.equals(existBean.getTitle(), deviceName)) return true;
        }
        return false;
    }

    /**
     * 文件存在
     * @param fileName
     * @return
     */
    public static boolean isExitFile(String fileName) {
        // Same check against the file list from the last scan.
        for (DeviceBean existBean : UsbCommon.USB_FILE_LIST) {
            if (TextUtils.equals(existBean.getTitle(), fileName)) return true;
        }
        return false;
    }

    /**
     * 文件分页
     *
     * @param fileNames
     * @param page
     * @param pageSize
     * @return
     */
    public static List<String> fileNames(List<String> fileNames, int page, int pageSize) {
        // Wraps the page returned by PageUtil in a new list, so a null or empty page gives an
        // empty list, never null.
        List<String> newfileNames = new ArrayList<>();
        List<String> singlePageFileNames = PageUtil.getSingleton().startPage(fileNames, page, pageSize);
        if (singlePageFileNames != null && singlePageFileNames.size() > 0) {
            newfileNames.addAll(singlePageFileNames);
        }
        return newfileNames;
    }

    /**
     * 校验文件是否存在
     *
     * @param fileNames
     * @param filename
     * @return
     */
    public boolean isExit(List<String> fileNames, String filename) {
        // Unlike the other helpers this is an instance method, so it needs a UsbUtils object.
        for (String name : fileNames) {
            if (TextUtils.equals(name, filename)) return true;
        }
        return false;
    }


    /**
     * 从 /proc/[pid]/cmdline 读取当前进程名
     *
     * @return
     */
    public static String getProcessName() {
        try {
            // cmdline holds the process name followed by NUL bytes; readLine reads up to the first
            // line break, and trim drops the trailing NULs because it strips characters up to
            // U+0020. Any exception gives null.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断进程是否在运行
     *
     * @param context
     * @param proessName
     * @return
     */
    public static boolean isRunningProcess(ActivityManager context, String proessName) {
        // This local shadows the static isRun field, and the parameter called context is an
        // ActivityManager; a null manager or null process list gives false.
        boolean isRun = false;
        if (context == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> lists = context.getRunningAppProcesses();
        if (lists != null) {
            for (ActivityManager.RunningAppProcessInfo mAppProcess : lists) {
                if (TextUtils.equals(mAppProcess.processName, proessName)) {
                    isRun = true;
                    break;
                }
            }
        }
        return isRun;
    }

    /**
     * 服务是否启动
     *
     * @param context
     * @param className
     * @return
     */
    private boolean isServiceRunning(Context context, final String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the given class name against each running service's component class name;
        // className must not be null, and on recent Android versions the list holds only this
        // app's own services.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.size() == 0) return false;
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            if (className.equals(serviceInfo.service.getClassName())) return true;
        }
        return false;
    }


}
