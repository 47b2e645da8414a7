/*
 * Holds an album row for greenDAO: a name, creation time, duration, a check flag, a deleted marker
 * and the ids of its photos. The id list goes through LongConverter, so the database sees one text
 * column while this class sees a List<Long>.
 */
package com.torreren.tubo.model;

import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Convert;

@Entity
public class TiAiAlbum {
    /**
     * Null before insert, so greenDAO's autoincrement assigns it.
     */
    @Id(autoincrement = true)
    public Long id;
    public String name;
    public long created_time;
    public int duration;
    /**
     * is_check is a boolean while is_deleted is an int, so a deleted test compares a number, not a
     * flag.
     */
    public boolean is_check;
    public int is_deleted;
    /**
     * When the stored text is a JSON null, LongConverter hands back an empty ArrayList rather than
     * null; a fresh object still holds null here until set.
     */
    @Convert(converter = LongConverter.class, columnType = String.class)
    public List<Long> imgIds;

    public TiAiAlbum(Long id, String name, long created_time, int duration, boolean is_check, int is_deleted, List<Long> imgIds) {
        this.id = id;
        this.name = name;
        this.created_time = created_time;
        this.duration = duration;
        this.is_check = is_check;
        this.is_deleted = is_deleted;
        this.imgIds = imgIds;
    }

    public TiAiAlbum() {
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

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean getIs_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public List<Long> getImgIds() {
        return imgIds;
    }

    public void setImgIds(List<Long> imgIds) {
        this.imgIds = imgIds;
    }
}
