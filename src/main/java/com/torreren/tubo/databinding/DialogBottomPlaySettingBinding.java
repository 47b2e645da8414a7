/*
 * Binds the dialog_bottom_play_setting layout to a WheelPicker and three text views. It is
 * obtained by inflating that layout or by binding an existing view of it. Every inflate and bind
 * path ends in ViewDataBinding with this layout id, and the overloads without a component use the
 * default component. The fields are final and assigned only in the constructor, which the concrete
 * subclass calls with the views it found.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.itheima.wheelpicker.WheelPicker;
import com.torreren.tubo.R;

public abstract class DialogBottomPlaySettingBinding extends ViewDataBinding {
    @NonNull
    public final WheelPicker picker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * The argument order is picker, cancel, sure, title. The three TextViews share a type, so a
     * mix-up would still compile.
     */
    protected DialogBottomPlaySettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, WheelPicker picker, TextView tvCancel, TextView tvSure,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picker = picker;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogBottomPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attach flag, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root for layout parameters, and attaches the tree only if attachToRoot is
        // true.
        return ViewDataBinding.<DialogBottomPlaySettingBinding>inflateInternal(inflater, R.layout.dialog_bottom_play_setting, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must place the returned root in a container.
        return ViewDataBinding.<DialogBottomPlaySettingBinding>inflateInternal(inflater, R.layout.dialog_bottom_play_setting, null, false, component);
    }

    public static DialogBottomPlaySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomPlaySettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from dialog_bottom_play_setting.
        return (DialogBottomPlaySettingBinding)bind(component, view, R.layout.dialog_bottom_play_setting);
    }
}
