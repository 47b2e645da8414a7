package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiPhotoSence {
    @Id(autoincrement = true)
    public Long id;
    public String uuid;
    public String city;
    public String path;
    public float quality;
    public int media;
    public int scenes_id;
    public long created_at;
    public long deleteAt;
    public int is_deleted;

    @Generated(hash = 525385327)
    public TiPhotoSence(Long id, String uuid, String city, String path,
            float quality, int media, int scenes_id, long created_at, long deleteAt,
            int is_deleted) {
        this.id = id;
        this.uuid = uuid;
        this.city = city;
        this.path = path;
        this.quality = quality;
        this.media = media;
        this.scenes_id = scenes_id;
        this.created_at = created_at;
        this.deleteAt = deleteAt;
        this.is_deleted = is_deleted;
    }

    @Generated(hash = 685434830)
    public TiPhotoSence() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float getQuality() {
        return quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public int getMedia() {
        return media;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public int getScenes_id() {
        return scenes_id;
    }

    public void setScenes_id(int scenes_id) {
        this.scenes_id = scenes_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(long deleteAt) {
        this.deleteAt = deleteAt;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }
}
