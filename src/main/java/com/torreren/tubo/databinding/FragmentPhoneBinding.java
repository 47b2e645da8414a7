/*
 * Gives typed access to four views of the fragment_phone layout: two LinearLayouts and two
 * TextViews, held in public final fields. The static inflate overloads build a new view tree from
 * the layout. The bind overloads wrap a tree that already exists. Both return a binding whose
 * fields point at that tree's views, and the forms without a component argument pass in the
 * default binding component.
 */
package com.torreren.tubo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

public abstract class FragmentPhoneBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLocalFile;
    @NonNull
    public final LinearLayout linearTransfor;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvWifi;

    /**
     * Each view is stored once. The two LinearLayouts share a type, and so do the two TextViews,
     * so swapping two arguments of the same type would still compile but would point a field at
     * the wrong view.
     */
    protected FragmentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLocalFile, LinearLayout linearTransfor, TextView tvUser, TextView tvWifi) {
        super((Object)_bindingComponent, _root, _localFieldCount);
        this.linearLocalFile = linearLocalFile;
        this.linearTransfor = linearTransfor;
        this.tvUser = tvUser;
        this.tvWifi = tvWifi;
    }

    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes along the default component, which can be null if none has been registered.
        return FragmentPhoneBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new tree is added to root. Root may be null, in which
        // case no parent layout parameters apply.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentPhoneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to the hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone, null, false, component);
    }

    @NonNull
    public static FragmentPhoneBinding bind(@NonNull View view) {
        return FragmentPhoneBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from fragment_phone, since the result is
        // cast to this binding type.
        return (FragmentPhoneBinding)ViewDataBinding.bind((Object)component, (View)view, (int)R.layout.fragment_phone);
    }
}
