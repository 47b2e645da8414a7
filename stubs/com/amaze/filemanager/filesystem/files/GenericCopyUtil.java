// Stand-in for Amaze File Manager: copies one file's bytes between the file system and the OTG document tree.
package com.amaze.filemanager.filesystem.files;

import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.amaze.filemanager.utils.OTGUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GenericCopyUtil {
    private final Context context;

    public GenericCopyUtil(Context context) {
        this.context = context;
    }

    /** Copies source over target, making target's folder first; throws when either side can't be opened. */
    public void startCopyNew(boolean lowOnMemory, HybridFileParcelable source, HybridFile target) throws IOException {
        byte[] buf = new byte[lowOnMemory ? 8 * 1024 : 64 * 1024];
        try (InputStream in = openInput(source, context); OutputStream out = openOutput(target, context)) {
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    public static InputStream openInput(HybridFile file, Context context) throws IOException {
        if (!file.isOtg()) return new FileInputStream(file.getFile());
        DocumentFile doc = file.getDocumentFile(context, false);
        if (doc == null) throw new FileNotFoundException(file.getPath());
        InputStream in = context.getContentResolver().openInputStream(doc.getUri());
        if (in == null) throw new FileNotFoundException(file.getPath());
        return in;
    }

    /** Opens the file for writing from its start, creating it (and its folders) when missing. */
    public static OutputStream openOutput(HybridFile file, Context context) throws IOException {
        if (!file.isOtg()) {
            File f = file.getFile();
            File parent = f.getParentFile();
            if (parent != null) parent.mkdirs();
            return new FileOutputStream(f);
        }
        DocumentFile dir = OTGUtil.getDocumentFile(file.getParent(), context, true);
        if (dir == null) throw new FileNotFoundException(file.getParent());
        String name = file.getName();
        if ("file".equals(dir.getUri().getScheme())) {
            return new FileOutputStream(new File(dir.getUri().getPath(), name));
        }
        DocumentFile doc = dir.findFile(name);
        if (doc == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(name);
            String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            doc = dir.createFile(mime == null ? "application/octet-stream" : mime, name);
        }
        if (doc == null) throw new FileNotFoundException(file.getPath());
        OutputStream out = context.getContentResolver().openOutputStream(doc.getUri(), "wt");
        if (out == null) throw new FileNotFoundException(file.getPath());
        return out;
    }
}
