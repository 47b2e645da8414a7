package com.torreren.tubo.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.webkit.MimeTypeMap;

import java.util.List;

/**
 * String helpers: joining for SQL lists, emptiness, file extensions and their MIME types.
 */
public class StringUtils {

    public static String join(CharSequence separator, Iterable<?> items) {
        return TextUtils.join(separator, items);
    }

    public static String listToString(List<?> list, String separator) {
        return join(separator, list);
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotEmptyString(String s) {
        return !isEmptyString(s);
    }

    /** The extension after the last dot without the dot, or "" when there is none. */
    public static String getFileExName(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** MIME type of a lowercase extension, "application/octet-stream" when unknown. */
    public static String getContentType(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            switch (extension) {
                case "jpg":
                case "jpeg": return "image/jpeg";
                case "png": return "image/png";
                case "gif": return "image/gif";
                case "heic": return "image/heic";
                case "mp4": return "video/mp4";
                case "mov": return "video/quicktime";
                default: return "application/octet-stream";
            }
        }
        return type;
    }

    /** The highlighted text in the given colour followed by the rest. */
    public static SpannableStringBuilder getSpanStrBuilder(String highlight, int color, String rest) {
        SpannableStringBuilder builder = new SpannableStringBuilder(highlight);
        builder.setSpan(new ForegroundColorSpan(color), 0, highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(rest);
        return builder;
    }
}
