package com.torreren.tubo.ui.bean;

/**
 * Posted on "ALBUM_CHANGE": 1 the local albums changed, 2 the cloud albums.
 */
public class AlbumChange {
    private int mType;

    public AlbumChange(int mType) {
        this.mType = mType;
    }

    public int getmType() {
        return mType;
    }
}
