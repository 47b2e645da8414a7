/*
 * Holds one row of a multi-type list as a MultiItemEntity, so an adapter can pick a layout from
 * getItemType: Time (1) or DATA_MODEL (2), with a time string and a WaitTask as payload.
 */
package com.torreren.tubo.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torreren.tubo.other_ftp.bean.WaitTask;

public class FileTransModel implements MultiItemEntity {

    public static final int Time = 1;
    public static final int DATA_MODEL = 2;
    private int itemType;
    private String timeContent;
    private WaitTask data;
    /**
     * Public flags that start false and have no accessors, so callers read and set them directly.
     */
    public boolean show = false;
    public boolean check=false;

    /**
     * With no argument the row is typed Time, and with no setter for itemType the type fixed here
     * never changes.
     */
    public FileTransModel() {
        itemType = Time;
    }

    public FileTransModel(int type) {
        this.itemType = type;
    }

    public FileTransModel(int itemType, String timeContent, WaitTask data) {
        this.itemType = itemType;
        this.timeContent = timeContent;
        this.data = data;
    }

    public WaitTask getData() {
        return data;
    }

    public void setData(WaitTask data) {
        this.data = data;
    }

    public String getTimeContent() {
        return timeContent;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public int getItemType() {
        return itemType;
    }
}
