/*
 * Keeps one greenDAO row with int labelId, sameWith and sameWithCount, a photoId string, a long
 * faceId, path, title and birthday strings, int relationId, age, count, hidden and custom, and two
 * feature byte arrays, where each setter stores one field and computes nothing.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiPhotoFace {
    @Id(autoincrement = true)
    public Long id;
    public int labelId;
    /**
     * sameWith and sameWithCount are independent ints; setting one never updates the other, and no
     * check ties sameWithCount to any number of rows.
     */
    public int sameWith;
    public int sameWithCount;
    public String photoId;
    /**
     * A primitive long, so an unset value is 0 rather than null, unlike the boxed id.
     */
    public long faceId;
    public String path;
    public String title;
    public int relationId;
    /**
     * birthday is a string and age a separate int; nothing here computes age from birthday.
     */
    public String birthday;
    public int age;
    public int count;
    public int hidden;
    public int custom;
    /**
     * feats and avgFeats keep whatever array the caller passes, and the getters return that same
     * object, so edits to a returned array show up in this entity without a setter call.
     */
    public byte[] feats;
    public byte[] avgFeats;

    /**
     * The int parameters labelId, sameWith and sameWithCount lead, and relationId, age, count,
     * hidden and custom sit close together, so a swapped pair of same-typed arguments compiles
     * silently.
     */
    public TiPhotoFace(Long id, int labelId, int sameWith, int sameWithCount, String photoId, long faceId, String path, String title, int relationId, String birthday, int age, int count, int hidden, int custom, byte[] feats, byte[] avgFeats) {
        this.id = id;
        this.labelId = labelId;
        this.sameWith = sameWith;
        this.sameWithCount = sameWithCount;
        this.photoId = photoId;
        this.faceId = faceId;
        this.path = path;
        this.title = title;
        this.relationId = relationId;
        this.birthday = birthday;
        this.age = age;
        this.count = count;
        this.hidden = hidden;
        this.custom = custom;
        this.feats = feats;
        this.avgFeats = avgFeats;
    }

    public TiPhotoFace() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getSameWith() {
        return sameWith;
    }

    public void setSameWith(int sameWith) {
        this.sameWith = sameWith;
    }

    public int getSameWithCount() {
        return sameWithCount;
    }

    public void setSameWithCount(int sameWithCount) {
        this.sameWithCount = sameWithCount;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public long getFaceId() {
        return faceId;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public byte[] getFeats() {
        return feats;
    }

    public void setFeats(byte[] feats) {
        this.feats = feats;
    }

    public byte[] getAvgFeats() {
        return avgFeats;
    }

    public void setAvgFeats(byte[] avgFeats) {
        this.avgFeats = avgFeats;
    }
}
