/*
 * Stores one greenDAO row carrying a memeoryId number, a uuid, a name, a path and a creation time,
 * where accessors only read and write the public fields.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiMemoryItem {
    @Id(autoincrement = true)
    public Long id;
    /**
     * A primitive long, unlike the boxed id, so it cannot be null: an item made with the
     * no-argument constructor reads 0 here until setMemeoryId is called.
     */
    public long memeoryId;
    public String uuid;
    public String name;
    public String path;
    public long createdAt;

    public TiMemoryItem(Long id, long memeoryId, String uuid, String name, String path, long createdAt) {
        this.id = id;
        this.memeoryId = memeoryId;
        this.uuid = uuid;
        this.name = name;
        this.path = path;
        this.createdAt = createdAt;
    }

    public TiMemoryItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMemeoryId() {
        return memeoryId;
    }

    public void setMemeoryId(long memeoryId) {
        this.memeoryId = memeoryId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
