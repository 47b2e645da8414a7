/*
 * Stores one greenDAO row made of a photoId string, a photoFace index, a float box given by x, y,
 * w and h, a quality score, a key byte array, a path, a city and three int values (emotion,
 * gender, age), none of which is checked or derived from another.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiFace {
    @Id(autoincrement = true)
    public Long id;
    public String photoId;
    public int photoFace;
    /**
     * The four box floats are stored as given; nothing here keeps w or h positive or ties them to
     * any image size.
     */
    public float x;
    public float y;
    public float w;
    public float h;
    public float quality;
    /**
     * The setter keeps the caller's array reference and getKey hands that same reference back, so
     * changing the returned array changes this entity's key in place.
     */
    public byte[] key;
    public String path;
    public String city;
    public int emotion;
    public int gender;
    public int age;

    /**
     * x, y, w, h and quality are five float parameters in a row, so passing two of them in swapped
     * order still compiles; check the order against the field list when calling it.
     */
    public TiFace(Long id, String photoId, int photoFace, float x, float y, float w, float h, float quality, byte[] key, String path, String city, int emotion, int gender, int age) {
        this.id = id;
        this.photoId = photoId;
        this.photoFace = photoFace;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.quality = quality;
        this.key = key;
        this.path = path;
        this.city = city;
        this.emotion = emotion;
        this.gender = gender;
        this.age = age;
    }

    /**
     * Leaves photoId, key, path and city null and every number at zero until the setters or direct
     * field writes fill them.
     */
    public TiFace() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public int getPhotoFace() {
        return photoFace;
    }

    public void setPhotoFace(int photoFace) {
        this.photoFace = photoFace;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public float getQuality() {
        return quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
