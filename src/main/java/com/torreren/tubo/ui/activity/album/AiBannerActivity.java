/*
 * Shows the photos behind an IconName passed in the intent as an auto-looping banner, with a
 * thumbnail strip kept in step with it. The database lookup runs on a pool thread, and only the
 * adapter and listener hookup goes back to the UI thread. A play button, and every page scroll,
 * stop or start the loop according to the button's selected state. A full-screen button flips the
 * requested orientation, and onConfigurationChanged then rebuilds the layout and the thumbnail
 * adapter for that orientation.
 */
package com.torreren.tubo.ui.activity.album;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityAiBannerBinding;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.AiBannerImageAdapter;
import com.torreren.tubo.ui.adapter.AiBannerListAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.JsonUtils;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AiBannerActivity extends BaseActivity1<ActivityAiBannerBinding> {

    private ActivityAiBannerBinding bannerBinding;
    /**
     * Shared title-bar params whose width stays MATCH_PARENT; the height is rewritten to 30dp or
     * 48dp on each configuration change before the params are reapplied.
     */
    private LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private AiBannerListAdapter bannerListAdapter;
    private AiBannerImageAdapter bannerImageAdapter;

    /**
     * Read from the "iconName" intent extra in initView; its imgIds drive both the title count and
     * the database lookup.
     */
    private IconName iconName;
    /**
     * Filled on the pool thread by initData and handed again to each thumbnail adapter that
     * onConfigurationChanged creates.
     */
    private List<TiPhoto> tiPhotos;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        bannerBinding = getBinding();
        StatusBarUtils.translucent(this);
        bannerBinding.banner.addBannerLifecycleObserver(this);
        // Order matters: initView sets iconName and creates bannerListAdapter, and the background
        // task started by initData uses both.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        iconName = (IconName) getIntent().getSerializableExtra("iconName");
        // The title is the name followed by the id count, so a name with 12 ids shows as name(12);
        // the count comes from the ids, not from how many photos the lookup returns.
        bannerBinding.layoutTitle.tvTitle.setText(iconName.name + "(" + iconName.imgIds.size() + ")");

        bannerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(AiBannerActivity.this, RecyclerView.HORIZONTAL, false));
        bannerListAdapter = new AiBannerListAdapter(mContext);
        bannerBinding.recyclerView.setAdapter(bannerListAdapter);
    }

    private void initData() {
        // Resolves the ids to TiPhoto records off the UI thread, then posts all adapter and
        // listener setup back to it, because views may only be touched there.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<Long> imgIds = iconName.getImgIds();
                tiPhotos= SqliteUtils.getPathByIds(imgIds);
                bannerImageAdapter = new AiBannerImageAdapter(mContext, tiPhotos);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerListAdapter.setDataList(tiPhotos);
                        // Pages advance every 5000 ms while looping; the banner's own click
                        // listener does nothing.
                        bannerBinding.banner.setLoopTime(5000L)
                                .setAdapter(bannerImageAdapter)
                                .setOnBannerListener((data, position) -> {
                                });
                        bannerListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void setOnItemClickListener(Object... obj) {
                                // obj[1] carries the clicked list position, and the banner item is
                                // set to one more than it, so thumbnail 0 maps to banner item 1;
                                // false jumps without animation.
                                int position = (int) obj[1];
                                bannerBinding.recyclerView.scrollToPosition(position);
                                bannerBinding.banner.setCurrentItem(position + 1, false);
                            }
                        });

                        bannerBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // Runs on every scroll frame and reapplies the play button state,
                                // so a swipe cannot restart looping while the button is selected,
                                // and an unselected button keeps looping on.
                                if(bannerBinding.ivPlay.isSelected()) {
                                    bannerBinding.banner.stop();
                                }else {
                                    bannerBinding.banner.start();
                                }
                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                });
            }
        });

    }

    private void initListener() {
        bannerBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bannerBinding.ivPlay.setOnClickListener(v -> {
            // Selected means paused: each accepted tap flips the state and stops or starts looping
            // to match, and taps that ClickUtils judges too fast are dropped.
            if(ClickUtils.isFastDoubleClick(v)){
                return;
            }
            bannerBinding.ivPlay.setSelected(!bannerBinding.ivPlay.isSelected());
            if(bannerBinding.ivPlay.isSelected()) {
                    bannerBinding.banner.stop();
                }else {
                    bannerBinding.banner.start();
                }

        });
        bannerBinding.ivFull.setOnClickListener(v -> {
            // Toggles only between landscape and portrait: any requested orientation other than
            // landscape, including the default unspecified one, switches to landscape.
            setRequestedOrientation( getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });

    }


    /**
     * 根据路径读取config.json中的照片列表
     */
    public static List<ConfigModel.PhotosDTO> getList(String localPath) {
        // Returns an empty list when the file is missing, when parsing gives no model, or when the
        // model lists no photos; otherwise it returns the model's own photo list.
        List<ConfigModel.PhotosDTO> list = new ArrayList<>();
        File fileConfig = new File(localPath + "/config.json");
        if (fileConfig.exists()) {
            ConfigModel configModel = JsonUtils.parseConfig(localPath + "/config.json");
            if (configModel != null && configModel.getPhotos().size() > 0) {
                list = configModel.getPhotos();
            }
        }
        return list;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Branches on the orientation this activity requested, not on newConfig, so it follows
        // what the ivFull toggle set.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
            Log.e("当前是横屏，", "YES");
            barParams.height = DensityUtils.dp2px(30);
            bannerBinding.layoutTitle.titleLayout.setLayoutParams(barParams);
            bannerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(AiBannerActivity.this, RecyclerView.VERTICAL, false));
            // A fresh adapter replaces the old one, which is why the data and the click listener
            // are attached again after the branch.
            bannerListAdapter = new AiBannerListAdapter(mContext);
            bannerBinding.recyclerView.setAdapter(bannerListAdapter);
            bannerBinding.llParent.setOrientation(RecyclerView.HORIZONTAL);
            // Landscape: the banner area takes all the width left beside the vertical thumbnail
            // list (width 0, weight 1), with top, left and bottom margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.topMargin =DensityUtils.dp2px(9);
            layoutParams.leftMargin =DensityUtils.dp2px(16);
            layoutParams.bottomMargin = DensityUtils.dp2px(16);
            bannerBinding.rlBanner.setLayoutParams(layoutParams);
        } else {//竖屏
            Log.e("当前是竖屏，", "YES");
            barParams.height = DensityUtils.dp2px(48);
            bannerBinding.layoutTitle.titleLayout.setLayoutParams(barParams);
            bannerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(AiBannerActivity.this, RecyclerView.HORIZONTAL, false));
            bannerListAdapter = new AiBannerListAdapter(mContext);
            bannerBinding.recyclerView.setAdapter(bannerListAdapter);
             bannerBinding.llParent.setOrientation(RecyclerView.VERTICAL);
            // Portrait: the banner area takes all the height left in the vertical parent (height
            // 0, weight 1), with top, left and right margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.weight = 1;
            layoutParams.topMargin =DensityUtils.dp2px(9);
            layoutParams.leftMargin =DensityUtils.dp2px(16);
            layoutParams.rightMargin = DensityUtils.dp2px(16);
            bannerBinding.rlBanner.setLayoutParams(layoutParams);
        }

        // Repeats what initData set on the previous adapter; the listener mirrors that one and
        // maps list position p to banner item p + 1.
        bannerListAdapter.setDataList(tiPhotos);
        bannerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                int position = (int) obj[1];
                bannerBinding.recyclerView.scrollToPosition(position);
                bannerBinding.banner.setCurrentItem(position + 1, false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with page trace begin and end calls, and
        // some also record a launch trace event.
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
        return R.layout.activity_ai_banner;
    }
}
