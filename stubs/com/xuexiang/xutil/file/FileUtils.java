// Stand-in for XUtil: file checks.
package com.xuexiang.xutil.file;

import java.io.File;

public final class FileUtils {
    public static boolean isFileExists(String filePath) {
        return filePath != null && !filePath.trim().isEmpty() && new File(filePath).exists();
    }
}
