/*
 * Extracts a quality score and a 512-float feature vector from a face image through a native
 * feature handle. init downloads a quality model plus one of two feature models chosen by
 * ModelType, then obtains and initializes the handle. detect encodes a Bitmap, calls
 * ExtractFeature, copies the score and vector out of the native struct and frees it. destroy
 * releases the handle and clears the flag so init can be run again.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.datatype.FaceDetectInfo;
import com.torreren.tubo.util.AssetsUtils;

/**
 * 人脸特征提取
 */
public class FeatureHandler {
    private final static String TAG = "TorrerenSDK JNA:Feature";
    private boolean hasInit = false;
    private Pointer handler;

    /**
     * 获得是否初始化成功标志
     * @return 是否初始化成功
     */
    public boolean initd() {
        return this.hasInit;
    }

    /*
    初始化函数，实现了模型下载+模型加载。
    @param context 上下文Context信息
    @param model_path 本地存储路径
    @param MuitiCore 模型计算使用核心数量，一般默认为1
    @param ModelType 特征提取使用模型: 0 经典版 1精简版
    @return 是否初始化成功
    */
    public boolean init(Context context, String model_path, int MuitiCore,int ModelType) {
        if(hasInit) return true;

        // ModelType 0 picks the first feature model file and any other value picks the second. The
        // same ModelType is also passed to FeatureInit.
        if(!InitHandler.asyncModels(context,new String[]{"ZQEstimateQuality.tim",ModelType==0?"Glint360KR34.tim":"MobileFace.tim"}))
        {
            Log.d(TAG,"TorrerenFeatureInitJNA 失败:模型文件下载失败");
            return false;
        }

        handler = TuboSdkLib.INSTANCE.GetFeatureHandle();

        int code =  TuboSdkLib.INSTANCE.FeatureInit(handler,model_path, MuitiCore,ModelType);

        // On failure the flag stays false, so the next init downloads nothing new and fetches a
        // fresh handle.
        hasInit = (code == 0);

        Log.d(TAG, hasInit ? "TorrerenFeatureInitJNA 成功" : "TorrerenFeatureInitJNA 失败:" + code);
        return hasInit;

    }
    /**
     * Bitmap，实现了人脸特征的提取。
     * @param bitmap Bitmap图片信息
     * @return FaceDetectInfo 人脸质量，以及人脸特征向量（仅支持512维）
     */
    public FaceDetectInfo detect(Bitmap bitmap){
        if(!hasInit) return null;
        if(bitmap == null)  return null;
        byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
        if(bytes == null){
            return null;
        }

        FaceDetectInfo faceDetectInfo = new FaceDetectInfo();

        TuboSdkLib.TORREREN_FACE_FEATURE_INFO result = new TuboSdkLib.TORREREN_FACE_FEATURE_INFO();

        // result is filled natively and must be released with FeatureDestroyStruct on both the
        // error path and the success path.
        int code =  TuboSdkLib.INSTANCE.ExtractFeature(handler,bytes, bytes.length,result);

        if(code!=0){
            TuboSdkLib.INSTANCE.FeatureDestroyStruct(result);
            Log.e(TAG, "ExtractFeature 失败:code = "+code);
            return null;
        }

        faceDetectInfo.quality = result.faceQuality;
        // Exactly 512 floats are read whichever model was chosen, so a successful result always
        // carries a 512-length vector.
        faceDetectInfo.feature = result.faceFeature.getFloatArray(0, 512);

        TuboSdkLib.INSTANCE.FeatureDestroyStruct(result);

        return faceDetectInfo;
    }

    /**
     * Returns false if never initialized. Otherwise the handle and flag are cleared even when the
     * native destroy returns an error code.
     */
    public boolean destroy() {
        if(!hasInit) return false;
        int code = TuboSdkLib.INSTANCE.FeatureDestroyModel(handler);
        this.handler = null;
        this.hasInit = false;

        Log.d(TAG, code == 0 ? "TorrerenExtractDestroyJNA 成功" : "TorrerenExtractDestroyJNA 失败:" + code);

        return code == 0;
    }




}
