/*
 * A greenDAO entity for one saved search: the tag searched for, the user it belongs to and when it
 * was made. Both constructors can build a row, the full one with every column and the empty one
 * followed by setters.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiSearchHistory {
    /**
     * Leave this null on a new row so the database picks the next key when the row is inserted.
     */
    @Id(autoincrement = true)
    public Long id;
    public String tag;
    public int userId;
    public long createdAt;

    public TiSearchHistory(Long id, String tag, int userId, long createdAt) {
        this.id = id;
        this.tag = tag;
        this.userId = userId;
        this.createdAt = createdAt;
    }

    public TiSearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
