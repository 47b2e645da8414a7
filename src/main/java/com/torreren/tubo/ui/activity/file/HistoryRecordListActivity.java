/*
 * Lists the current user's upload tasks for the device, newest first, and lets the user resume a
 * task that still has unfinished files. initData reads the tasks from the database. For each task,
 * the unfinished-file count is stored as its fail size and the rest as its success size. A task's
 * resume button rebuilds the unfinished file records as AlbumBean entries and stores them in the
 * shared Common.mTaskList. It then opens the transfer page in USB upload mode and closes this
 * page. The lifecycle overrides only add tracing around the superclass calls.
 */
package com.torreren.tubo.ui.activity.file;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.UsbCommon;
import com.torreren.tubo.databinding.ItemHistoryListBinding;
import com.torreren.tubo.databinding.UiHistoryRecordListBinding;
import com.torreren.tubo.db.TiTaskDao;
import com.torreren.tubo.db.UploadFileInfoDao;
import com.torreren.tubo.model.TiTask;
import com.torreren.tubo.model.UploadFileInfo;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.usbUtils.SqliteHelperUtils;
import com.torreren.tubo.utils.Global;
import com.umeng.pagesdk.PageManger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**上传历史记录列表*/
public class HistoryRecordListActivity extends BaseActivity1<UiHistoryRecordListBinding> implements View.OnClickListener {

    /**
     * Log tag for the query size messages in initData.
     */
    private static final String TAG = "HistoryRecordListActivity";
    /**
     * The adapter's backing list; initData clears and refills it in place, so the same instance is
     * handed to the adapter.
     */
    private List<TiTask> datas = new ArrayList<>();
    private MultiLayoutBindingAdapter<TiTask> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Set before initView, because the adapter's bind code loads thumbnails through
        // getmContext.
        mContext = this;
        // initView must run first, because initData calls adapter.setDataList and would fail on a
        // null adapter.
        initView();
        initData();
        baseInitEvent();
    }

    private void initView() {
        getBinding().uiRecordListBarLayout.tvTitle.setText(getString(R.string.history_recond_title));
        getBinding().uiRecordListBarLayout.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MultiLayoutBindingAdapter<TiTask>(){

            @Override
            public void convertBinding(ViewDataBinding binding, TiTask bean, int position) {
                ItemHistoryListBinding listBinding = (ItemHistoryListBinding) binding;
                // Shows the icon_no_image placeholder until the thumbnail loads, and also when it
                // cannot be loaded.
                Glide.with(getmContext())
                        .load(bean.getThumbnail())
                        .placeholder(R.mipmap.icon_no_image)
                        .into(listBinding.itemHistoryListImage);
                // Joins three formatted strings for the total, succeeded and failed file counts
                // that initData derived.
                listBinding.itemHistoryListTitleText.setText(getString(R.string.uplaod_history_title1,bean.getFile_size())+getString(R.string.uplaod_history_title2,bean.getSuccess_size())+getString(R.string.uplaod_history_title3,bean.getFail_size()));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                // Formats the task timestamp as a day only, for example 2024/01/05, with no time
                // of day.
                listBinding.itemHistoryListDateText.setText(simpleDateFormat.format(bean.getTimestamp()));
                // The resume button appears only for tasks with at least one unfinished file.
                listBinding.itemHistoryListUploadBtn.setVisibility(bean.fail_size==0?View.GONE:View.VISIBLE);
                listBinding.itemHistoryListUploadBtn.setOnClickListener(
                        v-> {
                            Log.d("MultiLayoutBindingAdapter","继续上传--->>>");
                            // Clears the shared success and failure lists so that results from an
                            // earlier transfer do not mix with the resumed one.
                            UsbCommon.SUCCESS_FILE.clear();
                            UsbCommon.FAIL_FILE.clear();
                            String userId = Global.netUserData.getUser().getId() + "";
                            // Fetches this task's unfinished records (Finish = 0) for the same
                            // user and device SN, newest first.
                            List<UploadFileInfo> list = TorrerenApp.getmDaoSession().getUploadFileInfoDao().queryBuilder().
                                    where(UploadFileInfoDao.Properties.User_id.eq(userId), UploadFileInfoDao.Properties.Sn.eq(Common.SN), UploadFileInfoDao.Properties.Task_id.eq(bean.getTask_id()), UploadFileInfoDao.Properties.Finish.eq(0)).
                                    orderDesc(UploadFileInfoDao.Properties.Timestamp)
                                    .list();
                            Log.d("MultiLayoutBindingAdapter","查询的数据量--》》"+list.size()+"SN码---->>>"+Common.SN);
                            // Each record becomes an AlbumBean carrying its path, sub-path and MD5
                            // data, which is what the transfer page reads from Common.mTaskList.
                            List<AlbumBean> modelList = new ArrayList<>();
                            if(list!=null && list.size()>0) {
                                for (UploadFileInfo taskModuleTempDb : list) {
                                    AlbumBean albumBean = new AlbumBean();
                                    albumBean.setmTaskId(taskModuleTempDb.getTask_id());
                                    albumBean.setFileName(taskModuleTempDb.getFileName());
                                    albumBean.setFilePath(taskModuleTempDb.getFilePath());
                                    albumBean.setSubTitle(taskModuleTempDb.getSubPath());
                                    albumBean.setMd5FileName(taskModuleTempDb.md5FileName);
                                    albumBean.setMd5Value(taskModuleTempDb.md5Value);
                                    modelList.add(albumBean);
                                }
                                if (modelList.size() > 0) {
                                    //无子路径时以 -1 为键存放
                                    if(TextUtils.isEmpty(modelList.get(0).getSubTitle())){
                                        // Only the first entry's sub-path decides the key;
                                        // otherwise the key is the entry count, so 3 files with
                                        // sub-paths are stored under key 3.
                                        Common.mTaskList.put(-1,modelList);
                                    }else{
                                        Common.mTaskList.put(modelList.size(), modelList);
                                    }
                                    Log.d("MultiLayoutBindingAdapter","续传数量--->>>>"+modelList.size());
                                    // Opens the transfer page in USB upload mode and then finishes
                                    // this page. Nothing happens when the query returns no rows.
                                    ARouter.getInstance().build("/tubo/TransferListActivity")
                                            .withBoolean("isUsb", true)
                                            .withBoolean("isUpload", true)
                                            .navigation();
                                    finish();
                                }
                            }
                        }
                );
            }

            @Override
            public int getItemType(TiTask historyRecordBean) {
                // Every row uses type 1, matching the single layout registered through addType.
                return 1;
            }
        }.addType(R.layout.item_history_list,1,2);
        adapter.setDataList(datas);
        getBinding().uiRecordListRecyclerView.setAdapter(adapter);
    }

    /**
     * Loads the user's tasks for Common.SN, newest first, and derives the per-task counts before
     * showing either the list or the empty view.
     */
    private void initData() {
        Log.d(TAG,"user_id-->>"+Global.netUserData.getUser().getId());
        String userId = Global.netUserData.getUser().getId()+"";
        List<TiTask> list = TorrerenApp.getmDaoSession().getTiTaskDao().queryBuilder().where(TiTaskDao.Properties.User_id.eq(userId)).
                where(TiTaskDao.Properties.Sn.eq(Common.SN)).
                orderDesc(TiTaskDao.Properties.Timestamp)
                .list();
        Log.d(TAG,"数据量--->>>"+list.size());
        // Clears the old rows first so that a repeat call does not show duplicate tasks.
        if(datas!=null && datas.size()>0){
            datas.clear();
        }
        if(list!=null && list.size()>0){
            for(TiTask task:list){
                // Counts the task's unfinished records. For example, with file_size 10 and a count
                // of 3, the task gets success_size 7 and fail_size 3.
                int result = SqliteHelperUtils.getCount(userId,Common.SN,task.task_id,0);
                task.setSuccess_size(task.getFile_size()-result);
                task.setFail_size(result);

            }
            // With tasks present, the list is shown and the empty placeholder is hidden; the else
            // branch does the reverse.
            getBinding().uiRecordListRecyclerView.setVisibility(View.VISIBLE);
            getBinding().includeEmpty.setVisibility(View.GONE);
            datas.addAll(list);
            adapter.setDataList(datas);
        }else{
            getBinding().includeEmpty.setVisibility(View.VISIBLE);
            getBinding().uiRecordListRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * No-op override of the base class callback.
     */
    @Override
    protected void dataCallback(int result, Object obj) {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds this activity as a Context; it is assigned in init before the adapter is created.
     */
    private Context mContext;

    /**
     * The tracing calls surround super.onCreate so the recorded span covers the base class's
     * setup, which runs init.
     */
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

    /**
     * Layout resource that the base class inflates for this page's binding.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.ui_history_record_list;
    }
}
