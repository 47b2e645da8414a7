/*
 * A plain in-memory description of a transfer task, with no persistence. It records whether this
 * side is the server, when the task was created, whether it concerns an album, its total size and
 * the device name. The shorter constructor leaves clientIpAddress and resource null, and the
 * longer one sets all seven fields. The accessors read and replace fields without validation.
 */
package com.torreren.ftp.bean;

public class FtpTaskBean {

    private boolean isServer;
    private long createdAt;
    private boolean isAlbum;
    private int sumSize;
    private String devName;
    private String clientIpAddress;
    private String resource;

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getClientIpAddress() {
        return clientIpAddress;
    }

    public void setClientIpAddress(String clientIpAddress) {
        this.clientIpAddress = clientIpAddress;
    }


    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    /**
     * Leaves clientIpAddress and resource null; callers that need them must use the setters
     * afterwards or the seven-argument form.
     */
    public FtpTaskBean(boolean isServer, long createdAt, boolean isAlbum, int sumSize, String devName) {
        this.isServer = isServer;
        this.createdAt = createdAt;
        this.isAlbum = isAlbum;
        this.sumSize = sumSize;
        this.devName = devName;
    }

    /**
     * Same as the five-argument form plus the client address and resource, so no field is left at
     * its default value.
     */
    public FtpTaskBean(boolean isServer, long createdAt, boolean isAlbum, int sumSize, String devName,String clientIpAddress,String resource) {
        this.isServer = isServer;
        this.createdAt = createdAt;
        this.isAlbum = isAlbum;
        this.sumSize = sumSize;
        this.devName = devName;
        this.clientIpAddress = clientIpAddress;
        this.resource = resource;
    }

    public boolean isServer() {
        return isServer;
    }

    public void setServer(boolean server) {
        isServer = server;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isAlbum() {
        return isAlbum;
    }

    public void setAlbum(boolean album) {
        isAlbum = album;
    }

    public int getSumSize() {
        return sumSize;
    }

    public void setSumSize(int sumSize) {
        this.sumSize = sumSize;
    }
}
