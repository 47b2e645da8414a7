/*
 * Lets the user pick an album kind and the entries that go into it, then hands that choice to the
 * next screen. The radio group fills the grid with one of two SqliteUtils queries (mType 1 or 2),
 * or hides the grid for the custom kind. Grid taps toggle each FamilyBean's check flag, which
 * records the selection. A sliding panel of place labels lets the user pick places, and only its
 * Sure button copies those picks into labelList as JSON. The action button then either routes to
 * the custom-album screen or, through createAlbum, serializes the checked beans and sends them
 * with mType and labelList to GenerateCharactersActivity.
 */
package com.torreren.tubo.ui.activity.album;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityCreateAlbumBinding;
import com.torreren.tubo.ui.adapter.CreateAdapter;
import com.torreren.tubo.ui.adapter.FlexboxLayoutAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FlexUtil;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

public class CreateAlbumActivity extends BaseActivity1<ActivityCreateAlbumBinding> {

    /**
     * Grid adapter over familyBeanList. It is built once in initAdapter; on a type switch it is
     * reused through setType and setNewData instead of being recreated.
     */
    private CreateAdapter adapter;
    private static final String TAG = "CreateAlbumActivity";
    private ActivityCreateAlbumBinding albumBinding;
    private FlexboxLayoutAdapter mAdapter;
    /**
     * True while the place panel is open. The radio listener, Cancel and Sure all read or reset it
     * so the grid and action button come back when the panel closes.
     */
    private boolean isShow = false;
    private List<String> label = new ArrayList<>();
    private List<FamilyBean> familyBeanList = new ArrayList<>();
    /**
     * Set only by the radio listener. The action button reads it to choose between the
     * custom-album route and createAlbum.
     */
    private boolean isCustom = false;//是否点击自定义按钮
    /**
     * Either a JSON array of the chosen place names or empty. Only Sure writes a non-empty value
     * and Cancel clears it; switching the album type leaves it as it is.
     */
    private String labelList = "";//地点列表
    /**
     * Starts at 1 to match initData, which loads the queryAllFamilyList result. It is forwarded as
     * the "mType" extra.
     */
    private int mType = 1;

    private RadioGroup.OnCheckedChangeListener mChangeRadio = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The list is cleared before it is refilled, so entries from the other type never mix
            // in. setType runs before setNewData so the grid redraws in the new mode.
            if (checkedId == albumBinding.rdCharacter.getId()) {//人物相册
                albumBinding.tvDesc.setText(getString(R.string.common_create_person_album));
                albumBinding.llPlace.setVisibility(View.VISIBLE);
                familyBeanList.clear();
                familyBeanList.addAll(SqliteUtils.queryAllFamilyList());
                mType = 1;
                adapter.setType(mType);
                adapter.setNewData(familyBeanList);
                albumBinding.rlContent.setVisibility(View.VISIBLE);
                albumBinding.tvAutomatic.setText(getString(R.string.common_automatic));
                isCustom = false;
            } else if (checkedId == albumBinding.rbThing.getId()) {//物件相册
                albumBinding.tvDesc.setText(getString(R.string.common_create_things_album));
                albumBinding.llPlace.setVisibility(View.VISIBLE);
                familyBeanList.clear();
                familyBeanList.addAll(SqliteUtils.querySenceList(CreateAlbumActivity.this));
                mType = 2;
                adapter.setType(mType);
                adapter.setNewData(familyBeanList);
                albumBinding.rlContent.setVisibility(View.VISIBLE);
                albumBinding.tvAutomatic.setText(getString(R.string.common_automatic));
                isCustom = false;
            } else if (checkedId == albumBinding.rbCustom.getId()) {//自定义相册
                albumBinding.tvDesc.setText(getString(R.string.common_create_custom_album));
                albumBinding.llPlace.setVisibility(View.GONE);
                albumBinding.rlContent.setVisibility(View.GONE);
                albumBinding.tvAutomatic.setText(getString(R.string.common_create_album_home));
                isCustom = true;
            }
            // If the place panel was open when the type changed, it is closed the way Cancel
            // closes it, except labelList is kept. For the custom kind the grid stays GONE.
            if (isShow) {
                albumBinding.tvAutomatic.setVisibility(View.VISIBLE);
                albumBinding.rlContent.setVisibility(isCustom ? View.GONE : View.VISIBLE);
                albumBinding.llLabel.setVisibility(View.GONE);
                isShow = false;
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_create_album;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The binding has to be set before initData, because initAdapter attaches to
        // albumBinding.recyclerView. initData also has to run before initView so that adapter
        // exists by the time mChangeRadio can fire.
        albumBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initData();
        initView();
        baseInitEvent();
    }

    private void initView() {
        albumBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                finish();
            }
        });
        albumBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.shadow_create_album));
        albumBinding.rgType.setOnCheckedChangeListener(mChangeRadio);
        // Opens the place panel: it slides in from above while the action button and the grid are
        // hidden.
        albumBinding.llChoosePlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                showAnimation();
                albumBinding.tvAutomatic.setVisibility(View.GONE);
                albumBinding.rlContent.setVisibility(View.GONE);
                albumBinding.llLabel.setVisibility(View.VISIBLE);
                isShow = true;
            }
        });
        // Cancel closes the panel and drops any place list confirmed earlier, so createAlbum sends
        // an empty labelList.
        albumBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                albumBinding.tvAutomatic.setVisibility(View.VISIBLE);
                albumBinding.rlContent.setVisibility(View.VISIBLE);
                albumBinding.llLabel.setVisibility(View.GONE);
                isShow = false;
                labelList = "";
            }
        });
        albumBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                albumBinding.tvAutomatic.setVisibility(View.VISIBLE);
                albumBinding.rlContent.setVisibility(View.VISIBLE);
                albumBinding.llLabel.setVisibility(View.GONE);
                isShow = false;
                // An empty or null selection clears labelList.
                if (mAdapter.getMultiContent() != null && mAdapter.getMultiContent().size() > 0) {
                    labelList = FastJsonUtils.toJSONString(mAdapter.getMultiContent());
                } else {
                    labelList = "";
                }
            }
        });
        // Place names come from SqliteUtils.queryAllCitys() and are shown in a multi-select
        // flexbox list; picks are held inside mAdapter until Sure copies them.
        label = SqliteUtils.queryAllCitys();
        albumBinding.recyclerViewLabel.setLayoutManager(FlexUtil.getFlexboxLayoutManager(this));
        albumBinding.recyclerViewLabel.setItemAnimator(null);
        mAdapter = new FlexboxLayoutAdapter(label).setIsMultiSelectMode(true);
        albumBinding.recyclerViewLabel.setAdapter(mAdapter);
        // After each toggle, tvPlace summarizes the picks. With 0 picks it shows the "unlimited"
        // string, with 1 pick such as ["X"] it shows "X", and with 2 or more it shows the generic
        // many-places string.
        mAdapter.setOnItemClickListener((view, o, position) -> {
            mAdapter.select(position);
            if (mAdapter.getMultiContent().size() == 0) {
                albumBinding.tvPlace.setText(getString(R.string.shadow_place_unlimited));
            } else if (mAdapter.getMultiContent().size() == 1) {
                albumBinding.tvPlace.setText(StringUtils.listToString(mAdapter.getMultiContent(), ","));
            } else {
                albumBinding.tvPlace.setText(getString(R.string.common_manay_place));
            }
        });
        // Custom kind routes to CreateCustomActivity without finishing this screen. The other
        // kinds go through createAlbum, which finishes only when something is checked.
        albumBinding.tvAutomatic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                if (isCustom) {//自定相册
                    ARouter.getInstance().build("/tubo/CreateCustomActivity").navigation();
                } else {//简单相册 人物/物品
                    Log.e(TAG, "创建");
                    createAlbum();
                }
            }
        });
    }

    /**
     * Loads the mType 1 list so the grid matches the initial mType before any radio change.
     */
    private void initData() {
        familyBeanList.addAll(SqliteUtils.queryAllFamilyList());
        initAdapter(familyBeanList);
    }

    //initAdapter
    private void initAdapter(List<FamilyBean> familyBeanList) {
        adapter = new CreateAdapter(this, familyBeanList);
        albumBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setType(1);
        //绑定适配器
        albumBinding.recyclerView.setAdapter(adapter);
        //单击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                FamilyBean familyBean = adapter.getItem(i);
                Log.e(TAG, "单击点击事件触发");
                ImageView mIcon = view.findViewById(R.id.image_iv);
                if (familyBean.isCheck()) {
                    mIcon.setSelected(false);
                    familyBean.setCheck(false);
                    Log.e(TAG, "设置取消状");
                } else {
                    mIcon.setSelected(true);
                    familyBean.setCheck(true);
                    Log.e(TAG, "设置选中状态");
                }
                adapter.notifyItemChanged(i, familyBean);
            }
        });
    }

    /**
     * 创建相册
     */
    private void createAlbum() {
        //获取相册选中状态列表
        List<FamilyBean> checkList = new ArrayList<>();
        for (FamilyBean bean : familyBeanList) {
            if (bean.isCheck()) {
                checkList.add(bean);
            }
        }
        if (checkList.size() > 0) {
            String characterList = FastJsonUtils.toJSONString(checkList);
            ARouter.getInstance().build("/tubo/GenerateCharactersActivity")
                    .withInt("mType", mType)
                    .withString("characterList", characterList)
                    .withString("labelList", labelList)
                    .navigation();

            finish();
        } else {
            ToastUtil.showToast(CreateAlbumActivity.this, getString(R.string.select_first_picture));
        }
    }

    /**
     * Slides llLabel from 1000 px above its resting place down to translationY 0 over 500 ms.
     */
    public void showAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        ObjectAnimator translate = ObjectAnimator.ofFloat(albumBinding.llLabel, "translationY", -1000f, 0);    //平移动画
        animatorSet.playTogether(translate);    //动画一起播放
        animatorSet.setDuration(500);    //动画时间
        animatorSet.start();    //启动动画

    }

    /**
     * Each lifecycle override wraps its super call in LaunchManager and PageManger trace calls;
     * the order of begin, super and end is kept so the trace covers the super call.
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
