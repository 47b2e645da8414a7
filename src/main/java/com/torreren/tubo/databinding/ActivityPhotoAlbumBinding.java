/*
 * Exposes the views of activity_photo_album: an empty-state view, a loading indicator, a
 * RecyclerView and three included layouts held as bindings, named for a menu, a title bar and a
 * top bar. The inflate and bind factories resolve the layout through ViewDataBinding. A concrete
 * subclass assigns these final fields from its mapped array, so the constructor's argument order
 * is tied to that mapping.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {
  /**
   * Found by id and typed only as View, unlike the three includes held as bindings.
   */
  @NonNull
  public final View includeEmpty;

  /**
   * Binding of an included layout; its views are reached through its own fields.
   */
  @NonNull
  public final DialogMenuBinding includeMenuLayout;

  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final PhotoAlbumTopBinding layoutTop;

  @NonNull
  public final MiniLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many included bindings it observes.
   */
  protected ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty,
      DialogMenuBinding includeMenuLayout,
      IncludeTitleBinding layoutTitle,
      PhotoAlbumTopBinding layoutTop,
      MiniLoadingView loadingView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.includeMenuLayout = includeMenuLayout;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  /**
   * Default-component variant; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root-taking inflation ends here with R.layout.activity_photo_album.
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, root, attachToRoot, component);
  }

  /**
   * No parent: the tree is returned detached.
   */
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless overloads end here with a null root.
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, null, false, component);
  }

  /**
   * Expects the root of an activity_photo_album tree.
   */
  public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up through ViewDataBinding.bind by layout id, then cast.
    return (ActivityPhotoAlbumBinding)bind(component, view, R.layout.activity_photo_album);
  }
}
