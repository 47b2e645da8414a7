/*
 * An immutable event carrying the progress text shown during a restore from FTP.
 */
package com.torreren.tubo.other_ftp.event;

/**
 * 从 FTP 恢复时的进度描述, e.g. "3/10"
 */
public class RecoveryCountEvent {
    private final String desp;

    public RecoveryCountEvent(String desp) {
        this.desp = desp;
    }

    public String getDesp() {
        return desp;
    }
}
