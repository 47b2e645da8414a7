/*
 * Abstract binding for the item_file_list layout. It exposes a RadiusImageView, title and
 * description text views, and a bindable DeviceBean named bean. Its static methods either inflate
 * that layout or wrap a view already inflated from it. The overloads without a component argument
 * fetch DataBindingUtil's default component and hand off to the deprecated overloads, which call
 * ViewDataBinding. Subclasses implement setBean.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.model.DeviceBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemFileListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemFileListDescText;

  @NonNull
  public final RadiusImageView itemFileListImage;

  @NonNull
  public final AppCompatTextView itemFileListTitleText;

  /**
   * Returned by getBean. It remains null until a subclass's setBean stores a DeviceBean.
   */
  @Bindable
  protected DeviceBean mBean;

  /**
   * The parameters run in field-name order (description, image, title). The subclass fills them
   * from binding slots 3, 1 and 2.
   */
  protected ItemFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemFileListDescText, RadiusImageView itemFileListImage,
      AppCompatTextView itemFileListTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFileListDescText = itemFileListDescText;
    this.itemFileListImage = itemFileListImage;
    this.itemFileListTitleText = itemFileListTitleText;
  }

  public abstract void setBean(@Nullable DeviceBean Bean);

  @Nullable
  public DeviceBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the root view gets no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, null, false, component);
  }

  public static ItemFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_file_list, because that layout id determines the
    // binding that is cast here.
    return (ItemFileListBinding)bind(component, view, R.layout.item_file_list);
  }
}
