/*
 * Builds a discovery page of three icon grids: photo tools, memories and image effects. Each grid
 * has an IconGridAdapter whose click handler opens a screen through ARouter, picked by comparing
 * the tapped item's name with string resources. onCreateView resolves the name arrays, wires the
 * grids and shows a blocking loading dialog. initData then runs two loads on the io scheduler and
 * hands their results to the adapters on the main thread, dismissing the dialog. Once the view
 * exists, initEvent listens on four LiveDataBus keys, and any event on them reruns initData.
 */
package com.torreren.tubo.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.PhotoHandler;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.FragmentFindBinding;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.IconGridAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.view.FullyGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentFind extends Fragment {
    private View view;
    private FragmentFindBinding findBinding;
    private LoadingDialog loadingDialog;
    private static final String TAG = "FragmentFind";

    //工具
    private String[] nameToolArr;
    private int[] numberToolArr = {3};
    /**
     * Two entries, matched by index with nameToolArr for the two tool items that initData builds.
     */
    private int[] drawableToolArr = {R.mipmap.screenshot, R.mipmap.similar};
    private IconGridAdapter gridToolAdapter;
    /**
     * Volatile because initData's background task writes it on an io thread and the main-thread
     * consumer reads it.
     */
    private volatile List<IconName> iconToolList = new ArrayList<>();

    //回忆
    private String[] nameMemoryArr = {"休闲的娱乐时光", "和宝宝一起去旅行"};
    private int[] drawableMemoryArr = {R.drawable.ic_launcher_background, R.drawable.ic_launcher_background};
    private IconGridAdapter gridMemoryAdapter;
    private List<IconName> iconMemoryList = new ArrayList<>();

    //魔法
    private String[] nameIntellectArr;
    /**
     * Read in parallel with nameIntellectArr: initData's loop indexes both up to
     * nameIntellectArr.length. Both arrays must keep the same length (five), or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] drawableIntellectArr = {R.mipmap.sky_main, R.mipmap.art_main, R.mipmap.background_main, R.mipmap.avatar_main, R.mipmap.cartoon_main};
    private IconGridAdapter gridIntellectAdapter;
    private List<IconName> iconIntellectList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        findBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_find,container,false);
        view = findBinding.getRoot();
        // Resolved here rather than in field initialisers because getString needs the fragment
        // attached to a context. This must happen before initData, whose background task and
        // consumer read these arrays.
        nameToolArr = new String[]{ getString(R.string.mft_clear_screen_shot), getString(R.string.mft_clear_alike)};
        nameIntellectArr = new String[]{getString(R.string.mie_magic_sky),getString(R.string.mine_yslj),
                getString(R.string.mine_mfbj),getString(R.string.mine_mhtx),getString(R.string.mine_qtmhf)};
        // initView must run first: it creates the adapters and the loading dialog that initData's
        // consumers use.
        initView();
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner is only valid once the view exists, so event registration waits
        // until onViewCreated.
        initEvent();
    }

    private void initView() {
        findBinding.layoutTitle.ivBack.setVisibility(View.GONE);
        findBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.find_text));
        gridToolAdapter = new IconGridAdapter(getActivity(), 4);
        // Two columns, so the two tool items sit side by side.
        findBinding.rlTool.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        findBinding.rlTool.setItemAnimator(new DefaultItemAnimator());
        findBinding.rlTool.setAdapter(gridToolAdapter);
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage(getString(R.string.loading_title))
                .setCancelable(false)
                .create();

        // The dialog cannot be cancelled by the user. It stays up until one of initData's two
        // consumers dismisses it, whichever finishes first.
        loadingDialog.show();

        gridToolAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName data, int position) {
                // Repeated taps that arrive too quickly are dropped, so the same screen is not
                // opened twice.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (data != null) {
                    // Dispatch compares display text, so these branches rely on item names
                    // matching the resource strings exactly. initData only builds items with the
                    // screenshot and similar names, so the last two branches only fire for items
                    // carrying those other names.
                    if (data.getName().equals(getString(R.string.mft_clear_screen_shot))) {
                        // mType 1, 2 or 3 tells FindToolActivity which mode to open in. The same
                        // string is passed as its title.
                        ARouter.getInstance().build("/tubo/FindToolActivity").withInt("mType",1)
                                .withString("titleName", getString(R.string.mft_clear_screen_shot)).navigation();
                    } else if (data.getName().equals(getString(R.string.mft_clear_alike))) {
                        ARouter.getInstance().build("/tubo/FindSimilarActivity").navigation();
                    } else if (data.getName().equals(getString(R.string.mft_poor_expression))) {
                        ARouter.getInstance().build("/tubo/FindToolActivity").withInt("mType",2)
                                .withString("titleName", getString(R.string.mft_poor_expression)).navigation();
                    } else if (data.getName().equals(getString(R.string.mft_blurred_photo))) {
                        ARouter.getInstance().build("/tubo/FindToolActivity").withInt("mType",3)
                                .withString("titleName", getString(R.string.mft_blurred_photo)).navigation();
                    }
                }
            }
        });


        gridMemoryAdapter = new IconGridAdapter(getActivity(), 5);
        findBinding.rlMemory.setLayoutManager(new FullyGridLayoutManager(getActivity(),2));
        findBinding.rlMemory.setItemAnimator(new DefaultItemAnimator());
        findBinding.rlMemory.setAdapter(gridMemoryAdapter);
        gridMemoryAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if(data!=null){
                    // Passes the item's name as the title and its parentId as the id.
                    ARouter.getInstance().build("/tubo/FindMemoryActivity").withString("titleName",data.getName()).withLong("id",data.getParentId()).navigation();
                }
            }
        });
        findBinding.tvMemoryAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/tubo/FindMemoryListActivity").navigation();
            }
        });

        gridIntellectAdapter = new IconGridAdapter(getActivity(), 6);
        // A single column, so each effect entry takes a full row.
        findBinding.rlIntellect.setLayoutManager(new FullyGridLayoutManager(getActivity(),1));
        findBinding.rlIntellect.setItemAnimator(new DefaultItemAnimator());
        findBinding.rlIntellect.setAdapter(gridIntellectAdapter);
        gridIntellectAdapter.setOnItemClickListener(new IconGridAdapter.OnRecyclerViewItemClickListener(){

            @Override
            public void onItemClick(View view, IconName data, int position) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if(data!=null){
                    // The index passed, 0 to 4, follows the order of nameIntellectArr. For
                    // example, the second name (mine_yslj) opens with index 1.
                    if(data.name.equals(getString(R.string.mie_magic_sky))){
                        ARouter.getInstance().build("/tubo/FindChooseActivity").withInt("index",0).navigation();
                    }else if(data.name.equals(getString(R.string.mine_yslj))){
                        ARouter.getInstance().build("/tubo/FindChooseActivity").withInt("index",1).navigation();
                    }else if(data.name.equals(getString(R.string.mine_mfbj))){

                        ARouter.getInstance().build("/tubo/FindChooseActivity").withInt("index",2).navigation();
                    }else if(data.name.equals(getString(R.string.mine_mhtx))){
                        ARouter.getInstance().build("/tubo/FindChooseActivity").withInt("index",3).navigation();
                    }else if(data.name.equals(getString(R.string.mine_qtmhf))){
                        ARouter.getInstance().build("/tubo/FindChooseActivity").withInt("index",4).navigation();
                    }
                }
            }
        });



    }

    /**
     * synchronized only covers setting up the two subscriptions. The method returns as soon as
     * they are subscribed, while the queries run later on io threads. Refreshes fired close
     * together can therefore still run their loads at the same time.
     */
    private synchronized void initData(){
        Observable.create(new ObservableOnSubscribe<List<IconName>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IconName>> emitter) throws Exception {
                // Selects rows with Is_screen = 1, Media = 0 and Is_deleted = 0. The size of the
                // result becomes the screenshot item's count, and a null result counts as 0.
                List<TiPhoto> tiPhotos = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder().where(TiPhotoDao.Properties.Is_screen.eq(1),TiPhotoDao.Properties.Media.eq(0),TiPhotoDao.Properties.Is_deleted.eq(0)).list();
                List<IconName> toolList = new ArrayList<>();
                toolList.add(new IconName(1,drawableToolArr[0],nameToolArr[0],tiPhotos ==null ? 0 :tiPhotos.size()));
                // The similar count is narrowed to int before it is stored on the item.
                toolList.add(new IconName(2,drawableToolArr[1],nameToolArr[1],(int)PhotoHandler.similarCount()));
                // The field is assigned before emitting, so the consumer reads this list through
                // the volatile field.
                iconToolList = toolList;
                emitter.onNext(toolList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IconName>>() {
                    @Override
                    public void accept(List<IconName> iconNameList) throws Exception {
                        // Reads the field rather than the emitted argument. For a single run both
                        // refer to the same list, but an overlapping later run may already have
                        // replaced it.
                        gridToolAdapter.setItems(iconToolList);
                        if(loadingDialog!=null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }
                });//数据内容的赋予


        Observable.create(new ObservableOnSubscribe<List<IconName>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IconName>> emitter) throws Exception {
                // Copies the result into a new ArrayList, so the adapter holds a list separate
                // from the one getMemories returned.
                List<IconName> list = SqliteUtils.getMemories();
                iconMemoryList = new ArrayList<>(list);
                if(iconMemoryList==null)iconMemoryList = new ArrayList<>();
                emitter.onNext(iconMemoryList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IconName>>() {
                    @Override
                    public void accept(List<IconName> iconNameList) throws Exception {
                        // An empty memory list hides both header views, so no title shows above an
                        // empty grid. Any entries make them visible again.
                        if(iconMemoryList.size()==0){
                            findBinding.memoryTitleLl.setVisibility(View.GONE);
                            findBinding.memoryTitleRl.setVisibility(View.GONE);
                        }else{
                            findBinding.memoryTitleLl.setVisibility(View.VISIBLE);
                            findBinding.memoryTitleRl.setVisibility(View.VISIBLE);
                        }
                        gridMemoryAdapter.setItems(iconMemoryList);
                        // Cleared before rebuilding because each refresh runs this consumer again.
                        // Without it, a second refresh would leave ten effect entries instead of
                        // five.
                        iconIntellectList.clear();
                        for(int i=0;i<nameIntellectArr.length;i++){
                            // Ids are 1-based: i = 0 yields id 1. The icon and name come from the
                            // same index in their arrays.
                            iconIntellectList.add(new IconName(i+1,drawableIntellectArr[i],nameIntellectArr[i]));
                        }
                        gridIntellectAdapter.setItems(iconIntellectList);

                        // This and the tool consumer both check isShowing, so whichever finishes
                        // second finds the dialog already closed and does nothing.
                        if(loadingDialog!=null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }
                });//数据内容的赋予

    }


    /**
     * The observers are bound to the fragment view's lifecycle. Each event reloads the whole page.
     */
    private void initEvent() {
    /*刷新发现页*/
        LiveDataBus.get().
                with("DELETE_REFRESH", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean o) {
                        Log.d(TAG, "删除照片刷新界面");
                        // The posted Boolean is never inspected, so true, false or null all
                        // trigger the same reload.
                        initData();
                    }
                });

    /*刷新发现页*/
        LiveDataBus.get().
                with("START_AI_WORK_DONE", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean o) {
                        // As above, the value is ignored. Both loads, including the screenshot
                        // count, run again.
                        initData();
                    }
                });

    /*刷新发现页*/
        LiveDataBus.get().
                with("REFRESH_SIMILAR", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean o) {
                        // Rerunning initData also recomputes the similar count through
                        // PhotoHandler.similarCount.
                        initData();
                    }
                });

        LiveDataBus.get().
                with("START_SIMILAR_DONE", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean o) {
                        // Same full reload. Each call adds a fresh pair of subscriptions, and the
                        // loading dialog is not shown again for it.
                        initData();
                    }
                });
    }

}
