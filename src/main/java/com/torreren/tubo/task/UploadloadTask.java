/*
 * Copies one local file into a user folder on a document tree, using worker threads that run on a
 * shared cached pool. upload loads or creates per-thread progress records keyed by the file's url,
 * then starts one worker per record. Each worker finds or creates the target document, copies the
 * source into it through file channels, and then calls back into the task. The task's monitor
 * guards target creation, the thread list and the completion check, while a class-wide counter
 * shared by all tasks decides when zero-length leftovers may be swept. Once every worker has
 * finished and checked in, the records are deleted and completion is announced by broadcast and on
 * the event bus.
 */
package com.torreren.tubo.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.alibaba.fastjson.JSONObject;
import com.torreren.tubo.db.ThreadDAO;
import com.torreren.tubo.db.UploadThreadDAOImp;
import com.torreren.tubo.entry.FileInfo;
import com.torreren.tubo.entry.ThreadInfo;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.usbUtils.DocumentsUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.Global;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadloadTask {

    private static final String TAG = "UploadloadTask";
    private Context mContext;
    private FileInfo mFileInfo;
    private ThreadDAO mDAO;
    /**
     * Sum of the finished counts from each worker's stored record, added to as each worker starts.
     */
    private int mFinished = 0;
    public boolean isPause = false;
    /**
     * Number of progress records created for a new upload; the constructor always overwrites this
     * default of 1.
     */
    private int mThreadCount = 1;
    private List<UploadloadThread> mThreadList;
    /**
     * Counts calls to checkAllThreadFinished; completion needs this to equal the thread list's
     * size, so each worker must check in once.
     */
    private int mChecked = 0;
    /**
     * Upload threads of every task that may still hold an empty target: from their start until
     * their copy is written or they end.
     */
    private static int sRunning = 0;
    /**
     * One cached pool shared by every task instance, so idle pool threads are reused across
     * uploads.
     */
    public static ExecutorService sExecutorService
            = Executors.newCachedThreadPool();

    public UploadloadTask(Context mContext, FileInfo mFileInfo, int threadCount) {
        this.mContext = mContext;
        this.mFileInfo = mFileInfo;
        this.mThreadCount = threadCount;

        mDAO = new UploadThreadDAOImp(mContext);
    }

    public void upload(Context context) {
        Log.d(TAG, "开始上传---》》》");
        // Records already stored for this url are reused as they are, and none are inserted.
        List<ThreadInfo> threads = mDAO.getThreads(mFileInfo.getUrl());
        ThreadInfo threadInfo = null;
        // 若数据库中没有，则初始化
        if (threads.size() == 0) {
            // Integer division: a 10-byte file over 3 threads gives len 3 and ranges 0–2, 3–5 and
            // 6–8; the last end is then set to 10, so the remainder goes to the last record.
            int len = mFileInfo.getLength() / mThreadCount;
            for (int i = 0; i < mThreadCount; i++) {
                threadInfo = new ThreadInfo(i, mFileInfo.getUrl(),
                        (len) * i, (len) * (i + 1) - 1, 0);
                if (i == mThreadCount - 1) {
                    threadInfo.setEnd(mFileInfo.getLength());
                }

                // 添加到线程信息集合中
                threads.add(threadInfo);
                // 向数据库插入线程信息
                mDAO.insertThread(threadInfo);
            }
        }
        // Holding the task's monitor while the list is filled makes any worker that reaches
        // checkAllThreadFinished early wait until every thread is in the list, so the size it
        // compares against is final.
        synchronized (this) {
            mThreadList = new ArrayList<UploadloadThread>();
            // 启动多个线程进行上传
            for (ThreadInfo info : threads) {
                UploadloadThread thread = new UploadloadThread(context, info.getUrl(), info);
                // The Thread object serves only as a Runnable here; the pool runs it, and start()
                // is never called on it.
                UploadloadTask.sExecutorService.execute(thread);//启动线程
                mThreadList.add(thread);//添加线程到集合中
            }
        }

    }

    /**
     * 判断是否所有线程都执行完毕
     */
    private synchronized void checkAllThreadFinished() {
        boolean allFinished = true;
        // The sweep of empty files runs only when no upload thread may hold a target just created.
        synchronized (UploadloadTask.class) {
            if (sRunning == 0) clearFile(mFileInfo.getUrl());
        }
        // Only the last thread to get here reports, once, after every thread's clean-up above.
        mChecked++;
        //遍历线程集合，判断线程是否都执行完毕
        for (UploadloadThread thread : mThreadList) {
            // A worker that failed keeps isFinished false, so any failure stops the report.
            if (!thread.isFinished) {
                allFinished = false;
                break;
            }
        }
        // Example with three workers: the first two to check in see mChecked at 1 and 2 and do
        // nothing; the third sees 3 and reports if every flag is set.
        if (allFinished && mChecked == mThreadList.size()) {
            //删除线程信息
            mDAO.deleteThread(mFileInfo.getUrl());

            mThreadList.remove(mFileInfo);
            //发送广播知道file上传完毕
            Intent intent = new Intent("ACTION_FINISH");
            intent.putExtra("fileInfo", mFileInfo);
            mContext.sendBroadcast(intent);
            // Listeners receive the same FileInfo through both the system broadcast and the event
            // bus.
            LiveDataBus.get().with("UPLOAD_FINISH_USB").postValue(mFileInfo);
        }
    }

    /**
     * Deletes zero-length files directly inside the user folder and one level down in its
     * subfolders; deeper levels and non-empty files are left alone. It returns quietly if the user
     * folder is absent.
     */
    private void clearFile(String url) {
        DocumentFile targetDir = DocumentFile.fromTreeUri(mContext, Uri.parse(DocumentsUtils.getTreeUri(url)));
        // The user folder is looked up by the first element of jsonString's result.
        DocumentFile userDir = targetDir.findFile(jsonString().get(0));
        if (userDir == null) {
            return;
        }
        for (DocumentFile file : userDir.listFiles()) {
            if (file.isFile()) {
                if (file.length() == 0) {
                    file.delete();
                }
            }
            if (file.isDirectory()) {
                for (DocumentFile documentFile : file.listFiles()) {
                    if (documentFile.isFile()) {
                        if (documentFile.length() == 0) {
                            documentFile.delete();
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns two entries: the user's display key at index 0 and a JSON record at index 1; this
     * class only reads index 0.
     */
    private List<String> jsonString() {
        List<String> stringList = new ArrayList<>();
        String selectUser = "";
        String updateInfo = "";
        if (Global.netUserData != null && Global.netUserData.getUser() != null) {

            Map<String, String> map = new HashMap<>();


            if (!TextUtils.isEmpty(Global.netUserData.getUser().getName())) {
                selectUser = Global.netUserData.getUser().getName();
            } else if (!TextUtils.isEmpty(Global.netUserData.getUser().getPhone())) {
                selectUser = Global.netUserData.getUser().getPhone();
            } else {
                // Fallback order is name, then phone, then id; a user with id 7 and no name or
                // phone gets "7".
                selectUser = Global.netUserData.getUser().getId() + "";
            }
            map.put("name", selectUser);
            map.put("date", System.currentTimeMillis() + "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Global.netUserData.getUser().getId() + "", map);
            // The JSON has the form {"7":{"name":"7","date":"<millis>"}}, keyed by the user id.
            updateInfo = JSONObject.toJSONString(jsonObject);
        }
        // Both entries are empty strings when there is no user data.
        stringList.add(selectUser);
        stringList.add(updateInfo);
        return stringList;
    }

    class UploadloadThread extends Thread {
        private ThreadInfo mThreadInfo;
        public boolean isFinished = false;
        private Context mContext;
        private String url;

        public UploadloadThread(Context mContext, String url, ThreadInfo mThreadInfo) {
            this.mContext = mContext;
            this.url = url;
            this.mThreadInfo = mThreadInfo;
        }

        @Override
        public void run() {
            Log.d(TAG, "上传线程--》》》》run-----");
            long start = System.currentTimeMillis();
            mFinished += mThreadInfo.getFinished();
            Intent intent = new Intent("ACTION_UPDATE");
            String name = "";
            if (TextUtils.isEmpty(name)) {
                // The file name is always taken from the last path segment, so "/a/b/c.mp4" gives
                // "c.mp4".
                String[] pathParts = mFileInfo.getFilePath().split("/");
                name = pathParts[pathParts.length - 1];
            }
            Log.d(TAG, "文件名路径--->>>" + mFileInfo.getFilePath());
            File in = new File(mFileInfo.getFilePath());

            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            DocumentFile subFile = null;
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                // Counted before any target is created, so a sweep started by another task won't
                // delete this worker's still-empty target.
                synchronized (UploadloadTask.class) {
                    sRunning++;
                }
                Log.d(TAG, "uri---->>>>>" + url);
                DocumentFile targetDir = DocumentFile.fromTreeUri(mContext, Uri.parse(DocumentsUtils.getTreeUri(url)));
                Log.d(TAG, "文件夹目录名字--》》》" + targetDir.getName());
                // If the user folder is absent, subFile stays null and the worker later posts a
                // failure.
                DocumentFile userDir = targetDir.findFile(jsonString().get(0));
                if (userDir != null) {
                    Log.d(TAG, "子文件名-->>>" + userDir.getName());
                    Log.d(TAG, "子文件名uri-->>>" + userDir.getUri());
                    Log.d(TAG, "子目录名字--->>>" + mFileInfo.getSubName());
                    if (TextUtils.isEmpty(mFileInfo.getSubName())) {
                        Log.d(TAG, "上传的文件名--->>>" + name);

                        try {
                            // One thread at a time, so only the first creates the target.
                            synchronized (UploadloadTask.this) {
                                subFile = userDir.findFile(name);
                                if (subFile == null) {
                                    DocumentsUtils.createFile(mContext, userDir.getUri(), name);
                                    subFile = userDir.findFile(name);
                                }
                            }
                        } catch (Exception e) {
                            LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(mFileInfo);
                            // Returning here still runs the finally block, which lowers sRunning
                            // because isFinished is false.
                            return;
                        }

                    } else {

                        // The named subfolder must already exist; it isn't created here, and a
                        // missing one leads to the failure below.
                        DocumentFile subDirFile = userDir.findFile(mFileInfo.getSubName());
                        Log.d(TAG, "子目录是否为空-->>" + (subDirFile == null));
                        if (subDirFile != null) {
                            try {
                                synchronized (UploadloadTask.this) {
                                    subFile = subDirFile.findFile(name);
                                    if (subFile == null) {
                                        DocumentsUtils.createFile(mContext, subDirFile.getUri(), name);
                                        subFile = subDirFile.findFile(name);
                                    }
                                }
                            } catch (Exception e) {
                                LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(mFileInfo);
                                return;
                            }
                        }
                    }
                }
                // When UsbUtils.isRun is false, the worker drops any target it may have just
                // created and ends without posting an event.
                if (!UsbUtils.isRun) {
                    if (subFile != null) {
                        subFile.delete();
                    }
                    return;
                }
                // The source is read through the content resolver using a file uri built from the
                // local path.
                inputStream = (FileInputStream) mContext.getContentResolver().openInputStream(Uri.fromFile(in));
                Log.d(TAG, "文件是否为空--->>>" + (subFile == null));
                if (subFile == null) {
                    LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(mFileInfo);
                    return;
                }
                // Opened without truncating, so the threads don't cut each other's output; a longer
                // old target is cut to the source's length instead.
                if (subFile != null) {
                    outputStream = (FileOutputStream) mContext.getContentResolver().openOutputStream(subFile.getUri(), "rw");
                }
                inChannel = inputStream.getChannel();
                outChannel = outputStream.getChannel();
                // Truncate only shrinks: an old 150-byte target becomes 100 bytes for a 100-byte
                // source, while a new empty target is left as it is until the copy fills it.
                outChannel.truncate(inChannel.size());

                // Each pass reads up to 4 MiB, flips the buffer to write the bytes just read, then
                // clears it for the next read. Both channels start at position 0, so the whole
                // source is copied from its start.
                ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 1024 * 4);
                while (inChannel.read(byteBuffer) != -1) {
                    byteBuffer.flip();
                    outChannel.write(byteBuffer);
                    byteBuffer.clear();
                }
                // This is set before the check below, because that check only reports completion
                // once every thread in mThreadList has this flag set and has made that check.
                isFinished = true;
                // Lowered here on success so the sweep in checkAllThreadFinished can run; the
                // finally block skips its own decrement because isFinished is now true.
                synchronized (UploadloadTask.class) {
                    sRunning--;
                }
                // A target still empty after the copy, as from an empty source, is deleted, and
                // this worker doesn't check in.
                if (subFile != null && subFile.length() == 0) {
                    Log.d(TAG, "清除临时文件subfile");
                    subFile.delete();
                } else {
                    checkAllThreadFinished();
                }

            } catch (IOException e) {
                // An IOException is logged and a fail event is posted. isFinished stays false.
                Log.e(TAG, "error copying!", e);
                LiveDataBus.get().with("UPLOAD_FAIL_USB").postValue(mFileInfo);
            } finally {

                // Closing a stream also closes the channel obtained from it, so the later channel
                // closes find them already closed.
                try {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (inChannel != null) {
                        inChannel.close();
                    }
                    if (outChannel != null) {
                        outChannel.close();
                    }
                    // Repeated here so that targets left empty by a failed or stopped path are
                    // removed too.
                    if (subFile != null && subFile.length() == 0) {
                        Log.d(TAG, "清除临时文件subfile");
                        subFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Together with the decrement on the success path, this lowers sRunning exactly
                // once for each raise.
                if (!isFinished) {
                    synchronized (UploadloadTask.class) {
                        sRunning--;
                    }
                }
            }


            // Early returns inside the try skip this log, so it only appears for runs that reach
            // the end.
            Log.d(TAG, "copy time: " + (System.currentTimeMillis() - start));
        }
    }
}
