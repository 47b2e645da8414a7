// Stand-in for Amaze File Manager: whether a folder can be listed.
package com.amaze.filemanager.filesystem.files;

import java.io.File;

public final class FileUtils {
    public static boolean canListFiles(File f) {
        return f.canRead() && f.isDirectory();
    }
}
