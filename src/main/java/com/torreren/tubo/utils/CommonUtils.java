/*
 * Static helpers for a millisecond-stamped file name, this app's own version code and name, and
 * bitmap handling. resizeBitmapByCenterCrop cuts a bitmap to the screen's shape while keeping the
 * given face bands in view. decodeBitmapFromFile reads the file's size, picks a power-of-two
 * sample size with calculateInSampleSize, decodes, and then hands the result to rotateImage to
 * apply the EXIF orientation.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CommonUtils {
    private static final String TAG = "CommonUtils";
    private static final long INTERVAL = 300L;
    private static long lastclicked;

    /**
     * Returns the 17 digits of yyyyMMddHHmmssSSS in local time with path appended unchanged; two
     * calls in the same millisecond return the same name.
     */
    public static synchronized String createtFileName(String path) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return dateFormat.format(date) + path;
    }

    /**
     * Returns -1 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        return -1;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return "";
    }

    /**
     * Looks up this app's own package with no flags; NameNotFoundException is printed and null is
     * returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }


    /**
     * 按屏幕比例和人脸位置裁剪图片
     *
     * @param context
     * @param original
     * @return
     */
    public static Bitmap resizeBitmapByCenterCrop(Context context, Bitmap original, List<List<Float>> getFaces) {
        // Each face list is read at index 1 as its top and index 3 as its height, both as
        // fractions of the image height.
        Log.d(TAG, "resizeBitmapByCenterCrop");
        if (null == original) {
            return null;
        }


        //确定屏幕尺寸
        int screenWidth = ScreenUtils.getScreenRealWidth(context);
        int screenHeight = ScreenUtils.getScreenRealHeight(context);
        Log.e(TAG, "screenWidth=" + screenWidth + "; screenHeight=" + screenHeight);
        // Height-to-width ratios; for example a 1080x2340 screen gives about 2.17.
        float aspectRatioScreen = (float) screenHeight / screenWidth;
        //确定图片尺寸
        int w = original.getWidth();
        int h = original.getHeight();
        Log.d(TAG, "图片宽高：" + w + "*" + h);
        float aspectRatioImg = (float) h / w;

        // A positive value means the screen is relatively taller than the image, so full height is
        // kept and the width is cut. Otherwise full width is kept and a vertical strip is chosen.
        float ratioDiff = aspectRatioScreen - aspectRatioImg;
        //当ratioDiff>0时图片会有部分裁剪；当ratioDiff<0时图片是直接进行缩放。
        Log.d(TAG, "temp:" + ratioDiff);
        // Holds the top and bottom pixel row of every face, sorted so index 0 is the highest row
        // and the last index is the lowest. An empty face list leaves this empty, and listy.get(0)
        // in the else branch then throws IndexOutOfBoundsException.
        List<Integer> listy = new ArrayList<>();
        for (int i = 0; i < getFaces.size(); i++) {
            listy.add((int) (getFaces.get(i).get(1) * h));
            listy.add((int) ((getFaces.get(i).get(1) + getFaces.get(i).get(3)) * h));
        }
        Collections.sort(listy);
        if (Constants.DEBUG) {
            for (int y : listy
            ) {
                Log.d(TAG, "y = " + y);
            }
        }

        if (ratioDiff > 0) {//裁剪

            //裁剪区域的宽度
            int cropWidth = screenWidth * h / screenHeight;

            // Keeps full height and takes a centred strip at the screen's width-to-height ratio,
            // e.g. screen 1080x2340 and h 2000 give cropWidth 923.
            return Bitmap.createBitmap(original, (w - cropWidth) / 2, 0, cropWidth, h);
        } else {//缩放
            // Example: screen 1080x2340 and image 1000x3000 give t = 2340000 / 1080 = 2166.
            int t = screenHeight * w / screenWidth;//等比例时的高度
            //人脸区域所需的高度
            int offset = listy.get(listy.size() - 1) - listy.get(0);
            Log.d(TAG, "画布高度 h1：" + t + ",实际所需高度 offset：" + offset);
            //第一个像素点的位置
            int y0 = listy.get(0);
            Log.d(TAG, "第一个像素点位置：y0 = " + y0);
            // When the faces need more than t, the output keeps them all and loses the screen
            // ratio. The top moves up 20 px when there is room, and the height grows by 20 so the
            // bottom stays put. The height is then cut to end at the image bottom.
            if (offset > t) {//所需高度大于画布高度
                Log.d(TAG, "画布高度 < 实际所需高度  ----> 生成图片高度为实际所需高度");
                if (y0 - 20 > 0) {
                    y0 -= 20;
                    offset += 20;
                }
                if ((y0 + offset) > h) {
                    offset = h - y0;
                }
                return Bitmap.createBitmap(original, 0, y0, w, offset);


            } else {
                Log.d(TAG, "画布高度 > 实际所需高度  ----> 生成图片高度为画布高度");
                // h2 is half the spare height, used to centre the face band. Faces at 800 to 1400
                // with t 2166 give offset 600, h2 783 and y0 17, so the strip runs from 17 to
                // 2183.
                int h2 = (t - offset) / 2;
                Log.d(TAG, "offset:" + h2);
                int h3 = h - y0;
                int h4 = h - t;
                Log.d(TAG, "h-y0=" + h3 + "----h-h1=" + h4);
                if ((y0 - h2) < 0) {//上，画布里面无内容
                    y0 = 0;
                } else {
                    y0 -= h2;
                }

                if (h - y0 < t) {//画布超出图片底部，改为与图片底部对齐
                    // This is only true when t is greater than h, h4 is then negative, so t is cut
                    // to h and the strip starts at row 0.
                    if (Math.max(h4, 0) + t > h) {
                        t = h - Math.max(h4, 0);
                    }
                    return Bitmap.createBitmap(original, 0, Math.max(h - t, 0), w, t);
                }

                return Bitmap.createBitmap(original, 0, y0, w, t);
            }
        }
    }

    /**
     * 从路径生成缩略图
     *
     * @param imgPath   图片路径
     * @param maxWidth  输出宽
     * @param maxHeight 输出高
     * @return 缓存图片对象
     */
    public static Bitmap decodeBitmapFromFile(String imgPath, int maxWidth, int maxHeight) {
        try {
            if (TextUtils.isEmpty(imgPath)) {
                return null;
            }
            // A bound of zero or less skips sampling and decodes at full size.
            if (maxWidth <= 0 || maxHeight <= 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
                return rotateImage(bitmap, imgPath);
            } else {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels. A
                // value of -1 means the header could not be read, and the EXIF size, defaulting to
                // 1, is used instead.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);
                if (options.outHeight == -1 || options.outWidth == -1) {
                    ExifInterface exifInterface = null;
                    try {
                        exifInterface = new ExifInterface(imgPath);
                        int height = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                        int width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
                        options.outWidth = width;
                        options.outHeight = height;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
                // A null decode result passes through rotateImage as null. An IOException from
                // reading EXIF is caught below, and null is returned.
                return rotateImage(bitmap, imgPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图片旋转
     */
    public static Bitmap rotateImage(Bitmap bm, String imgPath) throws IOException {

        if (bm == null) {
            return null;
        }

        // An empty path returns null even when bm is valid.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }

        ExifInterface exif = new ExifInterface(imgPath);

        // Only the three pure rotation values map to a degree; normal, mirrored and unknown
        // orientations return bm unchanged.
        int orientationVal = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotateDegree = 0;
        switch (orientationVal) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotateDegree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotateDegree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotateDegree = 270;
                break;
            default:
                break;
        }

        if (rotateDegree == 0) {
            return bm;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        // Rotating by 90 or 270 swaps the width and height of the result; filtering is on.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        return rotatedBitmap;
    }


    /**
     * 根据宽高比计算inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example: 4000x3000 with a request of 1000x1000 gives halves 2000 and 1500, and the first
        // loop stops at 2. Pixels are then 6,000,000 against a cap of 2,000,000, so the second
        // loop goes to 4 and then 8, and 8 is returned.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 that
            // keeps both height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
            long totalPixels = width * height / inSampleSize;
            // Anything more than 2x the requested pixels is sampled down further.
            final long totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2;
                totalPixels /= 2;
            }
        }
        return inSampleSize;
    }


}
