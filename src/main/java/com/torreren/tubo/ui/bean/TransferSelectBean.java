/*
 * Carries four values for a transfer selection: a type string, an isPrev flag, a total sum and a
 * current size curSize. The single constructor sets all four, and each has a getter and a setter.
 */
package com.torreren.tubo.ui.bean;

public class TransferSelectBean {
    private String type;

    public TransferSelectBean(boolean isPrev, String type, int sum, int curSize) {
        this.type=type;
        this.isPrev=isPrev;
        this.sum=sum;
        this.curSize=curSize;
    }

    /**
     * Fields are declared between methods here, which does not change their behaviour.
     */
    private boolean isPrev;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPrev() {
        return isPrev;
    }

    public void setPrev(boolean prev) {
        isPrev = prev;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getCurSize() {
        return curSize;
    }

    public void setCurSize(int curSize) {
        this.curSize = curSize;
    }

    private int sum;
    private int curSize;
}
