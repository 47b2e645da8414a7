// Stand-in for Amaze File Manager: the mount directory of a storage volume.
package com.amaze.filemanager.utils;

import android.os.Build;
import android.os.storage.StorageVolume;

import java.io.File;

public final class Utils {
    public static File getVolumeDirectory(StorageVolume volume) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return volume.getDirectory();
        try {
            return (File) StorageVolume.class.getMethod("getPathFile").invoke(volume);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
