/*
 * A plain record of one indexed media file: id, path, md5, owner, NLI feature string, two times
 * and a type code. Identity rests on md5 alone, so sets and maps treat entries for the same file
 * as one entry even when their path or id differs.
 */
package com.torreren.tubo.other_ftp.bean;

import java.util.Objects;

/**
 * A media file indexed on a disk, with its owner, times and NLI features. Two entries with the same md5 are the
 * same file.
 */
public class MediaModel {
    private int id;
    private String path;
    private String md5;
    private String user_id;
    private String nli_feats;
    private long time_original;
    private long time_modify;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNli_feats() {
        return nli_feats;
    }

    public void setNli_feats(String nli_feats) {
        this.nli_feats = nli_feats;
    }

    public long getTime_original() {
        return time_original;
    }

    public void setTime_original(long time_original) {
        this.time_original = time_original;
    }

    public long getTime_modify() {
        return time_modify;
    }

    public void setTime_modify(long time_modify) {
        this.time_modify = time_modify;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Only md5 is compared, and two entries whose md5 is null are equal, because
        // Objects.equals treats two nulls as equal.
        return o instanceof MediaModel && Objects.equals(md5, ((MediaModel) o).md5);
    }

    @Override
    public int hashCode() {
        // Matches equals: hashing md5 alone gives equal entries equal hashes, and a null md5
        // hashes to 0.
        return Objects.hashCode(md5);
    }
}
