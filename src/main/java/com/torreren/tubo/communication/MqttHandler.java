package com.torreren.tubo.communication;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.UdpMessage;
import com.torreren.tubo.mqtt.http.TorrerenIotRequest;
import com.torreren.tubo.mqtt.model.IotDevice;
import com.torreren.tubo.mqtt.model.OnMqttMessageListener;
import com.torreren.tubo.mqtt.scenarized.IotConnection;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.MqttMsg;
import com.torreren.tubo.utils.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's MQTT link to the signed-in user's play devices: one IotConnection named "M_" + phone.
 * The IoT service's detail of that client names the devices it follows; they make up
 * TorrerenApp.devices, with the "PC_SCAN" entry last. A device's heartbeat marks it online with
 * its LAN address, its "offline" marks it offline, and its "locals" (the list it holds) goes out
 * on "MQTT_LOCALS". What the app sends a device is a UdpMessage JSON string.
 */
public class MqttHandler {
    private static final String TAG = "MqttHandler";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static IotConnection connection;
    private static String phone;

    /** "MQTT_DEVICE_REFRESH" (posted when the main screen opens): connect, and ask for the device list anew. */
    private static final Observer<Object> REFRESH = o -> refresh();

    /** Called once when the app starts. */
    public static void init(Context context) {
        if (appContext != context.getApplicationContext()) {
            // a new process: the link of the one before goes
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "old link not closed", e);
            }
            appContext = context.getApplicationContext();
            connection = null;
            TorrerenApp.devices.clear();
        }
        LiveDataBus.get().with("MQTT_DEVICE_REFRESH").observeForever(REFRESH);
        refresh();
    }

    private static void refresh() {
        if (!Global.isLogin || Global.netUserData == null || Global.netUserData.getUser() == null) {
            return;
        }
        String user = Global.netUserData.getUser().getPhone();
        if (connection == null || !user.equals(phone)) {
            if (connection != null) {
                connection.disconnect();
            }
            TorrerenApp.devices.clear();
            phone = user;
            // connects, and asks the IoT service for this client's detail
            connection = new IotConnection(appContext, 0, phone);
            connection.setMessageListener(LISTENER);
        } else {
            connection.connect();
            TorrerenIotRequest.getIotDevice(connection.getDeviceInfo());
        }
    }

    /** The IoT service's detail of this client (from TorrerenIotRequest): the devices it follows. */
    public static void onIotDevice(IotDevice info) {
        MAIN.post(() -> {
            if (connection == null || info == null) {
                return;
            }
            connection.getIotDeviceSuccess(info);
            connection.subscribeTopics();
            List<DeviceBean> list = new ArrayList<>();
            if (info.subscribed != null) {
                for (IotDevice d : info.subscribed) {
                    DeviceBean bean = find(d.deviceName);
                    if (bean == null) {
                        bean = new DeviceBean();
                        bean.deviceName = d.deviceName;
                    }
                    bean.model = d.model;
                    bean.brand = d.brand;
                    bean.mac = d.mac;
                    bean.os = d.os;
                    list.add(bean);
                }
            }
            // the PC entry: choosing it scans the PC app's code instead of pushing to a device
            DeviceBean pc = new DeviceBean();
            pc.deviceName = "PC_SCAN";
            pc.localName = appContext.getString(R.string.pc_scan_connect);
            list.add(pc);
            TorrerenApp.devices.clear();
            TorrerenApp.devices.addAll(list);
            LiveDataBus.get().with("MQTT_DEVICE_STATUS").postValue(true);
        });
    }

    public static void sendMessage(String deviceName, String json) {
        if (connection == null) {
            Log.w(TAG, "not connected, dropped: " + json);
            return;
        }
        connection.sendMessageToClient(deviceName, json);
    }

    public static void sendMessage(String deviceName, String cmd, String content) {
        sendMessage(deviceName, new UdpMessage(0, cmd, content).jsonString());
    }

    /** Sets what the device plays: the given items of its list. */
    public static void sendAlbumsLocal(String deviceName, String content) {
        sendMessage(deviceName, "albumsLocal", content);
    }

    /** Deletes the given items from the device. */
    public static void sendDeleteLocal(String deviceName, String content) {
        sendMessage(deviceName, "deleteLocal", content);
    }

    private static DeviceBean find(String deviceName) {
        for (DeviceBean bean : TorrerenApp.devices) {
            if (bean.deviceName.equals(deviceName)) {
                return bean;
            }
        }
        return null;
    }

    private static final OnMqttMessageListener LISTENER = new OnMqttMessageListener() {
        @Override
        public void onSubscribeMessage(boolean create, IotDevice device) {
        }

        @Override
        public void onConnectCompleted(IotDevice device) {
            Log.d(TAG, "connected as " + device.deviceName);
        }

        @Override
        public void onSubscribeCompleted(boolean success) {
        }

        @Override
        public void onDisconnect(IotDevice device) {
            for (DeviceBean bean : TorrerenApp.devices) {
                bean.isOnLine = false;
            }
            LiveDataBus.get().with("MQTT_DEVICE_STATUS").postValue(false);
        }

        @Override
        public void onSendCompleted(boolean send) {
        }

        @Override
        public void onMessageReceived(String srcName, String dstName, String data) {
            UdpMessage message;
            try {
                message = JSON.parseObject(data, UdpMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "not a device message: " + data);
                return;
            }
            if (message == null || message.getCmd() == null) {
                return;
            }
            DeviceBean bean = find(srcName);
            switch (message.getCmd()) {
                case "heartbeat":
                    if (bean != null) {
                        JSONObject info = TextUtils.isEmpty(message.getContent()) ? new JSONObject() : JSON.parseObject(message.getContent());
                        bean.isOnLine = true;
                        bean.ip = info.getString("ip");
                        if (info.containsKey("localName")) {
                            bean.localName = info.getString("localName");
                        }
                        bean.updatedAt = System.currentTimeMillis();
                        LiveDataBus.get().with("MQTT_DEVICE_STATUS").postValue(true);
                    }
                    break;
                case "offline":
                    if (bean != null) {
                        bean.isOnLine = false;
                        LiveDataBus.get().with("MQTT_DEVICE_STATUS").postValue(false);
                    }
                    break;
                case "locals":
                    LiveDataBus.get().with("MQTT_LOCALS", MqttMsg.class).postValue(new MqttMsg(srcName, message.getContent()));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onUnSubscribeCompleted(boolean success) {
        }
    };
}
