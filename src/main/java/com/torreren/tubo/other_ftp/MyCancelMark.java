/*
 * Wraps a thread-safe cancel flag that starts false; markCancel sets it true and no method here
 * resets it.
 */
package com.torreren.tubo.other_ftp;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyCancelMark {
    public AtomicBoolean atomicBoolean = null;

    public MyCancelMark() {
        atomicBoolean = new AtomicBoolean(false);
    }

    /**
     * 标记取消
     */
    public void markCancel() {
        atomicBoolean.set(true);
    }
}
