/*
 * Base fragment that inflates a data-binding layout, runs subclass setup hooks once the view
 * exists, and holds back onLazyLoad until the fragment is both visible to the user and its
 * activity is created. onCreateView builds the binding from getViewId. onViewCreated then calls
 * initView, attaches the lifecycle owner, and calls initObserver and initListener in that order.
 * onActivityCreated and setUserVisibleHint share the isPrepared and isLazyLoaded flags and both go
 * through lazyLoad, so whichever of them arrives last triggers the single load. addStatusBar can
 * put a spacer of status-bar height at the top of the root.
 */
package com.torreren.tubo.ui.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * 描述：懒加载Fragment
 */
public abstract class BaseLazyFragment<T extends ViewDataBinding> extends Fragment  {
    /**
     * 整体根view
     */
    private  ViewGroup mView;
    /**
     * 状态栏占位布局
     */
    protected View mStatusBarView;

    protected Bundle savedInstanceState;
    protected T dataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared so that when the view is rebuilt, addStatusBar creates a new spacer for the new
        // root instead of skipping because an old one is still held.
        mStatusBarView = null;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        dataBinding= DataBindingUtil.inflate(inflater,getViewId(),container, false);
        // mView stays unset when the root is not a ViewGroup; addStatusBar then builds the spacer
        // but has nowhere to insert it.
        if (dataBinding.getRoot() instanceof ViewGroup)
            mView = (ViewGroup) dataBinding.getRoot();
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState=savedInstanceState;
        Log.d("onViewCreated:","onViewCreated");
        initView();
        // Set after initView and before initObserver, so layout expressions bound to LiveData
        // follow this fragment's lifecycle before observers are registered.
        dataBinding.setLifecycleOwner(this);
        initObserver();
        initListener();
    }

    /**
     * 添加状态栏占位的view
     */
       protected void addStatusBar(int id) {
        // The null check adds at most one spacer per view, and index 0 places it above the other
        // children. Example: on a 1080-pixel-wide screen with a 63-pixel status bar, the spacer is
        // 1080 by 63.
        if (19 <= Build.VERSION.SDK_INT) {
            if (mStatusBarView == null) {
                mStatusBarView = new View(getContext());
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int statusBarHeight = getStatusBarHeight(getActivity());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, statusBarHeight);
                mStatusBarView.setLayoutParams(layoutParams);
                mStatusBarView.requestLayout();
                mStatusBarView.setBackgroundColor(getResources().getColor(id));
                if (mView != null)
                    mView.addView(mStatusBarView, 0);
            }
        }
    }

    /**
     * Reads the platform dimension resource status_bar_height and returns 0 when the fragment has
     * no activity.
     */
    private int getStatusBarHeight(Activity activity) {
        int result = 0;
        if (activity != null) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }

       protected abstract int getViewId();
       protected abstract void initView();
       protected abstract void initObserver();
       protected abstract void onLazyLoad();
       protected abstract void initListener();

    private boolean isLazyLoaded;
    private boolean isPrepared;



    //Activity创建完成后回调
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("onActivityCreated:","onActivityCreated");
        // Marks the host as ready before trying to load, so a visible hint that arrived earlier is
        // acted on now.
        isPrepared = true;
        lazyLoad();
    }

    //Fragment可见性变化时调用，尝试加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 只执行一次懒加载,前提是当前fragment可见且isPrepared=true
     */
    private void lazyLoad() {
        // isLazyLoaded is never reset, so onLazyLoad runs at most once per fragment instance, even
        // when its view is destroyed and recreated.
        if (getUserVisibleHint() && isPrepared&&!isLazyLoaded ) {
            onLazyLoad();
            isLazyLoaded = true;
        }
    }


}
