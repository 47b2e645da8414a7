// Stand-in for Amaze File Manager: makes a HybridFileParcelable for a local file.
package com.amaze.filemanager.filesystem;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;

import java.io.File;

public final class RootHelper {
    /** Null for a hidden file when hidden files are not shown. */
    public static HybridFileParcelable generateBaseFile(File file, boolean showHidden) {
        if (file.isHidden() && !showHidden) return null;
        return new HybridFileParcelable(OpenMode.FILE, file.getPath(), file.isDirectory());
    }
}
