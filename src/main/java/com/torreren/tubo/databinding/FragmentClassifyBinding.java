/*
 * Exposes the views of the fragment_classify layout as public final fields: four RecyclerViews and
 * nine TextViews. The static inflate overloads inflate R.layout.fragment_classify through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms
 * that take one. The protected constructor only stores the views it receives, so a subclass
 * decides which view fills each field.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView allPeopleCount;

  @NonNull
  public final TextView allPlaceCount;

  @NonNull
  public final TextView allScenesCount;

  @NonNull
  public final TextView allVideosCount;

  @NonNull
  public final RecyclerView rlCharacter;

  @NonNull
  public final RecyclerView rlPlace;

  @NonNull
  public final RecyclerView rlThing;

  @NonNull
  public final RecyclerView rlVideo;

  @NonNull
  public final TextView toAllPeople;

  @NonNull
  public final TextView toAllPlace;

  @NonNull
  public final TextView toAllScenes;

  @NonNull
  public final TextView toAllVideos;

  @NonNull
  public final TextView tvPlayControl;

  /**
   * Each view argument is assigned to the field of the same name, so a subclass must pass them in
   * exactly this order; argument position is the only link. _localFieldCount is passed on to
   * ViewDataBinding as the number of observed local fields.
   */
  protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allPeopleCount,
      TextView allPlaceCount,
      TextView allScenesCount,
      TextView allVideosCount,
      RecyclerView rlCharacter,
      RecyclerView rlPlace,
      RecyclerView rlThing,
      RecyclerView rlVideo,
      TextView toAllPeople,
      TextView toAllPlace,
      TextView toAllScenes,
      TextView toAllVideos,
      TextView tvPlayControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPeopleCount = allPeopleCount;
    this.allPlaceCount = allPlaceCount;
    this.allScenesCount = allScenesCount;
    this.allVideosCount = allVideosCount;
    this.rlCharacter = rlCharacter;
    this.rlPlace = rlPlace;
    this.rlThing = rlThing;
    this.rlVideo = rlVideo;
    this.toAllPeople = toAllPeople;
    this.toAllPlace = toAllPlace;
    this.toAllScenes = toAllScenes;
    this.toAllVideos = toAllVideos;
    this.tvPlayControl = tvPlayControl;
  }

  /**
   * Following LayoutInflater's rules, attachToRoot true adds the inflated root to root, while
   * false uses root only for layout parameters; a null root gives no parameters.
   */
  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, the same as calling the four-argument form with null and
   * false.
   */
  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false here are what make this overload return an unattached view tree.
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_classify, as when a layout is inflated
   * elsewhere and wrapped afterwards.
   */
  public static FragmentClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding is built for fragment_classify; the cast relies on
    // the view having come from that layout.
    return (FragmentClassifyBinding)bind(component, view, R.layout.fragment_classify);
  }
}
