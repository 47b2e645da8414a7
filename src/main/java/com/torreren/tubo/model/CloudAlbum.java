/*
 * Plain bean for one cloud album, with a getter and a setter per field. It holds no logic, so its
 * values are only what whoever fills it sets.
 */
package com.torreren.tubo.model;

/**
 * An album backed up to the cloud (Api.UPLOAD_ALBUM, Api.GET_ALBUM_LIST): its zip (source), cover
 * (poster) and photo count. check marks it chosen in a list.
 */
public class CloudAlbum {
    /**
     * Stays 0 until set, like count; the string fields stay null until set.
     */
    private int id;
    private String name;
    private String md5;
    private String source;
    private String poster;
    private int count;
    private String tags;
    /**
     * createdAt is kept as the text it is given, not parsed into a time.
     */
    private String createdAt;
    /**
     * check is list state only; setCheck changes nothing else in the bean.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
