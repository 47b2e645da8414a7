/*
 * Keeps two thread-safe counters that start at zero; each method atomically adds one to its own
 * counter, so concurrent increments are never lost.
 */
package com.torreren.tubo.atomic;

import java.util.concurrent.atomic.AtomicInteger;

public class ScanFileAtomic {
    public AtomicInteger atomicInteger = new AtomicInteger(0);
    public AtomicInteger videoAtomic = new AtomicInteger(0);

    public void addPlusPlus(){
        atomicInteger.getAndIncrement(); // 该类中方法的作用：让值+1的原子操作。
    }
    public void addVideoPlusPlus(){
        videoAtomic.getAndIncrement(); // 该类中方法的作用：让值+1的原子操作。
    }
}
