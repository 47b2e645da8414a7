/*
 * One pager page showing a transfer target: USB when the model has a path, otherwise PC.
 * newInstance packs the model and page position into the arguments, and getNeedArguments reads
 * them back. Tapping the name posts the model on EventBus, but only once 4 seconds have passed
 * since onCreate. Tapping the status label, or receiving a DisconnectFtpEvent, cancels the FTP
 * transfer when an IP is set, or else the USB transfer when a path is set, and then posts
 * CancelTaskTrans with this page's position. When neither is set, the page shows "未连接" and posts
 * FTPClickCancel.
 */
package com.torreren.tubo.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torreren.tubo.R;
import com.torreren.tubo.event.CancelTaskTrans;
import com.torreren.tubo.event.FTPClickCancel;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.event.DisconnectFtpEvent;
import com.torreren.tubo.ui.base.MyBaseFragment;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTransFragment extends MyBaseFragment implements
        View.OnClickListener {
    private static final String TAG = "HomeTransFragment11";
    ImageView iv_image;
    ImageView iv_background;
    TextView tv_status;
    TextView tv_device_name;
    TextView tv_show_name;


    /**
     * Stays null until getNeedArguments reads it. processBusiness checks for null, but the click
     * and event handlers use it directly.
     */
    private TransDeviceModel transDeviceModel = null;
    private int position = 0;

    /**
     * Stores the model under "bean" and the position under POSITION, which are the keys
     * getNeedArguments reads.
     */
    public static synchronized HomeTransFragment newInstance(TransDeviceModel model, int position) {
        HomeTransFragment f = new HomeTransFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", model);
        args.putInt(POSITION, position);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.item_pc_viewpager;
    }

    @Override
    protected void getNeedArguments(Bundle args) {
        transDeviceModel = args.getParcelable("bean");
        position = args.getInt(POSITION);

        Log.i(TAG, "position--:" + position);
    }

    private static final String POSITION = "position";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //将资源文件布局实例化给默认的View再返回
        View itemView = inflater.inflate(getLayoutView(), container, false);
        // The views must be bound before processBusiness, which writes to them.
        iv_image = itemView.findViewById(R.id.iv_image);
        iv_background = itemView.findViewById(R.id.iv_background);

        tv_status = itemView.findViewById(R.id.tv_status);

        tv_device_name = itemView.findViewById(R.id.tv_device_name);
        tv_show_name = itemView.findViewById(R.id.tv_show_name);

        tv_status.setOnClickListener(this);
        tv_show_name.setOnClickListener(this);

        processBusiness();

        return itemView;

    }

    /**
     * Written on the background thread started in onCreate and read on the main thread in onClick;
     * volatile makes the write visible across threads.
     */
    volatile boolean canClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 创建后4秒内不允许点击设备名
        new Thread(() -> {
            SystemClock.sleep(4000);
            canClick = true;
        }).start();

    }

    /**
     * Delivered on the main thread. It uses the same rule as a tap on the status label: an IP
     * takes precedence over a path, and if both are empty nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectFtpEvent event) {

        if (TextUtils.isEmpty(transDeviceModel.getIp()) && TextUtils.isEmpty(transDeviceModel.getPath())) {
            Log.i(TAG, "tv_status return");
            return;
        }
        if (!TextUtils.isEmpty(transDeviceModel.getIp())) {
            GlobalUse.cancelFtpTransferTask(getActivity());
            EventBus.getDefault().post(new CancelTaskTrans(position));
        } else if (!TextUtils.isEmpty(transDeviceModel.getPath())) {
            GlobalUse.cancelUSBTransferTask(getActivity());
            EventBus.getDefault().post(new CancelTaskTrans(position));

        }
    }

    public TransDeviceModel getBean() {
        return transDeviceModel;
    }


    private void processBusiness() {
        // Starts from the disconnect text. The text changes to "未连接" only when both path and IP
        // are empty, and in that case FTPClickCancel is also posted.
        tv_status.setText(getResources().getString(R.string.view_ui_disconnect));
        if (transDeviceModel != null) {
            //有USB

            if (!TextUtils.isEmpty(transDeviceModel.getPath())) {
                tv_device_name.setText("USB");
                iv_image.setBackgroundResource(R.mipmap.left_usb);
                iv_background.setBackgroundResource(R.mipmap.big_usb);
            } else {
                tv_device_name.setText("PC");
                iv_image.setBackgroundResource(R.mipmap.left_tv);
                iv_background.setBackgroundResource(R.mipmap.big_tv);
            }
            tv_show_name.setText(transDeviceModel.getHostname());
            //如果设备没连接 告诉上头 退出重进
            if (TextUtils.isEmpty(transDeviceModel.getPath()) && TextUtils.isEmpty(transDeviceModel.getIp())) {
                tv_status.setText("未连接");
                EventBus.getDefault().post(new FTPClickCancel());
            }


        }


    }

    @Override
    public void onClick(View v) {
        //防止双击
        if (ClickUtils.isFastDoubleClick(v, 1000L)) {
            return;
        }
        switch (v.getId()) {
            //点击图标
            case R.id.tv_show_name:
                // Before the 4-second delay has passed, a tap only shows a wait toast and nothing
                // is posted.
                if (canClick) {
                    EventBus.getDefault().post(transDeviceModel);
                } else {
                    ToastUtil.showToast(getActivity(), "请稍后…");
                }

                break;
            //点击图标右上角 取消传输
            case R.id.tv_status:
                Log.i(TAG, "tv_status");
                //如果是两个都不行的时候
                if (TextUtils.isEmpty(transDeviceModel.getIp()) && TextUtils.isEmpty(transDeviceModel.getPath())) {
                    Log.i(TAG, "tv_status return");

                    return;
                } else if (!TextUtils.isEmpty(transDeviceModel.getIp())) {
                    GlobalUse.cancelFtpTransferTask(getActivity());
                    EventBus.getDefault().post(new CancelTaskTrans(position));
                } else if (!TextUtils.isEmpty(transDeviceModel.getPath())) {
                    GlobalUse.cancelUSBTransferTask(getActivity());
                    EventBus.getDefault().post(new CancelTaskTrans(position));
                }
                break;

        }
    }


}
