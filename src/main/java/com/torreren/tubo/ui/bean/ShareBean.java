/*
 * Holds a share answer's status, its message and the link string in data.
 */
package com.torreren.tubo.ui.bean;

/**
 * Answer of Api.SHARE_PHOTOS and Api.SHARE_ALBUM: data is the share link.
 */
public class ShareBean {
    /**
     * Boxed, so it is null when never set. Check for null before comparing it with an int.
     */
    private Integer status;
    private String message;
    private String data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
