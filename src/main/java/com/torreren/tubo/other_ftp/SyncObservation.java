/*
 * Holds a thread-safe flag that starts false; markStart sets it true and markEnd sets it false
 * again, so one instance can mark repeated start and end cycles.
 */
package com.torreren.tubo.other_ftp;

import java.util.concurrent.atomic.AtomicBoolean;

public class SyncObservation {

    public AtomicBoolean atomicBoolean = null;

    public SyncObservation() {
        atomicBoolean = new AtomicBoolean(false);
    }

    /**
     * 标记通告
     */
    public void markStart() {
        atomicBoolean.set(true);
    }

    /**
     * 标记通告结束
     */
    public void markEnd() {
        atomicBoolean.set(false);
    }
}
