/*
 * Callbacks through which a connection reports connect, subscribe, unsubscribe, send, disconnect
 * and incoming-message results, each outcome reduced to a boolean.
 */
package com.torreren.tubo.mqtt.model;

public interface OnMqttMessageListener {
    void onSubscribeMessage(boolean create, IotDevice device);
    void onConnectCompleted(IotDevice device);
    void onSubscribeCompleted(boolean success);
    void onDisconnect(IotDevice device);
    void onSendCompleted(boolean send);
    void onMessageReceived(String srcName, String dstName, String data);
    void onUnSubscribeCompleted(boolean success);
}
