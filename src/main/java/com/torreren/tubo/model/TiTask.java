package com.torreren.tubo.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TiTask implements Parcelable {
    @Id(autoincrement = true)
    public Long _id;
    public String thumbnail;
    public String task_id;
    public String sn;
    public String user_id;
    public int finish = 0;
    public int file_size = 0;
    public int success_size = 0;
    public int fail_size = 0;
    public String remotePath;
    public long timestamp;

    public TiTask() {

    }

    protected TiTask(Parcel in) {
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        thumbnail = in.readString();
        task_id = in.readString();
        sn = in.readString();
        user_id = in.readString();
        finish = in.readInt();
        file_size = in.readInt();
        success_size = in.readInt();
        fail_size = in.readInt();
        remotePath = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(_id);
        }
        dest.writeString(thumbnail);
        dest.writeString(task_id);
        dest.writeString(sn);
        dest.writeString(user_id);
        dest.writeInt(finish);
        dest.writeInt(file_size);
        dest.writeInt(success_size);
        dest.writeInt(fail_size);
        dest.writeString(remotePath);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TiTask> CREATOR = new Creator<TiTask>() {
        @Override
        public TiTask createFromParcel(Parcel in) {
            return new TiTask(in);
        }

        @Override
        public TiTask[] newArray(int size) {
            return new TiTask[size];
        }
    };

    @Generated(hash = 1369215814)
    public TiTask(Long _id, String thumbnail, String task_id, String sn,
            String user_id, int finish, int file_size, int success_size,
            int fail_size, String remotePath, long timestamp) {
        this._id = _id;
        this.thumbnail = thumbnail;
        this.task_id = task_id;
        this.sn = sn;
        this.user_id = user_id;
        this.finish = finish;
        this.file_size = file_size;
        this.success_size = success_size;
        this.fail_size = fail_size;
        this.remotePath = remotePath;
        this.timestamp = timestamp;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getSuccess_size() {
        return success_size;
    }

    public void setSuccess_size(int success_size) {
        this.success_size = success_size;
    }

    public int getFail_size() {
        return fail_size;
    }

    public void setFail_size(int fail_size) {
        this.fail_size = fail_size;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
