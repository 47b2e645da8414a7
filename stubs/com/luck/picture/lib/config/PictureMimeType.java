// Stand-in for PictureSelector: tells a content:// URI from a file path.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static boolean isContent(String url) {
        return url != null && url.startsWith("content://");
    }
}
