package com.torreren.tubo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.gson.reflect.TypeToken;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.ui.bean.ResolveLocationBean;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Handing files to other apps, and the bundled city list.
 */
public class AppUtils {

    private static final String AUTHORITY = "com.torreren.tubo.fileprovider";

    private static Uri uriOf(Context context, String path) {
        return FileProvider.getUriForFile(context, AUTHORITY, new File(path));
    }

    /** Opens the share sheet with all the given pictures. */
    public static void shareMultipleImages(Context context, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(uriOf(context, path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /** Offers one file (a video, say) to the apps that take its type. */
    public static void openFileThirdApp(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(StringUtils.getContentType(StringUtils.getFileExName(path).toLowerCase()));
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Reads the JSON array of places in the named asset; empty when it can't be read. */
    public static List<ResolveLocationBean> parseLocationJson(String assetName) {
        try (InputStream in = TorrerenApp.getContext().getAssets().open(assetName)) {
            byte[] bytes = new byte[in.available()];
            int n, off = 0;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) off += n;
            List<ResolveLocationBean> list = GsonUtils.fromJson(new String(bytes, 0, off, StandardCharsets.UTF_8),
                    new TypeToken<List<ResolveLocationBean>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
