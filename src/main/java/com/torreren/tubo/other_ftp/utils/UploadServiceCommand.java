/*
 * Builds intents for the transfer and file services and starts each one as a foreground service.
 * The FTP and USB uploads share one helper that writes the same four extras, so both services read
 * task_id, remotePath, task_type and backup_type. The copy and delete commands go to the same file
 * service, which tells them apart by the "type" extra: 0 for copy and 1 for delete.
 */
package com.torreren.tubo.other_ftp.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.torreren.tubo.other_ftp.service.UploadFTPService;
import com.torreren.tubo.other_ftp.service.UploadNewFileService;
import com.torreren.tubo.other_ftp.service.UploadUSBService;

/**
 * Starts the foreground transfer services with the extras they read.
 */
public class UploadServiceCommand {

    /** FTP upload of GlobalUse.useList as task taskId into remotePath. */
    public static void startUpload(Context context, String taskId, String remotePath, int taskType, int backupType) {
        start(context, new Intent(context, UploadFTPService.class), taskId, remotePath, taskType, backupType);
    }

    /** Copy to the USB disk as task taskId into remotePath. */
    public static void startUploadUSB(Context context, String taskId, String remotePath, int taskType, int backupType) {
        start(context, new Intent(context, UploadUSBService.class), taskId, remotePath, taskType, backupType);
    }

    /** Copies originalFile into the folder currentPath. */
    public static void startFileCopy(Context context, String originalFile, String currentPath) {
        Intent intent = new Intent(context, UploadNewFileService.class);
        intent.putExtra("originalFile", originalFile);
        intent.putExtra(UploadNewFileService.CURRENT_PATH, currentPath);
        intent.putExtra("type", 0);
        // On Android 8 and later, startForegroundService requires the started service to call
        // startForeground soon after it starts.
        ContextCompat.startForegroundService(context, intent);
    }

    /** Deletes originalFile from the disk. */
    public static void startDeleteFile(Context context, String originalFile) {
        Intent intent = new Intent(context, UploadNewFileService.class);
        // No CURRENT_PATH is put here, because a delete needs only the file.
        intent.putExtra("originalFile", originalFile);
        intent.putExtra("type", 1);
        ContextCompat.startForegroundService(context, intent);
    }

    private static void start(Context context, Intent intent, String taskId, String remotePath, int taskType, int backupType) {
        intent.putExtra("task_id", taskId);
        intent.putExtra("remotePath", remotePath);
        intent.putExtra("task_type", taskType);
        intent.putExtra("backup_type", backupType);
        ContextCompat.startForegroundService(context, intent);
    }
}
