/*
 * Maps one greenDAO table row holding a name, an int sort value, an int locked value and a long
 * creation time, and each accessor reads or writes one public field with no checks.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiAlbumLabel {
    /**
     * Boxed Long so that null can mean a row not yet inserted; because of autoincrement, greenDAO
     * fills it from the database on insert.
     */
    @Id(autoincrement = true)
    public Long id;
    public String name;
    public int sort;
    public int locked;
    public long createdAt;

    public TiAlbumLabel(Long id, String name, int sort, int locked, long createdAt) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.locked = locked;
        this.createdAt = createdAt;
    }

    public TiAlbumLabel() {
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
