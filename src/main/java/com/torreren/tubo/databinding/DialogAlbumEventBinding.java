/*
 * Holds typed references to the six text views of the dialog_album_event layout, and obtains them
 * by inflating that layout or by binding a view already inflated from it. Every inflate and bind
 * overload ends in the ViewDataBinding helpers with this single layout id. The shorter overloads
 * only add DataBindingUtil's default component. The view fields are final and are set once by the
 * constructor, which a subclass calls with views it has found in the inflated tree.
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

public abstract class DialogAlbumEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBackUp;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvPush;

    @NonNull
    public final TextView tvShare;

    /**
     * Subclasses pass the six views they located in the layout. _localFieldCount goes to the base
     * class unchanged.
     */
    protected DialogAlbumEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvBackUp, TextView tvDelete, TextView tvDown, TextView tvEdit, TextView tvPush,
        TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBackUp = tvBackUp;
        this.tvDelete = tvDelete;
        this.tvDown = tvDown;
        this.tvEdit = tvEdit;
        this.tvPush = tvPush;
        this.tvShare = tvShare;
    }

    @NonNull
    public static DialogAlbumEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This and the one-argument inflate are the entry points that need no component. Both fill
        // in the default component and forward.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlbumEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with root as parent. It adds the result to root only
        // when attachToRoot is true, while root still supplies layout parameters when it is not
        // attached.
        return ViewDataBinding.<DialogAlbumEventBinding>inflateInternal(inflater, R.layout.dialog_album_event, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAlbumEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlbumEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree is left detached, and the
        // caller must add it to a container itself.
        return ViewDataBinding.<DialogAlbumEventBinding>inflateInternal(inflater, R.layout.dialog_album_event, null, false, component);
    }

    public static DialogAlbumEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlbumEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_album_event.
        return (DialogAlbumEventBinding)bind(component, view, R.layout.dialog_album_event);
    }
}
