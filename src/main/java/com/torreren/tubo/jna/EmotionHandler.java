/*
 * Wraps a native handle from TuboSdkLib that detects faces and returns three labels per face,
 * following an init, detect, destroy life cycle. init needs InitHandler.asyncModels to succeed for
 * three model files, obtains the handle, runs EmotionInit and records whether face detection was
 * enabled. detect converts the bitmap with AssetsUtils.BitmapToBase64Bytes, calls EmotionDetect,
 * and copies the labels, plus face locations if detection was enabled, into an EmotionInfo before
 * freeing the native struct. Each face contributes 3 label ints and 4 location ints, so 2 faces
 * give 6 labels and 8 location values. handler, hasInit and isFaceDetected are shared by all three
 * methods.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.datatype.EmotionInfo;
import com.torreren.tubo.util.AssetsUtils;

/**
 * ================================================
 * 前端-人脸检测识别
 * <p>
 * ================================================
 */
public class EmotionHandler {
    private static final String TAG = "TorrerenSDK JNA:Emotion";
    private Pointer handler;
    private boolean hasInit = false;
    /**
     * Records the faceDetect mode chosen at init; detect uses it to decide how many faces to read
     * and whether locations exist.
     */
    private boolean isFaceDetected = false;

    /**
     * 是否已经初始化
     *
     * @return true表示已经初始化成功
     */
    public boolean initd() {
        return hasInit;
    }

    /**
     * 人脸检测识别模块初始化
     *
     * @param context    上下文
     * @param modelPath  模型文件路径
     * @param threads    线程数
     * @param faceDetect 是否启用人脸检测
     * @return true表示初始化成功
     */
    public boolean init(Context context, String modelPath, int threads, int faceDetect) {
        // Once initialized, later init calls return true and their faceDetect value is ignored, so
        // the detection mode stays as first set.
        if (hasInit) {
            return true;
        }
        if (!InitHandler.asyncModels(context, new String[]{"HLEmotion.tim", "HLFaceAge.tim", "HLGender.tim"})) {
            Log.d(TAG, "Torreren Emotion initJNA 失败:模型文件下载失败");
            return false;
        }
        handler = TuboSdkLib.INSTANCE.GetEmotionHandle();

        int code = TuboSdkLib.INSTANCE.EmotionInit(handler, modelPath, threads, faceDetect);
        hasInit = code == 0;
        // Any nonzero faceDetect enables detection mode, and the flag is stored even if init
        // failed.
        isFaceDetected = faceDetect != 0;
        Log.d(TAG, hasInit ? "Torreren Emotion initJNA  成功" : "Torreren Emotion initJNA  失败:" + code);

        return hasInit;
    }

    /**
     * 人脸检测识别
     *
     * @param srcBitmap 待检测图片
     * @return 人脸信息
     */
    public EmotionInfo detect(Bitmap srcBitmap) {
        if (!hasInit) {
            return null;
        }
        if (srcBitmap == null) {
            return null;
        }
        // A bitmap that cannot be converted returns null before any native call.
        byte[] srcBytes = AssetsUtils.BitmapToBase64Bytes(srcBitmap);
        if (srcBytes == null) {
            return null;
        }
        TuboSdkLib.TORREREN_EMOTION_DETECT_INFO infoJNI = new TuboSdkLib.TORREREN_EMOTION_DETECT_INFO();
        int code = TuboSdkLib.INSTANCE.EmotionDetect(handler, srcBytes, srcBytes.length, infoJNI);
        if (code != 0) {
            // A failed detection still frees the struct before returning null.
            TuboSdkLib.INSTANCE.EmotionDestroyStruct(infoJNI);
            Log.e(TAG, "Emotion detect 失败:code = " + code);
            return null;
        }
        EmotionInfo info = new EmotionInfo();
        if (isFaceDetected) {
            info.num_face = infoJNI.num_faces;
            // With detection on, 3 label ints and 4 location ints are read per face; for 2 faces
            // that is 6 and 8 values.
            info.label = infoJNI.label.getIntArray(0, infoJNI.num_faces * 3);
            info.facePoints = infoJNI.location.getIntArray(0, infoJNI.num_faces * 4);
        } else {
            // 未启用人脸检测时，整张图视为一张人脸
            info.num_face = 1;
            // Exactly 3 label ints are read, and facePoints is null, so callers must check for
            // null before reading face locations.
            info.label = infoJNI.label.getIntArray(0, 1 * 3);
            info.facePoints = null;
        }

        // Freed only after both arrays have been copied into the Java object.
        TuboSdkLib.INSTANCE.EmotionDestroyStruct(infoJNI);
        return info;
    }

    /**
     * 人脸检测识别模块反初始化
     *
     * @return true表示成功
     */
    public boolean destroy() {
        if (!hasInit) {
            return false;
        }
        // The handle and flag are cleared regardless of the native result, while isFaceDetected
        // keeps its value until the next successful init.
        int code = TuboSdkLib.INSTANCE.EmotionDestroyModel(handler);
        handler = null;
        hasInit = false;

        Log.d(TAG, code == 0 ? "TorrerenEmotionDestroyJNA 成功" : "TorrerenEmotionDestroyJNA 失败:" + code);

        return code == 0;
    }
}
