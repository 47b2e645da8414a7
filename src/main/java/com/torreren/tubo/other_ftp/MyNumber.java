/*
 * Thread-safe counter starting at zero; addPlusPlus adds one atomically and readers use the public
 * field directly.
 */
package com.torreren.tubo.other_ftp;

import java.util.concurrent.atomic.AtomicInteger;

public class MyNumber {
    public AtomicInteger atomicInteger = null;

    public MyNumber() {
        atomicInteger = new AtomicInteger(0);
    }

    public void addPlusPlus() {
        atomicInteger.getAndIncrement();
    }
}
