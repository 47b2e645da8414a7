/*
 * Wraps a LogHandler that writes error, info and warning lines to a fixed file on shared external
 * storage. init must run first: it needs the storage write permission, creates the directory and
 * the file, and stores in isInit whether initLogger succeeded. Each logging call checks isInit and
 * falls back to a logcat error when it is false. removeLogFile clears isInit, so init has to run
 * again before logging resumes.
 */
package com.torreren.tubo.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.torreren.tubo.jna.LogHandler;

import java.io.File;
import java.io.IOException;

public class LogHandlerUtils {

    public static final String TAG = "LogHandlerUtils";


    private static LogHandlerUtils instance;

    private String filePath;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LogHandlerUtils getInstance() {
        if (instance == null) {
            instance = new LogHandlerUtils();
        }
        return instance;
    }

    private LogHandler logHandler;

    private boolean isInit;

    public void init(Context ctx) {
        // A new LogHandler is created on every init call, even when the permission check below
        // returns early and leaves isInit and filePath as they were.
        logHandler = new LogHandler();

        //判断是否拥有某一个权限
        int checkNotifyPermission = ActivityCompat.checkSelfPermission(ctx,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkNotifyPermission != PackageManager.PERMISSION_GRANTED) { //没有相关权限
            Log.i("没有相关权限：", isInit + "!");
            return;
        }

        // The log file is Download/torreren_log/log.txt on shared external storage.
        File defaultDir = new File(Environment.getExternalStorageDirectory(), "/Download/torreren_log/");
        // The directory and file are created beforehand so that initLogger receives an existing
        // path; a createNewFile failure is only printed.
        if (!defaultDir.exists()) {
            defaultDir.mkdirs();
        }
        File file = new File(defaultDir, "log.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        filePath = file.getAbsolutePath();
        // isInit mirrors the result of initLogger, so a failed init keeps every log method on the
        // logcat fallback.
        isInit = logHandler.initLogger(file.getAbsolutePath());

        Log.i(TAG, "当前logHandler是否初始化：" + isInit + "!");
    }


    public void logError(String errorLog) {
        if (isInit) {
            logHandler.logError(errorLog);
        } else {
            Log.e(TAG, "请先初始化LogHandler");
        }
    }

    public void logInfo(String logInfo) {
        if (isInit) {
            logHandler.logInfo(logInfo);
        } else {
            Log.e(TAG, "请先初始化LogHandler");
        }
    }


    public void logWarn(String logWarn) {
        if (isInit) {
            logHandler.logWarning(logWarn);
        } else {
            Log.e(TAG, "请先初始化LogHandler");
        }
    }

    //删除日志文件后需要重新初始化
    public void removeLogFile() {
        // filePath is set only after the permission check passes; while it is still null there
        // is no file to remove. After removal, init must run again before logging resumes.
        File file = filePath == null ? null : new File(filePath);
        if (file != null && file.exists()) {
            logHandler.removeLogFile(filePath);
            isInit = false;
        } else {
            Log.e(TAG, "日志文件不存在");
        }

    }

    /**
     * Works before init, because it creates a LogHandler when none exists.
     */
    public String getSdkVersion() {
        if (logHandler == null) {
            logHandler = new LogHandler();
        }

        return logHandler.getSdkVersion();
    }

    public boolean isInit() {
        return isInit;
    }
}
