/*
 * Shows the FTP transfer list as two swipeable tabs, unfinished and finished, each backed by one
 * fragment held by an inner FragmentPagerAdapter. init reads task_id, task_type and backup_type
 * from the launching intent before it builds the adapter, because the adapter's constructor passes
 * task_id to the unfinished-tab fragment. The tab headers and the ViewPager stay in step: a header
 * click sets the page, and onPageSelected restyles both headers. EventBus registration in init is
 * undone in onDestroy, and a DisconnectFtpEvent or USBComeAndCancelFTP event closes the screen.
 * The lifecycle overrides wrap their super calls in page-trace calls.
 */
package com.torreren.tubo.ui.activity.file;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadTransListBinding;
import com.torreren.tubo.event.RemoveID;
import com.torreren.tubo.event.USBComeAndCancelFTP;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.ui.fragment.new_trans.NewTransFinishFragment;
import com.torreren.tubo.ui.fragment.new_trans.NewTransNotFinishFragment;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FTP传输列表页面：未完成 / 已完成 两个标签页
 */
@Route(path = "/tubo/UploadTransListActivity")
public class UploadTransListActivity extends BaseActivity2<UiUploadTransListBinding> implements View.OnClickListener {
    /**
     * Same string as the USB list screen's TAG, so one log filter shows both screens.
     */
    public static final String TAG = "UploadTransListActivity111";
    FileTransPagerAdapter fileTransPagerAdapter;

    /**
     * Disposed and reset to null in onStop when set, so a second stop does nothing with it.
     */
    private Disposable disposable = null;

    /**
     * Starts empty, but init overwrites it with the intent extra, which is null when the extra is
     * absent; whichever value it holds when the adapter is built goes to the unfinished fragment.
     */
    String task_id = "";
    /**
     * Read from the intent with a default of 0 when absent; in this class they are only logged.
     */
    public int task_type;
    public int backup_type;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Set first because startLoading, checkFtpCanUse and createNoNetworkDialog all use
        // mActivity as their context.
        mActivity=this;  //初始化activity
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getBinding().uiUploadTransListBack.setOnClickListener(this);
        EventBus.getDefault().register(this);
        // Must run before the adapter is created below, since the adapter constructor reads
        // task_id.
        task_id = getIntent().getStringExtra("task_id");
        task_type = getIntent().getIntExtra("task_type",0);
        backup_type = getIntent().getIntExtra("backup_type",0);
        Log.i(TAG, "task_id----:" + task_id);

        Log.e("当前的任务类型：",task_type+"");
        Log.e("当前的备份类型：",backup_type+"");

        getBinding().tvNotFinish.setOnClickListener(this);
        getBinding().tvFinish.setOnClickListener(this);

        // The initial header styling marks the unfinished tab as selected, matching page 0 that
        // the ViewPager shows first; onPageSelected applies the same styling on later changes.
        getBinding().tvNotFinish.setTextColor(getResources().getColor(R.color.color_start));
        getBinding().tvFinish.setTextColor(getResources().getColor(R.color.list_bottom_text_bg));

        getBinding().tvNotFinish.setBackgroundResource(R.drawable.trans_title_bg_white);
        getBinding().tvFinish.setBackground(null);

        fileTransPagerAdapter = new FileTransPagerAdapter(getSupportFragmentManager());
        // The adapter has two pages, so a limit of 2 keeps both fragments alive off screen and
        // switching tabs does not rebuild the other one.
        getBinding().uiUploadTransListViewpager.setOffscreenPageLimit(2);
        getBinding().uiUploadTransListViewpager.setAdapter(fileTransPagerAdapter);
        getBinding().uiUploadTransListViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is styled as the finished tab; with two pages,
                // position is only ever 0 or 1.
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

    //断开FTP连接时关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectFtpEvent event) {
        Log.i(TAG, "DisconnectFtpEvent");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveID entity) {
        Log.i(TAG, "---RemoveID--");
        Log.i(TAG, "---PC_NETWORK_IP--" + Common.PC_NETWORK_IP);
        String ip = entity.getIp();
        Log.i(TAG, "ipp---:" + ip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBComeAndCancelFTP event) {
        Log.i(TAG, "USBComeAndCancelFTP");
        finish();
    }

    public interface UseFtpListener {
        void canUse(boolean successOrFail);
    }

    /**
     * Probes the FTP server at Common.PC_NETWORK_IP on MyConstant.FTP_PORT from a new thread so
     * the network call stays off the main thread, then reports the result to the listener on the
     * UI thread. When the probe fails, the toast is posted before the listener call, so it runs
     * first. If anything throws first, for example get(0) on an empty list from
     * UsbUtils.jsonString(), the listener is never called.
     */
    private void checkFtpCanUse(UseFtpListener useFtpListener) {
        //检查FTP是否可用
        AtomicBoolean ftpCanConnect = new AtomicBoolean(false);
        new Thread(
                () -> {
                    try {
                        FTP ftp = new FTP();
                        ftp.setHostName(Common.PC_NETWORK_IP);
                        ftp.setServerPort(MyConstant.FTP_PORT);
                        ftpCanConnect.set(ftp.ftpCanConnected(UsbUtils.jsonString().get(0)));
                        if (!ftpCanConnect.get()) {
                            mActivity.runOnUiThread(
                                    () -> {
                                        ToastUtil.showToast(mActivity, getString(R.string.upload_ftp_broken));
                                    }
                            );
                        }
                        mActivity.runOnUiThread(
                                () -> {
                                    useFtpListener.canUse(ftpCanConnect.get());
                                });
                        // Runs after the result has been posted, whatever that result was; an
                        // exception here is only logged and does not affect the listener call
                        // already queued.
                        ftp.uploadAfterOperate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, "ftpConnect-IOException-3333:");
                    }
                    // Logs false if an exception was thrown before the probe result was stored.
                    Log.i(TAG, "ftpConnect--:" + ftpCanConnect.get());
                }
        ).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_not_finish:
                Log.i(TAG, "tv_not_finish");
                // Scrolls the pager; onPageSelected then restyles the headers, so this handler
                // does not need to.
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

    @Override
    protected void onStop() {
        LaunchManager.onTracePage( this,"page_onStop",true);
        super.onStop();
        //释放订阅
        if (disposable != null) {
            disposable.dispose();
            disposable=null;
        }
    }

    /**
     * Builds both fragments once in the constructor, so getItem returns the same instances each
     * time; list order fixes position 0 as unfinished and 1 as finished, matching the header click
     * handlers.
     */
    private class FileTransPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public FileTransPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            // Uses the outer task_id, which is why the adapter is built only after init reads the
            // intent.
            fragments.add(NewTransNotFinishFragment.newInstance(task_id));
            fragments.add(NewTransFinishFragment.newInstance());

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
        return R.layout.ui_upload_trans_list;
    }


    @Override
    protected void dataCallback(int result, Object obj) {
    }


     /**
      * startLoading creates a dialog only while this is null, so repeated calls show one dialog;
      * finishLoading dismisses it and nulls it so the next startLoading builds a fresh one.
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it the bus would keep delivering events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        // Dismisses a no-network dialog that is still showing so it does not outlive the activity.
        if (mNoNetWordDialog != null) {
            mNoNetWordDialog.dismiss();
            mNoNetWordDialog = null;
        }
    }

    //无网提示弹窗
    Dialog mNoNetWordDialog = null;

    /**
     * Dismisses any existing dialog first so only one shows at a time. The new dialog closes with
     * the back key but not on an outside touch, and its tv view dismisses it and clears the field.
     */
    private void createNoNetworkDialog() {
        if (mNoNetWordDialog != null) {
            mNoNetWordDialog.dismiss();
            mNoNetWordDialog = null;
        }
        View loadingDialog = LayoutInflater.from(mActivity).inflate(R.layout.no_network_dialog, null);
        mNoNetWordDialog = new Dialog(mActivity, R.style.dialogTM);
        mNoNetWordDialog.setContentView(loadingDialog);
        mNoNetWordDialog.setCancelable(true);
        mNoNetWordDialog.setCanceledOnTouchOutside(false);
        loadingDialog.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoNetWordDialog.dismiss();
                mNoNetWordDialog = null;
            }
        });
        mNoNetWordDialog.show();
    }

    @Override
    protected void onResume() {
        // Each traced lifecycle step brackets its super call with begin and end trace calls under
        // the same step name.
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
}
