/*
 * Carries a file path together with a flag telling which side produced it; the constructor sets
 * both, and the accessors read or replace them.
 */
package com.torreren.ftp.bean;

public class VideoEvent {
    private boolean isServer;//true 服务端 false 客户端
    private String path;

    public String getPath() {
        return path;
    }

    public boolean isServer() {
        return isServer;
    }

    public void setServer(boolean server) {
        isServer = server;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public VideoEvent(boolean isServer, String path) {
        this.isServer = isServer;
        this.path = path;
    }
}
