/*
 * Runs face-feature clustering, merging, comparison and search through native TuboSdkLib calls,
 * and keeps no state between calls. Each method flattens its List<float[]> inputs into one
 * contiguous float array, with vector i at offset i*512, because the native functions take a count
 * and a flat buffer. The two clustering paths, full cluster and incremental PRECluster, fill a
 * native cluster struct. They then copy its labels, centre features and average features into a
 * ClusterInfo and release the struct with ClusterDestroy before splitting the features into
 * per-cluster 512-float arrays. The overloads without a threshold use 0.53. merge and update
 * produce one 512-float centre, while compare and search pass their inputs directly to the native
 * matcher.
 */
package com.torreren.tubo.jna;

import android.util.Log;

import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.datatype.ClusterInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterHandler {
    private static final String TAG = "TorrerenSDK JNA:Cluster";
    /**
     * Length of every feature vector. Each input float[] must hold at least 512 values, or
     * System.arraycopy throws; any values beyond 512 are ignored.
     */
    private static final int FEATS_COUNT = 512;

    /**
     * 对人脸特征进行聚类，默认相似度阈值为0.53
     *
     * @param srcFeatsList 注册库人脸特征列表
     * @return 聚类信息
     */
    public ClusterInfo cluster(List<float[]> srcFeatsList) {
        return cluster(srcFeatsList, 0.53f);
    }

    /**
     * 对人脸特征进行聚类
     *
     * @param srcFeatsList 注册库人脸特征列表
     * @param threshold    相似度阈值，相似度高于阈值则聚为同类
     * @return 聚类信息
     */
    public ClusterInfo cluster(List<float[]> srcFeatsList, float threshold) {
        // Example: 3 features give a buffer of 1536 floats, with the second vector at indices 512
        // to 1023. An empty list gives a zero-length buffer and a count of 0.
        float[] facePtr = new float[srcFeatsList.size() * FEATS_COUNT];
        for (int i = 0; i < srcFeatsList.size(); i++) {
            System.arraycopy(srcFeatsList.get(i), 0, facePtr, i * FEATS_COUNT, FEATS_COUNT);
        }
        TuboSdkLib.TORREREN_FACE_CLUSTER_INFO infoJNI = new TuboSdkLib.TORREREN_FACE_CLUSTER_INFO();
        int code = TuboSdkLib.INSTANCE.FaceCluster(srcFeatsList.size(), facePtr, infoJNI, threshold);
        Log.d(TAG, code == 0 ? "人脸聚类成功" : "人脸聚类失败：" + code);
        // On failure the native struct is still freed, and null is returned.
        if (code != 0) {
            TuboSdkLib.INSTANCE.ClusterDestroy(infoJNI);
            Log.e(TAG, "FaceCluster 失败:code = " + code);
            return null;
        }
        // Zero clusters also produce null, so a caller sees the same result for this case as for a
        // native failure.
        if(infoJNI.num_cluster == 0) {
            TuboSdkLib.INSTANCE.ClusterDestroy(infoJNI);
            return null;
        }
        ClusterInfo info = new ClusterInfo();
        info.count = infoJNI.num_cluster;
        // One label per input vector, so labels[i] belongs to srcFeatsList.get(i).
        info.labels = infoJNI.labels.getIntArray(0, srcFeatsList.size());
        // Centre and average buffers each hold num_cluster*512 floats; with 2 clusters, each read
        // is 1024 floats.
        info.features = infoJNI.CenterFeature.getFloatArray(0, infoJNI.num_cluster * FEATS_COUNT);
        info.average = infoJNI.AverageFeature.getFloatArray(0, infoJNI.num_cluster * FEATS_COUNT);
        // All reads through the struct's pointers must come before this call, because
        // ClusterDestroy releases the struct that labels and the feature buffers come from.
        TuboSdkLib.INSTANCE.ClusterDestroy(infoJNI);
        info.featList = new ArrayList<>();
        info.averageList = new ArrayList<>();
        for (int j = 0; j < info.count; j++) {
            // Cluster j occupies the range [j*512, (j+1)*512); for j=1 that is 512 to 1023, giving
            // copies that do not share memory with features or average.
            info.featList.add(Arrays.copyOfRange(info.features, j * FEATS_COUNT, (j + 1) * FEATS_COUNT));
            info.averageList.add(Arrays.copyOfRange(info.average, j * FEATS_COUNT, (j + 1) * FEATS_COUNT));
        }
        return info;
    }

    /**
     * 对人脸特征进行增量聚类，默认相似度阈值为0.53
     *
     * @param baseFeatsList 基础库特征列表
     * @param baseLabels    基础库每个人的标签列表
     * @param baseCenterIds 基础库中心向量簇ID列表
     * @param incFeatsList  增量库人脸特征列表
     * @return 聚类信息
     */
    public ClusterInfo PRECluster(List<float[]> baseFeatsList, int[] baseLabels, int[] baseCenterIds, List<float[]> incFeatsList) {
        // Passes the same base list as both the previous and the current base features, and keeps
        // the default threshold through the five-argument overload.
        return PRECluster(baseFeatsList, baseFeatsList, baseLabels, baseCenterIds, incFeatsList);
    }

    /**
     * 对人脸特征进行增量聚类
     *
     * @param baseFeatsList 基础库特征列表
     * @param baseLabels    基础库每个人的标签列表
     * @param baseCenterIds 基础库中心向量簇ID列表
     * @param incFeatsList  增量库人脸特征列表
     * @param threshold     相似度阈值，相似度高于阈值则聚为同类
     * @return 聚类信息
     */
    public ClusterInfo PRECluster(List<float[]> baseFeatsList, int[] baseLabels, int[] baseCenterIds, List<float[]> incFeatsList, float threshold) {
        // The same base list serves as both previous and current features, with the caller's
        // threshold.
        return PRECluster(baseFeatsList, baseFeatsList, baseLabels, baseCenterIds, incFeatsList, threshold);
    }

    /**
     * 对人脸特征进行增量聚类，默认相似度阈值为0.53
     *
     * @param basePrevFeatsList 上一次基础库特征列表
     * @param baseCurrFeatsList 当前基础库特征列表
     * @param baseLabels        基础库每个人的标签列表
     * @param baseCenterIds     基础库中心向量簇ID列表
     * @param incFeatsList      增量库人脸特征列表
     * @return 聚类信息
     */
    public ClusterInfo PRECluster(List<float[]> basePrevFeatsList, List<float[]> baseCurrFeatsList, int[] baseLabels, int[] baseCenterIds, List<float[]> incFeatsList) {
        return PRECluster(basePrevFeatsList, baseCurrFeatsList, baseLabels, baseCenterIds, incFeatsList, 0.53f);
    }

    /**
     * 对人脸特征进行增量聚类
     *
     * @param basePrevFeatsList 上一次基础库特征列表
     * @param baseCurrFeatsList 当前基础库特征列表，条数与上一次基础库相同
     * @param baseLabels        基础库每个人的标签列表
     * @param baseCenterIds     基础库中心向量簇ID列表
     * @param incFeatsList      增量库人脸特征列表
     * @param threshold         相似度阈值，相似度高于阈值则聚为同类
     * @return 聚类信息
     */
    public ClusterInfo PRECluster(List<float[]> basePrevFeatsList, List<float[]> baseCurrFeatsList, int[] baseLabels, int[] baseCenterIds, List<float[]> incFeatsList, float threshold) {
        // prevCount sizes both base buffers, so baseCurrFeatsList must have at least prevCount
        // entries, and any extra entries are not sent.
        int prevCount = basePrevFeatsList.size();
        int incCount = incFeatsList.size();
        float[] basePrevFeaturesPtr = new float[prevCount * FEATS_COUNT];
        for (int i = 0; i < basePrevFeatsList.size(); i++) {
            System.arraycopy(basePrevFeatsList.get(i), 0, basePrevFeaturesPtr, i * FEATS_COUNT, FEATS_COUNT);
        }
        float[] baseCurrFeaturesPtr = new float[prevCount * FEATS_COUNT];
        // The loop bound comes from the previous list's size, not the current list's, which keeps
        // both buffers the same length.
        for (int i = 0; i < basePrevFeatsList.size(); i++) {
            System.arraycopy(baseCurrFeatsList.get(i), 0, baseCurrFeaturesPtr, i * FEATS_COUNT, FEATS_COUNT);
        }
        float[] incFeaturesPtr = new float[incCount * FEATS_COUNT];
        for (int i = 0; i < incFeatsList.size(); i++) {
            System.arraycopy(incFeatsList.get(i), 0, incFeaturesPtr, i * FEATS_COUNT, FEATS_COUNT);
        }
        TuboSdkLib.TORREREN_FACE_CLUSTER_INFO infoJNI = new TuboSdkLib.TORREREN_FACE_CLUSTER_INFO();
        // baseLabels and baseCenterIds go to the native call without any length check here.
        int code = TuboSdkLib.INSTANCE.PREFaceCluster(prevCount, basePrevFeaturesPtr, baseCurrFeaturesPtr, baseLabels, baseCenterIds, incCount, incFeaturesPtr, infoJNI, threshold);
        Log.d(TAG, code == 0 ? "人脸增量聚类成功" : "人脸增量聚类失败：" + code);
        if (code != 0) {
            TuboSdkLib.INSTANCE.ClusterDestroy(infoJNI);
            Log.e(TAG, "PREFaceCluster 失败:code = " + code);
            return null;
        }
        // As in cluster, an empty result frees the struct and returns null.
        if(infoJNI.num_cluster == 0) {
            TuboSdkLib.INSTANCE.ClusterDestroy(infoJNI);
            return null;
        }
        ClusterInfo info = new ClusterInfo();
        info.count = infoJNI.num_cluster;
        // The labels cover every base and every incremental vector; for example, 10 base and 4 new
        // vectors give 14 labels.
        info.labels = infoJNI.labels.getIntArray(0, prevCount + incCount);
        info.features = infoJNI.CenterFeature.getFloatArray(0, infoJNI.num_cluster * FEATS_COUNT);
        info.average = infoJNI.AverageFeature.getFloatArray(0, infoJNI.num_cluster * FEATS_COUNT);
        // The struct is freed only after the label, centre and average buffers have been copied
        // into Java arrays.
        TuboSdkLib.INSTANCE.ClusterDestroy(infoJNI);
        info.featList = new ArrayList<>();
        info.averageList = new ArrayList<>();
        for (int j = 0; j < info.count; j++) {
            info.featList.add(Arrays.copyOfRange(info.features, j * FEATS_COUNT, (j + 1) * FEATS_COUNT));
            info.averageList.add(Arrays.copyOfRange(info.average, j * FEATS_COUNT, (j + 1) * FEATS_COUNT));
        }
        return info;
    }

    /**
     * 向量簇均值合并
     *
     * @param count1 向量簇1合并向量数目
     * @param feat1  向量簇1中心向量
     * @param count2 向量簇2合并向量数目
     * @param feat2  向量簇2中心向量
     * @return 合并后的中心向量
     */
    public float[] merge(int count1, float[] feat1, int count2, float[] feat2) {
        // Both vectors must be exactly 512 long and both counts nonzero; any failing check returns
        // null without a native call, and only zero counts are rejected, so negative counts get
        // through.
        if (feat1 == null || feat1.length != FEATS_COUNT) {
            return null;
        }
        if (count1 == 0) {
            return null;
        }
        if (feat2 == null || feat2.length != FEATS_COUNT) {
            return null;
        }
        if (count2 == 0) {
            return null;
        }
        // MergeCenters writes the merged centre into this buffer, which is returned only when the
        // result code is 0.
        float[] out = new float[FEATS_COUNT];
        int code = TuboSdkLib.INSTANCE.MergeCenters(feat1, count1, feat2, count2, out);
        Log.d(TAG, code == 0 ? "合并中心向量成功" : "合并中心向量失败：" + code);
        if (code != 0) {
            Log.e(TAG, "MergeCenters 失败:code = " + code);
            return null;
        }
        return out;
    }

    /**
     * 向量簇均值合并
     *
     * @param UpdFeatsList 合并向量列表
     * @return 合并后的中心向量
     */
    public float[] update(List<float[]> UpdFeatsList) {
        // Every vector is flattened in list order, and the native call reduces them to one
        // 512-float centre written into out.
        float[] UpdFeaturesPtr = new float[UpdFeatsList.size() * FEATS_COUNT];
        for (int i = 0; i < UpdFeatsList.size(); i++) {
            System.arraycopy(UpdFeatsList.get(i), 0, UpdFeaturesPtr, i * FEATS_COUNT, FEATS_COUNT);
        }
        // Logs the whole flattened buffer, which is N*512 values for N vectors.
        Log.d(TAG, "update:" + Arrays.toString(UpdFeaturesPtr));
        float[] out = new float[FEATS_COUNT];
        int code = TuboSdkLib.INSTANCE.UpdateCenters(UpdFeatsList.size(), UpdFeaturesPtr, out);
        Log.d(TAG, code == 0 ? "合并中心向量成功" : "合并中心向量失败：" + code);
        if (code != 0) {
            Log.e(TAG, "UpdateCenters 失败:code = " + code);
            // Returns null on a nonzero code, even though out may have been partly written.
            out = null;
        }
        return out;
    }

    /**
     * 人脸比对，默认相似度阈值为0.53
     *
     * @param feat1 人脸1特征向量
     * @param feat2 人脸2特征向量
     * @return true表示是同一人
     */
    public boolean compare(float[] feat1, float[] feat2) {
        return compare(feat1, feat2, 0.53f);
    }

    /**
     * 人脸比对
     *
     * @param feat1     人脸1特征向量
     * @param feat2     人脸2特征向量
     * @param threshold 相似度阈值，相似度高于阈值则是同一人
     * @return true表示是同一人
     */
    public boolean compare(float[] feat1, float[] feat2, float threshold) {
        // The vectors go straight to FaceCompare; their null status and length are not checked
        // here.
        boolean isSameId = TuboSdkLib.INSTANCE.FaceCompare(feat1, feat2, threshold);
        Log.d(TAG, isSameId ? "合并中心向量成功" : "合并中心向量失败：" + isSameId);

        return isSameId;
    }

    /**
     * 人脸向量全库比对，默认相似度阈值为0.53
     *
     * @param baseFeatsList 基础库特征列表
     * @param featPtr       待比对人脸特征向量
     * @return 人脸所在向量簇标签
     */
    public int search(List<float[]> baseFeatsList, float[] featPtr) {
        return search(baseFeatsList, featPtr, 0.53f);
    }

    /**
     * 人脸向量全库比对
     *
     * @param baseFeatsList 基础库特征列表
     * @param featPtr       待比对人脸特征向量
     * @param threshold     相似度阈值，相似度高于阈值则是同一人
     * @return 人脸所在向量簇标签
     */
    public int search(List<float[]> baseFeatsList, float[] featPtr, float threshold) {
        int label;
        // The base library is flattened the same way as in cluster, and featPtr is passed through
        // without a length check.
        float[] facePtr = new float[baseFeatsList.size() * FEATS_COUNT];
        for (int i = 0; i < baseFeatsList.size(); i++) {
            System.arraycopy(baseFeatsList.get(i), 0, facePtr, i * FEATS_COUNT, FEATS_COUNT);
        }
        // FaceSearch's value is returned unchanged, with no status check, and the log line is
        // written whatever the value.
        label = TuboSdkLib.INSTANCE.FaceSearch(baseFeatsList.size(), facePtr, featPtr, threshold);
        Log.d(TAG, "人脸搜索成功:" + label);

        return label;
    }
}
