/*
 * Declares the date header item binding: one TextView field and a bindable AlbumBean that a
 * subclass must accept through setAlbumBean. Static inflate overloads create the binding from
 * R.layout.item_album_date, with the non-deprecated ones passing the default DataBindingComponent.
 * The bind overloads attach to a view already inflated from that layout.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;

public abstract class ItemAlbumDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  /**
   * Protected so the subclass setter can write it. getAlbumBean returns it, and it is null until a
   * bean is set.
   */
  @Bindable
  protected AlbumBean mAlbumBean;

  protected ItemAlbumDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  public abstract void setAlbumBean(@Nullable AlbumBean albumBean);

  @Nullable
  public AlbumBean getAlbumBean() {
    return mAlbumBean;
  }

  @NonNull
  public static ItemAlbumDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumDateBinding>inflateInternal(inflater, R.layout.item_album_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stands alone until a caller adds it
    // to a container.
    return ViewDataBinding.<ItemAlbumDateBinding>inflateInternal(inflater, R.layout.item_album_date, null, false, component);
  }

  public static ItemAlbumDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.item_album_date. Passing that id lets the
    // framework return the binding class for it.
    return (ItemAlbumDateBinding)bind(component, view, R.layout.item_album_date);
  }
}
