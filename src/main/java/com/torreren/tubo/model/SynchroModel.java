package com.torreren.tubo.model;

import java.util.List;

/**
 * Answer of Api.CHECK_ALBUM_LOCAL: the md5s (of those sent) whose album the server does not have
 * yet and that must be uploaded.
 */
public class SynchroModel {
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
        private List<String> upload;

        public List<String> getUpload() {
            return upload;
        }

        public void setUpload(List<String> upload) {
            this.upload = upload;
        }
    }
}
