/*
 * Declares the typed view holder for R.layout.activity_smart_classify, a large screen made of
 * image, text, layout, list and progress views. The protected constructor passes the root and
 * local field count up to ViewDataBinding. It then stores each view resolved by a concrete
 * subclass in a matching public final field. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to a tree already inflated from the
 * same layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivitySmartClassifyBinding extends ViewDataBinding {
  /**
   * Each public field is final and assigned once in the constructor, so it refers to the same view
   * for the life of this binding.
   */
  @NonNull
  public final TextView allPeopleCount;

  @NonNull
  public final TextView allScenesCount;

  /**
   * Image views for the screen's cards and indicators. The fields only hold references; any image
   * or visibility change is made by the code that uses this binding.
   */
  @NonNull
  public final ImageView ivAchieve;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivIndistinct;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationBack;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPersonAnalysis;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final ImageView ivSceneAnalysis;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivSimilar;

  @NonNull
  public final ImageView ivSimilarity;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoBack;

  /**
   * Plain LinearLayout containers, unlike llTopPerson below, which uses the appcompat
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llScene;

  @NonNull
  public final LinearLayout llSceneAll;

  @NonNull
  public final LinearLayout llShape;

  @NonNull
  public final LinearLayout llSimilar;

  @NonNull
  public final LinearLayout llTask;

  /**
   * Typed as LinearLayoutCompat, which is not a subclass of android.widget.LinearLayout, so code
   * expecting the framework class cannot take this field.
   */
  @NonNull
  public final LinearLayoutCompat llTopPerson;

  /**
   * The only ProgressBar in this layout; its progress and visibility are left to callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a RecyclerView despite the rl prefix that the RelativeLayout fields also use. It needs
   * an adapter and a layout manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rlCharacter;

  /**
   * RelativeLayout containers. The rl prefix alone does not separate these from the two
   * RecyclerView fields.
   */
  @NonNull
  public final RelativeLayout rlIndistinct;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlScreenshot;

  @NonNull
  public final RelativeLayout rlSimilarity;

  /**
   * The second RecyclerView with the rl prefix, alongside rlCharacter.
   */
  @NonNull
  public final RecyclerView rlThing;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * TextView fields. The to* names sit next to the tv* ones but have the same type.
   */
  @NonNull
  public final TextView toAllPeople;

  @NonNull
  public final TextView toAllScenes;

  @NonNull
  public final TextView tvAchieve;

  @NonNull
  public final TextView tvAchieveState;

  @NonNull
  public final TextView tvBottomDes;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIndistinct;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocationCount;

  @NonNull
  public final TextView tvPauseState;

  @NonNull
  public final TextView tvPersonAnalysis;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvSceneAnalysis;

  @NonNull
  public final TextView tvScreenshot;

  @NonNull
  public final TextView tvSimilarity;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Parameters come in the same order as the fields. Views of the same type passed in the wrong
   * order still compile, for example two TextViews swapped, so a subclass must follow this exact
   * list.
   */
  protected ActivitySmartClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allPeopleCount, TextView allScenesCount, ImageView ivAchieve,
      ImageView ivAnalysis, ImageView ivIndistinct, ImageView ivLocation, ImageView ivLocationBack,
      ImageView ivPerson, ImageView ivPersonAnalysis, ImageView ivRepeat, ImageView ivScene,
      ImageView ivSceneAnalysis, ImageView ivScreenshot, ImageView ivSimilar,
      ImageView ivSimilarity, ImageView ivSync, ImageView ivVideo, ImageView ivVideoBack,
      LinearLayout llCardBottom, LinearLayout llPerson, LinearLayout llScene,
      LinearLayout llSceneAll, LinearLayout llShape, LinearLayout llSimilar, LinearLayout llTask,
      LinearLayoutCompat llTopPerson, ProgressBar progressBar, RecyclerView rlCharacter,
      RelativeLayout rlIndistinct, RelativeLayout rlLocation, RelativeLayout rlRepeat,
      RelativeLayout rlScreenshot, RelativeLayout rlSimilarity, RecyclerView rlThing,
      RelativeLayout rlVideo, TextView toAllPeople, TextView toAllScenes, TextView tvAchieve,
      TextView tvAchieveState, TextView tvBottomDes, TextView tvCount, TextView tvDes,
      TextView tvIndistinct, TextView tvLabel, TextView tvLocationCount, TextView tvPauseState,
      TextView tvPersonAnalysis, TextView tvRepeat, TextView tvScene, TextView tvSceneAnalysis,
      TextView tvScreenshot, TextView tvSimilarity, TextView tvSync, TextView tvTypeTitle,
      TextView tvVideoCount) {
    // Runs first, as Java requires. ViewDataBinding keeps the root and sizes its observed-field
    // table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.allPeopleCount = allPeopleCount;
    this.allScenesCount = allScenesCount;
    this.ivAchieve = ivAchieve;
    this.ivAnalysis = ivAnalysis;
    this.ivIndistinct = ivIndistinct;
    this.ivLocation = ivLocation;
    this.ivLocationBack = ivLocationBack;
    this.ivPerson = ivPerson;
    this.ivPersonAnalysis = ivPersonAnalysis;
    this.ivRepeat = ivRepeat;
    this.ivScene = ivScene;
    this.ivSceneAnalysis = ivSceneAnalysis;
    this.ivScreenshot = ivScreenshot;
    this.ivSimilar = ivSimilar;
    this.ivSimilarity = ivSimilarity;
    this.ivSync = ivSync;
    this.ivVideo = ivVideo;
    this.ivVideoBack = ivVideoBack;
    this.llCardBottom = llCardBottom;
    this.llPerson = llPerson;
    this.llScene = llScene;
    this.llSceneAll = llSceneAll;
    this.llShape = llShape;
    this.llSimilar = llSimilar;
    this.llTask = llTask;
    this.llTopPerson = llTopPerson;
    this.progressBar = progressBar;
    this.rlCharacter = rlCharacter;
    this.rlIndistinct = rlIndistinct;
    this.rlLocation = rlLocation;
    this.rlRepeat = rlRepeat;
    this.rlScreenshot = rlScreenshot;
    this.rlSimilarity = rlSimilarity;
    this.rlThing = rlThing;
    this.rlVideo = rlVideo;
    this.toAllPeople = toAllPeople;
    this.toAllScenes = toAllScenes;
    this.tvAchieve = tvAchieve;
    this.tvAchieveState = tvAchieveState;
    this.tvBottomDes = tvBottomDes;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvIndistinct = tvIndistinct;
    this.tvLabel = tvLabel;
    this.tvLocationCount = tvLocationCount;
    this.tvPauseState = tvPauseState;
    this.tvPersonAnalysis = tvPersonAnalysis;
    this.tvRepeat = tvRepeat;
    this.tvScene = tvScene;
    this.tvSceneAnalysis = tvSceneAnalysis;
    this.tvScreenshot = tvScreenshot;
    this.tvSimilarity = tvSimilarity;
    this.tvSync = tvSync;
    this.tvTypeTitle = tvTypeTitle;
    this.tvVideoCount = tvVideoCount;
  }

  @NonNull
  public static ActivitySmartClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_smart_classify into root when attachToRoot is true. With false, root only
    // supplies layout params and the view stays detached.
    return (ActivitySmartClassifyBinding)ViewDataBinding.<ActivitySmartClassifyBinding>inflateInternal(inflater, R.layout.activity_smart_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root gets no parent layout params.
    return (ActivitySmartClassifyBinding)ViewDataBinding.<ActivitySmartClassifyBinding>inflateInternal(inflater, R.layout.activity_smart_classify, null, false, component);
  }

  public static ActivitySmartClassifyBinding bind(@NonNull View view) {
    // Short form of bind that uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_smart_classify, because the layout id passed
    // here is fixed.
    return (ActivitySmartClassifyBinding)bind(component, view, R.layout.activity_smart_classify);
  }
}
