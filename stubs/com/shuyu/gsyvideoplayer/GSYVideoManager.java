// Stand-in for GSYVideoPlayer (plain): no player engine is held, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public final class GSYVideoManager {

    private GSYVideoManager() {
    }

    public static void releaseAllVideos() {
    }
}
