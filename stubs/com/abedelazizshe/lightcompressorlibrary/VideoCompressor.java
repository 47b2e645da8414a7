// Stand-in for LightCompressor: does not re-encode; on a background thread it copies each video to the
// storage location (one file: the given name; several: "<index>_<name>"), reporting start, progress
// (0..100) and success with the output's size and path, or failure, on the main looper.
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class VideoCompressor {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    /**
     * isStreamable and configuration are ignored here, so the output is a plain byte copy; in
     * LightCompressor they pick the streaming layout and the encode's quality, bitrate and size.
     */
    public static void start(Context context, List<Uri> uris, boolean isStreamable, StorageConfiguration storage,
                             Configuration configuration, CompressionListener listener) {
        final List<Uri> videos = new ArrayList<>(uris);
        new Thread(() -> {
            for (int i = 0; i < videos.size(); i++) {
                final int index = i;
                UI.post(() -> listener.onStart(index));
                String name = videos.size() == 1 ? storage.fileName : index + "_" + storage.fileName;
                File out = new File(storage.saveAt, name);
                try {
                    copy(context, videos.get(i), out, percent -> UI.post(() -> listener.onProgress(index, percent)));
                    UI.post(() -> listener.onSuccess(index, out.length(), out.getAbsolutePath()));
                } catch (IOException e) {
                    out.delete();
                    UI.post(() -> listener.onFailure(index, String.valueOf(e.getMessage())));
                }
            }
        }, "VideoCompressor").start();
    }

    private interface Progress {
        void onProgress(float percent);
    }

    private static void copy(Context context, Uri uri, File out, Progress progress) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) parent.mkdirs();
        // Only file URIs have a known size here, so a content URI reports 0 until the closing 100.
        long total = "file".equals(uri.getScheme()) ? new File(uri.getPath()).length() : -1;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buf = new byte[64 * 1024];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    progress.onProgress(percent);
                }
            }
        }
        progress.onProgress(100f);
    }
}
