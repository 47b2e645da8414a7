package com.torreren.tubo.ui.bean;

/**
 * A play device's answer as MqttHandler hands it on: which device sent it and its content.
 */
public class MqttMsg {
    private String deviceName;
    private String content;

    public MqttMsg(String deviceName, String content) {
        this.deviceName = deviceName;
        this.content = content;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getContent() {
        return content;
    }
}
