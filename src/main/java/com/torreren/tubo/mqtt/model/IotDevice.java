/*
 * Data holder for one device and its owner, mapped to snake_case JSON keys through fastjson
 * JSONField annotations. Fields are public and read or replaced directly. The subscribed and
 * beSubscribed arrays nest further IotDevice records, so one device carries its subscription links
 * in both directions.
 */
package com.torreren.tubo.mqtt.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class IotDevice {
    @JSONField(name = "user_id")
    public int userId;
    @JSONField(name = "user_name")
    public String userName;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "gender")
    public int gender;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "device_name")
    public String deviceName;
    @JSONField(name = "psk")
    public String psk;
    @JSONField(name = "mac")
    public String mac;
    @JSONField(name = "model")
    public String model;
    @JSONField(name = "os")
    public String os;
    @JSONField(name = "brand")
    public String brand;
    @JSONField(name = "created_at")
    public String createdAt;

    @JSONField(name = "subscribed")
    public IotDevice[] subscribed;
    @JSONField(name = "be_subscribed")
    public IotDevice[] beSubscribed;

    /**
     * Serializes with fastjson, so the text uses the annotated key names and includes the nested
     * device arrays.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
