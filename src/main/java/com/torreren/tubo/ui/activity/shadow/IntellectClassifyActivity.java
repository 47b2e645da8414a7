/*
 * Shows the smart-classification home screen: four grids of people, places, things and videos,
 * each filled from a SqliteUtils query, with a total count and a link to the full list. init
 * caches the binding, builds the adapters and click routes, fills every grid, then subscribes to
 * LiveDataBus events whose handlers re-run the per-section fill methods when background work such
 * as photo sync, face clustering, scene detection, deletion or renaming finishes. Every item click
 * and every "all" link navigates through ARouter, passing a classifyType from 1 to 4 that names
 * the section. The lifecycle overrides wrap the framework callbacks in page-trace calls.
 */
package com.torreren.tubo.ui.activity.shadow;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityIntellectClassifyBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.view.FullyGridLayoutManager;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

/**
 * description:智能分类
 */
public class IntellectClassifyActivity extends BaseActivity1<ActivityIntellectClassifyBinding> {

    /**
     * Cached in init from getBinding(); every view access goes through it, so it must be set
     * before initView or any fill method runs.
     */
    private ActivityIntellectClassifyBinding classifyBinding;
    private static final String TAG = "IntellectClassifyActivity";

    /**
     * One adapter per section, created in initView and refilled by the init*Data methods and event
     * handlers, so initView has to run before any of them.
     */
    private IconGridAdapter gridCharacterAdapter;
    private IconGridAdapter gridPlaceAdapter;
    private IconGridAdapter gridThingAdapter;
    private IconGridAdapter gridVideoAdapter;


    /**
     * Kept as a field, unlike the other sections' lists; initVideoData clears it and then replaces
     * it with the list it hands to the video adapter.
     */
    private List<IconName> iconVideoList = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_intellect_classify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs first so that getBinding() has a binding to return.
        super.init(savedInstanceState);
        classifyBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        // Order matters: initView creates the adapters that initData fills, and the handlers
        // registered in initEvent call the same fill methods.
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        classifyBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        classifyBinding.layoutTitle.tvTitle.setText(getString(R.string.shadow_classify));
        //防止刷新闪烁
        RecyclerView.ItemAnimator characterAnimator = classifyBinding.rlCharacter.getItemAnimator();
        // With change animations off, setItems rebinding existing rows does not cross-fade them,
        // which is what would cause the flicker.
        if (characterAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) characterAnimator).setSupportsChangeAnimations(false);
        }
        gridCharacterAdapter = new IconGridAdapter(this, 7);
        // Four columns, matching the 4 or 8 icons initCharacterData shows, so the grid holds one
        // or two full rows.
        classifyBinding.rlCharacter.setLayoutManager(new GridLayoutManager(this, 4));
        // Replaces the animator adjusted just above with a new DefaultItemAnimator, so the
        // change-animation setting made above does not carry over to this list's animator.
        classifyBinding.rlCharacter.setItemAnimator(new DefaultItemAnimator());
        classifyBinding.rlCharacter.setAdapter(gridCharacterAdapter);
        //人物点击
        gridCharacterAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                // Drops a rapid second tap on the same view, so one tap opens one screen.
                if (ClickUtils.isFastDoubleClick(view)) return;
                //跳转
                if (data != null) {
                    // Unlike the other sections there is no drawable check here: the placeholder
                    // item, whose name is null, also navigates, sending an empty classifyName and
                    // the other_who_is_he string as userName.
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
        //地点点击
        RecyclerView.ItemAnimator placeAnimator = classifyBinding.rlPlace.getItemAnimator();
        if (placeAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) placeAnimator).setSupportsChangeAnimations(false);
        }
        gridPlaceAdapter = new IconGridAdapter(this, 8);
        // Three columns, matching the 3 or 6 icons initPlaceData shows.
        classifyBinding.rlPlace.setLayoutManager(new GridLayoutManager(this, 3));
        classifyBinding.rlPlace.setAdapter(gridPlaceAdapter);
        gridPlaceAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                // True only when getDrawable() is 0; the fill methods set a drawable only on the
                // placeholder they add for an empty query, so tapping that placeholder shows the
                // toast instead of opening details.
                if (data != null && !(data.getDrawable() != 0)) {
                    // classifyType 2 marks a place; only the name and number are passed, with no
                    // labelId.
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 2)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .navigation();
                } else {
                    ToastUtil.showToast(IntellectClassifyActivity.this, getString(R.string.common_no_location_data));
                }
            }
        });
        //物品
        RecyclerView.ItemAnimator thingAnimator = classifyBinding.rlThing.getItemAnimator();
        if (thingAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) thingAnimator).setSupportsChangeAnimations(false);
        }
        gridThingAdapter = new IconGridAdapter(this, 8);
        classifyBinding.rlThing.setLayoutManager(new FullyGridLayoutManager(this, 3));
        classifyBinding.rlThing.setAdapter(gridThingAdapter);
        gridThingAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                // Same placeholder test as places; classifyType 3 marks a thing and the labelId is
                // passed as well.
                if (data != null && !(data.getDrawable() != 0)) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 3)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .withInt("labelId", data.getId())
                            .navigation();
                } else {
                    ToastUtil.showToast(IntellectClassifyActivity.this, getString(R.string.common_no_secen_data));
                }
            }
        });
        //视频
        RecyclerView.ItemAnimator videoAnimator = classifyBinding.rlVideo.getItemAnimator();
        if (videoAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) videoAnimator).setSupportsChangeAnimations(false);
        }
        gridVideoAdapter = new IconGridAdapter(this, 9);
        classifyBinding.rlVideo.setLayoutManager(new GridLayoutManager(this, 3));
        classifyBinding.rlVideo.setAdapter(gridVideoAdapter);
        gridVideoAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)) return;
                // classifyType 4 marks a video; same placeholder test and extras as things.
                if (data != null && !(data.getDrawable() != 0)) {
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 4)
                            .withString("classifyName", data.name)
                            .withString("classifyNumber", data.number + "")
                            .withInt("labelId", data.getId())
                            .navigation();
                } else {
                    ToastUtil.showToast(IntellectClassifyActivity.this, getString(R.string.common_no_video_data));
                }
            }
        });
        //全部人物
        classifyBinding.toAllPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                ARouter.getInstance().build("/tubo/ClassifyFamilyActivity")
                        .withString("titleName", getString(R.string.common_character))
                        .navigation();
            }
        });
        //全部场所
        classifyBinding.toAllPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                ARouter.getInstance().build("/tubo/ClassifyLookActivity")
                        .withString("titleName", getString(R.string.common_place))
                        .withInt("classifyType", 2)
                        .navigation();
            }
        });
        //全部场景
        classifyBinding.toAllScenes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                ARouter.getInstance().build("/tubo/ClassifyLookActivity")
                        .withString("titleName", getString(R.string.common_thing))
                        .withInt("classifyType", 3)
                        .navigation();
            }
        });
        classifyBinding.toAllVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                ARouter.getInstance().build("/tubo/ClassifyLookActivity")
                        .withString("titleName", getString(R.string.common_video))
                        .withInt("classifyType", 4)
                        .navigation();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Each section is queried and filled independently, which lets the event handlers refresh
        // just the grids an event affects.
        initCharacterData();
        initPlaceData();
        initThingData();
        initVideoData();
    }

    private void initCharacterData() {
        // At most 8 icons: 1 to 3 results are shown in full, 4 to 7 are cut to 4, and 8 or more
        // are cut to 8; e.g. 6 people show 4 icons while the count reads 6.
        List<IconName> human_icons = SqliteUtils.query8Humans();
        List<IconName> iconCharacterList = new ArrayList<>();
        iconCharacterList.clear();
        if (human_icons != null && human_icons.size() > 0) {
            if (human_icons.size() < 8) {
                if (human_icons.size() < 4) {
                    // subList returns a view on the query result, not a copy, and that view is
                    // what the adapter receives.
                    iconCharacterList = human_icons.subList(0, human_icons.size());
                } else {
                    iconCharacterList = human_icons.subList(0, 4);
                }
            } else if (human_icons.size() >= 8) {
                iconCharacterList = human_icons.subList(0, 8);
            }
            // The count is the full size of the query result, not the number of icons shown.
            classifyBinding.allPeopleCount.setText(human_icons.size() + "");
        } else {
            // Null or empty result: a single placeholder carrying only a default drawable, plus a
            // count of 0.
            IconName iconName = new IconName();
            iconName.setDrawable(R.mipmap.icon_character_default);
            iconCharacterList.add(iconName);
            classifyBinding.allPeopleCount.setText(0 + "");
        }

        gridCharacterAdapter.setItems(iconCharacterList);
    }

    private void initPlaceData() {
        // Trimmed in steps of 3: 1 or 2 places shown in full, 3 to 5 cut to 3, 6 or more cut to 6;
        // e.g. 7 places show 6 icons and the count reads 7.
        List<IconName> location_icons = SqliteUtils.location_8city();
        Log.d(TAG, "list:" + location_icons.size());
        List<IconName> iconPlaceList = new ArrayList<>();
        if (location_icons != null && location_icons.size() > 0) {
            if (location_icons.size() < 6) {
                if (location_icons.size() < 3) {
                    iconPlaceList = location_icons.subList(0, location_icons.size());
                } else {
                    iconPlaceList = location_icons.subList(0, 3);
                }
            } else {
                iconPlaceList = location_icons.subList(0, 6);
            }

            classifyBinding.allPlaceCount.setText(location_icons.size() + "");
        } else {
            IconName iconName = new IconName();
            iconName.setDrawable(R.mipmap.icon_place_default);
            iconPlaceList.add(iconName);
            classifyBinding.allPlaceCount.setText(0 + "");
        }
        // Gets either a subList view of the query result or the one-item placeholder list.
        gridPlaceAdapter.setItems(iconPlaceList);
    }

    private void initThingData() {
        // Same 3-or-6 trimming as places; e.g. 4 scenes show 3 icons with a count of 4.
        List<IconName> scenes_icons = SqliteUtils.query8Scenes(this);
        List<IconName> iconThingList = new ArrayList<>();
        if (scenes_icons != null && scenes_icons.size() > 0) {
            if (scenes_icons.size() < 6) {
                if (scenes_icons.size() < 3) {
                    // With fewer than 3 scenes the items are copied into the new ArrayList, while
                    // the other two branches hand the adapter a subList view.
                    iconThingList.addAll(scenes_icons.subList(0, scenes_icons.size()));
                } else {
                    iconThingList = scenes_icons.subList(0, 3);
                }
            } else {
                iconThingList = scenes_icons.subList(0, 6);
            }

            classifyBinding.allScenesCount.setText(scenes_icons.size() + "");
        } else {
            IconName iconName = new IconName();
            iconName.setDrawable(R.mipmap.icon_thing_default);
            iconThingList.add(iconName);
            classifyBinding.allScenesCount.setText(0 + "");
        }
        gridThingAdapter.setItems(iconThingList);
    }

    private void initVideoData() {
        // Empties whatever list the previous call left in the field before it is refilled.
        iconVideoList.clear();
        List<IconName> video_icons = SqliteUtils.queryVideos(this);
        // Same trimming as places and things: 1 or 2 shown, 3 to 5 cut to 3, 6 or more cut to 6.
        if (video_icons != null && video_icons.size() > 0) {
            if (video_icons.size() < 6) {
                if (video_icons.size() < 3) {
                    iconVideoList = video_icons.subList(0, video_icons.size());
                } else {
                    iconVideoList = video_icons.subList(0, 3);
                }
            } else {
                iconVideoList = video_icons.subList(0, 6);
            }
            // The count comes from the number field of the first row, not from the list size; e.g.
            // 4 rows whose first has number 12 show 3 icons and a count of "12".
            classifyBinding.allVideosCount.setText(video_icons.get(0).number + "");
        } else {
            IconName iconName = new IconName();
            iconName.setDrawable(R.mipmap.icon_thing_default);
            iconVideoList.add(iconName);
            classifyBinding.allVideosCount.setText(0 + "");
        }
        gridVideoAdapter.setItems(iconVideoList);

    }


    /**
     * 初始化LiveDataBus事件
     */
    private void initEvent() {
        // The base class sets up its own events before this screen adds its subscriptions.
        baseInitEvent();
        //Delete Photo Refresh
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "删除照片刷新界面");
                initData();
            }
        });
        //Start detection
        LiveDataBus.get().with("START_AI_WORK", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "开始检测");
            }
        });
        //Start synchronization
        LiveDataBus.get().with("START_PHOTO_SYNC", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "开始照片同步");
            }
        });
        //Synchronization complete
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "照片同步完成");
                initPlaceData();
                initVideoData();
            }
        });
        // Reloads only places; its log line reuses the sync-complete text.
        LiveDataBus.get().with("REFRESH_LOCATION", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "照片同步完成");
                initPlaceData();
            }
        });
        //Picture detection progress
        LiveDataBus.get().with("START_AI_WORK_PROGRESS", PhotoSearch.class).observe(this, new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch photoSearch) {
                // photoSearch is read with no null check, so senders must post a non-null
                // PhotoSearch.
                Log.d(TAG, "检测进度：" + photoSearch.getCurrent() + "/" + photoSearch.getTotal());
            }
        });
        //Photo detection complete
        LiveDataBus.get().with("START_AI_WORK_DONE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "检测完成");
            }
        });
        //Face clustering
        LiveDataBus.get().with("FACE_CLUSTER", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "开始聚类");
            }
        });
        //Face clustering complete
        LiveDataBus.get().with("FACE_CLUSTER_DONE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "聚类完成");
                //人物分类   icon
                List<IconName> human_icons = SqliteUtils.query8Humans();
                List<IconName> iconCharacterList = new ArrayList<>();
                if (human_icons != null && human_icons.size() > 0) {
                    if (human_icons.size() < 8) {
                        if (human_icons.size() < 4) {
                            iconCharacterList = human_icons.subList(0, human_icons.size());
                        } else {
                            iconCharacterList = human_icons.subList(0, 4);
                        }
                    } else {
                        iconCharacterList = human_icons.subList(0, 8);
                    }

                    classifyBinding.allPeopleCount.setText(human_icons.size() + "");
                    gridCharacterAdapter.setItems(iconCharacterList);
                }
                initCharacterData();
            }
        });

        // A scene refresh reloads only the thing grid.
        LiveDataBus.get().with("REFRESH_SCENES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //场景
                initThingData();
            }
        });
        //Scene detection
        LiveDataBus.get().with("SCENES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "场景检测开始");
            }
        });
        LiveDataBus.get().with("SCENES_DONE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "场景检测完成");
                // Finishing scene detection reloads both the thing and video grids, and no others.
                initThingData();
                initVideoData();
            }
        });
        LiveDataBus.get().with("UPDATE_DEFAULT_HEAD", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A default-head change reloads all four sections, the same as a deletion.
                initData();
            }
        });

        LiveDataBus.get().with("CHANGE_PHOTO_NAME", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Logs under the literal tag "TAG" rather than the TAG constant, so log filters
                // must match that string.
                Log.e("TAG", "刷新人物");
                initCharacterData();
            }
        });

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Marks page creation before super.onCreate, so the mark comes before the base class runs
        // init.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // Each Begin/End pair wraps a single super call, so the recorded span covers only the
        // framework callback.
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        // Same Begin/End bracketing around the framework pause.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        // Only a launch mark on restart; no PageManger span is recorded here.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Marked after super.onResume and the page span, with false as the last argument, unlike
        // every other LaunchManager call here.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        // The launch mark comes first, then the page span brackets super.onStart.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        // Marked before super.onStop, with no PageManger span.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

}
