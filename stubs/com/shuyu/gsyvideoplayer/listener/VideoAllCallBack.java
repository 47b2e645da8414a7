// Stand-in for GSYVideoPlayer (plain): the player's event callbacks; the plain player sends none.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
