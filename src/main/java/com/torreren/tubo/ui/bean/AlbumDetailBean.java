/*
 * A plain bean for a single-album reply: a status, a message, and the album itself in data. data
 * is null until it is set.
 */
package com.torreren.tubo.ui.bean;

import com.torreren.tubo.model.CloudAlbum;

/**
 * Answer of Api.UPLOAD_ALBUM and Api.GET_ALBUM_DETAIL: one album as the server keeps it.
 */
public class AlbumDetailBean {
    private int status;
    private String message;
    private CloudAlbum data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CloudAlbum getData() {
        return data;
    }

    public void setData(CloudAlbum data) {
        this.data = data;
    }
}
