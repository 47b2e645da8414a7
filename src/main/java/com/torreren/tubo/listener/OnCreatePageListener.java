package com.torreren.tubo.listener;

/**
 * Told by MyPhotoNewFragment which list it shows once its page is built (true: all, false: not backed up).
 */
public interface OnCreatePageListener {
    void changePage(boolean isAll);
}
