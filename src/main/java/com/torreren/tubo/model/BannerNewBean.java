package com.torreren.tubo.model;

/**
 * One banner of the hub: a local image, an optional image URL and the page its tap opens.
 */
public class BannerNewBean {
    private int resource;
    private String imgUrl;
    private String content;

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
