/*
 * An immutable event carrying the total count of items in an FTP transfer, set once at
 * construction.
 */
package com.torreren.tubo.other_ftp.event;

/**
 * FTP 传输的总数
 */
public class DataListEvent {
    private final long listSize;

    public DataListEvent(long listSize) {
        this.listSize = listSize;
    }

    public long getListSize() {
        return listSize;
    }
}
