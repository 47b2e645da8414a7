/*
 * Holds one row of a multi-type list as a MultiItemEntity, typed Time (1) or DATA_MODEL (2),
 * carrying an FtpEntity and a time as a long value.
 */
package com.torreren.tubo.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torreren.ftp.bean.FtpEntity;

public class UdpTransSecondModel implements MultiItemEntity {

    public static final int Time = 1;
    public static final int DATA_MODEL = 2;
    private int itemType;
    private long timeContent;
    private FtpEntity data;
    /**
     * Public flags that start false and are read and set directly.
     */
    public boolean show = false;
    public boolean isCheck = false;

    public UdpTransSecondModel() {
        itemType = Time;
    }

    public UdpTransSecondModel(int type) {
        this.itemType = type;
    }

    public UdpTransSecondModel(int itemType, long timeContent, FtpEntity data) {
        this.itemType = itemType;
        this.timeContent = timeContent;
        this.data = data;
    }

    /**
     * Unlike the other row models, the type can be changed after construction, and the adapter
     * then sees the new value from getItemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public FtpEntity getData() {
        return data;
    }

    public void setData(FtpEntity data) {
        this.data = data;
    }

    public long getTimeContent() {
        return timeContent;
    }

    public void setTimeContent(long timeContent) {
        this.timeContent = timeContent;
    }

    public int getItemType() {
        return itemType;
    }
}
