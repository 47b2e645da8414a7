/*
 * Renders DiskFile entries as item_show_disk_file rows, using folderPath as the directory from
 * which image files are read for their thumbnails. Directories get a folder icon, a child count
 * and a date. Files get an icon chosen by extension, or the picture itself for image extensions,
 * plus a date. For a file whose lowercased base name is 32 characters long, the date is taken from
 * GlobalUse.diskMD5TimeMap when the map holds a nonzero time for that name; otherwise it is taken
 * from the item's showTime.
 */
package com.torreren.tubo.other_ftp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.ui.fragment.show_disk.model.DiskFile;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 网盘文件 适配器
 */
public class ShowDiskFileAdapter extends BaseQuickAdapter<DiskFile, BaseViewHolder> {

    private final Context mContext;
    /**
     * Date pattern used for every date shown in a row.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public static final String TAG = "ShowDiskFileAdapter";
    int picWidth;
    /**
     * Directory that is joined with "/" and a file's showName to build the thumbnail path for
     * image files; set it through setFolderPath before rows are bound.
     */
    private String folderPath = "";

    public ShowDiskFileAdapter(Context mContext, List<DiskFile> images) {
        super(R.layout.item_show_disk_file, images);
        this.mContext = mContext;
        // 54 dp in pixels; every thumbnail is overridden to this square size.
        picWidth = DensityUtils.dp2px(mContext, 54);
    }


    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiskFile item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView iv_right_arrow = helper.getView(R.id.iv_right_arrow);
        ImageView iv_image_select = helper.getView(R.id.iv_image_select);
        // Both branches set the check overlay's visibility, because recycled rows would otherwise
        // keep the previous item's selection.
        if (item.select) {
            iv_image_select.setVisibility(View.VISIBLE);
        } else {
            iv_image_select.setVisibility(View.GONE);
        }
        LinearLayout linear_item = helper.getView(R.id.linear_item);
        if (item.isDirectory()) {
            //文件夹
            linear_item.setVisibility(View.VISIBLE);
            iv_right_arrow.setVisibility(View.VISIBLE);
            // The folder mipmap is used as the load source, the placeholder and the error image
            // alike, so the row shows the folder icon whatever happens during loading.
            RequestBuilder<Drawable> measure = Glide.with(mContext)
                    .load(R.mipmap.test_show_floder)
                    .placeholder(R.mipmap.test_show_floder)
                    .error(R.mipmap.test_show_floder);
            measure
                    .override(picWidth, picWidth)
                    .centerCrop()
                    .into(iv_image);
            // The child count gets a suffix; for example, 5 children show "5项".
            helper.setText(R.id.tv_device_count, item.getChildCount() + "项");
            // showTime is passed to Date, so it is read as epoch milliseconds.
            helper.setText(R.id.tv_device_time, simpleDateFormat.format(new Date(item.showTime)));
        } else {
            //文件
            iv_right_arrow.setVisibility(View.GONE);
            // The extension is lowercased so matching ignores case; for example, "CLIP.MP4" yields
            // "mp4" and takes the video branch.
            String fileExName = StringUtils.getFileExName(item.showName);
            String lowerCase = fileExName.toLowerCase();
            // Matching uses contains rather than equality, so any extension that holds one of
            // these substrings counts as video.
            if (lowerCase.contains("mp4") || lowerCase.contains("mov")
                    || lowerCase.contains("flv") || lowerCase.contains("wmv")
                    || lowerCase.contains("3gp") || lowerCase.contains("rmvb")
                    || lowerCase.contains("mkv") || lowerCase.contains("avi")) {
                //显示视频
                RequestBuilder<Drawable> measure = Glide.with(mContext)
                        .load(R.mipmap.test_show_video)
                        .placeholder(R.mipmap.test_show_video)
                        .error(R.mipmap.test_show_video);
                // Video files show a fixed video icon, not a frame taken from the file.
                measure
                        .override(picWidth, picWidth)
                        .centerCrop()
                        .into(iv_image);
            } else if (lowerCase.contains("jpg") || lowerCase.contains("jpeg")
                    || lowerCase.contains("png") || lowerCase.contains("heic")) {
                //显示图片
                RequestBuilder<Drawable> measure = Glide.with(mContext)
                        .load(folderPath + "/" + item.getShowName())
                        .placeholder(R.mipmap.test_show_pic)
                        .error(R.mipmap.test_show_pic);
                // Image files load the real file at folderPath + "/" + showName; for example,
                // folderPath "/data/x" and "a.png" load "/data/x/a.png", with test_show_pic shown
                // while loading or when the load fails.
                measure
                        .override(picWidth, picWidth)
                        .centerCrop()
                        .into(iv_image);
            } else {
                //显示文件
                RequestBuilder<Drawable> measure = Glide.with(mContext)
                        .load(R.mipmap.test_show_file)
                        .placeholder(R.mipmap.test_show_file)
                        .error(R.mipmap.test_show_file);
                // Any other extension gets the generic file icon.
                measure
                        .override(picWidth, picWidth)
                        .centerCrop()
                        .into(iv_image);
            }
            // Files have no count, so the field is cleared to keep a recycled directory row from
            // showing its old count.
            helper.setText(R.id.tv_device_count, "");
            try {
                String showNameIng = item.showName.toLowerCase();
                // The base name is everything before the last dot. A name with no dot makes
                // lastIndexOf return -1, so substring throws; the outer catch then shows showTime.
                showNameIng = showNameIng.substring(0, showNameIng.lastIndexOf("."));
                // Only base names of exactly 32 characters are looked up in
                // GlobalUse.diskMD5TimeMap; all other names use showTime.
                if (showNameIng.length() == 32) {
                    Log.i(TAG, "hello  111111111");
                    try {
                        if (GlobalUse.diskMD5TimeMap.containsKey(showNameIng)) {
                            // The stored value is unboxed to a long. Both -1 and 0 lead to
                            // showTime, and any other value is shown as the date in epoch
                            // milliseconds.
                            long realTime = GlobalUse.diskMD5TimeMap.get(showNameIng);
                            if (realTime == -1) {
                                realTime = 0;
                            }

                            if (realTime == 0) {
                                Log.i(TAG, "hello  111111111--222-----:");
                                helper.setText(R.id.tv_device_time, simpleDateFormat.format(new Date(item.showTime)));
                            } else {
                                Log.i(TAG, "hello  111111111--33-----:");
                                helper.setText(R.id.tv_device_time, simpleDateFormat.format(new Date(realTime)));
                            }
                        } else {
                            helper.setText(R.id.tv_device_time, simpleDateFormat.format(new Date(item.showTime)));
                        }
                    } catch (Exception e) {
                        Log.i(TAG, "hello  111111111 444444");
                    }

                } else {
                    Log.i(TAG, "hello  222222222");
                    helper.setText(R.id.tv_device_time, simpleDateFormat.format(new Date(item.showTime)));
                }
            } catch (Exception e) {
                Log.i(TAG, "hello  33333333");
                helper.setText(R.id.tv_device_time, simpleDateFormat.format(new Date(item.showTime)));
                e.printStackTrace();
            }
        }
        // The file name is set for directories and files alike.
        helper.setText(R.id.tv_file_name, item.showName);
    }


}
