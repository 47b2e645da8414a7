/*
 * Binds each TransDeviceModel to a row inflated from home_dialog_pop_item, putting its hostname
 * into the tv_text view.
 */
package com.torreren.tubo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.model.TransDeviceModel;

import java.util.List;

public class HomeBottomDialogAdapter extends BaseQuickAdapter<TransDeviceModel, BaseViewHolder> {

    public HomeBottomDialogAdapter(Context context, List<TransDeviceModel> mDeviceList) {
        super(R.layout.home_dialog_pop_item, mDeviceList);
        // Stores the context in the field BaseQuickAdapter provides, since the two-argument super
        // constructor receives none.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransDeviceModel item) {
        TextView textView = helper.getView(R.id.tv_text);
        String deviceName = item.getHostname();
        textView.setText(deviceName);
    }

}
