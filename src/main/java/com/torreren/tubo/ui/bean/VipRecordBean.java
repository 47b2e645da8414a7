package com.torreren.tubo.ui.bean;

/**
 * One row of the VIP activation records: when, which plan, its state, length in days, brand level
 * (1 亲影, 2 aigo, 3 零刻) and description.
 */
public class VipRecordBean {
    private String created_at;
    private String title;
    private int status;
    private int duration;
    private int level;
    private String description;

    public VipRecordBean(String created_at, String title, int status, int duration, int level, String description) {
        this.created_at = created_at;
        this.title = title;
        this.status = status;
        this.duration = duration;
        this.level = level;
        this.description = description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public int getLevel() {
        return level;
    }
}
