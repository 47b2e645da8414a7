/*
 * Describes a peer device by platform, arch, uid, ip, name, an isOther flag and userId. After
 * construction only uid and ip can be changed here, and arch and isOther have no getter.
 */
package com.torreren.ftp.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A peer device that was allowed to connect (stored through LitePal, looked up by uid, userId or ip).
 */
public class FtpDevConnEntity extends LitePalSupport {
    private String platform;
    private String arch;
    private String uid;
    private String ip;
    private String name;
    private boolean isOther;
    private String userId;

    /**
     * Leaves every String null and isOther false.
     */
    public FtpDevConnEntity() {
    }

    public FtpDevConnEntity(String platform, String arch, String uid, String ip, String name, boolean isOther, String userId) {
        this.platform = platform;
        this.arch = arch;
        this.uid = uid;
        this.ip = ip;
        this.name = name;
        this.isOther = isOther;
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUid() {
        return uid;
    }

    /**
     * uid and ip are the two fields with setters, so a known device can get a new id or address
     * while its other fields stay as stored.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
