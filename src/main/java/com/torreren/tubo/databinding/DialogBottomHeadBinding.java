/*
 * Exposes the two text views of the dialog_bottom_head layout. The binding comes from inflating
 * that layout or from binding a view already built from it. Each inflate overload ends in
 * inflateInternal and each bind overload ends in the base bind, all with this layout id. Overloads
 * without a component supply DataBindingUtil's default one, and both fields are set once in the
 * constructor.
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

import com.torreren.tubo.R;

public abstract class DialogBottomHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButtonHead;

    @NonNull
    public final TextView changeHeadImg;

    /**
     * A subclass passes the two views in cancelButtonHead, changeHeadImg order. Both are
     * TextViews, so swapping them would still compile.
     */
    protected DialogBottomHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelButtonHead, TextView changeHeadImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButtonHead = cancelButtonHead;
        this.changeHeadImg = changeHeadImg;
    }

    @NonNull
    public static DialogBottomHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends layout parameters even when attachToRoot is false, and the tree joins root
        // only when it is true.
        return ViewDataBinding.<DialogBottomHeadBinding>inflateInternal(inflater, R.layout.dialog_bottom_head, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root view is detached.
        return ViewDataBinding.<DialogBottomHeadBinding>inflateInternal(inflater, R.layout.dialog_bottom_head, null, false, component);
    }

    public static DialogBottomHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Only works for a view whose tree was inflated from dialog_bottom_head.
        return (DialogBottomHeadBinding)bind(component, view, R.layout.dialog_bottom_head);
    }
}
