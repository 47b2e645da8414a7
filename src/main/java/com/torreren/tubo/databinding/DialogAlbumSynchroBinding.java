/*
 * Binds the dialog_album_synchro layout to four text views. It is built either by inflating that
 * layout or by wrapping a view already inflated from it. All inflate overloads reach
 * inflateInternal and both bind overloads reach the base bind, always with this one layout id.
 * Overloads without a component argument substitute DataBindingUtil's default component. The
 * fields are assigned only in the constructor.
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

public abstract class DialogAlbumSynchroBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass supplies the four views in cancel, count, sure, title order. Swapping two
     * arguments of the same type would compile but wire the wrong views.
     */
    protected DialogAlbumSynchroBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvCancel, TextView tvCount, TextView tvSure,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogAlbumSynchroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. The tree is added to root only if attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlbumSynchroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_album_synchro under root and returns the binding typed to this class.
        return ViewDataBinding.<DialogAlbumSynchroBinding>inflateInternal(inflater, R.layout.dialog_album_synchro, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAlbumSynchroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlbumSynchroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<DialogAlbumSynchroBinding>inflateInternal(inflater, R.layout.dialog_album_synchro, null, false, component);
    }

    public static DialogAlbumSynchroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlbumSynchroBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from dialog_album_synchro.
        return (DialogAlbumSynchroBinding)bind(component, view, R.layout.dialog_album_synchro);
    }
}
