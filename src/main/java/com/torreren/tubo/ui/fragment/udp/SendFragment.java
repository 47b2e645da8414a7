/*
 * Lists sent transfer tasks from FtpDb grouped by day, newest day first, with each day followed by
 * rows for its task groups: one per pictures receive type, one for photos and one per album name.
 * getData runs from initView, again whenever "DELETE_TASK_SINGLE_PHOTO" carries false, and after a
 * delete, and each call builds a new adapter with fresh listeners. Checking a row stores its
 * container in selectUdpContainer and shows the bottom bar. The bar's send and delete handlers
 * then read that shared selection: send builds a file list off the UI thread and opens
 * UdpLookDeviceActivity, and delete confirms in a dialog, removes rows and reloads.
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

import androidx.annotation.NonNull;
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
import com.torreren.tubo.databinding.FragmentRecentlySendBinding;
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

public class SendFragment extends SmartBaseFragment<FragmentRecentlySendBinding>  implements View.OnClickListener {

    public static final String TAG = "SendFragment11111";
    /**
     * Start bound for every task query in this class; the end bound is always the current time in
     * milliseconds, formatted as a string.
     */
    public static final String TIME_START = "1604312196";
    /**
     * Turns createdAt into a day key. The pattern zero-pads each field, so string order of the
     * keys matches day order, which keyComparator relies on.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Replaced on every getData call, so listeners that read this field see the newest adapter.
     */
    UdpMultipleItemTransSendAdapter adapter = null;
    /**
     * The one container picked through its check icon, or null. The send and delete handlers read
     * it, and they are reachable only while the bottom bar is shown, which happens only after a
     * pick.
     */
    UdpTransChildContainer selectUdpContainer = null;
    /**
     * Maps an album name to its row type within the day being built.
     */
    Map<String, Integer> typeNames = new HashMap<>();
    /**
     * Maps an album row type to its container. Both maps are cleared per day, and the second album
     * pass in getData reads this one.
     */
    Map<Integer, UdpTransChildContainer> typeStyle = new HashMap<>();
    private Observer<Boolean> deleteObserver = null;
    /**
     * Reverses natural String order so the TreeMap in getData yields the latest day key first.
     */
    Comparator<String> keyComparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return o2.compareTo(o1);
        }
    };


    @Override
    protected int getViewId() {
        return R.layout.fragment_recently_send;
    }

    @Override
    protected void initView() {
        // First load of the list, over the full time window.
        getData(false, TIME_START, System.currentTimeMillis() + "");
        // observeForever is not bound to the fragment lifecycle, so the observer is removed in
        // onDestroyView. Only a false value reloads the list. A null value throws on unboxing,
        // and the catch below absorbs it.
        deleteObserver = new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSender) {
                        Log.i(TAG,"current--thread--:" + Thread.currentThread().getName());
                        try{
                            if (!isSender) {
                                getData(false, TIME_START, System.currentTimeMillis() + "");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };
        LiveDataBus.get().with("DELETE_TASK_SINGLE_PHOTO", Boolean.class).observeForever(deleteObserver);
    }

    @Override
    public void onDestroyView() {
        // The null check plus reset keeps a second onDestroyView from removing the observer twice.
        if (deleteObserver != null) {
            LiveDataBus.get().with("DELETE_TASK_SINGLE_PHOTO", Boolean.class).removeObserver(deleteObserver);
            deleteObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {

    }

    /**
     * Queries tasks in the window and buckets them by day key. It then flattens each day into one
     * header model (item type 1, carrying the key) followed by container models (item type 2),
     * drops repeated container types per day, and shows the result in a newly created adapter.
     */
    public void getData(boolean isServer, String startTime, String endTime) {

        List<FtpTaskEntity> ftpTaskEntities = FtpDb.searchTaskList(false, startTime, endTime);

        // Collects the distinct day keys; their order does not matter because the TreeMap below
        // sorts them.
        Set<String> timeSet = new HashSet<String>();
        //根据日期分组
        Map<String, List<FtpTaskEntity>> tempList = new TreeMap<String, List<FtpTaskEntity>>(keyComparator);

        for (FtpTaskEntity ftpTaskEntity : ftpTaskEntities) {
            Log.i(TAG, "--time11---:" + ftpTaskEntity.getCreatedAt()+"");
            String time = "";
            // A createdAt of 0 or -1 is filed under today's key, so such tasks always show in the
            // current day's section.
            if (ftpTaskEntity.getCreatedAt() == 0 || ftpTaskEntity.getCreatedAt() == -1) {
                time = dateFormat.format(new Date());
            } else {
                time = dateFormat.format(new Date(ftpTaskEntity.getCreatedAt()));
            }
            Log.i(TAG, "--time---:" + time);
            timeSet.add(time);
        }
        // Each entity is scanned once per day key, so the work grows with days times tasks.
        Iterator<String> iterator = timeSet.iterator();
        while (iterator.hasNext()) {
            String dateKey = iterator.next();
            List<FtpTaskEntity> timeList = new ArrayList<FtpTaskEntity>();
            for (FtpTaskEntity ftpTaskEntity : ftpTaskEntities) {
                // An entity joins a day's list only if its day key, worked out as above, equals
                // that key.
                String timeValue = (ftpTaskEntity.getCreatedAt() == 0 || ftpTaskEntity.getCreatedAt() == -1)
                        ? dateFormat.format(new Date())
                        : dateFormat.format(new Date(ftpTaskEntity.getCreatedAt()));
                if (dateKey.equals(timeValue)) {
                    timeList.add(ftpTaskEntity);
                }
            }
            tempList.put(dateKey, timeList);
        }
        // Only logs the keys; the order seen here is the order the sections get.
        Iterator<String> dayKeyIterator = tempList.keySet().iterator();
        while (dayKeyIterator.hasNext()) {
            Log.i(TAG, "key--:" + dayKeyIterator.next());
        }
        List<UdpTransModel> data = new ArrayList<>();
        for (Map.Entry<String, List<FtpTaskEntity>> entry : tempList.entrySet()) {
            String path = entry.getKey();
            data.add(new UdpTransModel((1), path, null));
            // Per-day accumulators. Pictures with receive type 0, 1 and 2 get fixed types 1, 2 and
            // 3, photos get 4, and back ends up pointing at the album container touched last.
            UdpTransChildContainer live = null;
            UdpTransChildContainer red = null;
            UdpTransChildContainer back = null;
            UdpTransChildContainer mine = null;
            UdpTransChildContainer photos = null;
            typeNames.clear();
            typeStyle.clear();
            List<FtpTaskEntity> useValue = entry.getValue();
            Log.i(TAG, "path--key-:" + path);
            Log.i(TAG, "path--useValue-:" + useValue.size());
            for (int i = 0; i < useValue.size(); i++) {
                FtpTaskEntity ftpTaskEntity = useValue.get(i);
                int type = ftpTaskEntity.getReceiveType();
                // Pictures whose receive type is not 0, 1 or 2, and transfer types other than the
                // three checked here, get no row.
                if(ftpTaskEntity.getTransferType().equals("pictures_")){
                    if (type == 0) {
                        if (mine == null) {
                            mine = new UdpTransChildContainer();
                        }
                        mine.setType(1);
                        mine.getDataList().add(ftpTaskEntity);
                    } else if (type == 1) {
                        if (live == null) {
                            live = new UdpTransChildContainer();
                        }
                        live.setType(2);
                        live.getDataList().add(ftpTaskEntity);
                    } else if (type == 2) {
                        if (red == null) {
                            red = new UdpTransChildContainer();
                        }
                        red.setType(3);
                        red.getDataList().add(ftpTaskEntity);
                    }
                }else if(ftpTaskEntity.getTransferType().equals("photos_")){
                    if (photos == null) {
                        photos = new UdpTransChildContainer();
                    }
                    photos.setType(4);
                    photos.getDataList().add(ftpTaskEntity);
                }else if(ftpTaskEntity.getTransferType().equals("albums_")){
                    // nextInt(1000) gives 0..999, so album types start at 10 or more and never
                    // equal the fixed types 1 to 4. A type already taken is stepped past.
                    int styleType = new Random().nextInt(1000)+10;
                    while (typeStyle.containsKey(styleType)) {
                        styleType++;
                    }
                    // typeNames and typeStyle are cleared for each day. An album name seen before
                    // on the same day reuses the same container object and its type.
                    if(typeNames.containsKey(ftpTaskEntity.getAlbumsName())){
                        styleType = typeNames.get(ftpTaskEntity.getAlbumsName());
                        back = typeStyle.get(styleType);
                        back.getDataList().add(ftpTaskEntity);
                    }else{
                        typeNames.put(ftpTaskEntity.getAlbumsName(),styleType);
                        back = new UdpTransChildContainer();
                        back.setType(styleType);
                        back.getDataList().add(ftpTaskEntity);
                        typeStyle.put(styleType,back);
                    }
                }
            }
            // Fixed rows are appended in this order, which the later de-duplication keeps, since
            // it retains first occurrences.
            if (mine != null) {
                data.add(new UdpTransModel(2, "", mine));
            }
            if (live != null) {
                data.add(new UdpTransModel((2), "", live));
            }
            if (red != null) {
                data.add(new UdpTransModel((2), "", red));
            }
            if (photos != null) {
                data.add(new UdpTransModel((2), "", photos));
            }
            // Only the last touched album is added here. The loop below appends the others, and
            // because this one comes first, it is the album shown first for the day.
            if (back != null) {
                data.add(new UdpTransModel((2), "", back));
            }
            // For each album entity of the day, every stored album container of that day is
            // appended. The type-based pass below removes the repeats.
            for(FtpTaskEntity ftpTaskEntity : entry.getValue()){
                Log.i(TAG,"----platForm-----platForm----platForm---");
                if(ftpTaskEntity.getTransferType().equals("albums_")){
                    Iterator<Integer> keyIterator = typeStyle.keySet().iterator();
                    while (keyIterator.hasNext()){
                        int saveKey = keyIterator.next();
                        UdpTransChildContainer udpContainer = typeStyle.get(saveKey);
                        data.add(new UdpTransModel((2), "", udpContainer));
                    }
                }
            }
        }
        // Layout manager, adapter and empty view are rebuilt on each call. Resetting showLong
        // means the next long press turns the check icons on.
        dataBinding.uiRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UdpMultipleItemTransSendAdapter(getActivity(), new ArrayList<>());
        showLong = false;
        // Shown by the adapter when the final list is empty, for example when the window holds no
        // tasks.
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty_view_udp, (ViewGroup) dataBinding.uiRecyclerList.getParent(), false);
        adapter.setEmptyView(emptyView);
        dataBinding.uiRecyclerList.setAdapter(adapter);

        // Header rows (item type 1) ignore taps. A container row opens the detail screen and then
        // clears every check and the selection, so no stale pick survives the navigation.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UdpTransModel transModel = (UdpTransModel) adapter.getItem(position);
                if (transModel.getItemType() == 2) {
                    // The group's first task stands for the whole group; its fields identify the
                    // group to the detail screen.
                    FtpTaskEntity item = transModel.getData().getDataList().get(0);
                    ARouter.getInstance()
                            .build("/tubo/FtpInfoActivity")
                            .withString("fileDate", item.getFileDate())
                            .withLong("createdAt", item.getCreatedAt())
                            .withInt("receiveType", item.getReceiveType())
                            .withString("transferType", item.getTransferType())
                            .withString("devName", item.getPlatform())
                            .withString("albumsName",item.getAlbumsName())
                            .withBoolean("isServer", false)
                            .navigation();
                    List<UdpTransModel> data = adapter.getData();
                    for (UdpTransModel model : data) {
                        UdpTransChildContainer container = model.getData();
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

        //长按
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter mAdapter, @NonNull View view, int position) {
                // Flips show on every row, headers included, so one long press shows all check
                // icons and the next hides them all.
                List<UdpTransModel> data = adapter.getData();
                if(!showLong) {
                    showLong = true;
                    for(UdpTransModel child : data){
                        child.show = true;
                    }
                }else{
                    showLong = false;
                    for(UdpTransModel child : data){
                        child.show = false;
                    }
                }

                adapter.notifyDataSetChanged();
                return true;
            }
        });

        // Keeps at most one container checked. Tapping the checked row unchecks it and hides the
        // bar. Tapping another row clears all checks, selects that row, and shows the bar.
        adapter.setOnImgCheckListener(new UdpMultipleItemTransSendAdapter.ImgCheckListener() {
            @Override
            public void onImgCheck(ImageView img, int position) {
                UdpTransModel item = adapter.getItem(position);
                if (item.getItemType() == 2) {
                    if (item.getData().isCheck()) {
                        item.getData().check = false;
                        dataBinding.linearBottom.setVisibility(View.GONE);
                        selectUdpContainer = null;
                    } else {
                        List<UdpTransModel> data = adapter.getData();
                        for (UdpTransModel model : data) {
                            UdpTransChildContainer container = model.getData();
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

        Log.i(TAG, "lastList--:" + data.size());

        // Keeps the first row for each container type within a day and drops later ones. Header
        // rows have no container, are always kept and start a new day's set.
        Set<Integer> integerSet = new HashSet<>();
        // Example: rows [day2, type1, type57, type57, type812, day1, type1] lose the second
        // type57. The day1 header clears the set, so day1's type1 stays.
        Iterator<UdpTransModel> itemIterator = data.iterator();
        while(itemIterator.hasNext()){
            UdpTransModel transModel = itemIterator.next();
            UdpTransChildContainer udpContainer = transModel.getData();
            if(udpContainer!=null) {
                if (integerSet.contains(udpContainer.getType())) {
                    itemIterator.remove();
                }
                integerSet.add(udpContainer.getType());
            } else {
                integerSet.clear();
            }
        }

        // Added after de-duplication so the adapter receives the final list exactly once per
        // getData call.
        adapter.addData(data);

        adapter.notifyDataSetChanged();

        // Re-registered on each reload; this fragment handles both bottom-bar buttons in onClick.
        dataBinding.linearSend.setOnClickListener(this);
        dataBinding.linearDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Repeated taps on the same view within 1000 ms, as judged by ClickUtils, are ignored so
        // that one send or delete does not start twice.
        if (ClickUtils.isFastDoubleClick(view, 1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_send:
                Log.i(TAG, "--linear_send---");
                // The selected group's first task decides which query runs and what title is used.
                FtpTaskEntity ftpTaskEntity = selectUdpContainer.getDataList().get(0);
                // The database query and the MD5 hashing of every file run on the shared pool, not
                // on the UI thread.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<FtpEntity> list;
                        // Albums are looked up by album name; pictures and photos are looked up by
                        // receive type.
                        if(ftpTaskEntity.getTransferType().equals("albums_")){
                            list = FtpDb.getPhotographListInfo2(ftpTaskEntity.getCreatedAt() + "", ftpTaskEntity.getTransferType(), ftpTaskEntity.getAlbumsName(),false);
                        }else {
                            list = FtpDb.getMediaOrPhotosListInfo(ftpTaskEntity.getCreatedAt() + "", ftpTaskEntity.getTransferType(), ftpTaskEntity.getReceiveType(),false);
                        }
                        Log.i(TAG, "--linear_send--list--:" + list.size());
                        List<AlbumBean> sendList = new ArrayList<>();
                        /**组拼上传画面**/
                        for (FtpEntity ftpEntity : list) {
                            Log.i(TAG,"--ftpEntity--source--:"+new Gson().toJson(ftpEntity));
                            try {
                                AlbumBean albumBean = new AlbumBean();
                                albumBean.setFileName(ftpEntity.getFileName());
                                albumBean.setFilePath(ftpEntity.getSource());
                                String md5Value = DCUtils.getFileMD5(new File(ftpEntity.getSource()));
                                albumBean.setMd5Value(md5Value);
                                String filePath = ftpEntity.getSource();
                                String fileType = filePath.substring(filePath.lastIndexOf("."), filePath.length());
                                String fileName = md5Value + fileType.toLowerCase();
                                Log.i(TAG,"--ftpEntity--md5FileName--:"+fileName);
                                albumBean.setMd5FileName(fileName);
                                sendList.add(albumBean);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // The fragment may be detached by the time hashing finishes; the result is
                        // then dropped.
                        if(getActivity()==null){
                            return;
                        }
                        // The transfer bean and the activity start must be handled on the UI
                        // thread.
                        getActivity().runOnUiThread(() -> {
                            TransferBean transferBean = new TransferBean();
                            String task_id = RandomUtil.randomLen16();
                            transferBean.setTask_id(task_id);
                            //超过400个文件就分批传
                            if (sendList.size() > MyConstant.MORE_FILE_COUNT) {
                                GlobalUse.bigList.put(task_id, GlobalUse.filterList(sendList));
                                transferBean.setUpLoadList(sendList.subList(0, 10));
                                transferBean.setMoreFile(true);
                            } else {
                                transferBean.setUpLoadList(GlobalUse.filterList(sendList));
                            }
                            // "pictures_" uses transType 0 with an empty title. Every other type
                            // uses 2 and takes the title from the first queried entity, or from
                            // the selected task when none is found.
                            if(ftpTaskEntity.getTransferType().equals("pictures_")){
                                // The transType and albumsTitle globals are set before the device
                                // screen starts so that it can read them.
                                GlobalUse.transType = 0;
                                GlobalUse.albumsTitle = "";
                                Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                                intent.putExtra("transfer_bean", transferBean);
                                startActivity(intent);
                                // The host activity closes once the device screen has been
                                // started.
                                getActivity().finish();
                            }else {
                                GlobalUse.transType = 2;
                                GlobalUse.albumsTitle = list.isEmpty() ? ftpTaskEntity.getAlbumsName() : list.get(0).getAlbumsName();
                                Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                                intent.putExtra("transfer_bean", transferBean);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                    }
                });
                break;
            case R.id.linear_delete:
                Log.i(TAG, "--linear_delete---");
                createDeleteDialog();
                break;
        }
    }

    Dialog mDialog = null;
    boolean showLong = false;
    /**
     * Only one delete dialog exists at a time: any earlier one is dismissed first. The back key
     * cancels it, but a touch outside does not.
     */
    private void createDeleteDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        View serverGuide =
                LayoutInflater.from(getActivity()).inflate(R.layout.udp_delete_dialog, null);

        mDialog = new Dialog(getActivity(), R.style.dialogTM);
        mDialog.setContentView(serverGuide);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        Button bt_cancel = mDialog.findViewById(R.id.bt_cancel);
        // Cancel only closes the dialog and leaves the selection and bottom bar as they are.
        bt_cancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        });

        Button sure_btn = mDialog.findViewById(R.id.bt_sure);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                // Deletes run on a plain thread. selectUdpContainer is read there, so the
                // selection must stay set until the UI-thread callback below clears it.
                new Thread(() -> {
                    List<FtpTaskEntity> dataList = selectUdpContainer.getDataList();
                    Log.i(TAG, "---linear_delete---:" + dataList.size());
                    for (FtpTaskEntity entity : dataList) {
                        // The first call, with argument 0, gates the rest. Only when it removes
                        // rows does a second call run for the same createdAt, with 2 for albums
                        // and 1 for anything else.
                        int deletedRows = FtpDb.deleteByCreatedAt(entity.getCreatedAt(), false, 0);
                        if (deletedRows != 0) {
                            if (entity.getTransferType().equals("albums_")) {
                                FtpDb.deleteByCreatedAt(entity.getCreatedAt(), false, 2);
                            } else {
                                FtpDb.deleteByCreatedAt(entity.getCreatedAt(), false, 1);
                            }
                        }
                    }
                    // If the fragment was detached meanwhile, the list is not refreshed.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // Back on the UI thread, the selection is cleared before getData rebuilds the
                    // list, so no row shows as picked after the reload.
                    activity.runOnUiThread(() -> {
                        dataBinding.linearBottom.setVisibility(View.GONE);
                        selectUdpContainer = null;
                        getData(false, TIME_START, System.currentTimeMillis() + "");
                    });
                }).start();
            }
        });

        mDialog.show();
    }
}
