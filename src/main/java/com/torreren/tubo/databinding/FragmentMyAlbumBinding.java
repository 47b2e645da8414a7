/*
 * Abstract binding for the fragment_my_album layout, which exposes a bottom LinearLayout, a
 * RecyclerView and two TextViews as public final fields. The concrete subclass maps the views and
 * passes them to the protected constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_my_album, taking DataBindingUtil's
 * default component when none is given. The bind overloads wrap a view that was inflated earlier.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class FragmentMyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNoData;

  /**
   * The arguments follow slot order 1 to 4; the subclass passes 0 for _localFieldCount.
   */
  protected FragmentMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom,
      RecyclerView rv,
      TextView tvDel,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.rv = rv;
    this.tvDel = tvDel;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout params.
    return ViewDataBinding.<FragmentMyAlbumBinding>inflateInternal(inflater, R.layout.fragment_my_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is not attached.
    return ViewDataBinding.<FragmentMyAlbumBinding>inflateInternal(inflater, R.layout.fragment_my_album, null, false, component);
  }

  public static FragmentMyAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_my_album; otherwise the cast to this type does
    // not hold.
    return (FragmentMyAlbumBinding)bind(component, view, R.layout.fragment_my_album);
  }
}
