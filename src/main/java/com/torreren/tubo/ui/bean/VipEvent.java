/*
 * Carries a VIP status change: an action code, get and expire time strings, and optionally an end
 * time and a brand code. The three constructors add endTime and then vipBrand in turn, and any
 * left out stay null or 0. Every field has a setter, so an event can be changed after it is built.
 */
package com.torreren.tubo.ui.bean;

public class VipEvent {
    private int action;
    /**
     * Times are kept as strings, and nothing here parses or checks them.
     */
    private String vipGetTime;
    private String vipExpireTime;
    private String endTime;
    /**
     * Integer brand code, 0 unless the five-argument constructor or setVipBrand sets it.
     */
    private int vipBrand;

    public int getVipBrand() {
        return vipBrand;
    }

    public void setVipBrand(int vipBrand) {
        this.vipBrand = vipBrand;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public VipEvent(int action, String vipGetTime, String vipExpireTime) {
        this.action = action;
        this.vipGetTime = vipGetTime;
        this.vipExpireTime = vipExpireTime;
    }

    public VipEvent(int action, String vipGetTime, String vipExpireTime, String endTime) {
        this.action = action;
        this.vipGetTime = vipGetTime;
        this.vipExpireTime = vipExpireTime;
        this.endTime = endTime;
    }

    public VipEvent(int action, String vipGetTime, String vipExpireTime, String endTime, int vipBrand) {
        this.action = action;
        this.vipGetTime = vipGetTime;
        this.vipExpireTime = vipExpireTime;
        this.endTime = endTime;
        this.vipBrand = vipBrand;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getVipGetTime() {
        return vipGetTime;
    }

    public void setVipGetTime(String vipGetTime) {
        this.vipGetTime = vipGetTime;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
