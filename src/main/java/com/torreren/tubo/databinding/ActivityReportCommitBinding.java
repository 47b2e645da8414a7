/*
 * Declares the binding type for the activity_report_commit layout. It exposes an EditText, the
 * nested title bar binding, a RecyclerView and three TextViews, all supplied by the implementation
 * from its mapped array. The inflate overloads end in ViewDataBinding.inflateInternal, and bind
 * attaches to a view that has already been inflated. Overloads without a component default to
 * DataBindingUtil.getDefaultComponent().
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

public abstract class ActivityReportCommitBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAdvice;

  /**
   * A nested binding for the included title layout, not a view; use its fields to reach the
   * title's views.
   */
  @NonNull
  public final IncludeTitleBinding layoutTitle;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager must be set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReport;

  /**
   * Parameter order matches the implementation's casts of slots 1 through 6, with layoutTitle
   * second.
   */
  protected ActivityReportCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAdvice,
      IncludeTitleBinding layoutTitle,
      RecyclerView rlPic,
      TextView tvCommit,
      TextView tvNumber,
      TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAdvice = etAdvice;
    this.layoutTitle = layoutTitle;
    this.rlPic = rlPic;
    this.tvCommit = tvCommit;
    this.tvNumber = tvNumber;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: when attachToRoot is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityReportCommitBinding>inflateInternal(inflater, R.layout.activity_report_commit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityReportCommitBinding>inflateInternal(inflater, R.layout.activity_report_commit, null, false, component);
  }

  public static ActivityReportCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_report_commit, then casts it.
    return (ActivityReportCommitBinding)bind(component, view, R.layout.activity_report_commit);
  }
}
