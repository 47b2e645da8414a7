package com.torreren.tubo.other_ftp.bean;

/**
 * A folder offered as the target of an upload or copy.
 */
public class SelectFileBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
