/*
 * Loads the entries returned by SqliteUtils.getPhotos(1) and shows them in a three-column grid
 * grouped by date, with a full-width date header before each group. initData flattens the entries
 * into one AlbumBean list of headers (type 1) and items (type 2), then rebuilds the adapter
 * through initView. The span lookup and the click handler both branch on that type. The
 * DELETE_REFRESH and START_VIDEO_SYNC_DONE events rerun initData, and tapping an item opens
 * PlayVideoActivity with its path and uuid.
 */
package com.torreren.tubo.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.FragmentVideoBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.AlbumAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentVideo extends Fragment {
    private View view;
    private static final String TAG = "FragmentAlbum";

    /**
     * Replaced by every query in initData; it holds the raw entries that albumBeanList is built
     * from.
     */
    private List<TiPhoto> tiList = new ArrayList<>();
    private List<AlbumBean> albumBeanList = new ArrayList<>();
    private FragmentVideoBinding videoBinding;
    private AlbumAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        view = videoBinding.getRoot();
        initData();
        initEvent();
        return view;
    }


    /**
     * A header is added before the first entry and whenever an entry's date differs from the
     * previous entry's date. Grouping therefore depends on the query returning equal dates next to
     * each other. For example, dates A, A, B give header A, item, item, header B, item.
     */
    private void initData() {
        tiList.clear();
        tiList = SqliteUtils.getPhotos(1);
        albumBeanList.clear();
        for (int i = 0; i < tiList.size(); i++) {
            String date_title = tiList.get(i).date;
            // Header text turns the 年/月/日 date form into dashes, so "Y年M月D日" becomes "Y-M-D". The
            // items keep the original date string.
            String date_title_send = date_title.replace("年", "-").replace("月", "-").replace("日", "");
            if (i > 0) {
                if (!date_title.equals(tiList.get(i - 1).date)) {
                    albumBeanList.add(new AlbumBean(date_title_send, 1));
                }
            } else {
                albumBeanList.add(new AlbumBean(date_title_send, 1));
            }
            albumBeanList.add(new AlbumBean(tiList.get(i).id,
                    tiList.get(i).name,
                    tiList.get(i).uuid,
                    tiList.get(i).path,
                    tiList.get(i).date,
                    2,
                    0,
                    15,
                    false));
        }
        Log.d(TAG, "读取相册数据完成 ："+ System.currentTimeMillis() );
        initView(albumBeanList);
    }


    /**
     * A new adapter is built on every call and replaces the old one on the RecyclerView.
     */
    private void initView(List<AlbumBean> newData) {
        adapter = new AlbumAdapter(newData, getActivity());
        adapter.setType(5);
        videoBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads the list captured when the adapter was built. A header fills all three
                // columns and an item takes one; any other type returns 0.
                int dateType = newData.get(position).getDateType();
                int size = 0;
                // 日期标题占满一行，内容项占一格
                switch (dateType) {
                    case 1:
                        size = 3;
                        break;
                    case 2:
                        size = 1;
                        break;
                }
                return size;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //防止双击
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                AlbumBean albumBean = (AlbumBean) adapter.getItem(position);
                // Taps on date headers are ignored, so only content items open the player.
                if (albumBean == null || albumBean.getDateType() == 1) {
                    return;
                }
                Log.e("TAG", "单击点击事件触发");
                ARouter.getInstance().build("/tubo/PlayVideoActivity")
                        .withString("videoTitle", albumBean.getDate())
                        .withSerializable("albumBean", albumBean)
                        .withString("videoPath", albumBean.getFilePath())
                        .withString("videoUuids", albumBean.getUuid())
                        .navigation();
            }
        });

        videoBinding.recyclerView.setAdapter(adapter);

    }

    //监听事件列表
    private void initEvent() {
        //删除照片
        LiveDataBus.get()
                .with("DELETE_REFRESH", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isRefresh) {
                        Log.d(TAG, "onChanged() called with: b = [" + isRefresh + "]");
                        initData();
                    }
                });
        //视频同步完成
        LiveDataBus.get()
                .with("START_VIDEO_SYNC_DONE", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isRefresh) {
                        initData();
                    }
                });


    }
}
