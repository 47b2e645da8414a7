/*
 * Owns the single NliAllHandler, which loads the image and text models, and tracks its load state.
 * init must run first, because the later methods use its Application context and handler. initNli
 * loads the combined model, moving the work off the main thread. initTxtHandler and initImgHandler
 * each load one side, and releaseModel tears down whichever sides report loaded. Each load first
 * points InitHandler.mModelPath at the torreren_models folder under the app's external files
 * directory, creating the folder if it is absent.
 */
package com.torreren.tubo.utils;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.torreren.tubo.common.Common;
import com.torreren.tubo.jna.InitHandler;
import com.torreren.tubo.jna.NliAllHandler;

import java.io.File;

public class NliHandlerUtils {

    private String TAG = NliHandlerUtils.class.getSimpleName();

    private static NliHandlerUtils instance = new NliHandlerUtils();

    public static NliHandlerUtils getInstance() {
        return instance;
    }

    private Application mContext;

    public void init(Application appContext) {
        mContext = appContext;
        if (nliAllHandler == null) {
            nliAllHandler = new NliAllHandler(appContext);
        }
    }

    //NLI综合算法, 含有图像算法与文本算法
    private NliAllHandler nliAllHandler;

    private volatile boolean isNliInit; //是否加载模型文件

    private volatile boolean isWaitInit; //是否等待加载相似作品与多模态模型成功

    /**
     * 加载模型
     */
    public void initNli() {
        // isWaitInit becomes true before loading and is cleared only on failure or release: true
        // with isNliInit false means loading is under way, and true with isNliInit true means the
        // model is loaded.
        isWaitInit = true;

        if (nliAllHandler == null) {
            nliAllHandler = new NliAllHandler(mContext);
        }

        //获取模型文件路径
        String path = mContext.getExternalFilesDir("") + "/torreren_models/";
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        InitHandler.mModelPath = path;

        //判断是否是主线程
        long threadId = Thread.currentThread().getId();
        // On the main thread the load runs on the cached pool, so this method returns before
        // isNliInit is set; both flags are volatile, so callers polling from other threads see the
        // updates.
        if (threadId == Looper.getMainLooper().getThread().getId()) {
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    //执行耗时操作
                    isNliInit = nliAllHandler.initModel(mContext, Common.MODEL_FOLDER, GlobalConstant.CPU_USE_TYPE);
                    if (!isNliInit) {
                        Log.i(TAG, "nliAllHandler 相似算法初始化失败");
                        isWaitInit = false;
                    }
                }
            });

        } else {
            isNliInit = nliAllHandler.initModel(mContext, Common.MODEL_FOLDER, GlobalConstant.CPU_USE_TYPE);
            if (!isNliInit) {
                Log.i(TAG, "nliAllHandler 相似算法初始化失败");
                isWaitInit = false;
            }
        }
    }

    public void releaseModel() {
        // Nothing is released unless initNli succeeded, so handlers loaded only through
        // initTxtHandler or initImgHandler stay loaded.
        if (isNliInit && nliAllHandler != null) {
            if (isTxtHandlerInit()) {
                nliAllHandler.destroyTxtHandler();
            }

            if (isImgHandlerInit()) {
                nliAllHandler.destroyImgHandler();
            }
            isNliInit = false;
            isWaitInit = false;
        }
    }

    public NliAllHandler getNliAllHandler() {
        return nliAllHandler;
    }

    public boolean isWaitInit() {
        return isWaitInit;
    }

    public boolean isNliInit() {
        return isNliInit;
    }

    //文本句柄是否已初始化
    public boolean isTxtHandlerInit() {
        return nliAllHandler.isTxtHandlerInit();
    }

    //图片句柄是否已初始化
    public boolean isImgHandlerInit() {
        return nliAllHandler.isImgHandlerInit();
    }

    /**
     * 初始化文本句柄
     */
    public boolean initTxtHandler() {
        // An already loaded handle returns true at once; otherwise the result of initTxtNli is
        // returned, and neither state flag changes.
        if (isTxtHandlerInit()) {
            //句柄已经初始化
            return true;
        }
        String path = mContext.getExternalFilesDir("") + "/torreren_models/";
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        InitHandler.mModelPath = path;

        boolean isInit = nliAllHandler.initTxtNli(path, GlobalConstant.CPU_USE_TYPE);
        return isInit;
    }

    public boolean initImgHandler() {
        if (isImgHandlerInit()) {
            //句柄已经初始化
            return true;
        }
        String path = mContext.getExternalFilesDir("") + "/torreren_models/";
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        InitHandler.mModelPath = path;

        boolean isInit = nliAllHandler.initImgNli(path, GlobalConstant.CPU_USE_TYPE);
        return isInit;
    }

    /**
     * Unlike releaseModel, this destroys the handle without checking state and without clearing
     * isNliInit.
     */
    public void releaseImgHandler() {
        nliAllHandler.destroyImgHandler();
    }

    public void releaseTxtHandler() {
        nliAllHandler.destroyTxtHandler();
    }
}
