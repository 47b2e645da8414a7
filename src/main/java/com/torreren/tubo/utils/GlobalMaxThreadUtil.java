/*
 * An eagerly created singleton that owns one fixed pool of ten worker threads, handed out by
 * getGlobalThreadPool; init only stores the context.
 */
package com.torreren.tubo.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局固定大小线程池
 */
public class GlobalMaxThreadUtil {

    /**
     * At most ten tasks run at once, and further submissions wait in the pool's queue until a
     * thread frees up.
     */
    private ExecutorService executors = Executors.newFixedThreadPool(10);
    private Context mContext;

    private static GlobalMaxThreadUtil instance = new GlobalMaxThreadUtil();

    public static GlobalMaxThreadUtil getInstance() {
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
