/*
 * Holds typed references to the views of the activity_create_album layout and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument forwards to its deprecated overload, passing DataBindingUtil's
 * default component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_create_album and cast the result to this type. The constructor only
 * stores what a subclass hands it, so which view lands in which field depends entirely on the
 * order the subclass passes them.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  /**
   * A nested binding for the included title layout rather than a plain view; the title's own views
   * are reached through this object.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llChoosePlace;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbThing;

  @NonNull
  public final RadioButton rdCharacter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLabel;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAutomatic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSure;

  /**
   * _localFieldCount goes straight to the base class and tells it how many observed fields the
   * subclass tracks. Every view argument is stored unchanged, with no null or type checks, so a
   * subclass that passes arguments in the wrong order silently binds the wrong views.
   */
  protected ActivityCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, IncludeTitleBinding layoutTitle, LinearLayout llChoosePlace,
      LinearLayout llLabel, LinearLayout llPlace, RadioButton rbCustom, RadioButton rbThing,
      RadioButton rdCharacter, RecyclerView recyclerView, RecyclerView recyclerViewLabel,
      RadioGroup rgType, RelativeLayout rlContent, TextView tvAutomatic, TextView tvCancel,
      TextView tvDesc, TextView tvPlace, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.layoutTitle = layoutTitle;
    this.llChoosePlace = llChoosePlace;
    this.llLabel = llLabel;
    this.llPlace = llPlace;
    this.rbCustom = rbCustom;
    this.rbThing = rbThing;
    this.rdCharacter = rdCharacter;
    this.recyclerView = recyclerView;
    this.recyclerViewLabel = recyclerViewLabel;
    this.rgType = rgType;
    this.rlContent = rlContent;
    this.tvAutomatic = tvAutomatic;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvPlace = tvPlace;
    this.tvSure = tvSure;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or root is only used for
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only because inflateInternal is given this class's own layout id; any
    // other layout would fail here at runtime.
    return (ActivityCreateAlbumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_album, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as calling the deprecated overload below with root
   * null and attachToRoot false.
   */
  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCreateAlbumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_album, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example one set as the activity content,
   * instead of inflating a second copy.
   */
  public static ActivityCreateAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCreateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_create_album, or the cast of the base result
    // fails.
    return (ActivityCreateAlbumBinding)bind(component, view, R.layout.activity_create_album);
  }
}
