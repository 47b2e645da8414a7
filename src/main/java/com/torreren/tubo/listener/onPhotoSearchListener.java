/*
 * Two sets of progress callbacks, one for photos and one for videos, each with start, progress
 * counts and success.
 */
package com.torreren.tubo.listener;

/**
 * 系统图片与视频同步的进度回调
 */
public interface onPhotoSearchListener {
    void onPhotoSearchStart();

    void onPhotoSearch(int presentTask, int totalTask);

    void onPhotoSearchSuccess();

    void onVideoSearchStart();

    void onVideoSearch(int presentTask, int totalTask);

    void onVideoSearchSuccess();
}
