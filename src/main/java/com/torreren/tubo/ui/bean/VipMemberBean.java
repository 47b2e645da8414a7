package com.torreren.tubo.ui.bean;

/**
 * A member shown in the VIP member list: the user's name (a phone number) and the image shown.
 */
public class VipMemberBean {
    private String name;
    private int resourceId;

    public VipMemberBean(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
