/*
 * Declares how a banner adapter creates a holder of type VH and binds one item of type T to it.
 */
package com.symevia.banner.holder;

import android.view.ViewGroup;

public interface IBaseViewHolder<T, VH> {
    VH onCreateHolder(ViewGroup parent, int viewType);

    void onBindView(VH holder, T data, int position, int pos, int pageSize);
}
