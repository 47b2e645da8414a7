package com.torreren.tubo.ui.bean;

/**
 * A tap on the album bottom bar of the main screen, sent on "key_local_click"
 * (1 album, 2 delete, 3 share, 4 push).
 */
public class AlbumClick {
    public final int type;

    public AlbumClick(int type) {
        this.type = type;
    }
}
