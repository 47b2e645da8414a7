/*
 * Keeps one backup record per peer user. The constructor builds it whole, and five setters change
 * it later; platform and name have no setter, so an object keeps the values it was first given for
 * them.
 */
package com.torreren.ftp.bean;

import org.litepal.crud.LitePalSupport;

/**
 * The last smart backup a peer user made to this device (stored through LitePal, one row per userId).
 */
public class FtpBackUpEntity extends LitePalSupport {
    private String userId;
    /**
     * Spelled createAt, unlike createdAt in FtpAlbumEntity; LitePal names the column after the
     * field, so queries on this table must use this spelling.
     */
    private long createAt;
    private String ip;
    private String platform;
    private String name;
    private int sumSize;
    /**
     * Kept as one String; nothing here parses it.
     */
    private String originalData;

    public FtpBackUpEntity(String userId, long createAt, String ip, String platform, String name, int sumSize, String originalData) {
        this.userId = userId;
        this.createAt = createAt;
        this.ip = ip;
        this.platform = platform;
        this.name = name;
        this.sumSize = sumSize;
        this.originalData = originalData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSumSize(int sumSize) {
        this.sumSize = sumSize;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }
}
