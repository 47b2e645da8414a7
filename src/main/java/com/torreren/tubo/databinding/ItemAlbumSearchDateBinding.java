/*
 * Declares the search date header binding: a date TextView, a week TextView and a bindable
 * AlbumBean that a subclass must accept through setAlbumBean. Static inflate overloads create it
 * from R.layout.item_album_search_date, with the non-deprecated ones supplying the default
 * DataBindingComponent. The bind overloads attach to a view already inflated from that layout.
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

public abstract class ItemAlbumSearchDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  @Bindable
  protected AlbumBean mAlbumBean;

  /**
   * Subclasses pass tvDate before tvWeek. Swapping the arguments would bind each field to the
   * other view.
   */
  protected ItemAlbumSearchDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  public abstract void setAlbumBean(@Nullable AlbumBean albumBean);

  @Nullable
  public AlbumBean getAlbumBean() {
    return mAlbumBean;
  }

  @NonNull
  public static ItemAlbumSearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumSearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumSearchDateBinding>inflateInternal(inflater, R.layout.item_album_search_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumSearchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumSearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stands alone until a caller adds it
    // to a container.
    return ViewDataBinding.<ItemAlbumSearchDateBinding>inflateInternal(inflater, R.layout.item_album_search_date, null, false, component);
  }

  public static ItemAlbumSearchDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumSearchDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout. Passing the layout id lets the framework
    // pick the matching binding class.
    return (ItemAlbumSearchDateBinding)bind(component, view, R.layout.item_album_search_date);
  }
}
