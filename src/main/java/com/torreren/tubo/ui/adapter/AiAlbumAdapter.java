/*
 * Shows IconName items in a RecyclerView with an edit mode, in which a long press reveals a select
 * mark on every row and taps toggle a row's mark. Each position is its own view type, so
 * onCreateViewHolder stores each row's mark view in imgViews at that position. The long press
 * handler, setDataList and getSelectData then walk that list by index. getSelectData maps each
 * selected mark back to the item at the same index of mData. Outside edit mode, a tap goes to the
 * item click listener after a 500 ms repeat-click filter.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.base.adapter.BaseAdapter;
import com.torreren.tubo.databinding.ItemAiAlbumBinding;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class AiAlbumAdapter extends BaseAdapter<IconName, AiAlbumAdapter.Holder> {

    private Context mContext;
    /**
     * This flag is shared by all rows. Any long press toggles it, and both binding and click
     * handling read it.
     */
    private boolean isEdit;
    /**
     * The list is indexed by view type, which equals adapter position. Slots for positions whose
     * holders were never created hold null.
     */
    private List<ImageView> imgViews;
    private final int mWidth;

    class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            ItemAiAlbumBinding binding = DataBindingUtil.getBinding(itemView);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press on any row flips edit mode for the whole list and clears every
                    // mark. It shows or hides all created marks directly rather than through a
                    // rebind.
                    isEdit = !isEdit;
                    for (ImageView view : imgViews) {
                        if (view == null) {
                            continue;
                        }
                        view.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                        view.setSelected(false);
                    }
                    if (onItemLongClickListener != null) {
                        // The listener receives the new mode, which is true when entering edit
                        // mode.
                        onItemLongClickListener.setOnItemLongClickListener(isEdit);
                    }
                    return true;
                }
            });
            itemView.setOnClickListener(view -> {
                if (isEdit) {
                    // getLayoutPosition indexes imgViews directly, which works because the view
                    // type equals the position.
                    imgViews.get(getLayoutPosition()).setSelected(!imgViews.get(getLayoutPosition()).isSelected());
                } else {
                    if (ClickUtils.isFastDoubleClick(view, 500L)) {
                        return;
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener((mData.get(getLayoutPosition())), getLayoutPosition());
                    }
                }
            });
        }
    }

    public AiAlbumAdapter(Context mContext) {
        this.mContext = mContext;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        mWidth = metrics.widthPixels;
        isEdit = false;
        imgViews = new ArrayList<>();
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAiAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_ai_album, parent, false);
        // Pads with nulls so the set call below is in range. For example, size 2 and viewType 4
        // adds three nulls to reach size 5.
        while (imgViews.size() <= viewType) {
            imgViews.add(null);
        }
        imgViews.set(viewType, binding.ivSelect);
        return new Holder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ItemAiAlbumBinding viewDataBinding = DataBindingUtil.getBinding(holder.itemView);
        // binding variable id of the item
        viewDataBinding.setVariable(2, mData.get(position));
        // Each bind reapplies the shared mode, so rows created after a long press match the rest.
        if (isEdit) {
            viewDataBinding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.ivSelect.setVisibility(View.GONE);
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public void setDataList(List<IconName> data) {
        // A reload clears the marks, so a mark kept at a position does not select the item that
        // now sits there, or one past the end of the new list.
        for (ImageView view : imgViews) {
            if (view != null) {
                view.setSelected(false);
            }
        }
        super.setDataList(data);
    }

    public List<IconName> getSelectData() {
        List<IconName> list = new ArrayList<>();
        // Index i is both the view type and the data position, so a selected mark at i picks
        // mData.get(i).
        for (int i = 0; i < imgViews.size(); i++) {
            ImageView view = imgViews.get(i);
            if (view != null && view.isSelected()) {
                list.add(mData.get(i));
            }
        }
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView creates a
        // separate holder per position. This is what ties imgViews indices to data positions.
        return position;
    }
}
