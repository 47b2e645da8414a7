// Stand-in for leo618 zip: zips files (folders with their contents) into one archive with java.util.zip
// on a background thread, reporting start, percent of bytes done and the result on the main looper.
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipManager {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void zip(ArrayList<File> files, String zipPath, IZipCallback callback) {
        UI.post(callback::onStart);
        new Thread(() -> {
            boolean ok;
            try {
                List<File> all = new ArrayList<>();
                List<String> names = new ArrayList<>();
                long total = 0;
                for (File f : files) total += collect(f, f.getName(), all, names);
                File out = new File(zipPath);
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                long done = 0;
                int lastPercent = -1;
                byte[] buf = new byte[64 * 1024];
                try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
                    for (int i = 0; i < all.size(); i++) {
                        File f = all.get(i);
                        zos.putNextEntry(new ZipEntry(names.get(i)));
                        if (f.isFile()) {
                            try (InputStream in = new FileInputStream(f)) {
                                int n;
                                while ((n = in.read(buf)) > 0) {
                                    zos.write(buf, 0, n);
                                    done += n;
                                    int percent = total > 0 ? (int) (done * 100 / total) : 100;
                                    if (percent != lastPercent) {
                                        lastPercent = percent;
                                        UI.post(() -> callback.onProgress(percent));
                                    }
                                }
                            }
                        }
                        zos.closeEntry();
                    }
                }
                if (lastPercent != 100) UI.post(() -> callback.onProgress(100));
                ok = true;
            } catch (IOException e) {
                e.printStackTrace();
                ok = false;
            }
            final boolean success = ok;
            UI.post(() -> callback.onFinish(success));
        }, "ZipManager").start();
    }

    private static long collect(File f, String name, List<File> all, List<String> names) throws IOException {
        if (!f.exists()) throw new IOException("No such file: " + f);
        all.add(f);
        if (f.isFile()) {
            names.add(name);
            return f.length();
        }
        names.add(name + "/");
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) size += collect(c, name + "/" + c.getName(), all, names);
        }
        return size;
    }
}
