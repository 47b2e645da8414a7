/*
 * Shows a three-tab bar (positions 0, 1 and 2 for tvAll, tvReceive and tvSend) and hosts one child
 * fragment for the chosen tab in fragment_container, plus a search button and a sort-order toggle.
 * initView reads style from the arguments, wires the click listeners and calls showUI, which
 * resets to tab 0; a TRANSFER_UI_SHOW bus event does the same reset. A tab click restyles the bar
 * through switchBtn and swaps the child through switchFragment, which also records mCurPosition.
 * It then posts a TransferSelectBean on TRANSFER_SELECT and empties the stored
 * TRANSFER_SELECT_KEY. The order button flips the ORDER_DESC preference and broadcasts the new
 * value.
 */
package com.torreren.tubo.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.FragmentMutualTransferBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.TransferSelectBean;
import com.xuexiang.xutil.common.ClickUtils;

public class MutualTransferFragment extends BaseLazyFragment<FragmentMutualTransferBinding> implements View.OnClickListener {
    /**
     * Index of the tab whose child is shown. Only switchFragment writes it; onClick reads it to
     * ignore a click on the current tab and passes it to the filter screen.
     */
    private int mCurPosition = 0;
    private String TAG = "MutualTransferFragment";
    private String style = "";

    @Override
    protected int getViewId() {
        return R.layout.fragment_mutual_transfer;
    }

    @Override
    protected void initView() {
        Log.d(TAG, "initView-----");
        if (getArguments() != null) {
            // Reading the arguments restores style when Android recreates the fragment through its
            // no-argument constructor, because the Bundle survives recreation and the field does
            // not.
            style = getArguments().getString("style", "");
        }
        dataBinding.tvAll.setOnClickListener(this);
        dataBinding.tvReceive.setOnClickListener(this);
        dataBinding.tvSend.setOnClickListener(this);
        dataBinding.ivOrder.setOnClickListener(this);
        dataBinding.ivSearch.setOnClickListener(this);
        // Runs last so the bindings and listeners are ready; it forces tab 0 every time the view
        // is built.
        showUI();
    }

    /**
     * style is kept in the field and in the arguments Bundle. Every child fragment
     * receives this value.
     */
    public static MutualTransferFragment newInstance(String style) {
        MutualTransferFragment fragment = new MutualTransferFragment();
        Bundle args = new Bundle();
        args.putString("style", style);
        fragment.setArguments(args);
        fragment.style = style;
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        Log.d(TAG, "onLazyLoad---------");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initObserver() {
        // The posted value is ignored; any post replaces the child with a fresh tab 0, and the
        // observer stops with the fragment's lifecycle.
        LiveDataBus.get().with("TRANSFER_UI_SHOW", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                Log.d(TAG, "触发中-----");
                showUI();
            }
        });
    }

    public void switchFragment(int position, String style) {
        mCurPosition = position;
        // replace discards the previous child and builds a new instance each time, so no child
        // state carries over; commit applies the swap asynchronously.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, MutualTransferChildFragment.newInstance(position, style)).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Clicks on the same view within 1500 ms are dropped.
                if (ClickUtils.isFastDoubleClick(v, 1500)) {
                    return;
                }
                // Returning here keeps a click on the shown tab from rebuilding the child and
                // clearing the selection state below.
                if (mCurPosition == 2) return;
                switchBtn(2);
                switchFragment(2, style);
                LiveDataBus.get().with("TRANSFER_SELECT").postValue(new TransferSelectBean(false, "LAST_PASS", 0, 0));
                SPUtils.getInstance().put("TRANSFER_SELECT_KEY", "");
                break;
            case R.id.tv_all:
                if (ClickUtils.isFastDoubleClick(v, 1500)) {
                    return;
                }
                if (mCurPosition == 0) return;
                switchBtn(0);
                switchFragment(0, style);
                LiveDataBus.get().with("TRANSFER_SELECT").postValue(new TransferSelectBean(false, "LAST_PASS", 0, 0));
                SPUtils.getInstance().put("TRANSFER_SELECT_KEY", "");
                break;
            case R.id.tv_receive:
                if (ClickUtils.isFastDoubleClick(v, 1500)) {
                    return;
                }
                if (mCurPosition == 1) return;
                switchBtn(1);
                switchFragment(1, style);
                LiveDataBus.get().with("TRANSFER_SELECT").postValue(new TransferSelectBean(false, "LAST_PASS", 0, 0));
                SPUtils.getInstance().put("TRANSFER_SELECT_KEY", "");
                break;
            case R.id.iv_search:
                if (ClickUtils.isFastDoubleClick(v, 1500)) {
                    return;
                }
                // type is the current tab index, so the filter screen gets 0, 1 or 2.
                ARouter.getInstance().build("/tubo/TransferFilterActivity").withInt("type", mCurPosition).navigation();
                break;
            case R.id.iv_order:
                if (ClickUtils.isFastDoubleClick(v, 1500)) {
                    return;
                }
                // The default of true means the first press ever stores false, posts false and
                // shows the ascending icon; each later press alternates.
                if (SPUtils.getInstance().getBoolean("ORDER_DESC", true)) {
                    SPUtils.getInstance().put("ORDER_DESC", false);
                    LiveDataBus.get().with("ORDER_DESC").postValue(false);
                    dataBinding.ivOrder.setImageResource(R.mipmap.icon_order_asc);
                } else {
                    SPUtils.getInstance().put("ORDER_DESC", true);
                    LiveDataBus.get().with("ORDER_DESC").postValue(true);
                    dataBinding.ivOrder.setImageResource(R.mipmap.icon_order_positive);
                }

                break;
        }
    }

    /**
     * Marks exactly one tab bold, selected and #202020 and the other two normal, unselected and
     * #666666; any index other than 0, 1 or 2 changes nothing.
     */
    public void switchBtn(int index) {
        if (index == 0) {
            dataBinding.tvAll.setTypeface(null, Typeface.BOLD);
            dataBinding.tvAll.setSelected(true);
            dataBinding.tvAll.setTextColor(Color.parseColor("#202020"));
            dataBinding.tvReceive.setSelected(false);
            dataBinding.tvReceive.setTextColor(Color.parseColor("#666666"));
            dataBinding.tvReceive.setTypeface(null, Typeface.NORMAL);
            dataBinding.tvSend.setSelected(false);
            dataBinding.tvSend.setTextColor(Color.parseColor("#666666"));
            dataBinding.tvSend.setTypeface(null, Typeface.NORMAL);

        } else if (index == 1) {
            dataBinding.tvReceive.setTypeface(null, Typeface.BOLD);
            dataBinding.tvReceive.setSelected(true);
            dataBinding.tvReceive.setTextColor(Color.parseColor("#202020"));
            dataBinding.tvAll.setSelected(false);
            dataBinding.tvAll.setTextColor(Color.parseColor("#666666"));
            dataBinding.tvAll.setTypeface(null, Typeface.NORMAL);
            dataBinding.tvSend.setSelected(false);
            dataBinding.tvSend.setTextColor(Color.parseColor("#666666"));
            dataBinding.tvSend.setTypeface(null, Typeface.NORMAL);
        } else if (index == 2) {
            dataBinding.tvSend.setTypeface(null, Typeface.BOLD);
            dataBinding.tvSend.setSelected(true);
            dataBinding.tvSend.setTextColor(Color.parseColor("#202020"));
            dataBinding.tvAll.setSelected(false);
            dataBinding.tvAll.setTextColor(Color.parseColor("#666666"));
            dataBinding.tvAll.setTypeface(null, Typeface.NORMAL);
            dataBinding.tvReceive.setSelected(false);
            dataBinding.tvReceive.setTextColor(Color.parseColor("#666666"));
            dataBinding.tvReceive.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Does not check mCurPosition, so the child is rebuilt even when tab 0 is already shown.
     */
    public void showUI() {
        switchBtn(0);
        switchFragment(0, style);
    }


}
