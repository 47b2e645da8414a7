/*
 * A LitePal model for one transfer task, covering its direction and receive code, device,
 * platform, names, size and time. Both constructors copy their arguments and derive fileDate from
 * createdAt through FtpUtils.date2String2. The longer one also sets clientIpAddress and status,
 * which the shorter one leaves at null and 0. isCheck and phoneName are never set by a constructor
 * and start as false and null. Extending LitePalSupport lets LitePal store the non-static fields
 * as columns.
 */
package com.torreren.ftp.bean;

import com.torreren.ftp.util.FtpUtils;

import org.litepal.crud.LitePalSupport;

/**
 * 传送任务信息
 */
public class FtpTaskEntity  extends LitePalSupport {
    /**
     * Starts false in every instance because neither constructor assigns it.
     */
    private boolean isCheck = false;
    private String transferType;
    private int receiveType;
    private String name;
    private long createdAt;
    /**
     * Formatted copy of createdAt, filled only by the constructors.
     */
    private String fileDate;

    private String typeName;
    private String platform;//平台
    private String devName;

    private int sumSize;

    private String photoName;
    private String albumsName;
    private String resource;
    private boolean isServer;
    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * the accessors; only the fourteen-argument constructor sets it.
     */
    public String clientIpAddress;
    /**
     * Stays 0 when the twelve-argument constructor is used.
     */
    private int status;

    public boolean isServer() {
        return isServer;
    }

    public void setServer(boolean server) {
        isServer = server;
    }
    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }



    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The argument order differs from the field order, since name, typeName and resource come near
     * the end. clientIpAddress and status keep their defaults of null and 0.
     */
    public FtpTaskEntity(String transferType, int receiveType, long createdAt, int sumSize,
                         String photoName, String albumsName, String platform, String devName,
                         String name, String typeName, String resource,boolean isServer) {
        this.transferType = transferType;

        this.receiveType = receiveType;
        this.name = name;
        this.createdAt = createdAt;
        // Computed once here; later calls to setCreatedAt do not recompute it.
        this.fileDate =FtpUtils.date2String2(createdAt);
        this.typeName = typeName;
        this.platform = platform;
        this.devName = devName;
        this.sumSize = sumSize;
        this.photoName = photoName;
        this.albumsName = albumsName;
        this.resource = resource;
        this.isServer = isServer;
    }

    /**
     * Adds clientIpAddress and status to the twelve-argument form. The shared assignments are
     * repeated instead of delegated, so a new field has to be assigned in both constructors to be
     * set consistently.
     */
    public FtpTaskEntity(String transferType, int receiveType, long createdAt, int sumSize,
                         String photoName, String albumsName, String platform, String devName,
                         String name, String typeName, String resource,boolean isServer,String clientIpAddress,int status) {
        this.transferType = transferType;

        this.receiveType = receiveType;
        this.name = name;
        this.createdAt = createdAt;
        this.fileDate =FtpUtils.date2String2(createdAt);
        this.typeName = typeName;
        this.platform = platform;
        this.devName = devName;
        this.sumSize = sumSize;
        this.photoName = photoName;
        this.albumsName = albumsName;
        this.resource = resource;
        this.isServer = isServer;
        this.clientIpAddress = clientIpAddress;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getAlbumsName() {
        return albumsName;
    }

    public void setAlbumsName(String albumsName) {
        this.albumsName = albumsName;
    }


    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Changes only createdAt; fileDate keeps whatever the constructor derived.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getSumSize() {
        return sumSize;
    }

    public void setSumSize(int sumSize) {
        this.sumSize = sumSize;
    }

    /**
     * No constructor sets it, so it is null until setPhoneName is called.
     */
    private String phoneName;
    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getClientIpAddress() {
        return clientIpAddress;
    }

    public void setClientIpAddress(String clientIpAddress) {
        this.clientIpAddress = clientIpAddress;
    }
}
