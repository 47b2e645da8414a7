/*
 * Exposes the views of activity_generate_custom as non-null fields, including a child binding for
 * its included title bar. It also provides static factories that inflate that layout or attach to
 * a view already inflated from it. The three-argument and one-argument inflate overloads, and the
 * one-argument bind, fill in DataBindingUtil's default component and then call the base class with
 * R.layout.activity_generate_custom.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityGenerateCustomBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtDes;

  @NonNull
  public final EditText etAlbumName;

  @NonNull
  public final ImageView iv;

  /**
   * Binding of the included title layout; views inside the title are reached through it.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvSee;

  /**
   * Stores the views as a subclass passes them. The two EditTexts share a type, and so do the two
   * TextViews, so swapping such arguments still compiles and binds the wrong view.
   */
  protected ActivityGenerateCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtDes,
      EditText etAlbumName,
      ImageView iv,
      IncludeTitleBinding layoutTitle,
      RecyclerView recyclerView,
      TextView tvNameCount,
      TextView tvSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtDes = edtDes;
    this.etAlbumName = etAlbumName;
    this.iv = iv;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvNameCount = tvNameCount;
    this.tvSee = tvSee;
  }

  @NonNull
  public static ActivityGenerateCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_generate_custom under root and adds it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityGenerateCustomBinding>inflateInternal(inflater, R.layout.activity_generate_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false for attachToRoot: the returned root is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<ActivityGenerateCustomBinding>inflateInternal(inflater, R.layout.activity_generate_custom, null, false, component);
  }

  public static ActivityGenerateCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must have been inflated from activity_generate_custom.
    return (ActivityGenerateCustomBinding)bind(component, view, R.layout.activity_generate_custom);
  }
}
