/*
 * Exposes the views of fragment_home_page as public final fields: an XBanner, a TextView, a
 * LinearLayout, two ImageViews and the binding of an included home-page layout. The static inflate
 * overloads inflate R.layout.fragment_home_page through ViewDataBinding.inflateInternal, while the
 * bind overloads wrap an existing view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores what it is given.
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

import com.stx.xhb.androidx.XBanner;
import com.torreren.tubo.R;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final XBanner homepageBanner;

  @NonNull
  public final TextView homepageCreateNow;

  @NonNull
  public final LinearLayout homepageIncludeCreatealbum;

  @NonNull
  public final ImageView homepageScan;

  @NonNull
  public final ImageView homepageSearch;

  /**
   * Holds a child binding rather than a view, so the included layout's views are reached through
   * this object's own fields.
   */
  @NonNull
  public final IncludeMainHomepageBinding includedHomepage;

  /**
   * Fields are filled purely by argument position, so a subclass must pass the views in this
   * order.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner homepageBanner,
      TextView homepageCreateNow,
      LinearLayout homepageIncludeCreatealbum,
      ImageView homepageScan,
      ImageView homepageSearch,
      IncludeMainHomepageBinding includedHomepage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homepageBanner = homepageBanner;
    this.homepageCreateNow = homepageCreateNow;
    this.homepageIncludeCreatealbum = homepageIncludeCreatealbum;
    this.homepageScan = homepageScan;
    this.homepageSearch = homepageSearch;
    this.includedHomepage = includedHomepage;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes layout
   * parameters from it.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, equal to the four-argument form with null and false.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_page using the default component.
   */
  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_home_page, the layout id passed here.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
