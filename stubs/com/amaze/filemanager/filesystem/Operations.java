// Stand-in for Amaze File Manager: makes folders and files and renames, on the file system or the OTG
// document tree, one at a time on a background thread, reporting through the callback from there.
package com.amaze.filemanager.filesystem;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.amaze.filemanager.filesystem.files.GenericCopyUtil;
import com.amaze.filemanager.utils.OTGUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Operations {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "amaze-operations");
        t.setDaemon(true);
        return t;
    });

    public interface ErrorCallBack {
        void exists(HybridFile file);

        void launchSAF(HybridFile file);

        void launchSAF(HybridFile file, HybridFile file1);

        void done(HybridFile hFile, boolean b);

        void invalidName(HybridFile file);
    }

    /**
     * parentFile and rootMode are ignored and launchSAF is never called here; Amaze's version can
     * ask for SAF access on an external card and can work as root.
     */
    public static void mkdir(HybridFile parentFile, HybridFile file, Context context, boolean rootMode, ErrorCallBack callBack) {
        EXECUTOR.execute(() -> {
            if (!isFileNameValid(file.getName())) {
                callBack.invalidName(file);
            } else if (file.exists(context)) {
                callBack.exists(file);
            } else {
                callBack.done(file, makeDirectory(file, context));
            }
        });
    }

    public static void mkdir(HybridFile parentFile, HybridFile file, Context context, boolean rootMode, ExternalCallback callback) {
        EXECUTOR.execute(() -> callback.onResult(isFileNameValid(file.getName())
                && (file.exists(context) || makeDirectory(file, context))));
    }

    public static void mkfile(HybridFile parentFile, HybridFile file, Context context, boolean rootMode, ErrorCallBack callBack) {
        EXECUTOR.execute(() -> {
            if (!isFileNameValid(file.getName())) {
                callBack.invalidName(file);
            } else if (file.exists(context)) {
                callBack.exists(file);
            } else {
                boolean ok;
                try {
                    GenericCopyUtil.openOutput(file, context).close();
                    ok = file.exists(context);
                } catch (IOException e) {
                    ok = false;
                }
                callBack.done(file, ok);
            }
        });
    }

    public static void rename(HybridFile oldFile, HybridFile newFile, boolean rootMode, Context context, ErrorCallBack callBack) {
        EXECUTOR.execute(() -> {
            if (!isFileNameValid(newFile.getName())) {
                callBack.invalidName(newFile);
            } else if (newFile.exists(context)) {
                callBack.exists(newFile);
            } else if (oldFile.isOtg()) {
                DocumentFile doc = oldFile.getDocumentFile(context, false);
                callBack.done(newFile, doc != null && doc.renameTo(newFile.getName()));
            } else {
                callBack.done(newFile, oldFile.getFile().renameTo(newFile.getFile()));
            }
        });
    }

    private static boolean makeDirectory(HybridFile file, Context context) {
        if (file.isOtg()) return OTGUtil.getDocumentFile(file.getPath(), context, true) != null;
        File f = file.getFile();
        return f.mkdirs() || f.isDirectory();
    }

    static boolean isFileNameValid(String name) {
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) return false;
        for (char c : "\\/:*?\"<>|".toCharArray()) {
            if (name.indexOf(c) >= 0) return false;
        }
        return true;
    }
}
