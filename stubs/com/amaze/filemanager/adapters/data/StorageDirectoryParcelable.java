// Stand-in for Amaze File Manager: one storage volume (path, display name, icon).
package com.amaze.filemanager.adapters.data;

public class StorageDirectoryParcelable {
    public final String path;
    public final String name;
    public final int iconRes;

    public StorageDirectoryParcelable(String path, String name, int iconRes) {
        this.path = path;
        this.name = name;
        this.iconRes = iconRes;
    }
}
