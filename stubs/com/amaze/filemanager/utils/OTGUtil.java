// Stand-in for Amaze File Manager: resolves and lists OTG paths ("otg:/a/b", or "a/b" relative to the OTG
// root) on the document tree whose root SingletonUsbOtg holds.
package com.amaze.filemanager.utils;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.fileoperations.filesystem.usb.SingletonUsbOtg;
import com.amaze.filemanager.filesystem.HybridFileParcelable;

import java.io.File;

public final class OTGUtil {
    public static final String PREFIX_OTG = "otg:/";

    public interface OnFileFound {
        void onFileFound(HybridFileParcelable file);
    }

    /** The path below the OTG root, without prefix and outer slashes. */
    public static String relativePath(String path) {
        String p = path.startsWith(PREFIX_OTG) ? path.substring(PREFIX_OTG.length()) : path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    public static DocumentFile getRoot(Context context) {
        Uri root = SingletonUsbOtg.getInstance().getUsbOtgRoot();
        if (root == null) return null;
        if ("content".equals(root.getScheme())) return DocumentFile.fromTreeUri(context, root);
        return DocumentFile.fromFile(new File(root.getPath()));
    }

    /** The document at path, creating missing folders on the way when createRecursive; else null if missing. */
    public static DocumentFile getDocumentFile(String path, Context context, boolean createRecursive) {
        DocumentFile dir = getRoot(context);
        if (dir == null) return null;
        for (String part : relativePath(path).split("/")) {
            if (part.isEmpty()) continue;
            DocumentFile next = dir.findFile(part);
            if (next == null) {
                if (!createRecursive) return null;
                next = dir.createDirectory(part);
                if (next == null) return null;
            }
            dir = next;
        }
        return dir;
    }

    /** Reports each entry of the folder at path, before returning. */
    public static void getDocumentFiles(String path, Context context, OnFileFound fileFound) {
        DocumentFile dir = getDocumentFile(path, context, false);
        if (dir == null || !dir.isDirectory()) return;
        String base = PREFIX_OTG + relativePath(path);
        for (DocumentFile child : dir.listFiles()) {
            String p = base.endsWith("/") ? base + child.getName() : base + "/" + child.getName();
            fileFound.onFileFound(new HybridFileParcelable(OpenMode.OTG, p, child.isDirectory()));
        }
    }
}
