// Stand-in for Amaze File Manager: tells from its path what kind of storage a mount point is.
package com.amaze.filemanager.fileoperations.filesystem;

import java.io.File;

public final class StorageNaming {
    public static final int STORAGE_INTERNAL = 0;
    public static final int STORAGE_SD_CARD = 1;
    public static final int ROOT = 2;
    public static final int NOT_KNOWN = 3;

    public static int getDeviceDescriptionLegacy(File file) {
        String path = file.getPath();
        switch (path) {
            case "/storage/emulated/legacy":
            case "/storage/emulated/0":
            case "/mnt/sdcard":
                return STORAGE_INTERNAL;
            case "/storage/sdcard":
            case "/storage/sdcard1":
                return STORAGE_SD_CARD;
            case "/":
                return ROOT;
            default:
                return NOT_KNOWN;
        }
    }
}
