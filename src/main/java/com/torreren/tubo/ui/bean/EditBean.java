/*
 * A plain bean for one magic-effect option. It has only the default constructor, so every field is
 * filled through its setter, and check is flipped as the user changes the chosen option.
 */
package com.torreren.tubo.ui.bean;

/**
 * 魔法效果的一个选项：名称、效果序号（-1为原图）、图标、背景图与选中状态
 */
public class EditBean {
    private String fileName;
    private int position;
    private int resourceId;
    private int resourcebackId;
    private boolean check;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourcebackId() {
        return resourcebackId;
    }

    public void setResourcebackId(int resourcebackId) {
        this.resourcebackId = resourcebackId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
