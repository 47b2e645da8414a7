/*
 * Drives a native model that turns one bitmap into new image bytes through TuboSdkLib. init
 * creates the handle after InitHandler.asyncModels reports the listed model files, and detect
 * encodes the bitmap and copies out the result. The handler and hasInit fields tie the methods
 * together: detect returns null until init succeeds, and destroy resets both fields.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.util.AssetsUtils;

public class PDFaceHandler {
    private static final String TAG = "TorrerenSDK JNA:PDFace";
    private Pointer handler;
    private boolean hasInit = false;

    public boolean initd(){
        return hasInit;
    }

    public boolean init(Context context,String dir,int num){
        if (hasInit) return true;

        if (!InitHandler.asyncModels(context,new String[]{"photo2cartoonv1.tim","SCRFD320v1.tim","rvmsegmentv1.tim"})){
            Log.d(TAG, "PDFaceInitJNA 失败:模型文件下载失败");
            return false;
        }

        handler = TuboSdkLib.INSTANCE.GetPDFaceHandle();
        int code  = TuboSdkLib.INSTANCE.PDFaceInit(handler,dir,num);
        // Only a zero code from PDFaceInit sets hasInit. Any other code leaves detect returning
        // null and lets a later init call try again.
        hasInit = code == 0 ? true:false;
        Log.d(TAG,code == 0 ? "PDFaceInitJNA 成功":"PDFaceInitJNA 失败:"+code);
        return hasInit;
    }

    public byte[] detect(Bitmap bitmap){
        if (!hasInit) return null;
        if (bitmap == null) return null;

        byte[] orImageData = AssetsUtils.BitmapToBase64Bytes(bitmap);
        if (orImageData == null) return null;

        TuboSdkLib.TORREREN_IMAGE_INFO info = new TuboSdkLib.TORREREN_IMAGE_INFO();
        // The encoded bytes are passed with their length, because the native side gets a raw
        // buffer.
        int code = TuboSdkLib.INSTANCE.PDFaceInfer(handler, orImageData, orImageData.length, info);

        if (code != 0){
            TuboSdkLib.INSTANCE.PDFaceDestroyStruct(info);
            Log.e(TAG,"PDFaceInfer 失败:code = "+code);
            return null;
        }

        // The img_size bytes are copied into Java before PDFaceDestroyStruct releases the struct.
        byte[] dstImage = info.img.getByteArray(0,info.img_size);

        TuboSdkLib.INSTANCE.PDFaceDestroyStruct(info);
        return dstImage;
    }


    public boolean destroy(){
        if (!hasInit){
            return false;
        }
        // handler and hasInit are cleared even if the native destroy fails, and the return value
        // reports only the native code.
        int code = TuboSdkLib.INSTANCE.PDFaceDestroyModel(handler);
        handler = null;
        hasInit = false;
        Log.d(TAG,code == 0 ? "PDFaceDestroyJNA 成功":"PDFaceDestroyJNA 失败:"+code);
        return code == 0 ? true:false;
    }


}
