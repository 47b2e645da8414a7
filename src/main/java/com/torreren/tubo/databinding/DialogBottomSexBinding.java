/*
 * Exposes the four text views of the dialog_bottom_sex layout through final fields. It is created
 * by inflating that layout or by binding a view already inflated from it. The inflate overloads
 * reach inflateInternal and the bind overloads reach the base bind, always with this layout id.
 * Variants lacking a component argument fill in DataBindingUtil's default component.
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

public abstract class DialogBottomSexBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView manSex;

    @NonNull
    public final TextView screctSex;

    @NonNull
    public final TextView womanSex;

    /**
     * A subclass passes the views in cancelButton, manSex, screctSex, womanSex order. All four are
     * TextViews, so a wrong order would still compile.
     */
    protected DialogBottomSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelButton, TextView manSex, TextView screctSex, TextView womanSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.manSex = manSex;
        this.screctSex = screctSex;
        this.womanSex = womanSex;
    }

    @NonNull
    public static DialogBottomSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the parent and attach flag as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters. The inflated tree is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogBottomSexBinding>inflateInternal(inflater, R.layout.dialog_bottom_sex, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned tree is detached and must be added by the caller.
        return ViewDataBinding.<DialogBottomSexBinding>inflateInternal(inflater, R.layout.dialog_bottom_sex, null, false, component);
    }

    public static DialogBottomSexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomSexBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from dialog_bottom_sex.
        return (DialogBottomSexBinding)bind(component, view, R.layout.dialog_bottom_sex);
    }
}
