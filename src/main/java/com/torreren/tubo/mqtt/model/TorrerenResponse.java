/*
 * Response envelope of a status code, a message and untyped JSON data, printed back as JSON.
 */
package com.torreren.tubo.mqtt.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TorrerenResponse {
    public int status;
    public String message;
    public JSONObject data;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
