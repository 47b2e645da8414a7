/*
 * Shows the photo timeline in a child MyPhotoNewFragment inside frame_content_photo, and shows how
 * many local photos are not yet backed up, next to a backup button. Every change of filter (all or
 * not backed up) or date grouping (day, month or year) commits a new child fragment in place of
 * the old one, and later forwarding calls go to that new child. The count is worked out by
 * showCopyCount on a background thread guarded by seeLock. It uses progress of a pending upload
 * task, a filtered list of all local media, or a match of local MD5 values against file names on
 * an attached USB drive, and the result goes back to the UI thread. LiveDataBus keys and EventBus
 * events start the refreshes, and the EventBus registration made in initView is undone in
 * onDestroyView.
 */
package com.torreren.tubo.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.FragmentTotalPhotoBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.MediaMountedEvent;
import com.torreren.tubo.event.RefreshAllPhoto;
import com.torreren.tubo.event.newbus.TransTaskFinishEvent;
import com.torreren.tubo.event.trans.PropBack;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.listener.OnCreatePageListener;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.file_usb.event.USBTransPostion;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base class supplies dataBinding and calls the lifecycle hooks initView, initObserver,
 * initListener and onLazyLoad. OnCreatePageListener lets the child page call changePage back.
 */
public class TotalPhotoFragment extends BaseLazyFragment<FragmentTotalPhotoBinding> implements OnCreatePageListener {
    public static final String TAG = "TotalPhotoFragment111";
    /**
     * Passed as the second argument of MyPhotoNewFragment.newInstance on every rebuild. The
     * RefreshAllPhoto handler also reads it to decide whether the backup count must be recomputed
     * too.
     */
    private boolean isAll = true;//全部、未备份
    /**
     * Advanced in the llDate click handler in the cycle 0, 1, 2, 0, and passed as the first
     * argument of MyPhotoNewFragment.newInstance.
     */
    private int dateIndex = 0;// 0按日、1按月、2按年
    /**
     * The current child page. Each rebuild replaces it, so the forwarding methods at the end
     * always reach the fragment committed last. initFilter first sets it from initView.
     */
    MyPhotoNewFragment myPhotoNewFragment = null;
    /**
     * Makes the background threads started by showCopyCount run one at a time, because several
     * triggers can overlap. Each thread still posts its own result, so the one that finishes last
     * sets the text.
     */
    Object seeLock = new Object();

    private List<TiPhoto> allList = new ArrayList<>();
    /**
     * Copy-on-write list that ftpTotalBackup and usbTotalBackup copy into FragmentBackups.selDatas
     * as the set of photos to upload.
     */
    private CopyOnWriteArrayList<AlbumBean> albumBeanList = new CopyOnWriteArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_total_photo;
    }

    @Override
    protected void initView() {
        // Builds the first child page before the subscriptions below, so refresh events never see
        // a null myPhotoNewFragment.
        initFilter();
        // EventBus throws if the same subscriber registers twice, so this call has to stay paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The button stays gray until showCopyCount has produced a count and chosen the active or
        // disabled look.
        dataBinding.propBack.setBackgroundResource(R.drawable.bg_btn_blue_two_gray);

        // Observing with this fragment as lifecycle owner removes the observer when the fragment
        // is destroyed. initListener observes the same key as well: this observer refreshes the
        // count and the other one rebuilds the child page.
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Log.i(TAG, "------onChanged---START_PHOTO_SYNC_DONE----");
                        // A non-empty tempUsbTask_id means a USB backup task is running, so the
                        // fixed "backing up" text is shown in place of a count.
                        if (TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                            showCopyCount();
                        } else {
                            dataBinding.backupCount.setText("备份中");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(USBTransPostion event) {
    }

    /**
     * Sets the button to its active look at once, then starts a new raw thread for the database
     * and file work. The thread chooses one of three counting strategies and writes the result and
     * a click listener on the UI thread.
     */
    private void showCopyCount() {
        dataBinding.propBack.setBackgroundResource(R.drawable.bg_btn_blue_two);
        Log.i(TAG, "---------showCopyCount----");
        /**
         * 查询数据库并查看所需参数
         */
        new Thread(() -> {
            synchronized (seeLock) {
                long usbCount = 0;
                // A null result means no USB drive is attached, so the count comes from upload
                // task records or from the local media list.
                TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
                if (usbDeviceModel == null) {
                    Log.i(TAG, "---------not   u  pan-----------");
                    TaskDBEntity taskEntity = null;
                    FTPTaskDao ftpTaskDao = FTPTaskDao.getInstance(getActivity());
                    // Loads the current user's unfinished tasks of type 1, not filtered by device
                    // name.
                    List<TaskDBEntity> listUnFinished = ftpTaskDao.queryAllDataNotFinishByTypeNoDeviceName(1, GlobalUse.user_id);//全局变量
                    Iterator iterator = listUnFinished.iterator();
                    while (iterator.hasNext()) {
                        TaskDBEntity candidateTask = (TaskDBEntity) iterator.next();
                        // Takes the first task that is a type-1, backup-type-0 upload whose remote
                        // path contains the backup location, and stops at that match.
                        if (candidateTask.getTaskType() == 1 && candidateTask.getBackupType() == 0 && candidateTask.getRemotePath().contains(HomeGlobal.BackupLocation)) {
                            taskEntity = candidateTask;
                            break;
                        }
                    }
                    if (taskEntity != null) {
                        // file_size is used here as a count of files: remaining equals total minus
                        // finished rows. For example, 120 with 45 finished rows gives 75.
                        long totalCount = taskEntity.getFile_size();
                        Log.i(TAG, "---seeCount1---:" + totalCount);
                        long finishedCount = UploadUSBFileDao.getInstance(getActivity())
                                .queryFinishDataNoDeviceName(taskEntity.getTask_id(), GlobalUse.user_id).size();
                        usbCount = totalCount - finishedCount;
                        Log.i(TAG, "---seeCount---:" + usbCount);
                    } else {
                        // With no matching pending task, every local media row counts as a
                        // candidate.
                        Log.i(TAG, "---seeCount--333-:");
                        List<TiPhoto> dataList = new ArrayList<>();
                        List<TiPhoto> otherMediaList = new ArrayList<>();
                        // A null cursor leaves both lists empty, giving a count of zero. Each row
                        // is parsed inside its own try, so a bad row is skipped and the scan goes
                        // on.
                        Cursor ivmCursor = SqliteUtils.getIVMWithoutEigenvalue();
                        if (ivmCursor != null) {
                            while (ivmCursor.moveToNext()) {
                                try {
                                    TiPhoto photo = new TiPhoto();
                                    SqliteUtils.setTPWithoutEigenvalue(photo, ivmCursor);
                                    // Media type 0 rows go first and all others after, but this
                                    // branch only uses the total size.
                                    if (photo.getMedia() == 0) {
                                        dataList.add(photo);
                                    } else {
                                        otherMediaList.add(photo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ivmCursor.close();
                        }
                        List<TiPhoto> photoList = new ArrayList<>();
                        photoList.addAll(dataList);
                        photoList.addAll(otherMediaList);
                        List<AlbumBean> albumList = new ArrayList<>();
                        for (TiPhoto photo : photoList) {
                            // Only the MD5 is copied into each AlbumBean, so the count depends
                            // only on how GlobalUse.filterList treats those values.
                            AlbumBean album = new AlbumBean();
                            album.setMd5Value(photo.getMd5Value());
                            albumList.add(album);
                        }
                        albumList = GlobalUse.filterList(albumList);
                        usbCount = albumList.size();
                        // Clears the temporary lists so a large media set is not held longer than
                        // needed.
                        dataList.clear();
                        otherMediaList.clear();
                        albumList.clear();
                        photoList.clear();
                    }
                } else {
                    Log.i(TAG, "--uiii pan-----count");
                    // Needs UsbUtils.jsonString() to have at least one entry; an empty list throws
                    // on get(0) and the thread ends without updating the UI.
                    String remotePath = usbDeviceModel.getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0) + "/" + HomeGlobal.BackupLocation;
                    List<String> usbFileNames = new ArrayList<>();
                    // Paths with the otg:/ scheme are not listed. The name list stays empty, so no
                    // photo is skipped as already on the drive.
                    if (!remotePath.startsWith("otg:/"))
                        usbFileNames = DCUtils.listFies(getActivity(), remotePath);
                    // Replaces the shared global set with this drive's file names. Lowercasing
                    // into a HashSet merges names that differ only in case, so "ABC.JPG" and
                    // "abc.jpg" become one entry.
                    GlobalUse.usbFileBackUp.clear();
                    Set<String> fileNames = new HashSet<>();
                    for (String usbFileName : usbFileNames) {
                        fileNames.add(usbFileName.toLowerCase());
                    }
                    usbFileNames.clear();
                    GlobalUse.usbFileBackUp.addAll(fileNames);
                    List<AlbumBean> albumBeanList = new LinkedList<>();
                    List<TiPhoto> photoList = new ArrayList<>();
                    List<TiPhoto> dataList = new ArrayList<>();
                    List<TiPhoto> otherMediaList = new ArrayList<>();
                    Cursor ivmCursor = SqliteUtils.getIVMWithoutEigenvalue();
                    if (ivmCursor != null) {
                        while (ivmCursor.moveToNext()) {
                            try {
                                TiPhoto photo = new TiPhoto();
                                SqliteUtils.setTPWithoutEigenvalue(photo, ivmCursor);
                                if (photo.getMedia() == 0) {
                                    dataList.add(photo);
                                } else {
                                    otherMediaList.add(photo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ivmCursor.close();
                    }
                    photoList.addAll(dataList);
                    photoList.addAll(otherMediaList);
                    List<String> usbFileList = new ArrayList<>();
                    usbFileList.addAll(GlobalUse.usbFileBackUp);
                    // A photo whose lowercased MD5 appears in any drive file name counts as
                    // already backed up. When the drive has no files the check is skipped and
                    // every photo is counted. The scan is linear, so the cost is photos times
                    // files.
                    for (TiPhoto photo : photoList) {
                        if (usbFileList.size() > 0) {
                            boolean onDrive = containsMd5(usbFileList, photo.getMd5Value().toLowerCase());
                            if (onDrive) {
                                continue;
                            }
                        }
                        AlbumBean album = new AlbumBean();

                        // The updated_at value is turned into a string by concatenation with an
                        // empty string.
                        album.setDate(photo.getUpdated_at() +"");

                        album.setFileName(photo.getName());
                        album.setMd5Value(photo.getMd5Value());
                        album.setMd5FileName(photo.getMd5FileName());
                        album.setUuid(photo.getUuid());
                        album.setFilePath(photo.getPath());
                        album.setType(0);
                        albumBeanList.add(album);
                    }

                    // The size after filterList is the count shown; this list is local to the
                    // method.
                    albumBeanList = GlobalUse.filterList(albumBeanList);
                    usbCount = albumBeanList.size();
                    Log.i(TAG, "--uiii pan-----count:" + usbCount);
                }
                // If the fragment has been detached meanwhile, the result is dropped. Returning
                // inside the synchronized block still releases seeLock.
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                long finalUsbCount = usbCount;
                activity.runOnUiThread(() -> {
                    dataBinding.backupCount.setText("您有" + finalUsbCount + "张照片未备份");
                    // A count of zero grays and disables the button, and any positive count
                    // enables it. For example, 75 shows the sentence with 75 and an active button.
                    if (finalUsbCount == 0) {
                        dataBinding.propBack.setBackgroundResource(R.drawable.bg_btn_blue_two_gray);
                        dataBinding.propBack.setEnabled(false);
                    } else {
                        dataBinding.propBack.setBackgroundResource(R.drawable.bg_btn_blue_two);
                        dataBinding.propBack.setEnabled(true);
                    }

                    // Set again on every count, so it replaces whatever listener changePage
                    // attached earlier; the handler set last wins.
                    dataBinding.propBack.setOnClickListener(view -> {
                        // When verifyZeroIsLimit is true, the global transfer type and album title
                        // are reset and device discovery opens with a fresh 16-character task id
                        // and the all_backup mode.
                        if (VipUtils.verifyZeroIsLimit()){
                            GlobalUse.transType = 0;
                            GlobalUse.albumsTitle = "";
                            TransferBean bean = new TransferBean();
                            bean.setTask_id(RandomUtil.randomLen16());
                            Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                            intent.putExtra("transfer_bean", bean);
                            intent.putExtra("trans_type", "all_backup");
                            startActivity(intent);
                            return;
                        }
                        // isLimit is true when the role list contains AllPhotoFunction. When
                        // verifyAllPhotoDiskIsAvailable returns false, the click stops; otherwise
                        // a PropBack event goes to its subscribers.
                        boolean isLimit = TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction);
                        Log.i(TAG,"--------dataBinding.propBack-----");
                        boolean isIntercept = VipUtils.verifyAllPhotoDiskIsAvailable(isLimit);
                        Log.i(TAG,"isLimit " + isLimit + " isIntercept = " + isIntercept );
                        if(!isIntercept){
                            return;
                        }
                        Log.i(TAG,"--------dataBinding.propBack-----");
                        Log.i(TAG,"--------fragments.propBack-----:"+getChildFragmentManager().getFragments().size());
                        EventBus.getDefault().post(new PropBack());
                    });
                });
            }
        }).start();
    }

    @Override
    protected void onLazyLoad() {
        refreshPage();
    }

    private void refreshPage() {
        // The count is only refreshed once the system photo sync has succeeded; before that the
        // text is left as it is.
        if (Global.isSysPhotoSuccess) {
            if (TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                showCopyCount();
            } else {
                dataBinding.backupCount.setText("备份中");
            }
        }
        // Needs the parent to be a PhotoFragment; any other parent makes the cast throw. Hides the
        // parent's selection title and resets its text to a zero-selected label.
        PhotoFragment photoFragment = (PhotoFragment) getParentFragment();
        photoFragment.getTitleView().setVisibility(View.GONE);
        photoFragment.getTitleTextView().setText("已选择0项");
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Always builds the child in all mode with the current date grouping, whatever the current
        // value of isAll.
        myPhotoNewFragment = MyPhotoNewFragment.newInstance(dateIndex, true);
        myPhotoNewFragment.setOnCreatePageListener(this);
        transaction.replace(R.id.frame_content_photo, myPhotoNewFragment);
        // commitAllowingStateLoss does not throw when the host state is already saved, but the
        // replacement may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initObserver() {
        // A completed media sync and a delete both lead to the same full reload through
        // onLazyLoad.
        LiveDataBus.get().with("REFRESH_LOCAL_ALBUM_BY_SYNC_MEDIA", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        onLazyLoad();
                    }
                });
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        onLazyLoad();
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAllPhoto event) {
        Log.i(TAG, "----RefreshAllPhoto-----");
        if (isAll) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            myPhotoNewFragment = MyPhotoNewFragment.newInstance(dateIndex, true);
            myPhotoNewFragment.setOnCreatePageListener(this);
            transaction.replace(R.id.frame_content_photo, myPhotoNewFragment);
            transaction.commitAllowingStateLoss();
            showCopyCount();
        } else {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            myPhotoNewFragment = MyPhotoNewFragment.newInstance(dateIndex, false);
            myPhotoNewFragment.setOnCreatePageListener(this);
            transaction.replace(R.id.frame_content_photo, myPhotoNewFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
        LiveDataBus.get().with("DISCONNECT_COMPUTER", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        boolean showDialog = false;
                        if (HomeGlobal.homeTransList != null) {
                            showDialog = HomeGlobal.homeTransList.size() != 0;
                        }
                    }
                });

        // LiveData delivers on the main thread, so calling the EventBus handler directly here is
        // the same as posting RefreshAllPhoto.
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Log.d(TAG, "照片全部同步完成");
                        TotalPhotoFragment.this.onEvent(new RefreshAllPhoto());
                    }
                });

        // Ignored when all mode is already active or on a fast double tap. cancelAll clears the
        // old child's selection before initFilter replaces it.
        dataBinding.tvAll.setOnClickListener(view -> {
            if (isAll) {
                return;
            }
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }

            cancelAll();
            initFilter();
        });

        // Mirror of the tvAll handler: the selected tab is bold and dark, the other normal and
        // gray, and the child is rebuilt in not-backed-up mode.
        dataBinding.tvNotBackup.setOnClickListener(view -> {
            if (!isAll) {
                return;
            }
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }

            cancelAll();
            isAll = false;
            dataBinding.tvNotBackup.setTypeface(null, Typeface.BOLD);
            dataBinding.tvNotBackup.setSelected(true);
            dataBinding.tvNotBackup.setTextColor(Color.parseColor("#202020"));
            dataBinding.tvAll.setSelected(false);
            dataBinding.tvAll.setTextColor(Color.parseColor("#666666"));
            dataBinding.tvAll.setTypeface(null, Typeface.NORMAL);

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            myPhotoNewFragment = MyPhotoNewFragment.newInstance(dateIndex, false);
            myPhotoNewFragment.setOnCreatePageListener(this);
            transaction.replace(R.id.frame_content_photo, myPhotoNewFragment);
            transaction.commitAllowingStateLoss();
        });

        dataBinding.llDate.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }

            // Selection is cleared before the VIP check, so it is lost even when the toast blocks
            // the change.
            cancelAll();
            boolean isLimit = TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction);

            // Users whose role list holds AllPhotoFunction but who are not VIP get a toast, and
            // dateIndex stays unchanged.
            if(isLimit && !VipUtils.isVip(getActivity())){
                ToastUtil.showToast(getActivity(), R.string.need_vip);
                return;
            }
            // Cycle example: day (0) goes to month (1), month to year (2), and year back to day
            // (0), with the label updated to match.
            if (dateIndex == 0) {
                dateIndex = 1;
                dataBinding.tvDate.setText(getResources().getString(R.string.month_title));
            } else if (dateIndex == 1) {
                dateIndex = 2;
                dataBinding.tvDate.setText(getResources().getString(R.string.year_title));
            } else if (dateIndex == 2) {
                dateIndex = 0;
                dataBinding.tvDate.setText(getResources().getString(R.string.day_title));
            }
            // Rebuilds with the new grouping while keeping the current filter.
            if (isAll) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                myPhotoNewFragment = MyPhotoNewFragment.newInstance(dateIndex, true);
                myPhotoNewFragment.setOnCreatePageListener(this);
                transaction.replace(R.id.frame_content_photo, myPhotoNewFragment);
                transaction.commitAllowingStateLoss();
            } else {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                myPhotoNewFragment = MyPhotoNewFragment.newInstance(dateIndex, false);
                myPhotoNewFragment.setOnCreatePageListener(this);
                transaction.replace(R.id.frame_content_photo, myPhotoNewFragment);
                transaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Resets the filter to all mode, styles the two tabs, and commits a new child with the current
     * dateIndex. Used by initView and by the all tab.
     */
    private void initFilter() {
        isAll = true;
        dataBinding.tvAll.setTypeface(null, Typeface.BOLD);
        dataBinding.tvAll.setSelected(true);
        dataBinding.tvAll.setTextColor(Color.parseColor("#202020"));
        dataBinding.tvNotBackup.setSelected(false);
        dataBinding.tvNotBackup.setTextColor(Color.parseColor("#666666"));
        dataBinding.tvNotBackup.setTypeface(null, Typeface.NORMAL);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        myPhotoNewFragment = MyPhotoNewFragment.newInstance(dateIndex, true);
        myPhotoNewFragment.setOnCreatePageListener(this);
        transaction.replace(R.id.frame_content_photo, myPhotoNewFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, after the view is gone, stops the event handlers from touching
        // dataBinding on a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies albumBeanList into the shared FragmentBackups.selDatas and creates a new 16-character
     * task id. Above MyConstant.MORE_FILE_COUNT, the full filtered list is kept in
     * GlobalUse.bigList under that id, and the bean carries only the first 10 items plus the
     * moreFile flag. Otherwise the bean carries the whole filtered list.
     */
    private void ftpTotalBackup() {
        FragmentBackups.selDatas.clear();
        FragmentBackups.selDatas.addAll(albumBeanList);
        int size = FragmentBackups.selDatas.size();
        Log.d(TAG, "count-->>>" + size);
        TransferBean transferBean = new TransferBean();
        // The first entry of UsbUtils.jsonString() becomes the remote path, so that list must not
        // be empty.
        transferBean.setRemotePath(UsbUtils.jsonString().get(0));
        String randomData = RandomUtil.randomLen16();
        transferBean.setTask_id(randomData);
        if (size > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigList.put(randomData, GlobalUse.filterList(FragmentBackups.selDatas));
            transferBean.setUpLoadList(FragmentBackups.selDatas.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(FragmentBackups.selDatas));
        }
        // With no connected device the user gets a toast and no screen opens; the bigList entry
        // above has already been stored by then.
        if (HomeGlobal.homeTransList.size() == 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.please_connect_device));
            return;
        }
        // Routes by path string through the router library, passing the bean as a Parcelable.
        ARouter.getInstance().build("/tubo/UploadFtpSelectFileActivity")
                .withString("title", "")
                .withParcelable("transfer_bean", transferBean)
                .navigation();
    }

    /**
     * Same split as ftpTotalBackup, but keyed into GlobalUse.bigListUSB, with the given device's
     * path as remote path. There is no connected-device check.
     */
    private void usbTotalBackup(TransDeviceModel transDeviceModel) {
        FragmentBackups.selDatas.clear();
        FragmentBackups.selDatas.addAll(albumBeanList);
        int size = FragmentBackups.selDatas.size();
        Log.d(TAG, "count-->>>" + size);
        TransferBean transferBean = new TransferBean();
        transferBean.setRemotePath(transDeviceModel.getPath());
        String randomData = RandomUtil.randomLen16();
        transferBean.setTask_id(randomData);
        if (size > MyConstant.MORE_FILE_COUNT) {
            GlobalUse.bigListUSB.put(randomData, GlobalUse.filterList(FragmentBackups.selDatas));
            transferBean.setUpLoadList(FragmentBackups.selDatas.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(GlobalUse.filterList(FragmentBackups.selDatas));
        }

        ARouter.getInstance().build("/tubo/UploadUsbSelectFileActivity")
                .withString("title", "")
                .withParcelable("transfer_bean", transferBean)
                .navigation();
    }

    @Override
    public synchronized void changePage(boolean isAll) {
        if (isAll) {
            Log.i(TAG, "---changePage----changePage--");
            dataBinding.rlBackupCount.setVisibility(View.VISIBLE);
            if (HomeGlobal.homeTransList.size() > 0) {
                // The first device's IP decides the handler. With an IP, the button only toasts a
                // request to connect the album storage disk after the gates. Without an IP, the
                // count is refreshed and the button posts PropBack.
                if (!TextUtils.isEmpty(HomeGlobal.homeTransList.get(0).getIp())) {
                    dataBinding.propBack.setOnClickListener(view -> {
                        if (ClickUtils.isFastDoubleClick(view)) {
                            return;
                        }
                        // Clears any selection in the child before any of the gates below run.
                        cancelAll();
                        if (VipUtils.verifyZeroIsLimit()){
                            GlobalUse.transType = 0;
                            GlobalUse.albumsTitle = "";
                            TransferBean bean = new TransferBean();
                            bean.setTask_id(RandomUtil.randomLen16());
                            Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                            intent.putExtra("transfer_bean", bean);
                            intent.putExtra("trans_type", "all_backup");
                            startActivity(intent);
                            return;
                        }
                        boolean isLimit = TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction);

                        if(isLimit && !VipUtils.isVip(getActivity())){
                            ToastUtil.showToast(getActivity(), R.string.need_vip);
                            return;
                        }
                        ToastUtil.showToast(getActivity(), "请连接相册存储盘");
                    });
                } else {
                    //你有xxxx张照片未备份
                    dataBinding.rlBackupCount.setVisibility(View.VISIBLE);
                    // The pool task only hops back to the UI thread, so showCopyCount still starts
                    // on the main thread and starts its own worker.
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            FragmentActivity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(() -> {
                                if (Global.isSysPhotoSuccess) {
                                    if (TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
                                        showCopyCount();
                                    } else {
                                        dataBinding.backupCount.setText("备份中");
                                    }
                                }
                            });
                        }
                    });

                    // Same gates as the IP branch, but a passing click posts PropBack; a later
                    // showCopyCount replaces this listener.
                    dataBinding.propBack.setOnClickListener(view -> {
                        if (VipUtils.verifyZeroIsLimit()){
                            GlobalUse.transType = 0;
                            GlobalUse.albumsTitle = "";
                            TransferBean bean = new TransferBean();
                            bean.setTask_id(RandomUtil.randomLen16());
                            Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                            intent.putExtra("transfer_bean", bean);
                            intent.putExtra("trans_type", "all_backup");
                            startActivity(intent);
                            return;
                        }
                        boolean isLimit = TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AllPhotoFunction);

                        if(isLimit && !VipUtils.isVip(getActivity())){
                            ToastUtil.showToast(getActivity(), R.string.need_vip);
                            return;
                        }
                        EventBus.getDefault().post(new PropBack());
                    });
                }
            }
        } else {
            dataBinding.rlBackupCount.setVisibility(View.GONE);
        }
    }

    /**
     * 获取文件夹下的所有文件名
     *
     * @param path 文件夹路径
     */
    public static ArrayList<String> getFolderFileList(String path) {
        // Lists only the top level of the folder, not subfolders. listFiles returns null for a
        // missing path, a non-directory or an I/O error, and in those cases the result is empty.
        ArrayList<String> fileList = new ArrayList<>();
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden() && file.isFile()) {//是文件并且不是隐藏文件
                    fileList.add(file.getName());
                }
            }
        }
        return fileList;
    }


    /**
     * Returns the first device flagged as USB, and null when the list is null, empty or holds no
     * USB device. showCopyCount uses DCUtils.getUsbDeviceModel in its place.
     */
    private TransDeviceModel getUsbDeviceModel() {
        if (HomeGlobal.homeTransList == null) return null;
        if (HomeGlobal.homeTransList.size() == 0) return null;
        for (TransDeviceModel transDeviceModel : HomeGlobal.homeTransList) {
            if (transDeviceModel.isUSB()) {
                return transDeviceModel;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackUps(TransTaskFinishEvent transTaskFinishEvent) {
        Log.i(TAG, "---onBackUps---传输完成");
        showCopyCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaMountedEvent event) {
        Log.i(TAG, "--u  pan 挂载完成---");
        showCopyCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent event) {

        boolean showDialog = false;
        if (HomeGlobal.homeTransList != null) {
            showDialog = HomeGlobal.homeTransList.size() != 0;
        }
    }

    /**
     * Substring match, not equality, so a drive file named with the MD5 plus an extension or a
     * prefix still matches. The caller lowercases both sides first. An empty list returns false.
     */
    public boolean containsMd5(List<String> usbFileNames, String md5Value) {
        for (int i = 0; i < usbFileNames.size(); i++) {
            if (usbFileNames.get(i).contains(md5Value)) {
                return true;
            }
        }
        return false;
    }

    public boolean getIsEdit() {
        // Delegates to the current child, without a null check.
        return myPhotoNewFragment.getIsEdit();
    }

    public void cancelAll() {
        // Null check makes this safe to call before any child exists; tab and date changes call it
        // first.
        if (myPhotoNewFragment != null) {
            myPhotoNewFragment.cancelAll();
        }
    }

    public void selectAll() {
        myPhotoNewFragment.selectAll();
    }

    public void checkCount(TextView tv) {
        // The child writes its selection count into the given TextView.
        myPhotoNewFragment.checkCount(tv);
    }

    public void backup() {
        // Like the action methods below it, this forwards to the current child and does nothing
        // while none exists.
        if (myPhotoNewFragment != null) {
            myPhotoNewFragment.backupClick();
        }
    }

    public void createAlbum() {
        if (myPhotoNewFragment != null) {
            myPhotoNewFragment.createAlbumClick();
        }
    }

    public void send() {
        if (myPhotoNewFragment != null) {
            myPhotoNewFragment.sendClick();
        }
    }

    public void share() {
        if (myPhotoNewFragment != null) {
            myPhotoNewFragment.shareClick();
        }
    }

    public void collect() {
        if (myPhotoNewFragment != null) {
            myPhotoNewFragment.collectClick();
        }
    }

    public void delete() {
        if (myPhotoNewFragment != null) {
            myPhotoNewFragment.deleteClick();
        }
    }

}
