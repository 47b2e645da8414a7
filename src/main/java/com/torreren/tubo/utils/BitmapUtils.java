package com.torreren.tubo.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Writing bitmaps to files, and a grid of several bitmaps as one.
 */
public class BitmapUtils {

    /** Writes the bitmap as JPEG to the file name in folder dir (name may start with "/", e.g. "/p_0"); null on failure. */
    public static File savePicToLocal(Bitmap bitmap, String name, String dir) {
        if (bitmap == null) return null;
        File file = new File(dir, name);
        try {
            write(bitmap, file);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves an edited picture to the shared Pictures folder; null on failure. */
    public static File saveToLocal(Bitmap bitmap) {
        if (bitmap == null) return null;
        File file = galleryFile();
        try {
            write(bitmap, file);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves a picture to the shared Pictures folder and tells the media scanner about it. */
    public static void saveFile(Bitmap bitmap, Context context) throws IOException {
        File file = galleryFile();
        write(bitmap, file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * The bitmaps drawn into one size x size square, in a grid of as many columns as the square
     * root of their count rounded up, with gap pixels between cells. Null entries stay empty.
     */
    public static Bitmap compositeBitmap(int size, int gap, List<Bitmap> bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        int columns = Math.max(1, (int) Math.ceil(Math.sqrt(bitmaps.size())));
        int cell = (size - gap * (columns - 1)) / columns;
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap b = bitmaps.get(i);
            if (b == null) continue;
            int left = (i % columns) * (cell + gap);
            int top = (i / columns) * (cell + gap);
            canvas.drawBitmap(b, null, new Rect(left, top, left + cell, top + cell), null);
        }
        return result;
    }

    private static File galleryFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Tubo");
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot encode " + file);
            }
        }
    }
}
