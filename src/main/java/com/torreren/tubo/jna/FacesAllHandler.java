/*
 * Wraps a native face detection and feature extraction handle. init first makes sure three model
 * files are present through InitHandler.asyncModels, then obtains and initializes the native
 * handle, and the hasInit flag gates later calls. The Bitmap and path overloads of detect turn
 * their input into bytes and pass them to the byte-array overload. That overload calls the native
 * extractor, copies boxes, quality, 512-float features and thumbnail names from the native struct
 * into FaceDetectInfo objects, and frees the struct on every exit path. destroy releases the
 * handle and resets the flag so init can run again.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.datatype.FaceDetectInfo;
import com.torreren.tubo.util.AssetsUtils;

import java.io.File;
import java.util.List;

/**
 * @hide
 */
public class FacesAllHandler {
    private final static String TAG = "TorrerenSDK JNA:FacesAll";
    private boolean hasInit = false;
    private Pointer handler;
    private static final float THUMB_SCALE = 1.5f;

    public boolean initd() {
        return this.hasInit;
    }

    /*
    初始化函数，实现了模型下载+模型加载。
     */
    public boolean init(Context context,String model_path,int MuitiCore,int algoType) {
        // Repeated calls do nothing once a handle is live, so the native model is not loaded
        // twice.
        if(hasInit) return true;

        if(!InitHandler.asyncModels(context,new String[]{"FaceSDetect_v1.1.tim",
                "FaceLandmark98_v1.1.tim",
                "FaceResnet34_v1.1.tim"}))
        {
            Log.d(TAG,"TorrerenExtractInitJNA 失败:模型文件下载失败");
            return false;
        }

        handler = TuboSdkLib.INSTANCE.GetExtractHandle();

        int code =  TuboSdkLib.INSTANCE.ExtractInit(handler, model_path, MuitiCore, algoType);

        // On a nonzero code the half-initialized model is destroyed and the reference cleared, so
        // a later init starts from a fresh handle.
        hasInit = (code == 0);
        if (!hasInit) {
            TuboSdkLib.INSTANCE.ExtractDestroyModel(handler);
            handler = null;
        }

        Log.d(TAG, hasInit ? "TorrerenExtractInitJNA 成功" : "TorrerenExtractInitJNA 失败:" + code);
        return hasInit;

    }


    /*
    根据Bitmap实现人脸检测及特征提取。
    thumbDir：缩略图目录
     */
    public FaceDetectInfo[] detect(Bitmap bitmap,String thumbDir, Context context){

        if(!hasInit) return null;
        if(bitmap == null)  return null;

        // If encoding yields null, the byte-array overload returns null.
        byte[] image = AssetsUtils.BitmapToBase64Bytes(bitmap);

        return detect(image,thumbDir,context);

    }


    public FaceDetectInfo[] detect(String path, String thumbDir, Context context){
        if(!hasInit)  return null;

        File file = new File(path);

        // A missing file is logged and returns null before any native call.
        if(!file.exists()){
            Log.i(TAG, "ExtractImageFeats 失败：文件不存在");
            return null;
        }

        byte[] image = AssetsUtils.ReadFileToByteArray(path,context);

        return detect(image,thumbDir,context);
    }



    /*
   thumbDir：缩略图目录
    */
    public FaceDetectInfo[] detect(byte[] bytes,String thumbDir, Context context){

        if(bytes == null) {
            return null;
        }
        TuboSdkLib.TORREREN_IMAGE_FEATS_INFO features = new TuboSdkLib.TORREREN_IMAGE_FEATS_INFO();

        // features is filled by native code and its pointers are read only before
        // ExtractDestroyStruct, so every value is copied into Java arrays before the final
        // release.
        int code =  TuboSdkLib.INSTANCE.ExtractImageFeats(handler, bytes, bytes.length, features, thumbDir);

        if(code!=0){
            TuboSdkLib.INSTANCE.ExtractDestroyStruct(features);
            Log.e(TAG, "ExtractImageFeats 失败:code = "+code);
            return null;
        }

        // num_face sizes every read below: with 2 faces, 8 box ints, 2 quality floats and 1024
        // feature floats are read.
        int num = features.num_face;

        //未检测到人脸
        if (num <= 0) {
            TuboSdkLib.INSTANCE.ExtractDestroyStruct(features);
            return null;
        }

        FaceDetectInfo[] facedects = new FaceDetectInfo[num];


        // Each face takes 4 consecutive ints in location, so the box for face j starts at index
        // j*4.
        int[] point =  features.location.getIntArray(0,  num * 4);
        float[] quality =  features.quality.getFloatArray(0,  num);
        float[] facefeats = features.FaceFeature.getFloatArray(0, num * 512);
        Gson gson  = new Gson();
        // imgpath is parsed as a JSON list of thumbnail file names, one per face in the same
        // order, and each name is joined onto thumbDir below.
        List<String> thumbNames = gson.fromJson(features.imgpath, List.class);

        for(int j=0;j<num;j++) {
            FaceDetectInfo boxinfo = new FaceDetectInfo();
            boxinfo.facePoints = new int[4];
            System.arraycopy(point, j * 4, boxinfo.facePoints , 0, 4);
            boxinfo.quality = quality[j] ;
            boxinfo.thumbPath = thumbDir + File.separator + thumbNames.get(j);
            boxinfo.feature   = new float[512];
            // Feature vectors are fixed at 512 floats, so face 1 receives facefeats[512..1023].
            System.arraycopy(facefeats, j*512, boxinfo.feature , 0, 512);
            facedects[j] = boxinfo;
        }
        TuboSdkLib.INSTANCE.ExtractDestroyStruct(features);
        return facedects;
    }


    /**
     * Returns false without a native call if never initialized. Otherwise the flag and handle are
     * cleared even when the native destroy reports an error.
     */
    public boolean destroy() {
        if(!hasInit) return false;

        int code = TuboSdkLib.INSTANCE.ExtractDestroyModel(handler);
        this.handler = null;
        this.hasInit = false;

        Log.d(TAG, code == 0 ? "TorrerenFaceFastDestroyJNA 成功" : "TorrerenFaceFastDestroyJNA 失败:" + code);

        return code == 0;
    }

}
