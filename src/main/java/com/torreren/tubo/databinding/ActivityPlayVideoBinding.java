/*
 * Exposes seven views of the activity_play_video layout as final public fields: a
 * StandardGSYVideoPlayer, a back ImageView, four LinearLayouts and a title TextView. Static
 * factories either inflate that layout or bind to a view already inflated from it. A subclass
 * resolves the views and passes them to the protected constructor, which stores them once.
 * Factories that take no component fetch the default one and forward to the deprecated overloads.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.torreren.tubo.R;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  /**
   * The video player view taken from the layout; it is final and is set once in the constructor.
   */
  @NonNull
  public final StandardGSYVideoPlayer gsyVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearCollect;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is fixed, and a subclass must pass its resolved views in this order or
   * they land in the wrong fields.
   */
  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer gsyVideo,
      ImageView ivBack,
      LinearLayout linearCollect,
      LinearLayout linearDelete,
      LinearLayout linearSend,
      LinearLayout linearShare,
      TextView tvTitle) {
    // The superclass is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVideo = gsyVideo;
    this.ivBack = ivBack;
    this.linearCollect = linearCollect;
    this.linearDelete = linearDelete;
    this.linearSend = linearSend;
    this.linearShare = linearShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which can be null, and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; if it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent and comes back unattached.
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    // Binds to an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against activity_play_video; the cast then narrows the result to
    // this type.
    return (ActivityPlayVideoBinding)bind(component, view, R.layout.activity_play_video);
  }
}
