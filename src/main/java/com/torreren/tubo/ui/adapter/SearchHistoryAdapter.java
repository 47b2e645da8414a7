/*
 * Lists search-history strings, one TextView per entry, and reports the tapped entry's text to an
 * OnItemClickListener set by the caller. The datas list is public and held by reference, so
 * callers can change it directly but must then notify the adapter themselves. Taps on the text are
 * dropped when ClickUtils reports a repeat under the 2000L interval passed to it.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.utils.ClickUtils;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> datas;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SearchHistoryAdapter(List<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
        // Stable ids are off, so RecyclerView tracks rows by position only.
        setHasStableIds(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.search_record_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String itemData = datas.get(position);
        myViewHolder.tvText.setText(itemData);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null, since size() is called on it without a check.
        return datas.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvText;

        public MyViewHolder(View view) {
            super(view);
            tvText = view.findViewById(R.id.tv_text);
            // The listener is on the TextView, not the whole row, so only taps on the text are
            // reported.
            tvText.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v, 2000L)) {
                    return;
                }
                if (onItemClickListener != null) {
                    // Reads the text at the current layout position when the tap happens.
                    onItemClickListener.setOnItemClickListener(datas.get(getLayoutPosition()));
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
