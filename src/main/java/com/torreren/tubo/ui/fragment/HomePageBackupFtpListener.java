/*
 * Starts a photo backup once an FTP availability check reports back, queuing only local photos not
 * yet present in the remote listing. It refuses to start if FTP is unusable or the first running
 * task is still copying. It matches lowercased remote names against each photo's md5 file name and
 * collects the missing photos into the fragment's albumBeanList and GlobalUse.useList. It then
 * builds a TransferBean with a random 16-character task id, records it in the GlobalUse maps and
 * the task table, and saves every bean on a background thread. Finally, on the UI thread, it opens
 * the upload list screen with that task id.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.android.tu.loadingdialog.LoadingDialog;
import com.torreren.tubo.R;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.SaveToDBObject;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.net.ftp.FTPFile;

class HomePageBackupFtpListener implements FragmentHomePage.UseFtpListener {
    final HomePageHandler outer;
    /**
     * Remote FTPFile listing used only for name comparison; null or empty means every local photo
     * is treated as missing.
     */
    final List files;

    HomePageBackupFtpListener(final HomePageHandler outer, final List files) {
        this.outer = outer;
        this.files = files;
    }

    public void canUse(final boolean ftpcanUse) {
        if (!ftpcanUse) {
            Log.i("FragmentAlterShadowNewNew", "ftp can use not not");
            ToastUtil.showToast(this.outer.fragment.getActivity(), this.outer.fragment.getString(R.string.upload_ftp_broken));
            return;
        }
        Log.i("FragmentAlterShadowNewNew", "ftp can use");
        // Only the first entry of runningList is checked: if its moreCopy flag is true, a backup
        // is already underway and this one is refused.
        if (!com.torreren.tubo.global.GlobalUse.runningList.isEmpty()) {
            final String runningTaskId = ((GlobalUse.runningList.get(0)));
            if (com.torreren.tubo.global.GlobalUse.moreCopy.get(runningTaskId) != null) {
                if ((GlobalUse.moreCopy.get(runningTaskId))) {
                    ToastUtil.showToast(this.outer.fragment.mContext, this.outer.fragment.getString(R.string.common_album_backuping));
                    return;
                }
            }
        }
        final List remoteNames = new ArrayList();
        if (this.files != null && this.files.size() > 0) {
            final Iterator iterator = this.files.iterator();
            while (iterator.hasNext()) {
                // Names are lowercased, so a photo counts as backed up only when its md5 file name
                // exactly equals a lowercased remote name.
                remoteNames.add(((FTPFile) iterator.next()).getName().toLowerCase());
            }
        }
        Log.i("FragmentAlterShadowNewNew", "upLoadUrl--:" + this.outer.fragment.upLoadUrl);
        // Missing photos are appended to albumBeanList, which is not cleared here, so entries
        // already in it are carried into useList too.
        for (final TiPhoto tiPhoto : this.outer.fragment.allList) {
            if (!remoteNames.contains(tiPhoto.getMd5FileName())) {
                final AlbumBean albumBean = new AlbumBean();
                albumBean.setDate("" + tiPhoto.getUpdated_at());
                albumBean.setFileName(tiPhoto.getName());
                albumBean.setMd5Value(tiPhoto.getMd5Value());
                albumBean.setMd5FileName(tiPhoto.getMd5FileName());
                albumBean.setUuid(tiPhoto.getUuid());
                albumBean.setFilePath(tiPhoto.getPath());
                albumBean.setUpload(true);
                albumBean.setType(0);
                this.outer.fragment.albumBeanList.add(albumBean);
            }
        }
        // useList is rebuilt from the fragment's list; if it ends up empty, the user is told
        // everything is already backed up and nothing is queued.
        GlobalUse.useList.clear();
        GlobalUse.useList.addAll(this.outer.fragment.albumBeanList);
        Log.d("FragmentAlterShadowNewNew", "--GlobalUse-----useList.size--->:" + GlobalUse.useList.size());
        if (GlobalUse.useList.size() == 0) {
            Log.d("FragmentAlterShadowNewNew", "--GlobalUse.useList.size()==0---");
            ToastUtil.showToast(this.outer.fragment.mContext, this.outer.fragment.getString(R.string.common_already_backup));
            return;
        }
        if (this.outer.fragment.loadingDialog != null && this.outer.fragment.loadingDialog.isShowing()) {
            this.outer.fragment.loadingDialog.dismiss();
        }
        // Remote path is the first entry from UsbUtils.jsonString(), then "/", then the configured
        // backup location.
        GlobalUse.remotePath = UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
        final TransferBean task = new TransferBean();
        task.setRemotePath(GlobalUse.remotePath);
        final String taskId = RandomUtil.randomLen16();
        task.setTask_id(taskId);
        // Large backups keep the full list in bigList and start with a small first batch
        if (GlobalUse.useList.size() > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigList.put(taskId, GlobalUse.filterList(GlobalUse.useList));
            // The first batch is a subList view of the first 10 useList entries, while bigList
            // keeps the filtered full list under the task id.
            task.setUpLoadList(GlobalUse.useList.subList(0, 10));
            task.setMoreFile(true);
        }
        else {
            task.setUpLoadList(GlobalUse.filterList(GlobalUse.useList));
        }
        // Marks this task as copying, which is the flag the check near the top reads to block a
        // second backup.
        GlobalUse.moreCopy.put(taskId, true);
        // fullList exists only in the large case, so the task row's total counts the whole
        // filtered list. For example, 250 queued files over the limit record the filtered count,
        // not 10.
        final List<AlbumBean> fullList = GlobalUse.bigList.get(task.getTask_id());
        final ArrayList<AlbumBean> albumBeans = new ArrayList<AlbumBean>();
        TaskDBEntity taskDBEntity;
        if (!TextUtils.isEmpty(task.getTask_id()) && fullList != null && fullList.size() > 0) {
            albumBeans.addAll(fullList);
            taskDBEntity = new TaskDBEntity(task.getTask_id(), fullList.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
        }
        else {
            albumBeans.addAll(task.getUpLoadList());
            taskDBEntity = new TaskDBEntity(task.getTask_id(), task.getUpLoadList().size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);
        }
        final FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(this.outer.fragment.getActivity());
        taskDBEntity.setRemotePath(task.getRemotePath());
        // A task row is inserted only if none exists for this task id, user and device. If the
        // device lookup throws or yields null, the row is stored without a hostname.
        if (!ftpTaskDao.isHaveDataInTable(task.getTask_id(), GlobalUse.user_id, GlobalUse.device_name)) {
            TransDeviceModel transDeviceModel = null;
            try {
                transDeviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            if (transDeviceModel != null) {
                taskDBEntity.setHostName(transDeviceModel.getHostname());
            }
            ftpTaskDao.insert(taskDBEntity);
        }
        // A non-cancelable loading dialog covers the database writes so the user cannot act until
        // navigation happens.
        this.outer.fragment.loadingDialog = new LoadingDialog.Builder(this.outer.fragment.getActivity()).setMessage(this.outer.fragment.getString(R.string.loading_title)).setCancelable(false).create();
        if (this.outer.fragment.loadingDialog != null && !this.outer.fragment.loadingDialog.isShowing()) {
            this.outer.fragment.loadingDialog.show();
        }
        // Every bean is saved to the upload table off the UI thread. The dialog dismissal and
        // navigation run back on the UI thread afterwards, so the upload list screen opens only
        // after all records for task_id exist.
        new Thread(() -> {
            final UploadFTPFileDao uploadDao = UploadFTPFileDao.getInstance(this.outer.fragment.getActivity());
            final SaveToDBObject saveToDBObject = new SaveToDBObject(uploadDao);
            Log.i("FragmentAlterShadowNewNew", "albumBeans222-size2-:" + albumBeans.size());
            final Iterator<AlbumBean> beanIterator = albumBeans.iterator();
            while (beanIterator.hasNext()) {
                saveToDBObject.saveToDB(task.getTask_id(), beanIterator.next(), GlobalUse.user_id, GlobalUse.device_name);
            }
            this.outer.fragment.getActivity().runOnUiThread(() -> {
                if (this.outer.fragment.loadingDialog != null && this.outer.fragment.loadingDialog.isShowing()) {
                    this.outer.fragment.loadingDialog.dismiss();
                }
                ARouter.getInstance().build("/tubo/UploadTransListActivity").withString("task_id", task.getTask_id()).navigation();
            });
        }).start();
    }
}
