/*
 * Shows the backup record list. It loads every TiAlbum row newest first by CreatedAt, splits the
 * rows on getBackedUp(), and gives the backed-up ones to a single-layout MultiLayoutBindingAdapter
 * wrapped in an LRecyclerViewAdapter. All rows are loaded at once, pull-to-refresh is off, and a
 * load-more request only puts the footer into its no-more state. The lifecycle overrides wrap each
 * superclass call in page tracing.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.efs.sdk.launch.LaunchManager;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityBackupRecordBinding;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.utils.BarUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/BackupRecordActivity")
public class BackupRecordActivity extends BaseActivity1<ActivityBackupRecordBinding> {

    private static final String TAG = "BackupRecordActivity";
    private ActivityBackupRecordBinding recordBinding;
    /**
     * Assigned in getAdapter and filled by initData, so initData depends on getAdapter having run
     * first.
     */
    public MultiLayoutBindingAdapter<TiAlbum> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Stays false until the first load-more request, which decides whether that request ends at
     * once or after a delay.
     */
    private boolean isMore = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        recordBinding = getBinding();
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        initView();
        baseInitEvent();
    }

    private void initView() {
        recordBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recordBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.mbu_record));
        // includeEmpty is shown in place of the list when the adapter has no rows.
        recordBinding.lrecyclerView.setEmptyView(recordBinding.includeEmpty);
        // getAdapter is called here, before initData, because it creates the adapter that initData
        // fills.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(getAdapter());
        recordBinding.lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        recordBinding.lrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With refresh disabled, the only way to trigger a list callback is scrolling to the end,
        // which reaches onLoadMore.
        recordBinding.lrecyclerView.setPullRefreshEnabled(false);
        recordBinding.lrecyclerView.setFooterViewHint(getString(R.string.common_loading), getString(R.string.common_load_all), getString(R.string.common_load_fail));
        recordBinding.lrecyclerView.setFooterViewColor(R.color.color_a3, R.color.color_a3, R.color.transparent);
        recordBinding.lrecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The first request sets isMore and marks no-more immediately. Every later request
                // posts setNoMore(true) after 3000 ms on a Handler bound to the current thread's
                // looper.
                if (isMore) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recordBinding.lrecyclerView.setNoMore(true);
                        }
                    }, 3000);
                } else {
                    isMore = true;
                    recordBinding.lrecyclerView.setNoMore(true);
                }
            }
        });
        initData();
    }

    private void initData() {
        List<TiAlbum> bodyList = new ArrayList<>();
        List<TiAlbum> notBackedUpList = new ArrayList<>();

        // Runs the DAO query synchronously on the calling thread and holds every album row in
        // memory.
        List<TiAlbum> albumList = TorrerenApp.getmDaoSession().getTiAlbumDao().queryBuilder().orderDesc(TiAlbumDao.Properties.CreatedAt).list();
        for (TiAlbum item : albumList) {
            // A backed-up value of 0 goes to notBackedUpList, and any other value counts as backed
            // up; for example, rows with values 0, 1 and 0 give a one-row bodyList.
            if (item.getBackedUp() == 0) {
                notBackedUpList.add(item);
            } else {
                bodyList.add(item);
            }

        }

        // Only the backed-up rows reach the adapter, in the same newest-first order as the query.
        adapter.setDataList(bodyList);
    }

    public MultiLayoutBindingAdapter getAdapter(){
        adapter=new MultiLayoutBindingAdapter<TiAlbum>() {

            @Override
            public int getItemType(TiAlbum recordBean){
                return 1;
            }

            @Override
            public void convertBinding(ViewDataBinding binding, TiAlbum recordBean, int position){

            }
        };
        // Registers item_back_up_record under type 1 so the adapter can inflate rows for the type
        // getItemType reports.
        adapter.addType(R.layout.item_back_up_record,1, 10);
        return adapter;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_backup_record;
    }

    @Override
    protected void onCreate(Bundle bundle) {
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
