/*
 * An eagerly created singleton exposing one cached thread pool, which NliHandlerUtils uses to load
 * models off the main thread; init only stores the context.
 */
package com.torreren.tubo.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局可缓存线程池
 */
public class GlobalThreadUtil {

    /**
     * A cached pool reuses idle threads and creates new ones without a fixed limit, so long tasks
     * submitted here do not wait behind each other.
     */
    private ExecutorService executors = Executors.newCachedThreadPool();
    private Context mContext;

    private static GlobalThreadUtil instance = new GlobalThreadUtil();

    public static GlobalThreadUtil getInstance() {
        return instance;
    }

    public void init(Context appContext) {
        mContext = appContext;
    }

    /**
     * 获取线程池对象
     */
    public ExecutorService getGlobalThreadPool() {
        return executors;
    }
}
