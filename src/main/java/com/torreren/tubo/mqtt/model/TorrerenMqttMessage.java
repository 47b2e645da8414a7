package com.torreren.tubo.mqtt.model;

import com.alibaba.fastjson.JSON;

/**
 * What goes over MQTT between the app and a play device: who sent it, to whom, and the data (a
 * UdpMessage JSON string). toString is the JSON that is published.
 */
public class TorrerenMqttMessage {
    public String sender;
    public String receiver;
    public String data;

    public TorrerenMqttMessage() {
    }

    public TorrerenMqttMessage(String sender, String receiver, String data) {
        this.sender = sender;
        this.receiver = receiver;
        this.data = data;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
