/*
 * Holds one received album file as a row. The constructor takes every value except fileDate, which
 * it derives from createdAt, and the getters only read the values back.
 */
package com.torreren.ftp.bean;

import com.torreren.ftp.util.FtpUtils;

import org.litepal.crud.LitePalSupport;

/**
 * One file of an "albums_" transfer (stored through LitePal); the same fields as FtpEntity without the uid.
 */
public class FtpAlbumEntity extends LitePalSupport {
    private String transferType;
    private String fileName;
    /**
     * The transfer time as a long; fileDate is the text form the constructor makes from it.
     */
    private long createdAt;
    private String source;
    private String selfieTime;
    private String address;
    private int receiveType;
    private int sumSize;
    private String platform;
    private int type;
    private String photoName;
    private String albumsName;
    private String devName;
    private boolean isServer;
    /**
     * Not a constructor argument: the constructor fills it from createdAt, so the two always
     * describe the same moment on a freshly built object.
     */
    private String fileDate;

    /**
     * Fourteen values in a fixed positional order, several of them Strings side by side, so a
     * swapped argument compiles unnoticed; match each position to its field when calling.
     */
    public FtpAlbumEntity(String transferType, String fileName, long createdAt, String source, String selfieTime,
                          String address, int receiveType, int sumSize, String platform, int type, String photoName,
                          String albumsName, String devName, boolean isServer) {
        this.transferType = transferType;
        this.fileName = fileName;
        this.createdAt = createdAt;
        this.source = source;
        this.selfieTime = selfieTime;
        this.address = address;
        this.receiveType = receiveType;
        this.sumSize = sumSize;
        this.platform = platform;
        this.type = type;
        this.photoName = photoName;
        this.albumsName = albumsName;
        this.devName = devName;
        this.isServer = isServer;
        // Reads only the parameter, so its place among the assignments does not matter; a change
        // to the date text belongs in FtpUtils.date2String2, not here.
        this.fileDate = FtpUtils.date2String2(createdAt);
    }

    public String getTransferType() {
        return transferType;
    }

    public String getFileName() {
        return fileName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getSource() {
        return source;
    }

    public String getSelfieTime() {
        return selfieTime;
    }

    public String getAddress() {
        return address;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public int getSumSize() {
        return sumSize;
    }

    public String getPlatform() {
        return platform;
    }

    public int getType() {
        return type;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getAlbumsName() {
        return albumsName;
    }

    public String getDevName() {
        return devName;
    }

    public boolean isServer() {
        return isServer;
    }

    public String getFileDate() {
        return fileDate;
    }
}
