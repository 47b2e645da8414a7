/*
 * Reports progress as a current value out of a total, for example 3 of 10, plus an optional name
 * of the running step.
 */
package com.torreren.tubo.ui.bean;

/**
 * 算法或同步的进度：当前值、总数与当前操作名称
 */
public class PhotoSearch {
    private int current;
    private int total;
    /**
     * Null until setOperator is called. current and total are fixed at construction.
     */
    private String operator;

    public PhotoSearch(int current, int total) {
        this.current = current;
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
