/*
 * Offers image similarity and blur utilities built on native calls that take no handle.
 * getImageHash turns a Bitmap into a two-part hash. toSimilarDetect clusters an array of hash
 * values and reports the cluster count. isBlurImage returns the native blur verdict. Each call
 * that fills a native struct frees it before returning.
 */
package com.torreren.tubo.jna;

import android.graphics.Bitmap;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;
import com.torreren.tubo.datatype.SimilarInfo;
import com.torreren.tubo.util.AssetsUtils;

/**
 *  相似图接口
 */
public class ImageBSHandler {
    private final static String TAG = "TorrerenSDK JNA:ImageBS";
    private boolean hasInit = false;
    private Pointer handler;

    /**
     * 获取图片的HashCode值
     */
    public long[] getImageHash(Bitmap bitmap){
        if(bitmap == null)  return null;
        byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
        if(bytes == null){
            return null;
        }

        TuboSdkLib.TORREREN_IMAGESIMILAR_INFO result = new TuboSdkLib.TORREREN_IMAGESIMILAR_INFO();
        int code = TuboSdkLib.INSTANCE.GetImageHash(bytes, bytes.length,result);
        if(code!=0){
            TuboSdkLib.INSTANCE.SimilarDestroy(result);
            Log.e(TAG, "FaceCheckOut 失败:code = "+code);
            return null;
        }
        // The native hash is returned as a pair: index 0 holds HashCode1 and index 1 holds
        // HashCode2.
        long[] hashres = new long[2];
        hashres[0] = result.HashCode1;
        hashres[1] = result.HashCode2;

        TuboSdkLib.INSTANCE.SimilarDestroy(result);

        return  hashres;
    }

    public SimilarInfo toSimilarDetect(long[] hashcode){

        TuboSdkLib.TORREREN_IMAGESIMILAR_INFO result = new TuboSdkLib.TORREREN_IMAGESIMILAR_INFO();
        // hashcode must be non-null because its length is read before the native call. The whole
        // array goes to the clusterer, so hashes from several images are concatenated into it by
        // the caller.
        int code = TuboSdkLib.INSTANCE.SimilarCluster(hashcode.length,hashcode,result,20);

        if(code!=0){
            TuboSdkLib.INSTANCE.SimilarDestroy(result);
            Log.e(TAG, "toSimilarDetect 失败:code = "+code);
            return null;
        }

        SimilarInfo info = new SimilarInfo();
        // Only the cluster count is copied out before the struct is freed.
        info.num_clusters = result.num_clusters;


        TuboSdkLib.INSTANCE.SimilarDestroy(result);

        return info;
    }

    /**
     * 确定当前图片模糊状态
     * @param bitmap 图片bitmap
     * @return -1 代表错误，非0 图片模糊，0图片不模糊
     */
    public int isBlurImage(Bitmap bitmap){
        // A null Bitmap or a failed encoding returns -1, the documented error value. Any other
        // value comes straight from BlurDetect.
        if(bitmap == null)  return -1;
        byte[] bytes = AssetsUtils.BitmapToBase64Bytes(bitmap);
        if(bytes == null){
            return -1;
        }
        return TuboSdkLib.INSTANCE.BlurDetect(bytes,bytes.length);
    }



}
