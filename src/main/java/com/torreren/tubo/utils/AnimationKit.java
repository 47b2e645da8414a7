/*
 * Plays an animation loaded from a resource on one ImageView at constant speed, using a linear
 * interpolator, and keeps a flag so that start calls made while it runs are ignored.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class AnimationKit {

  Animation animation = null;
  boolean isPlay = false;
  ImageView iv;
  private String TAG = "AniUtils";

  public AnimationKit(Context context, int rot, ImageView iv) {
    animation = AnimationUtils.loadAnimation(context, rot);
    LinearInterpolator lin = new LinearInterpolator();
    animation.setInterpolator(lin);
    this.iv = iv;
  }


  /**
   * isPlay is driven by the listener: it is true from the start and on each repeat, and false at
   * the end, so a call after the animation ends plays it again.
   */
  public void startAnimation() {
    if (isPlay)
      return;
    iv.startAnimation(animation);// start play animation
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        isPlay = true;
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        isPlay = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        isPlay = true;
      }
    });
  }

  public void stopAnimation() {
    if (iv != null) iv.clearAnimation();
  }
}
