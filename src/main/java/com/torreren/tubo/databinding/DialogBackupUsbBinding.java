/*
 * Wraps the dialog_backup_usb layout, whose only referenced view is a ClickTextView. Inflate
 * overloads create the view tree from that layout, and bind overloads attach to an existing one.
 * All of them pass this layout id to ViewDataBinding, and the shorter ones use the default
 * component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;
import com.torreren.tubo.view.ClickTextView;

public abstract class DialogBackupUsbBinding extends ViewDataBinding {
    @NonNull
    public final ClickTextView tvConfirm;

    /**
     * The confirm view is passed in by a subclass and stored once in a final field.
     */
    protected DialogBackupUsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClickTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogBackupUsbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards the parent and attach flag untouched.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBackupUsbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated tree to root only when attachToRoot is true.
        return ViewDataBinding.<DialogBackupUsbBinding>inflateInternal(inflater, R.layout.dialog_backup_usb, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBackupUsbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBackupUsbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent, so the caller attaches the returned root.
        return ViewDataBinding.<DialogBackupUsbBinding>inflateInternal(inflater, R.layout.dialog_backup_usb, null, false, component);
    }

    public static DialogBackupUsbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBackupUsbBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from dialog_backup_usb.
        return (DialogBackupUsbBinding)bind(component, view, R.layout.dialog_backup_usb);
    }
}
