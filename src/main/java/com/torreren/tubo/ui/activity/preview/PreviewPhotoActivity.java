/*
 * Shows a swipeable full-screen preview of the images passed in the launching intent, adding a
 * back button, a title and a delete action on top of the preview screen it extends. onCreate reads
 * the image list and start index from the intent, then initView wires the header views. The page
 * listener and the delete handler share path, pos and mUuid, which track the selected image, and
 * the title shows that image's date. Each lifecycle callback puts page-tracing calls around its
 * super call.
 */
package com.torreren.tubo.ui.activity.preview;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.ImageViewInfo;
import com.torreren.tubo.utils.BarUtils;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.widget.imageview.preview.ui.PreviewActivity;

import java.util.List;

public class PreviewPhotoActivity extends PreviewActivity {

    private TextView tvTitle, tvDelete;
    private ImageView ivBack;
    private List<ImageViewInfo> mImgInfos;
    private static final String TAG = "PreviewPhotoActivity";
    private int mCurrentIndex;
    private String path = "";
    private int pos = 0;
    private String mUuid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the timed span includes the base class's
        // setup.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, true);
        // The list must hold ImageViewInfo parcelables. The position defaults to -1 when its extra
        // is absent, and the get on the next line needs a valid index, so callers must pass both
        // extras.
        mImgInfos = getIntent().getParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS");
        //初始化索引
        mCurrentIndex = getIntent().getIntExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", -1);
        Log.e("TAG", mImgInfos.get(mCurrentIndex).getmDate());
        initView();
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    /**
     * Seeds path and pos from the starting index so that delete works before any swipe. mUuid
     * stays empty until the first page change.
     */
    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvDelete = findViewById(R.id.tv_del);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText(mImgInfos.get(mCurrentIndex).getmDate());
        path = mImgInfos.get(mCurrentIndex).getUrl();
        pos = mCurrentIndex;
        // Keeps the title, path, pos and mUuid in step with the visible page. The scroll callbacks
        // do nothing.
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvTitle.setText(mImgInfos.get(position).getmDate());
                path = mImgInfos.get(position).getUrl();
                pos = position;
                mUuid = mImgInfos.get(position).getmUuid();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Removes the image at pos from both the data list and the base class's fragment list, so
        // the two stay aligned index for index, then asks the pager adapter to refresh.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("PreviewPhotoActivity","点击删除");
                if (mImgInfos.isEmpty()) {
                    return;
                }
                mImgInfos.remove(pos);
                getFragments().remove(pos);
                getViewPager().getAdapter().notifyDataSetChanged();
                // Removing the last item leaves pos one past the end. For example, with 3 images
                // and pos 2, the removal leaves size 2, so pos becomes 1. An emptied list makes
                // pos -1, and the isEmpty check then ends later clicks before any removal.
                if (pos >= mImgInfos.size()) {
                    pos = mImgInfos.size() - 1;
                }
            }
        });

    }

    /**
     * initView looks up iv_back, tv_title and tv_del in this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    /**
     * The remaining overrides only add tracing markers around the super call. onResume passes
     * false to its launch trace, while the others pass true.
     */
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
