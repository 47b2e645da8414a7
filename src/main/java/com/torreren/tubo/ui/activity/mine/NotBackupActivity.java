/*
 * Lists albums that are not yet backed up, newest first. init makes the status bar white and calls
 * initView, which wraps a single-type binding adapter in an LRecyclerViewAdapter for its footer.
 * initView then calls initData, which reads every TiAlbum row ordered by CreatedAt descending.
 * Rows whose backed-up flag is 0 become a NotBackupBean holding the album name and a formatted
 * creation date. All rows are loaded at once, so load-more only marks the footer as finished.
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
import com.torreren.tubo.databinding.ActivityNotBackupBinding;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.NotBackupBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.TimeUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:未备份照片
 */
@Route(path = "/tubo/NotBackupActivity")
public class NotBackupActivity extends BaseActivity1<ActivityNotBackupBinding> {

    private ActivityNotBackupBinding notBackupBinding;

    /**
     * Wraps the binding adapter so the list can show the load-more footer.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private static final String TAG = "NotBackupActivity";

    /**
     * Assigned inside getAdapter. initView calls getAdapter before initData, which relies on this
     * field being set.
     */
    public MultiLayoutBindingAdapter<NotBackupBean> adapter;

    /**
     * Only appended to by initData and never cleared in this class.
     */
    private List<NotBackupBean> notBackupBeanList = new ArrayList<>();

    /**
     * Load-more switches the footer to "no more" after a 3000 ms delay when this is true.
     * Otherwise it does so at once, since initData loads every row up front.
     */
    private boolean isMore = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        notBackupBinding = getBinding();
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        initView();
        baseInitEvent();

    }

    private void initView() {
        notBackupBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        notBackupBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.mbu_no));
        // Shown in place of the list when the adapter has no rows.
        notBackupBinding.lrecyclerView.setEmptyView(notBackupBinding.includeEmpty);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(getAdapter());
        notBackupBinding.lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        notBackupBinding.lrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so the load-more footer is the only refresh-style interaction.
        notBackupBinding.lrecyclerView.setPullRefreshEnabled(false);
        // Footer texts for the loading, all-loaded and load-failed states, in that order.
        notBackupBinding.lrecyclerView.setFooterViewHint(getString(R.string.common_loading), getString(R.string.common_load_all), getString(R.string.common_load_fail));
        notBackupBinding.lrecyclerView.setFooterViewColor(R.color.color_a3, R.color.color_a3, R.color.transparent);
        notBackupBinding.lrecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (isMore) {
                    // A Handler made without a Looper argument posts to the current thread's
                    // looper, here the main thread, so the delayed setNoMore call touches views
                    // safely.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notBackupBinding.lrecyclerView.setNoMore(true);

                        }
                    }, 3000);
                } else {
                    notBackupBinding.lrecyclerView.setNoMore(true);
                }
            }
        });

        initData();
    }

    private void initData() {
        List<TiAlbum> list = new ArrayList<>();
        // The whole album table is read synchronously on the calling thread, ordered newest first
        // by CreatedAt.
        List<TiAlbum> albumList = TorrerenApp.getmDaoSession().getTiAlbumDao().queryBuilder().orderDesc(TiAlbumDao.Properties.CreatedAt).list();
        for (TiAlbum tiAlbum : albumList) {
            // Only rows whose getBackedUp() equals 0 become list items.
            if (tiAlbum.getBackedUp() == 0) {
                NotBackupBean backupBean = new NotBackupBean();
                backupBean.setPhotoName(tiAlbum.getName());
                // TimeUtils.getDate turns the album's createdAt value into the date text shown on
                // the row.
                backupBean.setPhotoDate(TimeUtils.getDate(tiAlbum.getCreatedAt()));
                notBackupBeanList.add(backupBean);
            }else {
                list.add(tiAlbum);
            }
        }

        // The rows are handed to the adapter in one call after the loop; nothing is paged.
        adapter.setDataList(notBackupBeanList);
    }

    public MultiLayoutBindingAdapter getAdapter() {

        adapter = new MultiLayoutBindingAdapter<NotBackupBean>() {

            @Override
            public int getItemType(NotBackupBean item) {
                // Every item reports type 1, which matches the single layout registered with
                // addType below.
                return 1;
            }

            @Override
            public void convertBinding(ViewDataBinding binding, NotBackupBean data, int position) {

            }


        };

        // 最后一个参数为数据绑定变量id
        adapter.addType(R.layout.item_not_back_up, 1, 9);


        return adapter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The tracers bracket each superclass lifecycle call, as in the other lifecycle overrides
        // here.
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

    @Override
    protected int setLayoutId() {
        return R.layout.activity_not_backup;
    }
}
