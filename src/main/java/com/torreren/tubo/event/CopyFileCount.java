package com.torreren.tubo.event;

/**
 * 文件复制/删除进度: the number of files done so far.
 */
public class CopyFileCount {
    private final int count;

    public CopyFileCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
