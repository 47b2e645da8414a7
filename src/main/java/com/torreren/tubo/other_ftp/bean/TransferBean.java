/*
 * Carries an upload job across Android Parcels: a task id, a remote path, a list of AlbumBean
 * items and a flag. writeToParcel writes the four fields in a fixed order. The Parcel constructor
 * (reached through CREATOR) and readFromParcel read them back in that same order. A new field must
 * be written and read at the same position in all three places, or every later field is read from
 * the wrong bytes.
 */
package com.torreren.tubo.other_ftp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;

public class TransferBean implements Parcelable {
    private String task_id;
    private String remotePath;
    private List<AlbumBean> upLoadList;
    /**
     * Starts false; neither constructor that takes values sets it, so it changes through
     * setMoreFile or unparcelling.
     */
    private boolean moreFile = false;

    public TransferBean(String task_id, String remotePath, List<AlbumBean> upLoadList) {
        this.task_id = task_id;
        this.remotePath = remotePath;
        this.upLoadList = upLoadList;
    }

    public TransferBean() {
    }

    /**
     * Android looks up this static field by name to rebuild instances, and it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<TransferBean> CREATOR = new Parcelable.Creator<TransferBean>() {
        @Override
        public TransferBean createFromParcel(Parcel source) {
            return new TransferBean(source);
        }

        @Override
        public TransferBean[] newArray(int size) {
            return new TransferBean[size];
        }
    };

    public boolean isMoreFile() {
        return moreFile;
    }

    public void setMoreFile(boolean moreFile) {
        this.moreFile = moreFile;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public List<AlbumBean> getUpLoadList() {
        return upLoadList;
    }

    public void setUpLoadList(List<AlbumBean> upLoadList) {
        this.upLoadList = upLoadList;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_id);
        dest.writeString(this.remotePath);
        dest.writeList(this.upLoadList);
        // The flag travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.moreFile ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.task_id = source.readString();
        this.remotePath = source.readString();
        // A fresh list receives the elements; readList appends into it and uses AlbumBean's class
        // loader to rebuild each element.
        this.upLoadList = new ArrayList<AlbumBean>();
        source.readList(this.upLoadList, AlbumBean.class.getClassLoader());
        // Any nonzero byte reads back as true, which matches the 1 and 0 written by writeToParcel.
        this.moreFile = source.readByte() != 0;
    }

    protected TransferBean(Parcel in) {
        this.task_id = in.readString();
        this.remotePath = in.readString();
        this.upLoadList = new ArrayList<AlbumBean>();
        in.readList(this.upLoadList, AlbumBean.class.getClassLoader());
        this.moreFile = in.readByte() != 0;
    }
}
