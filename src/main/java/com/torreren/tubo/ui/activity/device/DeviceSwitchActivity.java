/*
 * Presents the app-wide device list as a single-column list and hands the chosen device back to
 * the caller. init binds the layout, tints the status bar white and calls initView. initView
 * builds the row adapter through getAdapter and only then gives it TorrerenApp.devices, because
 * the adapter field is assigned inside getAdapter. Each lifecycle override wraps its superclass
 * call in LaunchManager and PageManger tracing calls.
 */
package com.torreren.tubo.ui.activity.device;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityDeviceSwitchBinding;
import com.torreren.tubo.databinding.ItemDeviceSwitchBinding;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.umeng.pagesdk.PageManger;

/**
 * Lists TorrerenApp.devices. Tapping a device returns it to the caller as JSON under "deviceStr" with
 * result code 119. Cancel finishes without setting a result.
 */
@Route(path = "/tubo/DeviceSwitchActivity")
public class DeviceSwitchActivity extends BaseActivity1<ActivityDeviceSwitchBinding> {
    private static final String TAG = "DeviceSwitchActivity";
    /**
     * Root binding of this screen, cached in init. The row binding inside convertBinding shadows
     * this name.
     */
    private ActivityDeviceSwitchBinding switchBinding;
    /**
     * Wraps the device adapter. The list view is given this wrapper rather than the adapter
     * itself.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean isMore = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_switch;
    }

    /**
     * Assigned as a side effect of getAdapter and null until then, so setDataList can only run
     * after getAdapter.
     */
    public MultiLayoutBindingAdapter<DeviceBean> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must be cached before initView, which reaches every view through this field.
        switchBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        baseInitEvent();
    }

    private void initView() {
        // With the back arrow hidden, the on-screen ways out are the cancel text and a tap on a
        // device row.
        switchBinding.layoutTitle.ivBack.setVisibility(View.GONE);
        switchBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.shadow_device_switch));
        // includeEmpty takes the list's place when TorrerenApp.devices has no entries.
        switchBinding.lrecyclerView.setEmptyView(switchBinding.includeEmpty);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(getAdapter());
        switchBinding.lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        switchBinding.lrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off. The list is filled once from TorrerenApp.devices when the screen
        // is built.
        switchBinding.lrecyclerView.setPullRefreshEnabled(false);
        // Footer texts for the loading, all-loaded and load-failed states; their colours are set
        // on the next line.
        switchBinding.lrecyclerView.setFooterViewHint(getString(R.string.common_loading), getString(R.string.common_load_all), getString(R.string.common_load_fail));
        switchBinding.lrecyclerView.setFooterViewColor(R.color.color_a3, R.color.color_a3, R.color.transparent);
        switchBinding.lrecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
            }
        });

        switchBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Relies on the getAdapter call above having already assigned the adapter field.
        adapter.setDataList(TorrerenApp.devices);
    }

    /**
     * Builds the row adapter, stores it in the adapter field and returns it. Calling it again
     * replaces the field with a fresh adapter and a fresh click listener.
     */
    public MultiLayoutBindingAdapter getAdapter() {
        (adapter = new MultiLayoutBindingAdapter<DeviceBean>() {
            @Override
            public void convertBinding(ViewDataBinding binding, DeviceBean item, int position) {
                ItemDeviceSwitchBinding switchBinding = (ItemDeviceSwitchBinding) binding;
                // Shows localName when it is set. When localName is null or empty, the label falls
                // back to model and brand joined by a dash, so model X1 with brand B reads X1-B.
                switchBinding.deviceName.setText(TextUtils.isEmpty(item.localName)? item.model+"-"+item.brand:item.localName);
                switchBinding.deviceId.setText(item.deviceName);

            }

            @Override
            public int getItemType(DeviceBean item) {
                // Every device uses the single row type 1, which addType binds to
                // item_device_switch.
                return 1;
            }
        }).addType(R.layout.item_device_switch, 1, 3);
        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<DeviceBean>() {
            @Override
            public void onItemClick(ViewDataBinding dataBinding, DeviceBean item, int position) {
                // Reuses the intent that started this screen as the result intent, so the caller
                // also gets back the extras it sent.
                Intent returnIntent = DeviceSwitchActivity.this.getIntent();
                ARouter.getInstance().inject(this);
                returnIntent.putExtra("deviceStr", FastJsonUtils.toJSONString(item));
                DeviceSwitchActivity.this.setResult(119, returnIntent);
                finish();
            }
        });
        return adapter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The page_onCreate launch mark is taken before super.onCreate. The PageManger begin/end
        // pair brackets only the superclass call.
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
        // This launch mark comes after super.onResume and passes false, unlike the other marks.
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
