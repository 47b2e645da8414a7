// Stand-in for Amaze File Manager: remembers the SAF tree URI the user granted.
package com.amaze.filemanager.filesystem;

import android.net.Uri;

public final class SafRootHolder {
    private static volatile Uri uriRoot;

    public static void setUriRoot(Uri uri) {
        uriRoot = uri;
    }

    public static Uri getUriRoot() {
        return uriRoot;
    }
}
