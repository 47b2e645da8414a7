package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiScene {
    @Id(autoincrement = true)
    Long label;
    public String keyword;
    public String name;
    public byte[] feats;
    public String imgIds;
    public Long user_id;
    public float threshold;
    public long checkPosition;
    public int is_myself;
    public long timestamp;

    @Generated(hash = 706104701)
    public TiScene(Long label, String keyword, String name, byte[] feats,
            String imgIds, Long user_id, float threshold, long checkPosition,
            int is_myself, long timestamp) {
        this.label = label;
        this.keyword = keyword;
        this.name = name;
        this.feats = feats;
        this.imgIds = imgIds;
        this.user_id = user_id;
        this.threshold = threshold;
        this.checkPosition = checkPosition;
        this.is_myself = is_myself;
        this.timestamp = timestamp;
    }

    @Generated(hash = 147117098)
    public TiScene() {
    }

    public byte[] getFeats() {
        return feats;
    }

    public void setFeats(byte[] feats) {
        this.feats = feats;
    }

    public Long getLabel() {
        return label;
    }

    public void setLabel(Long label) {
        this.label = label;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public long getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(long checkPosition) {
        this.checkPosition = checkPosition;
    }

    public String getImgIds() {
        return imgIds;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIs_myself() {
        return is_myself;
    }

    public void setIs_myself(int is_myself) {
        this.is_myself = is_myself;
    }
}
