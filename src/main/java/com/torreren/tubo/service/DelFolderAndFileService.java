/*
 * A started service that reads a list of paths from its intent, deletes each one on a new thread,
 * and then stops itself.
 */
package com.torreren.tubo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.FileUtils;

import java.util.List;

/**
 * Deletes the local folders (with their files) named in the "folderPaths" extra, off the main thread.
 */
public class DelFolderAndFileService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        @SuppressWarnings("unchecked")
        List<String> folderPaths = intent == null ? null : (List<String>) intent.getSerializableExtra("folderPaths");
        new Thread(() -> {
            if (folderPaths != null) {
                for (String path : folderPaths) {
                    FileUtils.delete(path);
                }
            }
            // stopSelf(startId) stops the service only if no later start has arrived.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
