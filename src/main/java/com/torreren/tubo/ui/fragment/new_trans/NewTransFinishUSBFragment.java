/*
 * Shows the finished transfer tasks of type 1 for the current GlobalUse.user_id and
 * GlobalUse.device_name through UploadFinishUSBAdapter, with no path filtering. onCreateView
 * inflates the layout and calls processBusiness. processBusiness attaches an empty adapter, loads
 * rows from FTPTaskDao on the global thread pool, and posts them to the UI thread. A
 * RefreshFinishFTPList event or a confirmed delete reloads through refreshDataList. Tapping an
 * item's close icon opens a confirmation dialog that deletes that task id.
 */
package com.torreren.tubo.ui.fragment.new_trans;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.event.RefreshFinishFTPList;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.adapter.UploadFinishUSBAdapter;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.ui.base.MyBaseFragment;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTransFinishUSBFragment extends MyBaseFragment implements View.OnClickListener{

    private final static String TAG = "NewTransFinish_USBFragment11";
    RecyclerView recyclerList;
    UploadFinishUSBAdapter adapter;
    /**
     * Null when no confirmation is showing; createDeleteDialog and both buttons reset it, so only
     * one dialog exists at a time.
     */
    Dialog mUsbDialog = null;

    public static synchronized NewTransFinishUSBFragment newInstance() {
        NewTransFinishUSBFragment newTransNotFinishFragment = new NewTransFinishUSBFragment();
        return newTransNotFinishFragment;
    }

    /**
     * recyclerList must be set before processBusiness runs, since that method configures it.
     * getLayoutView supplies the layout, which has to contain ui_upload_recycler_list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "-------onCreateView-------");
        View mView = inflater.inflate(getLayoutView(), container, false);
        recyclerList = (RecyclerView) mView.findViewById(R.id.ui_upload_recycler_list);
        processBusiness();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delivered on the main thread, so the query inside refreshDataList is handed to the pool
     * rather than run here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFinishFTPList refreshFinishFTPList) {
        Log.i(TAG,"----RefreshFinishFTPList----");
        refreshDataList();
    }

    /**
     * Unlike the type 0 list, every row the DAO returns is shown. The DAO is obtained on the
     * caller's thread and captured for the worker.
     */
    private void refreshDataList() {
        final FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities =  ftpTaskDao.queryAllDataFinishByType(1,GlobalUse.user_id , GlobalUse.device_name);
                Log.i(TAG,"taskDBEntities-Finish-:"+taskDBEntities.size());
                // A detached fragment gets null from getActivity, and then the result is dropped
                // rather than posted.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    adapter.replaceData(taskDBEntities);
                    adapter.notifyDataSetChanged();
                });
            }
        });
    }

    private void processBusiness() {
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UploadFinishUSBAdapter(getActivity(), new ArrayList<>());
        // Sized by the RecyclerView's parent but not attached to it. The adapter shows it while
        // the list is empty, which holds until the first query returns.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) recyclerList.getParent(), false);
        adapter.setEmptyView(emptyView);
        recyclerList.setAdapter(adapter);
        //加载数据
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities =   ftpTaskDao.queryAllDataFinishByType(1, GlobalUse.user_id , GlobalUse.device_name);
                Log.i(TAG,"taskDBEntities-Finish-:"+taskDBEntities.size());
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread( () -> {
                    // Replaces the list, as refreshDataList does, so an earlier refresh is not
                    // duplicated.
                    adapter.replaceData(taskDBEntities);
                    adapter.notifyDataSetChanged();
                });
            }
        });

        // Set before any rows show, because the posted update only runs after this method finishes
        // on the main thread.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the data last passed to replaceData.
                TaskDBEntity taskDBEntity = (TaskDBEntity) adapter.getData().get(position);
                if (view.getId() ==  R.id.iv_image_close){
                    Log.i(TAG,"---iv_image_close---");
                    createDeleteDialog(taskDBEntity.getTask_id());
                }
            }
        });
    }

    private void createDeleteDialog(final String task_id) {
        // An earlier dialog is dismissed first, so two never stack.
        if(mUsbDialog != null){
            mUsbDialog.dismiss();
            mUsbDialog = null;
        }

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.new_trans_show_dialog, null);
        mUsbDialog = new Dialog(getActivity(), R.style.dialogTM);
        mUsbDialog.setContentView(dialogView);
        // Back presses and outside touches are ignored; only the two buttons close the dialog.
        mUsbDialog.setCancelable(false);
        mUsbDialog.setCanceledOnTouchOutside(false);
        Button bt_cancel = mUsbDialog.findViewById(R.id.bt_cancel);
        Button bt_sure = mUsbDialog.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUsbDialog.dismiss();
                mUsbDialog = null;
            }
        });
        // The row is deleted on the UI thread before refreshDataList queries, so the reloaded list
        // no longer holds it.
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUsbDialog.dismiss();
                mUsbDialog = null;

                //1、从数据库删除该数据
                FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
                ftpTaskDao.deleteData(task_id, GlobalUse.user_id, GlobalUse.device_name);
                //2、刷新UI
                refreshDataList();

            }
        });
        mUsbDialog.show();

    }

    @Override
    protected void getNeedArguments(@NonNull Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastDoubleClick flags for this view, with 1000 passed, return
        // early.
        if (ClickUtils.isFastDoubleClick(v,1000)){
            return;
        }
        switch (v.getId()){

        }
    }

    /**
     * Same layout as NewTransFinishFragment; it must provide ui_upload_recycler_list.
     */
    @Override
    protected int getLayoutView() {
        return R.layout.fragment_newtrans_not_finish;
    }

}
