/*
 * Holds one album row that greenDAO persists. It records the album's name and timestamps, source
 * and poster data, an md5 and key, size, version and duration, several int status fields and the
 * owning user. All fields are public and also have getter/setter pairs that store values
 * unchecked. greenDAO builds the table from the field list, so adding, renaming or retyping a
 * field changes the schema.
 */
package com.torreren.tubo.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiAlbum {
    /**
     * A boxed Long left null on new rows so autoincrement can assign the key on insert.
     */
    @Id(autoincrement = true)
    public Long id;
    public String name;
    /**
     * createdAt, updatedAt and uploadedAt are longs; unset, they read as 0 rather than null.
     */
    public long createdAt;
    public long updatedAt;
    public long uploadedAt;
    public int count;
    public String source;
    public String poster;
    public String zipPath;
    /**
     * posterWidth, posterHeight and posterRotation are plain ints; nothing here limits rotation to
     * any particular set of angles.
     */
    public int posterWidth;
    public int posterHeight;
    public int posterRotation;
    public String md5;
    public String key;
    /**
     * An int, unlike the long timestamps, so it holds at most 2147483647.
     */
    public int size;
    /**
     * version is a String, so comparing two versions here means comparing text.
     */
    public String version;
    public int duration;
    public int status;
    /**
     * backedUp and the flags below it (isWorking, needBeauty, needAiAnimation, isIgnore) are ints
     * rather than booleans, so any value can be stored, not only 0 or 1.
     */
    public int backedUp;
    public int backedUpId;
    public int isWorking;
    public int needBeauty;
    public int needAiAnimation;
    public int precent;
    public int isIgnore;
    public long labelId;
    public int userId;
    /**
     * The only boolean flag in this entity; the similar-looking is_deleted and is_ai are ints.
     */
    public boolean isCheck;
    /**
     * deleteAt is a long kept apart from is_deleted; this class does not tie the two together, so
     * setting one leaves the other unchanged.
     */
    public long deleteAt;
    public int is_deleted;
    public int is_ai;
    /**
     * save_id is a long, 0 when unset.
     */
    public long save_id;
    public String des;

    /**
     * Sets all 33 fields in declaration order, so a new field means changing this signature and
     * each call to it. Many neighbouring parameters share a type, such as the ints posterWidth,
     * posterHeight and posterRotation, so swapped arguments still compile.
     */
    public TiAlbum(Long id, String name, long createdAt, long updatedAt, long uploadedAt, int count, String source, String poster, String zipPath, int posterWidth, int posterHeight, int posterRotation, String md5, String key, int size, String version, int duration, int status, int backedUp, int backedUpId, int isWorking, int needBeauty, int needAiAnimation, int precent, int isIgnore, long labelId, int userId, boolean isCheck, long deleteAt, int is_deleted, int is_ai, long save_id, String des) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.uploadedAt = uploadedAt;
        this.count = count;
        this.source = source;
        this.poster = poster;
        this.zipPath = zipPath;
        this.posterWidth = posterWidth;
        this.posterHeight = posterHeight;
        this.posterRotation = posterRotation;
        this.md5 = md5;
        this.key = key;
        this.size = size;
        this.version = version;
        this.duration = duration;
        this.status = status;
        this.backedUp = backedUp;
        this.backedUpId = backedUpId;
        this.isWorking = isWorking;
        this.needBeauty = needBeauty;
        this.needAiAnimation = needAiAnimation;
        this.precent = precent;
        this.isIgnore = isIgnore;
        this.labelId = labelId;
        this.userId = userId;
        this.isCheck = isCheck;
        this.deleteAt = deleteAt;
        this.is_deleted = is_deleted;
        this.is_ai = is_ai;
        this.save_id = save_id;
        this.des = des;
    }

    /**
     * Leaves id and every string null, numbers 0 and isCheck false, so a caller fills only what it
     * needs before insert.
     */
    public TiAlbum() {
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

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(long uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public int getPosterWidth() {
        return posterWidth;
    }

    public void setPosterWidth(int posterWidth) {
        this.posterWidth = posterWidth;
    }

    public int getPosterHeight() {
        return posterHeight;
    }

    public void setPosterHeight(int posterHeight) {
        this.posterHeight = posterHeight;
    }

    public int getPosterRotation() {
        return posterRotation;
    }

    public void setPosterRotation(int posterRotation) {
        this.posterRotation = posterRotation;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBackedUp() {
        return backedUp;
    }

    public void setBackedUp(int backedUp) {
        this.backedUp = backedUp;
    }

    public int getBackedUpId() {
        return backedUpId;
    }

    public void setBackedUpId(int backedUpId) {
        this.backedUpId = backedUpId;
    }

    public int getIsWorking() {
        return isWorking;
    }

    public void setIsWorking(int isWorking) {
        this.isWorking = isWorking;
    }

    public int getNeedBeauty() {
        return needBeauty;
    }

    public void setNeedBeauty(int needBeauty) {
        this.needBeauty = needBeauty;
    }

    public int getNeedAiAnimation() {
        return needAiAnimation;
    }

    public void setNeedAiAnimation(int needAiAnimation) {
        this.needAiAnimation = needAiAnimation;
    }

    public int getPrecent() {
        return precent;
    }

    /**
     * Stores whatever int is passed; nothing here bounds it.
     */
    public void setPrecent(int precent) {
        this.precent = precent;
    }

    public int getIsIgnore() {
        return isIgnore;
    }

    public void setIsIgnore(int isIgnore) {
        this.isIgnore = isIgnore;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Named getIsCheck rather than isIsCheck, pairing with setIsCheck.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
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

    /**
     * Any int is accepted; the class gives no meaning to particular values.
     */
    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getIs_ai() {
        return is_ai;
    }

    public void setIs_ai(int is_ai) {
        this.is_ai = is_ai;
    }

    public long getSave_id() {
        return save_id;
    }

    public void setSave_id(long save_id) {
        this.save_id = save_id;
    }

    public String getDes() {
        return des;
    }

    /**
     * des is stored as given, null included, with no length limit here.
     */
    public void setDes(String des) {
        this.des = des;
    }
}
