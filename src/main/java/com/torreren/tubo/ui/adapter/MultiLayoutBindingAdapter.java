/*
 * Drives a RecyclerView whose rows use different data-binding layouts, chosen per item. A subclass
 * maps each item to an integer type through getItemType. Each such type must first be registered
 * with addType, which stores its layout id and binding-variable id under the type's decimal
 * string. onCreateViewHolder inflates the registered layout and binds it. onBindViewHolder lets
 * the subclass fill the binding, sets the type's variable to the item, and wires row clicks, long
 * presses and numbered child-icon clicks to the optional listeners; the adapter owns the item
 * list, which setDataList and addDataList replace or extend while notifying the RecyclerView.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MultiLayoutBindingAdapter<T> extends RecyclerView.Adapter<MultiLayoutBindingAdapter.ViewHolder> {
    public static final String TAG = "MultiLayoutBindingAdapter";

    /**
     * Adapter-owned list of items; getItemViewType and onBindViewHolder index it by adapter
     * position.
     */
    protected List<T> dataList = new ArrayList<>();

    /**
     * 存放layoutId
     */
    private HashMap<String, Integer> layoutMap = new HashMap<>();

    /**
     * Binding-variable id for each type, keyed like layoutMap by the type's decimal string, so
     * type 2 is stored under "2".
     */
    private HashMap<String, Integer> brMap = new HashMap<>();

    public interface OnItemChildClickListener<T> {
        /**
         * number is the index of the tapped child icon, from 0 for iv_one up to 6 for iv_seven.
         */
        void onItemChildClick(ViewDataBinding binding, T bean, int position, int number);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(ViewDataBinding binding, T bean, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onLongItemClick(ViewDataBinding binding, T bean, int position);
    }

    /**
     * Each listener is optional; while one is null, the matching gesture reaches no callback.
     */
    protected OnItemClickListener itemClickListener;

    protected OnItemLongClickListener itemLongClickListener;

    protected OnItemChildClickListener itemChildClickListener;

    public MultiLayoutBindingAdapter() {
    }

    /**
     * Copies the given items into a fresh list, so later changes to the caller's list do not reach
     * the adapter; null gives an empty adapter.
     */
    protected MultiLayoutBindingAdapter(List dataList) {
        this.dataList = new ArrayList<>();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    /**
     * 通过类型返回
     */
    public abstract int getItemType(T itemType);


    /**
     * Looks up the id stored by addType; a type never registered has no entry, and unboxing the
     * null result throws NullPointerException.
     */
    public int getBrByType(int itemType) {
        return brMap.get(itemType + "");
    }

    /**
     * 获取当前item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Delegates to the subclass, so every type it returns must be registered with addType
        // before rows are created.
        return getItemType(dataList.get(position));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Records the parent's context each time a holder is created; getmContext returns null
        // until the first holder exists.
        mContext = parent.getContext();
        // Inflates without attaching, since RecyclerView attaches the row itself, then binds the
        // inflated root to its generated binding class.
        ViewDataBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext())
                .inflate(layoutMap.get(viewType + ""), parent, false));
        return new ViewHolder(binding);
    }

    private Context mContext;

    /**
     * return 下一个类型， 解决多类型问题
     *
     * @param layoutResId 布局ID
     * @param type     下一个类型
     * @return MultiLayoutBindingAdapter
     */
    public MultiLayoutBindingAdapter addType(int layoutResId, int type, int br) {
        // Both maps use the same string key, so registering a type again replaces its earlier
        // layout and variable; returning this lets calls be chained.
        layoutMap.put(type + "", layoutResId);
        brMap.put(type + "", br);
        return this;
    }

    /**
     * convert View
     */
    public abstract void convertBinding(ViewDataBinding binding, T bean, int position);

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T bean = dataList.get(position);
        // convertBinding sees the binding before its type variable is set to this item.
        convertBinding(holder.binding, bean, position);
        // Sets the variable registered for this row's type, e.g. a type registered with br id B
        // gets setVariable(B, bean).
        holder.binding.setVariable(getBrByType(getItemViewType(position)), bean);
        // Finding iv_one is taken to mean the layout also holds iv_two to iv_seven, which are
        // looked up and given listeners without their own null check, so such a layout must
        // contain all seven.
        if (holder.binding.getRoot().findViewById(R.id.iv_one) != null) {
            // Each listener captures bean and the position at bind time, so it reports the row as
            // it was when last bound.
            holder.binding.getRoot().findViewById(R.id.iv_one).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that ClickUtils reports as a too-fast repeat is dropped before any
                    // listener runs.
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //这里添加item view的相应事件
                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(holder.binding, bean, position,0);

                }
            });
            holder.binding.getRoot().findViewById(R.id.iv_two).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //这里添加item view的相应事件
                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(holder.binding, bean, position,1);

                }
            });
            holder.binding.getRoot().findViewById(R.id.iv_three).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //这里添加item view的相应事件
                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(holder.binding, bean, position,2);

                }
            });
            holder.binding.getRoot().findViewById(R.id.iv_four).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //这里添加item view的相应事件
                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(holder.binding, bean, position,3);

                }
            });
            holder.binding.getRoot().findViewById(R.id.iv_five).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //这里添加item view的相应事件
                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(holder.binding, bean, position,4);

                }
            });
            holder.binding.getRoot().findViewById(R.id.iv_six).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //这里添加item view的相应事件
                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(holder.binding, bean, position,5);

                }
            });
            holder.binding.getRoot().findViewById(R.id.iv_seven).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    //这里添加item view的相应事件
                    if (itemChildClickListener != null)
                        itemChildClickListener.onItemChildClick(holder.binding, bean, position,6);

                }
            });
        }

        // Row clicks use the same fast-repeat guard as the child icons.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                //这里添加item view的相应事件

                if (itemClickListener != null) {
                    Log.d(TAG, "onItemClick() position 111= [" + position + "]");

                    itemClickListener.onItemClick(holder.binding, bean, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (itemLongClickListener != null) {
                    itemLongClickListener.onLongItemClick(holder.binding, bean, position);
                }
                // Returns true even with no listener, so the long press is always consumed and
                // does not also fire a click.
                return true;
            }
        });
        // Applies the new variable and any convertBinding changes now instead of on the next
        // frame, so the row has its final content before layout.
        holder.binding.executePendingBindings();
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

    }

    /**
     * 设置数据
     */
    public void setDataList(List<T> results) {

        // Clears first, so null or an empty list leaves the adapter empty; the items are copied
        // into the adapter's own list.
        dataList.clear();
        if (results != null && results.size() > 0)
            this.dataList.addAll(results);
        notifyDataSetChanged();

    }

    /**
     * 添加数据
     */
    public void addDataList(List<T> results) {


        // Keeps the old size so only the new range is announced: 10 existing plus 5 new items
        // notify 5 insertions at position 10, while an empty adapter gets a full refresh; results
        // must not be null.
        int size = dataList.size();
        this.dataList.addAll(results);
        if (size == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(size, dataList.size() - size);

    }

    /**
     * 清楚全部数据
     */

    public void clearData() {


        dataList.clear();
        notifyDataSetChanged();

    }

    public List<T> getDataList() {
        // Returns the live list, so editing it directly skips the notifications the setters send.
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Overload for whole-row clicks; the other setOnClickListener sets the child-icon listener.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLoanClickListerner(OnItemLongClickListener loanClickListerner) {
        this.itemLongClickListener = loanClickListerner;

    }

    public void setOnClickListener(OnItemChildClickListener onItemChildClickListener) {
        itemChildClickListener = onItemChildClickListener;
    }

    /**
     * Null until onCreateViewHolder has run once.
     */
    public Context getmContext() {
        return mContext;
    }
}
