/*
 * Declares the two views of activity_input_album_name, an included title bar held as a child
 * binding and an EditText. It also offers static factories that inflate that layout or attach to a
 * view already inflated from it. Every factory ends in the base class's inflateInternal or bind
 * with R.layout.activity_input_album_name, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityInputAlbumNameBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final EditText edtName;

  /**
   * Keeps the two references as a subclass hands them in, after that subclass has found them in
   * the inflated layout.
   */
  protected ActivityInputAlbumNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding layoutTitle,
      EditText edtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.edtName = edtName;
  }

  @NonNull
  public static ActivityInputAlbumNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the inflated layout is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputAlbumNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputAlbumNameBinding>inflateInternal(inflater, R.layout.activity_input_album_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputAlbumNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputAlbumNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputAlbumNameBinding>inflateInternal(inflater, R.layout.activity_input_album_name, null, false, component);
  }

  public static ActivityInputAlbumNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputAlbumNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so the view must come from
    // activity_input_album_name.
    return (ActivityInputAlbumNameBinding)bind(component, view, R.layout.activity_input_album_name);
  }
}
