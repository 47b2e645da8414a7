// Stand-in for Amaze File Manager: root paths of removable storage, taken from the app's external files dirs.
package com.amaze.filemanager.filesystem;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ExternalSdCardOperation {
    public static String[] getExtSdCardPathsForActivity(Context context) {
        List<String> paths = new ArrayList<>();
        File[] dirs = context.getExternalFilesDirs("external");
        File primary = context.getExternalFilesDir("external");
        for (File dir : dirs) {
            if (dir == null || dir.equals(primary)) continue;
            String p = dir.getAbsolutePath();
            int i = p.lastIndexOf("/Android/data");
            if (i > 0) paths.add(p.substring(0, i));
        }
        return paths.toArray(new String[0]);
    }
}
