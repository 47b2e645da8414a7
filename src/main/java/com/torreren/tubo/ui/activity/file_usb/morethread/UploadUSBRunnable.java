/*
 * Copies each album file of one task into a USB folder on a worker thread, counting successes and
 * reporting the running count to a listener. UploadUSBManager builds it with a shared MyNumber
 * counter, a TaskUpload holding the task id and file list, and the target directory, then sets the
 * cancel mark and listener before handing it to an executor. run walks the list in order and
 * checks the cancel flag before each file. copyJsonFile writes a single file either with plain
 * file streams or through a stored document-tree grant, depending on API level and device brand.
 */
package com.torreren.tubo.ui.activity.file_usb.morethread;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.amaze.filemanager.filesystem.files.GenericCopyUtil;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyCancelMark;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.MyNumber;
import com.torreren.tubo.other_ftp.TaskUpload;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 将相册文件拷贝到USB存储的线程任务
 */
public class UploadUSBRunnable implements Runnable {
    /**
     * Log tag for the messages written by copyJsonFile.
     */
    public static final String TAG = "UploadUSBRunnable11";

    private UploadUSBManager.UpLoadUSBCountListener upLoadCountListener;
    /**
     * Success counter; run raises it once per copied file and reports its value.
     */
    private MyNumber myNumber = null;
    /**
     * Supplies the task id, which keys the lock in run, and the list of files to copy.
     */
    private TaskUpload taskUpload = null;
    private String path = null;
    //取消备份任务
    private MyCancelMark markCancel;

    /**
     * Used by GenericCopyUtil and, in copyJsonFile, by the content resolver for document-tree
     * writes.
     */
    private Context mContext = null;

    public UploadUSBRunnable(MyNumber myNumber, TaskUpload taskUpload, String path, Context context) {
        this.myNumber = myNumber;
        this.taskUpload = taskUpload;
        this.path = path;
        mContext = context;
    }

    /**
     * Must be called before run starts, because run reads the flag on every pass without a null
     * check.
     */
    public void setMarkCancel(MyCancelMark markCancel) {
        this.markCancel = markCancel;
    }

    /**
     * Optional; run skips the callback when this is null.
     */
    public void setUpLoadCountListener(UploadUSBManager.UpLoadUSBCountListener upLoadCountListener) {
        this.upLoadCountListener = upLoadCountListener;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MyNumber getMyNumber() {
        return this.myNumber;
    }

    public void setMyNumber(MyNumber myNumber) {
        this.myNumber = myNumber;
    }

    public TaskUpload getTaskUpload() {
        return taskUpload;
    }

    public void setTaskUpload(TaskUpload taskUpload) {
        this.taskUpload = taskUpload;
    }

    @Override
    public void run() {
        Log.i("thread_id_run", "thread_id--:" + Thread.currentThread().getId());

        getUsbDeviceModel();
        //备份逻辑
        GenericCopyUtil copyUtil = new GenericCopyUtil(mContext);
        // The cancel check sits before each copy, so cancelling stops the loop only between files;
        // a copy already under way runs to its end.
        for (int i = 0; i < this.taskUpload.getDataList().size(); i++) {
            if (this.markCancel.atomicBoolean.get()) {//手动取消
                break;
            }

            //源文件打开
            HybridFileParcelable sourceFile = new HybridFileParcelable(this.taskUpload.getDataList().get(i).getFilePath());
            //目标文件
            HybridFile targetFile =
                    new HybridFile(
                            OpenMode.FILE,
                            this.path,
                            this.taskUpload.getDataList().get(i).getMd5FileName(), false);
            // A failure on one file does not stop the loop. The counter rises only when
            // startCopyNew returns without throwing, so 10 files with 2 failures end at a count of
            // 8.
            try {
                copyUtil.startCopyNew(false, sourceFile, targetFile);
                this.myNumber.addPlusPlus();//成功后，++操作
                // The callback runs while holding the object stored for this task id in
                // GlobalUse.saveDBObjectMapWithUSB. The map must hold an entry for the id, since
                // synchronising on null throws into the catch below.
                synchronized (GlobalUse.saveDBObjectMapWithUSB.get(this.taskUpload.getTaskId())) {
                    Log.i("dc_ftp_upload", "onNumber count--:" + this.myNumber.atomicInteger.get());
                    if (upLoadCountListener != null)
                        upLoadCountListener.onSuccess(this.myNumber.atomicInteger.get());
                }
            } catch (Exception e) {
                // Errors are only printed, so the listener hears nothing about files that failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取有没有USB连接
     */
    private TransDeviceModel getUsbDeviceModel() {
        if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() > 0) {
            for (TransDeviceModel model : HomeGlobal.homeTransList) {
                if (model.isUSB()) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * 往指定的文件路径中，复制文件
     */
    private void copyJsonFile(File inputFile, String current_path) {
        try {
            Log.i(TAG, "--copyFile--current_path---:" + current_path);

            // Only logged; the output file below rebuilds the same path.
            String targetPath = current_path + "/" + inputFile.getName();
            Log.i(TAG, "--str--:" + targetPath);
            if (Build.VERSION.SDK_INT > 29) {//大于10
                BufferedInputStream mInputStream = new BufferedInputStream(new FileInputStream(inputFile));
                File file = new File(current_path + "/" + inputFile.getName());
                OutputStream outputStream = new FileOutputStream(file);

                {//写文件内容
                    try {
                        Log.i(TAG, " mOutputSteam   mOutputSteam ");
                        int count;
                        // Copies in 4096-byte chunks and flushes after each one.
                        final byte[] data = new byte[4096];
                        while ((count = mInputStream.read(data)) != -1) {
                            outputStream.write(data, 0, count);
                            outputStream.flush();

                        }
                        mInputStream.close();
                        {
                            // Paths on internal shared storage skip the descriptor sync; elsewhere
                            // getFD().sync() forces the written bytes out to the device before the
                            // stream is closed.
                            if (file.getAbsolutePath().contains("/storage/emulated/0")) {

                            } else {
                                ((FileOutputStream) outputStream).getFD().sync();
                            }
                        }
                        outputStream.close();

                    } catch (final Throwable ex) {
                        ex.printStackTrace();
                        outputStream.close();
                    }
                }
            } else if ((Build.VERSION.SDK_INT == 29 && (MyConstant.PHONE_NAME).equals("huawei")) || (Build.VERSION.SDK_INT == 29 && (MyConstant.PHONE_NAME).equals("vivo"))) {//10
                // Internal storage paths are written with ordinary file streams; anything else
                // goes through the saved document-tree grant.
                if (current_path.contains("/storage/emulated/0")) {//内置逻辑
                    Log.i(TAG, "--从 U盘 copy 到手机内部--");
                    BufferedInputStream mInputStream = new BufferedInputStream(new FileInputStream(inputFile));
                    File file = new File(current_path + "/" + inputFile.getName());
                    OutputStream outputStream = new FileOutputStream(file);
                    {//写文件内容
                        try {
                            Log.i(TAG, " mOutputSteam   mOutputSteam ");
                            int count;
                            final byte[] data = new byte[4096];
                            while ((count = mInputStream.read(data)) != -1) {
                                outputStream.write(data, 0, count);
                                outputStream.flush();
                            }
                            mInputStream.close();
                            {
                                if (file.getAbsolutePath().contains("/storage/emulated/0")) {
                                } else {
                                    ((FileOutputStream) outputStream).getFD().sync();
                                }
                            }
                            outputStream.close();
                        } catch (final Throwable ex) {
                            ex.printStackTrace();
                            outputStream.close();
                        }
                    }
                } else {
                    {//外置存储，通过 document tree 写入
                        BufferedInputStream mInputStream = new BufferedInputStream(new FileInputStream(inputFile));
                        {
                            // Finds the volume name as the segment after "storage". For
                            // /storage/USB1/DCIM/Backup the split is ["", "storage", "USB1",
                            // "DCIM", "Backup"], index is 1 and diskName is USB1. If no segment
                            // equals storage, index stays 0 and diskName becomes the first real
                            // segment. A path ending at storage throws out of bounds into the
                            // outer catch.
                            String[] split = current_path.split("/");
                            int index = 0;
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals("storage")) {
                                    index = i;
                                    break;
                                }
                            }
                            String diskName = split[index + 1];
                            Log.i(TAG, " diskName---: " + diskName);

                            // Cuts the path from the volume name onward, so the example gives
                            // USB1/DCIM/Backup and mList becomes [DCIM, Backup], the folders to
                            // walk below the tree root. A path that is only the volume leaves
                            // mList empty, and the file goes into the root.
                            String last = current_path.substring(current_path.indexOf(diskName));
                            Log.i(TAG, " last---: " + last);
                            String[] lastParts = last.split("/");

                            ArrayList<String> mList = new ArrayList<>();
                            if (lastParts != null && lastParts.length > 1) {
                                for (int i = 1; i < lastParts.length; i++) {
                                    mList.add(lastParts[i]);
                                }
                            }

                            // The tree URI is read from preferences under a key that includes the
                            // current serial number, so each device's grant is stored separately.
                            String current_serial_numberTubo = MyModulePreferences.getInstance().get("current_serial_number_tubo", "");
                            String usbUri = MyModulePreferences.getInstance().get("document_file_tubo_uri_" + current_serial_numberTubo, "");
                            Log.i(TAG, " usbUri---: " + usbUri);
                            Uri uri = Uri.parse(usbUri);
                            // Android throws SecurityException here when no persistable grant
                            // exists for this URI; that ends the copy through the outer catch.
                            mContext.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Log.i(TAG, " mList---: " + Arrays.toString(mList.toArray()));

                            DocumentFile documentFileTree = DocumentFile.fromTreeUri(mContext, uri);
                            DocumentFile documentFileTarget = null;
                            // Descends one folder per name, and each folder must already exist.
                            // findFile returns null for a missing child, and the next call on null
                            // throws, abandoning the copy; no folders are created here.
                            for (String name : mList) {
                                documentFileTree = documentFileTree.findFile(name);
                            }

                            String name = inputFile.getName();
                            // The MIME type is looked up from the lowercased extension of the file
                            // name.
                            String contentType = StringUtils.getContentType(StringUtils.getFileExName(name).toLowerCase());
                            documentFileTarget = documentFileTree.createFile(contentType, name);
                            // The output is opened in rw mode; if the resolver returns null,
                            // nothing is written.
                            OutputStream outputStream = mContext.getContentResolver().openOutputStream(documentFileTarget.getUri(), "rw");
                            if (outputStream != null) {//写文件内容
                                try {
                                    Log.i(TAG, " mOutputSteam   mOutputSteam ");
                                    int count;
                                    final byte[] data = new byte[4096];
                                    while ((count = mInputStream.read(data)) != -1) {
                                        outputStream.write(data, 0, count);
                                        outputStream.flush();

                                    }
                                    // The input is closed after the last chunk, then the output's
                                    // descriptor is synced. That cast assumes the resolver
                                    // returned a ParcelFileDescriptor.AutoCloseOutputStream; any
                                    // other type throws into the catch, which closes the output.
                                    mInputStream.close();

                                    ((ParcelFileDescriptor.AutoCloseOutputStream) outputStream).getFD().sync();

                                    outputStream.close();
                                } catch (final Throwable ex) {
                                    ex.printStackTrace();
                                    outputStream.close();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
