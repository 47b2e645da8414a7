/*
 * Shows one local album as a three-column grid of photos grouped under date headers, and opens a
 * full-screen pager when a photo is tapped. The title, folder path, record id and fromMessage flag
 * come from intent extras through the ARouter injector. init sets up the title bar, then builds
 * the rows from localPath/config.json and attaches the adapter. Rows of type 1 are date headers
 * spanning the full row and rows of type 2 are single photos, so any mapping from grid position to
 * photo must skip the headers.
 */
package com.torreren.tubo.ui.activity.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityAlbumLookBinding;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.ImageViewInfo;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.TimeUtils;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlbumLookActivity extends BaseActivity1<ActivityAlbumLookBinding> {

    private static final String TAG = "AlbumLookActivity";

    private ActivityAlbumLookBinding lookBinding;
    /**
     * Display rows with headers and photos interleaved, filled once by initData and used as the
     * adapter's data.
     */
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    private AlbumAdapter adapter;

    @Autowired
    String titleName;
    @Autowired
    String localPath;
    @Autowired
    long  sqlId;
    @Autowired
    boolean fromMessage;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        lookBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData(localPath);

        baseInitEvent();
    }

    private void initView() {
        lookBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                finish();
             }
        });

        lookBinding.layoutTitle.tvTitle.setText(titleName);
        lookBinding.layoutTitle.tvRight.setText(getResources().getString(R.string.common_edit));
        lookBinding.layoutTitle.tvRight.setTextColor(getResources().getColor(R.color.colorTextMain));
        lookBinding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this album's folder, title and id on to the /tubo/CreateCustomActivity
                // route.
                ARouter.getInstance().build("/tubo/CreateCustomActivity")
                        .withString("source", localPath)
                        .withString("haveName", titleName)
                        .withLong("sqlId", sqlId).navigation();
            }
        });

        // When opened from a message the edit action is removed from the layout; otherwise its
        // label and colour are set.
        if(fromMessage){
            lookBinding.layoutTitle.tvRight.setVisibility(View.GONE);
        }else {
            lookBinding.layoutTitle.tvRight.setText(getResources().getString(R.string.common_edit));
            lookBinding.layoutTitle.tvRight.setTextColor(getResources().getColor(R.color.colorTextMain));

        }
    }

    private void initData(String localPath) {
        // A missing file or a config without photos leaves the list empty; the adapter is still
        // attached, which gives an empty grid.
        String path = localPath + "/config.json";
        Log.e(TAG, "initData:" + path );
        File file = new File(path);
        if (file.exists()) {
            ConfigModel configModel = JsonUtils.parseConfig(localPath + "/config.json");
            if (configModel != null && configModel.getPhotos().size() > 0) {
                List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                // Sorts by createdAt in descending order, since the comparator swaps its
                // arguments, so the newest photo comes first and the date groups run from newest
                // to oldest.
                Collections.sort(photos, Comparator.comparing(ConfigModel.PhotosDTO::getCreatedAt, (createdAt1, createdAt2) -> createdAt2.compareTo(createdAt1)));
                for (int i = 0; i < photos.size(); i++) {
                    // The first 11 characters of the formatted time act as the day key. A header
                    // is added before the first photo and wherever the key differs from the
                    // previous photo's, so keys A, A, B give header A, photo, photo, header B,
                    // photo.
                    String date = TimeUtils.getDayYYYYMMDDHHMMSS(photos.get(i).getCreatedAt()).substring(0, 11);
                    if (i > 0) {
                        String lastDate=TimeUtils.getDayYYYYMMDDHHMMSS(photos.get(i - 1).getCreatedAt()).substring(0, 11);
                        if (!date.equals(lastDate)) {
                            albumBeanList.add(new AlbumBean(date, 1));
                        }
                    } else {
                        albumBeanList.add(new AlbumBean(date, 1));
                    }
                    // Every photo row carries the config's id, and its file path is localPath
                    // joined directly to the stored path with no separator added, so the stored
                    // path has to supply its own.
                    albumBeanList.add(new AlbumBean(configModel.getId().intValue(), "", "", localPath + photos.get(i).getPath(), date, 2, 15, 0, false));
                }

            }
        }

        initAdapter(albumBeanList);
    }

    private void initAdapter(List<AlbumBean> newData) {
        Log.e(TAG, "initAdapter:" );
        adapter = new AlbumAdapter(newData, this); //设置每行显示3个
        lookBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // A header spans all 3 columns, so each date starts a new line; a photo takes one
                // cell.
                int type = newData.get(position).getDateType();
                switch (type) {
                    case 1:    //日期
                        return 3;

                    case 2:
                        return 1;  //图片显示的占用宽度
                }
                return 0;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // Counts the headers above the tapped row to turn the grid position into a photo
                // index; for rows [H, P, P, H, P], tapping position 4 gives 4 - 2 = 2, the third
                // photo.
                int count = 0;
                for (int i = 0; i < position; i++) {
                    if (AlbumLookActivity.this.adapter.getData().get(i).getDateType() == 1)
                        count++;
                }

                // Collects every row with a non-empty file path, in row order; the index above
                // lines up only while those are exactly the photo rows.
                List<ImageViewInfo> mImages = new ArrayList<>();
                for (AlbumBean albumBean : AlbumLookActivity.this.adapter.getData()) {
                    if (!TextUtils.isEmpty(albumBean.getFilePath())) {
                        ImageViewInfo imageViewInfo = new ImageViewInfo();
                        imageViewInfo.setmDate(albumBean.getDate());
                        imageViewInfo.setUrl(albumBean.getFilePath());
                        mImages.add(imageViewInfo);
                    }
                }
                // Opens the preview at the tapped photo with a numeric page indicator.
                PreviewBuilder.from(AlbumLookActivity.this).setImgs(mImages).setCurrentIndex(position - count).setSingleFling(false).setType(PreviewBuilder.IndicatorType.Number).start();
            }
        });
        lookBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Brackets each lifecycle super call with page trace begin and end calls, and some
        // overrides also record a launch trace event.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_album_look;
    }

}
