/*
 * Manages a native landmark model handle. init makes sure the landmark model file is present,
 * obtains and initializes the handle, and destroys it again if initialization returns nonzero.
 * destroy releases the handle and clears the flag. No method here runs landmark detection itself.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.util.Log;

import com.sun.jna.Pointer;
import com.torreren.tubo.TuboSdkLib;

/**
 * @hide
 */
public class LandmarkHandler {
    private final static String TAG = "TorrerenSDK JNA:Landmark";
    private boolean hasInit = false;
    private Pointer handler;

    public boolean initd() {
        return this.hasInit;
    }

    /*
    初始化函数，实现了模型下载+模型加载。
     */
    public boolean init(Context context, String model_path, int option)
    {
        // Returns at once when already initialized, so the model is not reloaded over a live
        // handle.
        if(hasInit) return true;

        if(!InitHandler.asyncModels(context,new String[]{"PLandmark106.tim"}))
        {
            Log.d(TAG,"TorrerenLandmarkInitJNA 失败:模型文件下载失败");
            return false;
        }

        handler = TuboSdkLib.INSTANCE.GetPointsHandle();

        int code =  TuboSdkLib.INSTANCE.LandmarkInit(handler,model_path, option);

        hasInit = (code == 0);
        // Clearing the handle after a failed init leaves hasInit false and no dangling pointer.
        if (!hasInit) {
            TuboSdkLib.INSTANCE.LandmarkDestroyModel(handler);
            handler = null;
        }

        Log.d(TAG, hasInit ? "TorrerenLandmarkInitJNA 成功" : "TorrerenLandmarkInitJNA 失败:" + code);
        return hasInit;
    }



    /**
     * Returns false if never initialized. Otherwise the handle and flag are cleared whatever code
     * the native call returns.
     */
    public boolean destroy() {
        if(!hasInit) return false;
        int code = TuboSdkLib.INSTANCE.LandmarkDestroyModel(handler);
        this.handler = null;
        this.hasInit = false;

        Log.d(TAG, code == 0 ? "TorrerenLandmarktDestroyJNA 成功" : "TorrerenLandmarktDestroyJNA 失败:" + code);

        return code == 0;
    }

}
