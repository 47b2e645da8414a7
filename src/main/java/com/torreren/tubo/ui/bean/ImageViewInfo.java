/*
 * Carries a preview picture's path, date and uuid to the image preview widget, and crosses between
 * screens as a Parcel. writeToParcel and the Parcel constructor must keep the same field order,
 * and Android rebuilds the object through CREATOR.
 */
package com.torreren.tubo.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * One picture handed to the preview screen: its file, the date shown as title and its uuid.
 */
public class ImageViewInfo implements IPreviewInfo {
    private String url;
    private String mDate;
    private String mUuid;

    public ImageViewInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: url, date, uuid. Reordering either side would
     * shift values into the wrong fields.
     */
    protected ImageViewInfo(Parcel in) {
        url = in.readString();
        mDate = in.readString();
        mUuid = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    /**
     * There is no setter, so the uuid stays null unless the object was rebuilt from a Parcel.
     */
    public String getmUuid() {
        return mUuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(mDate);
        dest.writeString(mUuid);
    }

    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {
            return new ImageViewInfo(in);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
