/*
 * One tile bean shared by many grids. Its fields are public and set directly, with getters and
 * setters for only some of them. It implements Serializable so a tile can go into an Intent extra
 * or a Bundle. That works only while every field holds serializable values.
 */
package com.torreren.tubo.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One tile of a grid: a person, place, scene, album or memory with its cover path and count.
 */
public class IconName implements Serializable {
    public int id;
    public long parentId;
    public long uuid;
    public String name;
    public String path;
    public int number;
    public int drawable;
    public int type;
    public int relationId;
    public String photo_id;
    public String source;
    public String zipPath;
    public int backId;
    public int status;
    public String md5;
    public String date;
    public String des;
    public String locationCity;
    /**
     * Declared as List, so whether serialization succeeds depends on the runtime list type;
     * ArrayList works.
     */
    public List<Long> imgIds;
    public boolean isCheck;
    public boolean show;
    public String[] faces;
    public String pic;
    public int progress;
    /**
     * selected and faceName are the only private fields, so they are reachable only through their
     * accessors.
     */
    private boolean selected;
    private String faceName;

    public IconName() {
    }

    /**
     * Sets only id, drawable and name; every other field keeps its default of 0, false or null.
     */
    public IconName(int id, int drawable, String name) {
        this.id = id;
        this.drawable = drawable;
        this.name = name;
    }

    /**
     * Delegates to the three-field constructor, then adds the count.
     */
    public IconName(int id, int drawable, String name, int number) {
        this(id, drawable, name);
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getBackId() {
        return backId;
    }

    public String getMd5() {
        return md5;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDes() {
        return des;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public List<Long> getImgIds() {
        return imgIds;
    }

    public void setImgIds(List<Long> imgIds) {
        this.imgIds = imgIds;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
