/*
 * Wraps a native scene-recognition handle reached over JNA. init first makes sure two model files
 * are present through InitHandler.asyncModels, then obtains a handle and initialises it, and
 * hasInit gates every later call. Image and video detection each fill a native result struct, copy
 * the first ten ints of its indexes out, and free the struct through SceneDestroyStruct on both
 * the success and the failure path. The handle and the flag are shared mutable state with no
 * synchronization, so init must succeed before detect or detectVideo return anything but null, and
 * destroy resets both fields.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.util.AssetsUtils;

import java.io.File;

/**
 * @desc:Scenes
 */
public class ScenesHandler {

    // 日志标签
    private static final String TAG = "TorrerenSDK JNA:Scenes";
    final String MODEL_URL = "https://cdn.example/models/";
    /**
     * Default classification threshold passed to the native video detectors when callers use the
     * one-argument detectVideo overloads.
     */
    private final float VIDEO_SCENES_THRESH = 0.4f;     // 默认视频分类阈值
    private Pointer handler;                            // Scene句柄
    private boolean hasInit = false;                    // 初始化句柄标记

    /**
     * 初始化句柄是否成功
     *
     * @return 是否初始化
     */
    public boolean initd() {
        return hasInit;
    }

    /**
     * 初始化Scene句柄.
     *
     * @param context   上下文
     * @param modelPath 模型文件目录
     * @param threadNum 线程数
     * @return 是否初始化成功
     */
    public boolean init(Context context, String modelPath, int threadNum) {
        // Repeated init calls are no-ops once a handle is live, so the model check and native init
        // run at most once per successful init/destroy cycle.
        if (hasInit) {
            return true;
        }
        // 检查模型文件是否已下载
        boolean isSuccess = InitHandler.asyncModels(context, new String[]{"scene_detectorv1.tim",
                "picodet_s_320_lcnet.tim"});
        if (!isSuccess) {
            Log.d(TAG, "TorrerenSceneInitJNA 失败:模型文件下载失败");
            return false;
        }
        handler = TuboSdkLib.INSTANCE.GetSceneHandle();
        int ret = TuboSdkLib.INSTANCE.SceneInit(handler, modelPath, threadNum);
        // Only a native return code of 0 counts as success; any other code leaves hasInit false
        // while handler still keeps the obtained pointer.
        hasInit = ret == 0;
        Log.d(TAG, hasInit ? "TorrerenSceneInitJNA 成功" : "TorrerenSceneInitJNA 失败:" + ret);
        return hasInit;
    }

    /**
     * 单图图像场景语义识别.
     *
     * @param bitmap : 图像
     * @return 识别的结果，返回数组10个int变量。
     */
    public int[] detect(Bitmap bitmap) {
        if (!hasInit) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        // The bitmap is encoded to bytes before crossing into native code, and a null encoding
        // aborts with null.
        byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
        if (bytes == null) {
            return null;
        }
        TuboSdkLib.TORREREN_SCENE_DETECT_INFO dataInfo = new TuboSdkLib.TORREREN_SCENE_DETECT_INFO();
        int ret = TuboSdkLib.INSTANCE.SceneDetect(handler, bytes, bytes.length, dataInfo);
        if (ret != 0) {
            TuboSdkLib.INSTANCE.SceneDestroyStruct(dataInfo);
            Log.e(TAG, "SceneDetect 失败:code = " + ret);
            return null;
        }
        // Exactly ten ints are read through the struct's indexes pointer, so the copy has to
        // happen before SceneDestroyStruct is called on the struct.
        int[] indexes = dataInfo.indexes.getIntArray(0, 10);
        TuboSdkLib.INSTANCE.SceneDestroyStruct(dataInfo);
        return indexes;
    }

    /**
     * 视频场景语义识别.
     *
     * @param path : 文件路径
     * @return 识别的结果，返回数组10个int变量。
     */
    public int[] detectVideo(String path) {
        return detectVideo(path, VIDEO_SCENES_THRESH);
    }

    /**
     * 视频场景语义识别.
     *
     * @param path             : 文件路径
     * @param videoSceneThresh : 分类的阈值，默认0.4
     * @return 识别的结果，返回数组10个int变量。
     */
    public int[] detectVideo(String path, float videoSceneThresh) {
        if (!hasInit) {
            return null;
        }
        File file = new File(path);
        // A missing file returns null without any native call; the native side receives the path
        // string, not the file contents.
        if (!file.exists()) {
            return null;
        }
        TuboSdkLib.TORREREN_SCENE_DETECT_INFO dataInfo = new TuboSdkLib.TORREREN_SCENE_DETECT_INFO();
        int ret = TuboSdkLib.INSTANCE.VideoPathDetect(handler, path, videoSceneThresh, dataInfo);
        if (ret != 0) {
            TuboSdkLib.INSTANCE.SceneDestroyStruct(dataInfo);
            Log.e(TAG, "VideoPathDetect 失败:code = " + ret);
            return null;
        }
        int[] indexes = dataInfo.indexes.getIntArray(0, 10);
        TuboSdkLib.INSTANCE.SceneDestroyStruct(dataInfo);
        return indexes;
    }

    /**
     * 视频场景语义识别.
     *
     * @param bytes : 文件缓存
     * @return 识别的结果，返回数组10个int变量。
     */
    public int[] detectVideo(byte[] bytes) {
        return detectVideo(bytes,VIDEO_SCENES_THRESH);
    }

    /**
     * 视频场景语义识别.
     *
     * @param bytes            : 文件缓存
     * @param videoSceneThresh : 分类的阈值，默认0.4
     * @return 识别的结果，返回数组10个int变量。
     */
    public int[] detectVideo(byte[] bytes, float videoSceneThresh) {
        if (!hasInit) {
            return null;
        }
        // Null or empty buffers are rejected here because bytes.length is passed to native code as
        // the data size.
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        TuboSdkLib.TORREREN_SCENE_DETECT_INFO dataInfo = new TuboSdkLib.TORREREN_SCENE_DETECT_INFO();
        int ret = TuboSdkLib.INSTANCE.VideoBufferDetect(handler, bytes, bytes.length, videoSceneThresh, dataInfo);
        if (ret != 0) {
            TuboSdkLib.INSTANCE.SceneDestroyStruct(dataInfo);
            Log.e(TAG, "VideoBufferDetect 失败:code = " + ret);
            return null;
        }
        int[] indexes = dataInfo.indexes.getIntArray(0, 10);
        TuboSdkLib.INSTANCE.SceneDestroyStruct(dataInfo);
        return indexes;
    }

    /**
     * 销毁SceneJNA.
     *
     * @return 是否销毁成功
     */
    public boolean destroy() {
        if (!hasInit) {
            return false;
        }
        // handler and hasInit are cleared whatever the native destroy returns, so even a failed
        // destroy leaves this object uninitialised.
        int ret = TuboSdkLib.INSTANCE.FeatureDestroyModel(handler);
        handler = null;
        hasInit = false;
        Log.d(TAG, ret == 0 ? "TorrerenSceneDestroyJNA 成功" : "TorrerenSceneDestroyJNA 失败:" + ret);
        return ret == 0;
    }
}
