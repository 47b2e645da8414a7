/*
 * Lists the people currently hidden, lets the user tick some, and passes the ticked ones to
 * SqliteUtils.hideFaces from the reset button. init sets up the header and a disabled button, then
 * initData loads hidden people into a four-column grid whose type 1 rows span the full width. Each
 * tap flips one item's check flag, and getCheckNumber rebuilds uuids from all checked items and
 * enables or disables the button. On reset, the selection is written, the list reloaded, refresh
 * events posted on LiveDataBus, and the screen closed.
 */
package com.torreren.tubo.ui.activity.shadow;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityHideCharactersBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.ui.adapter.FamilyAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

/*
* 已隐藏人物
* */
public class HideCharactersActivity extends BaseActivity1<ActivityHideCharactersBinding> {
    private static final String TAG = "HideCharactersActivity";

    private ActivityHideCharactersBinding hideBinding;
    private FamilyAdapter adapter;

    /**
     * Backing list handed to each new FamilyAdapter; initData clears and refills it in place.
     */
    private List<FamilyBean> hideBeanList = new ArrayList<>();
    /**
     * File uuids of the checked items, rebuilt from scratch by getCheckNumber and consumed by the
     * reset button.
     */
    private List<Long> uuids = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_hide_characters;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        hideBinding = getBinding();
        //状态栏
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        // initData creates the adapter that getCheckNumber reads, so getCheckNumber must not run
        // before it.
        initData();
        baseInitEvent();
    }

    private void initView() {
        //头部
        hideBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                finish();
            }
        });
        hideBinding.includeTitle.tvTitle.setText(getString(R.string.other_have_hide_persons));
        //重置
        hideBinding.tvReset.setClickable(false);
        hideBinding.tvReset.setEnabled(false);
        uuids = new ArrayList<>();

        hideBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                //不是vip
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.PersonFunction)) {
                    if (!VipUtils.isVip(mContext)) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.need_vip));
                        return;
                    }
                }
                // With nothing checked, return without touching the database.
                if (uuids.size() == 0) {
                    return;
                }
                // Writes first, then clears the selection, reloads the list and posts
                // UPDATE_DEFAULT_HEAD and CHANGE_PHOTO_NAME so other screens refresh.
                SqliteUtils.hideFaces(true, uuids);
                uuids.clear();
                //刷新列表
                initData();
                //刷新所有人物  相关界面
                LiveDataBus.get().with("UPDATE_DEFAULT_HEAD").postValue(true);
                LiveDataBus.get().with("CHANGE_PHOTO_NAME").postValue(true);
                // Recomputes uuids and the button state from the freshly built adapter before the
                // screen closes.
                getCheckNumber();
                finish();
            }
        });
    }

    private void initData() {
        //获取头像列表
        hideBeanList.clear();
        hideBeanList.addAll(SqliteUtils.queryHiddenHumans());
        if (hideBeanList == null || hideBeanList.size() <= 0) {
            hideBinding.recyclerView.setVisibility(View.GONE);
            hideBinding.includeEmpty.setVisibility(View.VISIBLE);
        } else {
            hideBinding.recyclerView.setVisibility(View.VISIBLE);
            hideBinding.includeEmpty.setVisibility(View.GONE);
        }

        // A new adapter is built on every load, so check flags held by the previous adapter's
        // items are dropped.
        initAdapter(hideBeanList);
    }

    private void initAdapter(List<FamilyBean> newData) {
        //item 人物列表
        adapter = new FamilyAdapter(newData, this);
        //是否编辑
        adapter.setIsEdit(true);
        //布局管理器
        hideBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        //使用 getSpanSizeLookup 实现局部item布局占满
        //重写getSpanSize的方法控制标题所占网格多少
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Type 1 rows span all 4 columns and type 2 cells take 1. For example, one type 1
                // row followed by six faces fills one full row, then rows of 4 and 2 cells.
                int type = newData.get(i).getType();
                switch (type) {
                    case 1:
                        //占满4个网格
                        return 4;
                    case 2:
                        //占1个网格
                        return 1;
                }
                return 0;
            }
        });
        hideBinding.recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Flips the tapped item's check flag and mirrors it on the delete icon, then
                // redraws that row with the item as payload.
                FamilyBean item = adapter.getItem(i);
                Log.e("TAG", "单击点击事件触发");
                ImageView ivDel = view.findViewById(R.id.iv_del);
                if (item.isCheck()) {
                    ivDel.setSelected(false);
                    item.setCheck(false);
                    Log.e("TAG", "设置取消状");
                } else {
                    ivDel.setSelected(true);
                    item.setCheck(true);
                    Log.e("TAG", "设置选中状态");
                }
                adapter.notifyItemChanged(i, item);
                // Recounts after every tap so uuids and the button always match what is checked.
                getCheckNumber();
            }
        });
    }

    /**
     * Scans all adapter data, so the result does not depend on which item changed. For example,
     * checking the 2nd and 5th faces gives count 2 and those two uuids.
     */
    private void getCheckNumber() {
        int count = 0;
        //按当前选中项重新收集
        uuids.clear();
        List<FamilyBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FamilyBean hideBean = data.get(i);
            if (hideBean.isCheck()) {
                count += 1;
                uuids.add(hideBean.getFileUuid());
            }
        }
        // One or more checked items makes the button clickable and styles it white on blue; zero
        // restores the disabled gray style.
        if (count != 0) {
            hideBinding.tvReset.setClickable(true);
            hideBinding.tvReset.setEnabled(true);
            hideBinding.tvReset.setTextColor(getResources().getColor(R.color.white));
            hideBinding.tvReset.setBackground(getResources().getDrawable(R.drawable.bg_text_blue));
        } else {
            hideBinding.tvReset.setClickable(false);
            hideBinding.tvReset.setEnabled(false);
            hideBinding.tvReset.setTextColor(getResources().getColor(R.color.color_99));
            hideBinding.tvReset.setBackground(getResources().getDrawable(R.drawable.bg_text_gray));
        }
    }

    @Override
    protected void onStart() {
        // Page tracing begins before super.onStart and ends after it, so the recorded span covers
        // the framework's work.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Launch tracing for resume is recorded after super returns.
        LaunchManager.onTracePage(this, "page_onResume", false);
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
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
