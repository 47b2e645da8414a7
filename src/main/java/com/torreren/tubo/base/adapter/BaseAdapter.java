package com.torreren.tubo.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T; subclasses bind the rows and report clicks to the
 * listeners set here.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData = new ArrayList<>();
    protected com.torreren.tubo.interfaces.OnItemClickListener onItemClickListener;
    protected com.torreren.tubo.interfaces.OnItemLongClickListener onItemLongClickListener;

    /** Long-press listener of a row, as subclasses name it. */
    public interface OnItemLongClickListener extends com.torreren.tubo.interfaces.OnItemLongClickListener {
    }

    /** Shows the given rows instead of the present ones. */
    public void setDataList(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Appends rows, e.g. the next page. */
    public void addDataList(List<T> data) {
        if (data == null || data.isEmpty()) return;
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(com.torreren.tubo.interfaces.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(com.torreren.tubo.interfaces.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }
}
