/*
 * Records one greenDAO row with deviceName, localName, albumName and path strings, an int userId
 * and a long createdAt, and only stores and returns these values.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiPushRecord {
    @Id(autoincrement = true)
    public Long id;
    public String deviceName;
    public String localName;
    public String albumName;
    public String path;
    /**
     * userId is a primitive int, so a record made with the no-argument constructor holds 0 until
     * it is set.
     */
    public int userId;
    public long createdAt;

    /**
     * deviceName, localName, albumName and path are four String parameters in a row, so passing
     * them in another order compiles and stores the text under the wrong fields.
     */
    public TiPushRecord(Long id, String deviceName, String localName, String albumName, String path, int userId, long createdAt) {
        this.id = id;
        this.deviceName = deviceName;
        this.localName = localName;
        this.albumName = albumName;
        this.path = path;
        this.userId = userId;
        this.createdAt = createdAt;
    }

    public TiPushRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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
