/*
 * Static image-loading helpers that take the Context from the target ImageView and delegate to
 * GlideUtils. They choose between URL and file sources, and between circle, rounded or plain
 * rendering.
 */
package com.torreren.tubo.utils;

import android.widget.ImageView;

public class BindingAdapterUtils {

  public static void loadCircleImage(ImageView view, String url) {
    GlideUtils.loadCircleImageFromUrl(view.getContext(), view, url);
  }

  public static void loadCircleImageFromFile(ImageView view, String url) {
    GlideUtils.loadCircleImageFromFile(view.getContext(), view, url);
  }

  /**
   * File images get a corner value of 10 here and 4 in the next helper, and rounded URL images
   * below use 20.
   */
  public static void loadRoundImageFromFile(ImageView view, String url) {
    GlideUtils.loadRoundImageFromFile(view.getContext(), view, url, 10);
  }

  public static void loadRoundFourImageFromFile(ImageView view, String url) {
    GlideUtils.loadRoundImageFromFile(view.getContext(), view, url, 4);
  }

  public static void loadImage(ImageView view, String url) {
    GlideUtils.loadImageFromUrl(view.getContext(), view, url);
  }

  public static void loadOriginImage(ImageView view, String url) {
    GlideUtils.loadImageOriginFromUrl(view.getContext(), view, url);
  }


  public static void loadRoundImage(ImageView view, String url) {
    GlideUtils.loadRoundImgFromUrl(view.getContext(), view, url, 20);
  }

}
