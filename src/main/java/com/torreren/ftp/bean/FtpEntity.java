/*
 * A LitePal model for one transferred file. It records the file's name and source, address, device
 * name and platform, media type codes, size and time. The long constructor fills every field
 * except id, isCheck and isLongPress, and derives fileDate from createdAt through
 * FtpUtils.date2String2. The remaining methods are plain accessors. Because it extends
 * LitePalSupport, instances can be saved and queried through LitePal, which maps the non-static
 * fields to table columns.
 */
package com.torreren.ftp.bean;

import com.torreren.ftp.util.FtpUtils;

import org.litepal.crud.LitePalSupport;

//落库数据
public class FtpEntity extends LitePalSupport {
    /**
     * Starts false and the constructor leaves it alone, so every new entity begins unchecked;
     * being public, it can also be changed directly without setCheck.
     */
    public boolean isCheck = false;
    /**
     * Public and not set by the constructor, so it stays 0 until assigned directly or through
     * setId.
     */
    public  int id;
    private String transferType;
    private String fileName;
    private long createdAt;
    private String source;
    private String selfieTime;

    private String address;
    private int receiveType;
    private int sumSize;

    private int type;
    private String photoName;
    private String albumsName;
    private String uid;

    private String platform;//平台
    private String devName;
    private boolean isServer;
    /**
     * Holds the formatted form of createdAt, computed once by the constructor.
     */
    private String fileDate;

    public boolean isServer() {
        return isServer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServer(boolean server) {
        isServer = server;
    }

    /**
     * Not a constructor parameter, so a newly built entity starts at 0.
     */
    private int isLongPress;


    public int getIsLongPress() {
        return isLongPress;
    }

    public void setIsLongPress(int isLongPress) {
        this.isLongPress = isLongPress;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public int getSumSize() {
        return sumSize;
    }

    public void setSumSize(int sumSize) {
        this.sumSize = sumSize;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The parameter order does not follow the field order: platform comes before type in the
     * signature. Callers must therefore match the signature rather than the field layout.
     */
    public FtpEntity(String transferType, String fileName, long createdAt,
                     String source, String selfieTime, String address,
                     int receiveType, int sumSize,
                     String platform, int type,String photoName,String albumsName,  String  uid, String devName ,boolean isServer) {
        this.transferType = transferType;
        this.fileName = fileName;
        this.createdAt = createdAt;
        this.source = source;
        this.selfieTime = selfieTime;
        this.address = address;
        this.receiveType = receiveType;
        this.sumSize = sumSize;
        this.type = type;
        this.photoName = photoName;
        this.albumsName = albumsName;
        this.uid = uid;
        this.platform = platform;
        this.devName = devName;
        this.isServer = isServer;

        // fileDate is derived only here, so it matches createdAt at construction time.
        this.fileDate =FtpUtils.date2String2(createdAt);
    }


    public String getSelfieTime() {
        return selfieTime;
    }

    public void setSelfieTime(String selfieTime) {
        this.selfieTime = selfieTime;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Replaces only createdAt; fileDate keeps the value computed in the constructor, so set it too
     * if the two must agree.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
