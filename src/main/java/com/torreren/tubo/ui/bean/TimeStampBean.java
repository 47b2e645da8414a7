/*
 * Keeps only the status, and an instance whose status was never set reads 0.
 */
package com.torreren.tubo.ui.bean;

/**
 * NLI服务时间戳接口的应答，status为0表示服务可用
 */
public class TimeStampBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
