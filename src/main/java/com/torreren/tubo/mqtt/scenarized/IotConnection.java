/*
 * Keeps one Paho Android MQTT client for this device. The constructor builds a local IotDevice
 * identity, starts connecting and asks TorrerenIotRequest for the server's record of the device.
 * The public Success and Failed methods take server replies: they replace the shared device field,
 * may rebuild the client under a new name and add or drop topic subscriptions. When a broker
 * connection completes, the callback subscribes to this device's topics and, for type 0, to those
 * of the devices it follows. Incoming payloads, send results and connection events go to the
 * single listener; connect attempts are spaced at least 3 s apart, with retries posted on the
 * constructor's Handler.
 */
package com.torreren.tubo.mqtt.scenarized;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.torreren.tubo.R;
import com.torreren.tubo.mqtt.http.TorrerenIotRequest;
import com.torreren.tubo.mqtt.model.IotDevice;
import com.torreren.tubo.mqtt.model.OnMqttMessageListener;
import com.torreren.tubo.mqtt.model.TorrerenMqttMessage;
import com.torreren.tubo.mqtt.utils.DeviceIdUtil;
import com.torreren.tubo.utils.NetworkUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class IotConnection {
    private static final String TAG = "IotDevices";

    /**
     * Read only when a client is built, in the constructor and in getIotDeviceSuccess, so a change
     * takes effect with the next client.
     */
    public static String MQTT_BROKER = "tcp://emqx.broker.example:1883";
    /**
     * Per-device topics take the form "<deviceName>/heartbeat" and "<deviceName>/connection";
     * outgoing data goes to "publish/<deviceName>".
     */
    private static final String TOPIC_CONNECTION = "connection";
    private static final String TOPIC_HEARTBEAT = "heartbeat";
    private static final String TOPIC_DATA   = "data";
    private static final String TOPIC_PUBLISH = "publish";

    /**
     * Type 0 gets the "M_" prefix when no name is given and also follows other devices' topics;
     * type 1 keeps the argument order in subscribeDevice.
     */
    private final int deviceType;
    private final MqttConnectOptions mqttConnectOptions;
    private MqttAndroidClient mqttAndroidClient;
    private OnMqttMessageListener mqtMessageListener;
    private IotDevice device;
    private final Context mContext;
    /**
     * Time in ms of the last connect attempt, shared by connect and reconnect to keep attempts
     * 3000 ms apart; it starts at 0, so the first connect passes the gap check.
     */
    private volatile long lastConnectTime;
    /**
     * Attempts made by reconnect since connect() or the last completed connection; reconnect tries
     * only while this is at most 3.
     */
    private int reconnectTimes = 0;
    private final Handler mainHandler;
    /**
     * Pool of twice the CPU count, used so that publishes run off the caller's thread.
     */
    public final ExecutorService networkExecutor = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() * 2
    );

    /**
     * Naming rule: an empty name gives "M_" (type 0) or "A_" (any other type) plus the device id;
     * a given name always gets "M_", so "tv1" becomes "M_tv1". The client id and the MQTT user
     * name both use this name.
     */
    public IotConnection(Context context, int type, String deviceName){
        Log.d(TAG, "IotConnection,type=" + type + ",deviceName=" + deviceName);
        mContext = context;
        deviceType = type;
        // Binds to the constructing thread's Looper, so this constructor needs a thread that has
        // one; every retry and Toast runs there.
        mainHandler = new Handler();
        device = new IotDevice();
        if (TextUtils.isEmpty(deviceName)){
            device.deviceName = (type == 0 ? "M_" : "A_") + DeviceIdUtil.getDeviceId(context);
        } else {
            device.deviceName = "M_" + deviceName;
        }

        device.model = DeviceIdUtil.getModel();
        device.os = DeviceIdUtil.getOs();
        device.mac = DeviceIdUtil.getMac(context);
        device.brand = DeviceIdUtil.getBrand();
        Log.d(TAG, "create MqttAndroidClient, clientId=" + device.deviceName);
        mqttAndroidClient = new MqttAndroidClient(context, MQTT_BROKER, device.deviceName);
        mqttAndroidClient.setCallback(mMqttCallBack);

        // Clean session means the broker keeps no subscriptions between connections, which is why
        // connectComplete subscribes again each time.
        mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setUserName(device.deviceName);
        mqttConnectOptions.setMaxInflight(1000);
        mqttConnectOptions.setConnectionTimeout(10);
        mqttConnectOptions.setKeepAliveInterval(5);
        mqttConnectOptions.setCleanSession(true);
        // Connects under the local name before the server lookup; the reply may rename the device
        // and rebuild the client in getIotDeviceSuccess.
        connect();

        TorrerenIotRequest.getIotDevice(device);
    }

    /**
     * Sends with QoS 2, not retained, and reports through onSendCompleted; when the client is not
     * connected the message is dropped with no callback.
     */
    private void publish(String topic, TorrerenMqttMessage message){
        Log.d(TAG, "publish,topic="+topic);
        if (!isConnected()){
            return;
        }
        MqttMessage mqttMessage = new MqttMessage(message.toString().getBytes());
        try {
            mqttAndroidClient.publish(topic, message.toString().getBytes(), 2, false, mContext, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "publish,onSuccess");
                    if (mqtMessageListener != null){
                        mqtMessageListener.onSendCompleted(true);
                    }
                }
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.d(TAG, "publish,onFailure");
                    if (mqtMessageListener != null){
                        mqtMessageListener.onSendCompleted(false);
                    }
                }
            });
        } catch (MqttException e) {
            // A synchronous MqttException is reported as a failed send as well, so the listener
            // still gets one result.
            e.printStackTrace();
            if (mqtMessageListener != null){
                mqtMessageListener.onSendCompleted(false);
            }
        }
    }

    /**
     * Subscribes at QoS 0 and reports each topic separately through onSubscribeCompleted, so
     * subscribing to several topics gives one callback per topic; a thrown exception is only
     * printed.
     */
    private void subscribeTopic(String topic) {
        Log.d(TAG, "subscribeTopic,topic="+topic);
        if (!isConnected()){
            return;
        }
        try {
            mqttAndroidClient.subscribe(topic, 0, mContext, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "subscribeTopic,onSuccess");
                    if (mqtMessageListener != null){
                        mqtMessageListener.onSubscribeCompleted(true);
                    }
                }
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.d(TAG, "subscribeTopic,onFailure");
                    if (mqtMessageListener != null){
                        mqtMessageListener.onSubscribeCompleted(false);
                    }
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports through onUnSubscribeCompleted; does nothing when the client is not connected.
     */
    public void unsubscribeTopic(String topic){
        Log.d(TAG, "unsubscribeTopic");
        if (!isConnected()){
            return;
        }
        try {
            mqttAndroidClient.unsubscribe(topic, mContext, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "unsubscribeTopic,onSuccess");
                    if (mqtMessageListener != null){
                        mqtMessageListener.onUnSubscribeCompleted(true);
                        Log.e(TAG, "断开链接成功");
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.d(TAG, "unsubscribeTopic,onFailure");
                    if (mqtMessageListener != null){
                        mqtMessageListener.onUnSubscribeCompleted(false);
                        Log.e(TAG, "断开链接失败");
                    }
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while connected; a thrown MqttException is logged and swallowed.
     */
    public void disconnect() {
        if (!mqttAndroidClient.isConnected()){
            Log.e(TAG, "disconnect null");
            return;
        }
        try {
            Log.e(TAG, "disconnect close");
            mqttAndroidClient.close();
            mqttAndroidClient.unregisterResources();
            Log.e(TAG, "disconnect unregisterResources");
            mqttAndroidClient.disconnect();
        } catch (MqttException e) {
            Log.e(TAG, "disconnect MqttException"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Every path that does not start an attempt posts reconnect 3 s later. Example: an attempt at
     * t=8500 and a call at t=10000 give cost 1500, which is under 3000, so the attempt is
     * deferred.
     */
    public void connect() {
        if (isConnected()){
            return;
        }
        long now = System.currentTimeMillis();
        long cost = now - lastConnectTime;
        if (cost >= 3000){
            if (NetworkUtils.isNetworkAvailable()) {
                lastConnectTime = now;
                // Resets the retry budget, so reconnect may try again up to four times after this
                // attempt.
                reconnectTimes = 0;
                try {
                    Log.d(TAG, "connect, duration="+cost);
                    mqttAndroidClient.connect(mqttConnectOptions, mContext, mConnectListener);
                } catch (MqttException e) {
                    e.printStackTrace();
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 3000L);
                }
            } else {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 3000L);
            }
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, 3000L);
        }
    }

    /**
     * Tries while reconnectTimes is 0 to 3, four attempts in all, each at least 3 s after the
     * previous one. Otherwise, or without network, it posts itself again every 3 s; only connect()
     * or a completed connection resets the count.
     */
    private void reconnect() {
        if (isConnected()){
            return;
        }
        long now = System.currentTimeMillis();
        long duration = now - lastConnectTime;
        if (reconnectTimes <= 3 && duration >= 3000){
            if (NetworkUtils.isNetworkAvailable()){
                reconnectTimes++;
                lastConnectTime = now;
                try {
                    Log.d(TAG, "reconnect, duration="+duration);
                    mqttAndroidClient.connect(mqttConnectOptions, mContext, mConnectListener);
                } catch (MqttException e) {
                    e.printStackTrace();
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 3000L);
                }
            } else {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 3000L);
            }
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, 3000L);
        }
    }

    public boolean isConnected(){
        return mqttAndroidClient.isConnected();
    }

    /**
     * Success needs no action here because subscribing happens in connectComplete; failure
     * schedules a reconnect in 3 s.
     */
    private final IMqttActionListener mConnectListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Log.d(TAG, "connect,onSuccess");
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            Log.d(TAG, "connect,onFailure");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, 3000L);
        }
    };

    /**
     * Client callbacks for connection state, incoming messages and delivery.
     */
    private final MqttCallbackExtended mMqttCallBack = new MqttCallbackExtended() {
        @Override
        public void connectComplete(final boolean reconnect, String serverURI) {
            Log.d(TAG, "connectComplete,reconnect="+reconnect+",serverURI="+serverURI);
            reconnectTimes = 0;
            if (mqtMessageListener != null) {
                mqtMessageListener.onConnectCompleted(device);
            }

            // While offline, up to 1024 outgoing messages are buffered and the oldest are dropped
            // once the buffer is full.
            DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
            disconnectedBufferOptions.setBufferEnabled(true);
            disconnectedBufferOptions.setBufferSize(1024);
            disconnectedBufferOptions.setDeleteOldestMessages(true);
            mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);

            // Subscriptions are redone here on every connection because of the clean-session
            // option.
            subscribeTopics();
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.i(TAG, "connectionLost:cause="+cause);
            if (mqtMessageListener != null){
                mqtMessageListener.onDisconnect(device);
            }
            // Retries at once, still subject to the 3 s gap and the attempt count in reconnect.
            reconnect();
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.d(TAG, "messageArrived,topic="+topic);
            // Each payload is parsed as a JSON TorrerenMqttMessage whatever the topic; its sender,
            // receiver and data go to the listener.
            TorrerenMqttMessage mqttMessage = JSON.parseObject(message.getPayload(), TorrerenMqttMessage.class);
            if (mqtMessageListener != null){
                mqtMessageListener.onMessageReceived(mqttMessage.sender, mqttMessage.receiver, mqttMessage.data);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.d(TAG, "deliveryComplete");
            boolean isDelivered = token.isComplete();
            Log.d(TAG, "deliveryComplete,isDelivered="+isDelivered);
        }
    };

    /**
     * Holds one listener; a new one replaces the old, and null silences every callback.
     */
    public void setMessageListener(OnMqttMessageListener mqttMessageListener){
        this.mqtMessageListener = mqttMessageListener;
    }

    /**
     * Returns the live object, which server replies replace, so keep no stale reference to it.
     */
    public IotDevice getDeviceInfo(){
        return device;
    }

    /**
     * For a type other than 1 the names swap. Example: own "M_tv" with argument "A_phone" sends
     * ("M_tv", "A_phone", "M_tv"); type 1 own "A_phone" with argument "M_tv" sends ("M_tv",
     * "A_phone", "A_phone"). It returns the current device at once, before any reply.
     */
    public IotDevice subscribeDevice(String dstName){
        Log.d(TAG, "subscribeDevice,deviceName="+dstName);
        String appName = device.deviceName;
        if (deviceType != 1){
            String oldAppName = appName;
            appName = dstName;
            dstName = oldAppName;
        }
        TorrerenIotRequest.subscribe(dstName, appName, device.deviceName);
        return device;
    }

    /**
     * Same name swap as subscribeDevice, sent as an unsubscribe request.
     */
    public IotDevice unSubscribeDevice(String dstName){
        Log.d(TAG, "unSubscribeDevice,deviceName="+dstName);
        String appName = device.deviceName;
        if (deviceType != 1){
            String oldAppName = appName;
            appName = dstName;
            dstName = oldAppName;
        }
        TorrerenIotRequest.unSubscribe(dstName, appName, device.deviceName);
        return device;
    }

    /**
     * Checks the connection on the caller's thread, then publishes on the pool; the receiver
     * travels inside the message, not in the topic.
     */
    public void sendMessageToClient(final String receiver, final String data){
        Log.d(TAG, "sendMessageToClient,receiver="+receiver+",data="+data);
        if (!isConnected()){
            return;
        }
        networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                TorrerenMqttMessage mqttMessage = new TorrerenMqttMessage(device.deviceName, receiver, data);
                publish(TOPIC_PUBLISH + "/" + device.deviceName, mqttMessage);
            }
        });
    }

    /**
     * No connection check here; publish drops the heartbeat if the client is disconnected.
     */
    public void sendHeartBeatToClient(final String receiver, final String data){
        Log.d(TAG, "sendHeartBeatToClient");
        networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                TorrerenMqttMessage mqttMessage = new TorrerenMqttMessage(device.deviceName, receiver, data);
                publish(device.deviceName + "/" + TOPIC_HEARTBEAT, mqttMessage);
            }
        });
    }

    public void subscribeTopics(){
        Log.d(TAG, "subscribeTopics");
        if (isConnected()){
            // The "#" wildcard covers every subtopic of this device's own name.
            subscribeTopic(device.deviceName + "/#");
            Log.d(TAG,"deviceName===== "+device.deviceName);
            // Assumes no null entries. Example: two followed devices give five subscribe calls and
            // five onSubscribeCompleted callbacks.
            if (deviceType == 0 && device.subscribed != null) {
                for (int i = 0; i < device.subscribed.length; i++) {
                    IotDevice dstDevice = device.subscribed[i];
                    subscribeTopic(dstDevice.deviceName + "/" + TOPIC_HEARTBEAT);
                    subscribeTopic(dstDevice.deviceName + "/" + TOPIC_CONNECTION);
                }
            }
        }
    }

    /**
     * Example: local "M_abc" and server "M_xyz" replace the client with one whose id is "M_xyz".
     * The whole record is then adopted, including the model, os, mac and brand values.
     */
    public void getIotDeviceSuccess(IotDevice deviceInfo){
        Log.d(TAG, "getIotDeviceSuccess,oldDeviceName="+device.deviceName+",newDeviceName="+deviceInfo.deviceName);
        if (!device.deviceName.equals(deviceInfo.deviceName)) {
            disconnect();
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient = new MqttAndroidClient(mContext, MQTT_BROKER, deviceInfo.deviceName);
            mqttAndroidClient.setCallback(mMqttCallBack);
        }
        device = deviceInfo;
        mqttConnectOptions.setUserName(device.deviceName);
        // Returns at once if the unchanged client is still connected.
        connect();
    }

    public void getIotDeviceFailed() {
        Log.d(TAG, "getIotDeviceFailed");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Only a reply about this device changes subscriptions and the stored record; the listener
     * hears true with the reply's record in every case.
     */
    public void subscribeDevicesSuccess(IotDevice deviceInfo){
        Log.d(TAG, "subscribeDevicesSuccess,oldDeviceName="+device.deviceName+",newDeviceName="+deviceInfo.deviceName);
        if (device.deviceName.equals(deviceInfo.deviceName)) {
            if(deviceInfo.subscribed != null) {
                for (int i = 0; i < deviceInfo.subscribed.length; i++) {
                    IotDevice dstDevice = deviceInfo.subscribed[i];
                    subscribeTopic(dstDevice.deviceName + "/" + TOPIC_HEARTBEAT);
                }
            }
            device = deviceInfo;
        }
        if (mqtMessageListener != null) {
            mqtMessageListener.onSubscribeMessage(true, deviceInfo);
        }
    }

    /**
     * Runs on the Handler's thread so the Toast and callback happen there whatever the calling
     * thread.
     */
    public void subscribeDevicesFailed() {
        Log.d(TAG, "subscribeDevicesFailed");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, mContext.getString(R.string.common_scan_device_qrcode), Toast.LENGTH_SHORT).show();
                if (mqtMessageListener != null) {
                    mqtMessageListener.onSubscribeMessage(false, device);
                }
            }
        });
    }

    /**
     * Drops heartbeat topics of devices missing from the new list. Example: old [M_a, M_b], new
     * [M_a] unsubscribes "M_b/heartbeat"; a null new list drops them all.
     */
    public void unsubscribeDevicesSuccess(IotDevice deviceInfo){
        Log.d(TAG, "unsubscribeDevicesSuccess,oldDeviceName="+device.deviceName+",newDeviceName="+deviceInfo.deviceName);
        if (device.deviceName.equals(deviceInfo.deviceName)) {
            if (device.subscribed != null) {
                for (int i = 0; i < device.subscribed.length; i++) {
                    IotDevice dstDevice = device.subscribed[i];
                    if (!containsDevice(deviceInfo.subscribed, dstDevice.deviceName)) {
                        unsubscribeTopic(dstDevice.deviceName + "/" + TOPIC_HEARTBEAT);
                    }
                }
            }
            device = deviceInfo;
        }
        // Reports through the same onSubscribeMessage callback as a subscribe, with true.
        if (mqtMessageListener != null) {
            mqtMessageListener.onSubscribeMessage(true, deviceInfo);
        }
    }

    /**
     * Linear scan that skips null entries; a null array gives false, and deviceName must not be
     * null.
     */
    private static boolean containsDevice(IotDevice[] devices, String deviceName) {
        if (devices != null) {
            for (IotDevice d : devices) {
                if (d != null && deviceName.equals(d.deviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same as subscribeDevicesFailed, but with a different message text.
     */
    public void unsubscribeDevicesFailed() {
        Log.d(TAG, "unsubscribeDevicesFailed");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, mContext.getString(R.string.common_subride_failed), Toast.LENGTH_SHORT).show();
                if (mqtMessageListener != null) {
                    mqtMessageListener.onSubscribeMessage(false, device);
                }
            }
        });
    }
}
