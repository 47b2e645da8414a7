// Stand-in for Amaze File Manager: a display name for a storage root from its kind.
package com.amaze.filemanager.ui.strings;

import android.content.Context;

import com.amaze.filemanager.fileoperations.filesystem.StorageNaming;

import java.io.File;

public final class StorageNamingHelper {
    public static String getNameForDeviceDescription(Context context, File file, int deviceDescription) {
        switch (deviceDescription) {
            case StorageNaming.STORAGE_INTERNAL:
                return "Internal Storage";
            case StorageNaming.STORAGE_SD_CARD:
                return "External Storage";
            case StorageNaming.ROOT:
                return "Root";
            default:
                return file.getName().isEmpty() ? file.getPath() : file.getName();
        }
    }
}
