/*
 * Exposes the 20 views of the fragment_phone_new_change layout as typed public final fields.
 * Several fields whose names start with tv hold layouts rather than text views, so callers must
 * use the declared type. The static inflate overloads build a new tree, and the bind overloads
 * wrap an existing one. Both let the data binding library create the concrete binding, which
 * resolves each view and passes it to the protected constructor. The overloads without a component
 * argument delegate to the deprecated forms with the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickLinearLayout;
import com.torreren.tubo.widget.MyInterceptLinearLayout;

public abstract class FragmentPhoneNewChangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUsbBog;
    @NonNull
    public final ClickLinearLayout llExit;
    /**
     * Held as a RelativeLayout, so the view with this id in the layout must be one.
     */
    @NonNull
    public final RelativeLayout llQinTransform;
    @NonNull
    public final LinearLayout llTransfer;
    @NonNull
    public final RelativeLayout llUsb;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MyInterceptLinearLayout rlBuy;
    /**
     * A RelativeLayout. It appears only in this binding's set of fields.
     */
    @NonNull
    public final RelativeLayout rlDeviceCenter;
    /**
     * Despite its name, this field holds a RelativeLayout, not a TextView.
     */
    @NonNull
    public final RelativeLayout tvBackupSett;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvLine;
    /**
     * A LinearLayout, so text methods are not available on it without changing the layout and this
     * type.
     */
    @NonNull
    public final LinearLayout tvLookDevice;
    @NonNull
    public final TextView tvLookMore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNotConnect;
    /**
     * Also a RelativeLayout, matching the view's type in the layout.
     */
    @NonNull
    public final RelativeLayout tvSmartBackup;
    @NonNull
    public final TextView tvSpace;
    @NonNull
    public final TextView tvTransferAllNumber;
    @NonNull
    public final TextView tvTransferCurrentNumber;
    @NonNull
    public final TextView tvTransferTask;

    /**
     * The parameters are assigned in order. Five are RelativeLayouts and nine are TextViews, so
     * swapping two of the same type would compile but would bind the wrong view.
     */
    protected FragmentPhoneNewChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUsbBog, ClickLinearLayout llExit, RelativeLayout llQinTransform, LinearLayout llTransfer, RelativeLayout llUsb, ProgressBar progressBar, MyInterceptLinearLayout rlBuy, RelativeLayout rlDeviceCenter, RelativeLayout tvBackupSett, TextView tvCurrent, TextView tvLine, LinearLayout tvLookDevice, TextView tvLookMore, TextView tvName, TextView tvNotConnect, RelativeLayout tvSmartBackup, TextView tvSpace, TextView tvTransferAllNumber, TextView tvTransferCurrentNumber, TextView tvTransferTask) {
        super((Object)_bindingComponent, _root, _localFieldCount);
        this.ivUsbBog = ivUsbBog;
        this.llExit = llExit;
        this.llQinTransform = llQinTransform;
        this.llTransfer = llTransfer;
        this.llUsb = llUsb;
        this.progressBar = progressBar;
        this.rlBuy = rlBuy;
        this.rlDeviceCenter = rlDeviceCenter;
        this.tvBackupSett = tvBackupSett;
        this.tvCurrent = tvCurrent;
        this.tvLine = tvLine;
        this.tvLookDevice = tvLookDevice;
        this.tvLookMore = tvLookMore;
        this.tvName = tvName;
        this.tvNotConnect = tvNotConnect;
        this.tvSmartBackup = tvSmartBackup;
        this.tvSpace = tvSpace;
        this.tvTransferAllNumber = tvTransferAllNumber;
        this.tvTransferCurrentNumber = tvTransferCurrentNumber;
        this.tvTransferTask = tvTransferTask;
    }

    @NonNull
    public static FragmentPhoneNewChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the new tree is added to root.
        return FragmentPhoneNewChangeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneNewChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_phone_new_change. When root is null, no parent layout
        // parameters apply.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_new_change, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhoneNewChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, using the default component.
        return FragmentPhoneNewChangeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneNewChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is detached, so the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_new_change, null, false, component);
    }

    @NonNull
    public static FragmentPhoneNewChangeBinding bind(@NonNull View view) {
        // Wraps an already inflated tree, using the default component.
        return FragmentPhoneNewChangeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneNewChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a fragment_phone_new_change tree, since the result is
        // cast to this type.
        return (FragmentPhoneNewChangeBinding)ViewDataBinding.bind((Object)component, (View)view, (int)R.layout.fragment_phone_new_change);
    }
}
