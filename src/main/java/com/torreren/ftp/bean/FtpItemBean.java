/*
 * Pairs a creation timestamp with a current size count; the constructor sets both, and the
 * accessors read or replace them without any checks.
 */
package com.torreren.ftp.bean;

public class FtpItemBean {

    public FtpItemBean(long createdAt,int curSize){
        this.createdAt = createdAt;
        this.curSize = curSize;

    }
    private long createdAt;

    private int curSize;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getCurSize() {
        return curSize;
    }

    public void setCurSize(int curSize) {
        this.curSize = curSize;
    }
}
