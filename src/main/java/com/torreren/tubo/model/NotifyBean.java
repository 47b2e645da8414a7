/*
 * Holds one notification and can cross Android component boundaries as a Parcel. writeToParcel
 * writes the nine fields in a fixed order, and the Parcel constructor reads them back in that same
 * order through the full constructor. CREATOR is the hook Android uses to rebuild single instances
 * and arrays.
 */
package com.torreren.tubo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification: a message from API.NOTIFY_MESSAGE_LIST or a local medal notice. rc_type 0 is an
 * inform message, other values an update; rc_action names the medal of a medal notice.
 */
public class NotifyBean implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String release_time;
    /**
     * rc_type and read are public and can be changed directly; read also has a setter.
     */
    public int rc_type;
    private long release_timestamp;
    private String rc_action;
    public boolean read;
    private long read_time;

    public NotifyBean(int id, String title, String content, String release_time, int rc_type, long release_timestamp,
                      String rc_action, boolean read, long read_time) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.release_time = release_time;
        this.rc_type = rc_type;
        this.release_timestamp = release_timestamp;
        this.rc_action = rc_action;
        this.read = read;
        this.read_time = read_time;
    }

    /**
     * Java evaluates the arguments left to right, so these reads follow the order of writeToParcel
     * exactly; adding a field means adding it at the same position in both places.
     */
    protected NotifyBean(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readLong(),
                in.readString(), in.readByte() != 0, in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(release_time);
        dest.writeInt(rc_type);
        dest.writeLong(release_timestamp);
        dest.writeString(rc_action);
        // read is written as one byte, 1 for true and 0 for false; on reading, any non-zero byte
        // counts as true.
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeLong(read_time);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Parcelable classes must expose this static CREATOR so Android can rebuild them from a
     * Parcel.
     */
    public static final Creator<NotifyBean> CREATOR = new Creator<NotifyBean>() {
        @Override
        public NotifyBean createFromParcel(Parcel in) {
            return new NotifyBean(in);
        }

        @Override
        public NotifyBean[] newArray(int size) {
            return new NotifyBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRelease_time() {
        return release_time;
    }

    public long getRelease_timestamp() {
        return release_timestamp;
    }

    public String getRc_action() {
        return rc_action;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getRead_time() {
        return read_time;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }
}
