/*
 * Lists the saved upload tasks for the current user and device, and lets the user reopen a task in
 * the upload list screen. init builds each row from FTPTaskDao task records plus a finished-file
 * count from UploadFTPFileDao, leaving out the task whose id is first in GlobalUse.runningList.
 * Tapping a row's transfer button loads that task's unfinished files on the global thread pool,
 * turns them into AlbumBean entries and, back on the UI thread, passes them in a TransferBean to
 * /tubo/UploadFtpListActivity before finishing. The back button also goes there, carrying the
 * running task's id and files taken from GlobalUse.tempList.
 */
package com.torreren.tubo.ui.activity.file;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.UiUploadFtpHistoryBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.adapter.UploadHistoryAdapter;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.bean.UploadFtpHistoryBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/UploadFtpHistoryActivity")
public class UploadFtpHistoryActivity extends BaseActivity2<UiUploadFtpHistoryBinding> implements View.OnClickListener {


    public static final String TAG = "UploadFtpHistoryActivity";

    /**
     * Holds the displayed rows; the row-click handler reads the tapped task back from this
     * adapter's data by position.
     */
    UploadHistoryAdapter adapter = null;

    Dialog mDialog = null;

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ui_upload_ftp_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mActivity = this;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getBinding().uiUploadFtpHistoryBack.setOnClickListener(this);

        getBinding().uiUploadFtpHistoryRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UploadHistoryAdapter(this, new ArrayList<>());
        // The empty view is inflated with the RecyclerView's parent for layout params but not
        // attached; the adapter shows it when it has no rows, e.g. no stored tasks or only the
        // running one.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) getBinding().uiUploadFtpHistoryRecyclerList.getParent(), false);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.bt_go_transfer) {
                    UploadFtpHistoryBean  uploadFtpHistoryBean = UploadFtpHistoryActivity.this.adapter.getData().get(position);
                    String task_id = uploadFtpHistoryBean.getTask_id();
                    // Refuses to reopen the task that is currently running and shows a toast
                    // instead; when runningList is empty, get(0) throws, the catch prints it and
                    // the tap goes on as for any other task.
                    try {
                        String runningTaskId = GlobalUse.runningList.get(0);
                        if (!TextUtils.isEmpty(runningTaskId) && runningTaskId.equals(task_id)) {
                            ToastUtil.showToast(mActivity, getResources().getString(R.string.backups_ing_title));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "bt_go_transfer position--:" + position + " taskid-:" + uploadFtpHistoryBean.getTask_id());
                    TransferBean transferBean = new TransferBean();
                    transferBean.setTask_id(uploadFtpHistoryBean.getTask_id());
                    transferBean.setRemotePath(uploadFtpHistoryBean.getRemotePath());

                    //以下需要去本地数据库拿出数据 放入下一页面
                    final List<AlbumBean> albumList = new ArrayList<>();
                    UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(mActivity);

                    // The loading dialog opened here is closed only in the runOnUiThread block
                    // below, after the database query returns.
                    startLoading();

                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                        // Runs off the main thread: every entry that queryUnFinishData returns for
                        // this task, user and device becomes an AlbumBean with its name, path and
                        // both MD5 fields copied over.
                        ArrayList<UploadDBEntity> mList = uploadFTPFileDao.queryUnFinishData(uploadFtpHistoryBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
                        Log.i(TAG, "big count--:" + mList.size());
                        for (UploadDBEntity dbEntity : mList) {
                            AlbumBean albumBean = new AlbumBean();
                            albumBean.setFileName(dbEntity.getFileName());
                            albumBean.setFilePath(dbEntity.getFilePath());
                            albumBean.setMd5Value(dbEntity.getMd5Value());
                            albumBean.setMd5FileName(dbEntity.getMd5FileName());
                            albumList.add(albumBean);
                        }
                        // Dialog dismissal and navigation touch the UI, so the result is handed
                        // back to the main thread before using it.
                        mActivity.runOnUiThread(() -> {
                            finishLoading();
                            // Large sets are not sent whole: above MORE_FILE_COUNT the full list
                            // is stored in GlobalUse.bigList under the task id, only its first 10
                            // entries go into the TransferBean and moreFile is set to true;
                            // otherwise the whole list travels in the bean.
                            if (albumList.size() > MyConstant.MORE_FILE_COUNT) {
                                GlobalUse.bigList.put(transferBean.getTask_id(), albumList);
                                transferBean.setUpLoadList(albumList.subList(0, 10));
                                transferBean.setMoreFile(true);
                            } else {
                                transferBean.setUpLoadList(albumList);
                            }
                            // Finishing after navigation takes this history screen off the back
                            // stack.
                            ARouter.getInstance().build("/tubo/UploadFtpListActivity").withParcelable("transfer_bean", transferBean).navigation();
                            finish();
                        });
                    });
                }
            }
        });

        Log.i("FTPTaskDao 11111111111111111111", "FTPTaskDao 11111111111111111111");

        // GlobalUse.user_id and device_name must be set before the DAO queries below, which filter
        // by both.
        int user_id = Global.netUserData.getUser().getId();

        Log.i(TAG, "user_id-:" + user_id);
        GlobalUse.user_id = String.valueOf(user_id);
        Log.i(TAG, "Common.SN-:" + Common.SN);
        GlobalUse.device_name = Common.SN;
        Log.i(TAG, "device_name-:" + GlobalUse.device_name);
        getBinding().uiUploadFtpHistoryRecyclerList.setAdapter(adapter);

        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(this);
        UploadFTPFileDao uploadFTPFileDao = UploadFTPFileDao.getInstance(this);

        // These queries run on the main thread, unlike the row-click query, which uses the thread
        // pool.
        ArrayList<TaskDBEntity> mList = ftpTaskDao.queryAllData(GlobalUse.user_id, GlobalUse.device_name);
        Log.i("FTPTaskDao", "FTPTaskDao");
        if (mList.size() > 0) {
            ArrayList<UploadFtpHistoryBean> mFTPHistoryList = new ArrayList<>();
            for (TaskDBEntity entity : mList) {
                UploadFtpHistoryBean localHistoryBean = new UploadFtpHistoryBean();
                localHistoryBean.setFileSize(entity.getFile_size());
                localHistoryBean.setTaskTime(entity.getTimestamp());
                localHistoryBean.setRemotePath(entity.getRemotePath());

                String task_id = entity.getTask_id();
                localHistoryBean.setTask_id(task_id);

                // The failure count is derived as total minus finished, e.g. 12 files with 9
                // finished gives 3 failed and have_finish false; only equal counts mark the task
                // finished.
                long successCount = uploadFTPFileDao.queryFinishCount(task_id, GlobalUse.user_id, GlobalUse.device_name);
                localHistoryBean.setSuccessCount(successCount);
                Log.i("FTPTaskDao3", "FTPTaskDao3");
                localHistoryBean.setFailCount(entity.getFile_size() - successCount);

                boolean tag = entity.getFile_size() == successCount;
                localHistoryBean.setHave_finish(tag);
                mFTPHistoryList.add(localHistoryBean);
            }

            // Leave out the task that is currently running
            ArrayList<UploadFtpHistoryBean> showList = new ArrayList<>();
            // Each bean is added and then removed again when its task id equals the first entry of
            // runningList; the isEmpty check keeps get(0) from throwing when nothing is running.
            for (UploadFtpHistoryBean mUploadFtpHistoryBean : mFTPHistoryList){
                showList.add(mUploadFtpHistoryBean);
                if (!GlobalUse.runningList.isEmpty() && GlobalUse.runningList.get(0).equals(mUploadFtpHistoryBean.getTask_id())) {
                    showList.remove(mUploadFtpHistoryBean);
                }
            }
            // addData appends to the adapter's list, which init created empty just above.
            adapter.addData(showList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ui_upload_ftp_history_back) {
            Log.i(TAG, "ui_upload_ftp_history_back");
            TransferBean transferBean = new TransferBean();
            // With no running task an empty TransferBean is sent; otherwise it carries the running
            // task id, and files are attached only when tempList is non-empty.
            if (!GlobalUse.runningList.isEmpty()) {
                String runningTaskId = GlobalUse.runningList.get(0);
                transferBean.setTask_id(runningTaskId);
                List<AlbumBean> albumBeans = GlobalUse.bigList.get(runningTaskId);
                if (GlobalUse.tempList.size() > 0) {
                    Log.i(TAG, "11111111111111111111 ++23232");
                    // When bigList has no list for the running task, a copy of tempList is sent in
                    // full; when it has one, only tempList's first entry goes in the bean with
                    // moreFile set to true.
                    if (albumBeans == null || albumBeans.isEmpty()) {
                        Log.i(TAG, "11111111111111111111 ++");
                        ArrayList<AlbumBean> tempListCopy = new ArrayList<>();
                        // Copying gives the bean its own ArrayList instead of the shared global
                        // tempList.
                        tempListCopy.addAll(GlobalUse.tempList);
                        transferBean.setUpLoadList(tempListCopy);
                    } else {
                        Log.i(TAG, "2222222222222222 ++");
                        // subList returns a view backed by GlobalUse.tempList rather than a
                        // separate list.
                        transferBean.setUpLoadList(GlobalUse.tempList.subList(0, 1));
                        transferBean.setMoreFile(true);
                    }
                }
            }
            // from_home=true is set only on this back-button path, not on the row-tap navigation.
            ARouter.getInstance().build("/tubo/UploadFtpListActivity").withParcelable("transfer_bean", transferBean).withBoolean("from_home", true).navigation();
            finish();
        }
    }

    /**
     * Same single-dialog guard as the row-click path relies on: repeated calls show one dialog
     * until finishLoading clears it.
     */
    public void startLoading() {

        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void dataCallback(int code, Object obj) {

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
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }
}
