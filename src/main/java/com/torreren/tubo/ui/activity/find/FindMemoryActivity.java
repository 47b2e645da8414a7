/*
 * Shows the photos of one memory group, seven to a row, and opens a preview screen when a photo is
 * tapped. The id and title arrive from the launch intent through the generated injector. init runs
 * initView, which builds the adapter in getAdapter and wraps it for the LRecyclerView, and then
 * initData, which queries the photos for id and hands the list to that adapter. The adapter
 * reports one row per seven photos and binds seven consecutive list entries into each row, hiding
 * the unused slots in a short last row. The lifecycle overrides only add page-timing trace calls
 * around the superclass calls.
 */
package com.torreren.tubo.ui.activity.find;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityFindMemoryBinding;
import com.torreren.tubo.databinding.ItemMemoryViewBinding;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.Global;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Route path that FindMemoryListActivity builds to open this screen; ARouter resolves the path to
 * this class.
 */
@Route(path = "/tubo/FindMemoryActivity")
public class FindMemoryActivity extends BaseActivity1<ActivityFindMemoryBinding> {

    private static String TAG = "FindMemoryActivity";

    private ActivityFindMemoryBinding memoryBinding;

    /**
     * Photos of the group, filled once by initData; on a tap this same list object is assigned to
     * Global.previewsList, and serial indexes into it.
     */
    private List<AlbumBean> listMemory = new ArrayList<>();

    /**
     * Assigned by getAdapter, so it is null until initView has run; initData relies on it being
     * set.
     */
    public MultiLayoutBindingAdapter<AlbumBean> adapter;

    /**
     * Wrapper around adapter; this wrapper, not adapter itself, is what the LRecyclerView is
     * given.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Filled by the generated injector from the titleName extra and must be set before initView
     * puts it in the title bar; it stays null if the extra is absent.
     */
    @Autowired(name = "titleName")
    String titleName;
    /**
     * Filled from the id extra, staying 0 when the extra is absent, and passed to
     * SqliteUtils.queryMemeoryById in initData.
     */
    @Autowired(name = "id")
    long id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_find_memory;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        memoryBinding = getBinding();

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Order matters: initView creates adapter through getAdapter, and initData calls
        // adapter.setDataList, which would throw a NullPointerException if the two calls were
        // swapped.
        initView();
        initData();
        baseInitEvent();
    }

    private void initView() {
        memoryBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindMemoryActivity.this.finish();
            }
        });
        // The title is set only once here, so titleName must already hold the injected extra at
        // this point.
        memoryBinding.includeTitle.tvTitle.setText(titleName);

        // includeEmpty is the view shown when the list has no rows, as when the query finds no
        // photos for id.
        memoryBinding.lrecyclerView.setEmptyView(memoryBinding.includeEmpty);
        // getAdapter both builds the adapter and stores it in the adapter field, so the wrapper
        // and initData work on the same instance.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(getAdapter());
        memoryBinding.lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        memoryBinding.lrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; the data is loaded only once in initData and never reloaded
        // here.
        memoryBinding.lrecyclerView.setPullRefreshEnabled(false);
        memoryBinding.lrecyclerView.setFooterViewHint(getString(R.string.common_loading), getString(R.string.common_load_all), getString(R.string.common_load_fail));
        memoryBinding.lrecyclerView.setFooterViewColor(R.color.color_a3, R.color.color_a3, R.color.transparent);
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Appends the query result for id; an empty result leaves the list empty, and with it
        // getItemCount returns 0.
        listMemory.addAll(SqliteUtils.queryMemeoryById(id));
        adapter.setDataList(listMemory);
    }


    /**
     * Builds the seven-per-row adapter, registers its row layout and tap handler, stores it in the
     * adapter field and returns it; initView calls it once.
     */
    public MultiLayoutBindingAdapter getAdapter() {
        adapter = new MultiLayoutBindingAdapter<AlbumBean>() {
            @Override
            public int getItemType(AlbumBean albumBean) {
                // Every item uses type 1, the type registered with item_memory_view below.
                return 1;
            }

            @Override
            public int getItemCount() {
                // One row per seven photos, rounded up: 16 photos give 16 / 7 = 2 with remainder
                // 2, so 3 rows; 14 photos give exactly 2 rows; an empty list gives 0 rows.
                return getDataList().size() % 7 == 0 ? getDataList().size() / 7 : getDataList().size() / 7 + 1;
            }

            @Override
            public void convertBinding(ViewDataBinding dataBinding, AlbumBean albumBean, int position) {
                // s is how many photos the last row holds, with 0 meaning a full row of seven. The
                // six optional image views are all made visible first so that a recycled row whose
                // slots were hidden earlier shows them again. The cases below then hide only the
                // slots a short last row does not fill.
                int s = getDataList().size() % 7;
                ((ItemMemoryViewBinding) dataBinding).ivTwo.setVisibility(View.VISIBLE);
                ((ItemMemoryViewBinding) dataBinding).ivThree.setVisibility(View.VISIBLE);
                ((ItemMemoryViewBinding) dataBinding).ivFour.setVisibility(View.VISIBLE);
                ((ItemMemoryViewBinding) dataBinding).ivFive.setVisibility(View.VISIBLE);
                ((ItemMemoryViewBinding) dataBinding).ivSix.setVisibility(View.VISIBLE);
                ((ItemMemoryViewBinding) dataBinding).ivSeven.setVisibility(View.VISIBLE);
                // Only the last row can be short, and it is found by comparing position with the
                // row count. With 16 photos, row 2 is last, s is 2, and it loads list indices 14
                // and 15.
                if (getItemCount() == position + 1) {
                    switch (s) {
                        // Remainder 0 means the list length is a multiple of seven, so the last
                        // row is full and loads all seven slots, like the else branch.
                        case 0:
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 1).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivTwo);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 2).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivThree);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 3).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFour);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 4).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFive);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 5).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivSix);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 6).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivSeven);
                            break;
                        // Remainder 1 fills only ivOne; ivOne is never hidden, so every row shows
                        // at least one photo.
                        case 1:
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                            ((ItemMemoryViewBinding) dataBinding).ivTwo.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivThree.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivFour.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivFive.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSix.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSeven.setVisibility(View.GONE);
                            break;
                        // Remainders 2 to 6 follow one pattern: load the first s slots starting at
                        // index position * 7 and hide the rest.
                        case 2:
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 1).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivTwo);
                            ((ItemMemoryViewBinding) dataBinding).ivThree.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivFour.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivFive.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSix.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSeven.setVisibility(View.GONE);
                            break;
                        case 3:
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 1).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivTwo);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 2).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivThree);
                            ((ItemMemoryViewBinding) dataBinding).ivFour.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivFive.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSix.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSeven.setVisibility(View.GONE);
                            break;
                        case 4:
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 1).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivTwo);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 2).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivThree);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 3).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFour);
                            ((ItemMemoryViewBinding) dataBinding).ivFive.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSix.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSeven.setVisibility(View.GONE);
                            break;
                        case 5:
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 1).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivTwo);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 2).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivThree);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 3).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFour);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 4).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFive);
                            ((ItemMemoryViewBinding) dataBinding).ivSix.setVisibility(View.GONE);
                            ((ItemMemoryViewBinding) dataBinding).ivSeven.setVisibility(View.GONE);
                            break;
                        case 6:
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 1).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivTwo);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 2).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivThree);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 3).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFour);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 4).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFive);
                            Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 5).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivSix);
                            ((ItemMemoryViewBinding) dataBinding).ivSeven.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // Rows before the last always have seven photos: row p loads indices p * 7
                    // through p * 7 + 6, so row 1 loads indices 7 to 13.
                    Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivOne);
                    Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 1).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivTwo);
                    Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 2).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivThree);
                    Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 3).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFour);
                    Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 4).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivFive);
                    Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 5).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivSix);
                    Glide.with(FindMemoryActivity.this.mContext).load(getDataList().get(position * 7 + 6).getFilePath()).into(((ItemMemoryViewBinding) dataBinding).ivSeven);
                }
            }
        };
        // Registers item_memory_view for item type 1, the only type getItemType returns.
        adapter.addType(R.layout.item_memory_view, 1, 5);
        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemChildClickListener<AlbumBean>() {
            @Override
            public void onItemChildClick(ViewDataBinding viewDataBinding, AlbumBean albumBean, int pos, int viewId) {
                int serial;
                // Sets the shared list that serial indexes into before the preview route is
                // opened.
                Global.previewsList = listMemory;
                // Maps the tapped row and viewId to a list index with the same layout the rows
                // use: row 2 with viewId 3 gives 2 * 7 + 3 = 17.
                serial = pos * 7 + viewId;

                // Opens the preview route with serial and a source of -1; ARouter resolves the
                // path at runtime.
                ARouter.getInstance()
                        .build("/tubo/PreviewsActivity")
                        .withInt("serial", serial)
                        .withInt("source", -1)
                        .navigation();
            }
        });
        return adapter;
    }


    /*****************************************************友盟统计代码*******************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Launch trace for the create step, recorded before the superclass onCreate runs.
        LaunchManager.onTracePage(this,
                "page_" + "onCreate",
                true);
        // Begin and end page-trace calls bracket super.onCreate, so the traced span covers only
        // the superclass work.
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
        // Resume is bracketed the same way; its launch trace comes after the end call and passes
        // false instead of true.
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
        // Pause is bracketed the same way but records no launch trace.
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
        // Start records a launch trace first, then the begin and end calls around super.onStart.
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
        // Stop only records a launch trace before the superclass call.
        LaunchManager.onTracePage(this, "page_" + "onStop", true);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Restart likewise records only a launch trace, tagged page_onReStart.
        LaunchManager.onTracePage(this, "page_" + "onReStart", true);
        super.onRestart();
    }
    /***************************************************************************************************************************/

}
