/*
 * Data-binding base fragment. onCreateView inflates the layout id a subclass returns without
 * attaching it to the container. onViewCreated then runs initView, sets the fragment as lifecycle
 * owner, and calls initData, initObserver and initListener. A colored view as tall as the status
 * bar can be inserted at the top of the root once per view.
 */
package com.torreren.tubo.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class SmartBaseFragment<T extends ViewDataBinding> extends Fragment {
    abstract protected int getViewId();

    public T dataBinding;
    protected View mStatusBarView;
    protected Bundle savedInstanceState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared for every new view, so a recreated view gets its own bar instead of reusing one
        // attached to the old hierarchy.
        mStatusBarView = null;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getViewId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        initView();
        // The owner is the fragment itself rather than its view lifecycle, so bound LiveData keeps
        // observing until the fragment is destroyed.
        dataBinding.setLifecycleOwner(this);
        initData();
        initObserver();
        initListener();

    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initObserver();

    /**
     * The bar is added only on the first call for each view. Later calls do nothing, even with a different color
     * resource id.
     */
    protected void addStatusBar(int color) {
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            if (mStatusBarView == null) {
                mStatusBarView = new View(getContext());
                int width = getResources().getDisplayMetrics().widthPixels;
                // getActivity is null while the fragment is detached, which makes the height 0.
                int height = getStatusBarHeight(getActivity());
                ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(
                        width, height);
                mStatusBarView.setLayoutParams(lParams);
                mStatusBarView.requestLayout();
                mStatusBarView.setBackgroundColor(getResources().getColor(color));
                // The root is cast to ViewGroup, so the layout's root element must be a ViewGroup.
                if (dataBinding.getRoot()!=null) {
                    ((ViewGroup)dataBinding.getRoot()).addView(mStatusBarView, 0);
                }
            }

        }
    }

    private int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        if (activity != null) {
            int identifier = activity.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            statusBarHeight = activity.getResources().getDimensionPixelSize(
                    identifier);
        }
        return statusBarHeight;
    }
}
