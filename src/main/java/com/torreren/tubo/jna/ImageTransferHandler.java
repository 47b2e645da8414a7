/*
 * Applies one of five style transfer models to a Bitmap through a native handle. init maps the
 * style index to a model file, makes sure that file is downloaded, then obtains and initializes
 * the handle, destroying it again if initialization fails. detect encodes the Bitmap, runs
 * inference, and copies the output image bytes out before freeing the native struct. hasInit gates
 * detect and destroy, and init returns early once initialized, so switching to another style
 * requires destroy first.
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
public class ImageTransferHandler {
    private final static String TAG = "TorrerenSDK JNA:Transfer";
    private boolean hasInit = false;
    private Pointer handler;

    public boolean initd() {
        return this.hasInit;
    }

    /*
   初始化函数，实现了模型下载+模型加载。
 */
    public boolean init(Context context,String model_path,int style) {
        // The three-argument form passes 0 as MuitiCore.
        return init(context, model_path, style,0);
    }

    /*
   初始化函数，实现了模型下载+模型加载。
    */
    public boolean init(Context context,String model_path,int style,int MuitiCore) {
        if(hasInit) return true;

        String  modelname = null ;
        // Styles 0 to 4 each name one model file. Any other value leaves modelname null.
        switch(style)
        {
            case 0:
                modelname = "stylecandyv1.tim";
                break;
            case 1:
                modelname = "stylemosaicv1.tim";
                break;
            case 2:
                modelname = "stylepointilismv1.tim";
                break;
            case 3:
                modelname = "stylerainprincessv1.tim";
                break;
            case 4:
                modelname = "styleudniev1.tim";
                break;
        }

        // An unknown style fails before any download or native call.
        if(modelname == null) return false;

        if(!InitHandler.asyncModels(context,new String[]{modelname}))
        {
            Log.d(TAG,"ImageTransferJNA 失败:模型文件下载失败");
            return false;
        }

        handler = TuboSdkLib.INSTANCE.GetTransferHandle();

        // The style index chooses the file above and is also passed on to TransferInit.
        int code =  TuboSdkLib.INSTANCE.TransferInit(handler,model_path, style,MuitiCore);

        // On a nonzero code the handle is destroyed and cleared, so a retry begins with a new
        // handle.
        hasInit = (code == 0);
        if(!hasInit){
            TuboSdkLib.INSTANCE.TransferDestroyModel(handler);
            handler = null;
        }
        Log.d(TAG, hasInit ? "ImageTransferJNA 成功" : "ImageTransferJNA 失败:" + code);
        return hasInit;

    }

    /**
     * Bitmap，实现图片风格迁移。
     * @param bitmap 输入图片
     * @return byte[] 风格迁移后的图片数据
     */
    public byte[] detect(Bitmap bitmap){

        if(!hasInit) return null;
        if(bitmap == null)  return null;

        byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
        if(bytes == null){
            return null;
        }

        TuboSdkLib.TORREREN_IMAGE_INFO result = new TuboSdkLib.TORREREN_IMAGE_INFO();

        int code = TuboSdkLib.INSTANCE.TransferInfer(handler,bytes, bytes.length,result);
        if(code!=0){
            TuboSdkLib.INSTANCE.TransferDestroyStruct(result);
            Log.e(TAG, "TransferInfer 失败:code = "+code);
            return null;
        }

        // img_size is the byte length of the native output buffer. The bytes are copied into a
        // Java array before TransferDestroyStruct frees that buffer.
        byte[] image = result.img.getByteArray(0, result.img_size);
        TuboSdkLib.INSTANCE.TransferDestroyStruct(result);

        return image;
    }

    /**
     * Returns false if never initialized. Otherwise the state is cleared regardless of the native
     * result code.
     */
    public boolean destroy() {
        if(!hasInit) return false;
        int code = TuboSdkLib.INSTANCE.TransferDestroyModel(handler);
        this.handler = null;
        this.hasInit = false;

        Log.d(TAG, code == 0 ? "TransferDestroyJNA 成功" : "TransferDestroyJNA 失败:" +code);

        return code == 0;
    }

}
