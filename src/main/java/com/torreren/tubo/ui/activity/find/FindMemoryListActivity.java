/*
 * Lists all saved memory groups and opens the photo screen for the one tapped. init builds the
 * views and click handlers in initView, loads every group from SqliteUtils into the adapter in
 * initData, and then creates the title-bar menu popup. A tap sends the group's name and parent id
 * under the keys titleName and id, which the photo screen's injector reads back. The lifecycle
 * overrides only wrap the superclass calls in page-timing trace calls.
 */
package com.torreren.tubo.ui.activity.find;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.luck.picture.lib.utils.ToastUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityFindMemoryListBinding;
import com.torreren.tubo.ui.adapter.IconLinearAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.view.DataProvider;
import com.torreren.tubo.view.FullyLinearLayoutManager;
import com.umeng.pagesdk.PageManger;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/FindMemoryListActivity")
public class FindMemoryListActivity extends BaseActivity1<ActivityFindMemoryListBinding> {

    private static String TAG = "FindMemoryListActivity";


    private ActivityFindMemoryListBinding memoryListBinding;

    /**
     * Holds the loaded groups; initData fills it once and hands the same list object to the
     * adapter.
     */
    private List<IconName> iconMemoryList = new ArrayList<>();
    private IconLinearAdapter linearMemoryAdapter;
    /**
     * Created in initMenuPopup, which init calls after initView; the title-bar button that shows
     * it only works once init has finished.
     */
    private XUISimplePopup mMenuPopup;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_find_memory_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        memoryListBinding = getBinding();

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
        initMenuPopup();
        baseInitEvent();

    }

    private void initView() {
        memoryListBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindMemoryListActivity.this.finish();
            }
        });
        memoryListBinding.includeTitle.tvTitle.setText(getString(R.string.common_my_momory));
        memoryListBinding.includeTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPopup.showDown(v);
            }
        });

        linearMemoryAdapter = new IconLinearAdapter(this, 2);
        memoryListBinding.rlMemory.setLayoutManager(new FullyLinearLayoutManager(this));
        memoryListBinding.rlMemory.setItemAnimator(new DefaultItemAnimator());
        memoryListBinding.rlMemory.setAdapter(linearMemoryAdapter);
        linearMemoryAdapter.setOnItemClickListener(new IconLinearAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName iconName) {
                // The keys titleName and id must match the @Autowired names in FindMemoryActivity;
                // the id sent is the group's parent id, which that screen passes to
                // SqliteUtils.queryMemeoryById.
                ARouter.getInstance()
                        .build("/tubo/FindMemoryActivity")
                        .withString("titleName", iconName.getName())
                        .withLong("id", iconName.getParentId())
                        .navigation();
            }
        });
    }

    private void initData() {
        // An empty result leaves the adapter with no items.
        iconMemoryList.addAll(SqliteUtils.getMemoriesAll());
        linearMemoryAdapter.setItems(iconMemoryList);
    }

    private void initMenuPopup() {
        // Menu items come from DataProvider.settingItems, and the listener runs for each item
        // tapped.
        mMenuPopup = new XUISimplePopup(this, DataProvider.settingItems).create(270, 240, new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Only the first menu item has an action, a toast; taps on any other position are
                // ignored.
                if (position == 0) {
                    ToastUtils.showToast(FindMemoryListActivity.this, getString(R.string.common_set_normal_location));
                }
            }
        });
    }


    /*****************************************************友盟统计代码*******************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Launch trace for the create step, then begin and end page-trace calls bracketing
        // super.onCreate.
        LaunchManager.onTracePage(this,
                "page_" + "onCreate",
                true);
        PageManger.onTracePageBegin(this,
                "onCreate",
                true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this,
                "onCreate",
                true);
    }

    @Override
    protected void onResume() {
        // Resume is bracketed the same way; its launch trace follows the end call and passes
        // false.
        PageManger.onTracePageBegin(this,
                "onResume",
                true);
        super.onResume();
        PageManger.onTracePageEnd(this,
                "onResume",
                true);
        LaunchManager.onTracePage(this,
                "page_" + "onResume",
                false);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this,
                "onPause",
                true);
        super.onPause();
        PageManger.onTracePageEnd(this,
                "onPause",
                true);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this,
                "page_" + "onStart",
                true);
        PageManger.onTracePageBegin(this,
                "onStart",
                true);
        super.onStart();
        PageManger.onTracePageEnd(this,
                "onStart",
                true);
    }

    @Override
    protected void onStop() {
        // Stop and restart only record a launch trace before the superclass call.
        LaunchManager.onTracePage(this, "page_" + "onStop", true);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_" + "onReStart", true);
        super.onRestart();
    }
    /***************************************************************************************************************************/
}
