/*
 * Gives typed access to the single ClickTextView in the dialog_backup_computer layout. The binding
 * is created by inflating that layout or by binding an already inflated view of it. Every overload
 * reduces to inflateInternal or the base bind with this layout id, and the short forms pass
 * DataBindingUtil's default component.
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

public abstract class DialogBackupComputerBinding extends ViewDataBinding {
    @NonNull
    public final ClickTextView tvConfirm;

    /**
     * The one view is assigned here and stays fixed for the binding's lifetime.
     */
    protected DialogBackupComputerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ClickTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogBackupComputerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBackupComputerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root argument supplies layout parameters. The inflated tree is attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.<DialogBackupComputerBinding>inflateInternal(inflater, R.layout.dialog_backup_computer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBackupComputerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBackupComputerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parent is null and attachToRoot is false, so the result is a detached tree.
        return ViewDataBinding.<DialogBackupComputerBinding>inflateInternal(inflater, R.layout.dialog_backup_computer, null, false, component);
    }

    public static DialogBackupComputerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBackupComputerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_backup_computer for this cast to hold.
        return (DialogBackupComputerBinding)bind(component, view, R.layout.dialog_backup_computer);
    }
}
