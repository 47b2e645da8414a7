/*
 * Bottom-sheet dialog that lists devices and reports a choice through OnSureOnclickListener.
 * onCreate builds the adapter with getAdapter and then fills it with refreshOnLineDevice, so
 * refreshOnLineDevice only works after onCreate has run. Tapping a row makes it the single checked
 * entry and stores it in checkBean. The confirm button then sends code 2 with that bean and clears
 * the mark. The look button is shown only for type 1 and sends code 1 with null.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.databinding.DialogDeviceBinding;
import com.torreren.tubo.databinding.ItemDeviceListBinding;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.utils.DevicesUtils;
import com.torreren.tubo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备对话框
 */
public class ChooseDeviceDialog extends Dialog {

    /**
     * Assigned by getAdapter, so it is null until onCreate runs; setCancelChecked and
     * refreshOnLineDevice must not be called before the dialog is created.
     */
    public MultiLayoutBindingAdapter<DeviceBean> adapter;

    private Context mContext;

    private OnSureOnclickListener sureOnclickListener;

    /**
     * Also decides whether refreshOnLineDevice puts an entry for this phone at the top of the
     * list.
     */
    private int mType;   //0 不带有我的设备  1 带有我的设备

    private List<DeviceBean> deviceBeanList = new ArrayList<>();

    /**
     * The row chosen last. While it is null, confirm shows a toast instead of calling back.
     * setCancelChecked resets it.
     */
    private DeviceBean checkBean;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    public ChooseDeviceDialog(Context context, int type) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mType = type;
    }

    /**
     * Neither button reports anything until this is set. Without a listener, confirm also keeps
     * the current mark.
     */
    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_device, null);
        DialogDeviceBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        binding.tvLook.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(sureOnclickListener != null){
                    sureOnclickListener.onSureClick(1,null);
                }
            }
        });

        if(mType == 1){
            binding.tvLook.setVisibility(View.VISIBLE);
        }else {
            binding.tvLook.setVisibility(View.GONE);
        }

        binding.lrecyclerView.setEmptyView(binding.includeEmpty);
        // getAdapter has to run here, ahead of refreshOnLineDevice and the item listener below,
        // because both read the adapter field it assigns.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(getAdapter());
        binding.lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        binding.lrecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.lrecyclerView.setPullRefreshEnabled(false);
        // The list is filled before the size check below. With type 1 it always holds at least the
        // local entry, so confirm is disabled only for type 0 with no devices in TorrerenApp.devices.
        refreshOnLineDevice();

        if(deviceBeanList.size() == 0){
            binding.tvSure.setEnabled(false);
            binding.tvSure.setBackgroundResource(R.drawable.bg_login_gray);
        }


        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBean == null){
                    ToastUtil.showToast(mContext,mContext.getString(R.string.common_chose_device_first));
                    return;
                }
                if(sureOnclickListener != null){
                    sureOnclickListener.onSureClick(2,checkBean);
                    // The mark is cleared only after the listener has received the bean; the
                    // dialog itself stays open.
                    setCancelChecked();
                }
            }
        });

        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<DeviceBean>() {
            @Override
            public void onItemClick(ViewDataBinding dataBinding, DeviceBean deviceBean, int pos) {
                // Only one row stays checked: every flag is cleared, then the tapped position is
                // set, and a full rebind repaints the rows through convertBinding.
                checkBean = deviceBean;
                for(DeviceBean deviceBean1 : adapter.getDataList()){
                    deviceBean1.isChecked = false;
                }
                adapter.getDataList().get(pos).isChecked = true;

                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Clears the selection and every row flag. Rows taken from TorrerenApp.devices are the same
     * objects, so their flags are cleared there too.
     */
    public void setCancelChecked(){
        checkBean = null;
        for(DeviceBean deviceBean1 : adapter.getDataList()){
            deviceBean1.isChecked = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from scratch each time, so repeated calls don't duplicate entries. The
     * local entry only sets localName, and convertBinding shows that name.
     */
    public void refreshOnLineDevice(){
        deviceBeanList.clear();
        if (mType == 1){
            DeviceBean deviceBean = new DeviceBean();
            // For brand B and model M, the name is "B M" followed by the current-device suffix
            // string.
            deviceBean.localName = DevicesUtils.getDeviceBrand()+" "+DevicesUtils.getDeviceModel()+mContext.getString(R.string.common_cur_device);
            deviceBeanList.add(deviceBean);
        }
        for(int i=0;i<TorrerenApp.devices.size();i++){
            DeviceBean deviceBean=TorrerenApp.devices.get(i);
            // These are the same objects held in TorrerenApp.devices, so resetting isChecked here
            // also clears the flag there.
            deviceBean.isChecked = false;
            deviceBeanList.add(deviceBean);
        }

        adapter.setDataList(deviceBeanList);
    }



    /**
     * Creates a new adapter on every call and stores it in the field, replacing any earlier one.
     * Every item reports type 1, which is the only type registered with the row layout.
     */
    public MultiLayoutBindingAdapter getAdapter() {
        (adapter = new MultiLayoutBindingAdapter<DeviceBean>() {
            @Override
            public int getItemType(DeviceBean deviceBean) {
                return 1;
            }

            @Override
            public void convertBinding(ViewDataBinding binding, DeviceBean item, int position) {
                // Checked rows get white text on the select background; other rows get the gray
                // pair. When localName is empty, the name falls back to model and brand joined by
                // a dash: model M1 with brand B shows "M1-B".
                if(item.isChecked){
                    ((ItemDeviceListBinding) binding).tvDeviceName.setTextColor(mContext.getResources().getColor(R.color.white));
                    ((ItemDeviceListBinding) binding).llView.setBackground(mContext.getDrawable((R.drawable.bg_text_light_select)));
                }else {
                    ((ItemDeviceListBinding) binding).tvDeviceName.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
                    ((ItemDeviceListBinding) binding).llView.setBackground(mContext.getDrawable((R.drawable.bg_text_light_gray)));
                }
                ((ItemDeviceListBinding) binding).tvDeviceName.setText(TextUtils.isEmpty(item.localName) ? (item.model+"-"+item.brand) : item.localName);
            }
        }).addType(R.layout.item_device_list, 1, 3);
        return adapter;
    }

    public interface OnSureOnclickListener {
        /**
         *
         * @param type 1 查看我的设备  2.确认选择的设备
         * @param deviceBean  选中的设备
         */
        void onSureClick(int type, DeviceBean deviceBean);
    }

    @Override
    public void show() {
        // Window settings are applied after super.show(), once the window exists: docked to the
        // bottom, full width, and a fixed height of 1200 pixels on any screen.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = 1200;
        window.setAttributes(params);

    }
}
