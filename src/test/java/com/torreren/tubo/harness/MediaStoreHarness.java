package com.torreren.tubo.harness;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What a phone's media store gives the app: picture and video files in its shared storage and the
 * "media" provider that lists them (the columns Photo2Utils reads). The files go under
 * /storage/emulated/0, the only place the app's scan accepts.
 */
public final class MediaStoreHarness {
    private static final List<File> made = new ArrayList<>();
    private static Provider provider;
    private static File dcim;
    private static int counter;
    private static int installs;

    private MediaStoreHarness() {
    }

    /** Registers an empty media store on the phone's shared storage; call in each test (Robolectric resets both). */
    public static void install() {
        clear();
        if (provider != null) provider.db.close();
        // The app's index outlives a test (its database session is static), so each test's files and ids are new; test
        // JVMs running at once on this machine share /storage/emulated/0, so each keeps its own folder.
        dcim = new File("/storage/emulated/0/DCIM/tubo-test-" + ProcessHandle.current().pid() + "-" + (++installs));
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        provider = Robolectric.setupContentProvider(Provider.class, "media");
    }

    /** A JPEG of its own colour taken at {@code takenMillis}, in folder {@code folder} under DCIM. */
    public static File addImage(String folder, String name, long takenMillis) throws IOException {
        return addImage(folder, name, takenMillis, 32, 24, Color.HSBtoRGB(((counter + 1) * 0.13f) % 1f, 0.7f, 0.9f));
    }

    /** A {@code width} x {@code height} JPEG of colour {@code rgb}: two calls with the same size and colour give the same picture. */
    public static File addImage(String folder, String name, long takenMillis, int width, int height, int rgb) throws IOException {
        File file = newFile(folder, name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) image.setRGB(x, y, rgb);
        }
        ImageIO.write(image, "jpg", file);
        insert("images", file, "image/jpeg", width, height, takenMillis);
        return file;
    }

    /** A small stand-in video file (bytes of its own) taken at {@code takenMillis}. */
    public static File addVideo(String folder, String name, long takenMillis) throws IOException {
        File file = newFile(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("video " + counter + " " + takenMillis).getBytes());
        }
        insert("video", file, "video/mp4", 640, 480, takenMillis);
        return file;
    }

    /** Records where a made picture or video was taken, as the phone's camera does. */
    public static void locate(File file, double latitude, double longitude) {
        ContentValues values = new ContentValues();
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        for (String table : new String[]{"images", "video"}) provider.db.update(table, values, "_data = ?", new String[]{file.getAbsolutePath()});
    }

    /** Deletes the files the tests made. */
    public static void clear() {
        for (File file : made) file.delete();
        made.clear();
        if (dcim != null) for (File dir : dcim.listFiles() == null ? new File[0] : dcim.listFiles()) dir.delete();
        if (dcim != null) dcim.delete();
    }

    private static File newFile(String folder, String name) {
        File dir = new File(dcim, folder);
        dir.mkdirs();
        File file = new File(dir, name);
        made.add(file);
        counter++;
        return file;
    }

    private static void insert(String table, File file, String mime, int width, int height, long takenMillis) {
        ContentValues values = new ContentValues();
        values.put("_id", counter);
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("mime_type", mime);
        values.put("width", width);
        values.put("height", height);
        values.put("_size", file.length());
        values.put("date_added", takenMillis / 1000);
        values.put("date_modified", takenMillis / 1000);
        values.put("datetaken", takenMillis);
        provider.db.insert(table, null, values);
    }

    /** The "media" provider: images and videos in two tables, queried with the app's own selection. */
    public static class Provider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video"}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " mime_type TEXT, width INTEGER, height INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                        + " datetaken INTEGER, latitude REAL, longitude REAL, mini_thumb_magic INTEGER)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete(table(uri), selection, selectionArgs);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().contains("video") ? "video" : "images";
        }
    }
}
