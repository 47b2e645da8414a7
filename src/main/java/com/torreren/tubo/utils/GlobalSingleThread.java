/*
 * An eagerly created singleton holding one single-thread executor, so tasks submitted through
 * getSingleThreadPool run one at a time, in submission order.
 */
package com.torreren.tubo.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlobalSingleThread {

    private ExecutorService executors = Executors.newSingleThreadExecutor();

    private static GlobalSingleThread instance = new GlobalSingleThread();

    public static GlobalSingleThread getInstance() {
        return instance;
    }

    /**
     * 获取单例线程池
     */
    public ExecutorService getSingleThreadPool() {
        return executors;
    }
}
