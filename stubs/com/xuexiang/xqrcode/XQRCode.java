// Stand-in for XQRCode (plain; no QR encoder or decoder here): "codes" are blank bitmaps of the asked size
// in the light colour (with the logo in the middle), and reading a code always fails.
package com.xuexiang.xqrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

public final class XQRCode {

    private XQRCode() {
    }

    public static Builder newQRCodeBuilder(String content) {
        return new Builder();
    }

    public static Bitmap createQRCodeWithLogo(String content, int width, int height, Bitmap logo) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (logo != null) canvas.drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
        return bitmap;
    }

    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        callback.onAnalyzeFailed();
    }

    public static class Builder {
        private int mColorLight = Color.WHITE;
        private int mSize = 800;

        /** Only the light colour is drawn. */
        public Builder setColorDark(int color) {
            return this;
        }

        public Builder setColorLight(int color) {
            mColorLight = color;
            return this;
        }

        /** No dots are drawn. */
        public Builder setDataDotScale(float scale) {
            return this;
        }

        public Builder setSize(int size) {
            mSize = size;
            return this;
        }

        public Bitmap build() {
            Bitmap bitmap = Bitmap.createBitmap(mSize, mSize, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(mColorLight);
            return bitmap;
        }
    }
}
