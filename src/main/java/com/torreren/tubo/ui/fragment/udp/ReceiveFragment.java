/*
 * Shows received transfer tasks from FtpDb grouped by day, and lets the user pick one group and
 * either delete its records or send its files again. getData reads the tasks between two time
 * bounds and buckets them by calendar day, newest first. It splits each day into containers by
 * transfer type, receive type and album name, then builds a new RecyclerView adapter. The adapter
 * listeners keep at most one container checked and store it in selectUdpContainer, which both the
 * send button and the delete dialog read. After a delete, and whenever true arrives on the
 * DELETE_TASK_SINGLE_PHOTO bus key, getData runs again.
 */
package com.torreren.tubo.ui.fragment.udp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.db.FtpDb;
import com.torreren.tubo.R;
import com.torreren.tubo.base.SmartBaseFragment;
import com.torreren.tubo.databinding.FragmentRecentlyReceiveBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.udp.adapter.UdpMultipleItemTransSendAdapter;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.UdpTransChildContainer;
import com.torreren.tubo.ui.bean.UdpTransModel;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.GsonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 *
 * 最近接收把手机得数据接收
 */
public class ReceiveFragment extends SmartBaseFragment<FragmentRecentlyReceiveBinding> implements View.OnClickListener {
    public static final String TAG = "ReceiveFragment1111";

    /**
     * Day key format. Zero-padded year-month-day strings compare in the same order as the days
     * themselves, and the descending comparator depends on that.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * A new instance replaces this on every getData call, and the long-press and check listeners
     * read this field rather than a captured copy.
     */
    UdpMultipleItemTransSendAdapter adapter = null;

    /**
     * 记录相册名称对应的类型值
     * */
    Map<String, Integer> typeNames = new HashMap<>();
    /**
     * 记录类型值对应的容器
     */
    Map<Integer, UdpTransChildContainer> typeStyle = new HashMap<>();

    //固定的开始时间
    public final static String TIME_START = "1604312196";

    //按时间降序
    Comparator<String> keyComparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            // Reversed natural order, so in the TreeMap a later day key sorts ahead of an earlier
            // one and the newest day is listed first.
            return o2.compareTo(o1);
        }
    };

    /**
     * Whether the selection marks are shown on the rows. A long press toggles it, and getData
     * resets it to false whenever it builds fresh rows.
     */
    boolean showLong = false;

    /**
     * The one container currently checked, or null. The check listener sets it, and a detail
     * click, an uncheck and a finished delete clear it. Send and delete act on the tasks in it.
     */
    UdpTransChildContainer selectUdpContainer = null;

    /**
     * The bus observer registered in initView, removed in onDestroyView.
     */
    private Observer<Boolean> deleteObserver;

    @Override
    protected int getViewId() {
        return R.layout.fragment_recently_receive;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Initial load runs from the fixed TIME_START bound up to the current time in
        // milliseconds, both passed as strings.
        getData(true, TIME_START, System.currentTimeMillis() + "");

        dataBinding.linearDelete.setOnClickListener(this);
        dataBinding.linearSend.setOnClickListener(this);

        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed. Keeping it in deleteObserver lets onDestroyView unregister it so it stops
        // reloading into a destroyed view.
        LiveDataBus.get().with("DELETE_TASK_SINGLE_PHOTO", Boolean.class).observeForever(deleteObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean keepRefresh) {

                try {
                    // Only true triggers a reload. A null value fails unboxing here and lands in
                    // the catch.
                    if (keepRefresh) {
                        getData(true, TIME_START, System.currentTimeMillis() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    public void onDestroyView() {
        // The null check plus the reset to null make a repeated call do nothing.
        if (deleteObserver != null) {
            LiveDataBus.get().with("DELETE_TASK_SINGLE_PHOTO", Boolean.class).removeObserver(deleteObserver);
            deleteObserver = null;
        }
        super.onDestroyView();
    }

    /**
     * Rebuilds the whole list. It queries the tasks between startTime and endTime and groups them
     * by day. Each day becomes a header row followed by container rows, repeated containers are
     * removed, and a new adapter is installed.
     */
    public void getData(boolean all, String startTime, String endTime) {
        List<FtpTaskEntity> ftpTaskEntities = FtpDb.searchTaskList(true, startTime, endTime);
        for (FtpTaskEntity ftpTaskEntity : ftpTaskEntities) {
            Log.i(TAG, "ftpTaskEntity-888888-:" + GsonUtils.toJson(ftpTaskEntity));
        }

        // Distinct day strings. Because this is a set, several tasks on the same day yield one
        // key.
        HashSet<String> hashSet = new HashSet<>();
        TreeMap<String, List<FtpTaskEntity>> treeMap = new TreeMap<>(keyComparator);
        for (FtpTaskEntity ftpTaskEntity : ftpTaskEntities) {
            hashSet.add(dateFormat.format(new Date(ftpTaskEntity.getCreatedAt())));
        }

        //获取不同的时间
        for (String s : hashSet) {
            // Collects one day's tasks by rescanning the full task list, which keeps the order the
            // query returned.
            List<FtpTaskEntity> useValue = new ArrayList<>();
            Iterator<FtpTaskEntity> iterator = ftpTaskEntities.iterator();
            while (iterator.hasNext()) {
                FtpTaskEntity ftpTaskEntity = iterator.next();
                if (s.equals(dateFormat.format(new Date(ftpTaskEntity.getCreatedAt())))) {
                    useValue.add(ftpTaskEntity);
                }
            }
            treeMap.put(s, useValue);
        }

        Iterator<String> dayKeyIterator = treeMap.keySet().iterator();
        while (dayKeyIterator.hasNext()) {
            String next = dayKeyIterator.next();
            Log.i(TAG, "key--:" + next);
        }

        List<UdpTransModel> lastList = new ArrayList<>();
        for (Map.Entry<String, List<FtpTaskEntity>> entry : treeMap.entrySet()) {
            String path = entry.getKey();
            // Header row: item type 1, the day string as its text and no container. The dedupe
            // pass below treats these null-container rows as day boundaries.
            lastList.add(new UdpTransModel(1, path, null));
            // Both album maps are cleared for each day, so the same album on two days gets two
            // separate containers, each with its own type number.
            typeNames.clear();
            typeStyle.clear();

            List<FtpTaskEntity> useValue = entry.getValue();
            Log.i(TAG, "path--key-:" + entry.getKey());
            Log.i(TAG, "path--useValue-:" + useValue.size());

            //设置不同类型
            UdpTransChildContainer pictures_video_other = null;
            UdpTransChildContainer pictures_video_video = null;
            UdpTransChildContainer pictures_video_screenshot = null;
            UdpTransChildContainer photos = null;
            UdpTransChildContainer albums = null;
            // pictures_ tasks go to one of three containers by receiveType (types 1, 2, 3), and
            // photos_ tasks to a single container (type 4). Each albums_ album name gets its own
            // container with a random type. A task with any other transferType gets no row.
            for (FtpTaskEntity ftpTaskEntity : useValue) {

                if (ftpTaskEntity.getTransferType().equals("pictures_")) {
                    int receiveType = ftpTaskEntity.getReceiveType();
                    //0->其他 1->视频  2->截屏
                    if (receiveType == 0) {
                        // Containers are created lazily on the first matching task, so every
                        // container that reaches the list holds at least one task. The click and
                        // send code rely on get(0) existing.
                        if (pictures_video_other == null) {
                            pictures_video_other = new UdpTransChildContainer();
                        }
                        pictures_video_other.setType(1);
                        pictures_video_other.getDataList().add(ftpTaskEntity);
                    } else if (receiveType == 1) {
                        if (pictures_video_video == null) {
                            pictures_video_video = new UdpTransChildContainer();
                        }
                        pictures_video_video.setType(2);
                        pictures_video_video.getDataList().add(ftpTaskEntity);
                    } else if (receiveType == 2) {
                        if (pictures_video_screenshot == null) {
                            pictures_video_screenshot = new UdpTransChildContainer();
                        }
                        pictures_video_screenshot.setType(3);
                        pictures_video_screenshot.getDataList().add(ftpTaskEntity);
                    }

                    // A receiveType other than 0, 1 or 2 matches no branch, so that task ends up
                    // in no container.
                    continue;
                }

                if (ftpTaskEntity.getTransferType().equals("photos_")) {
                    if (photos == null) {
                        photos = new UdpTransChildContainer();
                    }
                    photos.setType(4);
                    photos.getDataList().add(ftpTaskEntity);
                    continue;
                }

                if (ftpTaskEntity.getTransferType().equals("albums_")) {
                    // Type number in 10..1009, redrawn until this day's typeStyle does not hold
                    // it, so it can never equal the fixed types 1 to 4 or another album's type. A
                    // number is drawn even when the album already has a container, and it is then
                    // discarded.
                    int typePosition = new Random().nextInt(1000) + 10;
                    while (typeStyle.containsKey(typePosition)) typePosition = new Random().nextInt(1000) + 10;
                    // An album name seen earlier that day reuses its container through typeNames
                    // and then typeStyle. Either way, albums ends up holding the container of the
                    // last albums_ task processed.
                    if (typeNames.containsKey(ftpTaskEntity.getAlbumsName())) {
                        Integer integer = typeNames.get(ftpTaskEntity.getAlbumsName());
                        int savedTypePosition = integer.intValue();
                        albums = typeStyle.get(savedTypePosition);
                        albums.getDataList().add(ftpTaskEntity);
                    } else {
                        typeNames.put(ftpTaskEntity.getAlbumsName(), typePosition);
                        albums = new UdpTransChildContainer();
                        albums.setType(typePosition);
                        albums.getDataList().add(ftpTaskEntity);
                        typeStyle.put(typePosition, albums);
                    }
                }
            }

            // Container rows follow the header in a fixed order: other, video, screenshot, photos,
            // then the album container held in albums.
            if (pictures_video_other != null) {
                UdpTransModel model = new UdpTransModel(2, "", pictures_video_other);
                lastList.add(model);
            }
            if (pictures_video_video != null) {
                UdpTransModel model = new UdpTransModel(2, "", pictures_video_video);
                lastList.add(model);
            }
            if (pictures_video_screenshot != null) {
                UdpTransModel model = new UdpTransModel(2, "", pictures_video_screenshot);
                lastList.add(model);
            }

            if (photos != null) {
                UdpTransModel model = new UdpTransModel(2, "", photos);
                lastList.add(model);
            }

            // With albums_ tasks for albums A, A, B in that order, albums holds B's container
            // here, so B's row comes before A's.
            if (albums != null) {
                UdpTransModel model = new UdpTransModel(2, "", albums);
                lastList.add(model);
            }

            // For every albums_ task of this day, all of this day's album containers in typeStyle
            // are appended. The pass below then drops the repeats by type within the day.
            Iterator<FtpTaskEntity> taskIterator = entry.getValue().iterator();
            // Example: three albums_ tasks spread over two albums append 3 × 2 = 6 rows here, on
            // top of the one album row added above.
            while (taskIterator.hasNext()) {
                FtpTaskEntity ftpTaskEntity = taskIterator.next();
                Log.i(TAG, "----platForm-----platForm----platForm---");

                if (ftpTaskEntity.getTransferType().equals("albums_")) {

                    Set<Map.Entry<Integer, UdpTransChildContainer>> typeStyleSet = typeStyle.entrySet();

                    for (Map.Entry<Integer, UdpTransChildContainer> childContainerEntry : typeStyleSet) {
                        UdpTransChildContainer value = childContainerEntry.getValue();

                        UdpTransModel container = new UdpTransModel(2, "", value);
                        lastList.add(container);
                    }
                }
            }
        }

        // The adapter starts empty. Rows are added only after duplicates are removed below.
        dataBinding.uiRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UdpMultipleItemTransSendAdapter(getActivity(), new ArrayList<UdpTransModel>());
        // Reset along with the new adapter, so the next long press goes into the branch that sets
        // show on every row.
        showLong = false;

        // The adapter shows this view when it has no rows, as when the query returns no tasks.
        // Passing the parent with attachToRoot false gives the view layout params without
        // attaching it.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view_udp, (ViewGroup) dataBinding.uiRecyclerList.getParent(), false);
        adapter.setEmptyView(emptyView);

        //点击条目查看详情
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UdpTransModel transModel = (UdpTransModel) adapter.getItem(position);
                // Header rows (type 1) do nothing on click. Only container rows open the detail
                // screen.
                if (transModel.getItemType() == 2) {
                    // The container's first task stands for the whole group. Its fields become the
                    // route extras, with isServer set to true.
                    FtpTaskEntity ftpTaskEntity = transModel.getData().getDataList().get(0);
                    ARouter.getInstance().build("/tubo/FtpInfoActivity").withString("fileDate", ftpTaskEntity.getFileDate())
                            .withLong("createdAt", ftpTaskEntity.getCreatedAt())
                            .withInt("receiveType", ftpTaskEntity.getReceiveType())
                            .withString("transferType", ftpTaskEntity.getTransferType())
                            .withString("devName", ftpTaskEntity.getPlatform())
                            .withString("albumsName", ftpTaskEntity.getAlbumsName())
                            .withBoolean("isServer", true)
                            .navigation();

                    // Leaving for the detail screen also clears the selection: every check flag
                    // goes false, the bottom bar hides and selectUdpContainer is dropped.
                    List<UdpTransModel> data = adapter.getData();
                    Iterator<UdpTransModel> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        UdpTransModel next = iterator.next();
                        UdpTransChildContainer container = next.getData();
                        if (container != null) {
                            container.check = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    dataBinding.linearBottom.setVisibility(View.GONE);
                    selectUdpContainer = null;
                }
            }
        });

        //长按进入选择状态
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter mAdapter, View view, int position) {
                // A long press on any child flips showLong and sets the show flag on every row at
                // once, header rows included.
                List<UdpTransModel> data = adapter.getData();

                if (!showLong) {
                    showLong = true;
                    Iterator<UdpTransModel> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        UdpTransModel next = iterator.next();
                        next.show = true;
                    }
                } else {
                    showLong = false;
                    Iterator<UdpTransModel> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        UdpTransModel next = iterator.next();
                        next.show = false;
                    }
                }

                adapter.notifyDataSetChanged();
                return true;
            }
        });

        //选择监听
        adapter.setOnImgCheckListener(new UdpMultipleItemTransSendAdapter.ImgCheckListener() {
            @Override
            public void onImgCheck(ImageView img, int position) {
                UdpTransModel item = adapter.getItem(position);
                // Only container rows can be checked. Checking one first unchecks all the others,
                // so at most one container is selected and selectUdpContainer holds it. Tapping a
                // checked container again unchecks it and hides the bottom bar.
                if (item.getItemType() == 2) {

                    //判断状态
                    if (item.getData().isCheck()) {
                        item.getData().check = false;
                        dataBinding.linearBottom.setVisibility(View.GONE);

                        selectUdpContainer = null;
                    } else {
                        List<UdpTransModel> data = adapter.getData();
                        Iterator<UdpTransModel> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            UdpTransModel next = iterator.next();
                            UdpTransChildContainer container = next.getData();
                            if (container != null) {
                                container.check = false;
                            }
                        }

                        selectUdpContainer = item.getData();
                        selectUdpContainer.check = true;
                        dataBinding.linearBottom.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        Log.i(TAG, "------------lastList---size-1111--:" + lastList.size());
        //去除重复类型的容器
        HashSet<Integer> typeStyleHashSet = new HashSet<>();
        // The set holds the types seen since the last header row, so a repeated type is removed
        // only within the same day. Example: rows [header, B, A, B, A, B, A, B] keep B and A and
        // drop the other five, and the next header clears the set.
        Iterator<UdpTransModel> modelIterator = lastList.iterator();
        while (modelIterator.hasNext()) {
            UdpTransModel next = modelIterator.next();
            UdpTransChildContainer data = next.getData();

            if (data != null) {
                if (typeStyleHashSet.contains(data.getType())) {
                    modelIterator.remove();
                }
                typeStyleHashSet.add(data.getType());
            } else {
                typeStyleHashSet.clear();
            }
        }
        // The adapter is attached while empty, and the deduplicated rows are then appended to it.
        dataBinding.uiRecyclerList.setAdapter(adapter);
        adapter.addData(lastList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v, 1000)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.linear_delete) {
            Log.i(TAG, "--linear_delete---");

            createDeleteDialog();
        } else if (id == R.id.linear_send) {
            Log.i(TAG, "--linear_send---");

            // The first task of the selected container only decides which query to run. The file
            // list itself is loaded from FtpDb on a pool thread, off the UI thread.
            FtpTaskEntity ftpTaskEntity = selectUdpContainer.getDataList().get(0);
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {

                    List<FtpEntity> list = null;
                    // albums_ tasks are matched by creation time, transfer type and album name.
                    // Every other type is matched by creation time, transfer type and receive
                    // type.
                    if (ftpTaskEntity.getTransferType().equals("albums_")) {
                        list = FtpDb.getPhotographListInfo2(ftpTaskEntity.getCreatedAt() + "", ftpTaskEntity.getTransferType(), ftpTaskEntity.getAlbumsName(), true);
                    } else {
                        list = FtpDb.getMediaOrPhotosListInfo(ftpTaskEntity.getCreatedAt() + "", ftpTaskEntity.getTransferType(), ftpTaskEntity.getReceiveType(), true);
                    }
                    Log.i(TAG, "--linear_send--list--:" + list.size());
                    List<AlbumBean> upLoadList = new ArrayList<>();
                    for (FtpEntity ftpEntity : list) {
                        Log.i(TAG, "--ftpEntity--source--:" + new Gson().toJson(ftpEntity));
                        try {
                            // Each file becomes an AlbumBean holding its name, path, MD5 and an
                            // MD5-based name. Any exception while hashing or naming skips only
                            // that file.
                            AlbumBean bean = new AlbumBean();
                            bean.setFileName(ftpEntity.getFileName());
                            bean.setFilePath(ftpEntity.getSource());
                            String md5 = DCUtils.getFileMD5(new File(ftpEntity.getSource()));
                            bean.setMd5Value(md5);

                            String source = ftpEntity.getSource();
                            // The extension keeps its dot and is lowercased: source photo.JPG with
                            // MD5 abc gives abc.jpg. A source with no dot makes lastIndexOf return
                            // -1, substring throws, and the catch drops that file.
                            int hzLastIndex = source.lastIndexOf(".");
                            String format = source.substring(hzLastIndex, source.length());
                            String md5FileName = md5 + format.toLowerCase();

                            Log.i(TAG, "--ftpEntity--md5FileName--:" + md5FileName);


                            bean.setMd5FileName(md5FileName);
                            upLoadList.add(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Results go to the UI thread only while the fragment still has an activity.
                    // Otherwise the loaded list is discarded.
                    if (getActivity() != null) {
                        List<FtpEntity> finalList = list;
                        getActivity().runOnUiThread(() -> {

                            TransferBean transferBean = new TransferBean();
                            String task_id = RandomUtil.randomLen16();
                            transferBean.setTask_id(task_id);

                            // With more than MORE_FILE_COUNT files, the filtered full list goes
                            // into GlobalUse.bigList under task_id, and the bean carries the
                            // moreFile flag plus only the first 10 unfiltered beans. Otherwise the
                            // bean carries the whole filtered list.
                            if (upLoadList.size() > MyConstant.MORE_FILE_COUNT) {
                                GlobalUse.bigList.put(task_id, GlobalUse.filterList(upLoadList));
                                transferBean.setUpLoadList(upLoadList.subList(0, 10));
                                transferBean.setMoreFile(true);
                            } else {
                                transferBean.setUpLoadList(GlobalUse.filterList(upLoadList));
                            }

                            // pictures_ sets transType 0 with an empty album title. Every other
                            // transferType, photos_ included, sets 2 and takes the title from the
                            // first queried entity, or from the task when the query found nothing.
                            // Both branches open UdpLookDeviceActivity and finish the host
                            // activity.
                            if (ftpTaskEntity.getTransferType().equals("pictures_")) {
                                GlobalUse.transType = 0;
                                GlobalUse.albumsTitle = "";

                                Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                                intent.putExtra("transfer_bean", transferBean);
                                startActivity(intent);
                                getActivity().finish();

                            } else {
                                GlobalUse.transType = 2;
                                GlobalUse.albumsTitle = finalList.isEmpty() ? ftpTaskEntity.getAlbumsName() : finalList.get(0).getAlbumsName();

                                Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                                intent.putExtra("transfer_bean", transferBean);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The delete confirmation dialog, or null when none is open.
     */
    Dialog mDialog = null;

    /**
     * Builds and shows a confirmation dialog. Confirming deletes every task of selectUdpContainer
     * and then reloads the list.
     */
    private void createDeleteDialog() {
        // Dismisses any earlier dialog first, so at most one confirmation is open.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.udp_delete_dialog, null);
        mDialog = new Dialog(getActivity(), R.style.dialogTM);
        mDialog.setContentView(dialogView);
        mDialog.setCancelable(true);
        // The back key closes the dialog, but a touch outside it does not.
        mDialog.setCanceledOnTouchOutside(false);

        Button cancel = mDialog.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(view -> {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        });

        Button sure = mDialog.findViewById(R.id.bt_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                // The database deletes run on a new plain thread, and the UI refresh is posted
                // back to the main thread afterwards.
                new Thread(() -> {
                    List<FtpTaskEntity> dataList = selectUdpContainer.getDataList();
                    Log.i(TAG, "---linear_delete---:" + dataList.size());
                    for (FtpTaskEntity ftpTaskEntity : dataList) {
                        // Each task is first deleted by creation time with third argument 0. The
                        // follow-up delete runs only when that removed at least one row, with 2
                        // for albums_ tasks and 1 for the rest.
                        int deletedRows = FtpDb.deleteByCreatedAt(ftpTaskEntity.getCreatedAt(), true, 0);
                        if (deletedRows != 0) {
                            if (ftpTaskEntity.getTransferType().equals("albums_")) {
                                FtpDb.deleteByCreatedAt(ftpTaskEntity.getCreatedAt(), true, 2);
                            } else {
                                FtpDb.deleteByCreatedAt(ftpTaskEntity.getCreatedAt(), true, 1);
                            }
                        }
                    }

                    // If the fragment has detached in the meantime, the deletes still stand but no
                    // refresh happens.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        dataBinding.linearBottom.setVisibility(View.GONE);
                        selectUdpContainer = null;

                        // Reloads everything from TIME_START to now, which builds new rows and a
                        // new adapter.
                        getData(true, TIME_START, System.currentTimeMillis() + "");
                    });
                }).start();
            }
        });
        mDialog.show();
    }
}
