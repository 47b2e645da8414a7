/*
 * Shows one device's local media as a three-column grid grouped under date headers. The user
 * checks items, then either sends them to the device as an album (mType 1) or deletes them there.
 * initView finds the device by deviceName, wires the buttons and asks the device for "getLocals".
 * initEvent listens on the "MQTT_LOCALS" channel; each reply for this device refills localList and
 * calls initData. initData marks items already in playList, inserts date headers and rebuilds the
 * grid through initAdapter. Selection lives in each row's isCheck flag, and isCheckAll drives the
 * select-all toggle.
 */
package com.torreren.tubo.ui.activity.device;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.communication.MqttHandler;
import com.torreren.tubo.databinding.ActivityPlayAddBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.ui.adapter.PlayAddAdapter;
import com.torreren.tubo.ui.bean.DeviceBean;
import com.torreren.tubo.ui.bean.LocalBean;
import com.torreren.tubo.ui.bean.MqttMsg;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.TimeUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/PlayAddActivity")
public class PlayAddActivity extends BaseActivity1<ActivityPlayAddBinding> {
    private static final String TAG = "PlayAddActivity";
    private ActivityPlayAddBinding playAddBinding;
    private PlayAddAdapter adapter;
    /**
     * State of the select-all toggle in the title bar. cancelAll and selectAll also reset it, so
     * it follows their effect.
     */
    private boolean isCheckAll = false;
    /**
     * Latest parsed reply from the device. Its size alone decides whether the empty view is shown.
     */
    private List<LocalBean> localList = new ArrayList<>();
    /**
     * 1 puts the screen in add mode; any other value puts it in delete mode.
     */
    int mType;
    String deviceName;
    /**
     * JSON array of LocalBean entries already in the play list. Its ids pre-check matching items,
     * and in add mode it is returned unchanged on back.
     */
    String playList;
    /**
     * Stays null when no device matches deviceName, and then the title is left unset.
     */
    private DeviceBean deviceBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        playAddBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initEvent();
        baseInitEvent();
    }

    private void initView() {
        // The loop does not break, so if several devices share the name, the last match wins.
        for (int i = 0; i < TorrerenApp.devices.size(); i++) {
            if (TorrerenApp.devices.get(i).deviceName.equals(deviceName)) {
                deviceBean = TorrerenApp.devices.get(i);
            }
        }
        if (deviceBean != null) {
            // Same fallback as the device list: localName, or model-brand when localName is empty.
            playAddBinding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(deviceBean.localName) ? deviceBean.model + "-" + deviceBean.brand : deviceBean.localName);
        }
        playAddBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In add mode, back returns playList under result code 125. In delete mode it
                // finishes without setting a result.
                if (mType == 1) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("playList", playList);
                    setResult(125, returnIntent);
                }
                PlayAddActivity.this.finish();
            }
        });
        if (mType == 1) {
            playAddBinding.tvAdd.setText(R.string.common_add);
            playAddBinding.tvAdd.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        } else {
            playAddBinding.tvAdd.setText(R.string.common_delete);
            playAddBinding.tvAdd.setBackground(getResources().getDrawable(R.drawable.bg_text_red));
        }


        playAddBinding.layoutTitle.tvRight.setText(R.string.common_choose_all);
        playAddBinding.layoutTitle.tvRight.setTextColor(getResources().getColor(R.color.colorTextMain));
        //全选按钮的点击事件
        playAddBinding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCheckAll) {
                    isCheckAll = false;
                    cancelAll();
                    playAddBinding.layoutTitle.tvRight.setText(getString(R.string.common_choose_all));
                } else {
                    isCheckAll = true;
                    selectAll();
                    playAddBinding.layoutTitle.tvRight.setText(getString(R.string.common_choose_not_all));
                }
            }
        });

        playAddBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<LocalBean> data = new ArrayList<>();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Only checked rows of type 2 are sent. Date headers (type 1) can be
                        // checked by selectAll but are filtered out here.
                        if (adapter.getData().get(i).isCheck && adapter.getData().get(i).getType() == 2) {
                            // Stamps the signed-in user's name and id from Global.netUserData onto
                            // each chosen item before it is serialized.
                            adapter.getData().get(i).setUserName(Global.netUserData.getUser().getName());
                            adapter.getData().get(i).setUserId(Global.netUserData.getUser().getId());
                            data.add(adapter.getData().get(i));
                        }
                    }
                    if (data.size() > 0) {
                        if (mType == 1) {
                            // Add mode sends the chosen items to the device, clears the selection
                            // and posts true on "PLAY_ADD_NEW_LIST_DONE". The screen stays open.
                            MqttHandler.sendAlbumsLocal(deviceName, JSON.toJSONString(data));
                            cancelAll();
                            LiveDataBus.get().with("PLAY_ADD_NEW_LIST_DONE").postValue(true);
                            ToastUtil.showToast(PlayAddActivity.this, getString(R.string.add_play_sucess));
                        } else {
                            Log.d(TAG, "删除的 ：" + JSON.toJSONString(data));
                            // Delete mode sends the deletion and then asks for "getLocals" again,
                            // so the grid is rebuilt from the device's next reply.
                            MqttHandler.sendDeleteLocal(deviceName, JSON.toJSONString(data));
                            cancelAll();
                            ToastUtil.showToast(PlayAddActivity.this, getString(R.string.delete_sucess));
                            MqttHandler.sendMessage(deviceName, "getLocals", "");
                        }
                    } else {
                        ToastUtil.showToast(PlayAddActivity.this, getString(R.string.please_select_first));
                    }
                } else {
                    ToastUtil.showToast(PlayAddActivity.this, getString(R.string.please_select_first));
                }

            }
        });
        playAddBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Asks the device for its local items. The answer arrives through the "MQTT_LOCALS"
        // observer set up in initEvent.
        MqttHandler.sendMessage(deviceName, "getLocals", "");

    }

    /**
     * Turns a raw reply into the grid's rows and hands them to initAdapter.
     */
    private void initData(List<LocalBean> data) {
        if (!TextUtils.isEmpty(playList)) {
            List<LocalBean> playLists = new ArrayList<>();
            playLists = FastJsonUtils.parseArray(playList, LocalBean.class);
            if (playLists != null && playLists.size() > 0) {
                for (int i = 0; i < playLists.size(); i++) {
                    for (int j = 0; j < data.size(); j++) {
                        // Matching is by id. Every data item whose id appears in playList starts
                        // checked, so items already in the play list show as selected.
                        if (playLists.get(i).getId() == data.get(j).getId()) {
                            data.get(j).isCheck = true;
                        }
                    }

                }
            }
        }
        List<LocalBean> newDataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The first 11 characters of the formatted creation time act as the group key. For
            // keys A, A, B the rows become header A, item, item, header B, item: five rows.
            String time = TimeUtils.getDayYYYYMMDDHHMMSS(data.get(i).getCreatedAt()).substring(0, 11);
            if (i > 0) {
                String lastDateUmDate = TimeUtils.getDayYYYYMMDDHHMMSS(data.get(i - 1).getCreatedAt()).substring(0, 11);
                // Only neighbouring items are compared, so input not ordered by time repeats a
                // header each time the key changes back.
                if (!time.equals(lastDateUmDate)) {
                    LocalBean recommendTime = new LocalBean(time, 1);
                    newDataList.add(recommendTime);
                }
            } else {
                LocalBean recommendTime = new LocalBean(time, 1);
                newDataList.add(recommendTime);
            }
            // Builds a new type 2 row that copies the check flag. Toggles in the grid change these
            // copies, not the entries in localList.
            LocalBean localBean = new LocalBean(data.get(i).getId(), data.get(i).getName(), data.get(i).getPoster(), time, 2, data.get(i).getCount(), data.get(i).getSource(), data.get(i).isCheck());
            newDataList.add(localBean);
        }
        initAdapter(newDataList);
    }

    private void initAdapter(List<LocalBean> newDataList) {
        // Each reply builds a fresh adapter, which drops any selection made on the previous one
        // apart from playList matches.
        adapter = new PlayAddAdapter(newDataList, this);
        adapter.setIsEdit(true);
        playAddBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // With three columns, a header spanning 3 fills a row and each content item takes one
        // cell.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // 日期标题占满一行，内容项占一格
                switch (newDataList.get(position).getType()) {
                    case 2:
                        return 1;
                    case 1:
                        return 3;
                    default:
                        return 0;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocalBean localBean = (LocalBean) adapter.getItem(position);
                Log.e("TAG", "单击点击事件触发");
                Log.e("TAG", "编辑模式");
                // The tick view is updated directly and the bean flag flipped. notifyItemChanged
                // then redraws the row with the bean as payload.
                ImageView ivDel = view.findViewById(R.id.iv_del);

                if (localBean.isCheck()) {
                    ivDel.setSelected(false);
                    localBean.setCheck(false);
                    Log.e("TAG", "设置取消状");
                } else {
                    ivDel.setSelected(true);
                    localBean.setCheck(true);
                    Log.e("TAG", "设置选中状态");
                }
                adapter.notifyItemChanged(position, localBean);
            }
        });
        playAddBinding.recyclerView.setAdapter(adapter);
        // Every item adds at least one row, so the empty view appears only when the reply held no
        // items.
        if (localList.size() == 0) {
            playAddBinding.recyclerView.setVisibility(View.GONE);
            playAddBinding.includeEmpty.setVisibility(View.VISIBLE);
        } else {
            playAddBinding.recyclerView.setVisibility(View.VISIBLE);
            playAddBinding.includeEmpty.setVisibility(View.GONE);
        }
    }

    public void initEvent() {
        // The observer is tied to this activity's lifecycle.
        LiveDataBus.get().with("MQTT_LOCALS", MqttMsg.class).observe(this, new Observer<MqttMsg>() {
            @Override
            public void onChanged(MqttMsg msg) {
                // A message for another device leaves localList and the grid as they were.
                if (msg.getDeviceName().equals(deviceName)) {
                    Log.d(TAG, "msg.getContent():" + msg.getContent());
                    // Content must be a JSON array. Each element is re-serialized and parsed into
                    // a LocalBean.
                    JSONArray recordSetArr = JSONArray.parseArray(msg.getContent());
                    // Clearing first makes each reply replace the list rather than add to it.
                    localList.clear();
                    for (int i = 0; i < recordSetArr.size(); i++) {
                        LocalBean localBean = JSON.parseObject(recordSetArr.getJSONObject(i).toString(), LocalBean.class);
                        localList.add(localBean);
                    }
                    initData(localList);
                }
            }
        });

    }

    /**
     * 全选
     */
    public void selectAll() {
        // Checks every row, headers included, and redraws the whole grid. The caller updates the
        // toggle's label.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                LocalBean localBean = adapter.getItem(i);
                localBean.setCheck(true);
                adapter.getData().set(i, localBean);
            }
            adapter.notifyDataSetChanged();
            isCheckAll = true;
        }
    }

    /**
     * 取消全选
     */
    public void cancelAll() {
        // Besides unchecking every row, this resets the toggle label. After an add or delete the
        // title bar therefore reads "choose all" again.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                LocalBean localBean = adapter.getItem(i);
                localBean.setCheck(false);
                adapter.getData().set(i, localBean);
            }
            adapter.notifyDataSetChanged();
            isCheckAll = false;
            playAddBinding.layoutTitle.tvRight.setText(getString(R.string.common_choose_all));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The PageManger begin/end pair brackets only super.onCreate. The launch mark is taken
        // before it.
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
