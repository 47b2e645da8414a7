/*
 * Carries one ip string, set by the constructor or the setter.
 */
package com.torreren.tubo.event.trans;

/**
 * Tips：停止当前的备份任务
 */
public class StopTransDevice {

    /**
     * Starts as an empty string, so an instance built with no arguments returns "" rather than
     * null.
     */
    private String ftp_ip = "";

    public StopTransDevice() {
        super();
    }

    public StopTransDevice(String ftp_ip) {
        super();
        this.ftp_ip = ftp_ip;
    }

    public String getFtp_ip() {
        return ftp_ip;
    }

    public void setFtp_ip(String ftp_ip) {
        this.ftp_ip = ftp_ip;
    }
}
