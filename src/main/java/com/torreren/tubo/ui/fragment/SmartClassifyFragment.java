/*
 * Drives the smart-classify screen: rows of person and scene albums, place, video, screenshot and
 * similar-photo counts, and a four-step progress card for background analysis run by a bound
 * TorrerenService. initView binds the service, builds both adapters, the three spinners and the
 * step view lists, then chains three newbie guides. onLazyLoad loads every section, and
 * initObserver maps LiveDataBus keys posted during sync, face clustering, scene and similarity
 * work onto panel visibility and setCurrentProgress. Database reads run off the UI thread and post
 * results back only while an activity is attached. The ivAnalysis switch holds the on/off state
 * that checkAlgorithm flips, with VIP gating when the role list contains the AI function.
 */
package com.torreren.tubo.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.app.hubert.library.Controller;
import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.PhotoHandler;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.databinding.ActivitySmartClassifyBinding;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.activity.find.FindSimilarActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.scene.SceneListActivity;
import com.torreren.tubo.ui.adapter.SmartClassifyCircleAdapter;
import com.torreren.tubo.ui.adapter.SmartClassifyRectangleAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.ui.manager.HorizontalItemDecoration;
import com.torreren.tubo.utils.AnimationKit;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.LogUtils;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能归类
 */
public class SmartClassifyFragment extends BaseLazyFragment<ActivitySmartClassifyBinding> implements BaseQuickAdapter.OnItemChildClickListener,View.OnClickListener {

    /**
     * Tag used by the Log calls in this class.
     */
    private static final String TAG = "TAG";
    /**
     * Holds null until onServiceConnected runs, so the click handlers, checkVip and checkAlgorithm
     * test it before calling the service.
     */
    private TorrerenService torrerenService;
    /**
     * Feeds the horizontal person row; its data is replaced by initCharacterData and by the
     * FACE_CLUSTER_DONE observer.
     */
    private SmartClassifyCircleAdapter mCharacterAdapter;
    /**
     * Feeds the horizontal scene row; initThingData gives it at most ten entries, or one
     * placeholder when there are no scenes.
     */
    private SmartClassifyRectangleAdapter mSceneAdapter;
    /**
     * Reassigned by initVideoData to a slice of the video query, or to one placeholder entry when
     * the query is empty.
     */
    private List<IconName> iconVideoList = new ArrayList<>();
    /**
     * Written by the FACE_CLUSTER_DONE observer with at most six people; initCharacterData uses a
     * local of the same name, not this field.
     */
    private List<IconName> listHumans;
    /**
     * The list that initCharacterData last handed to the person adapter.
     */
    private List<IconName> humanList;
    /**
     * Person, scene and similarity spinners; the observers start them and onDestroy stops all
     * three.
     */
    private AnimationKit mPersonLoading;
    private AnimationKit mSceneLoading;
    private AnimationKit mSimilarLoading;
    /**
     * Step titles and step icons are parallel lists in progress order: index 0 is sync, 1 person
     * analysis, 2 scene analysis and 3 achieve. setCurrentProgress addresses them by these
     * indexes.
     */
    private List<TextView> mProgressTitleList;
    private List<ImageView> mProgressImageList;
    /**
     * Shown by checkAlgorithm while the algorithm closes, and dismissed only by the
     * CLOSE_ALGORITHM_SUCCESS observer.
     */
    private LoadingDialog closeDialog;

    @Override
    protected void initView() {
        // Binding with BIND_AUTO_CREATE creates the service if needed. torrerenService is filled in
        // asynchronously in onServiceConnected, and the binding is released in onDestroy.
        Intent intent = new Intent(getActivity(), TorrerenService.class);
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // The dialog cannot be cancelled, so it stays on screen until the close-success event
        // arrives.
        closeDialog = new LoadingDialog.Builder(getActivity()).setMessage(getString(R.string.loading_close)).setCancelable(false).create();
        //人物专辑
        mCharacterAdapter = new SmartClassifyCircleAdapter(R.layout.item_human, new ArrayList<IconName>());
        // A horizontal, non-reversed layout; the decoration spacing is given in dp and converted
        // to pixels.
        dataBinding.rlCharacter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dataBinding.rlCharacter.addItemDecoration(new HorizontalItemDecoration(DensityUtils.dp2px(18), DensityUtils.dp2px(14)));
        dataBinding.rlCharacter.setAdapter(mCharacterAdapter);
        // Both adapters share this fragment as child-click listener; onItemChildClick tells them
        // apart by the clicked view id.
        mCharacterAdapter.setOnItemChildClickListener(this);

        //场景
        mSceneAdapter = new SmartClassifyRectangleAdapter(R.layout.item_scene, new ArrayList<IconName>());
        dataBinding.rlThing.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dataBinding.rlThing.addItemDecoration(new HorizontalItemDecoration(DensityUtils.dp2px(16), DensityUtils.dp2px(10)));
        dataBinding.rlThing.setAdapter(mSceneAdapter);
        mSceneAdapter.setOnItemChildClickListener(this);

        // All three spinners use the same rotation animation, each on its own panel image.
        mPersonLoading = new AnimationKit(getActivity(), R.anim.anim_chrysanthemum_rotation, dataBinding.ivPerson);
        mSceneLoading = new AnimationKit(getActivity(), R.anim.anim_chrysanthemum_rotation, dataBinding.ivScene);
        mSimilarLoading = new AnimationKit(getActivity(), R.anim.anim_chrysanthemum_rotation, dataBinding.ivSimilar);
        // The order of the adds below fixes the step indexes that setCurrentProgress uses.
        mProgressTitleList = new ArrayList<>();
        mProgressImageList = new ArrayList<>();
        mProgressImageList.add(dataBinding.ivSync);
        mProgressImageList.add(dataBinding.ivPersonAnalysis);
        mProgressImageList.add(dataBinding.ivSceneAnalysis);
        mProgressImageList.add(dataBinding.ivAchieve);
        mProgressTitleList.add(dataBinding.tvSync);
        mProgressTitleList.add(dataBinding.tvPersonAnalysis);
        mProgressTitleList.add(dataBinding.tvSceneAnalysis);
        mProgressTitleList.add(dataBinding.tvAchieve);

        // First guide of a chain: it highlights the task card, and its removal opens the second
        // guide, which in turn opens the third. Because everywhere-cancel is off, each guide is
        // closed through the view id passed with its layout.
        NewbieGuide.with(getActivity())
                .setLabel("label001")
                .addHighLight(dataBinding.llTask, HighLight.Type.RECTANGLE)
                .setLayoutRes(R.layout.guide_algorithm, R.id.tv)
                .setEveryWhereCancelable(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Runs only after this guide is removed, so the guides appear one at a
                        // time and never overlap.
                        showSecondGuide();
                    }
                }).show();
    }

    private void showSecondGuide() {
        // Highlights the top person area; removing it leads to the last guide.
        NewbieGuide.with(getActivity())
                .setLabel("label002")
                .addHighLight(dataBinding.llTopPerson, HighLight.Type.RECTANGLE)
                .setLayoutRes(R.layout.guide_algorithm_second, R.id.tv)
                .setEveryWhereCancelable(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showThirdGuide();
                    }
                }).show();
    }

    private void showThirdGuide() {
        // Last guide in the chain; it highlights the task card and the scene-all area together and
        // has no listener, so nothing follows it.
        NewbieGuide.with(getActivity())
                .setLabel("label003")
                .addHighLight(dataBinding.llTask, HighLight.Type.RECTANGLE)
                .addHighLight(dataBinding.llSceneAll, HighLight.Type.RECTANGLE)
                .setLayoutRes(R.layout.guide_algorithm_third, R.id.tv)
                .setEveryWhereCancelable(false)
                .show();
    }

    @Override
    protected void onLazyLoad() {
        // Loads every section first, then the screenshot and similar counts for the clean-up
        // tools.
        initData();
        initClearTool();
    }

    private void initClearTool() {
        // Reads the screenshot list and the similar count on the global pool, stores them in the
        // two count fields, then writes both labels on the UI thread.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<TiPhoto> list = SqliteUtils.queryScreenshots();
                // The long count from PhotoHandler is narrowed to int for the label.
                mSimilarCount = (int) PhotoHandler.similarCount();
                // A null or empty screenshot list gives a count of 0, so the label always shows a
                // number.
                if (list == null || list.size() == 0) {
                    mScreenshotCount = 0;
                } else {
                    mScreenshotCount = list.size();
                }
                // Skips the label update when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each label is built from the count text, the main text colour and
                            // the tool's suffix string.
                            dataBinding.tvScreenshot.setText(StringUtils.getSpanStrBuilder(mScreenshotCount + "",
                                    getResources().getColor(R.color.colorTextMain), getString(R.string.tools_clear_screenshot)));
                            dataBinding.tvSimilarity.setText(StringUtils.getSpanStrBuilder(mSimilarCount + "",
                                    getResources().getColor(R.color.colorTextMain),
                                    getString(R.string.tools_clear_similarity)));
                        }
                    });

                }

            }
        });


    }

    @Override
    protected void initObserver() {

        // Every observer in this method uses the host activity as its lifecycle owner. Keys are
        // matched as literal strings, so their exact spelling and casing, for example
        // ACTIVE_SERvICE and SCENES_pause_DONE, must match the posting side. A deleted photo
        // reloads every section through initData.
        LiveDataBus.get().with("DELETE_REFRESH", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "删除照片刷新界面");
                initData();
            }
        });
        LiveDataBus.get().with("REFRESH_SCENE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "刷新事物");
                // Reloads only the scene row; REFRESH_SCENES below does the same.
                initThingData();
            }
        });
        LiveDataBus.get().with("ACTIVE_SERvICE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Only the switch's look changes here; no service call is made.
                dataBinding.ivAnalysis.setSelected(true);
            }
        });
        LiveDataBus.get().with("INVALID_SERVICE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Turns the switch off without touching the service.
                dataBinding.ivAnalysis.setSelected(false);
            }
        });
        //照片同步完成
        LiveDataBus.get().with("START_PHOTO_SYNC_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // After sync, places and videos are reloaded and step 0 is marked done with the
                // bar at 35.
                Log.d(TAG, "照片同步完成");
                //同步地点信息
                initPlaceData();
                initVideoData();
                setCurrentProgress(TYPE_PROGRESS_SYNC_SUCCESS, 0, 0);
                // When the AI function is role-gated and the user is not VIP, the prompt text set
                // here is the same literal the tvBottomDes click listener checks before posting
                // the VIP event.
                if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction)) {
                    if (!VipUtils.isVip(getActivity())) {
                        dataBinding.tvDes.setText(getString(R.string.need_vip));
                        dataBinding.tvBottomDes.setText("立即开通");
                    }
                }
            }
        });
        //同步地点
        LiveDataBus.get().with("REFRESH_LOCATION", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "照片同步完成");
                // Reloads only the place section.
                initPlaceData();
            }
        });


        //聚类开始
        //更改状态
        LiveDataBus.get().with("FACES", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // While Global.isPause is set, the person panel and spinner stay hidden, but the
                // other panels are still hidden and the progress still moves to the person step.
                if (!Global.isPause) {
                    dataBinding.llPerson.setVisibility(View.VISIBLE);
                    mPersonLoading.startAnimation();
                }
                dataBinding.llScene.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.GONE);
                // A total of 0 marks the start of the stage, so setCurrentProgress refreshes the
                // photo count and shows the general person description.
                setCurrentProgress(TYPE_PROGRESS_PERSON, 0, 0);
                // The host is cast to MainActivity, so this fragment expects to live inside
                // MainActivity.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateStatus();
                }
            }
        });

        //聚类进度
        LiveDataBus.get().with("FACES_PROGRESS_TYPE", PhotoSearch.class).observe(getActivity(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch photoSearch) {
                // With a non-zero total and current, tvDes shows the person estimate. For example,
                // current 3 and total 10 give the person_sort_about_des text followed by 3 and the
                // minute string.
                setCurrentProgress(TYPE_PROGRESS_PERSON, photoSearch.getCurrent(),
                        photoSearch.getTotal());
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateStatus();
                }
            }
        });

        //场景开始
        //更改状态
        LiveDataBus.get().with("START_NLI", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Scene stage start: the person and similar panels are hidden, and the scene panel
                // is shown only when not paused.
                dataBinding.llPerson.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.GONE);
                if (!Global.isPause) {
                    mSceneLoading.startAnimation();
                    dataBinding.llScene.setVisibility(View.VISIBLE);
                }
                setCurrentProgress(TYPE_PROGRESS_SCENE, 0, 0);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateStatus();
                }
            }
        });
        //场景抉择展示
        LiveDataBus.get().with("START_NLI_SCENE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Switches panels the same way as START_NLI but leaves the progress card
                // unchanged.
                dataBinding.llPerson.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.GONE);
                if (!Global.isPause) {
                    mSceneLoading.startAnimation();
                    dataBinding.llScene.setVisibility(View.VISIBLE);
                }
            }
        });


        //聚类进度
        LiveDataBus.get().with("FACES_PROGRESS", PhotoSearch.class).observe(getActivity(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch photoSearch) {
                // Only switches panels; this key does not move the progress card.
                if (!Global.isPause) {
                    dataBinding.llPerson.setVisibility(View.VISIBLE);
                    mPersonLoading.startAnimation();
                }
                dataBinding.llScene.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.GONE);
            }
        });

        //场景
        LiveDataBus.get().with("START_NLI_PROGRESS", PhotoSearch.class).observe(getActivity(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch s) {
                // Scene panel switching only; progress comes through START_NLI_PROGRESS_IMG.
                dataBinding.llPerson.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.GONE);
                if (!Global.isPause) {
                    mSceneLoading.startAnimation();
                    dataBinding.llScene.setVisibility(View.VISIBLE);
                }
            }
        });

        //场景
        LiveDataBus.get().with("START_NLI_PROGRESS_IMG", PhotoSearch.class).observe(getActivity(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch s) {
                // Moves the bar to 80 with step 2 in progress; a non-zero current is shown as a
                // minute estimate.
                setCurrentProgress(TYPE_PROGRESS_SCENE_IMG, s.getCurrent(),
                        s.getTotal());
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateStatus();
                }
            }
        });


        //相似度开启
        LiveDataBus.get().with("START_SIMILAR", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Shows the similar panel and spinner only when not paused; the person and scene
                // panels are hidden either way.
                dataBinding.llPerson.setVisibility(View.GONE);
                dataBinding.llScene.setVisibility(View.GONE);
                if (!Global.isPause) {
                    dataBinding.llSimilar.setVisibility(View.VISIBLE);
                    mSimilarLoading.startAnimation();
                }
            }
        });
        //相似度过程
        LiveDataBus.get().with("START_SIMILAR_PROGRESS", PhotoSearch.class).observe(getActivity(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch s) {
                // Unlike START_SIMILAR, this shows the similar panel and spinner without checking
                // Global.isPause.
                dataBinding.llPerson.setVisibility(View.GONE);
                dataBinding.llScene.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.VISIBLE);
                mSimilarLoading.startAnimation();

            }
        });
        //相似度结束
        LiveDataBus.get().with("START_SIMILAR_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                dataBinding.llSimilar.setVisibility(View.GONE);
                // The Boolean is unboxed; true reloads the screenshot and similar counts, while
                // false only hides the panel.
                if (s) {

                    initClearTool();
                }
            }
        });


        //算法进度监控
        LiveDataBus.get().with("START_AI_WORK_PROGRESS", PhotoSearch.class).observe(getActivity(), new Observer<PhotoSearch>() {
            @Override
            public void onChanged(PhotoSearch s) {
                // The sync step sets the bar to 34 * current / total; for example, 50 of 100
                // photos gives 17.
                Log.d(TAG, "检测进度：" + s.getCurrent() + "/" + s.getTotal());
                setCurrentProgress(TYPE_PROGRESS_SYNC, s.getCurrent(), s.getTotal());
            }
        });


        //人脸检测完成
        LiveDataBus.get().with("FACES_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Hides only the person panel; the person row is refreshed by FACE_CLUSTER_DONE.
                dataBinding.llPerson.setVisibility(View.GONE);
            }
        });
        //聚类结束
        LiveDataBus.get().with("FACE_CLUSTER_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "聚类完成");
                // Loads up to six people on the pool, trims the list on the UI thread, and then
                // runs initCharacterData, which replaces the adapter data again with its own
                // query.
                dataBinding.llPerson.setVisibility(View.GONE);
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<IconName> listHuman = SqliteUtils.query8Humans(6);
                        // The field is reset on the worker thread before the UI runnable assigns
                        // the slice.
                        listHumans = new ArrayList<>();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listHuman != null && listHuman.size() > 0) {
                                        // Slicing rule: fewer than 4 results are all kept, 4 or 5
                                        // keep the first 4, and 6 or more keep the first 6. For
                                        // example, 5 results show 4.
                                        if (listHuman.size() < 6) {
                                            if (listHuman.size() < 4) {
                                                listHumans = listHuman.subList(0, listHuman.size());
                                            } else {
                                                listHumans = listHuman.subList(0, 4);
                                            }
                                        } else {
                                            listHumans = listHuman.subList(0, 6);
                                        }
                                        mCharacterAdapter.setNewData(listHumans);
                                    }

                                    initCharacterData();
                                }
                            });
                        }
                    }
                });

            }
        });
        //刷新场景
        LiveDataBus.get().with("REFRESH_SCENES", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Same effect as REFRESH_SCENE: reloads the scene row.
                initThingData();
            }
        });
        //场景暂停
        LiveDataBus.get().with("SCENES_pause_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Only logs; the screen is not changed on a scene pause.
                Log.d(TAG, "场景检测完成");

            }
        });
        //场景完成
        LiveDataBus.get().with("SCENES_DONE", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "场景检测完成");
                // When scenes finish, the scene panel hides, scenes and videos reload, and the
                // card moves to the achieve state before MainActivity is told the work is done.
                dataBinding.llScene.setVisibility(View.GONE);
                initThingData();
                initVideoData();
                setCurrentProgress(TYPE_PROGRESS_ACHIEVE, 0, 0);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).achieve();
                }
            }
        });
        //更新默认头像
        LiveDataBus.get().with("UPDATE_DEFAULT_HEAD", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Reloads every section so a changed default head image shows up.
                initData();
            }
        });
        //人物名称修改
        LiveDataBus.get().with("CHANGE_PHOTO_NAME", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.e(TAG, "刷新人物");
                // Only the person row is reloaded after a name change.
                initCharacterData();
            }
        });
        //删除截图
        LiveDataBus.get().with("DELETE_SCREEN_PHOTO", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                Log.d(TAG, "删除截图刷新界面");
                // Only the clean-up tool counts are reloaded.
                initClearTool();
            }
        });
        //关闭相似度算法
        LiveDataBus.get().with("CLOSE_SIMILAR_SUCCESS", Boolean.class).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Hides the similar panel once closing the similarity work is reported.
                dataBinding.llSimilar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The cast to LocalBinder assumes the service runs in this process. Once connected, the switch
     * is set: under role gating it reflects VIP status, and otherwise it is on. MainActivity then
     * refreshes its status.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            TorrerenService.LocalBinder binder = (TorrerenService.LocalBinder) service;
            torrerenService = binder.getService();
            //匹配功能switch状态
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction)) {
                if (VipUtils.isVip(getActivity())) {
                    dataBinding.ivAnalysis.setSelected(true);
                } else {
                    dataBinding.ivAnalysis.setSelected(false);
                }
            } else {
                dataBinding.ivAnalysis.setSelected(true);
            }
            // The label shows the not-yet-analysed text until a progress event replaces it.
            dataBinding.tvLabel.setText("张照片和视频未进行智能分析");
            if (getActivity() != null) {
                ((MainActivity) getActivity()).updateStatus();
            }

        }

        // Left empty, so torrerenService keeps its last reference after a disconnect.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    /**
     * Both counts are written on a pool thread in initClearTool and read by the UI runnable that
     * follows.
     */
    private int mSimilarCount = 0;
    private int mScreenshotCount = 0;

    /**
     * Maps a stage key to the card. Every stage except SYNC_SUCCESS first greys all steps through
     * resetProgressStatus, then marks earlier steps done and the current one in progress. The bar
     * is set to a share of 0–34 for sync, 35 after sync, 50 for person, 75 for scene start, 80 for
     * scene images and 100 when done. Keys are compared with equals, so an unknown key changes
     * nothing.
     */
    private void setCurrentProgress(String type, int current, int total) {
        if (type.equals(TYPE_PROGRESS_SYNC)) {
            resetProgressStatus();
            dataBinding.tvLabel.setText("张照片和视频智能分析中");
            dataBinding.tvDes.setVisibility(View.VISIBLE);
            dataBinding.tvAchieveState.setVisibility(View.GONE);
            dataBinding.tvPauseState.setVisibility(View.GONE);
            // Step 0 shows the in-progress icon while photos are still syncing.
            mProgressImageList.get(0).setImageResource(R.drawable.img_progress_doing);
            mProgressTitleList.get(0).setTextColor(Color.parseColor("#ff2677fc"));
            // Multiplying before dividing keeps integer precision: 34 * 50 / 100 is 17, while
            // dividing first would give 0.
            int progress = 34 * current / total;
            // During sync, the count shows the sync total; queryCount later replaces it with the
            // database count.
            dataBinding.tvCount.setText("" + total);
            dataBinding.progressBar.setProgress(progress);
            dataBinding.tvDes.setText(getString(R.string.photo_sync_des) + current + "/" + total);
            // When the last photo is synced, step 0 switches to the done icon.
            if (current == total) {
                mProgressImageList.get(0).setImageResource(R.drawable.img_progress_achieve);
            }
        } else if (type.equals(TYPE_PROGRESS_SYNC_SUCCESS)) {
            // No reset happens here, so steps 1 to 3 keep whatever they showed before.
            dataBinding.tvLabel.setText("张照片智能分析中");
            dataBinding.tvDes.setVisibility(View.VISIBLE);
            dataBinding.tvAchieveState.setVisibility(View.GONE);
            dataBinding.tvPauseState.setVisibility(View.GONE);
            mProgressImageList.get(0).setImageResource(R.drawable.img_progress_achieve);
            dataBinding.progressBar.setProgress(35);
        } else if (type.equals(TYPE_PROGRESS_PERSON)) {
            resetProgressStatus();
            dataBinding.tvLabel.setText("张照片智能分析中");
            dataBinding.tvDes.setVisibility(View.VISIBLE);
            dataBinding.tvAchieveState.setVisibility(View.GONE);
            dataBinding.tvPauseState.setVisibility(View.GONE);
            mProgressImageList.get(0).setImageResource(R.drawable.img_progress_achieve);
            mProgressImageList.get(1).setImageResource(R.drawable.img_progress_doing);
            mProgressTitleList.get(0).setTextColor(Color.parseColor("#ff2677fc"));
            mProgressTitleList.get(1).setTextColor(Color.parseColor("#ff2677fc"));
            dataBinding.progressBar.setProgress(50);
            // A total of 0 means the stage has just started; otherwise the minute estimate is
            // shown only when current is non-zero.
            if (total == 0) {
                queryCount();
                dataBinding.tvDes.setText(R.string.person_sort_des);
            } else {
                if (current != 0) {
                    dataBinding.tvDes.setText(getString(R.string.person_sort_about_des) + current + getString(R.string.minute));
                }
            }
            // Runs on every stage, so a gated user without VIP has the algorithm closed as soon as
            // a stage begins.
            checkVip(false);
        } else if (type.equals(TYPE_PROGRESS_SCENE)) {
            resetProgressStatus();
            dataBinding.tvLabel.setText("张照片智能分析中");
            dataBinding.tvDes.setVisibility(View.VISIBLE);
            dataBinding.tvAchieveState.setVisibility(View.GONE);
            dataBinding.tvPauseState.setVisibility(View.GONE);
            mProgressImageList.get(0).setImageResource(R.drawable.img_progress_achieve);
            mProgressImageList.get(1).setImageResource(R.drawable.img_progress_achieve);
            mProgressImageList.get(2).setImageResource(R.drawable.img_progress_doing);
            mProgressTitleList.get(0).setTextColor(Color.parseColor("#ff2677fc"));
            mProgressTitleList.get(1).setTextColor(Color.parseColor("#ff2677fc"));
            mProgressTitleList.get(2).setTextColor(Color.parseColor("#ff2677fc"));
            dataBinding.progressBar.setProgress(75);
            // The scene start writes its description only at the stage start; later text comes
            // through the scene-image stage.
            if (total == 0) {
                queryCount();
                dataBinding.tvDes.setText(R.string.scene_soirt_des);
            }
            checkVip(false);
        } else if (type.equals(TYPE_PROGRESS_SCENE_IMG)) {
            resetProgressStatus();
            dataBinding.tvLabel.setText("张照片智能分析中");
            dataBinding.tvDes.setVisibility(View.VISIBLE);
            dataBinding.tvAchieveState.setVisibility(View.GONE);
            dataBinding.tvPauseState.setVisibility(View.GONE);
            mProgressImageList.get(0).setImageResource(R.drawable.img_progress_achieve);
            mProgressImageList.get(1).setImageResource(R.drawable.img_progress_achieve);
            mProgressImageList.get(2).setImageResource(R.drawable.img_progress_doing);
            mProgressTitleList.get(0).setTextColor(Color.parseColor("#ff2677fc"));
            mProgressTitleList.get(1).setTextColor(Color.parseColor("#ff2677fc"));
            mProgressTitleList.get(2).setTextColor(Color.parseColor("#ff2677fc"));
            dataBinding.progressBar.setProgress(80);
            // Current is shown as a minute estimate, as in the person stage.
            if (current != 0) {
                dataBinding.tvDes.setText(getString(R.string.scene_sort_about_des) + current + getString(R.string.minute));
            }
            checkVip(false);
        } else if (type.equals(TYPE_PROGRESS_ACHIEVE)) {
            // All steps are marked done and coloured, tvDes is hidden, the achieve state is shown,
            // then checkVip(true) may swap the card background, and the photo count is refreshed.
            resetProgressStatus();
            dataBinding.tvLabel.setText("张照片已完成智能分析");
            dataBinding.tvDes.setVisibility(View.GONE);
            dataBinding.tvAchieveState.setVisibility(View.VISIBLE);
            dataBinding.tvPauseState.setVisibility(View.GONE);
            for (ImageView iv : mProgressImageList) {
                iv.setImageResource(R.drawable.img_progress_achieve);
            }
            for (TextView tv : mProgressTitleList) {
                tv.setTextColor(Color.parseColor("#ff2677fc"));
            }
            dataBinding.progressBar.setProgress(100);
            dataBinding.tvDes.setText(R.string.achieve_sort_des);
            checkVip(true);
            queryCount();
        }
    }

    /**
     * First restores the bottom card and the working background, then takes one of three paths.
     * Without role gating, the achieve case hides the card and uses the done background. A gated
     * VIP gets the keep-charging hint, plus the same achieve handling. A gated non-VIP has all
     * panels hidden, the VIP prompt shown, the algorithm and similarity work closed, the switch
     * turned off, and MainActivity updated.
     */
    private void checkVip(boolean achieve) {
        dataBinding.llCardBottom.setVisibility(View.VISIBLE);
        dataBinding.llShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_caculate_bg));
        if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction)) {
            if (VipUtils.isVip(getActivity())) {
                // Shown while a VIP's analysis runs; the achieve branch below then hides the
                // bottom card.
                dataBinding.tvBottomDes.setText("请保持停留在当前页面并将手机连接充电器，静置等待");
                if (achieve) {
                    dataBinding.tvLabel.setText("张照片已完成智能分析");
                    dataBinding.llCardBottom.setVisibility(View.GONE);
                    dataBinding.llShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_caculate_achieve_bg));
                }
            } else {
                dataBinding.llCardBottom.setVisibility(View.VISIBLE);
                dataBinding.llShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_caculate_bg));
                dataBinding.llPerson.setVisibility(View.GONE);
                dataBinding.llScene.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.GONE);
                dataBinding.tvDes.setText(getString(R.string.need_vip));
                dataBinding.tvBottomDes.setText("立即开通");
                // torrerenService stays null until onServiceConnected runs, so the service calls are
                // skipped before binding completes.
                if (torrerenService != null) {
                    torrerenService.closeAlgorithm();
                    torrerenService.closeSimilar();
                }
                // Turned off only after the service calls, so the switch matches the closed
                // algorithm.
                dataBinding.ivAnalysis.setSelected(false);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateStatus();
                    ((MainActivity) getActivity()).achieve();
                }
            }
        } else {
            if (achieve) {
                dataBinding.tvLabel.setText("张照片已完成智能分析");
                dataBinding.llCardBottom.setVisibility(View.GONE);
                dataBinding.llShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_caculate_achieve_bg));
            }
        }
    }

    /**
     * Gives every step the blank circle icon and grey title; callers then recolour the steps up to
     * the current one.
     */
    private void resetProgressStatus() {
        for (ImageView iv : mProgressImageList) {
            iv.setImageResource(R.drawable.white_12_circle_progress);
        }
        for (TextView tv : mProgressTitleList) {
            tv.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Each loader posts its own UI update, so the sections and the count may appear in any order.
     */
    private void initData() {
        initCharacterData();
        initThingData();
        initPlaceData();
        initVideoData();
        queryCount();
    }

    /**
     * Stage keys for setCurrentProgress; they are compared by value, so each must stay distinct.
     */
    private final static String TYPE_PROGRESS_SYNC = "TYPE_PROGRESS_SYNC";
    private final static String TYPE_PROGRESS_SYNC_SUCCESS = "TYPE_PROGRESS_SYNC_SUCCESS";
    private final static String TYPE_PROGRESS_PERSON = "TYPE_PROGRESS_PERSON";
    private final static String TYPE_PROGRESS_SCENE = "TYPE_PROGRESS_SCENE";
    private final static String TYPE_PROGRESS_SCENE_IMG = "TYPE_PROGRESS_SCENE_IMG";
    private final static String TYPE_PROGRESS_ACHIEVE = "TYPE_PROGRESS_ACHIEVE";

    @Override
    protected void initListener() {
        // These eight rows share onClick, which tells them apart by view id.
        dataBinding.toAllPeople.setOnClickListener(this);
        dataBinding.toAllScenes.setOnClickListener(this);
        dataBinding.rlLocation.setOnClickListener(this);
        dataBinding.rlVideo.setOnClickListener(this);
        dataBinding.rlScreenshot.setOnClickListener(this);
        dataBinding.rlSimilarity.setOnClickListener(this);
        dataBinding.rlRepeat.setOnClickListener(this);
        dataBinding.rlIndistinct.setOnClickListener(this);
        // Fast double taps are dropped, and the switch does nothing until the service is bound.
        dataBinding.ivAnalysis.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            if (torrerenService == null) return;
            checkAlgorithm();
        });
        // The bottom text acts as a button only while it shows the VIP prompt literal that
        // checkVip and the sync-done observer write.
        dataBinding.tvBottomDes.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            String str = dataBinding.tvBottomDes.getText().toString().trim();
            if (str.equals("立即开通")) {
                EventBus.getDefault().post(new VipEvent(4, "", ""));
            }
        });
        // Unlike the observers in initObserver, this one uses the fragment itself as lifecycle
        // owner. It closes the dialog and hides all three work panels.
        LiveDataBus.get().with("CLOSE_ALGORITHM_SUCCESS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                dataBinding.llPerson.setVisibility(View.GONE);
                dataBinding.llScene.setVisibility(View.GONE);
                dataBinding.llSimilar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateStatus();
                }
            }
        });
    }


    /**
     * Counts TiPhoto rows whose Is_deleted equals 0 on the pool, then writes the number to tvCount
     * on the UI thread.
     */
    public void queryCount() {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Built as a count query, so no rows are loaded into memory.
                final long count = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder().where(TiPhotoDao.Properties.Is_deleted.eq(0)).count();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataBinding.tvCount.setText(String.valueOf(count));
                        }
                    });
                }
            }
        });
    }

    /**
     * The query runs on the io scheduler, and the result is handled on the main thread. Slicing
     * rule: fewer than 3 videos are all kept, 3 to 5 keep the first 3, and 6 or more keep the
     * first 6. For example, 4 videos keep 3. An empty result becomes one placeholder with the
     * default thing icon.
     */
    private void initVideoData() {
        // Cleared first, so while the query runs the list holds no stale entries.
        iconVideoList.clear();
        Observable.create(new ObservableOnSubscribe<List<IconName>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IconName>> emitter) throws Exception {
                List<IconName> list = SqliteUtils.queryVideos(getActivity());
                // A null result becomes an empty list, so the consumer takes the placeholder path.
                if (list == null) {
                    list = new ArrayList<>();
                }
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IconName>>() {
                    @Override
                    public void accept(List<IconName> photoList) throws Exception {
                        if (photoList != null && photoList.size() > 0) {
                            if (photoList.size() < 6) {
                                if (photoList.size() < 3) {
                                    iconVideoList = photoList.subList(0, photoList.size());
                                } else {
                                    iconVideoList = photoList.subList(0, 3);
                                }
                            } else {
                                iconVideoList = photoList.subList(0, 6);
                            }
                            // The label shows the number field of the first entry, not the size of
                            // the list.
                            dataBinding.tvVideoCount.setText("" + photoList.get(0).number);
                        } else {
                            IconName iconName = new IconName();
                            iconName.setDrawable(R.mipmap.icon_thing_default);
                            iconVideoList.add(iconName);
                            dataBinding.tvVideoCount.setText("0");
                        }
                    }
                });
    }

    /**
     * Loads places on the pool, where a null result becomes an empty list. On the UI thread, the
     * place count shows the full list size; an empty list shows 0 and a placeholder with the
     * default place icon.
     */
    private void initPlaceData() {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> listPlace = null;
                listPlace = SqliteUtils.location_8city();
                if (listPlace == null) {
                    listPlace = new ArrayList<>();
                }
                if (getActivity() != null) {
                    final List<IconName> finalList = listPlace;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<IconName> photoList = new ArrayList<>();
                            if (finalList != null && finalList.size() > 0) {
                                if (finalList.size() < 6) {
                                    // Uses the same 3-or-6 slicing rule as the video section.
                                    if (finalList.size() < 3) {
                                        photoList = finalList.subList(0, finalList.size());
                                    } else {
                                        photoList = finalList.subList(0, 3);
                                    }
                                } else {
                                    photoList = finalList.subList(0, 6);
                                }
                                dataBinding.tvLocationCount.setText("" + finalList.size());
                            } else {
                                IconName iconName = new IconName();
                                iconName.setDrawable(R.mipmap.icon_place_default);
                                photoList.add(iconName);
                                dataBinding.tvLocationCount.setText("0");
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Loads scenes on the pool. Fewer than 10 are copied into a new list, and 10 or more keep a
     * view of the first 10. The count label always shows the full size; for example, 12 scenes
     * show 10 entries and a count of 12. An empty or null result gives one placeholder with the
     * default thing icon and a count of 0.
     */
    private void initThingData() {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<IconName> listScenesOri = SqliteUtils.queryNliScenes();
                List<IconName> listScenes = new ArrayList<>();
                if (listScenesOri != null && listScenesOri.size() > 0) {
                    if (listScenesOri.size() < 10) {
                        listScenes.addAll(listScenesOri.subList(0, listScenesOri.size()));
                    } else {
                        listScenes = listScenesOri.subList(0, 10);
                    }
                    // Called from the pool thread; setSceneCount moves the write onto the UI
                    // thread.
                    setSceneCount(listScenesOri.size());
                } else {
                    IconName iconName = new IconName();
                    iconName.setDrawable(R.mipmap.icon_thing_default);
                    listScenes.add(iconName);
                    setSceneCount(listScenesOri == null ? 0 : listScenesOri.size());
                }
                if (listScenes == null) {
                    listScenes = new ArrayList<>();
                }
                if (getActivity() != null) {
                    final List<IconName> finalListScenes = listScenes;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread, since the adapter drives the RecyclerView.
                            mSceneAdapter.setNewData(finalListScenes);
                        }
                    });

                }
            }
        });

    }


    /**
     * Posts the count to the UI thread and does nothing once the fragment is detached.
     */
    private void setSceneCount(int size) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataBinding.allScenesCount.setText("" + size);
            }
        });

    }


    /**
     * Loads people on the pool. Fewer than 10 are all shown, and 10 or more show the first 10,
     * while the count label shows the full size. An empty or null result shows one placeholder
     * with the default character icon and a count of 0.
     */
    private void initCharacterData() {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // This local shadows the listHumans field.
                List<IconName> listHumans = SqliteUtils.query8Humans();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A fresh list each time, so the placeholder branch never adds to a
                            // list already in the adapter.
                            humanList = new ArrayList<>();
                            if (listHumans != null && listHumans.size() > 0) {
                                if (listHumans.size() < 10) {
                                    humanList = listHumans.subList(0, listHumans.size());
                                } else if (listHumans.size() >= 6) {
                                    humanList = listHumans.subList(0, 10);
                                }
                                dataBinding.allPeopleCount.setText("" + listHumans.size());
                            } else {
                                IconName iconName = new IconName();
                                iconName.setDrawable(R.mipmap.icon_character_default);
                                humanList.add(iconName);
                                dataBinding.allPeopleCount.setText("0");
                            }
                            LogUtils.d(TAG, "----end-" + humanList.size());
                            mCharacterAdapter.setNewData(humanList);
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is handled in each case below.
        IconName iconName = (IconName) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_human_pic:
                //人物专辑
                if (ClickUtils.isFastDoubleClick(view)) return;
                if (iconName != null) {
                    // relationId stays -1 unless the item has a name that NotifyUiUtils accepts.
                    int personRelation = -1;
                    if (NotifyUiUtils.isNotNull(iconName.name)) {
                        personRelation = iconName.getRelationId();
                    }
                    // Opens person details with classifyType 1. A null name sends an empty
                    // classifyName and the other_who_is_he string as userName.
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 1)
                            .withString("classifyName", iconName.name == null ? "" : iconName.name)
                            .withString("classifyNumber", "" + iconName.number)
                            .withString("userName", iconName.name == null ? getString(R.string.other_who_is_he) : iconName.name)
                            .withInt("labelId", iconName.getId())
                            .withLong("uuId", iconName.getUuid())
                            .withString("path", iconName.getPath())
                            .withInt("relationId", personRelation).navigation();
                }
                break;
            case R.id.iv_scene_icon:
                if (ClickUtils.isFastDoubleClick(view)) return;
                // Only real scenes have drawable 0; the placeholder carries the default icon, so
                // tapping it, or a null item, shows the no-scene toast.
                if (iconName != null && iconName.getDrawable() == 0) {
                    // Scene details use classifyType 3 with the scene's name, number and id.
                    ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                            .withInt("classifyType", 3)
                            .withString("classifyName", iconName.name)
                            .withString("classifyNumber", iconName.number + "")
                            .withInt("labelId", iconName.getId())
                            .navigation();
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.common_no_secen_data));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_all_people:
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Opens the full person list titled with the character string.
                ARouter.getInstance().build("/tubo/ClassifyFamilyActivity").withString("titleName", getString(R.string.common_character)).navigation();
                break;
            case R.id.to_all_scenes:
                if (ClickUtils.isFastDoubleClick(v)) return;
                startActivity(new Intent(getActivity(), SceneListActivity.class));
                break;
            case R.id.rl_location:
                //地点
                if (ClickUtils.isFastDoubleClick(v)) return;
                // The place list is opened with classifyType 2.
                ARouter.getInstance().build("/tubo/ClassifyLookActivity").withString("titleName", getString(R.string.common_place)).withInt("classifyType", 2).navigation();
                break;
            case R.id.rl_video:
                //视频
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Videos are queried on the pool before navigating; an empty or null result shows
                // a toast instead.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        final List<IconName> iconNameList = SqliteUtils.queryVideos(getActivity());
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (iconNameList == null || iconNameList.size() == 0) {
                                        ToastUtil.showToast(getActivity(), R.string.common_no_video_data);
                                    } else {
                                        // Video details use classifyType 4, relationId -1, and the
                                        // number and id of the first entry.
                                        ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                                                .withInt("classifyType", 4)
                                                .withString("classifyName", getString(R.string.common_video))
                                                .withString("classifyNumber", iconNameList.get(0).number + "")
                                                .withInt("relationId", -1)
                                                .withInt("labelId", iconNameList.get(0).getId())
                                                .withString("userName", "").navigation();
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.rl_screenshot:
                //截图
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Opens the find tool with mType 1 for screenshots.
                ARouter.getInstance().build("/tubo/FindToolActivity").withInt("mType", 1).withString("titleName", getString(R.string.tools_screenshot_title)).navigation();

                break;
            case R.id.rl_similarity:
                //相似照片
                if (ClickUtils.isFastDoubleClick(v)) return;
                startActivity(new Intent(getActivity(), FindSimilarActivity.class));
                break;
            // rl_repeat falls through to rl_indistinct, so both rows show the same toast.
            case R.id.rl_repeat:
                //重复照片
            case R.id.rl_indistinct:
                //模糊照片
                if (ClickUtils.isFastDoubleClick(v)) return;
                ToastUtil.showToast(getActivity(), "正在开发中，敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_smart_classify;
    }

    @Override
    public void onDestroy() {
        // initView must have run before this point, since the spinners and the service binding are
        // set up there.
        super.onDestroy();
        mSceneLoading.stopAnimation();
        mPersonLoading.stopAnimation();
        mSimilarLoading.stopAnimation();
        // Releases the binding made in initView.
        getActivity().unbindService(mConnection);
    }

    /**
     * 检查算法:如果正在查重则不能执行暂停/恢复算法的操作
     */
    public void checkAlgorithm() {
        // The checks run in order: unbound service, similarity work still running, then photo sync
        // not yet done; each of the last two shows a toast and stops.
        if (torrerenService == null) return;
        if (torrerenService.isSimilarRun()) {
            ToastUtil.showToast(getActivity(), getString(R.string.similar_algorithm_in_progress));
            return;
        }
        if (!Global.isSysPhotoSuccess) {
            ToastUtil.showToast(getActivity(), getString(R.string.sys_photo_title));
            return;
        }
        // A selected switch means running, so this branch closes the algorithm. The dialog stays
        // up until CLOSE_ALGORITHM_SUCCESS arrives, and the card shows the paused state.
        if (dataBinding.ivAnalysis.isSelected()) {
            closeDialog.show();
            if (torrerenService != null) {
                torrerenService.closeAlgorithm();
            }
            // The switch is turned off at once, without waiting for the close to be confirmed.
            dataBinding.ivAnalysis.setSelected(false);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).operatorStatus(false);
            }
            dataBinding.tvDes.setVisibility(View.GONE);
            dataBinding.tvAchieveState.setVisibility(View.GONE);
            dataBinding.tvPauseState.setVisibility(View.VISIBLE);
        } else {
            // Starting is gated when the role list contains the AI function; a user without VIP
            // then only gets a toast.
            if (TorrerenApp.getInstance().getRoleList().contains(VIPConstant.AIFunction)) {
                if (VipUtils.isVip(getActivity())) {
                    GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // startAlgorithm runs on the pool thread, keeping the call off the UI
                            // thread.
                            torrerenService.startAlgorithm();
                        }
                    });
                    // The start state is shown immediately, without waiting for the service.
                    setStartState();
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.need_vip));
                }
            } else {
                // Without role gating, the algorithm starts for every user.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        torrerenService.startAlgorithm();
                    }
                });
                setStartState();
            }


        }
    }

    /**
     * Hides all three state texts, turns the switch on and tells MainActivity that analysis is
     * running.
     */
    public void setStartState() {
        if (dataBinding == null) return; // the tab not shown yet: no views to set
        dataBinding.tvDes.setVisibility(View.GONE);
        dataBinding.tvAchieveState.setVisibility(View.GONE);
        dataBinding.tvPauseState.setVisibility(View.GONE);
        dataBinding.ivAnalysis.setSelected(true);
        ((MainActivity) getActivity()).operatorStatus(true);
    }

    /**
     * Reflects the switch's selected state, not the service's own running state; before the tab is
     * first shown the user cannot have turned it off.
     */
    public boolean isToggleOpen() {
        // Returns true whenever the binding does not exist yet.
        return dataBinding == null || dataBinding.ivAnalysis.isSelected();
    }
}
