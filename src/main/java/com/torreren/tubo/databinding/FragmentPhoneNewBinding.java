/*
 * Exposes the 24 views of the fragment_phone_new layout as typed public final fields, so callers
 * reach the text views, the progress bar, the USB area and the app's custom layouts without
 * looking them up by id. The static inflate overloads build a new tree, and the bind overloads
 * wrap an existing one. In both cases the data binding library creates the concrete binding for
 * the layout, which resolves each view and passes it to the protected constructor. The overloads
 * without a component argument delegate to the deprecated forms with the default component, so all
 * four entry points share one inflation path and one bind path.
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

public abstract class FragmentPhoneNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUsbBog;
    /**
     * Typed as the app's ClickLinearLayout, so callers can use its own methods without a cast.
     */
    @NonNull
    public final ClickLinearLayout llExit;
    @NonNull
    public final LinearLayout llOneKeyBackup;
    @NonNull
    public final LinearLayout llQinTransform;
    @NonNull
    public final LinearLayout llTransfer;
    /**
     * Declared as a RelativeLayout. The view carrying this id in the layout must be of that type,
     * or the cast made when the binding is built fails.
     */
    @NonNull
    public final RelativeLayout llUsb;
    /**
     * This is the only ProgressBar in the binding.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Typed as MyInterceptLinearLayout, so its own methods are reachable directly from the
     * binding.
     */
    @NonNull
    public final MyInterceptLinearLayout rlBuy;
    @NonNull
    public final TextView tvBackupSett;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvCustomBackup;
    @NonNull
    public final TextView tvHi;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvLookDevice;
    @NonNull
    public final TextView tvLookMore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNotConnect;
    @NonNull
    public final TextView tvSmartBackup;
    @NonNull
    public final TextView tvSpace;
    @NonNull
    public final TextView tvTransferAllNumber;
    @NonNull
    public final TextView tvTransferCurrentNumber;
    @NonNull
    public final TextView tvTransferTask;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvWifi;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The views are
     * assigned in the same order as the parameters. Because 16 of them are TextViews, a reordered
     * argument list would still compile but would silently attach fields to the wrong views.
     */
    protected FragmentPhoneNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUsbBog, ClickLinearLayout llExit, LinearLayout llOneKeyBackup, LinearLayout llQinTransform, LinearLayout llTransfer, RelativeLayout llUsb, ProgressBar progressBar, MyInterceptLinearLayout rlBuy, TextView tvBackupSett, TextView tvCurrent, TextView tvCustomBackup, TextView tvHi, TextView tvLine, TextView tvLookDevice, TextView tvLookMore, TextView tvName, TextView tvNotConnect, TextView tvSmartBackup, TextView tvSpace, TextView tvTransferAllNumber, TextView tvTransferCurrentNumber, TextView tvTransferTask, TextView tvUser, TextView tvWifi) {
        super((Object)_bindingComponent, _root, _localFieldCount);
        this.ivUsbBog = ivUsbBog;
        this.llExit = llExit;
        this.llOneKeyBackup = llOneKeyBackup;
        this.llQinTransform = llQinTransform;
        this.llTransfer = llTransfer;
        this.llUsb = llUsb;
        this.progressBar = progressBar;
        this.rlBuy = rlBuy;
        this.tvBackupSett = tvBackupSett;
        this.tvCurrent = tvCurrent;
        this.tvCustomBackup = tvCustomBackup;
        this.tvHi = tvHi;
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
        this.tvUser = tvUser;
        this.tvWifi = tvWifi;
    }

    @NonNull
    public static FragmentPhoneNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Pass attachToRoot as false when the caller, for example a
        // fragment returning its view, adds the root itself.
        return FragmentPhoneNewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_phone_new into root when attachToRoot is true. With a null
        // root, no parent layout parameters are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, using the default component.
        return FragmentPhoneNewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the returned root is detached and the caller
        // must place it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_new, null, false, component);
    }

    @NonNull
    public static FragmentPhoneNewBinding bind(@NonNull View view) {
        // Wraps views that are already inflated, using the default component.
        return FragmentPhoneNewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a fragment_phone_new tree, since the result is cast to
        // this binding type.
        return (FragmentPhoneNewBinding)ViewDataBinding.bind((Object)component, (View)view, (int)R.layout.fragment_phone_new);
    }
}
