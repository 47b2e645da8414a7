package com.torreren.tubo.ui.bean;

/**
 * One photo shown under a medal: the path of the image file.
 */
public class AchievementBean {
    private String path;

    public AchievementBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
