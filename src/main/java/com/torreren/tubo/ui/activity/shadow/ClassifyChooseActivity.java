/*
 * Picker that lists family entries from the local database in a four-column grid and returns a
 * label id to its caller with result code 124. Unlike the scene picker, initData queries the
 * database directly on the calling thread before building the adapter. Type 1 rows span the full
 * width through a span-size lookup, and a tap stores the entry's label id, sends it back and
 * finishes.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityClassifyChooseBinding;
import com.torreren.tubo.ui.adapter.FamilyAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/ClassifyChooseActivity")
public class ClassifyChooseActivity extends BaseActivity1<ActivityClassifyChooseBinding> {

    private List<FamilyBean> familyBeanList = new ArrayList<>();
    private FamilyAdapter adapter;
    private ActivityClassifyChooseBinding chooseBinding;
    /**
     * Starts at -1 and is assigned only in the item click handler, which finishes right after, so
     * the title back button always returns -1.
     */
    private int labelId = -1;
    private static final String TAG = "ClassifyChooseActivity";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_classify_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        chooseBinding = getBinding();
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        initView();
        initData();
        baseInitEvent();
    }

    private void initView() {
        chooseBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils reports a fast double click, so a burst of taps
                // does not run the handler again.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("labelId", labelId);
                setResult(124, intent);
                finish();
            }
        });
        chooseBinding.layoutTitle.tvTitle.setText(getString(R.string.common_character));
    }

    private void initData() {
        // Cleared before refilling so the list holds only the latest query, with no duplicates if
        // this runs again.
        familyBeanList.clear();
        familyBeanList.addAll(SqliteUtils.queryAllFamilies());
        initAdapter(familyBeanList);
    }

    private void initAdapter(List<FamilyBean> familyBeenList) {
        // getSpanSize reads row types from the same list given to the adapter, so each position is
        // looked up in that list.
        adapter = new FamilyAdapter(familyBeenList, this);
        chooseBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        //重写分割
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Spans are counted out of 4: type 1 fills a whole row, type 2 takes one column,
                // and any other type gets 0. For example, types [1,2,2,2,2,2] lay out as one
                // full-width row, then four items, then one item on a new row.
                switch (familyBeenList.get(position).getType()) {
                    case 1:
                        //根据类型自动进行分割，前提是判断类型
                        return 4;
                    case 2:
                        return 1;
                }
                return 0;
            }
        });
        chooseBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // The tapped entry is taken from the adapter field by position, and its label id
                // is both saved in labelId and returned under code 124.
                FamilyBean bean = adapter.getItem(position);
                Log.e("TAG", "单击点击事件触发");
                labelId = bean.getLabelId();
                Intent intent = new Intent();
                intent.putExtra("labelId", labelId);
                setResult(124, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifecycle overrides trace through LaunchManager and bracket each super call with
        // PageManger begin and end, as on the other pages.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this , "onCreate" ,true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this , "onResume" ,true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this , "onStart" ,true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this , "onPause" ,true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }
}
