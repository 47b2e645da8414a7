/*
 * Declares the fragment_computer binding type with sixteen final view references: two image masks,
 * task container layouts, text views and the project's ClickTextView and ClickLinearLayout types.
 * The static inflate and bind methods resolve R.layout.fragment_computer through ViewDataBinding,
 * using DataBindingUtil's default component when none is given. They return the subclass instance
 * as this type. A concrete subclass creates the views and passes them in through the constructor,
 * which stores them once.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickLinearLayout;
import com.torreren.tubo.view.ClickTextView;

public abstract class FragmentComputerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackUpMask;
    @NonNull
    public final ImageView ivMask;
    @NonNull
    public final LinearLayout llTask;
    @NonNull
    public final LinearLayout llTaskParent;
    @NonNull
    public final ClickTextView tvBackup;
    /**
     * Despite the tv prefix, this field, tvDisconnect and tvScan are ClickLinearLayout containers,
     * not TextViews.
     */
    @NonNull
    public final ClickLinearLayout tvBackupMyself;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final ClickLinearLayout tvDisconnect;
    @NonNull
    public final TextView tvNoTask;
    @NonNull
    public final TextView tvRestTaskCount;
    @NonNull
    public final ClickLinearLayout tvScan;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvWifi;
    /**
     * Parameters run in alphabetical order of field name, and the subclass's super call must
     * follow it. Swapping two arguments of the same type, such as tvTotal and tvType, would
     * compile but bind each field to the other's view.
     */
    protected FragmentComputerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBackUpMask
        , ImageView ivMask
        , LinearLayout llTask
        , LinearLayout llTaskParent
        , ClickTextView tvBackup
        , ClickLinearLayout tvBackupMyself
        , TextView tvCurrent
        , TextView tvDevice
        , ClickLinearLayout tvDisconnect
        , TextView tvNoTask
        , TextView tvRestTaskCount
        , ClickLinearLayout tvScan
        , TextView tvTotal
        , TextView tvType
        , TextView tvUser
        , TextView tvWifi
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackUpMask = ivBackUpMask;
        this.ivMask = ivMask;
        this.llTask = llTask;
        this.llTaskParent = llTaskParent;
        this.tvBackup = tvBackup;
        this.tvBackupMyself = tvBackupMyself;
        this.tvCurrent = tvCurrent;
        this.tvDevice = tvDevice;
        this.tvDisconnect = tvDisconnect;
        this.tvNoTask = tvNoTask;
        this.tvRestTaskCount = tvRestTaskCount;
        this.tvScan = tvScan;
        this.tvTotal = tvTotal;
        this.tvType = tvType;
        this.tvUser = tvUser;
        this.tvWifi = tvWifi;
    }

    @NonNull
    public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_computer and returns the binding attached to the new
        // root.
        return ViewDataBinding.<FragmentComputerBinding>inflateInternal(inflater, R.layout.fragment_computer, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree, so its root layout params are
        // not resolved against a container.
        return ViewDataBinding.<FragmentComputerBinding>inflateInternal(inflater, R.layout.fragment_computer, null, false, component);
    }
    public static FragmentComputerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentComputerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a fragment_computer layout.
        return (FragmentComputerBinding)bind(component, view, R.layout.fragment_computer);
    }
}
