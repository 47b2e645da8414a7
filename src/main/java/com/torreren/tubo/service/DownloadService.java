package com.torreren.tubo.service;

import android.os.Environment;

/**
 * Where files copied from the USB disk to the phone are put.
 */
public class DownloadService {
    public static final String DOWNLOAD_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
}
