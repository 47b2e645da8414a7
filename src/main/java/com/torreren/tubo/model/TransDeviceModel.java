/*
 * Holds one transfer device's connection details (path, host name, IP, type, serial, running and
 * USB flags) and lets an instance be passed between Android components through a Parcel. Identity
 * rests only on sn: equals and hashCode ignore every other field, so two objects with the same
 * serial count as one device in sets and maps even when their IP or path differ. The Parcel
 * constructor, readFromParcel and writeToParcel all use one field order, and the three must be
 * changed together.
 */
package com.torreren.tubo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TransDeviceModel implements Parcelable {
    /**
     * path, ip and sn start as empty strings, while hostname and type start as null until set.
     */
    public String path = "";
    public String hostname;
    public String ip = "";
    public String type;
    public String sn = "";
    public boolean isRunning = false;
    public boolean isUSB = false;

    public TransDeviceModel() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field. Each boolean is one byte, and any nonzero byte reads as
     * true.
     */
    protected TransDeviceModel(Parcel in) {
        path = in.readString();
        hostname = in.readString();
        ip = in.readString();
        type = in.readString();
        sn = in.readString();
        isRunning = in.readByte() != 0;
        isUSB = in.readByte() != 0;
    }

    public boolean isUSB() {
        return isUSB;
    }

    public void setUSB(boolean USB) {
        isUSB = USB;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransDeviceModel that = (TransDeviceModel) o;
        // Only the serial is compared, so a device seen again under a new IP or path is equal to
        // the earlier one.
        return sn.equals(that.sn);
    }

    @Override
    public int hashCode() {
        // The hash uses only sn, which keeps it consistent with equals for hash-based collections.
        return Objects.hash(sn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(hostname);
        dest.writeString(ip);
        dest.writeString(type);
        dest.writeString(sn);
        // Booleans go out as bytes 1 or 0, matching the readByte() != 0 checks on the reading
        // side.
        dest.writeByte((byte) (isRunning ? 1 : 0));
        dest.writeByte((byte) (isUSB ? 1 : 0));
    }

    public static final Creator<TransDeviceModel> CREATOR = new Creator<TransDeviceModel>() {
        @Override
        public TransDeviceModel createFromParcel(Parcel source) {
            return new TransDeviceModel(source);
        }

        @Override
        public TransDeviceModel[] newArray(int size) {
            return new TransDeviceModel[size];
        }
    };


    /**
     * Overwrites this existing instance in place, using the same order as the Parcel constructor,
     * instead of building a new object.
     */
    public void readFromParcel(Parcel source) {
        path = source.readString();
        hostname = source.readString();
        ip = source.readString();
        type = source.readString();
        sn = source.readString();
        isRunning = source.readByte() != 0;
        isUSB = source.readByte() != 0;
    }

    @Override
    public String toString() {
        return "TransDeviceModel{" +
                "path='" + path + '\'' +
                ", hostname='" + hostname + '\'' +
                ", ip='" + ip + '\'' +
                ", type='" + type + '\'' +
                ", sn='" + sn + '\'' +
                ", isRunning=" + isRunning +
                ", isUSB=" + isUSB +
                '}';
    }
}
