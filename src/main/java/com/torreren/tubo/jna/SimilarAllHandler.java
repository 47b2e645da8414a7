/*
 * Turns images into feature vectors and clusters those vectors by similarity, through native calls
 * made over JNA. init fetches one model file, then creates and initialises a native handle, and
 * destroys that handle again if initialisation fails. detect(String) turns an image file into a
 * 576-float feature vector, compressing files above PIC_SIZE first. detect(List, float) packs many
 * such vectors into one native buffer and asks the native side for cluster labels. hasInit and
 * handler are the shared state that gates both detect methods, and the clustering call clears
 * hasInit when it returns labels, so init has to run again before the next use.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.torreren.tubo.datatype.SimilarDetectInfo;
import com.torreren.tubo.datatype.SimilarInfo;
import com.torreren.tubo.library.TorrerenSdkLib;
import com.torreren.tubo.util.AssetsUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

/**
 * 相似度算法文件
 */
public class SimilarAllHandler {
    /**
     * Files larger than this many bytes (1,048,576) go through Compressor before decoding; a file
     * of exactly 1 MB is decoded directly.
     */
    public static final int PIC_SIZE = 1024 * 1024;       // 1M
    /**
     * Every feature vector holds this many floats, and both the read from native memory and the
     * packing for clustering use it as the stride.
     */
    private static final int SIMILAR_COUNT = 576;                               // 特征向量长度：576个特征点(一个图像向量)
    private static final float SIMILAR_SCALE = 1.5F;

    //日志标签
    private static final String TAG = "TorrerenSDK JNA:SimilarAll";
    private Context mContext;
    private boolean hasInit = false;
    private Pointer handler;                                                    //Similar句柄

    /**
     * The stored context is used only for Compressor; init takes its own context argument.
     */
    public SimilarAllHandler(Context context) {
        this.mContext = context;
    }

    public boolean isInit() {
        return hasInit;
    }

    /**
     * 初始化Similar句柄.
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
        //检查模型文件是否已下载
        boolean isSuccess = InitHandler.asyncModels(context, new String[]{"similar_V1_20230210.tim"});
        if (!isSuccess) {
            Log.d(TAG, "SimilarInitJNA 失败:模型文件下载失败");
            return false;
        }
        handler = TorrerenSdkLib.INSTANCE.GetSimilarHandle();
        int ret = TorrerenSdkLib.INSTANCE.SimilarInit(handler, modelPath, threadNum);
        hasInit = ret == 0;
        // On a failed init the half-created native handle is released and nulled, so handler is
        // null whenever init has just returned false.
        if (!hasInit) {
            TorrerenSdkLib.INSTANCE.SimilarDestroyModel(handler);
            handler = null;
        }
        Log.d(TAG, hasInit ? "SimilarInitInitJNA 成功" : "SimilarInitInitJNA 失败:" + ret);
        return hasInit;
    }

    /**
     * 获取图片文件的特征向量.
     *
     * @param filePathStr 图片文件路径
     * @return 返回图片文件的特征向量
     */
    public synchronized SimilarDetectInfo detect(String filePathStr) {
        // The method is synchronized, so concurrent image detections on one instance are
        // serialised through the single native handle.
        if (!hasInit) {
            Log.d(TAG, "SimilarInitJNA未初始化");
            return null;
        }
        if (handler == null) {
            Log.d(TAG, "SimilarInitJNA指针为空");
            return null;
        }
        File file = new File(filePathStr);
        if (!file.exists()) {
            Log.d(TAG, "SimilarInitJNA文件不存在");
        }
        SimilarDetectInfo similarDetectInfo = new SimilarDetectInfo();
        try {
            // Both branches run the same native sequence and differ only in which file is decoded,
            // the compressed copy or the original.
            if (file.length() > PIC_SIZE) {
                //超过大小的图片先压缩到文件
                File compressedImageFile = new Compressor(mContext).compressToFile(file);

                Bitmap bitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath());
                byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
                Log.d(TAG, "二进制流长度--->>>" + bytes.length);
                TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO dataInfo = new TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO();
                int ret = TorrerenSdkLib.INSTANCE.SimilarDetectPath(handler, bytes, bytes.length, dataInfo);
                // Return code 0 yields a 576-float feature, -1 is recorded as setScreen(true) with
                // no feature, and any other code turns the result into null. The native struct is
                // destroyed afterwards in all three cases.
                if (ret == 0) {
                    float[] feat = dataInfo.feats.getFloatArray(0, SIMILAR_COUNT);
                    Log.i(TAG, "feats.size = " + feat.length);
                    similarDetectInfo.setScreen(false);
                    similarDetectInfo.setFeat(feat);
                } else if (ret == -1) {
                    similarDetectInfo.setScreen(true);
                } else {
                    Log.e(TAG, "SimilarDetectPath 失败:code = " + ret);
                    similarDetectInfo = null;
                }
                // SimilarDestroyStruct takes both struct types, so an empty cluster struct is
                // supplied alongside dataInfo.
                TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER_INFO clusterInfo = new TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER_INFO();
                TorrerenSdkLib.INSTANCE.SimilarDestroyStruct(dataInfo, clusterInfo);
                bitmap.recycle();
                return similarDetectInfo;
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
                Log.d(TAG, "二进制流长度--->>>" + bytes.length);
                TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO dataInfo = new TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO();
                int ret = TorrerenSdkLib.INSTANCE.SimilarDetectPath(handler, bytes, bytes.length, dataInfo);
                if (ret == 0) {
                    float[] feat = dataInfo.feats.getFloatArray(0, SIMILAR_COUNT);
                    Log.i(TAG, "feats.size = " + feat.length);
                    similarDetectInfo.setScreen(false);
                    similarDetectInfo.setFeat(feat);
                } else if (ret == -1) {
                    similarDetectInfo.setScreen(true);
                } else {
                    Log.e(TAG, "SimilarDetectPath 失败:code = " + ret);
                    similarDetectInfo = null;
                }
                TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER_INFO clusterInfo = new TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER_INFO();
                TorrerenSdkLib.INSTANCE.SimilarDestroyStruct(dataInfo, clusterInfo);
                bitmap.recycle();
                return similarDetectInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 特征向量相似度聚类
     *
     * @param feats 特征向量（特征向量集合 576个特征点）
     * @return 聚类结果
     */
    public SimilarInfo similarInfo(List<float[]> feats) {
        // Convenience overload with a fixed minimum similarity of 0.93.
        return detect(feats, 0.93f);
    }

    /**
     * 特征向量相似度聚类
     *
     * @param feats     特征向量（特征向量集合 576个特征点）
     * @param threshold 特征向量相似度最小阈值
     * @return 聚类结果
     */

    public SimilarInfo detect(List<float[]> feats, float threshold) {
        //组合float数组
        float[] newFeats = new float[feats.size() * SIMILAR_COUNT];

        // Vectors are laid out back to back: with three inputs, vector i occupies floats i*576 to
        // i*576+575, for a packed length of 1,728. Each input must hold at least 576 floats, or
        // arraycopy throws.
        for (int i = 0; i < feats.size(); i++) {
            float[] floats = feats.get(i);
            System.arraycopy(floats, 0, newFeats, i * SIMILAR_COUNT, SIMILAR_COUNT);
        }
        // Packing happens before this check, so an uninitialised handler still does the copy but
        // then returns null.
        if (!hasInit) {
            Log.d(TAG, "SimilarInitJNA未初始化");
            return null;
        }
        if (handler == null) {
            Log.d(TAG, "SimilarInitJNA指针为空");
            return null;
        }
        TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER_INFO dataInfo = new TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER_INFO();
        TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER param = new TorrerenSdkLib.TORREREN_SIMILAR_CLUSTER();
        int featCount = feats.size();
        // Four bytes per float: 1,728 floats need a 6,912-byte native buffer.
        Pointer ptr = new Memory(newFeats.length * 4);
        ptr.write(0, newFeats, 0, newFeats.length);
        param.feats = ptr;          // 特征向量列表
        param.count = featCount;       // 特征向量列表中总向量数量
        param.threshold = threshold;  // 最小相似度阈值

        Log.i(TAG, "组合总共大小--->>>" + feats.size());
        Log.i(TAG, "最后一个值是-->>>" + newFeats[feats.size() * SIMILAR_COUNT - 1]);
        int ret = TorrerenSdkLib.INSTANCE.SimilarCluster(param, dataInfo);
        Log.i(TAG, "code >>>" + ret);
        if (ret != 0) {
            TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO featsInfo = new TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO();
            TorrerenSdkLib.INSTANCE.SimilarDestroyStruct(featsInfo, dataInfo);
            Log.i(TAG, "SimilarCluster 失败:code = " + ret);
            return null;
        }
        Log.i(TAG, "SimilarCluster last last ");
        SimilarInfo similarInfo = new SimilarInfo();
        similarInfo.count = dataInfo.count;
        // A zero cluster count returns early with count 0 and no labels; only the structs are
        // freed, and the handle stays initialised.
        if (dataInfo.count == 0) {
            TorrerenSdkLib.INSTANCE.SimilarDestroyStruct(new TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO(), dataInfo);
            return similarInfo;
        }
        // One label is read per input vector, so labels.length equals feats.size().
        similarInfo.labels = dataInfo.labels.getIntArray(0, feats.size()); // 返回的特征向量聚类标签indexes
        TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO featsInfo = new TorrerenSdkLib.TORREREN_SIMILAR_FEATS_INFO();
        // After the labels are copied, the handle goes through SimilarDestroy and hasInit is
        // cleared, so later detect calls return null until init succeeds again.
        TorrerenSdkLib.INSTANCE.SimilarDestroy(handler, featsInfo, dataInfo);
        hasInit = false;
        // The packed buffer is freed by hand and the pointer's address is then set to 0, so the
        // Memory object no longer holds the freed address.
        Native.free(Pointer.nativeValue(ptr));
        Pointer.nativeValue(ptr, 0);
        return similarInfo;
    }

    public boolean destroy() {
        // Runs without a hasInit check and clears both fields whatever the native code returns.
        int ret = TorrerenSdkLib.INSTANCE.SimilarDestroyModel(handler);
        hasInit = false;
        handler = null;
        return ret == 0;
    }
}
