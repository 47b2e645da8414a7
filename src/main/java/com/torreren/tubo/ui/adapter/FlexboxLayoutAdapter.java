/*
 * Shows labels and keeps the chosen positions in a sorted set, redrawing every label after each
 * change. A tap in Holder goes only to the listener; the adapter never changes the selection on
 * its own. The listener must call select, which follows the mode's rules, or setSelectPosition,
 * which replaces the selection. getMultiContent reads the result back as label text.
 */
package com.torreren.tubo.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Labels (places, relationships) laid out by a FlexboxLayoutManager; a tap is reported to the
 * listener, which calls select() to pick one label, or several in multi-select mode.
 */
public class FlexboxLayoutAdapter extends RecyclerView.Adapter<FlexboxLayoutAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, String item, int position);
    }

    private final List<String> mData;
    /**
     * Holds positions, not texts. TreeSet keeps them ascending, which is what makes
     * getMultiContent return labels in list order.
     */
    private final Set<Integer> mSelected = new TreeSet<>();
    private boolean isMultiSelectMode;
    /** Single-select mode: a tap on the selected label clears it. */
    private boolean isCancelable;
    private OnItemClickListener mListener;

    public FlexboxLayoutAdapter(List<String> data) {
        // A given list is kept, not copied, so later changes to it show after the next notify.
        mData = data == null ? new ArrayList<>() : data;
    }

    public FlexboxLayoutAdapter setIsMultiSelectMode(boolean multiSelectMode) {
        isMultiSelectMode = multiSelectMode;
        return this;
    }

    public FlexboxLayoutAdapter setCancelable(boolean cancelable) {
        isCancelable = cancelable;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the selection with this one position whatever the mode, for example to preselect a
     * label.
     */
    public void setSelectPosition(int position) {
        mSelected.clear();
        mSelected.add(position);
        notifyDataSetChanged();
    }

    public void select(int position) {
        // Multi mode toggles each position: selecting 3, then 1, then 3 leaves {1}.
        if (isMultiSelectMode) {
            if (!mSelected.remove(position)) mSelected.add(position);
        } else if (mSelected.contains(position)) {
            if (isCancelable) mSelected.clear();
        } else {
            mSelected.clear();
            mSelected.add(position);
        }
        notifyDataSetChanged();
    }

    /** The selected labels, in list order. */
    public List<String> getMultiContent() {
        List<String> content = new ArrayList<>();
        for (int position : mSelected) {
            // Skips positions out of range, such as ones left over after the data shrank.
            if (position >= 0 && position < mData.size()) content.add(mData.get(position));
        }
        return content;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flex_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.label.setText(mData.get(position));
        // The view's selected state lets the label's drawables and text colours show the choice.
        holder.label.setSelected(mSelected.contains(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while a layout change is pending, so taps
                // in that window are dropped.
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, mData.get(position), position);
                }
            });
        }
    }
}
