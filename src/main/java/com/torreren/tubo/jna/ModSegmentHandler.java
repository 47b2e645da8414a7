/*
 * Drives a native image segmentation model through TuboSdkLib. init creates a handle and loads the
 * model, and detect sends two bitmaps and returns the image bytes the model produces. destroy
 * releases the model. The handler pointer and the hasInit flag are shared by all three methods, so
 * detect returns null until init has succeeded, and init only runs again after destroy.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.util.AssetsUtils;

public class ModSegmentHandler {
    private static final String TAG = "TorrerenSDK JNA:ModSegment";
    private Pointer handler;
    /**
     * Becomes true only when ISegmentInit returns 0, and is cleared by destroy. A repeat init call
     * returns true at once without touching the native side.
     */
    private boolean hasInit = false;

    public boolean initd(){
        return hasInit;
    }

    public boolean init(Context context,String dir,int num){
        if (hasInit) return true;

        if (!InitHandler.asyncModels(context,new String[]{"MODNetv1.tim"})){
            Log.d(TAG, "ModSegmentInitJNA 失败:模型文件下载失败");
            return false;
        }

        handler = TuboSdkLib.INSTANCE.MODSegmentHandle();
        int code  = TuboSdkLib.INSTANCE.ISegmentInit(handler,dir,num);
        hasInit = code == 0 ? true:false;
        // On a nonzero code the model is destroyed and handler cleared, so the next init call
        // starts from a new handle.
        if (!hasInit){
            TuboSdkLib.INSTANCE.ISegmentDestroyModel(handler);
            handler = null;
        }
        Log.d(TAG,code == 0 ? "ModSegmentInitJNA 成功":"ModSegmentInitJNA 失败:"+code);
        return hasInit;
    }

    public byte[] detect(Bitmap bitmap , Bitmap backBitmap){
        if (!hasInit) return null;
        if (bitmap == null || backBitmap == null) return null;
        byte[] orImageData = AssetsUtils.BitmapToBase64Bytes(bitmap);
        byte[] backImageData = AssetsUtils.BitmapToBase64Bytes(backBitmap);
        if (orImageData == null || backImageData == null){
            return null;
        }

        TuboSdkLib.TORREREN_IMAGE_INFO info = new TuboSdkLib.TORREREN_IMAGE_INFO();
        // Each byte buffer is passed with its length, because the native side gets raw bytes
        // rather than a Java array.
        int code = TuboSdkLib.INSTANCE.ISegmentInfer(handler,orImageData,orImageData.length,backImageData,backImageData.length,info);


        if (code != 0){
            TuboSdkLib.INSTANCE.ISegmentDestroyStruct(info);
            Log.e(TAG,"ISegmentInfer 失败:code = "+code);
            return null;
        }

        // The img_size bytes are copied into a Java array before the struct goes to
        // ISegmentDestroyStruct on the next line.
        byte[] dstImage = info.img.getByteArray(0,info.img_size);

        TuboSdkLib.INSTANCE.ISegmentDestroyStruct(info);
        return dstImage;
    }

    public boolean destroy(){
        if (!hasInit){
            return false;
        }
        // handler and hasInit are cleared even when the native call fails, so the boolean result
        // only reports the native code.
        int code = TuboSdkLib.INSTANCE.ISegmentDestroyModel(handler);
        handler = null;
        hasInit = false;
        Log.d(TAG,code == 0 ? "ModSegmentDestroyJNA 成功":"ModSegmentDestroyJNA 失败:"+code);
        return code == 0 ? true:false;
    }


}
