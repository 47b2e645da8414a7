// Stand-in for the Tencent IoT Hub device SDK: the outcome of an MQTT action.
package com.tencent.iot.hub.device.java.core.common;

public enum Status {
    OK, ERROR
}
