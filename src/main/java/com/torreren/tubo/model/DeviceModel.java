package com.torreren.tubo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A backup target in a device list (a PC/peer on the LAN or a USB disk) and the new files found for it.
 */
public class DeviceModel {
    private String title;
    private String ip;
    private int port;
    private String sn;
    private boolean usbDevice;
    private List<String> newPhotos = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getSn() {
        return sn;
    }

    public boolean isUsbDevice() {
        return usbDevice;
    }

    public void setNewPhotos(List<String> newPhotos) {
        this.newPhotos = newPhotos;
    }
}
