/*
 * Describes one greenDAO row with an int type, a name, a path, a date kept as text and a creation
 * time kept as a long, with no behaviour beyond field access.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiMemory {
    @Id(autoincrement = true)
    public Long id;
    public int type;
    public String name;
    public String path;
    /**
     * date and createdAt are separate fields; nothing here derives one from the other, so code
     * that changes one must set the other itself.
     */
    public String date;
    public long createdAt;

    public TiMemory(Long id, int type, String name, String path, String date, long createdAt) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.path = path;
        this.date = date;
        this.createdAt = createdAt;
    }

    public TiMemory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
