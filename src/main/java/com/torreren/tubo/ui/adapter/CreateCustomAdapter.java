/*
 * Lists AlbumBean items through the item_create_customer data-binding layout, handing each bean to
 * the layout's variable so the layout draws the row itself. Items and the click listener come from
 * BaseAdapter. A tap reports only the tapped bean, with no position.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.base.adapter.BaseAdapter;
import com.torreren.tubo.databinding.ItemCreateCustomerBinding;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;

public class CreateCustomAdapter extends BaseAdapter<AlbumBean, CreateCustomAdapter.Holder> {

    private Context mContext;

    public CreateCustomAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding create = DataBindingUtil.inflate(LayoutInflater.from(mContext)
                , R.layout.item_create_customer, parent, false);
        // The binding stays attached to the root view, so onBindViewHolder can fetch it with
        // DataBindingUtil.getBinding.
        return new Holder(create.getRoot());
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        ItemCreateCustomerBinding viewDataBinding = DataBindingUtil.getBinding(holder.itemView);

        // 2 is the generated BR id of the layout's item variable
        viewDataBinding.setVariable(2, mData.get(position));
    }


    class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(view -> {
                // Taps that ClickUtils treats as fast repeats are ignored.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (onItemClickListener != null) {
                    // The bean is looked up by the holder's layout position at tap time, so it
                    // reflects the row's current place in mData.
                    onItemClickListener.setOnItemClickListener(mData.get(getLayoutPosition()));
                }

            });
        }
    }
}
