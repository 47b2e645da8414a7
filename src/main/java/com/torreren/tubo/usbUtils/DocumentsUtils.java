package com.torreren.tubo.usbUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import com.torreren.tubo.TorrerenApp;

import java.io.File;
import java.io.IOException;

/**
 * The SAF tree URI the user granted for each storage volume, and making folders and files under
 * a document of that tree.
 */
public class DocumentsUtils {
    private static final String PREFS = "documents_tree_uri";

    /** Remembers the tree URI granted for the volume at rootPath. */
    public static void saveTreeUri(Context context, String rootPath, Uri uri) {
        prefs(context).edit().putString(rootPath, uri.toString()).apply();
    }

    /** The tree URI granted for the volume at rootPath, or "" when none was granted. */
    public static String getTreeUri(String rootPath) {
        return prefs(TorrerenApp.getContext()).getString(rootPath, "");
    }

    /** Makes the folder name under the folder document parentUri; null when it can't be made. */
    public static DocumentFile createDirectory(Context context, Uri parentUri, String name) {
        if ("file".equals(parentUri.getScheme())) {
            File dir = new File(parentUri.getPath(), name);
            return dir.mkdirs() || dir.isDirectory() ? DocumentFile.fromFile(dir) : null;
        }
        try {
            Uri uri = DocumentsContract.createDocument(context.getContentResolver(), parentUri,
                    DocumentsContract.Document.MIME_TYPE_DIR, name);
            return uri == null ? null : DocumentFile.fromSingleUri(context, uri);
        } catch (Exception e) {
            return null;
        }
    }

    /** Makes the empty file name under the folder document parentUri. */
    public static DocumentFile createFile(Context context, Uri parentUri, String name) throws IOException {
        if ("file".equals(parentUri.getScheme())) {
            File file = new File(parentUri.getPath(), name);
            if (!file.exists() && !file.createNewFile()) throw new IOException("can't create " + file);
            return DocumentFile.fromFile(file);
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(name);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Uri uri = DocumentsContract.createDocument(context.getContentResolver(), parentUri,
                mime == null ? "application/octet-stream" : mime, name);
        if (uri == null) throw new IOException("can't create " + name);
        return DocumentFile.fromSingleUri(context, uri);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
