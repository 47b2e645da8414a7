/*
 * Builds a screen of four icon grids for people, places, things and videos, each filled from a
 * SqliteUtils query and linked through ARouter to detail screens. onCreateView runs initView,
 * initData and initEvent in that order. initView creates the adapters, layout managers and click
 * listeners; initData fills each grid and its count label; initEvent subscribes to LiveDataBus
 * channels that rerun some or all of the per-section data methods. The binding and the four
 * adapters are fields shared by all three steps, so loading and refreshing depend on initView
 * having run first. Tapping a grid item opens ClassifyDetailsActivity with a classifyType of 1 to
 * 4 for its section, and each section header control opens a list screen for that section.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.FragmentClassifyBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentClassify extends Fragment {

    private static final String TAG = "FragmentClassify";
    /**
     * Inflated binding for fragment_classify; every init method reaches the four RecyclerViews and
     * count labels through it, so it must be set before any of them run.
     */
    private FragmentClassifyBinding classifyBinding;
    private IconGridAdapter gridCharacterAdapter;
    private IconGridAdapter gridPlaceAdapter;
    private IconGridAdapter gridThingAdapter;
    private IconGridAdapter gridVideoAdapter;
    private View view;
    /**
     * Items last given to gridVideoAdapter; initVideoData replaces it with a slice of the query
     * result, or adds a placeholder to it when the query returns nothing.
     */
    private List<IconName> iconVideoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        classifyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_classify, container, false);
        view = classifyBinding.getRoot();

        // Order matters: initData calls setItems on the adapters that initView creates, and the
        // observers registered in initEvent call the same data methods.
        initView();
        initData();
        initEvent();
        return view;
    }

    private void initView() {
        // Turning off change animations keeps rows from cross-fading when a refresh rebinds items
        // that are already shown.
        RecyclerView.ItemAnimator itemAnimator = classifyBinding.rlCharacter.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The people grid has four columns, so the 4 and 8 item limits in initCharacterData fill
        // whole rows.
        gridCharacterAdapter = new IconGridAdapter(getActivity(), 7);
        classifyBinding.rlCharacter.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The people grid then gets a fresh DefaultItemAnimator with change animations off,
        // replacing the animator adjusted above.
        DefaultItemAnimator characterAnimator = new DefaultItemAnimator();
        characterAnimator.setSupportsChangeAnimations(false);
        classifyBinding.rlCharacter.setItemAnimator(characterAnimator);
        classifyBinding.rlCharacter.setAdapter(gridCharacterAdapter);
        gridCharacterAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                // When ClickUtils reports a rapid repeat tap on this view, the handler returns
                // without navigating, so a double tap opens only one screen.
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                if (data != null) {
                    // Opens details as type 1. A null name becomes an empty classifyName but the
                    // who-is-he string resource for userName, and number is sent as text, so 12
                    // arrives as "12".
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 1)
                            .withString("classifyName", data.name == null ? "" : data.name)
                            .withString("classifyNumber", data.number + "")
                            .withString("userName", data.name == null
                                    ? getString(R.string.other_who_is_he) : data.name)
                            .withInt("labelId", data.getId())
                            .withLong("uuId", data.getUuid())
                            .withString("path", data.getPath())
                            .withInt("relationId", data.getRelationId())
                            .navigation();
                }
            }
        });


        // The places grid gets the same switch but, unlike the people grid, keeps its existing
        // animator.
        itemAnimator = classifyBinding.rlPlace.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Three columns here match the 3 and 6 item cut-offs in initPlaceData.
        gridPlaceAdapter = new IconGridAdapter(getActivity(), 8);
        classifyBinding.rlPlace.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        classifyBinding.rlPlace.setAdapter(gridPlaceAdapter);
        gridPlaceAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // initPlaceData gives its empty-state placeholder a drawable, so a nonzero
                // drawable or null data shows a toast instead of navigating; items whose drawable
                // is 0 open details as type 2.
                if (data != null && data.getDrawable() == 0) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 2)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .navigation();
                } else {
                    ToastUtil.showToast(getActivity(), "暂无地点数据");
                }

            }
        });


        // Same change-animation switch, checked directly on the animator the things list already
        // has.
        if (classifyBinding.rlThing.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) classifyBinding.rlThing.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        gridThingAdapter = new IconGridAdapter(getActivity(), 8);
        classifyBinding.rlThing.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        classifyBinding.rlThing.setAdapter(gridThingAdapter);
        gridThingAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // Same placeholder test as the places grid; items that pass open details as type 3
                // and also send their id as labelId.
                if (data != null && data.getDrawable() == 0) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 3)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .withInt("labelId", data.getId())
                            .navigation();
                } else {
                    ToastUtil.showToast(getActivity(), "暂无场景数据");
                }
            }
        });

        itemAnimator = classifyBinding.rlVideo.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        gridVideoAdapter = new IconGridAdapter(getActivity(), 9);
        classifyBinding.rlVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        classifyBinding.rlVideo.setAdapter(gridVideoAdapter);
        gridVideoAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // Videos follow the same rule with type 4; the placeholder built in initVideoData
                // also carries a drawable, so tapping it shows a toast.
                if (data != null && data.getDrawable() == 0) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 4)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .withInt("labelId", data.getId())
                            .navigation();
                } else {
                    ToastUtil.showToast(getActivity(), "暂无视频数据");
                }
            }
        });


        // The people header goes to its own family route rather than the list route shared by the
        // other three sections.
        classifyBinding.toAllPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                ARouter.getInstance().build("/tubo/ClassifyFamilyActivity")
                        .withString("titleName", "人物").navigation();

            }
        });
        // Places, things and videos share ClassifyLookActivity and are told apart by classifyType
        // 2, 3 or 4, the same values their grid items send to the detail screen.
        classifyBinding.toAllPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                ARouter.getInstance().build("/tubo/ClassifyLookActivity")
                        .withString("titleName", "地点")
                        .withInt("classifyType", 2)
                        .navigation();
            }
        });
        classifyBinding.toAllScenes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                ARouter.getInstance().build("/tubo/ClassifyLookActivity")
                        .withString("titleName", "事物")
                        .withInt("classifyType", 3)
                        .navigation();
            }
        });
        classifyBinding.toAllVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)){
                    return;
                }
                ARouter.getInstance().build("/tubo/ClassifyLookActivity")
                        .withString("titleName", "视频")
                        .withInt("classifyType", 4)
                        .navigation();
            }
        });
    }


    /**
     * Reloads all four sections; called once at creation and again by the DELETE_REFRESH and
     * UPDATE_DEFAULT_HEAD observers.
     */
    private void initData() {
        initCharacterData();
        initPlaceData();
        initThingData();
        initVideoData();
    }

    private void initCharacterData() {
        // Trims the people list to whole rows of the four-column grid. A null or empty result
        // gives one placeholder and count 0; 1 to 3 people are all shown; 4 to 7 show 4; 8 or more
        // show 8. With 6 people, 4 icons appear and the label reads 6.
        List<IconName> icons = SqliteUtils.query8Humans();
        List<IconName> temp = new ArrayList<>();
        temp.clear();
        if (icons != null && icons.size() > 0) {
            if (icons.size() < 8) {
                if (icons.size() < 4) {
                    temp = icons.subList(0, icons.size());
                } else {
                    temp = icons.subList(0, 4);
                }
            } else if (icons.size() >= 8) {
                temp = icons.subList(0, 8);
            }
            // The label shows the full query size, not the number of icons displayed.
            classifyBinding.allPeopleCount.setText(icons.size() + "");
        } else {
            // A placeholder with only a default drawable, so an empty result still shows one tile.
            IconName iconName = new IconName();
            iconName.setDrawable(R.mipmap.icon_character_default);
            temp.add(iconName);
            classifyBinding.allPeopleCount.setText("0");
        }
        // setItems receives either a subList view of the query result or the one-item placeholder
        // list.
        gridCharacterAdapter.setItems(temp);
    }

    private void initPlaceData() {
        // Places use three-wide cut-offs: 1 or 2 are shown as they are, 3 to 5 become 3, and 6 or
        // more become 6. With 7 places the grid shows 6 and the label reads 7.
        List<IconName> icons = SqliteUtils.location_8city();
        Log.d(TAG, "list:" + icons.size());
         List<IconName> temp = new ArrayList<>();
        if (icons != null && icons.size() > 0) {
            if (icons.size() < 6) {
                if (icons.size() < 3) {
                    temp = icons.subList(0, icons.size());
                } else {
                    temp = icons.subList(0, 3);
                }
            } else {
                temp = icons.subList(0, 6);
            }

            classifyBinding.allPlaceCount.setText(icons.size() + "");
        } else {
            IconName iconName = new IconName();
            iconName.setDrawable(R.mipmap.icon_place_default);
            temp.add(iconName);
            classifyBinding.allPlaceCount.setText("0");
        }
        gridPlaceAdapter.setItems(temp);
    }

    private void initThingData() {
        // Same 3 and 6 trimming as places; an empty result gives the thing placeholder and count
        // 0.
        List<IconName> icons = SqliteUtils.query8Scenes(getActivity());

        List<IconName> temp =  new ArrayList<>();
        if (icons != null && icons.size() > 0) {
            if (icons.size() < 6) {
                if (icons.size() < 3) {
                    // For one or two items the rows are copied into the new list, while the larger
                    // cases keep a subList view of the query result.
                    temp.addAll(icons.subList(0, icons.size()));
                } else {
                    temp = icons.subList(0, 3);
                }
            } else {
                temp = icons.subList(0, 6);
            }
            classifyBinding.allScenesCount.setText(icons.size() + "");
        } else {
            IconName iconName = new IconName();
            iconName.setDrawable(R.mipmap.icon_thing_default);
            temp.add(iconName);
            classifyBinding.allScenesCount.setText("0");
        }
        gridThingAdapter.setItems(temp);
    }

    private void initVideoData() {
        iconVideoList.clear();
        // Same 3 and 6 trimming as the other three-column grids, so 4 videos show 3 tiles.
        List<IconName> icons = SqliteUtils.queryVideos(getActivity());
        if (icons != null && icons.size() > 0) {
            if (icons.size() < 6) {
                if (icons.size() < 3) {
                    iconVideoList = icons.subList(0, icons.size());
                } else {
                    iconVideoList = icons.subList(0, 3);
                }
            } else {
                iconVideoList = icons.subList(0, 6);
            }

            // The video count comes from the first entry's number
            classifyBinding.allVideosCount.setText(icons.get(0).number + "");
        } else {
            IconName iconName = new IconName();
            // The empty video state reuses the thing default drawable, which also makes the video
            // click handler treat it as the placeholder.
            iconName.setDrawable(R.mipmap.icon_thing_default);
            iconVideoList.add(iconName);
            classifyBinding.allVideosCount.setText("0");
        }

        gridVideoAdapter.setItems(iconVideoList);
    }

    /**
     * Observers are bound to the fragment's view lifecycle. They only deliver while the view is
     * at least started.
     */
    private void initEvent() {
        // Deleting photos reloads every section through initData.
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "删除照片刷新界面");
                initData();
            }
        });

        // The observers for detection start and photo sync start only log and change nothing on
        // screen.
        LiveDataBus.get().with("START_AI_WORK", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "开始检测");
            }
        });


        LiveDataBus.get().with("START_PHOTO_SYNC", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "开始照片同步");

            }
        });


        // After photo sync, the places and videos grids reload; people and things wait for their
        // own events.
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "照片同步完成");
                initPlaceData();
                initVideoData();
            }
        });

        // A location refresh reloads only the places grid.
        LiveDataBus.get().with("REFRESH_LOCATION", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "照片同步完成");
                initPlaceData();
            }
        });


        // Progress is logged as current/total, for example 30/120; the grids are not redrawn
        // during detection.
        LiveDataBus.get().with("START_AI_WORK_PROGRESS", PhotoSearch.class).observe(getViewLifecycleOwner(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch photoSearch) {
                Log.d(TAG, "检测进度：" + photoSearch.getCurrent() + "/" + photoSearch.getTotal());
            }
        });

        // Detection finishing and clustering starting only log; the people grid waits for
        // FACE_CLUSTER_DONE.
        LiveDataBus.get().with("START_AI_WORK_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "检测完成");
            }
        });

        LiveDataBus.get().with("FACE_CLUSTER", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "开始聚类");
            }
        });

        LiveDataBus.get().with("FACE_CLUSTER_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "聚类完成");
                // initCharacterData runs after this block in every case, so the grid and count end
                // up as it sets them, including the placeholder when no people are found.
                List<IconName> icons = SqliteUtils.query8Humans();
                List<IconName> temp = new ArrayList<>();
                if (icons != null && icons.size() > 0) {
                    if (icons.size() < 8) {
                        if (icons.size() < 4) {
                            temp = icons.subList(0, icons.size());
                        } else {
                            temp = icons.subList(0, 4);
                        }
                    } else {
                        temp = icons.subList(0, 8);
                    }
                    classifyBinding.allPeopleCount.setText(icons.size() + "");
                    gridCharacterAdapter.setItems(temp);
                }
                initCharacterData();
            }
        });

        // REFRESH_SCENES reloads only the things grid, while the SCENES observer below only logs.
        LiveDataBus.get().with("REFRESH_SCENES", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
               initThingData();
            }
        });


        LiveDataBus.get().with("SCENES", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "场景检测开始");
            }
        });

        // The end of scene detection reloads the things and videos grids and leaves people and
        // places unchanged.
        LiveDataBus.get().with("SCENES_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "场景检测完成");
                initThingData();
                initVideoData();
            }
        });

        // A changed default head image reloads all four sections through initData.
        LiveDataBus.get().with("UPDATE_DEFAULT_HEAD",Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
               initData();
            }
        });
        // A rename refreshes only the people grid, whose click handler passes the name on as
        // classifyName and userName.
        LiveDataBus.get().with("CHANGE_PHOTO_NAME",Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.e("TAG","刷新人物");
                initCharacterData();
            }
        });
    }


}
