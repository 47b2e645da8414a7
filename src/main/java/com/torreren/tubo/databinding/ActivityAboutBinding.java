/*
 * Gives typed access to the views of the about screen's layout, plus a nested binding for its
 * title bar, so callers read them as fields instead of finding views by id. The static inflate
 * methods build a new view tree from R.layout.activity_about and return its binding, while bind
 * wraps a tree that already exists. Overloads without a component fall back to DataBindingUtil's
 * default component, and a subclass fills the fields through the protected constructor.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyProfile;

  /**
   * A binding for the included title layout rather than a View; the title bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llTorrerenInfo;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView userPolicy;

  /**
   * Only stores the views it is given; _localFieldCount goes up unchanged and sizes the base
   * class's slots for observed fields.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyProfile,
      IncludeTitleBinding layoutTitle,
      LinearLayout llTorrerenInfo,
      TextView privacyPolicy,
      RelativeLayout rlHelp,
      TextView tvLink,
      TextView tvRight,
      TextView userPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyProfile = companyProfile;
    this.layoutTitle = layoutTitle;
    this.llTorrerenInfo = llTorrerenInfo;
    this.privacyPolicy = privacyPolicy;
    this.rlHelp = rlHelp;
    this.tvLink = tvLink;
    this.tvRight = tvRight;
    this.userPolicy = userPolicy;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root, which may be null, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
