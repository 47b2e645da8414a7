// Stand-in for Amaze File Manager: a file addressed by path, either on the file system (java.io.File) or
// on the USB-OTG document tree (DocumentFile, path "otg:/a/b").
package com.amaze.filemanager.filesystem;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.utils.OTGUtil;

import java.io.File;

public class HybridFile {
    protected String path;
    protected OpenMode mode;

    public HybridFile(OpenMode mode, String path) {
        this.mode = mode;
        this.path = path;
    }

    public HybridFile(OpenMode mode, String path, String name, boolean isDirectory) {
        this(mode, path.endsWith("/") ? path + name : path + "/" + name);
    }

    public String getPath() {
        return path;
    }

    public OpenMode getMode() {
        return mode;
    }

    /**
     * Only OTG or FILE comes out here; Amaze's version also tells SMB, SFTP, cloud and root paths
     * apart.
     */
    public void generateMode(Context context) {
        mode = path.startsWith(OTGUtil.PREFIX_OTG) ? OpenMode.OTG : OpenMode.FILE;
    }

    public boolean isOtg() {
        return mode == OpenMode.OTG;
    }

    public String getName() {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return p.substring(p.lastIndexOf('/') + 1);
    }

    public String getParent() {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        int i = p.lastIndexOf('/');
        return i < 0 ? "" : p.substring(0, i);
    }

    public File getFile() {
        return new File(path);
    }

    public DocumentFile getDocumentFile(Context context, boolean createRecursive) {
        return OTGUtil.getDocumentFile(path, context, createRecursive);
    }

    public boolean exists(Context context) {
        return isOtg() ? getDocumentFile(context, false) != null : getFile().exists();
    }

    public boolean isDirectory(Context context) {
        if (!isOtg()) return getFile().isDirectory();
        DocumentFile d = getDocumentFile(context, false);
        return d != null && d.isDirectory();
    }

    @Override
    public String toString() {
        return path;
    }
}
