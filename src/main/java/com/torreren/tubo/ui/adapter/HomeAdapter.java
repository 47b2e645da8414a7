/*
 * Lays out a grid of IconName items as RecyclerView cells sized from the screen width, each with a
 * hidden action panel holding complete, delete and save buttons. onCreateViewHolder inflates a
 * data-bound item layout. The Holder constructor wires the click, long-click and panel-toggle
 * handlers once per view, and each handler reads the current item through getLayoutPosition and
 * mData when the tap happens. onBindViewHolder sizes the cell and image, hides the panel, binds
 * the item and records the panel in llDialogList, so that clearAlbumDialog can hide every panel at
 * once. Callers register the three callbacks through the setters, and a handler does nothing when
 * its listener is null.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.base.adapter.BaseAdapter;
import com.torreren.tubo.databinding.ItemHomeBinding;
import com.torreren.tubo.interfaces.OnCompleteClickListener;
import com.torreren.tubo.interfaces.OnDeleteListener;
import com.torreren.tubo.interfaces.OnSaveListener;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter<IconName, HomeAdapter.Holder> {
    private Context mContext;
    private List<LinearLayout> llDialogList;

    /**
     * Screen width in pixels, read once in the constructor; every bind sizes its cell from this
     * value.
     */
    private final int mWidth;

    public HomeAdapter(Context mContext) {
        this.mContext = mContext;
        llDialogList = new ArrayList<>();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        mWidth = dm.widthPixels;

    }

    @Override
    public HomeAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which the
        // Holder constructor and onBindViewHolder later get back with getBinding.
        ItemHomeBinding homeBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home, parent, false);
        return new Holder(homeBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(HomeAdapter.Holder holder, int position) {
        ItemHomeBinding homeBinding = DataBindingUtil.getBinding(holder.itemView);

        RelativeLayout.LayoutParams imgParams;
        RelativeLayout.LayoutParams itemParams;

        imgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        itemParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        itemParams.bottomMargin = DensityUtils.dp2px(mContext, 7);
        itemParams.rightMargin = DensityUtils.dp2px(mContext, 7);
        // Types 1 and 2 get a square cell, and any other type gets a cell 50 dp taller. For
        // example, on a 1080 px wide screen where 39 dp converts to 117 px and 50 dp to 150 px,
        // the square side is (1080 - 117) / 2 = 481 px after integer division, and the taller cell
        // is 481 + 150 = 631 px high.
        if (mData.get(position).getType() == 1 || mData.get(position).getType() == 2) {

            itemParams.height = (mWidth - DensityUtils.dp2px(mContext, 39)) / 2;

            imgParams.height = (mWidth - DensityUtils.dp2px(mContext, 39)) / 2;
            imgParams.width = (mWidth - DensityUtils.dp2px(mContext, 39)) / 2;
        } else {
            itemParams.height = (mWidth - DensityUtils.dp2px(mContext, 39)) / 2 + DensityUtils.dp2px(mContext, 50);

            imgParams.width = (mWidth - DensityUtils.dp2px(mContext, 39)) / 2;
            imgParams.height = (mWidth - DensityUtils.dp2px(mContext, 39)) / 2 + DensityUtils.dp2px(mContext, 50);
        }
        homeBinding.getRoot().setLayoutParams(itemParams);
        homeBinding.iv.setLayoutParams(imgParams);
        // Hiding the panel on every bind keeps a recycled holder from showing a panel left open
        // for an earlier item.
        homeBinding.llLongAlbum.setVisibility(View.GONE);
        // binding variable id of the item's IconName
        homeBinding.setVariable(2, mData.get(position));

        // Each holder's menu panel is kept once, so the list holds the panel of every holder
        // bound so far, including panels of recycled holders.
        if (!llDialogList.contains(homeBinding.llLongAlbum)) {
            llDialogList.add(homeBinding.llLongAlbum);
        }
    }

    //  关闭所有的提示框
    public void clearAlbumDialog() {
        for (LinearLayout linearLayout : llDialogList) {
            linearLayout.setVisibility(View.GONE);
        }
    }


    class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
            // Handlers are set once per holder, not once per bind; each reads mData at
            // getLayoutPosition() when clicked, so it acts on whatever item the holder shows at
            // that moment.
            ItemHomeBinding homeBinding = DataBindingUtil.getBinding(itemView);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Only type 0 items open the panel by long press, but returning true consumes
                    // the long press for every type, so no item click follows it.
                    if (mData.get(getLayoutPosition()).getType() == 0) {
                        if (homeBinding.llLongAlbum.isShown()) {
                            homeBinding.llLongAlbum.setVisibility(View.GONE);
                        } else {
                            homeBinding.llLongAlbum.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;
                }
            });


            // The more button toggles the panel for any item type, unlike the long press.
            homeBinding.ivMore.setOnClickListener((v) -> {

                if (ClickUtils.isFastDoubleClick(v)) return;

                if (homeBinding.llLongAlbum.isShown()) {
                    homeBinding.llLongAlbum.setVisibility(View.GONE);

                } else {
                    homeBinding.llLongAlbum.setVisibility(View.VISIBLE);
                }
            });

            itemView.setOnClickListener((v) -> {

                // The item click passes an explicit 3 * 1000 interval to isFastDoubleClick, while
                // the other buttons use its one-argument form.
                if (ClickUtils.isFastDoubleClick(v, 3 * 1000)) return;

                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(mData.get(getLayoutPosition()), getLayoutPosition());
                }
            });
            homeBinding.tvComplete.setOnClickListener((v) -> {

                if (ClickUtils.isFastDoubleClick(v)) return;

                if (onCompleteClickListener != null) {
                    onCompleteClickListener.setOnCompleteClickListener(mData.get(getLayoutPosition()), getLayoutPosition());
                }
            });

            homeBinding.llDelete.setOnClickListener((v) -> {

                if (ClickUtils.isFastDoubleClick(v)) return;

                if (onDeleteListener != null) {

                    // The panel is hidden before the callback runs, and only when a listener is
                    // registered; without one, the tap leaves the panel open.
                    homeBinding.llLongAlbum.setVisibility(View.GONE);

                    onDeleteListener.setOnDeleteListener(mData.get(getLayoutPosition()), getLayoutPosition());

                }
            });

            homeBinding.llSave.setOnClickListener((v) -> {

                if (ClickUtils.isFastDoubleClick(v)) return;

                if (onSaveListener != null) {

                    homeBinding.llLongAlbum.setVisibility(View.GONE);

                    onSaveListener.setOnSaveListener(mData.get(getLayoutPosition()), getLayoutPosition());

                }
            });

        }
    }


    public void setName(int position, String albumName) {
    }

    /**
     * The callback fields stay null until their setters run, which is why each handler checks for
     * null first.
     */
    private OnCompleteClickListener onCompleteClickListener;

    public void setOnCompleteClickListener(OnCompleteClickListener onCompleteClickListener) {
        this.onCompleteClickListener = onCompleteClickListener;
    }

    private OnSaveListener onSaveListener;

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

}
