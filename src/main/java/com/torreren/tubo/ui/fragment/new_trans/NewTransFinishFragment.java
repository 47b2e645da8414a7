/*
 * Shows the finished transfer tasks of type 0 for the current GlobalUse.user_id and
 * GlobalUse.device_name in a RecyclerView, leaving out any whose remote path contains "pictures_"
 * or "albums_". onCreateView inflates the layout and calls processBusiness. processBusiness
 * attaches an adapter with an empty list, loads rows from FTPTaskDao on the global thread pool,
 * and hands them to the adapter on the UI thread. A RefreshFinishFTPList event or a confirmed
 * delete reruns the same load through refreshDataList. Tapping an item's close icon opens a
 * confirmation dialog that deletes that task id.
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
import com.torreren.tubo.other_ftp.adapter.UploadFinishFTPAdapter;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.ui.base.MyBaseFragment;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTransFinishFragment extends MyBaseFragment implements View.OnClickListener{

    private final static String TAG = "NewTransFinishFragment11";
    /**
     * Assigned in onCreateView before processBusiness runs, which sets the layout manager and
     * adapter on it.
     */
    RecyclerView recyclerList;
    UploadFinishFTPAdapter adapter;
    /**
     * Null when no confirmation is showing; createDeleteDialog and both dialog buttons reset it,
     * so only one dialog exists at a time.
     */
    Dialog mUsbDialog = null;

    public static synchronized NewTransFinishFragment newInstance() {
        NewTransFinishFragment newTransNotFinishFragment = new NewTransFinishFragment();
        return newTransNotFinishFragment;
    }

    /**
     * recyclerList must be found before processBusiness is called, since that method configures
     * it. The layout from getLayoutView therefore has to contain ui_upload_recycler_list.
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
     * EventBus delivers this on the main thread, so the query is handed to the pool inside
     * refreshDataList rather than run here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFinishFTPList refreshFinishFTPList) {
        Log.i(TAG,"----RefreshFinishFTPList----");
        refreshDataList();
    }

    /**
     * Repeats the filtered load that processBusiness does. The DAO is obtained on the calling
     * thread and captured for the worker.
     */
    private void refreshDataList() {
        final FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities =  ftpTaskDao.queryAllDataFinishByType(0, GlobalUse.user_id , GlobalUse.device_name);

                //删除 相册备份的任务
                Iterator<TaskDBEntity> iterator = taskDBEntities.iterator();
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list.remove inside a for-each loop would throw. For example,
                // "/backup/pictures_2/a.jpg" is dropped while "/docs/a.txt" stays, and the match
                // is case-sensitive.
                while (iterator.hasNext()) {
                    TaskDBEntity taskDBEntity = iterator.next();
                    if (taskDBEntity.getRemotePath().contains("pictures_")
                            || taskDBEntity.getRemotePath().contains("albums_")) {
                        iterator.remove();
                    }
                }

                Log.i(TAG,"taskDBEntities-Finish-:"+taskDBEntities.size());
                Iterator<TaskDBEntity> logIterator = taskDBEntities.iterator();
                while (logIterator.hasNext()) {
                    TaskDBEntity taskDBEntity  =  logIterator.next();
                    Log.i(TAG,"taskDBEntities-path-:"+taskDBEntity.getRemotePath());

                }
                // If the fragment was detached while the query ran, getActivity returns null here
                // and the result is dropped instead of posted.
                Activity activity = getActivity();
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
        adapter = new UploadFinishFTPAdapter(getActivity(), new ArrayList<>());
        // Sized against the RecyclerView's parent but not attached to it. The adapter shows it
        // while its list is empty, which holds until the first query below returns.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view, (ViewGroup) recyclerList.getParent(), false);
        adapter.setEmptyView(emptyView);
        recyclerList.setAdapter(adapter);

        //加载数据
        FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<TaskDBEntity> taskDBEntities =   ftpTaskDao.queryAllDataFinishByType(0 , GlobalUse.user_id , GlobalUse.device_name);
                //删除 相册备份的任务
                Iterator<TaskDBEntity> iterator = taskDBEntities.iterator();
                while (iterator.hasNext()) {
                    TaskDBEntity taskDBEntity = iterator.next();
                    if (taskDBEntity.getRemotePath().contains("pictures_")
                            || taskDBEntity.getRemotePath().contains("albums_")) {
                        iterator.remove();
                    }
                }
                Log.i(TAG,"taskDBEntities-Finish-:"+taskDBEntities.size());
                Iterator<TaskDBEntity> logIterator = taskDBEntities.iterator();
                while (logIterator.hasNext()) {
                    TaskDBEntity taskDBEntity  =  logIterator.next();
                    Log.i(TAG,"taskDBEntities-path--2222-:"+taskDBEntity.getRemotePath());

                }
                // Replaces the list, as refreshDataList does, so an earlier refresh is not
                // duplicated.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    adapter.replaceData(taskDBEntities);
                    adapter.notifyDataSetChanged();
                });
            }
        });

        // The listener is in place before any row can appear, because the task posted with
        // runOnUiThread only runs after this method finishes on the main thread.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskDBEntity taskDBEntity = (TaskDBEntity) adapter.getData().get(position);
                if (view.getId() ==  R.id.iv_image_close){
                    Log.i(TAG,"---iv_image_close---");
                    createDeleteDialog(taskDBEntity.getTask_id());
                }
            }
        });
    }

    /**
     * An earlier dialog is dismissed first, so repeated taps never stack dialogs.
     */
    private void createDeleteDialog(final String task_id) {
        if(mUsbDialog != null){
            mUsbDialog.dismiss();
            mUsbDialog = null;
        }

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.new_trans_show_dialog, null);
        mUsbDialog = new Dialog(getActivity(), R.style.dialogTM);
        mUsbDialog.setContentView(dialogView);
        // Back presses and outside touches are ignored, so only the two buttons close the dialog
        // and clear mUsbDialog.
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
        // The row is deleted before refreshDataList queries, so the reloaded list no longer holds
        // it. deleteData runs here on the UI thread; only the reload moves to the pool.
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
        if (ClickUtils.isFastDoubleClick(v,1000)){
            return;
        }
        switch (v.getId()){

        }
    }

    /**
     * onCreateView expects this layout to hold ui_upload_recycler_list; NewTransFinishUSBFragment
     * returns the same layout.
     */
    @Override
    protected int getLayoutView() {
        return R.layout.fragment_newtrans_not_finish;
    }

}
