// Stand-in for XQRCode: codes are encoded with ZXing (com.google.zxing:core), dark dots on the light colour,
// with the logo in the middle; reading a code (the camera/image scanner side) is plain and always fails.
package com.xuexiang.xqrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import java.util.EnumMap;
import java.util.Map;

public final class XQRCode {

    private XQRCode() {
    }

    public static Builder newQRCodeBuilder(String content) {
        return new Builder(content);
    }

    public static Bitmap createQRCodeWithLogo(String content, int width, int height, Bitmap logo) {
        Bitmap bitmap = encode(content, width, height, Color.BLACK, Color.WHITE);
        if (logo != null) {
            new Canvas(bitmap).drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        callback.onAnalyzeFailed();
    }

    private static Bitmap encode(String content, int width, int height, int dark, int light) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // room for a logo in the middle
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? dark : light;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static class Builder {
        private final String mContent;
        private int mColorDark = Color.BLACK;
        private int mColorLight = Color.WHITE;
        private int mSize = 800;

        Builder(String content) {
            mContent = content;
        }

        public Builder setColorDark(int color) {
            mColorDark = color;
            return this;
        }

        public Builder setColorLight(int color) {
            mColorLight = color;
            return this;
        }

        /** Dots fill their whole cell. */
        public Builder setDataDotScale(float scale) {
            // The scale argument is ignored, unlike XQRCode, whose data dots shrink to that
            // fraction of a cell.
            return this;
        }

        public Builder setSize(int size) {
            mSize = size;
            return this;
        }

        public Bitmap build() {
            return encode(mContent, mSize, mSize, mColorDark, mColorLight);
        }
    }
}
