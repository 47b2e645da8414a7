// Stand-in for Amaze File Manager: a HybridFile found by a listing (or named by path), which knows whether
// it is a directory.
package com.amaze.filemanager.filesystem;

import android.content.Context;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;

public class HybridFileParcelable extends HybridFile {
    private final Boolean directory;

    public HybridFileParcelable(String path) {
        super(OpenMode.FILE, path);
        directory = null;
    }

    public HybridFileParcelable(OpenMode mode, String path, boolean directory) {
        super(mode, path);
        this.directory = directory;
    }

    @Override
    public boolean isDirectory(Context context) {
        return directory != null ? directory : super.isDirectory(context);
    }
}
