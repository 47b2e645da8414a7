/*
 * Shows TiPhoto items as rounded images loaded from each photo's file path and forwards taps to
 * the base adapter's item click listener. Holders are inflated from item_banner with data binding.
 * onBindViewHolder reads the ItemBannerBinding back from the item view.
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
import com.torreren.tubo.databinding.ItemBannerBinding;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlideUtils;

public class AiBannerListAdapter extends BaseAdapter<TiPhoto, AiBannerListAdapter.Holder> {

  private Context mContext;

  public AiBannerListAdapter(Context mContext) {
    this.mContext = mContext;
  }

  class Holder extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(view -> {
        // Taps that ClickUtils counts as fast repeats are dropped before the listener is called.
        if (ClickUtils.isFastDoubleClick(view)) {
          return;
        }
        if (onItemClickListener != null) {
          // The position is read at click time with getLayoutPosition, so it follows the row's
          // current layout place rather than its place at bind time.
          onItemClickListener.setOnItemClickListener((mData.get(getLayoutPosition())), getLayoutPosition());
        }
      });
    }
  }


  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_banner, parent, false);
    return new Holder(binding.getRoot());
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    ItemBannerBinding viewDataBinding = DataBindingUtil.getBinding(holder.itemView);
    GlideUtils.loadRoundImageFromFile(mContext, viewDataBinding.iv, mData.get(position).getPath(), 4);
  }
}
