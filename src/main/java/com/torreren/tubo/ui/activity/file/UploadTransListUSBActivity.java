/*
 * Shows the USB transfer list with the same two-tab layout as the FTP list, unfinished and
 * finished, but built from the USB fragment classes and the USB layout. init reads the intent
 * extras before it builds the adapter, whose constructor hands task_id to the unfinished fragment.
 * Header clicks move the ViewPager, and onPageSelected restyles the headers to match. EventBus
 * registration in init is undone in onDestroy, and a DisconnectUSBEvent closes the screen.
 */
package com.torreren.tubo.ui.activity.file;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.databinding.UiUploadTransListUsbBinding;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.fragment.new_trans.NewTransFinishUSBFragment;
import com.torreren.tubo.ui.fragment.new_trans.NewTransNotFinishUSBFragment;
import com.torreren.tubo.utils.DCUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/tubo/UploadTransListUSBActivity")
public class UploadTransListUSBActivity extends BaseActivity2<UiUploadTransListUsbBinding> implements View.OnClickListener {
    /**
     * Same value as the FTP list screen's TAG, so both screens log under one tag.
     */
    public static final String TAG = "UploadTransListActivity111";
    FileTransPagerAdapter fileTransPagerAdapter;

    /**
     * Replaced in init by the intent extra, null if absent, before the adapter passes it to the
     * unfinished fragment.
     */
    String task_id = "";
    /**
     * Read from the intent with a default of 0; not otherwise used in this class.
     */
    public int task_type;
    public int backup_type;

    @Override
    protected void init(Bundle savedInstanceState) {
        mActivity=this;
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered here and unregistered in onDestroy, so DisconnectUSBEvent reaches only a live
        // screen.
        EventBus.getDefault().register(this);
        task_id = getIntent().getStringExtra("task_id");
        task_type = getIntent().getIntExtra("task_type",0);
        backup_type = getIntent().getIntExtra("backup_type",0);
        getBinding().uiUploadTransListBack.setOnClickListener(this);
        getBinding().tvNotFinish.setOnClickListener(this);
        getBinding().tvFinish.setOnClickListener(this);

        getBinding().tvNotFinish.setTextColor(getResources().getColor(R.color.color_start));
        getBinding().tvFinish.setTextColor(getResources().getColor(R.color.list_bottom_text_bg));

        getBinding().tvNotFinish.setBackgroundResource(R.drawable.trans_title_bg_white);
        getBinding().tvFinish.setBackground(null);

        // Built after task_id is read, because the adapter constructor uses it.
        fileTransPagerAdapter = new FileTransPagerAdapter(getSupportFragmentManager());
        // With two pages, this keeps both fragments retained while the user switches tabs.
        getBinding().uiUploadTransListViewpager.setOffscreenPageLimit(2);
        getBinding().uiUploadTransListViewpager.setAdapter(fileTransPagerAdapter);
        getBinding().uiUploadTransListViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 styles the unfinished header as selected; any other position, only 1
                // with two pages, styles the finished one.
                if (position == 0) {
                    getBinding().tvNotFinish.setTextColor(getResources().getColor(R.color.color_start));
                    getBinding().tvFinish.setTextColor(getResources().getColor(R.color.list_bottom_text_bg));

                    getBinding().tvNotFinish.setBackgroundResource(R.drawable.trans_title_bg_white);
                    getBinding().tvFinish.setBackground(null);
                } else {
                    getBinding().tvNotFinish.setTextColor(getResources().getColor(R.color.list_bottom_text_bg));
                    getBinding().tvFinish.setTextColor(getResources().getColor(R.color.color_start));

                    getBinding().tvFinish.setBackgroundResource(R.drawable.trans_title_bg_white);
                    getBinding().tvNotFinish.setBackground(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    //USB断开时关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent event) {
        // Delivered on the main thread, so finish is called from the UI thread.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_not_finish:
                Log.i(TAG, "tv_not_finish");
                // Scrolls the pager smoothly; the page listener then updates the header styling.
                getBinding().uiUploadTransListViewpager.setCurrentItem(0,true);
                break;
            case R.id.tv_finish:
                Log.i(TAG, "tv_finish");
                getBinding().uiUploadTransListViewpager.setCurrentItem(1,true);
                break;
            case R.id.ui_upload_trans_list_back:
                Log.i(TAG, "ui_upload_trans_list_back");
                finish();
                break;
        }
    }

    /**
     * Creates the two fragments once, so position 0 is unfinished and 1 is finished for the life
     * of the adapter.
     */
    private class FileTransPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public FileTransPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            fragments.add(NewTransNotFinishUSBFragment.newInstance(task_id));
            fragments.add(NewTransFinishUSBFragment.newInstance());

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ui_upload_trans_list_usb;
    }

    @Override
    protected void dataCallback(int result, Object obj) {
    }


    /**
     * Non-null only while a loading dialog is showing; startLoading is a no-op while set, and
     * finishLoading clears it for reuse.
     */
    Dialog mDialog = null;

    public void startLoading() {
        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onResume() {
       // Trace begin and end calls bracket the super call under the same step name.
       PageManger.onTracePageBegin( this,"onResume",true);
        super.onResume();
        LaunchManager.onTracePage( this,"page_onResume",false);
        PageManger.onTracePageEnd( this,"onResume", true );
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin( this,"onPause",true);
        super.onPause();
        PageManger.onTracePageEnd( this,"onPause", true );
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        LaunchManager.onTracePage( this,"page_onCreate",true);
        PageManger.onTracePageBegin( this,"onCreate",true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd( this,"onCreate", true );
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage( this,"page_onReStart",true);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage( this,"page_onStart",true);
        PageManger.onTracePageBegin( this,"onStart",true);
        super.onStart();
        PageManger.onTracePageEnd( this,"onStart", true );
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage( this,"page_onStop",true);
        // Unlike the FTP list screen, this stop only traces and holds no subscription to release.
        super.onStop();
    }
}
