/*
 * Shows the stored transfer records from FtpDb as a three-column grid, grouped under full-width
 * time headers with the newest group first. Tapping a file opens it in a player or an image
 * viewer. A long press on a file switches selection mode and the bottom bar on or off. Send hashes
 * the checked files on a pool thread and then opens the device screen with a TransferBean. Delete
 * asks for confirmation, removes the rows on a new thread and rebuilds the list by calling
 * initData again; the adapter, bottomShow and mDialog are shared by all these handlers.
 */
package com.torreren.tubo.ui.fragment.udp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.db.FtpDb;
import com.torreren.tubo.R;
import com.torreren.tubo.base.SmartBaseFragment;
import com.torreren.tubo.databinding.FragmentRecentlyThreeBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.udp.adapter.UdpMultipleItemTransChangeAdapter;
import com.torreren.tubo.ui.activity.file.UdpLookDeviceActivity;
import com.torreren.tubo.ui.activity.file.UiImageViewerActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.UdpTransChildContainer;
import com.torreren.tubo.ui.bean.UdpTransSecondModel;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ThreeFragment extends SmartBaseFragment<FragmentRecentlyThreeBinding> implements View.OnClickListener {

    public static final String TAG = "ThreeFragment111";

    public static final String TIME_START = "1604312196";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    UdpMultipleItemTransChangeAdapter adapter = null;
    UdpTransChildContainer selectUdpContainer = null;
    Map<String, Integer> typeNames = new HashMap<>();
    Map<Integer, UdpTransChildContainer> typeStyle = new HashMap<>();

    /**
     * Keys are digit strings compared as text in reverse, so keys of equal length come out newest
     * first, for example "1700000000000" before "1600000000000".
     */
    Comparator<String> keyComparator = new Comparator<String>() {
        @Override
        public int compare(String key1, String key2) {
            //降序，由大到小
            return key2.compareTo(key1);
        }
    };
    /**
     * True while selection mode and the bottom bar are showing. Long press flips it, and a
     * finished send or delete sets it back to false.
     */
    boolean bottomShow = false;
    /**
     * Holds the one open delete dialog, if there is one, so createDeleteDialog and the dialog
     * buttons can dismiss it and clear it.
     */
    Dialog mDialog = null;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initData() {
        //时间： List<FtpEntity> 分一下组
        List<FtpEntity> listDatas = FtpDb.getAllData();
        Log.i(TAG, "listDatas----:" + listDatas.size());
        HashSet<String> timeSet = new HashSet<>();
        TreeMap<String, List<FtpEntity>> map = new TreeMap<>(keyComparator);
        //没有创建时间的记录统一归到当前时间
        String now = "" + System.currentTimeMillis();
        for (FtpEntity entity : listDatas) {
            Log.i(TAG, "--time11-iddd--:" + entity.getId());
            String time = "";
            // A creation time of 0 or -1 counts as missing.
            if (entity.getCreatedAt() == 0 || entity.getCreatedAt() == -1) {
                time = now;
            } else {
                time = entity.getCreatedAt() + "";
            }
            Log.i(TAG, "--time---:" + time);
            // The set removes duplicate times, so each distinct key becomes exactly one group.
            timeSet.add(time);
        }
        Iterator<String> iterator = timeSet.iterator();
        // Each key scans the full record list again, so the work grows as keys times records.
        while (iterator.hasNext()) {
            String key = iterator.next();
            List<FtpEntity> useValue = new ArrayList<>();
            for (FtpEntity entity : listDatas) {
                // This must match the key rule used in the first loop, or a record would fit no
                // key and be left out of every group.
                String time = (entity.getCreatedAt() == 0 || entity.getCreatedAt() == -1) ? now : "" + entity.getCreatedAt();
                if (key.equals(time)) useValue.add(entity);
            }
            // The TreeMap orders keys with keyComparator as they are inserted, so the entrySet
            // loop below walks the groups newest first.
            map.put(key, useValue);
        }
        List<UdpTransSecondModel> lastList = new ArrayList<>();
        for (Map.Entry<String, List<FtpEntity>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<FtpEntity> useValue = entry.getValue();
            // The header row gets type 1, the key parsed back to a long and the first record of
            // its group. get(0) is always safe because every key came from at least one record.
            UdpTransSecondModel udpTransCommonModel = new UdpTransSecondModel(1, Long.parseLong(key), useValue.get(0));
            lastList.add(udpTransCommonModel);
            Log.i(TAG, "path--key-:" + key);
            Log.i(TAG, "path--useValue-:" + useValue.size());
            //具体任务
            for (FtpEntity entity : useValue) {
                // Each record in the group follows its header as a type 2 row, with 0 as its time.
                UdpTransSecondModel udpTransSecondModel = new UdpTransSecondModel(2, 0, entity);
                lastList.add(udpTransSecondModel);
            }
        }
        //列表加载
        dataBinding.uiRecyclerList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new UdpMultipleItemTransChangeAdapter(getActivity(), new ArrayList<>());
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Positions are looked up in lastList, so this only matches the adapter while the
                // adapter holds exactly lastList in the same order. Any type other than 1 or 2
                // gets a span of 0.
                int type = lastList.get(position).getItemType();
                int spanSize = 0;
                switch (type) {
                    case 1://时间分组标题，占满一行
                        spanSize = 3;
                        break;
                    case 2://文件
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        // Inflated against the RecyclerView's parent to get its layout params, but not attached.
        View customView = getLayoutInflater().inflate(R.layout.include_empty_view_udp, (ViewGroup) dataBinding.uiRecyclerList.getParent(), false);
        adapter.setEmptyView(customView);
        dataBinding.uiRecyclerList.setAdapter(adapter);
        adapter.addData(lastList);
        adapter.notifyDataSetChanged();
        //item 的点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter hides the field, so the typed data is read
                // through the outer instance.
                UdpTransSecondModel model = ThreeFragment.this.adapter.getData().get(position);
                if (model.getItemType() == 1) return;
                // A data type of 1 is handled as a video; every other type goes to the image
                // branch.
                if (model.getData().getType() == 1) {  //视频
                    if (ClickUtils.isFastDoubleClick(view)) return;
                    FtpEntity entity = model.getData();
                    // The video's title and path come from the record's file date and source path.
                    // The AlbumBean carries the same name, path and date, with the other fields
                    // zeroed.
                    ARouter.getInstance().build("/tubo/PlayVideoActivity")
                            .withString("videoTitle", model.getData().getFileDate())
                            .withSerializable("albumBean", new AlbumBean(0, entity.getFileName(), "", entity.getSource(), entity.getFileDate(), 0, 0, 0, false))
                            .withString("videoPath", entity.getSource()).withString("videoUuids", "").withBoolean("isShow", false)
                            .navigation();
                } else {      //图片
                    if (model.getItemType() == 1) return;
                    try {
                        File imgFile = new File(model.getData().getSource());
                        // Files over 2,600,000 bytes are compressed to a new file first, and the
                        // bitmap is decoded from that copy. A 3 MB photo is compressed; a 2 MB one
                        // is decoded as it is.
                        if (imgFile.length() > 2600000) {
                            imgFile = new Compressor(getActivity()).compressToFile(imgFile);
                        }
                        // The bitmap is passed through a static field, and the Intent carries no
                        // extras.
                        GlobalUse.tempBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Intent intent = new Intent(getActivity(), UiImageViewerActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //item 的长按
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only file rows switch selection mode. A long press on a header is still
                // consumed, because the method returns true.
                if (ThreeFragment.this.adapter.getItem(position).getItemType() == 2) {
                    // Turning the mode on clears every check and shows the checkboxes. Turning it
                    // off clears checks and hides the checkboxes.
                    if (!bottomShow) {
                        bottomShow = true;
                        List<UdpTransSecondModel> list = ThreeFragment.this.adapter.getData();
                        for (UdpTransSecondModel model : list) {
                            model.isCheck = false;
                            model.show = true;
                        }
                        dataBinding.linearBottom.setVisibility(View.VISIBLE);
                    } else {
                        bottomShow = false;
                        List<UdpTransSecondModel> list = ThreeFragment.this.adapter.getData();
                        for (UdpTransSecondModel model : list) {
                            model.isCheck = false;
                            model.show = false;
                        }
                        dataBinding.linearBottom.setVisibility(View.GONE);
                    }
                    ThreeFragment.this.adapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        // Only counts and logs the selection, by scanning every row each time a checkbox changes.
        adapter.setOnImgCheckListener(new UdpMultipleItemTransChangeAdapter.ImgCheckListener() {
            @Override
            public void onImgCheck(ImageView img, int position) {
                //统计一共选择了几项
                List<UdpTransSecondModel> list = ThreeFragment.this.adapter.getData();
                int select = 0;
                for (UdpTransSecondModel model : list) {
                    if (model.isCheck) {
                        select++;
                    }
                }
                Log.i(TAG, "--已选择--:" + select + "项");
            }
        });

        dataBinding.linearSend.setOnClickListener(this);
        dataBinding.linearDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the same view less than 1000 ms apart are ignored.
        if (ClickUtils.isFastDoubleClick(v, 1000)) return;
        switch (v.getId()) {
            case R.id.linear_delete:
                Log.i(TAG, "--linear_delete---");
                //删除
                createDeleteDialog();
                break;
            case R.id.linear_send:
                //发送   转换成上传需要的model
                Log.i(TAG, "--linear_send---");
                List<UdpTransSecondModel> list = ThreeFragment.this.adapter.getData();
                List<FtpEntity> listEntitys = new ArrayList<>();
                for (UdpTransSecondModel model : list) {
                    if (model.isCheck) {
                        listEntitys.add(model.getData());
                    }
                }
                // When nothing is checked, a toast is shown and no work is queued.
                if (listEntitys.size() == 0) {
                    ToastUtil.showToast(getActivity(), "请选择要发送的文件");
                    return;
                }
                // MD5 hashing reads each file in full, so it runs on the shared thread pool and
                // not on the UI thread.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "--linear_send--list--:" + listEntitys.size());
                        List<AlbumBean> albumList = new ArrayList<>();
                        for (FtpEntity ftpEntity : listEntitys) {
                            Log.i(TAG, "--ftpEntity--source--:" + new Gson().toJson(ftpEntity));
                            AlbumBean bean;
                            try {
                                bean = new AlbumBean();
                                bean.setFileName(ftpEntity.getFileName());
                                bean.setFilePath(ftpEntity.getSource());
                                // The upload name is the MD5 plus the lowercased extension with
                                // its dot; "/x/IMG.JPG" gives the hash followed by ".jpg".
                                String md5Value = DCUtils.getFileMD5(new File(ftpEntity.getSource()));//得到md5值
                                bean.setMd5Value(md5Value);
                                String path = ftpEntity.getSource();
                                int index = path.lastIndexOf(".");
                                // If the path has no dot, lastIndexOf returns -1 and substring
                                // throws; the catch below then leaves that file out.
                                String suffix = path.substring(index, path.length());
                                suffix = suffix.toLowerCase();
                                String md5FileName = md5Value + suffix;
                                Log.i(TAG, "--ftpEntity--md5FileName--:" + md5FileName);
                                bean.setMd5FileName(md5FileName);
                                albumList.add(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The fragment may have been detached while the hashing ran; in that case
                        // no transfer is started.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            TransferBean transferBean = new TransferBean();
                            // The random 16-character id is both the task id and the key into
                            // GlobalUse.bigList.
                            String uuid = RandomUtil.randomLen16();
                            transferBean.setTask_id(uuid);
                            //符合要求的文件类型
                            if (albumList.size() > MyConstant.MORE_FILE_COUNT) {//分段上传
                                //放入到静态的大集合当中
                                GlobalUse.bigList.put(uuid, GlobalUse.filterList(albumList));
                                transferBean.setUpLoadList(albumList.subList(0, 10));
                                transferBean.setMoreFile(true);
                            } else transferBean.setUpLoadList(GlobalUse.filterList(albumList));
                            // The global transfer type and album title are reset before the device
                            // screen reads them.
                            GlobalUse.transType = 0;
                            GlobalUse.albumsTitle = "";
                            Intent intent = new Intent(getActivity(), UdpLookDeviceActivity.class);
                            intent.putExtra("transfer_bean", transferBean);
                            startActivity(intent);
                            //发送之后，底部去除
                            List<UdpTransSecondModel> list = ThreeFragment.this.adapter.getData();
                            for (UdpTransSecondModel model : list) {
                                model.show = false;
                                model.isCheck = false;
                            }
                            ThreeFragment.this.adapter.notifyDataSetChanged();
                            dataBinding.linearBottom.setVisibility(View.GONE);
                            bottomShow = false;
                        });
                    }
                });
                break;
        }
    }

    //创建删除确认弹窗
    private void createDeleteDialog() {
        // Any earlier dialog is closed first, so only one confirmation is open at a time.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.udp_delete_dialog, null);
        mDialog = new Dialog(getActivity(), R.style.dialogTM);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        mDialog.setCanceledOnTouchOutside(false);
        Button bt_cancel = mDialog.findViewById(R.id.bt_cancel);
        Button bt_sure = mDialog.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the selection is checked, so an empty selection just
                // shows a toast after it has gone.
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                List<UdpTransSecondModel> list = ThreeFragment.this.adapter.getData();
                // Collects the database ids of the checked rows; these ids are what get deleted.
                List<Integer> selectedIds = new ArrayList<>();
                for (UdpTransSecondModel model : list) {
                    if (model.isCheck) {
                        selectedIds.add(model.getData().getId());
                    }
                }
                if (selectedIds.size() == 0) {
                    ToastUtil.showToast(getActivity(), "请选择文件");
                    return;
                }
                //批量删除
                new Thread(() -> {
                    // Runs on a new plain thread, so the database delete does not block the UI.
                    FtpDb.deleteById(selectedIds);
                    FragmentActivity activity = getActivity();
                    // If the fragment is detached, the rows are already deleted but the screen is
                    // not refreshed.
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        List<UdpTransSecondModel> shown = ThreeFragment.this.adapter.getData();
                        for (UdpTransSecondModel model : shown) {
                            model.show = false;
                            model.isCheck = false;
                        }
                        ThreeFragment.this.adapter.notifyDataSetChanged();

                        dataBinding.linearBottom.setVisibility(View.GONE);
                        bottomShow = false;
                        // Rereads the database, so the deleted records disappear and a new adapter
                        // replaces the one that was just reset.
                        initData();
                    });
                }).start();

            }
        });
        mDialog.show();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected int getViewId() {
        // Layout resource whose binding provides dataBinding for this fragment.
        return R.layout.fragment_recently_three;
    }
}
