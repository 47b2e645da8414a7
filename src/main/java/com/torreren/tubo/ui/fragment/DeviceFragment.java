/*
 * Shows the photos and videos of a USB device in a three-column grid and opens a viewer for the
 * tapped item. setData turns each TiPhoto into an AlbumBean inside a list the fragment reuses. On
 * the first non-empty call it builds the adapter and the click handling; later calls only hand the
 * adapter the refilled list. A tapped video opens the player route through ARouter, and a tapped
 * photo opens PreviewsStorageActivity with the item list passed through Global.previewsList. The
 * fragment is an EventBus subscriber from initView until onDestroy, and a DisconnectUSBEvent
 * empties the grid on the main thread.
 */
package com.torreren.tubo.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.FragmentDeviceBinding;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.activity.file_usb.event.DisconnectUSBEvent;
import com.torreren.tubo.ui.activity.preview.PreviewsStorageActivity;
import com.torreren.tubo.ui.adapter.AlbumSearchAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//USB 设备
public class DeviceFragment extends BaseLazyFragment<FragmentDeviceBinding> {


    /**
     * Null until setData first gets a non-empty list; it is then built over albumBeanList, the
     * same list instance that later calls clear and refill.
     */
    private AlbumSearchAdapter adapter;
    // 相册照片
    private List<AlbumBean> albumBeanList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; EventBus throws if an object that is already
        // registered registers again.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObserver() {

    }


    public void setData(List<TiPhoto> tiPhotoList) {

        // A null or empty list hides the grid and shows the no-data text, but leaves any adapter
        // data as it was.
        if (tiPhotoList == null || tiPhotoList.size() == 0) {
            dataBinding.recyclerView.setVisibility(View.GONE);
            dataBinding.tvNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            dataBinding.recyclerView.setVisibility(View.VISIBLE);
            dataBinding.tvNoData.setVisibility(View.GONE);

            // Cleared rather than replaced, because the adapter was created over this same list
            // instance.
            albumBeanList.clear();
            for (int i = 0; i < tiPhotoList.size(); i++) {
                TiPhoto tiPhoto = tiPhotoList.get(i);
                // longValue() unboxes id, so each TiPhoto needs a non-null id; media == 1 and
                // collect_type == 1 become the two trailing booleans.
                AlbumBean albumBean = new AlbumBean(tiPhoto.id.longValue(), tiPhoto.name, tiPhoto.uuid, tiPhoto.path,
                        tiPhoto.date, 2, 0, 15, false, tiPhoto.media == 1, tiPhoto.collect_type == 1);
                albumBeanList.add(albumBean);
            }
            if (adapter == null) {
                adapter = new AlbumSearchAdapter(albumBeanList, getActivity());
                dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                // Each item takes one span, so the grid shows three items per row.
                adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                        return 1;
                    }
                });
                dataBinding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Reads from the adapter's live data, so the item matches what is on
                        // screen, including after setNewData.
                        AlbumBean model = adapter.getData().get(position);
                        if (model.isVideo()) {
                            if (ClickUtils.isFastDoubleClick(view)) {
                                return;
                            }
                            ARouter.getInstance().build("/tubo/PlayVideoActivity")
                                    .withString("videoTitle", model.getDate())
                                    .withSerializable("albumBean", model)
                                    .withString("videoPath",model.getFilePath())
                                    .withString("videoUuids", model.getUuid())
                                    .navigation();

                        } else {
                            // The preview screen gets the whole list through this static field and
                            // the tapped index as the "serial" extra.
                            Global.previewsList = adapter.getData();
                            Intent intent = new Intent(getActivity(), PreviewsStorageActivity.class);
                            intent.putExtra("serial", position);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                adapter.setNewData(albumBeanList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectUSBEvent event) {

        // The adapter is null if no non-empty list has arrived yet; clearing keeps the grid
        // visible with no items and does not touch albumBeanList.
        if(adapter!=null){
            adapter.setNewData(new ArrayList<>());
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
