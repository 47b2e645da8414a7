/*
 * Pairs an integer position with a float similarity score; there are no setters, so neither value
 * changes after construction.
 */
package com.torreren.tubo.datatype;

/**
 * 一张图片与查询的相似度：index为图片在特征列表中的位置
 */
public class NliInfo {
    private int index;
    private float similar;

    public NliInfo(int index, float similar) {
        this.index = index;
        this.similar = similar;
    }

    public int getIndex() {
        return index;
    }

    public float getSimilar() {
        return similar;
    }
}
