/*
 * Holds the parsed reply to a media upload: a status code, a message and a data part carrying the
 * server's id and url for the file. DataBean is a static nested class, so a JSON mapper can build
 * it without an outer instance.
 */
package com.torreren.tubo.model;

/**
 * Answer of API.MEDIA_UPLOAD: the id (and url) the server gave the uploaded file.
 */
public class UploadMediaBean {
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
         * Integer rather than int, so a reply without an id leaves this null instead of 0.
         */
        private Integer id;
        private String url;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
