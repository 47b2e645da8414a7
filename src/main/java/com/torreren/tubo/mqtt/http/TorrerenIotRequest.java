/*
 * Client for an HTTP IoT service: each public method puts its arguments into a string map,
 * serializes it to JSON with fastjson, and hands it to postRequest, which posts it to the path
 * Router gives for the operation code. Calls are asynchronous on the shared OkHttpUtils client, so
 * every method returns at once and nothing comes back to the caller. Replies are parsed into
 * TorrerenResponse in the callback, and status 0 counts as success. Only getIotDevice passes the
 * resulting device on, to MqttHandler.onIotDevice; the other two only log it, and all failures are
 * logged or printed.
 */
package com.torreren.tubo.mqtt.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.mqtt.model.IotDevice;
import com.torreren.tubo.mqtt.model.TorrerenResponse;
import com.torreren.tubo.utils.FastJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TorrerenIotRequest {
    public final static String TAG = "TorrerenIotRequest";
    public static final String SCHEME = "http";
    /**
     * Not final and read on every request, so assigning it changes where later requests go; it is
     * also sent as the Host header.
     */
    public static String HOST = "api.service.example:8994";

    /**
     * 获取设备信息
     *
     * @param iotDevice 要查询的设备
     */
    public static void getIotDevice(IotDevice iotDevice) {
        try {
            // The device's deviceName field is sent under the key "name"; the other keys match the
            // field names.
            Map<String, String> params = new HashMap<>();
            params.put("brand", iotDevice.brand);
            params.put("mac", iotDevice.mac);
            params.put("model", iotDevice.model);
            params.put("name", iotDevice.deviceName);
            params.put("os", iotDevice.os);

            Log.i(TAG, "请求 DATA = " + JSON.toJSONString(params));
            postRequest(Router.Detail, JSON.toJSONString(params), new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    //网络请求失败
                    Log.e("==>", "网络请求失败：" + e);
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        // With no body the callback stops here and nothing reaches MqttHandler.
                        if (response.body() == null) {
                            Log.e("==>", "返回Response为空");
                            return;
                        }
                        // In OkHttp, string() consumes the body and can be read only once, so the
                        // text is kept in a local for both logging and parsing.
                        String result = response.body().string();
                        Log.e("==>", "返回结果Response: " + result);
                        TorrerenResponse torrerenResponse = JSON.parseObject(result, TorrerenResponse.class);
                        // Any nonzero status is logged with the status number in the log tag and
                        // the data is dropped.
                        if (torrerenResponse.status == 0) {
                            IotDevice device = JSONObject.toJavaObject(torrerenResponse.data, IotDevice.class);
                            // Runs on OkHttp's callback thread, not the Android main thread, so
                            // the receiver must not touch UI directly.
                            MqttHandler.onIotDevice(device);
                        } else {
                            Log.e("==>" + torrerenResponse.status, "请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅设备
     *
     * @param from   请求方客户端ID
     * @param to     转发到客户端ID
     * @param device 要寻找的设备MAC地址
     */
    public static void subscribe(String from, String to, String device) {
        try {
            // The request sends three client or device IDs under the keys from, to and device.
            Map<String, String> params = new HashMap<>();
            params.put("from", from);
            params.put("to", to);
            params.put("device", device);
            Log.i(TAG, "请求 DATA = " + JSON.toJSONString(params));
            postRequest(Router.Subscribe, JSON.toJSONString(params), new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    //网络请求失败
                    Log.e("==>", "网络请求失败：" + e.toString());
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        if (response.body() == null) {
                            Log.e("==>", "返回Response为空");
                            return;
                        }
                        String result = response.body().string();
                        Log.e("==>", "返回结果Response: " + result);
                        TorrerenResponse torrerenResponse = JSON.parseObject(result, TorrerenResponse.class);
                        // On success the data is converted to an IotDevice, but it is neither
                        // stored nor passed on.
                        if (torrerenResponse.status == 0) {

                            Log.e("==>", "result.status == 0 ");
                            IotDevice iotDevice = JSONObject.toJavaObject(torrerenResponse.data, IotDevice.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消设备订阅
     *
     * @param from   请求方客户端ID
     * @param to     转发到客户端ID
     * @param device 要取消订阅的设备MAC地址
     */
    public static void unSubscribe(String from, String to, String device) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("from", from);
            params.put("to", to);
            params.put("device", device);

            Log.i(TAG, "请求 DATA = " + JSON.toJSONString(params));
            postRequest(Router.UnSubscribe, JSON.toJSONString(params), new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    //网络请求失败
                    Log.e("==>", "网络请求失败：" + e.toString());
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        if (response.body() == null) {
                            Log.e("==>", "返回Response为空");
                            return;
                        }
                        String result = response.body().string();
                        Log.e("==>", "返回结果Response: " + result);
                        TorrerenResponse torrerenResponse = JSON.parseObject(result, TorrerenResponse.class);
                        // On success the parsed device is only written back to the log as JSON.
                        if (torrerenResponse.status == 0) {
                            IotDevice iotDevice = JSONObject.toJavaObject(torrerenResponse.data, IotDevice.class);
                            Log.e("==>", "返回device: " + FastJsonUtils.toJSONString(iotDevice));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void postRequest(int model, String json, Callback callback) {
        MediaType mediaType = MediaType.parse("text/json; charset=utf-8");

        String url = SCHEME + "://" + HOST + Router.path(model);
        Log.i(TAG, "请求 URL = " + url);

        RequestBody requestBody = RequestBody.create(mediaType, json);
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .header("Host", HOST)
                .header("Content-Type", "text/json")
                .build();
        // enqueue returns immediately; the outcome arrives later through the given callback's
        // onFailure or onResponse.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
    }

    private static void getRequest(int model, String param, Callback callback) {
        // param is appended right after the path as given, so the caller must include any "?"
        // separator and URL encoding itself.
        String url = SCHEME + "://" + HOST + Router.path(model) + param;
        Log.i(TAG, "请求 URL = " + url);

        final Request request = new Request.Builder()
                .url(url)
                .get()
                .header("Host", HOST)
                .header("Content-Type", "text/json")
                .build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
    }
}
