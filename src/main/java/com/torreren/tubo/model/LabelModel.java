/*
 * Holds one scene label, filled field by field through its setters. Only index, name and name_en
 * can be read back here; tag, type and classify can be set but have no getter in this class.
 */
package com.torreren.tubo.model;

/**
 * 场景标签（assets/scene_label.csv 的一行）
 */
public class LabelModel {
    private int index;
    private String tag;
    private String name;
    private String name_en;
    private int type;
    private int classify;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }
}
