package com.torreren.tubo.event;

/**
 * Posted when a LAN peer has been silent too long and is dropped from the device list.
 */
public class RemoveID {
    private String id;
    private String ip;

    public RemoveID(String id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
