// Stand-in for Amaze File Manager: lists a local folder, reporting the mode and then each entry before returning.
package com.amaze.filemanager.filesystem.root;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.amaze.filemanager.filesystem.RootHelper;

import java.io.File;
import java.util.function.Function;

public final class ListFilesCommand {
    public static final ListFilesCommand INSTANCE = new ListFilesCommand();

    /**
     * root is ignored here; Amaze's version lists through a root shell when it is set.
     */
    public void listFiles(String path, boolean root, boolean showHidden,
                          Function<OpenMode, ?> openModeCallback, Function<HybridFileParcelable, ?> onFileFoundCallback) {
        openModeCallback.apply(OpenMode.FILE);
        File[] children = new File(path).listFiles();
        if (children == null) return;
        for (File child : children) {
            HybridFileParcelable f = RootHelper.generateBaseFile(child, showHidden);
            if (f != null) onFileFoundCallback.apply(f);
        }
    }
}
