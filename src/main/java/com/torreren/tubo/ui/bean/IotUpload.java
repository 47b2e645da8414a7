/*
 * Wraps the status code, message and payload of an upload answer. Only the payload fields that
 * match the call are expected to be filled.
 */
package com.torreren.tubo.ui.bean;

/**
 * Answer of Api.UPLOAD_IOT_PHOTOS (data.photos: the URLs of the uploaded files) and of
 * Api.UPLOAD_IOT_ALBUM (data.album: the album zip's URL, data.poster: its cover).
 */
public class IotUpload {
    private int status;
    private String message;
    /**
     * Null until set, so check it before reading photos, album or poster.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields that the answer leaves out keep their defaults, so read only the fields that match
     * the call made.
     */
    public static class DataBean {
        private String[] photos;
        private String album;
        private String poster;

        public String[] getPhotos() {
            return photos;
        }

        public void setPhotos(String[] photos) {
            this.photos = photos;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }
    }
}
