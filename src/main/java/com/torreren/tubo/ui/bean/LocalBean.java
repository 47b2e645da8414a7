/*
 * Describes one album or photo entry held by a play device, and also serves as a row of a
 * multi-type list through getItemType. The class has three uses: an empty instance filled by
 * setters, a date header built from date and type, and a full item built with id, name, poster,
 * count, source and check state. toJsonString turns any of them into JSON.
 */
package com.torreren.tubo.ui.bean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An album or photo as a play device holds it (its "locals"): what the app sends with addLocals and
 * what the device lists back. In the PlayAdd grid a row is either a date header (type 1, date) or
 * an item (type 2).
 */
public class LocalBean implements MultiItemEntity {
    private long id;
    private String name;
    private String poster;
    private String source;
    private int count;
    private long createdAt;
    private String md5;
    private int userId;
    private String userName;
    private String avatar;
    private String phone;
    private String date;
    /**
     * getItemType returns this value, so the list adapter picks the layout from it. It has no
     * setter and is fixed by a constructor, and it stays 0 for the no-argument one.
     */
    private int type;
    /**
     * Public, and also reachable through isCheck and setCheck. Both paths change this same field.
     */
    public boolean isCheck;

    public LocalBean() {
    }

    /**
     * Header rows carry only date and type. Every other field keeps its default, such as 0 for id
     * and null for name.
     */
    public LocalBean(String date, int type) {
        this.date = date;
        this.type = type;
    }

    public LocalBean(long id, String name, String poster, String date, int type, int count, String source, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.poster = poster;
        this.date = date;
        this.type = type;
        this.count = count;
        this.source = source;
        this.isCheck = isCheck;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * fastjson serializes the bean's getter-exposed properties, so list-only values such as date,
     * type and the check state also end up in the string.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
