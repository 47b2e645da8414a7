/*
 * Callback with a single method that receives a flag saying whether new photos were found.
 */
package com.torreren.tubo.interfaces;

/**
 * ================================================
 * 当图库有新照片时的观察者
 * <p>
 * ================================================
 */
public interface OnCheckNewPhotoListener {
    void setOnCheckNewPhotoListener(boolean hasNewPhoto);
}
