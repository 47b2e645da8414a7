/*
 * Full-screen preview of an album's photos, read from the config.json under localPath. getList
 * turns that file into a photo list, which feeds both the auto-looping banner and a thumbnail
 * strip. Tapping a thumbnail jumps the banner to that photo, and a play button pauses or resumes
 * looping. The full-screen button flips the requested orientation. onConfigurationChanged then
 * rearranges the title bar, strip and banner for landscape or portrait, replacing the strip's
 * adapter each time.
 */
package com.torreren.tubo.ui.activity.banner;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityBannerBinding;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.ui.adapter.BannerImageAdapter;
import com.torreren.tubo.ui.adapter.BannerListAdapter;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.JsonUtils;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Route path that other screens use to open this preview through ARouter.
 */
@Route(path = "/tubo/BannerActivity")
public class BannerActivity extends BaseActivity1<ActivityBannerBinding> {
    //预览图地址
    String localPath;
    //预览素材地址
    String albums;
    //预览的第几张图
    int index, count;
    /**
     * Shown in the title together with count, e.g. name "Trip" and count 12 give "Trip(12)".
     */
    String name;

    private ActivityBannerBinding bannerBinding;

    private BannerListAdapter bannerListAdapter;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Photos from config.json, shared by the banner adapter and every thumbnail adapter built
     * here.
     */
    private List<ConfigModel.PhotosDTO> bannerList = new ArrayList<>();
    /**
     * A single params object reused for the title bar; only its height is changed on rotation.
     */
    private LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Order matters: initView creates bannerListAdapter, which initData then fills and
     * initListener attaches listeners to, so swapping these calls would reach a null adapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        bannerBinding = getBinding();
        StatusBarUtils.translucent(this);
        // Lets the banner react to this activity's lifecycle events through its own observer.
        bannerBinding.banner.addBannerLifecycleObserver(this);
        //初始化列表
        initView();
        //初始化预览图
        initData();
        //设置监听
        initListener();
        baseInitEvent();
    }

    private void initView() {
        bannerBinding.layoutTitle.tvTitle.setText(name + "(" + count + ")");
        bannerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(BannerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        bannerListAdapter = new BannerListAdapter(mContext, localPath);
        bannerBinding.recyclerView.setAdapter(bannerListAdapter);
    }

    private void initData() {
        bannerList = getList(localPath);
        bannerImageAdapter = new BannerImageAdapter(BannerActivity.this, bannerList, true, localPath);
        // Loops every 5000 ms; the click handler is empty, so tapping a slide does nothing.
        bannerBinding.banner.setLoopTime(5000).
                setAdapter(bannerImageAdapter).
                setOnBannerListener((data, position) -> {
                });
        bannerListAdapter.setDataList(bannerList);
    }

    private void initListener() {
        bannerBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bannerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                // Expects the clicked position as an Integer in the second argument.
                int position = (int) obj[1];
                bannerBinding.recyclerView.scrollToPosition(position);
                // The banner page is the list position plus one, e.g. thumbnail 0 selects page 1;
                // passing false skips the scroll animation.
                bannerBinding.banner.setCurrentItem(position + 1, false);// 设置当前第几页
            }
        });
        bannerBinding.ivPlay.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // Selected means paused: the first tap stops looping and the next tap restarts it.
            bannerBinding.ivPlay.setSelected(!bannerBinding.ivPlay.isSelected());
            if (bannerBinding.ivPlay.isSelected()) {
                bannerBinding.banner.stop();
            } else {
                bannerBinding.banner.start();
            }
        });
        bannerBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reapplies the play state on every scroll so a manual swipe does not change
                // whether looping is paused.
                if (bannerBinding.ivPlay.isSelected()) {
                    bannerBinding.banner.stop();
                } else {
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
        //全屏切换
        bannerBinding.ivFull.setOnClickListener(v -> {
            // Any requested orientation other than landscape switches to landscape, and landscape
            // switches back to portrait.
            setRequestedOrientation((getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_banner;
    }

    /**
     * Returns an empty list when localPath has no config.json, when parsing yields null, or when
     * the file lists no photos; otherwise it returns the parsed photo list itself, e.g. localPath
     * "/a" reads "/a/config.json".
     */
    public static List<ConfigModel.PhotosDTO> getList(String localPath) {
        List<ConfigModel.PhotosDTO> tempList = new ArrayList<>();
        File file = new File(localPath + "/config.json");
        if (file.exists()) {
            ConfigModel configModel = JsonUtils.parseConfig(localPath + "/config.json");
            if (configModel != null && configModel.getPhotos().size() > 0) {
                tempList = configModel.getPhotos();
            }
        }
        return tempList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Branches on the requested orientation rather than on newConfig, so the layout matches
        // what the full-screen button last asked for.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //当前是横屏
            Log.e("当前是横屏，", "YES");
            // Landscape shrinks the title bar to 30dp and turns the thumbnail strip vertical,
            // placed beside the banner.
            barParams.height = DensityUtils.dp2px(30);
            bannerBinding.layoutTitle.titleLayout.setLayoutParams(barParams);
            bannerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(BannerActivity.this, LinearLayoutManager.VERTICAL, false));
            // A fresh adapter starts empty, which is why the data and the click listener are set
            // again after both branches.
            bannerListAdapter = new BannerListAdapter(mContext, localPath);
            bannerBinding.recyclerView.setAdapter(bannerListAdapter);

            bannerBinding.llParent.setOrientation(LinearLayout.HORIZONTAL);
            // Zero width with weight 1 lets the banner take the width left beside the strip.
            LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeParams.weight = 1;
            relativeParams.topMargin = DensityUtils.dp2px(9);
            relativeParams.leftMargin = DensityUtils.dp2px(16);
            relativeParams.bottomMargin = DensityUtils.dp2px(16);
            bannerBinding.rlBanner.setLayoutParams(relativeParams);
        } else {
            //当前是竖屏
            Log.e("当前是竖屏，", "YES");
            // Portrait restores the 48dp title bar and stacks a horizontal strip and the banner
            // vertically.
            barParams.height = DensityUtils.dp2px(48);
            bannerBinding.layoutTitle.titleLayout.setLayoutParams(barParams);
            bannerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(BannerActivity.this, LinearLayoutManager.HORIZONTAL, false));
            bannerListAdapter = new BannerListAdapter(mContext, localPath);
            bannerBinding.recyclerView.setAdapter(bannerListAdapter);

            bannerBinding.llParent.setOrientation(LinearLayout.VERTICAL);
            // Zero height with weight 1 makes the banner fill the height that the strip leaves.
            LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            relativeParams.weight = 1;
            relativeParams.topMargin = DensityUtils.dp2px(9);
            relativeParams.leftMargin = DensityUtils.dp2px(16);
            relativeParams.rightMargin = DensityUtils.dp2px(16);
            bannerBinding.rlBanner.setLayoutParams(relativeParams);
        }
        bannerListAdapter.setDataList(bannerList);
        bannerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
                int position = (int) obj[1];
                bannerBinding.recyclerView.scrollToPosition(position);
                bannerBinding.banner.setCurrentItem(position + 1, false);// 设置当前第几页
            }
        });

    }

    /**
     * Same tracing order as the other lifecycle overrides: launch trace, then page begin, the
     * super call, and page end.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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

}
