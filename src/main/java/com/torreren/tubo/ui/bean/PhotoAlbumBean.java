/*
 * Describes a photo album (id, cover image, title, photo list, system flag and a uuids string) and
 * makes it Parcelable so it can travel in an Intent or Bundle. Values are set once through the
 * public constructor and exposed only through getters. The Parcel constructor and writeToParcel
 * must stay in step, reading and writing the same six fields in the same order.
 */
package com.torreren.tubo.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torreren.tubo.model.TiPhoto;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumBean implements Parcelable {
    private long id;
    private String coverImage;
    private String title;
    private List<TiPhoto> datas;
    private boolean isSystem = false;
    private String uuids;

    public PhotoAlbumBean(long id,String coverImage, String title,List<TiPhoto> datas,boolean isSystem,String uuids) {
        this.id=id;
        this.coverImage = coverImage;
        this.title = title;
        this.datas=datas;
        this.isSystem=isSystem;
        this.uuids=uuids;
    }

    public long getId() {
        return id;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a new empty list when datas is null, so callers can iterate without a null check,
     * though adding to that list does not change the bean.
     */
    public List<TiPhoto> getDatas() {
        if (datas==null){
            return new ArrayList<>();
        }
        return datas;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public String getUuids() {
        return uuids;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, and the system flag travels as
     * one byte where any nonzero value means true.
     */
    protected PhotoAlbumBean(Parcel in) {
        id=in.readLong();
        coverImage = in.readString();
        title = in.readString();
        // A null list written by writeTypedList comes back as null here, which getDatas then
        // hides.
        datas=in.createTypedArrayList(TiPhoto.CREATOR);
        isSystem=in.readByte() != 0;
        uuids=in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(coverImage);
        dest.writeString(title);
        dest.writeTypedList(datas);
        dest.writeByte((byte) (isSystem ? 1 : 0));
        dest.writeString(uuids);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a Parcel.
     */
    public static final Creator<PhotoAlbumBean> CREATOR = new Creator<PhotoAlbumBean>() {
        @Override
        public PhotoAlbumBean createFromParcel(Parcel in) {
            return new PhotoAlbumBean(in);
        }

        @Override
        public PhotoAlbumBean[] newArray(int size) {
            return new PhotoAlbumBean[size];
        }
    };
}
