/*
 * Holds one row of a multi-type list as a MultiItemEntity, so an adapter can pick a layout from
 * getItemType: Time (1) or DATA_MODEL (2), with a time string and a UdpTransChildContainer as
 * payload.
 */
package com.torreren.tubo.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UdpTransModel implements MultiItemEntity {

    public static final int Time = 1;
    public static final int DATA_MODEL = 2;
    private int itemType;
    private String timeContent;
    private UdpTransChildContainer data;
    /**
     * Public flag that starts false and has no accessors.
     */
    public boolean show = false;

    /**
     * With no argument the row is typed Time, and since itemType has no setter the type chosen at
     * construction is fixed.
     */
    public UdpTransModel() {
        itemType = Time;
    }

    public UdpTransModel(int type) {
        this.itemType = type;
    }

    public UdpTransModel(int itemType, String timeContent, UdpTransChildContainer data) {
        this.itemType = itemType;
        this.timeContent = timeContent;
        this.data = data;
    }

    public UdpTransChildContainer getData() {
        return data;
    }

    public void setData(UdpTransChildContainer data) {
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
