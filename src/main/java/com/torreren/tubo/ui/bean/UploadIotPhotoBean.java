/*
 * Wraps a status code, a message and a payload whose only content is the list of photo URLs.
 */
package com.torreren.tubo.ui.bean;

import java.util.List;

/**
 * Answer of Api.IOT_PHOTO_UPLOAD: the URLs of the photos uploaded for sharing to contacts.
 */
public class UploadIotPhotoBean {
    private int status;
    private String message;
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

    public static class DataBean {
        /**
         * A List here, unlike the String array that IotUpload uses for the same kind of payload.
         * It is null when the answer carries no photos.
         */
        private List<String> photos;

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}
