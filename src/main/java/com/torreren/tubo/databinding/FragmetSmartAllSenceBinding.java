/*
 * Exposes the views of the fragmet_smart_all_sence layout as public final fields and provides
 * static methods that inflate that layout or bind an existing view of it. The constructor only
 * stores the views it receives. Which view lands in which field therefore depends on the subclass
 * passing them in the declared parameter order. The inflate and bind overloads that take no
 * component supply DataBindingUtil's default one. They forward to deprecated overloads that call
 * ViewDataBinding with R.layout.fragmet_smart_all_sence.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickLinearLayout;

/**
 * Abstract, so callers obtain instances only through inflate or bind, which return a subclass that
 * supplies the views.
 */
public abstract class FragmetSmartAllSenceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUsbBog;
    /**
     * The seven Guideline fields are ConstraintLayout guidelines: they position other views, draw
     * nothing, and are exposed like any other view.
     */
    @NonNull
    public final Guideline lineHi;
    @NonNull
    public final Guideline lineScreen;
    @NonNull
    public final Guideline lineTop;
    @NonNull
    public final Guideline lineUsbBottom;
    @NonNull
    public final Guideline lineUsbTop;
    @NonNull
    public final Guideline lineWifiBottom;
    @NonNull
    public final Guideline lineWifiTop;
    /**
     * llExit is the only field of the project's ClickLinearLayout type; the other containers are
     * platform LinearLayout or RelativeLayout.
     */
    @NonNull
    public final ClickLinearLayout llExit;
    @NonNull
    public final LinearLayout llOneKeyBackup;
    @NonNull
    public final LinearLayout llQinTransform;
    @NonNull
    public final LinearLayout llTransfer;
    @NonNull
    public final LinearLayout llUsb;
    @NonNull
    public final LinearLayout llWifi;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlBuy;
    /**
     * The seventeen TextView fields run in alphabetical order, and the constructor takes them in
     * that same order.
     */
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
    public final TextView tvUsbDisk;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvWifi;
    @NonNull
    public final TextView tvWifiTips;

    /**
     * Takes 33 views after the three base arguments and matches them to fields by position only.
     * Swapping two arguments of the same type, such as two TextViews, still compiles but puts each
     * view in the other's field.
     */
    protected FragmetSmartAllSenceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUsbBog, Guideline lineHi, Guideline lineScreen, Guideline lineTop, Guideline lineUsbBottom, Guideline lineUsbTop, Guideline lineWifiBottom, Guideline lineWifiTop, ClickLinearLayout llExit, LinearLayout llOneKeyBackup, LinearLayout llQinTransform, LinearLayout llTransfer, LinearLayout llUsb, LinearLayout llWifi, ProgressBar progressBar, RelativeLayout rlBuy, TextView tvBackupSett, TextView tvCurrent, TextView tvCustomBackup, TextView tvHi, TextView tvLine, TextView tvLookDevice, TextView tvLookMore, TextView tvName, TextView tvSmartBackup, TextView tvSpace, TextView tvTransferAllNumber, TextView tvTransferCurrentNumber, TextView tvTransferTask, TextView tvUsbDisk, TextView tvUser, TextView tvWifi, TextView tvWifiTips) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUsbBog = ivUsbBog;
        this.lineHi = lineHi;
        this.lineScreen = lineScreen;
        this.lineTop = lineTop;
        this.lineUsbBottom = lineUsbBottom;
        this.lineUsbTop = lineUsbTop;
        this.lineWifiBottom = lineWifiBottom;
        this.lineWifiTop = lineWifiTop;
        this.llExit = llExit;
        this.llOneKeyBackup = llOneKeyBackup;
        this.llQinTransform = llQinTransform;
        this.llTransfer = llTransfer;
        this.llUsb = llUsb;
        this.llWifi = llWifi;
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
        this.tvSmartBackup = tvSmartBackup;
        this.tvSpace = tvSpace;
        this.tvTransferAllNumber = tvTransferAllNumber;
        this.tvTransferCurrentNumber = tvTransferCurrentNumber;
        this.tvTransferTask = tvTransferTask;
        this.tvUsbDisk = tvUsbDisk;
        this.tvUser = tvUser;
        this.tvWifi = tvWifi;
        this.tvWifiTips = tvWifiTips;
    }

    public static FragmetSmartAllSenceBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetSmartAllSenceBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, Object component) {
        // Does the actual inflation for the three-argument overload, passing this layout's id
        // along with root and attachToRoot unchanged.
        return ViewDataBinding.<FragmetSmartAllSenceBinding>inflateInternal(inflater, R.layout.fragmet_smart_all_sence, root, attachToRoot, component);
    }

    public static FragmetSmartAllSenceBinding inflate(LayoutInflater inflater) {
        // Forwards to the two-argument overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetSmartAllSenceBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false for attachToRoot leave the returned root detached, with no
        // layout params from a parent.
        return ViewDataBinding.<FragmetSmartAllSenceBinding>inflateInternal(inflater, R.layout.fragmet_smart_all_sence, null, false, component);
    }

    public static FragmetSmartAllSenceBinding bind(View view) {
        // Same default-component pattern as inflate; the work happens in the deprecated overload
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetSmartAllSenceBinding bind(View view, Object component) {
        // The cast holds only when view is the root of a fragmet_smart_all_sence layout, the
        // layout id passed to bind.
        return (FragmetSmartAllSenceBinding) bind(component, view, R.layout.fragmet_smart_all_sence);
    }
}
