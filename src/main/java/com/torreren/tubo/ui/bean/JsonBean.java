package com.torreren.tubo.ui.bean;

/**
 * A user's entry in the local config file: the device identifier and when it was written.
 */
public class JsonBean {
    private String name;
    private long date;

    public JsonBean(String name, long date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }
}
