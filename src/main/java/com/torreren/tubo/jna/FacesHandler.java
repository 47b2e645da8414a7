/*
 * Wraps a native fast face detector. init makes sure the detector model file is present, obtains
 * the handle and initializes it. detect runs the detector on an encoded Bitmap and flattens the
 * result into an int array. The hasInit flag gates detect and destroy, and the native result
 * struct is freed on each path after it is filled.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.util.AssetsUtils;

/**
 * @hide
 */
public class FacesHandler {
    private final static String TAG = "TorrerenSDK JNA:Face";
    private boolean hasInit = false;
    private Pointer handler;

    public boolean initd() {
        return this.hasInit;
    }

    /*
    初始化函数，实现了模型下载+模型加载。
 */
    public boolean init(Context context, String model_path, int MuitiCore) {
        if(hasInit) return true;

        if(!InitHandler.asyncModels(context,new String[]{"ScrfdModel.tim"}))
        {
            Log.d(TAG,"TorrerenFaceFastInitJNA 失败:模型文件下载失败");
            return false;
        }

        handler = TuboSdkLib.INSTANCE.GetHandle();

        int code =  TuboSdkLib.INSTANCE.FaceFastInit(handler,model_path, MuitiCore);

        // A failed init leaves hasInit false, so a later call repeats the download check and
        // fetches a new handle.
        hasInit = (code == 0);

        Log.d(TAG, hasInit ? "TorrerenFaceFastInitJNA 成功" : "TorrerenFaceFastInitJNA 失败:" + code);
        return hasInit;

    }
    /*
    根据Bitmap实现人脸检测，返回人脸数量及每张人脸的14个位置值。
     */
    public int[] detect(Bitmap bitmap){

        if(!hasInit) return null;
        if(bitmap == null)  return null;

        byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
        if(bytes == null){
            return null;
        }

        TuboSdkLib.TORREREN_FACECHECK_INFO result = new TuboSdkLib.TORREREN_FACECHECK_INFO();

        int code = TuboSdkLib.INSTANCE.FaceCheckOut(handler,bytes, bytes.length,result,false);
        if(code!=0){
            TuboSdkLib.INSTANCE.FaceDestructStruct(result);
            Log.e(TAG, "FaceCheckOut 失败:code = "+code);
            return null;
        }

        // Zero or negative counts are treated as no detection and return null, not an array that
        // holds only a zero count.
        if (result.faceCount <=0 )
        {
            TuboSdkLib.INSTANCE.FaceDestructStruct(result);
            return null;
        }
        // The returned array holds the face count followed by 14 ints per face. Two faces give
        // length 29, with the values for the second face at indices 15 to 28.
        int[] box = new int[1 + 14 * result.faceCount];
        box[0] = result.faceCount;
        int[] faceLoc = result.location.getIntArray(0, 14 * result.faceCount);
        System.arraycopy(faceLoc, 0, box, 1 , faceLoc.length);
        // The struct is freed only after its location data has been copied into box.
        TuboSdkLib.INSTANCE.FaceDestructStruct(result);

        return  box;
    }

    /**
     * Returns false if never initialized. Otherwise the state is cleared whatever code the native
     * destroy returns.
     */
    public boolean destroy() {
        if(!hasInit) return false;
        int code = TuboSdkLib.INSTANCE.FaceDestructModel(handler);
        this.handler = null;
        this.hasInit = false;

        Log.d(TAG, code == 0 ? "TorrerenFaceFastDestroyJNA 成功" : "TorrerenFaceFastDestroyJNA 失败:" + code);

        return code == 0;
    }




}
