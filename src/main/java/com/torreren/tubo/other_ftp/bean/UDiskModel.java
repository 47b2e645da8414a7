package com.torreren.tubo.other_ftp.bean;

import java.util.Objects;

/**
 * A media file found on a disk: path, md5 and type. Two entries with the same md5 are the same file.
 */
public class UDiskModel {
    private int id;
    private String path;
    private String md5;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UDiskModel && Objects.equals(md5, ((UDiskModel) o).md5);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(md5);
    }
}
