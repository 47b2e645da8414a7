/*
 * Observable holder for one device's identity, network address and status flags. Callers read and
 * write its public fields directly, and toString prints most of them but not ip or isChecked.
 */
package com.torreren.tubo.ui.bean;

import androidx.databinding.BaseObservable;

public class DeviceBean extends BaseObservable {
    public String deviceName;
    public String localName;
    public String model ;
    public String brand;
    public String mac;
    public String os;
    /**
     * Start as false on every new instance; isDefault gets Java's default false as well.
     */
    public boolean isOnLine=false;
    public boolean isChecked=false;
    public String ip;
    public long updatedAt;
    public boolean isDefault;//是否是默认设备

    @Override
    public String toString() {
        return "DeviceBean{" +
                "deviceName='" + deviceName + '\'' +
                ", localName='" + localName + '\'' +
                ", model='" + model + '\'' +
                ", brand='" + brand + '\'' +
                ", mac='" + mac + '\'' +
                ", os='" + os + '\'' +
                ", isOnLine=" + isOnLine +
                ", updatedAt=" + updatedAt +
                ", isDefault=" + isDefault +
                '}';
    }
}
