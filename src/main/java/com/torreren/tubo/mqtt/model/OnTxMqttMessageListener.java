/*
 * Same set of connection callbacks, except that subscribe, unsubscribe and send outcomes arrive as
 * the Tencent IoT hub SDK's Status value instead of a boolean.
 */
package com.torreren.tubo.mqtt.model;

import com.tencent.iot.hub.device.java.core.common.Status;

public interface OnTxMqttMessageListener {
    void onSubscribeMessage(boolean create, IotDevice device);
    void onConnectCompleted(IotDevice device);
    void onSubscribeCompleted(Status status);
    void onDisconnect(IotDevice device);
    void onSendCompleted(Status status);
    void onMessageReceived(String srcName, String dstName, String data);
    void onUnSubscribeCompleted(Status status);
}
