/*
 * Exposes the dialog_album_name layout as one edit field, one image view and two text views.
 * Instances come from inflating that layout or from binding an existing view of it. Each overload
 * narrows to inflateInternal or the base bind with this layout id, and the simpler overloads pass
 * the default component. The four fields are filled once in the constructor and never change
 * afterwards.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class DialogAlbumNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInputName;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called by a subclass after it has located the four views, and the arguments must follow this
     * parameter order.
     */
    protected DialogAlbumNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etInputName, ImageView ivClear, TextView tvSure, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputName = etInputName;
        this.ivClear = ivClear;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogAlbumNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot false with a non-null root gives the new tree the parent's layout
        // parameters without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlbumNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both parent-taking inflate paths meet here, and the layout id is fixed for this binding
        // type.
        return ViewDataBinding.<DialogAlbumNameBinding>inflateInternal(inflater, R.layout.dialog_album_name, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAlbumNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlbumNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the root view is detached and has no container-derived layout
        // parameters.
        return ViewDataBinding.<DialogAlbumNameBinding>inflateInternal(inflater, R.layout.dialog_album_name, null, false, component);
    }

    public static DialogAlbumNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlbumNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view whose tree came from dialog_album_name can be cast to this type.
        return (DialogAlbumNameBinding)bind(component, view, R.layout.dialog_album_name);
    }
}
