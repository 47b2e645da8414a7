/*
 * Models one greenDAO row with text fields name, describe, uuids, source, poster and zipPath, int
 * fields count, duration, precent and userId, and a long createdAt, each setter storing its
 * argument without checks.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiPhotoAlbum {
    @Id(autoincrement = true)
    public Long id;
    public String name;
    public String describe;
    /**
     * uuids is one String, not a list; count is a separate int that this class never recomputes
     * from it, so the two agree only if callers keep them in step.
     */
    public String uuids;
    public String source;
    public String poster;
    public String zipPath;
    public int count;
    public int duration;
    /**
     * An int with no range check, so any value a caller passes is stored unchanged.
     */
    public int precent;
    public int userId;
    public long createdAt;

    /**
     * Six String parameters come one after another, then four ints, so swapping two neighbours of
     * the same type compiles without error.
     */
    public TiPhotoAlbum(Long id, String name, String describe, String uuids, String source, String poster, String zipPath, int count, int duration, int precent, int userId, long createdAt) {
        this.id = id;
        this.name = name;
        this.describe = describe;
        this.uuids = uuids;
        this.source = source;
        this.poster = poster;
        this.zipPath = zipPath;
        this.count = count;
        this.duration = duration;
        this.precent = precent;
        this.userId = userId;
        this.createdAt = createdAt;
    }

    public TiPhotoAlbum() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUuids() {
        return uuids;
    }

    public void setUuids(String uuids) {
        this.uuids = uuids;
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

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPrecent() {
        return precent;
    }

    public void setPrecent(int precent) {
        this.precent = precent;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
