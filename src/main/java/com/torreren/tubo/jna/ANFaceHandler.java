/*
 * Wraps one native face-washing handle from TuboSdkLib through three steps: init, detect and
 * destroy. init first requires InitHandler.asyncModels to succeed for two model files, then
 * obtains a handle and initializes it. detect turns the bitmap into bytes with
 * AssetsUtils.BitmapToBase64Bytes, runs ANFaceInfer into a native image struct, copies the result
 * bytes into Java and frees the struct. The handler and hasInit fields are shared state: detect
 * only works between a successful init and destroy, and after destroy the object can be
 * initialized again.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.util.AssetsUtils;

/**
 * ================================================
 * 人脸洗图
 * <p>
 * ================================================
 */
public class ANFaceHandler {
    private static final String TAG = "TorrerenSDK-ANFace";
    private Pointer handler;
    /**
     * True only while handler holds a natively initialized handle; detect and destroy both check
     * it first.
     */
    private boolean hasInit = false;

    /**
     * 是否已经初始化
     *
     * @return true表示已经初始化成功
     */
    public boolean initd() {
        return hasInit;
    }

    /**
     * 人脸洗图模块初始化
     *
     * @param context   上下文
     * @param modelPath 模型文件路径
     * @param threads   线程数
     * @return true表示初始化成功
     */
    public boolean init(Context context, String modelPath, int threads) {
        // A repeated init is a no-op that returns true, so a second call with a different
        // modelPath or thread count has no effect.
        if (hasInit) {
            return true;
        }
        // If the model files cannot be obtained, no native handle is requested and the state stays
        // uninitialized.
        if (!InitHandler.asyncModels(context, new String[]{"ScrfdModel.tim", "paint512.tim"})) {
            Log.d(TAG, "ANFaceInitJNA 失败:模型文件下载失败");
            return false;
        }
        handler = TuboSdkLib.INSTANCE.GetANFaceHandle();
        int code = TuboSdkLib.INSTANCE.ANFaceInit(handler, modelPath, threads);
        hasInit = code == 0;
        if (!hasInit) {
            // On a nonzero init code the half-built model is released and the handle cleared, so a
            // later init starts from nothing.
            TuboSdkLib.INSTANCE.ANFaceDestroyModel(handler);
            handler = null;
        }
        Log.d(TAG, hasInit ? "ANFaceInitJNA 成功" : "ANFaceInitJNA 失败:" + code);

        return hasInit;
    }

    /**
     * 人脸洗图
     *
     * @param srcBitmap 待检测图片
     * @return 洗过的图片
     */
    public byte[] detect(Bitmap srcBitmap) {
        if (!hasInit) {
            return null;
        }
        if (srcBitmap == null) {
            return null;
        }
        // If the bitmap cannot be converted, the call returns before any native call.
        byte[] srcBytes = AssetsUtils.BitmapToBase64Bytes(srcBitmap);
        if (srcBytes == null) {
            return null;
        }
        TuboSdkLib.TORREREN_IMAGE_INFO info = new TuboSdkLib.TORREREN_IMAGE_INFO();
        int code = TuboSdkLib.INSTANCE.ANFaceInfer(handler, srcBytes, srcBytes.length, info);
        if (code != 0) {
            // The struct is freed on the failure path as well, because the native call may already
            // have filled it.
            TuboSdkLib.INSTANCE.ANFaceDestroyStruct(info);
            Log.e(TAG, "ANFaceInfer 失败:code = " + code);
            return null;
        }
        // 先复制结果数据，再释放原生结构体
        byte[] data = info.img.getByteArray(0, info.img_size);
        TuboSdkLib.INSTANCE.ANFaceDestroyStruct(info);
        return data;
    }

    /**
     * 人脸洗图模块反初始化
     *
     * @return true表示成功
     */
    public boolean destroy() {
        if (!hasInit) {
            return false;
        }
        // The state is reset even when the native destroy returns nonzero, so a failed destroy
        // still leaves the object uninitialized and returns false.
        int code = TuboSdkLib.INSTANCE.ANFaceDestroyModel(handler);
        handler = null;
        hasInit = false;
        Log.d(TAG, code == 0 ? "ANFaceDestroyJNA 成功" : "ANFaceDestroyJNA 失败:" + code);

        return code == 0;
    }
}
