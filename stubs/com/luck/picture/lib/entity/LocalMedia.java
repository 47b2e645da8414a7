// Stand-in for PictureSelector: one picked media item (store id, content URI, file path).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private long id;
    private String path;
    private String realPath;

    public LocalMedia() {
    }

    public LocalMedia(long id, String path, String realPath) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The content:// URI. */
    public String getPath() {
        return path;
    }

    /** The file path. */
    public String getRealPath() {
        return realPath;
    }
}
