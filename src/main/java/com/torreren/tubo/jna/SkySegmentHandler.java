/*
 * Replaces the sky of one image using a native sky-segmentation model reached over JNA. init makes
 * sure the model file is present, then creates and initialises the native handle, and releases it
 * again if initialisation fails. detect encodes two bitmaps, runs inference, and copies the
 * resulting image bytes out of the native struct before freeing it. hasInit gates detect and
 * destroy, and destroy resets the handle so that init can run again.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.util.AssetsUtils;

/**
 * 天空分割（图像换天）
 */
public class SkySegmentHandler {

    private static final String TAG = "TorrerenSDK JNA:SkySegment";    // 存入日志变量
    private Pointer handler;                                        // SkySegment句柄
    private boolean hasInit = false;                                // 初始化记录句柄

    /**
     * 初始化句柄是否成功
     *
     * @return 是否初始化
     */
    public boolean initd() {
        return hasInit;
    }

    /**
     * 初始化SkySegment句柄.
     *
     * @param context   上下文
     * @param modelPath 模型文件目录
     * @param threadNum 线程数
     * @return 是否初始化成功
     */
    public boolean init(Context context, String modelPath, int threadNum) {
        if (hasInit) {
            return true;
        }
        // 检查模型文件是否已下载
        boolean isSuccess = InitHandler.asyncModels(context, new String[]{
                "skysegmentv1.tim"});
        if (!isSuccess) {
            Log.d(TAG, "SkySegmentInitJNA 失败:模型文件下载失败");
            return false;
        }
        handler = TuboSdkLib.INSTANCE.SKYSegmentHandle();
        int ret = TuboSdkLib.INSTANCE.SkySegmentInit(handler, modelPath, threadNum);
        hasInit = ret == 0;
        if (!hasInit) {
            TuboSdkLib.INSTANCE.SkySegmentDestroyModel(handler);
            handler = null;
        }
        Log.d(TAG, hasInit ? "SkySegmentInitJNA 成功" : "SkySegmentInitJNA 失败:" + ret);
        return hasInit;
    }

    /**
     * 图像换天.
     *
     * @param fimg1 第一张图像
     * @param fimg2 第二张图像
     * @return 返回处理后的图像
     */
    public byte[] detect(Bitmap fimg1, Bitmap fimg2) {
        if (!hasInit) {
            return null;
        }
        // Both images are required; if either is missing or fails to encode, the method returns
        // null before any native call.
        if ((fimg1 == null) || (fimg2 == null)) {
            return null;
        }
        byte[] bytes1 = AssetsUtils.BitmapToBase64Bytes(fimg1);
        byte[] bytes2 = AssetsUtils.BitmapToBase64Bytes(fimg2);
        if ((bytes1 == null) || (bytes2 == null)) {
            return null;
        }
        TuboSdkLib.TORREREN_IMAGE_INFO dataInfo = new TuboSdkLib.TORREREN_IMAGE_INFO();
        int ret = TuboSdkLib.INSTANCE.SkySegmentInfer(
                handler, bytes1, bytes1.length, bytes2, bytes2.length, dataInfo);
        if (ret != 0) {
            TuboSdkLib.INSTANCE.SkySegmentDestroyStruct(dataInfo);
            Log.e(TAG, "SkySegmentInfer 失败:code = " + ret);
            return null;
        }
        // The output length comes from img_size as set by the native side, and the bytes are
        // copied into Java before SkySegmentDestroyStruct runs.
        byte[] data = dataInfo.img.getByteArray(0, dataInfo.img_size);
        TuboSdkLib.INSTANCE.SkySegmentDestroyStruct(dataInfo);
        return data;
    }

    /**
     * 销毁SkySegmentJNA.
     *
     * @return 是否销毁成功
     */
    public boolean destroy() {
        // Destroy on an uninitialised handler returns false without a native call.
        if (!hasInit) {
            return false;
        }
        int ret = TuboSdkLib.INSTANCE.SkySegmentDestroyModel(handler);
        handler = null;
        hasInit = false;
        Log.d(TAG, ret == 0 ? "SkySegmentDestroyJNA 成功" : "SkySegmentDestroyJNA 失败:" + ret);
        return ret == 0;
    }
}
