package com.torreren.tubo.usbUtils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Storage volumes: where the USB disk is mounted and how big it is.
 */
public class StorageUtils {

    /**
     * The folder of the mounted removable (USB) volume, ending with "/"; "" when none is mounted.
     */
    public static String getUsbDir(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager == null) return "";
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            if (volume.isPrimary() || !volume.isRemovable()) continue;
            String state = volume.getState();
            if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) continue;
            File dir = getVolumeDir(volume);
            if (dir != null) {
                String path = dir.getAbsolutePath();
                return path.endsWith("/") ? path : path + "/";
            }
        }
        return "";
    }

    private static File getVolumeDir(StorageVolume volume) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return volume.getDirectory();
        try {
            Method getPath = StorageVolume.class.getMethod("getPath");
            String path = (String) getPath.invoke(volume);
            return path == null ? null : new File(path);
        } catch (Exception e) {
            return null;
        }
    }

    /** Total bytes of the volume holding path; 0 when the path is not a mounted folder. */
    public static long getSDAllSize(String path) {
        return new File(path).getTotalSpace();
    }

    /** Free bytes of the volume holding path; 0 when the path is not a mounted folder. */
    public static long getSDFreeSize(String path) {
        return new File(path).getUsableSpace();
    }
}
