/*
 * Displays a saved image given by a file path and lets the user share it or push it onward. The
 * path and name fields are filled from intent extras keyed "path" and "name" by the matching
 * injector class, and init then wires the title bar and bottom buttons. Share passes the path to
 * PictureShareMulUtils. Push wraps the same path and name in an AlbumBean plus a one-element file
 * list for PicturePushSingleUtils. The lifecycle overrides surround their super calls with page
 * tracing calls.
 */
package com.torreren.tubo.ui.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityFindShareBinding;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.PicturePushSingleUtils;
import com.torreren.tubo.utils.PictureShareMulUtils;
import com.torreren.tubo.utils.QQUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.WeChatUtils;
import com.torreren.tubo.view.LoginWayDialog;
import com.umeng.pagesdk.PageManger;

import java.io.File;
import java.util.ArrayList;

/**
 * Callers reach this screen through ARouter with this path string rather than by naming the class.
 */
@Route(path ="/tubo/FindShareActivity")
/**
 * 发现的分享页面
 */

public class FindShareActivity extends BaseActivity1<ActivityFindShareBinding> {

    private static final String TAG = "FindShareActivity";
    /**
     * Both fields are package-private and non-final because the injector class in this package
     * assigns them directly. Either stays null if the caller passes no matching extra.
     */
    @Autowired
    String path;
    @Autowired
    String name;
    ActivityFindShareBinding sharedBinding;
    private LoginWayDialog loginWayDialog;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_find_share;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The binding has to be cached before initView runs, because initView dereferences
        // sharedBinding for every widget it wires.
        sharedBinding = getBinding();
        initView();
        baseInitEvent();
    }


    private void initView() {
        sharedBinding.layoutTitle.tvTitle.setText(getString(R.string.common_save_success));
        sharedBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hiding delete leaves share and push as the only bottom actions.
        sharedBinding.bottomLayout.tvDel.setVisibility(View.GONE);
        sharedBinding.bottomLayout.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a fresh PictureShareMulUtils, giving it both the context and
                // this activity instance.
                new PictureShareMulUtils(mContext, FindShareActivity.this).showShareDialogNew(path,mContext);
            }
        });
        sharedBinding.bottomLayout.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils reports a fast repeat click on this view, the tap is dropped
                // before any dialog is built.
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                AlbumBean mAlbumBean=new AlbumBean();
                mAlbumBean.setFilePath(path);
                mAlbumBean.setFileName(name);
                Log.d(TAG, "onClick() called with: name = [" + name + "]");
                // new File(path) throws NullPointerException when no path extra was supplied. The
                // single file goes into a list because pushDialog takes a list of files.
                File file = new File(path);
                ArrayList<File> fileArrayList = new ArrayList<>();
                fileArrayList.add(file);
                PicturePushSingleUtils mPicturePushSingleUtils = new PicturePushSingleUtils();
                mPicturePushSingleUtils.pushDialog(mContext, fileArrayList, mAlbumBean);

            }
        });
        // Glide treats the path string as the image source and loads it into imageIv. This happens
        // once during init.
        Glide.with(mContext).load(path).into(sharedBinding.imageIv);
    }


    /**
     * 分享
     */
    private void showShareDialog(String path, Context context) {
        if (loginWayDialog != null && loginWayDialog.isShowing()) {

        } else {
            loginWayDialog = new LoginWayDialog(context, 1);
            loginWayDialog.OnSureOnclickListener(new LoginWayDialog.OnSureOnclickListener() {
                @Override
                public void onSureClick(int mType) {

                    switch (mType) {
                        case 1:
                            QQUtils.sharePhoto(path, context, FindShareActivity.this);

                            break;
                        case 2:
                            ToastUtil.showToast(context, "功能暂未开放!");

                            break;
                        case 3:

                            WeChatUtils.sharePhoto(context,path);
                            break;

                    }

                    loginWayDialog.dismiss();

                }
            });
            loginWayDialog.show();

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The launch trace is marked first, then super.onCreate is wrapped in a page begin/end
        // pair so the measured span covers the base class's creation work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        // The pause work of the superclass is timed between matching begin and end trace calls.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        // Restart is recorded only in the launch trace, with no page begin/end pair.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike every other launch trace call here, this one passes false and runs after super
        // rather than before it.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        // The start hook records the launch trace before timing super.onStart with a page
        // begin/end pair.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        // Stop, like restart, is recorded only in the launch trace.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
