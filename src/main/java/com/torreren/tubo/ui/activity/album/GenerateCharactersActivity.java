/*
 * Second step of album creation: it shows the entries and places chosen on the previous screen,
 * takes a name and starts building the album. initData reads the three route fields filled by the
 * generated injector: it parses characterList into the grid and labelList into the place list.
 * createAlbum turns the beans into an id list chosen by mType and passes it, with the places and
 * name, to SqliteUtils.queryHumansByRequest on a new thread, then closes the screen.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityGenerateCharactersBinding;
import com.torreren.tubo.ui.adapter.CreateAdapter;
import com.torreren.tubo.ui.adapter.FlexboxLayoutAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.FlexUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/GenerateCharactersActivity")
public class GenerateCharactersActivity extends BaseActivity1<ActivityGenerateCharactersBinding> {

    /**
     * Route extra "characterList": the JSON array of checked FamilyBeans written by
     * CreateAlbumActivity.createAlbum.
     */
    String characterList;
    /**
     * Route extra "labelList": a JSON array of place names, or empty, in which case the place row
     * is hidden.
     */
    String labelList;
    /**
     * 1 or 2, as sent by CreateAlbumActivity. It sets the grid mode and decides which bean field
     * becomes an id and which argument slot those ids fill in createAlbum.
     */
    int mType;
    private CreateAdapter adapter;
    private static final String TAG = "GenerateCharactersActivity";
    private ActivityGenerateCharactersBinding charactersBinding;
    private FlexboxLayoutAdapter mAdapter;
    private String albumName = "";
    private List<FamilyBean> familyBeanList = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    /**
     * Flipped by the lock icon, which swaps between the open and closed images.
     */
    private boolean isLock = false;//是否开启锁定

    @Override
    protected int setLayoutId() {
        return R.layout.activity_generate_characters;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The binding is fetched before initView and initData because both use charactersBinding.
        charactersBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        initData();
        baseInitEvent();
    }

    private void initView() {
        charactersBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                finish();
            }
        });
        charactersBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.common_create_album));
        charactersBinding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                charactersBinding.etAlbumName.setText("");
            }
        });
        charactersBinding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                createAlbum();
            }
        });
        charactersBinding.ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                if (isLock) {
                    charactersBinding.ivLock.setImageResource(R.mipmap.icon_open_lock);
                    isLock = false;
                } else {
                    charactersBinding.ivLock.setImageResource(R.mipmap.icon_close_lock);
                    isLock = true;
                }
            }
        });
    }

    private void initData() {
        // parseArray's result replaces the field, and the grid is built only when it is non-empty,
        // so adapter can stay unset.
        familyBeanList = FastJsonUtils.parseArray(characterList, FamilyBean.class);
        if (familyBeanList != null && familyBeanList.size() > 0) {
            initAdapter(familyBeanList);
        }
        Log.d(TAG, "mType:" + mType);
        // When labelList is empty, labels stays the empty list it was initialized with, and
        // createAlbum passes that empty list on.
        if (!TextUtils.isEmpty(labelList)) {
            charactersBinding.rlPlace.setVisibility(View.VISIBLE);
            labels = FastJsonUtils.parseArray(labelList, String.class);
            charactersBinding.recyclerViewPlace.setLayoutManager(FlexUtil.getFlexboxLayoutManager(this));
            charactersBinding.recyclerViewPlace.setItemAnimator(null);
            // Shows the places in multi-select mode. createAlbum passes the whole labels list, not
            // mAdapter's selection.
            mAdapter = new FlexboxLayoutAdapter(labels).setIsMultiSelectMode(true);
            charactersBinding.recyclerViewPlace.setAdapter(mAdapter);
        } else {
            charactersBinding.rlPlace.setVisibility(View.GONE);
        }
    }

    //initAdapter
    private void initAdapter(List<FamilyBean> bean) {
        adapter = new CreateAdapter(this, bean);
        charactersBinding.recyclerViewCharacter.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setType(mType);
        //绑定适配器
        charactersBinding.recyclerViewCharacter.setAdapter(adapter);
    }

    /**
     * 创建相册
     */
    private void createAlbum() {
        // A blank name field falls back to FileUtils.generateRandomAlbumName.
        if (TextUtils.isEmpty(charactersBinding.etAlbumName.getText().toString())) {
            albumName = FileUtils.generateRandomAlbumName(this);
        } else {
            albumName = charactersBinding.etAlbumName.getText().toString();
        }

        // Builds one id per bean: getLabelId() for mType 1 and getFileUuid() cast to int for mType
        // 2. For example, 3 beans with mType 1 give 3 label ids; any other mType leaves the list
        // empty.
        List<Integer> personIds = new ArrayList<>();
        for (int i = 0; i < familyBeanList.size(); i++) {
            if (mType == 1) {
                personIds.add(familyBeanList.get(i).getLabelId());
            } else if (mType == 2) {
                personIds.add((int) familyBeanList.get(i).getFileUuid());
            }
        }
        // For mType 1 the ids fill the second argument and the empty pletIds fills the fourth; for
        // mType 2 the slots are swapped. The query runs off the main thread, and finish() follows
        // without waiting for it.
        new Thread(() -> {
            ArrayList<Integer> pletIds = new ArrayList<>();
            if (mType == 1) {//智能人物相册
                SqliteUtils.queryHumansByRequest(mContext, personIds, labels, pletIds, albumName, 15);
            } else if (mType == 2) {//智能物品相册
                SqliteUtils.queryHumansByRequest(mContext, pletIds, labels, personIds, albumName, 15);
            }
        }).start();
        finish();
    }

    /**
     * Same tracing wrappers as CreateAlbumActivity: trace begin, super, then trace end.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
