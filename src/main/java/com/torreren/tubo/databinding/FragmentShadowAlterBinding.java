/*
 * Binds the fragment_shadow_alter layout and exposes its widgets and included sub-layouts as final
 * fields. Several fields are widgets from third-party view libraries, such as a banner, a loading
 * indicator and rounded image and layout views. Four fields are bindings of their own for the
 * layout's includes, so their views are reached in two steps, for example includeMain followed by
 * a field of that binding. The static inflate and bind overloads follow the same pattern as the
 * other generated bindings: overloads without a component add DataBindingUtil's default component
 * and delegate to ViewDataBinding.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.torreren.tubo.R;
import com.symevia.banner.ChangeBanner;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class FragmentShadowAlterBinding extends ViewDataBinding {
  @NonNull
  public final MiniLoadingView bannerLoadingView;

  /**
   * Declared with the base View type, so only View methods are available through this field unless
   * the caller casts it.
   */
  @NonNull
  public final View bannerView;

  /**
   * The album, backup and classify groups each pair a CardView with images or text, and their
   * names share the fragShadowAlter prefix from the layout ids.
   */
  @NonNull
  public final AppCompatTextView fragShadowAlterAddText;

  @NonNull
  public final CardView fragShadowAlterAlbumCardview;

  @NonNull
  public final RadiusImageView fragShadowAlterAlbumImage;

  @NonNull
  public final RadiusImageView fragShadowAlterAlbumImage1;

  @NonNull
  public final RadiusImageView fragShadowAlterAlbumImage2;

  @NonNull
  public final RoundCornerRelativeLayout fragShadowAlterAlbumLayout;

  @NonNull
  public final AppCompatCheckedTextView fragShadowAlterBackUpTile;

  @NonNull
  public final CardView fragShadowAlterBackupCardview;

  /**
   * Banner widget from the ChangeBanner library; this binding only holds the reference, and
   * content and paging are configured wherever the fragment sets it up.
   */
  @NonNull
  public final ChangeBanner fragShadowAlterBanner;

  /**
   * Image in the banner area, held next to the banner itself and the loading view so calling code
   * can switch between them.
   */
  @NonNull
  public final RadiusImageView fragShadowAlterBannerDefault;

  @NonNull
  public final CardView fragShadowAlterClassifyCardview;

  @NonNull
  public final RadiusImageView fragShadowAlterClassifyImage1;

  @NonNull
  public final RadiusImageView fragShadowAlterClassifyImage2;

  @NonNull
  public final RoundCornerRelativeLayout fragShadowAlterClassifyLayout;

  @NonNull
  public final AppCompatCheckedTextView fragShadowAlterCustomBackupBtn;

  @NonNull
  public final RadiusImageView fragShadowAlterNoClassfyImage;

  /**
   * Child binding for an included layout rather than a plain view, so its widgets are reached as
   * fragShadowAlterUsbLayout followed by a field of IncludeMainUsbChangeBinding.
   */
  @NonNull
  public final IncludeMainUsbChangeBinding fragShadowAlterUsbLayout;

  /**
   * includeMain, includeMainEmpty and includeSearch are also child bindings for included layouts,
   * each typed with its own generated binding class.
   */
  @NonNull
  public final IncludeMainTopBinding includeMain;

  @NonNull
  public final IncludeMainTopEmptyBinding includeMainEmpty;

  @NonNull
  public final IncludeMainSearchWhiteBinding includeSearch;

  /**
   * The long parameter list matches the fields one for one and is stored unchanged, including the
   * four child bindings. The first three arguments go to ViewDataBinding.
   */
  protected FragmentShadowAlterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MiniLoadingView bannerLoadingView, View bannerView, AppCompatTextView fragShadowAlterAddText,
      CardView fragShadowAlterAlbumCardview, RadiusImageView fragShadowAlterAlbumImage,
      RadiusImageView fragShadowAlterAlbumImage1, RadiusImageView fragShadowAlterAlbumImage2,
      RoundCornerRelativeLayout fragShadowAlterAlbumLayout,
      AppCompatCheckedTextView fragShadowAlterBackUpTile, CardView fragShadowAlterBackupCardview,
      ChangeBanner fragShadowAlterBanner, RadiusImageView fragShadowAlterBannerDefault,
      CardView fragShadowAlterClassifyCardview, RadiusImageView fragShadowAlterClassifyImage1,
      RadiusImageView fragShadowAlterClassifyImage2,
      RoundCornerRelativeLayout fragShadowAlterClassifyLayout,
      AppCompatCheckedTextView fragShadowAlterCustomBackupBtn,
      RadiusImageView fragShadowAlterNoClassfyImage,
      IncludeMainUsbChangeBinding fragShadowAlterUsbLayout, IncludeMainTopBinding includeMain,
      IncludeMainTopEmptyBinding includeMainEmpty, IncludeMainSearchWhiteBinding includeSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLoadingView = bannerLoadingView;
    this.bannerView = bannerView;
    this.fragShadowAlterAddText = fragShadowAlterAddText;
    this.fragShadowAlterAlbumCardview = fragShadowAlterAlbumCardview;
    this.fragShadowAlterAlbumImage = fragShadowAlterAlbumImage;
    this.fragShadowAlterAlbumImage1 = fragShadowAlterAlbumImage1;
    this.fragShadowAlterAlbumImage2 = fragShadowAlterAlbumImage2;
    this.fragShadowAlterAlbumLayout = fragShadowAlterAlbumLayout;
    this.fragShadowAlterBackUpTile = fragShadowAlterBackUpTile;
    this.fragShadowAlterBackupCardview = fragShadowAlterBackupCardview;
    this.fragShadowAlterBanner = fragShadowAlterBanner;
    this.fragShadowAlterBannerDefault = fragShadowAlterBannerDefault;
    this.fragShadowAlterClassifyCardview = fragShadowAlterClassifyCardview;
    this.fragShadowAlterClassifyImage1 = fragShadowAlterClassifyImage1;
    this.fragShadowAlterClassifyImage2 = fragShadowAlterClassifyImage2;
    this.fragShadowAlterClassifyLayout = fragShadowAlterClassifyLayout;
    this.fragShadowAlterCustomBackupBtn = fragShadowAlterCustomBackupBtn;
    this.fragShadowAlterNoClassfyImage = fragShadowAlterNoClassfyImage;
    this.fragShadowAlterUsbLayout = fragShadowAlterUsbLayout;
    this.includeMain = includeMain;
    this.includeMainEmpty = includeMainEmpty;
    this.includeSearch = includeSearch;
  }

  @NonNull
  public static FragmentShadowAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShadowAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating fragment_shadow_alter also creates the included layouts, which is why the child
    // binding fields are filled when this returns.
    return ViewDataBinding.<FragmentShadowAlterBinding>inflateInternal(inflater, R.layout.fragment_shadow_alter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShadowAlterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShadowAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root returned is detached and not yet placed in any
    // container.
    return ViewDataBinding.<FragmentShadowAlterBinding>inflateInternal(inflater, R.layout.fragment_shadow_alter, null, false, component);
  }

  public static FragmentShadowAlterBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShadowAlterBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding looked up for the fragment_shadow_alter layout id is cast to this class, so the
    // view passed in must be the root of that layout.
    return (FragmentShadowAlterBinding)bind(component, view, R.layout.fragment_shadow_alter);
  }
}
