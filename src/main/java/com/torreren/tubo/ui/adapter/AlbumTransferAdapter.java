/*
 * Renders transfer history grouped by date: type 1 title rows show either a per-day task count or
 * a group select icon, and type 2 content rows show a thumbnail, time, file count, album name,
 * direction and device name. All edit, check and collect state lives on each AlbumBean; edit,
 * cancel, selectAll, clickTitle and clickContent rewrite those flags across getData() and then
 * redraw every row. A title row and its content rows are linked only by equal getDate() strings,
 * and the click logic expects each title to sit above its content rows. Child click and long-click
 * ids are registered with the base adapter, which hands them to the listeners the caller attaches.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.ftp.db.FtpDb;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.NotifyUiUtils;

import java.util.List;

public class AlbumTransferAdapter extends BaseMultiItemQuickAdapter<AlbumBean, BaseViewHolder> {
    /**
     * Log tag for the device-name split and for this class.
     */
    private static final String TAG = "AlbumTransferAdapter";

    private Context context;

    public AlbumTransferAdapter(List<AlbumBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_transfer_title);
        addItemType(2, R.layout.item_transfer_content);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumBean albumBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                ImageView select_title = baseViewHolder.getView(R.id.iv_title_select);
                // Registers the select icon for child clicks and the whole title for long clicks;
                // the handlers are attached by the caller.
                baseViewHolder.addOnClickListener(R.id.iv_title_select);
                baseViewHolder.addOnLongClickListener(R.id.rl_title);
                baseViewHolder.setText(R.id.tv_date, albumBean.getDate());
                baseViewHolder.setVisible(R.id.tv_sum, !albumBean.isEdit());
                baseViewHolder.setVisible(R.id.rl_select, albumBean.isEdit());
                // The group icon shows as selected only when both check and collect are set, which
                // clickTitle and clickContent keep in step.
                if (albumBean.isEdit()) {
                    if (albumBean.isCheck() && albumBean.isCollect()) {
                        select_title.setImageResource(R.drawable.img_album_select);
                    } else {
                        select_title.setImageResource(R.drawable.img_no_select);
                    }
                } else if (!albumBean.isEdit()) {
                    // Outside edit mode the title shows the day's task count, e.g. a count of 3
                    // gives 共有3传输.
                    baseViewHolder.setText(R.id.tv_sum, "共有" + albumBean.getTaskSumSize() + "传输");
                }
                break;
            case 2:
                String pattern = "HH:mm";
                long createdAt = albumBean.getCreatedAt();
                // createdAt is epoch milliseconds shown as hour and minute, e.g. 14:05.
                String format = TimeUtils.millis2String(createdAt, pattern);
                String devName = albumBean.getDevName();
                // A name like A的B splits into A and B: B becomes the device name shown, and A is
                // the peer named in the direction text. Without 的 the whole name is s[0] and the
                // device name stays empty; with more than one 的 the device name is also empty.
                String[] s = devName.split("的");
                String newDevName = "";
                if (s.length == 2) {
                    newDevName = s[1];
                }
                // Only logs each part of the split.
                for (int i = 0; i < s.length; i++) {
                    Log.d(TAG, "i " + i + " " + s[i]);
                }
                ImageView select_content = baseViewHolder.getView(R.id.iv_content_select);

                ImageView imageView = baseViewHolder.getView(R.id.fiv);
                // Outside edit mode the bean's check flag is cleared during bind, so leaving edit
                // mode drops any selection once rows are redrawn.
                if (albumBean.isEdit()) {
                    select_content.setVisibility(View.VISIBLE);
                    if (albumBean.isCheck()) {
                        select_content.setSelected(true);
                    } else {
                        select_content.setSelected(false);
                    }
                } else {
                    albumBean.setCheck(false);
                    select_content.setSelected(false);
                    select_content.setVisibility(View.GONE);
                }
                String resource;
                String picAddress = albumBean.getFilePath();
                // 0 loads the stored path directly. 1 and 2 fall back to the path FtpDb records
                // for the task when the file is missing, and for 2 a missing fallback as well
                // shows the delete icon. Other status values issue no load.
                int transferStatus = albumBean.getStatus();
                if (transferStatus == 0) {
                    resource = picAddress;
                    Glide.with(imageView.getContext())
                            .load(resource)
                            .placeholder(R.mipmap.icon_transter_wait)
                            .error(R.mipmap.icon_transter_wait)
                            .into(imageView);
                } else if (transferStatus == 1) {
                    if (!FtpUtils.isFileExist(picAddress)) {
                        // The task is identified by its createdAt value together with its transfer
                        // type.
                        long taskId = albumBean.getCreatedAt();
                        String transferType = albumBean.getTransferType();
                        String taskPath = FtpDb.getTaskPath(taskId, transferType);
                        // The stored path is used only when it is non-null and exists on disk;
                        // otherwise the original path is loaded and the wait icon covers a
                        // failure.
                        if (FtpUtils.isNotNull(taskPath) && FtpUtils.isFileExist(taskPath)) {
                            resource = taskPath;
                        } else {
                            resource = picAddress;
                        }
                    } else {
                        resource = picAddress;
                    }
                    Glide.with(imageView.getContext())
                            .load(resource)
                            .placeholder(R.mipmap.icon_transter_wait)
                            .error(R.mipmap.icon_transter_wait)
                            .into(imageView);
                } else if (transferStatus == 2) {
                    if (FtpUtils.isFileExist(picAddress)) {
                        resource = picAddress;
                        Glide.with(imageView.getContext())
                                .load(resource)
                                .placeholder(R.mipmap.icon_transter_wait)
                                .error(R.mipmap.icon_transter_wait)
                                .into(imageView);
                    } else {
                        long taskId = albumBean.getCreatedAt();
                        String transferType = albumBean.getTransferType();
                        picAddress = FtpDb.getTaskPath(taskId, transferType);
                        if (FtpUtils.isNotNull(picAddress) && FtpUtils.isFileExist(picAddress)) {
                            resource = picAddress;
                            Glide.with(imageView.getContext())
                                    .load(picAddress)
                                    .placeholder(R.mipmap.icon_transter_wait)
                                    .error(R.mipmap.icon_transter_wait)
                                    .into(imageView);
                        } else {
                            // The delete icon is set as both placeholder and error image, so it is
                            // what appears when neither file can be found.
                            resource = "";
                            Glide.with(imageView.getContext())
                                    .load(resource)
                                    .placeholder(R.mipmap.icon_transter_delete_all)
                                    .error(R.mipmap.icon_transter_delete_all)
                                    .into(imageView);
                        }
                    }
                    Log.d("MutualTransferChildFragment", "resource = " + resource);
                }
                String albumName = "";
                if (NotifyUiUtils.isNotNull(albumBean.getAlbumName())) {
                    // A non-empty album name is passed through controlStrShow with 4 before
                    // display; otherwise the label is blank.
                    albumName = NotifyUiUtils.controlStrShow(albumBean.getAlbumName(), 4);
                }
                // A task count of 0 blanks the time and count fields, while a count of e.g. 5
                // shows the time and 5个.
                if (albumBean.getTaskSumSize() == 0) {
                    baseViewHolder
                            .setVisible(R.id.tv_album, albumBean.isAlbum())
                            .setText(R.id.tv_album, albumName)
                            .setText(R.id.tv_minute, "")
                            .setText(R.id.tv_file_total_count, "")
                            .setText(R.id.tv_come, albumBean.isServer() ? "来源于" + s[0] : "发送至" + s[0])
                            .setImageResource(R.id.iv_come, albumBean.isServer() ? R.mipmap.icon_transter_come : R.mipmap.icon_transter_to)
                            .setText(R.id.tv_dev_name, newDevName);
                } else {
                    baseViewHolder
                            .setVisible(R.id.tv_album, albumBean.isAlbum())
                            .setText(R.id.tv_album, albumName)
                            .setText(R.id.tv_minute, "" + format)
                            .setText(R.id.tv_file_total_count, "" + albumBean.getTaskSumSize() + "个")
                            .setText(R.id.tv_come, albumBean.isServer() ? "来源于" + s[0] : "发送至" + s[0])
                            .setImageResource(R.id.iv_come, albumBean.isServer() ? R.mipmap.icon_transter_come : R.mipmap.icon_transter_to)
                            .setText(R.id.tv_dev_name, newDevName);
                }
                // The thumbnail takes clicks and long clicks, and the row background takes long
                // clicks, all handled by the caller's child listeners.
                baseViewHolder.addOnClickListener(R.id.fiv);
                baseViewHolder.addOnLongClickListener(R.id.rl_content);
                baseViewHolder.addOnLongClickListener(R.id.fiv);
                break;

        }
    }

    /**
     * Puts every row, titles included, into edit mode; the check flags are left as they are.
     */
    public void edit() {
        for (AlbumBean data : getData()) {
            data.setEdit(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves edit mode and clears every selection on every row.
     */
    public void cancel() {
        for (AlbumBean data : getData()) {
            data.setCollect(false);
            data.setEdit(false);
            data.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Ignored outside edit mode. The clicked title is itself in the list, so its collect flag
     * flips when the loop reaches it and later rows read the flipped value. With the title above
     * its rows and collect false before the tap, the title ends with collect and check true and
     * each content row of that date with collect false and check true; a second tap sets check
     * false on all of them.
     */
    public void clickTitle(AlbumBean item) {
        if (item.isEdit()) {
            for (AlbumBean data : getData()) {
                if (item.getDate().equals(data.getDate())) {
                    data.setCollect(!item.isCollect());
                    data.setCheck(item.isCollect());
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Walks the list from the end, so the content rows of a date are counted before their title
     * above them is reached. The row whose createdAt matches is toggled, checked rows of that date
     * are counted, and the title is selected only when the count equals its task total. For
     * example, with a total of 3 and 2 already checked, checking the third gives 3 and selects the
     * title. Rows of other dates are not touched.
     */
    public void clickContent(AlbumBean item) {
        int check = 0;
        List<AlbumBean> list = getData();
        for (int i = list.size() - 1; i >= 0; i--) {
            AlbumBean data = list.get(i);
            if (data.getDate().equals(item.getDate())) {
                if (data.getDateType() == 2) {
                    if (data.getCreatedAt() == item.getCreatedAt()) {
                        data.setCheck(!item.isCheck());
                    }
                    if (data.isCheck()) {
                        check++;
                    }
                } else {
                    if (check == data.getTaskSumSize()) {
                        data.setCollect(true);
                        data.setCheck(true);
                    } else {
                        data.setCollect(false);
                        data.setCheck(false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Turns on edit mode and checks every row, titles included, so each title's group icon appears
     * selected.
     */
    public void selectAll() {
        for (AlbumBean data : getData()) {
            data.setCollect(true);
            data.setEdit(true);
            data.setCheck(true);
        }
        notifyDataSetChanged();
    }
}
