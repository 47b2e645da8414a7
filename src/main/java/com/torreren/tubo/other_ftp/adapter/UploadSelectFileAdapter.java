/*
 * Lists the files picked for upload, one row per SelectFileBean, using the item_upload_ftp_select
 * layout; only the file name is bound, with no clicks or images.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.other_ftp.bean.SelectFileBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class UploadSelectFileAdapter extends BaseQuickAdapter<SelectFileBean, BaseViewHolder> {
    private final Context mContext;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    int picWidth;
    public UploadSelectFileAdapter(Context context, List<SelectFileBean> data) {
        super(R.layout.item_upload_ftp_select, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectFileBean item) {
        // Recycled rows get their name text overwritten on every bind.
        helper.setText(R.id.tv_file_name, item.getName());
        int position = helper.getLayoutPosition();
    }

}
