/*
 * Wraps a native text and image feature model reached through TorrerenSdkLib. initModel only
 * records whether InitHandler.asyncModels reports the model files as available. initTxtNli and
 * initImgNli create separate native handles that turn a sentence or an image path into a feature
 * vector of NLI_COUNT floats. Those vectors are compared in three ways: natively by searchImg,
 * which only logs its results; natively by NliCluster, which parses JSON; and in Java by
 * NliCompare, which applies a dot-product threshold, sorts descending and reports through a
 * listener. The ptr and feats fields serve as a scratch native buffer and are freed inside each
 * search or cluster call.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.torreren.tubo.datatype.NliClusterInfo;
import com.torreren.tubo.datatype.NliFeatInfo;
import com.torreren.tubo.datatype.NliInfo;
import com.torreren.tubo.interfaces.OnCompareResultListener;
import com.torreren.tubo.library.TorrerenSdkLib;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 封装了NLI的所有业务功能
 */

public class NliAllHandler {
    private static final String TAG = "TorrerenSDK JNA: NliAll";

    /**
     * Set only from the boolean that asyncModels returns; initModel creates no native handle.
     */
    private boolean isModelInit = false;

    /**
     * Each flag becomes true only when its native Init call returns 0, and is cleared by the
     * matching destroy method.
     */
    private boolean isTxtHandlerInit = false;
    private boolean isImgHandlerInit = false;

    /**
     * Length in floats of every feature vector. Copy loops and native reads assume each vector has
     * at least this many, e.g. one vector takes 4096 bytes of native Memory.
     */
    private static final int NLI_COUNT = 1024;

    /**
     * File size in bytes (1,048,576) above which getImgFeat compresses an image before inference.
     */
    private final int PIC_SIZE = 1024*1024;

    private Pointer imgHandler;
    /**
     * Native buffer of concatenated candidate features. It is allocated and freed within a single
     * searchImg or NliCluster call.
     */
    private Pointer ptr;
    private Pointer txtHandler;
    /**
     * Java staging copy of the data written to ptr; searchImg sets it back to null when it
     * finishes.
     */
    private float[] feats;
    /**
     * Used only by Compressor in getImgFeat. initModel takes its own context argument.
     */
    private Context mContext;

    public NliAllHandler(Context context){
        this.mContext = context;
    }

    public boolean isModelInit() {
        return isModelInit;
    }

    /**
     * Serialises the path list and parses the returned feature JSON in getImgFeatByThread.
     */
    private Gson gson = new Gson();

    public boolean isTxtHandlerInit(){
        return isTxtHandlerInit;
    }

    public boolean isImgHandlerInit() {
        return isImgHandlerInit;
    }

    /**
     * 初始化模型
     *
     * @param modelDir
     * @param mode
     * @return
     */
    public boolean initModel(Context context, String modelDir, int mode) {
        if (isModelInit) return true;

        // All three file names must be reported available. On false the flag stays false, so a
        // later call tries again.
        if (!InitHandler.asyncModels(context,new String[]{"nli_txt_fp16.tim", "nli_image_fp16.tim", "vocab.txt"})){
            Log.i(TAG, "NLI InitJNA 失败:模型文件下载失败");

            isModelInit = false;
        }else{
            isModelInit = true;
        }
        return isModelInit;
    }

    /**
     * 初始化TxthandlerNli句柄
     *
     * @param filePath
     * @param mode
     * @return
     */
    public boolean initTxtNli(String filePath, int mode) {
        if (isTxtHandlerInit) return true;

        // A fresh handle is fetched on every call made while the flag is false. Only a zero code
        // from NliTxtInit sets the flag.
        txtHandler = TorrerenSdkLib.INSTANCE.GetNliTxtHandle();
        int init_code = TorrerenSdkLib.INSTANCE.NliTxtInit(txtHandler, filePath, mode);
        if (init_code != 0) {
            Log.e("初始化TxtNli失败：", "错误码-》" + init_code);
            isTxtHandlerInit = false;
        }else{
            isTxtHandlerInit = true;
        }
        return isTxtHandlerInit;
    }

    /**
     * 初始化ImagehandlerNli句柄
     *
     * @param filePath
     * @param mode
     * @return
     */
    public boolean initImgNli(String filePath, int mode) {
        if (isImgHandlerInit) return true;

        // Same pattern as initTxtNli, for the image handle that getImgFeat and getImgFeatByThread
        // use.
        imgHandler = TorrerenSdkLib.INSTANCE.GetNliImgHandle();
        int init_code = TorrerenSdkLib.INSTANCE.NliImgInit(imgHandler, filePath, mode);
        if (init_code != 0) {
            Log.e("初始化TxtNli失败：", "错误码-》" + init_code);
            isImgHandlerInit = false;
        }else{
            isImgHandlerInit = true;
        }

        return isImgHandlerInit;
    }

    /**
     * 获取查询语句信息
     *
     * @param question
     * @return
     */
    public synchronized float[] getSearchInfoFloat(String question) {
        // Both the model flag and the text handle flag are required; otherwise null is returned
        // without any native call.
        if (!isModelInit) return null;
        if (!isTxtHandlerInit) return null;
        TorrerenSdkLib.TORREREN_TXT_FEAT_INFO txtFeatInfo = new TorrerenSdkLib.TORREREN_TXT_FEAT_INFO();

        int infer_code = TorrerenSdkLib.INSTANCE.NliTxtInfer(txtHandler, question, txtFeatInfo);
        float[] floats = null;
        if (infer_code == 0) {
            Log.i(TAG, "getSearchInfo code == 0");
            // Exactly NLI_COUNT floats are read from the native feature pointer into a Java array.
            floats = txtFeatInfo.txtFeature.getFloatArray(0, NLI_COUNT);
        }

        // The struct is released whether or not inference succeeded. The floats were already
        // copied, and on a nonzero code the result stays null.
        TorrerenSdkLib.INSTANCE.NliTxtDestroyStruct(txtFeatInfo);
        return floats;
    }

    /**
     * 用完释放内存
     */
    public synchronized void destroyTxtHandler() {
        // Clears the flag, so text methods refuse work until initTxtNli runs again.
        TorrerenSdkLib.INSTANCE.NliTxtDestroy(txtHandler);
        isTxtHandlerInit = false;
    }

    /**
     * 多线程 获取图片信息
     *
     * @param imgList
     * @param mode
     * @return
     */
    public synchronized NliFeatInfo getImgFeatByThread(List<String> imgList, int mode) {
        NliFeatInfo multiInfo = null;
        TorrerenSdkLib.TORREREN_MODULE_JSON_INFO json_info = new TorrerenSdkLib.TORREREN_MODULE_JSON_INFO();
        // The path list goes to the native side as a JSON array, e.g. ["a.jpg","b.jpg"].
        String json = gson.toJson(imgList);

        int code = TorrerenSdkLib.INSTANCE.NliImgInferJson(imgHandler, json, json_info, mode);
        Log.e(TAG, "getImgFeatByThread code  =>" + code);
        if (code == 0) {
            // The native content is wrapped as {"data": content} so that it sits under a data key
            // when Gson parses it into NliFeatInfo.
            StringBuilder sb = new StringBuilder();
            sb.append("{\"data\":");
            sb.append(json_info.content);
            sb.append("}");
            multiInfo = gson.fromJson(sb.toString(), NliFeatInfo.class);
        }
        // Released on both paths. A nonzero code makes the method return null.
        TorrerenSdkLib.INSTANCE.DestroyModuleJson(json_info);
        return multiInfo;
    }

    public void testBitmap(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Log.e("aaaa", "bitmap == null");
            return;
        }

        // Raw pixel bytes are passed with the width and height so the native side can tell where
        // rows end. The bitmap is recycled only after the call.
        byte[] bytes = getPixelsRGBA(bitmap);
        int test_code = TorrerenSdkLib.INSTANCE.test_bitmap(bytes, bitmap.getWidth(), bitmap.getHeight());
        bitmap.recycle();
        Log.e("test bitmap 返回的code：", "" + test_code);
    }

    /**
     * 获取图片到 bytes
     *
     * @param bitmap
     * @return
     */
    private byte[] getPixelsRGBA(Bitmap bitmap) {
        // The buffer is sized to getByteCount so copyPixelsToBuffer fills it exactly. For example,
        // a 100x50 ARGB_8888 bitmap gives 20,000 bytes.
        int byteCount = bitmap.getByteCount();
        ByteBuffer buf = ByteBuffer.allocate(byteCount);
        bitmap.copyPixelsToBuffer(buf);
        return buf.array();
    }

    /**
     * 获取图片的特征值,需要传入图片路径
     *
     * @param imgPath
     * @return
     */
    public synchronized float[] getImgFeat(String imgPath) {
        if (!isModelInit) {
            Log.e("错误：", "请先初始化模型");
            return null;
        }
        if (!isImgHandlerInit){
            Log.e("错误：","请先初始化isImgHandlerInit");
            return null;
        }

        float[] floats = null;
        TorrerenSdkLib.TORREREN_IMG_FEAT_INFO imgFeatInfo = new TorrerenSdkLib.TORREREN_IMG_FEAT_INFO();
        File file = new File(imgPath);
        // For example, a 2,000,000-byte file exceeds 1,048,576 and is compressed first. A missing
        // file reports length 0 and takes the direct path.
        if (file.length() > PIC_SIZE){
            // 压缩图片处理
            try{
                // Compressor returns a new file. Inference runs on it, and it is deleted
                // afterwards.
                File newFile = new Compressor(mContext).compressToFile(file);

                int infer_code = TorrerenSdkLib.INSTANCE.NliImgInferPath(imgHandler,newFile.getPath(),imgFeatInfo);
                if (infer_code == 0){
                    floats = imgFeatInfo.imgFeature.getFloatArray(0,NLI_COUNT);
                }else{
                    Log.e("-1获取图片特征值失败，错误码：",""+infer_code);
                }
                // The struct is released before the temporary compressed file is deleted.
                TorrerenSdkLib.INSTANCE.NliImgDestroyStruct(imgFeatInfo);
                newFile.delete();
            }catch (Exception e){
                // Any exception thrown while compressing or inferring makes the method return
                // null.
                Log.e("0获取图片特征值失败：",e.getLocalizedMessage());
                return null;
            }
        }else{
            // A small file is inferred from its original path with no temporary copy.
            int infer_code = TorrerenSdkLib.INSTANCE.NliImgInferPath(imgHandler,imgPath,imgFeatInfo);
            if (infer_code == 0){
                floats = imgFeatInfo.imgFeature.getFloatArray(0,NLI_COUNT);
            }else{
                Log.e("1获取图片特征值失败，错误码：",""+infer_code);
            }
            TorrerenSdkLib.INSTANCE.NliImgDestroyStruct(imgFeatInfo);
        }

        return floats;
    }

    /**
     * 释放图片句柄
     */
    public void destroyImgHandler() {
        // Clears the flag so getImgFeat refuses work until initImgNli runs again.
        TorrerenSdkLib.INSTANCE.NliImgDestroy(imgHandler);
        isImgHandlerInit = false;
    }

    public void searchImg(float[] queryFeat, List<float[]> candidatesFeat) {
        // Candidates are packed row by row, with candidate i at floats i*1024 to i*1024+1023.
        // Three candidates give 3072 floats, and 4 * 3072 = 12288 bytes of native memory.
        feats = new float[candidatesFeat.size() * NLI_COUNT];
        for (int i = 0; i < candidatesFeat.size(); i++) {
            System.arraycopy(candidatesFeat.get(i), 0, feats, i * NLI_COUNT, NLI_COUNT);
        }

        ptr = new Memory(4 * feats.length);
        ptr.write(0, feats, 0, feats.length);

        // 查询语句的特征值
        Pointer queryPtr = new Memory(4 * queryFeat.length);
        // Only the first NLI_COUNT floats of the query are written into the native buffer.
        queryPtr.write(0, queryFeat, 0, NLI_COUNT);

        TorrerenSdkLib.TORREREN_NLI_SEARCH_INFO nliSearchInfo = new TorrerenSdkLib.TORREREN_NLI_SEARCH_INFO();
        // nInfo：特征值的个数
        int search_code = TorrerenSdkLib.INSTANCE.SearchImg(queryPtr, candidatesFeat.size(), ptr, nliSearchInfo, candidatesFeat.size());
        if (search_code == 0) {
            // Index and score arrays are read as NLI_COUNT entries each, whatever numshow holds.
            // The results are logged and not returned.
            int[] indexs = nliSearchInfo.indexs.getIntArray(0, NLI_COUNT);
            int numshow = nliSearchInfo.numshow;
            float[] scores = nliSearchInfo.scores.getFloatArray(0, NLI_COUNT);
            Log.e("搜索图片结果numshow：", "" + numshow);
            Log.e("搜索图片结果index：", "" + Arrays.toString(indexs));
            Log.e("搜索图片结果scores：", "" + Arrays.toString(scores));
        } else {
            Log.e("搜索图片失败 code：", "" + search_code);
        }

        TorrerenSdkLib.INSTANCE.SearchDestroy(nliSearchInfo);

        // Class 用完 置空，字节数组 用完随即置空，通过JNA传递的 操作完成随即置空
        Native.free(Pointer.nativeValue(ptr));
        // After Native.free, the Pointer's address is set to 0 so the Java object no longer holds
        // the freed address.
        Pointer.nativeValue(ptr, 0);
        ptr = null;
        feats = null;
        Native.free(Pointer.nativeValue(queryPtr));
        Pointer.nativeValue(queryPtr, 0);
    }

    /**
     * 传入查询语句
     *
     * @param question
     * @param imgFeats
     */
    public void searchImg(String question, List<float[]> imgFeats) {
        // Both flags are checked before any buffer is allocated, so these early returns need no
        // cleanup.
        if (!isModelInit) {
            Log.e("错误：", "请先初始化模型");
            return;
        }
        if (!isTxtHandlerInit){
            Log.e("请先初始化txtHandler","");
            return;
        }

        // Candidates are packed the same way as in the other searchImg overload.
        feats = new float[imgFeats.size() * NLI_COUNT];
        for (int i = 0; i < imgFeats.size(); i++) {
            System.arraycopy(imgFeats.get(i), 0, feats, i * NLI_COUNT, NLI_COUNT);
        }

        ptr = new Memory(4 * feats.length);
        ptr.write(0, feats, 0, feats.length);

        TorrerenSdkLib.TORREREN_TXT_FEAT_INFO txtFeatInfo = new TorrerenSdkLib.TORREREN_TXT_FEAT_INFO();

        // The question is inferred after ptr is allocated, so the failure branch below must free
        // ptr as well as the struct.
        int infer_code = TorrerenSdkLib.INSTANCE.NliTxtInfer(txtHandler, question, txtFeatInfo);
        if (infer_code == 0) {
            Log.i(TAG, "getSearchInfo code == 0");
            float[] floats = txtFeatInfo.txtFeature.getFloatArray(0, NLI_COUNT);
            if (floats != null) {
                Log.e("当前文字的特征值：", Arrays.toString(floats));
            }
        } else {
            Log.e("获取文字特征值失败 code：", "" + infer_code);
            TorrerenSdkLib.INSTANCE.NliTxtDestroyStruct(txtFeatInfo);
            Native.free(Pointer.nativeValue(ptr));
            Pointer.nativeValue(ptr, 0);
            ptr = null;
            feats = null;
            return;
        }

        TorrerenSdkLib.TORREREN_NLI_SEARCH_INFO nliSearchInfo = new TorrerenSdkLib.TORREREN_NLI_SEARCH_INFO();
        // nInfo：特征值的个数
        int search_code = TorrerenSdkLib.INSTANCE.SearchImg(txtFeatInfo.txtFeature, imgFeats.size(), ptr, nliSearchInfo, imgFeats.size());
        if (search_code == 0) {
            int[] indexs = nliSearchInfo.indexs.getIntArray(0, NLI_COUNT);
            int numshow = nliSearchInfo.numshow;
            float[] scores = nliSearchInfo.scores.getFloatArray(0, NLI_COUNT);
            Log.e("搜索图片结果numshow：", "" + numshow);
            Log.e("搜索图片结果index：", "" + Arrays.toString(indexs));
            Log.e("搜索图片结果scores：", "" + Arrays.toString(scores));
        } else {
            Log.e("搜索图片失败 code：", "" + search_code);
        }

        TorrerenSdkLib.INSTANCE.SearchDestroy(nliSearchInfo);
        TorrerenSdkLib.INSTANCE.NliTxtDestroyStruct(txtFeatInfo);
        // Class 用完 置空，字节数组 用完随即置空，通过JNA传递的 操作完成随即置空
        Native.free(Pointer.nativeValue(ptr));
        Pointer.nativeValue(ptr, 0);
        ptr = null;
        feats = null;
    }

    /**
     * 压缩图片文件需要保存的路径
     * @return string
     */
    private String getPath() {
        // Builds a folder path under the Download directory of external storage. mkdirs returns
        // false when the folder already exists, and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Download/" + "torreren_compress_file/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * 字符串的相似度匹配
     * @param imgFeats
     * @param question
     * @param threshold
     * @param result
     */
    public void NliCompare(final List<float[]> imgFeats, final String question, final float threshold, final OnCompareResultListener result){
        // Only the text handle flag is checked here; isModelInit is not.
        if (!isTxtHandlerInit){
            Log.e("比对失败：","未初始化TxtHandler");
            return;
        }

        List<NliInfo> info = new ArrayList<>();

        TorrerenSdkLib.TORREREN_TXT_FEAT_INFO txtFeatInfo = new TorrerenSdkLib.TORREREN_TXT_FEAT_INFO();
        int detectKeywordCode = TorrerenSdkLib.INSTANCE.NliTxtInfer(txtHandler,question,txtFeatInfo);
        Log.i(TAG, "detectKeywordCode code == " + detectKeywordCode);
        // When inference fails the struct is released and the listener is never called.
        if (detectKeywordCode != 0) {
            TorrerenSdkLib.INSTANCE.NliTxtDestroyStruct(txtFeatInfo);
            return;
        }

        // The text feature is copied into Java before the loop, so the struct can be released
        // after the callback.
        float[] txtFeat = txtFeatInfo.txtFeature.getFloatArray(0, NLI_COUNT);
        // 当前相似度
        float similarity;
        // 计算余弦相似度
        for (int i = 0; i < imgFeats.size(); i++) {
            float[] imgFeat = imgFeats.get(i);
            similarity = 0;
            // The score is a dot product over imgFeat.length elements. Each image vector must
            // therefore be no longer than the NLI_COUNT floats in txtFeat.
            for (int j = 0; j < imgFeat.length; j++) {
                similarity += imgFeat[j] * txtFeat[j];
            }
            // Only scores at or above threshold are kept. With threshold 0.5 and scores 0.3, 0.9,
            // 0.6, the entries for indexes 1 and 2 remain.
            if (similarity >= threshold) {
                info.add(new NliInfo(i, similarity));
            }
        }
        // Sorts by similarity, descending. Collections.sort is stable, so ties keep their original
        // order; the example above yields indexes [1, 2] with scores [0.9, 0.6].
        Collections.sort(info, new Comparator<NliInfo>() {
            @Override
            public int compare(NliInfo a, NliInfo b) {
                if (a.getSimilar() > b.getSimilar()) {
                    return -1;
                } else if (a.getSimilar() == b.getSimilar()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        List<Integer> indexs = new ArrayList<>();
        List<Float> scores = new ArrayList<>();
        for (int i = 0; i < info.size(); i ++){
            indexs.add(info.get(i).getIndex());
            scores.add(info.get(i).getSimilar());
        }

        // The listener gets the match count, indexes into imgFeats and the sorted scores. A null
        // listener skips the report.
        if (result != null){
            result.setOnCompareResultListener(info.size(),indexs,scores);
        }
        TorrerenSdkLib.INSTANCE.NliTxtDestroyStruct(txtFeatInfo);
        System.gc();
    }

    /**
     * 传入文件特征值
     * @param imgFeats
     * @param imgFeat
     * @param threshold
     * @param result
     */
    public void NliCompare(final List<float[]> imgFeats, final float[] imgFeat, final float threshold, final OnCompareResultListener result){
        // Runs purely in Java, with no init checks and no native calls.
        List<NliInfo> info = new ArrayList<>();
        // 当前相似度
        float similarity;
        // 计算余弦相似度
        for (int i = 0; i < imgFeats.size(); i++) {
            float[] candidateFeat = imgFeats.get(i);
            similarity = 0;
            for (int j = 0; j < candidateFeat.length; j++) {
                // The loop length comes from each candidate, so imgFeat must be at least as long
                // as every candidate.
                similarity += candidateFeat[j] * imgFeat[j];
            }
            if (similarity >= threshold) {
                info.add(new NliInfo(i, similarity));
            }
        }
        Collections.sort(info, new Comparator<NliInfo>() {
            @Override
            public int compare(NliInfo a, NliInfo b) {
                if (a.getSimilar() > b.getSimilar()) {
                    return -1;
                } else if (a.getSimilar() == b.getSimilar()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        List<Integer> indexs = new ArrayList<>();
        List<Float> scores = new ArrayList<>();
        for (int i = 0; i < info.size(); i ++){
            indexs.add(info.get(i).getIndex());
            scores.add(info.get(i).getSimilar());
        }
        if (result != null){
            result.setOnCompareResultListener(info.size(),indexs,scores);
        }
    }


    /**
     * Nli 图片聚类算法
     *
     * @param dstDir        目录保存路径
     * @param featureValues 图片特征值集合
     * @param mode
     * @param meanShift
     * @return
     */
    public NliClusterInfo NliCluster(String dstDir, List<float[]> featureValues, int mode, float meanShift) {
        if (!isModelInit){
            Log.d("TorrerenSDK JNA: NliAll","模型未下载初始化");
            return null;
        }

        // Only a null list is rejected here.
        if (featureValues == null){
            Log.d("TorrerenSDK JNA: NliAll","图片特征值集合为空");
            return null;
        }

        // Packs the vectors into a local array, so the feats field is left untouched. Two vectors
        // give 2048 floats and 8192 bytes of native memory.
        int floatCount = featureValues.size() * NLI_COUNT;
        // 放置特征值数据
        float[] feats = new float[floatCount];

        for (int i = 0; i < featureValues.size(); i++){
            System.arraycopy(featureValues.get(i),0,feats,i*NLI_COUNT,NLI_COUNT);
        }

        ptr = new Memory(4 * floatCount);
        ptr.write(0, feats, 0, feats.length);

        TorrerenSdkLib.TORREREN_NLI_CLUSTER_INFO nli_cluster_info = new TorrerenSdkLib.TORREREN_NLI_CLUSTER_INFO();
        int code = TorrerenSdkLib.INSTANCE.NliCluster(dstDir, featureValues.size(), ptr, nli_cluster_info,mode, meanShift);
        // 释放 Pointer 的内存

        // Class 用完 置空，字节数组 用完随即置空，通过JNA传递的 操作完成随即置空
        Native.free(Pointer.nativeValue(ptr));
        Pointer.nativeValue(ptr, 0);
        // A nonzero code releases the struct and returns null.
        if (code != 0) {
            Log.e("Nli Cluster failuer:", "" + code);
            TorrerenSdkLib.INSTANCE.NliDestroy(nli_cluster_info);
            return null;
        }
        NliClusterInfo niInfo = new NliClusterInfo();
        // When content is null, an empty NliClusterInfo is returned rather than null.
        if (nli_cluster_info.content != null) {
            // The content is wrapped under a data key and parsed with fastjson.
            String json = "{\"data\":" + nli_cluster_info.content + "}";
            niInfo = JSON.parseObject(json, NliClusterInfo.class);
        }
        TorrerenSdkLib.INSTANCE.NliDestroy(nli_cluster_info);
        return niInfo;
    }
}
