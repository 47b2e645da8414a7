/*
 * Shows a three-column grid of transfer tasks read from FtpDb for one task type, with header rows
 * spanning the full width and task cells one column each. Selection lives in the adapter.
 * getSelectSize copies the checked cells into selectList and publishes the counts on LiveDataBus
 * "TRANSFER_SELECT" and in SPUtils "TRANSFER_SELECT_KEY". The bottom buttons do not act directly:
 * they post FtpBus events on FTP_SNACK_BAR_TYPE, which this fragment's own observer handles (1
 * backs up to USB storage, 2 sends over FTP or opens device selection, 3 starts folder deletion).
 * Deletion goes the same way: the dialog posts "TRANSFER_TASK_DELETE", and the observer then calls
 * deleteTaskList with the current selectList.
 */
package com.torreren.tubo.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.db.FtpDb;
import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.DialogTransferDeleteBinding;
import com.torreren.tubo.databinding.FragmentMutualTransferOperateBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.service.DelFolderAndFileService;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.adapter.AlbumTransferAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.TransferSelectBean;
import com.torreren.tubo.ui.manager.HorizontalItemDecoration;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.ActivityManagerUtil;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.xuexiang.xui.utils.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 传输列表
 */
public class MutualTransferChildFragment extends BaseLazyFragment<FragmentMutualTransferOperateBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener, View.OnClickListener {
    private static String TAG = "MutualTransferChildFragment";
    /**
     * Created in initView; updateAdapter returns early while it is still null, so bus events that
     * arrive first are ignored.
     */
    private AlbumTransferAdapter mAdapter;
    /**
     * Task category passed to every FtpDb query. Value 0 also makes deleteTaskList post
     * "TRANSFER_UI_SHOW" when the list becomes empty.
     */
    private int type = 0;
    /**
     * An empty value makes the send action (FtpBus type 2) transfer straight to
     * GlobalUse.udpClickSelect; any other value opens the device picker first.
     */
    private String style = "";

    /**
     * Writes type and style both into the arguments Bundle and into the fields. initView reads
     * them back from the arguments, so the values still hold when the system recreates the
     * fragment and the fields start from their defaults.
     */
    public static MutualTransferChildFragment newInstance(int type, String style) {
        final MutualTransferChildFragment fragment = new MutualTransferChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("style", style);
        fragment.setArguments(args);
        fragment.type = type;
        fragment.style = style;
        return fragment;
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_mutual_transfer_operate;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The current field value is the fallback, so a key missing from the Bundle keeps what
            // newInstance assigned.
            type = getArguments().getInt("type", type);
            style = getArguments().getString("style", style);
        }
        Log.i(TAG, "---style----:" + style);
        mAdapter = new AlbumTransferAdapter(new ArrayList<>(), getActivity());
        dataBinding.tvSend.setOnClickListener(this);
        dataBinding.tvDel.setOnClickListener(this);
        dataBinding.tvBackups.setOnClickListener(this);

        dataBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dataBinding.rv.addItemDecoration(new HorizontalItemDecoration(DensityUtils.dp2px(0), DensityUtils.dp2px(8)));

        // Header rows (view type 1) take all 3 columns and task rows (view type 2) take 1, so each
        // group shows its header on its own line and then its tasks three per row.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                int type = mAdapter.getItemViewType(i);
                int spanSize = 0;
                switch (type) {
                    case 1:
                        spanSize = 3;
                        break;
                    case 2:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        dataBinding.rv.setAdapter(mAdapter);
        // This default empty layout is swapped for layout_notify_no_data by a filtered query;
        // updateAdapter puts it back on every reload.
        mAdapter.setEmptyView(R.layout.layout_transfer_no_data, dataBinding.rv);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);

        // Initial load; SPUtils getBoolean without a default gives false, so the list is ascending
        // until "ORDER_DESC" has been stored.
        List<FtpTaskEntity> ftpTaskEntityList = FtpDb.getTaskList(type, SPUtils.getInstance().getBoolean("ORDER_DESC"));
        updateAdapter(ftpTaskEntityList);
    }


    @Override
    protected void initObserver() {
        // Reloads from the database when the bus event type is 1 or 2. Inside the callback the
        // local type is the event's type, so the query uses the fragment's field through
        // MutualTransferChildFragment.this.type.
        LiveDataBus.get().with("ACTION_UPDATE_AND_DELETE_TRANSFER_UI", FtpBus.class).observe(this, new Observer<FtpBus>() {
            @Override
            public void onChanged(FtpBus ftpBus) {
                int type = ftpBus.getType();
                if (type == 1 || type == 2) {
                    Log.d(TAG, "开启亲影互传刷新----");
                    List<FtpTaskEntity> ftpTaskEntityList = FtpDb.getTaskList(MutualTransferChildFragment.this.type, SPUtils.getInstance().getBoolean("ORDER_DESC"));
                    updateAdapter(ftpTaskEntityList);
                }
            }
        });

        // Leaves selection mode: hides the bottom bar, clears the adapter's checks, publishes a
        // zero-count TransferSelectBean and empties the stored selection JSON so other screens see
        // no active selection.
        LiveDataBus.get().with("TRANSFER_SELECT_CANCEL", Boolean.class).observe(this, isSend -> {
            if (isSend) {
                dataBinding.linearBottom.setVisibility(View.INVISIBLE);
                mAdapter.cancel();
                LiveDataBus.get().with("TRANSFER_SELECT").postValue(new TransferSelectBean(false, "LAST_PASS", 0, 0));
                SPUtils.getInstance().put("TRANSFER_SELECT_KEY", "");
            }
        });
        // Re-sorts the rows already in the adapter in memory instead of re-querying. The posted
        // isDesc value is not read here, so the order comes from whatever getSortTransferList
        // uses.
        LiveDataBus.get().with("ORDER_DESC", Boolean.class).observe(this, isDesc -> {
            if (NotifyUiUtils.isNotEmpty(mAdapter)) {
                List<AlbumBean> dataList = mAdapter.getData();
                if (NotifyUiUtils.isListNotEmpty(dataList)) {
                    List<AlbumBean> newList = NotifyUiUtils.getSortTransferList(dataList);
                    mAdapter.replaceData(newList);
                }
            }
        });
        // A JSON filter string is turned into a key/value map for
        // FtpDb.multiConditionQueryTaskList; here the sort flag defaults to true. The earlier
        // selection refers to rows that may no longer be shown, so the stored key, the bottom bar
        // and the published counts are all reset afterward.
        LiveDataBus.get().with("TRANSFER_CONDITION_SELECT", String.class).observe(this, jsonStr -> {
            if (NotifyUiUtils.isNotNull(jsonStr)) {
                Map<String, String> map = NotifyUiUtils.jsonStrToMap(jsonStr);
                Log.d(TAG, "map " + GsonUtils.toJson(map));
                List<FtpTaskEntity> list = FtpDb.multiConditionQueryTaskList(type, SPUtils.getInstance().getBoolean("ORDER_DESC", true), map);
                mAdapter.setEmptyView(R.layout.layout_notify_no_data, dataBinding.rv);
                if (NotifyUiUtils.isListNotEmpty(list)) {
                    List<AlbumBean> albumBeanList = NotifyUiUtils.getConvertTaskList(list);
                    mAdapter.replaceData(albumBeanList);
                } else {
                    mAdapter.replaceData(new ArrayList<>());
                }
                SPUtils.getInstance().put("TRANSFER_SELECT_KEY", "");
                dataBinding.linearBottom.setVisibility(View.INVISIBLE);
                LiveDataBus.get().with("TRANSFER_SELECT").postValue(new TransferSelectBean(false, "LAST_PASS", 0, 0));
            }
        });
        // Deletes the rows currently in selectList. That list reflects the most recent
        // getSelectSize call, not a fresh read of the adapter.
        LiveDataBus.get().with("TRANSFER_TASK_DELETE", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                deleteTaskList(selectList);
            }
        });
        LiveDataBus.get().with("TRANSFER_SELECT_ALL", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                mAdapter.selectAll();
                getSelectSize();
            }
        });
        // Handles the actions posted by onClick (types 1 and 2) and by deleteTaskList (type 3);
        // ftpBus.getData() holds a map of album title to rows for types 1 and 2.
        LiveDataBus.get().with(FtpConstants.FTP_SNACK_BAR_TYPE, FtpBus.class).observe(this, new Observer<FtpBus>() {
            @Override
            public void onChanged(FtpBus ftpBus) {
                int type = ftpBus.getType();
                switch (type) {
                    case 1: {
                        // The loading indicator opened here is closed either on the missing-USB
                        // return or by the delayed task at the end of this case.
                        DCUtils.startLoading(ActivityManagerUtil.getInstance().getCurrentActivity());
                        TransDeviceModel usbDeviceModel = DCUtils.getUsbDeviceModel();
                        if (usbDeviceModel == null) {
                            DCUtils.finishLoading();
                            ToastUtil.showToast(getActivity(), "请连接相册存储盘");
                            return;
                        }
                        // Keys name the groups: "pictures_" stands for loose pictures; any other
                        // key is an album title whose first two underscore-separated parts name
                        // the backup folder.
                        Map<String, List<AlbumBean>> albumBeanListMap = (Map<String, List<AlbumBean>>) ftpBus.getData();
                        for (Map.Entry<String, List<AlbumBean>> entry : albumBeanListMap.entrySet()) {
                            String albumsTitle = entry.getKey();
                            List<AlbumBean> newListTemp = entry.getValue();
                            if ("pictures_".equals(albumsTitle)) {
                                if (usbDeviceModel != null) {
                                    // Root backup folder on the USB device: the device path, then
                                    // "/AOOKIN_", then the first entry of UsbUtils.jsonString().
                                    String albumsName = usbDeviceModel.getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0);
                                    // Each backup of loose pictures gets a new folder named by the
                                    // current millisecond count. For example, TIME 123456 gives
                                    // albumsName + "/123456".
                                    long TIME = System.currentTimeMillis();
                                    String folderName = TIME + "";
                                    DCUtils.OnMakeFolderListener onMakeFolderListener = new DCUtils.OnMakeFolderListener() {
                                        @Override
                                        public void onSuccess() {
                                            DCUtils.backFile(newListTemp, albumsName + "/" + folderName, usbDeviceModel, getActivity(), 0);
                                        }

                                        @Override
                                        public void onFail() {
                                            Log.i(TAG, "--makeUserFolderWithCallback onFail--");
                                        }

                                        @Override
                                        public void fileExists() {

                                        }
                                    };
                                    // Folder creation reports back through the listener; backFile
                                    // runs only in onSuccess, with mode 0 for loose pictures, and
                                    // a failure is only logged.
                                    DCUtils.makeUserFolderWithCallback(getActivity(), albumsName, albumsName + "/" + folderName, onMakeFolderListener);
                                }
                            } else {
                                // The title must split into at least two parts on "_". Example:
                                // title "trip_5_x" holding 3 rows gives parts "trip" and "5" and
                                // folder name "trip_5_9_3"; a title with no "_" would throw
                                // ArrayIndexOutOfBoundsException here.
                                String album_name_ms[] = albumsTitle.split("_");
                                String album_name = album_name_ms[0] + "_" + album_name_ms[1] + "_9_" + newListTemp.size();
                                String albumsName = usbDeviceModel.getPath() + "/AOOKIN_" + UsbUtils.jsonString().get(0);
                                DCUtils.OnMakeFolderListener onMakeFolderListener = new DCUtils.OnMakeFolderListener() {
                                    @Override
                                    public void onSuccess() {
                                        // Album groups are backed up with mode 1, into the folder
                                        // named from the album title.
                                        DCUtils.backFile(newListTemp, albumsName + "/" + album_name, usbDeviceModel, getActivity(), 1);
                                    }

                                    @Override
                                    public void onFail() {
                                        Log.i(TAG, "--makeUserFolderWithCallback onFail--");
                                    }

                                    @Override
                                    public void fileExists() {

                                    }
                                };
                                DCUtils.makeUserFolderWithCallback(getActivity(), albumsName, albumsName + "/" + album_name, onMakeFolderListener);
                            }

                        }
                        // Waits a fixed 4 s on a worker thread and then, on the main looper,
                        // closes the loading indicator and opens the transfer screen. The delay
                        // does not wait for the folder callbacks or backFile to finish. The null
                        // check covers a fragment that has been detached during the wait.
                        new Thread(() -> {
                            // 等待 4 秒后再打开传输页面
                            try {
                                Thread.sleep(4000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // 在主线程中关闭加载框
                            new Handler(Looper.getMainLooper()).post(() -> {
                                DCUtils.finishLoading();
                                if (getActivity() == null) return;
                                Intent intent_send = new Intent(getActivity(), UdpTransFileActivity.class);
                                getActivity().startActivity(intent_send);
                            });
                        }).start();

                        break;
                    }
                    // Send action. With an empty style each group is sent at once; otherwise the
                    // map is handed to the device picker.
                    case 2:
                        Log.i(TAG, "--------style----send---" + style);
                        if (TextUtils.isEmpty(style)) {
                            Log.i(TAG, " ---------------not style---------------");
                            Map<String, List<AlbumBean>> albumBeanListMap = (Map<String, List<AlbumBean>>) ftpBus.getData();
                            for (Map.Entry<String, List<AlbumBean>> entry : albumBeanListMap.entrySet()) {
                                String key = entry.getKey();
                                List<AlbumBean> value = entry.getValue();

                                Log.d(TAG, "Key = " + key + " value = " + value.size() + "\r\n" + GsonUtils.toJson(value));
                                if ("pictures_".equals(key)) {
                                    int count = value.size();
                                    Log.d(TAG, "count-->>>" + count);
                                    TransferBean transferBean = new TransferBean();
                                    transferBean.setRemotePath("");
                                    // Each group becomes its own TransferBean with a fresh
                                    // 16-character random task id, which also keys the large-list
                                    // store.
                                    String taskId = RandomUtil.randomLen16();
                                    transferBean.setTask_id(taskId);

                                    // Large groups, above MyConstant.MORE_FILE_COUNT rows, keep
                                    // the full filtered list in GlobalUse.bigList under the task
                                    // id, while the bean itself carries only the first 10
                                    // unfiltered rows and the moreFile flag. Smaller groups send
                                    // their filtered list directly.
                                    if (count > MyConstant.MORE_FILE_COUNT) {
                                        GlobalUse.bigList.put(taskId, GlobalUse.filterList(value));
                                        transferBean.setUpLoadList(value.subList(0, 10));
                                        transferBean.setMoreFile(true);
                                    } else
                                        transferBean.setUpLoadList(GlobalUse.filterList(value));
                                    // Global transfer mode is set just before each send: loose
                                    // pictures use transType 0 with an empty album title and send
                                    // mode 0.
                                    GlobalUse.transType = 0;
                                    GlobalUse.albumsTitle = "";
                                    DCUtils.sendFTPData(GlobalUse.udpClickSelect, transferBean, 0);
                                } else {
                                    int count = value.size();
                                    Log.d(TAG, "count-->>>" + count);
                                    TransferBean transferBean = new TransferBean();
                                    transferBean.setRemotePath("");
                                    String taskId = RandomUtil.randomLen16();
                                    transferBean.setTask_id(taskId);

                                    if (count > MyConstant.MORE_FILE_COUNT) {
                                        GlobalUse.bigList.put(taskId, GlobalUse.filterList(value));
                                        transferBean.setUpLoadList(value.subList(0, 10));
                                        transferBean.setMoreFile(true);
                                    } else
                                        transferBean.setUpLoadList(GlobalUse.filterList(value));
                                    // Album groups use transType 2, with the map key as
                                    // GlobalUse.albumsTitle and send mode 1. With several groups,
                                    // each send sees the globals set in its own iteration.
                                    GlobalUse.transType = 2;
                                    GlobalUse.albumsTitle = key;
                                    DCUtils.sendFTPData(GlobalUse.udpClickSelect, transferBean, 1);
                                }
                            }
                            new Thread(() -> {
                                // 等待 4 秒后再打开传输页面
                                try {
                                    Thread.sleep(4000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Same fixed 4 s delay as the backup path, but the UI work runs on
                                // the current top activity's UI thread and no loading indicator is
                                // closed.
                                ActivityManagerUtil.getInstance().getCurrentActivity().runOnUiThread(() -> {
                                    if (getActivity() == null) return;
                                    Intent intent_send = new Intent(getActivity(), UdpTransFileActivity.class);
                                    getActivity().startActivity(intent_send);
                                });
                            }).start();
                        } else {
                            // With a style set, nothing is sent here: the whole map is parked in
                            // GlobalUse.transSelectMap, and UdpLookDeviceActivity receives a bean
                            // that holds only a task id, plus extras telling it a data list is
                            // waiting.
                            Map<String, List<AlbumBean>> map = (Map<String, List<AlbumBean>>) ftpBus.getData();
                            if (map.size() > 0) {
                                Log.i(TAG, "去选设备");
                                //选择设备
                                GlobalUse.transSelectMap = map;
                                TransferBean transferBean = new TransferBean();
                                String taskId = RandomUtil.randomLen16();
                                transferBean.setTask_id(taskId);
                                GlobalUse.transType = 0;
                                GlobalUse.albumsTitle = "";
                                Intent intent_select_data = new Intent(getActivity(), UdpLookDeviceActivity.class);
                                intent_select_data.putExtra("transfer_bean", transferBean);
                                intent_select_data.putExtra("trans_type", "have_data_list");
                                intent_select_data.putExtra("transSelectMap", "transSelectMap");
                                startActivity(intent_select_data);

                            } else {
                                Log.i(TAG, "没有选内容");
                            }
                        }
                        break;
                    case 3:
                        // Folder paths come from the selectList field, not from the event data;
                        // deleteTaskList posts this event with that same list. Nothing starts when
                        // no folder paths are derived.
                        List<String> delFolderList = NotifyUiUtils.getFolderList(selectList);
                        if (NotifyUiUtils.isListNotEmpty(delFolderList)) {
                            Intent intent = new Intent(getActivity(), DelFolderAndFileService.class);
                            intent.putExtra("folderPaths", (Serializable) delFolderList);
                            getActivity().startService(intent);
                        }
                        break;
                }

            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * Tapping a cell in edit mode toggles its check and recounts; outside edit mode it opens the
     * task detail screen through ARouter with the task's creation time, type, device name, size
     * and server flag. Tapping a group's select icon toggles the whole group.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AlbumBean albumBean = (AlbumBean) adapter.getItem(position);
        if (albumBean == null) return;
        int viewId = view.getId();
        if (viewId == R.id.fiv) {
            if (albumBean.isEdit()) {
                mAdapter.clickContent(albumBean);
                getSelectSize();
            } else {
                Log.d(TAG, "-----" + GsonUtils.toJson(albumBean));
                ARouter.getInstance().build("/tubo/FtpInfoActivity")
                        .withLong("createdAt", albumBean.getCreatedAt())
                        .withString("transferType", albumBean.getTransferType())
                        .withString("devName", albumBean.getDevName())
                        .withInt("sumSize", albumBean.getTaskSumSize())
                        .withBoolean("isServer",albumBean.isServer())
                        .navigation();
            }
        } else if (viewId == R.id.iv_title_select) {
            mAdapter.clickTitle(albumBean);
            getSelectSize();
        }
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * Rebuilds selectList from scratch on every call. Header rows add their task totals to
     * titleSize whether or not they are checked; checked non-header rows add 1 to contentSize.
     * Example: headers with totals 4 and 2 and 3 checked cells give titleSize 6 and contentSize 3,
     * and the bottom bar shows.
     */
    public void getSelectSize() {
        selectList.clear();
        List<AlbumBean> dateList = mAdapter.getData();
        int contentSize = 0;
        int titleSize = 0;
        for (int i = 0; i < dateList.size(); i++) {
            AlbumBean albumBeanX = dateList.get(i);
            if (albumBeanX.getDateType() == 1) {
                titleSize += albumBeanX.getTaskSumSize();
            } else {
                if (albumBeanX.isCheck()) {
                    contentSize += 1;
                    selectList.add(albumBeanX);
                }
            }
        }
        if (contentSize > 0) {
            dataBinding.linearBottom.setVisibility(View.VISIBLE);
        } else {
            dataBinding.linearBottom.setVisibility(View.INVISIBLE);
        }
        // Published on the bus and also stored as JSON, so a reader that was not observing can
        // still read the latest counts; the first flag is true here and false in every reset path.
        TransferSelectBean transferSelectBean = new TransferSelectBean(true, "LAST_PASS", titleSize, contentSize);
        String jsonStr = GsonUtils.toJson(transferSelectBean);
        Log.d(TAG, "title size " + titleSize + " conetent size = " + contentSize);
        LiveDataBus.get().with("TRANSFER_SELECT").postValue(transferSelectBean);
        SPUtils.getInstance().put("TRANSFER_SELECT_KEY", jsonStr);
    }

    /**
     * A long press on a cell enters edit mode once; if the row is already editable, nothing
     * changes. Returning true consumes the press so no ordinary click follows.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        AlbumBean albumBean = (AlbumBean) adapter.getItem(position);
        if (albumBean.isEdit()) {
            return true;
        }
        mAdapter.edit();
        getSelectSize();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_backups) {
            // Each button ignores a second press within 1500 ms, so one press posts one event.
            if (ClickUtils.isFastDoubleClick(v, 1500)) return;
            // Backup and send group the selected rows into an album-title map through SqliteUtils
            // and post it as FtpBus type 1 or 2; the observer above does the work.
            Map<String, List<AlbumBean>> map = SqliteUtils.queryTransSendMap(selectList);
            LiveDataBus.get().with(FtpConstants.FTP_SNACK_BAR_TYPE).postValue(new FtpBus(1, map));
        } else if (id == R.id.tv_del) {
            if (ClickUtils.isFastDoubleClick(v, 1500)) return;
            deleteDialog();

        } else if (id == R.id.tv_send) {
            if (ClickUtils.isFastDoubleClick(v, 1500)) return;
            Map<String, List<AlbumBean>> map = SqliteUtils.queryTransSendMap(selectList);
            for (String key : map.keySet()) {
                List<AlbumBean> albumBeans = map.get(key);
                Log.d(TAG, "Key: " + key + ", Value: " + GsonUtils.toJson(albumBeans));
            }
            LiveDataBus.get().with(FtpConstants.FTP_SNACK_BAR_TYPE).postValue(new FtpBus(2, map));
        }
    }


    /**
     * Returns everything before the last '/', so "a/b/c" gives "a/b" and "/x" gives "".
     */
    public static String extractStringBeforeLastSlash(String inputString) {
        int lastIndex = inputString.lastIndexOf('/');
        if (lastIndex == -1) {
            // 如果字符串中没有 '/' 字符，返回原始字符串
            return inputString;
        } else {
            // 提取最后一个 '/' 之前的部分
            return inputString.substring(0, lastIndex);
        }
    }

    /**
     * TRANSFER_TASK_DELETE
     */
    private boolean isDelFile = false;

    /**
     * Removes each selected task from the database first, keyed by creation time and album flag,
     * then rebuilds the grid from the rows that were not selected. With rows left, posting
     * "TRANSFER_SELECT_CANCEL" makes the observer leave selection mode. With none left, the reset
     * is done inline. The local files are deleted last, through FtpBus type 3, only if the
     * dialog's checkbox was ticked.
     */
    public void deleteTaskList(List<AlbumBean> selectList) {
        Log.d(TAG, "isDelFile " + isDelFile);

        for (AlbumBean selectBean : selectList) {
            FtpDb.deleteTask(selectBean.getCreatedAt(), selectBean.isAlbum());
        }
        List<AlbumBean> unSelectListX = NotifyUiUtils.getUnSelectList(mAdapter.getData());
        // Filters the unselected rows for display; the result alone decides whether the list path
        // or the empty path runs.
        List<AlbumBean> deleteList = NotifyUiUtils.getTransferDeleteList(unSelectListX);
        if (NotifyUiUtils.isListNotEmpty(deleteList)) {
            mAdapter.replaceData(deleteList);
            LiveDataBus.get().with("TRANSFER_SELECT_CANCEL").postValue(true);
        } else {
            mAdapter.replaceData(new ArrayList<>());
            SPUtils.getInstance().put("TRANSFER_SELECT_KEY", "");
            dataBinding.linearBottom.setVisibility(View.INVISIBLE);
            LiveDataBus.get().with("TRANSFER_SELECT").postValue(new TransferSelectBean(false, "LAST_PASS", 0, 0));
            if (type == 0) {
                LiveDataBus.get().with("TRANSFER_UI_SHOW").postValue(true);
            }
        }
        if (isDelFile) {
            LiveDataBus.get().with(FtpConstants.FTP_SNACK_BAR_TYPE).postValue(new FtpBus(3, selectList));
        }
    }

    /**
     * isDelFile is reset to false each time the dialog opens, so local-file deletion must be
     * ticked again. The dialog cannot be cancelled by back press or an outside tap; only the two
     * buttons close it. Confirm posts "TRANSFER_TASK_DELETE" instead of deleting directly, and
     * deleteTaskList then reads isDelFile.
     */
    public void deleteDialog() {
        isDelFile = false;
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_dim_style);
        DialogTransferDeleteBinding dialogBing = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_transfer_delete, null, false);
        // The dialog is 312 dp wide and as tall as its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 312), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogBing.getRoot(), layoutParams);
        dialogBing.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBing.tvTitle.setText("同时删除相册本地文件");
        dialogBing.ivSelect.setSelected(isDelFile);
        dialogBing.rlSelect.setOnClickListener(v -> {
            if (isDelFile) {
                dialogBing.ivSelect.setSelected(false);
                isDelFile = false;
            } else {
                dialogBing.ivSelect.setSelected(true);
                isDelFile = true;
            }
        });
        dialogBing.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            LiveDataBus.get().with("TRANSFER_TASK_DELETE").postValue(true);
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Selected task rows: getSelectSize fills it, and the delete path, the type 3 folder deletion
     * and the backup and send buttons read it.
     */
    List<AlbumBean> selectList = new ArrayList<>();

    /**
     * Called by initView and by the refresh observer. It converts database tasks into adapter rows
     * and replaces the adapter's data, using an empty list when there are no tasks so the empty
     * view shows.
     */
    public void updateAdapter(List<FtpTaskEntity> ftpTaskEntityList) {
        if (mAdapter == null) return;
        mAdapter.setEmptyView(R.layout.layout_transfer_no_data, dataBinding.rv);
        mAdapter.openLoadAnimation(2);
        if (NotifyUiUtils.isListNotEmpty(ftpTaskEntityList)) {
            List<AlbumBean> albumBeanList = NotifyUiUtils.getConvertTaskList(ftpTaskEntityList);
            for (FtpTaskEntity ftpTaskEntity : ftpTaskEntityList) {
                Log.d(TAG, GsonUtils.toJson(ftpTaskEntity));
            }
            mAdapter.replaceData(albumBeanList);
        } else {
            mAdapter.replaceData(new ArrayList<>());
        }
    }
}
