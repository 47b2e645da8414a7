/*
 * Shows four preview grids of people, places, things and videos, each filled by a load method that
 * runs a SqliteUtils query off the main thread and trims the result to a few tiles before an
 * adapter receives it on the main thread. onCreateView builds the grids and their click handlers,
 * starts all four loads, then subscribes to LiveDataBus keys that rerun one or more loads when
 * other parts of the app report changes. Tapping a tile or an "all" link opens a screen through
 * ARouter, with classifyType 1 to 4 naming the category. When a query returns nothing, the grid
 * shows a single placeholder tile and its counter reads 0.
 */
package com.torreren.tubo.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityIntellectClassifyBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.FullyGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no loaded data between refreshes except the video preview list; every other grid keeps its
 * items only in its adapter.
 */
public class ClassifyFragment extends Fragment {

    private static final String TAG = "ClassifyFragment";
    /**
     * Assigned in onCreateView and read by every load callback and event observer to reach the
     * grids and the count labels, so none of them may run before the view is created.
     */
    private ActivityIntellectClassifyBinding classifyBinding;

    /**
     * Holds the video preview. When the query is empty, the fallback placeholder is added to a
     * fresh list stored here.
     */
    private List<IconName> iconVideoList = new ArrayList<>();
    /**
     * Created in initView; each one is fed only by its own load method and replaced wholesale
     * through setItems on every reload.
     */
    private IconGridAdapter gridCharacterAdapter, gridPlaceAdapter, gridThingAdapter, gridVideoAdapter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        classifyBinding = DataBindingUtil.inflate(inflater, R.layout.activity_intellect_classify, container, false);
        view = classifyBinding.getRoot();
        // The adapters must exist before the loads start, because every load callback calls
        // setItems on them; the observers come last and can rerun the loads once the grids are in
        // place.
        initView();
        initData();
        initEvent();
        return view;
    }

    private void initView() {
        // The inflated layout carries its own title bar, which this fragment hides.
        classifyBinding.layoutTitle.titleLayout.setVisibility(View.GONE);
        //人物
        RecyclerView.ItemAnimator itemAnimator = classifyBinding.rlCharacter.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        gridCharacterAdapter = new IconGridAdapter(getActivity(), 7);
        // Four columns match the people load's caps of 4 and 8 tiles, which fill one or two rows
        // exactly.
        classifyBinding.rlCharacter.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        classifyBinding.rlCharacter.setItemAnimator(new DefaultItemAnimator());
        classifyBinding.rlCharacter.setAdapter(gridCharacterAdapter);
        gridCharacterAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int type) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Only null is filtered, so the empty-state placeholder can also be tapped: its
                // name is null, so classifyName becomes "" and userName falls back to the string
                // resource, and number is sent as text through string concatenation.
                if (data != null) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 1)
                            .withString("classifyName", data.name == null ? "" : data.name)
                            .withString("classifyNumber", data.number + "")
                            .withString("userName", data.name == null ? getString(R.string.other_who_is_he) : data.name)
                            .withInt("labelId", data.getId())
                            .withLong("uuId", data.getUuid())
                            .withString("path", data.getPath())
                            .withInt("relationId", data.getRelationId())
                            .navigation();
                }
            }
        });

        //地点
        RecyclerView.ItemAnimator itemAnimatorPlace = classifyBinding.rlPlace.getItemAnimator();
        if (itemAnimatorPlace instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimatorPlace).setSupportsChangeAnimations(false);
        }
        gridPlaceAdapter = new IconGridAdapter(getActivity(), 8);
        classifyBinding.rlPlace.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        classifyBinding.rlPlace.setAdapter(gridPlaceAdapter);
        gridPlaceAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int type) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // A drawable of 0 marks a real entry, because the empty-state placeholder built in
                // initPlaceData gets icon_place_default set. Tapping the placeholder, or a null
                // item, shows the no-location toast instead of opening details.
                if (data != null && data.getDrawable() == 0) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 2)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .navigation();
                } else {
                    //无定位的数据
                    ToastUtil.showToast(getActivity(), getString(R.string.common_no_location_data));
                }
            }
        });

        //事物
        RecyclerView.ItemAnimator itemAnimatorThing = classifyBinding.rlThing.getItemAnimator();
        if (itemAnimatorThing instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimatorThing).setSupportsChangeAnimations(false);
        }
        gridThingAdapter = new IconGridAdapter(getActivity(), 8);
        classifyBinding.rlThing.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        classifyBinding.rlThing.setAdapter(gridThingAdapter);
        gridThingAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int type) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (data != null && data.getDrawable() == 0) {
                    // Unlike the place tap, this one also passes the label id, so the details
                    // screen can find the scene by id and not only by name.
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 3)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .withInt("labelId", data.getId())
                            .navigation();
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.common_no_secen_data));
                }

            }
        });

        //视频
        RecyclerView.ItemAnimator itemAnimatorVideo = classifyBinding.rlVideo.getItemAnimator();
        if (itemAnimatorVideo instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimatorVideo).setSupportsChangeAnimations(false);
        }
        gridVideoAdapter = new IconGridAdapter(getActivity(), 9);
        classifyBinding.rlVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        classifyBinding.rlVideo.setAdapter(gridVideoAdapter);
        gridVideoAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int type) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // The video placeholder is built with icon_thing_default, which is nonzero, so
                // tapping it lands in the toast branch below.
                if (data != null && data.getDrawable() == 0) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 4)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .withInt("labelId", data.getId())
                            .navigation();
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.common_no_video_data));
                }
            }
        });

        //全部点击事件
        classifyBinding.toAllPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // The people link opens a separate family screen with only a title. The other
                // three links share ClassifyLookActivity and tell it the category with
                // classifyType 2, 3 or 4, the same values the grid taps send.
                ARouter.getInstance().build("/tubo/ClassifyFamilyActivity").withString("titleName", getString(R.string.common_character)).navigation();
            }
        });
        classifyBinding.toAllPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/tubo/ClassifyLookActivity").withString("titleName", getString(R.string.common_place)).withInt("classifyType", 2).navigation();

            }
        });
        classifyBinding.toAllScenes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/tubo/ClassifyLookActivity").withString("titleName", getString(R.string.common_thing)).withInt("classifyType", 3).navigation();
            }
        });
        classifyBinding.toAllVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/tubo/ClassifyLookActivity").withString("titleName", getString(R.string.common_video)).withInt("classifyType", 4).navigation();
            }
        });
    }

    /**
     * Starts four independent loads. None waits for another, so the grids may fill in any order.
     * Also rerun in full by the DELETE_REFRESH and UPDATE_DEFAULT_HEAD observers.
     */
    private void initData() {
        initCharacterData();
        initPlaceData();
        initThingData();
        initVideoData();
    }

    private void initCharacterData() {
        // The query runs on the io scheduler and the result is delivered on the main thread, where
        // the binding and adapter are touched. A null result is swapped for an empty list first,
        // because RxJava 2 rejects null values passed to onNext.
        Observable.create(new ObservableOnSubscribe<List<IconName>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IconName>> emitter) throws Exception {
                List<IconName> iconHumanList = SqliteUtils.query8Humans();
                if (iconHumanList == null) {
                    iconHumanList = new ArrayList<IconName>();
                }
                emitter.onNext(iconHumanList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IconName>>() {
            @Override
            public void accept(final List<IconName> iconHumanList) throws Exception {
                List<IconName> subHumanList = new ArrayList<>();
                subHumanList.clear();
                // Trims to 4 or 8 tiles and leaves the counter with the full size. For example, 3
                // people shows all 3, 6 shows the first 4, and 12 shows the first 8 with the label
                // reading 12. subList returns a view backed by the query's list.
                if (iconHumanList != null && iconHumanList.size() > 0) {
                    if (iconHumanList.size() < 8) {
                        if (iconHumanList.size() < 4) {
                            subHumanList = iconHumanList.subList(0, iconHumanList.size());
                        } else {
                            subHumanList = iconHumanList.subList(0, 4);
                        }
                    } else if (iconHumanList.size() >= 8) {
                        subHumanList = iconHumanList.subList(0, 8);
                    }
                    classifyBinding.allPeopleCount.setText(iconHumanList.size() + "");
                } else {
                    // Empty result: one IconName with only the default drawable set becomes the
                    // sole tile.
                    IconName iconName = new IconName();
                    iconName.setDrawable(R.mipmap.icon_character_default);
                    subHumanList.add(iconName);
                    classifyBinding.allPeopleCount.setText("0");
                }
                gridCharacterAdapter.setItems(subHumanList);
            }
        });
    }

    private void initPlaceData() {
        // The query runs on the shared pool thread. The result is then posted to the UI thread by
        // hand rather than through Rx.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> iconPlaceList = SqliteUtils.location_8city();
                if (iconPlaceList == null) {
                    iconPlaceList = new ArrayList<>();
                }
                // If the fragment has been detached by the time the query finishes, the result is
                // dropped and the grid and counter keep their old values.
                if (getActivity() != null) {
                    final List<IconName> finalList = iconPlaceList;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<IconName> subList = new ArrayList<>();
                            // Caps at 3 or 6 tiles for a three-column grid. For example, 2 places
                            // shows 2, 5 shows the first 3, and 9 shows the first 6, with the
                            // counter reading 9.
                            if (finalList != null && finalList.size() > 0) {
                                if (finalList.size() < 6) {
                                    if (finalList.size() < 3) {
                                        subList = finalList.subList(0, finalList.size());
                                    } else {
                                        subList = finalList.subList(0, 3);
                                    }
                                } else {
                                    subList = finalList.subList(0, 6);
                                }
                                classifyBinding.allPlaceCount.setText(finalList.size() + "");
                            } else {
                                IconName iconName = new IconName();
                                iconName.setDrawable(R.mipmap.icon_place_default);
                                subList.add(iconName);
                                classifyBinding.allPlaceCount.setText("0");
                            }
                            gridPlaceAdapter.setItems(subList);
                        }
                    });
                }
            }
        });
    }

    private void initThingData() {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Unlike the other loads, the trimming and the placeholder are decided on the
                // worker thread, and only the final list is posted to the UI.
                List<IconName> listScenes = SqliteUtils.queryNliScenes();
                List<IconName> listScenesTemp = new ArrayList<>();
                if (listScenes != null && listScenes.size() > 0) {
                    if (listScenes.size() < 6) {
                        if (listScenes.size() < 3) {
                            // Below 3 scenes the items are copied into the fresh list; from 3 on,
                            // the list becomes a subList view of the query result. For example, 4
                            // scenes shows the first 3.
                            listScenesTemp.addAll(listScenes.subList(0, listScenes.size()));
                        } else {
                            listScenesTemp = listScenes.subList(0, 3);
                        }
                    } else {
                        listScenesTemp = listScenes.subList(0, 6);
                    }
                    // The count and the items are posted as two separate runOnUiThread calls from
                    // the same thread, so the label is updated just before the grid.
                    setSceneCount(listScenes.size());
                } else {
                    IconName iconName = new IconName();
                    iconName.setDrawable(R.mipmap.icon_thing_default);
                    listScenesTemp.add(iconName);
                    setSceneCount(0);
                }
                if (listScenesTemp == null) {
                    listScenesTemp = new ArrayList<>();
                }
                if (getActivity() != null) {
                    final List<IconName> finalListScenes = listScenesTemp;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gridThingAdapter.setItems(finalListScenes);
                        }
                    });
                }
            }
        });
    }

    /**
     * Safe to call from a worker thread because the text is set inside a Runnable posted to the UI
     * thread. If the fragment is detached, the count is not shown at all. The argument is captured
     * by the Runnable, which Java allows because it is never reassigned.
     */
    private void setSceneCount(int i) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                classifyBinding.allScenesCount.setText(i + "");
            }
        });
    }

    private void initVideoData() {
        // Resets the field before the query, so until the callback runs the field holds an empty
        // list, while the adapter still shows the previous items.
        iconVideoList = new ArrayList<>();
        final FragmentActivity activity = getActivity();
        Observable.create(new ObservableOnSubscribe<List<IconName>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IconName>> emitter) throws Exception {
                // The activity is read when the load starts, so a detach during the query does
                // not pass null.
                List<IconName> iconVideoList1 = SqliteUtils.queryVideos(activity);
                if (iconVideoList1 == null) {
                    iconVideoList1 = new ArrayList<IconName>();
                }
                emitter.onNext(iconVideoList1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IconName>>() {
            @Override
            public void accept(final List<IconName> iconVideoList1) throws Exception {
                // Caps at 3 or 6 tiles. For example, 2 videos shows both, 4 shows the first 3, and
                // 7 shows the first 6.
                if (iconVideoList1 != null && iconVideoList1.size() > 0) {
                    if (iconVideoList1.size() < 6) {
                        if (iconVideoList1.size() < 3) {
                            iconVideoList = iconVideoList1.subList(0, iconVideoList1.size());
                        } else {
                            iconVideoList = iconVideoList1.subList(0, 3);
                        }
                    } else {
                        iconVideoList = iconVideoList1.subList(0, 6);
                    }
                    // The counter shows the number field of the first returned entry, not the list
                    // size. For example, if 7 entries come back and the first has number 20, the
                    // label reads 20.
                    classifyBinding.allVideosCount.setText(iconVideoList1.get(0).number + "");
                } else {
                    IconName iconName = new IconName();
                    iconName.setDrawable(R.mipmap.icon_thing_default);
                    // A fresh list is built here instead of reusing the field, because after an
                    // earlier load the field may be a subList view of an old query result.
                    iconVideoList = new ArrayList<>();
                    iconVideoList.add(iconName);
                    classifyBinding.allVideosCount.setText("0");
                }
                gridVideoAdapter.setItems(iconVideoList);
            }
        });
    }

    /***
     * liveData总线监听
     */
    private void initEvent() {
        //删除照片
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "删除照片刷新界面");
                // Deleting photos can change every category, so all four loads rerun.
                initData();
            }
        });
        //刷新场景
        LiveDataBus.get().with("REFRESH_SCENE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "刷新事物");
                // Only the things grid is reloaded; REFRESH_SCENES below does the same.
                initThingData();
            }
        });
        //开始检测
        LiveDataBus.get().with("START_AI_WORK", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // This key, START_PHOTO_SYNC, START_AI_WORK_PROGRESS, START_AI_WORK_DONE,
                // FACE_CLUSTER and SCENES only write a log line and trigger no reload.
                Log.d(TAG, "开始检测");
            }
        });
        //开始照片同步
        LiveDataBus.get().with("START_PHOTO_SYNC", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "开始照片同步");
            }
        });
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "照片同步完成");
                // A finished photo sync reloads places and videos, the two grids fed by the synced
                // photo data; people and things wait for their own events.
                initPlaceData();
                initVideoData();
            }
        });
        LiveDataBus.get().with("REFRESH_LOCATION", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "照片同步完成");
                // A location refresh touches only the place grid.
                initPlaceData();
            }
        });
        //每张照片AI检测的进度
        LiveDataBus.get().with("START_AI_WORK_PROGRESS", PhotoSearch.class).observe(getViewLifecycleOwner(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch photoSearch) {
                // Logs progress as current over total, for example "3/10".
                Log.d(TAG, "检测进度：" + photoSearch.getCurrent() + "/" + photoSearch.getTotal());

            }
        });
        //所有照片AI检测完成
        LiveDataBus.get().with("START_AI_WORK_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "检测完成");
            }
        });
        //开始聚类
        LiveDataBus.get().with("FACE_CLUSTER", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "开始聚类");
            }
        });
        //聚类完成
        LiveDataBus.get().with("FACE_CLUSTER_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "聚类完成");
                // LiveData calls observers on the main thread, so this query runs there. It
                // applies the same 4 or 8 trim as initCharacterData but updates the grid only when
                // people were found, leaving the empty case to the reload below.
                List<IconName> iconHumanList = SqliteUtils.query8Humans();
                List<IconName> subHumanList = new ArrayList<>();
                if (iconHumanList != null && iconHumanList.size() > 0) {
                    if (iconHumanList.size() < 8) {
                        if (iconHumanList.size() < 4) {
                            subHumanList = iconHumanList.subList(0, iconHumanList.size());
                        } else {
                            subHumanList = iconHumanList.subList(0, 4);
                        }
                    } else {
                        subHumanList = iconHumanList.subList(0, 8);
                    }
                    classifyBinding.allPeopleCount.setText(iconHumanList.size() + "");
                    gridCharacterAdapter.setItems(subHumanList);
                }
                // Queries again on the io scheduler, which also sets the placeholder and a count
                // of 0 when the list is empty, so the grid ends in the same state either way.
                initCharacterData();

            }
        });
        //刷新场景
        LiveDataBus.get().with("REFRESH_SCENES", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Same effect as the REFRESH_SCENE key above: only the things grid is reloaded.
                initThingData();

            }
        });
        //场景检测开始
        LiveDataBus.get().with("SCENES", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "场景检测开始");
            }
        });
        //场景检测完成
        LiveDataBus.get().with("SCENES_DONE", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "场景检测完成");
                // Scene detection reloads both the things grid and the video grid.
                initThingData();
                initVideoData();
            }
        });
        //默认头像更新
        LiveDataBus.get().with("UPDATE_DEFAULT_HEAD", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // A new default head image may appear in any grid, so all four loads rerun.
                initData();
            }
        });
        //刷新人物
        LiveDataBus.get().with("CHANGE_PHOTO_NAME", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.e("TAG", "刷新人物");
                // A renamed person affects only the people grid, so only that load runs again.
                initCharacterData();
            }
        });
    }

}
