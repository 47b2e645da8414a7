// Stand-in for Amaze File Manager (the app's modified copy): copies (or moves) the files into targetPath
// on a background thread, one after another, over any same-named file, each under the name the app looks
// for on the disk: its md5 (DCUtils.getFileMD5) and lower-case extension, as UploadUSBRunnable names a
// copy. After each file it marks the file finished in the rows of the app's current USB task
// (GlobalUse.tempUsbTask_id, through the saver the app registers for it before the copy), then posts the
// app's USBTransPostion with the number copied so far, as the app's USB backup screens wait for; a
// "copycancel" broadcast stops it before the next file.
package com.amaze.filemanager.asynchronous.asynctasks.movecopy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.amaze.filemanager.filesystem.files.GenericCopyUtil;
import com.amaze.filemanager.utils.OTGUtil;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.utils.DCUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PrepareCopyTask extends AsyncTask<Void, Void, Integer> {
    public static final String ACTION_COPY_CANCEL = "copycancel";

    private final String targetPath;
    private final boolean move;
    private final Context context;
    private final OpenMode openMode;
    private final ArrayList<HybridFileParcelable> files;
    private final String taskId = GlobalUse.tempUsbTask_id;
    private volatile boolean cancelled;
    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            cancelled = true;
        }
    };

    public PrepareCopyTask(String targetPath, boolean move, Context context, boolean rootMode, OpenMode openMode,
                           ArrayList<HybridFileParcelable> files) {
        this.targetPath = targetPath;
        this.move = move;
        this.context = context.getApplicationContext();
        this.openMode = targetPath.startsWith(OTGUtil.PREFIX_OTG) ? OpenMode.OTG : openMode;
        this.files = new ArrayList<>(files);
    }

    @Override
    protected void onPreExecute() {
        IntentFilter filter = new IntentFilter(ACTION_COPY_CANCEL);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(cancelReceiver, filter);
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        GenericCopyUtil copyUtil = new GenericCopyUtil(context);
        int copied = 0;
        for (HybridFileParcelable source : files) {
            if (cancelled) break;
            try {
                String name = source.getName();
                HybridFile target = new HybridFile(openMode, targetPath, DCUtils.getFileMD5(source.getFile())
                        + (name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')).toLowerCase()), false);
                copyUtil.startCopyNew(false, source, target);
                if (move) source.getFile().delete();
                copied++;
                SaveToDB_USBObject saver = GlobalUse.saveDBObjectMapWithUSB.get(taskId);
                if (saver != null) saver.updateFinishToDB(taskId, source.getPath(), GlobalUse.user_id, GlobalUse.device_name);
                EventBus.getDefault().post(new USBTransPostion(copied));
            } catch (Exception e) {
                Log.w("PrepareCopyTask", "copy failed: " + source.getPath(), e);
            }
        }
        return copied;
    }

    @Override
    protected void onPostExecute(Integer copied) {
        context.unregisterReceiver(cancelReceiver);
    }
}
