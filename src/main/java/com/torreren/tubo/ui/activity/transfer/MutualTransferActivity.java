/*
 * Runs a transfer screen with a one-tab ViewPager that hosts a MutualTransferFragment, plus a
 * title bar that swaps with a selection bar. The fragment's selection state arrives on the
 * "TRANSFER_SELECT" LiveDataBus channel, and dealWithTitle turns it into bar visibility and a
 * count. The selection bar's buttons post "TRANSFER_SELECT_CANCEL" and "TRANSFER_SELECT_ALL" back.
 * CREATE_TASK events on the FTP channel become WaitTask rows in WaitingTaskDao and open
 * UdpTransFileActivity. These are deduplicated by creation time through the shared
 * GlobalUse.processMap. curTab gates which bar actions are forwarded, and only tab 0 reacts.
 */
package com.torreren.tubo.ui.activity.transfer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.efs.sdk.launch.LaunchManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torreren.ftp.bean.FtpBus;
import com.torreren.ftp.bean.FtpItemBean;
import com.torreren.ftp.bean.FtpTaskBean;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityMutualTransferBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.VIPConstant;
import com.torreren.tubo.other_ftp.bean.WaitTask;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.activity.search.NliSearchActivity;
import com.torreren.tubo.ui.adapter.MutualTransferAdapter;
import com.torreren.tubo.ui.bean.TransferSelectBean;
import com.torreren.tubo.ui.fragment.MutualTransferFragment;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.utils.VipUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

public class MutualTransferActivity extends BaseActivity1<ActivityMutualTransferBinding> implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    private ActivityMutualTransferBinding mBinding;
    private MutualTransferAdapter mMutualTransAdapter;
    /**
     * mFragments and mTitles are parallel lists handed to the adapter, so entry i in one belongs
     * with entry i in the other.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Both onTabSelected and onTabUnselected write curTab. TabLayout reports the old tab as
     * unselected before the new one as selected, so curTab ends on the new position.
     */
    private int curTab = 0;
    public static final String TAG = "MutualTransferActivity";
    /**
     * getStringExtra returns null when the intent has no "style" extra, which replaces this empty
     * default before the value reaches the fragment.
     */
    String style = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mutual_transfer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The binding is read right after super.init. initView then runs before initObserver, so
        // the bars that dealWithTitle toggles are bound before any selection event is handled.
        super.init(savedInstanceState);
        mBinding = getBinding();
        style = getIntent().getStringExtra("style");
        initView();
        initObserver();
    }

    private void initObserver() {
        // Observing with this activity as the LifecycleOwner limits delivery to while the screen
        // is active and removes the observer on destroy.
        LiveDataBus.get().with("TRANSFER_SELECT", TransferSelectBean.class).observe(this, new Observer<TransferSelectBean>() {
            @Override
            public void onChanged(TransferSelectBean selectBean) {
                MutualTransferActivity.this.dealWithTitle(selectBean);
            }
        });
        LiveDataBus.get().with(FtpConstants.FTP_TRANSFER_TYPE, FtpBus.class).observe(this, ftpBusObj -> {
            int type = ftpBusObj.getType();
            Log.i(TAG,"----FtpConstants.FTP_TRANSFER_TYPE------"+type);
            switch (type){
                case FtpConstants.ReceiveType.SEARCH_TASK_INFO_SIZE:
                    FtpItemBean itemBean = (FtpItemBean) ftpBusObj.getData();
                    break;
                case FtpConstants.ReceiveType.CREATE_TASK:
                    FtpTaskBean ftpTaskBean = (FtpTaskBean) ftpBusObj.getData();
                    Log.i(TAG,"----creadate------:"+new Gson().toJson(GlobalUse.createTask));
                    // processMap is keyed by the task's creation time. If two CREATE_TASK events
                    // carry the same value, for example 1000, the first inserts a task and opens
                    // the transfer screen, and the second does nothing. The key is never removed
                    // here, so it stays blocked for as long as the map keeps it.
                    if (GlobalUse.processMap.containsKey(ftpTaskBean.getCreatedAt())) {
                        //存在
                    } else {
                        //不存在
                        GlobalUse.processMap.put(ftpTaskBean.getCreatedAt(), true);
                        String task_id = RandomUtil.randomLen16();
                        WaitTask waitTask = new WaitTask();
                        waitTask.setTask_id(task_id);
                        waitTask.setDoing(0);
                        waitTask.setWait(1);
                        waitTask.setSend_task(1);
                        waitTask.setType(2);
                        waitTask.setUser_id(GlobalUse.user_id);
                        waitTask.setTimestamp(ftpTaskBean.getCreatedAt());
                        waitTask.setFile_size(ftpTaskBean.getSumSize());
                        // yes_album is set only for albums. Otherwise it keeps whatever WaitTask
                        // starts with.
                        if(ftpTaskBean.isAlbum()){
                            waitTask.setYes_album(1);
                        }
                        waitTask.setFile_path(ftpTaskBean.getResource());
                        Log.i(TAG,"---ipp---:"+ftpTaskBean.getClientIpAddress());
                        waitTask.setFtp_ip(ftpTaskBean.getClientIpAddress());
                        waitTask.setHostName(ftpTaskBean.getDevName());
                        // The row is inserted before UdpTransFileActivity starts. The activity is
                        // launched once for each creation time not seen before.
                        WaitingTaskDao.getInstance(MutualTransferActivity.this).insert(waitTask);
                        startActivity(new Intent(MutualTransferActivity.this, UdpTransFileActivity.class));
                    }
                    break;
            }
        });
    }
    private void initView() {
        mBinding.layoutTitle.tvTitle.setText("亲影互传");
        mBinding.layoutTitle.rightBtn.setVisibility(View.VISIBLE);
        mBinding.layoutTitle.rightBtn.setImageResource(R.mipmap.icon_transfer_search);
        ((android.widget.TextView) mBinding.layoutTitle.getRoot().findViewById(R.id.tv_right_btn)).setText(R.string.labels_hint_search);
        mBinding.layoutTitle.rightBtn.setOnClickListener(this);
        mBinding.layoutTitle.ivBack.setOnClickListener(this);
        mBinding.layoutSelect.ivBackSelect.setOnClickListener(this);
        mBinding.layoutSelect.tvRightSelect.setOnClickListener(this);
        // Exactly one fragment and one title are added, so the adapter, and through
        // setupWithViewPager the TabLayout, each have a single page.
        mFragments.add(MutualTransferFragment.newInstance(style));
        mTitles.add("最近互传");
        mMutualTransAdapter = new MutualTransferAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mBinding.viewPager.setAdapter(mMutualTransAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.viewPager.setCurrentItem(curTab);
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setCurrentItem(0);
        // Tab 0 is selected before the listener is attached at the next step, so onTabSelected
        // does not run for the initial tab, and the bold 16 dp styling is not applied at start.
        // getTabAt(0) would return null if mFragments were empty.
        mBinding.tabLayout.getTabAt(0).select();
        mBinding.tabLayout.addOnTabSelectedListener(this);
        // ORDER_DESC is reset to true each time this screen builds its view.
        SPUtils.getInstance().put("ORDER_DESC",true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            curTab = tab.getPosition();

            if (curTab == 0) {
                // The selection state saved as JSON under "TRANSFER_SELECT_KEY" is restored on
                // returning to tab 0. When that string is absent, the plain title bar is shown.
                String passSelectJson = SPUtils.getInstance().getString("TRANSFER_SELECT_KEY");
                if (NotifyUiUtils.isNotNull(passSelectJson)) {
                    TransferSelectBean selectBean = GsonUtils.fromJson(passSelectJson, TransferSelectBean.class);
                    dealWithTitle(selectBean);
                } else {
                    mBinding.layoutTitle.titleLayout.setVisibility(View.VISIBLE);
                    mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.INVISIBLE);
                }
                // Every selection of tab 0 posts true on "TRANSFER_UI_SHOW", including reselection
                // through swiping back.
                LiveDataBus.get().with("TRANSFER_UI_SHOW").postValue(true);
            }else {
                mBinding.layoutTitle.titleLayout.setVisibility(View.VISIBLE);
                mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.INVISIBLE);
            }
            // The text is trimmed and the spans cover its full length. For "最近互传" that is 0 to 4.
            // The true flag makes 16 a dip size, so the selected tab renders bold at 16 dp and
            // unselected tabs at 14 dp normal.
            String tabTitle = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(tabTitle);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            spannableString.setSpan(absoluteSizeSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            curTab = tab.getPosition();
            String tabTitle = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(tabTitle);
            StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
            spannableString.setSpan(boldSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(absoluteSizeSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        // iv_back finishes the screen, right_btn opens search, and the two selection-bar ids
        // forward cancel or select-all to the fragment.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_btn:
                // When the role list contains NliSearchFunction, search requires VIP and non-VIP
                // users get a toast. Otherwise search opens for everyone.
                if(TorrerenApp.getInstance().getRoleList().contains(VIPConstant.NliSearchFunction)){
                    if (VipUtils.isVip(mContext)) {
                        startActivity(NliSearchActivity.class);
                    } else {
                        ToastUtil.showToast(mContext,mContext.getString(R.string.need_vip));
                    }
                }else{
                    startActivity(NliSearchActivity.class);
                }
                break;
            case R.id.iv_back_select:
                // Cancel and select-all are forwarded only while tab 0, the fragment's tab, is
                // current.
                if (curTab == 0) {
                    LiveDataBus.get().with("TRANSFER_SELECT_CANCEL").postValue(true);
                }
                break;
            case R.id.tv_right_select:
                if (curTab == 0) {
                    LiveDataBus.get().with("TRANSFER_SELECT_ALL").postValue(true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only "LAST_PASS" events are handled. When isPrev is true, the selection bar replaces the
     * title, for example showing "已选择3项" for 3 of 10 selected, or "已全选" once curSize reaches or
     * exceeds sum, as with 10 of 10. When isPrev is false, the plain title bar is restored.
     */
    public void dealWithTitle(TransferSelectBean selectBean) {
        if (selectBean.getType().equals("LAST_PASS")) {
            if (selectBean.isPrev()) {
                mBinding.layoutTitle.titleLayout.setVisibility(View.INVISIBLE);
                mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.VISIBLE);
                if (selectBean.getCurSize() < selectBean.getSum()) {
                    mBinding.layoutSelect.tvTitleSelect.setText("已选择"+selectBean.getCurSize()+"项");
                } else {
                    mBinding.layoutSelect.tvTitleSelect.setText("已全选");
                }
            } else {
                mBinding.layoutTitle.titleLayout.setVisibility(View.VISIBLE);
                mBinding.layoutSelect.titleLayoutSelect.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This overload builds an explicit intent with FLAG_ACTIVITY_NEW_TASK and starts it through
     * mContext instead of this activity.
     */
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace markers wrap super.onCreate, so they span whatever setup BaseActivity1
        // performs there.
        LaunchManager.onTracePage(this,"page_onCreate", true);
        PageManger.onTracePageBegin(this,"onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this,"onCreate", true);
    }



    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this,"onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this,"onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this,"onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this,"onResume", true);
        // As in the other activities, only this LaunchManager call passes false, after the
        // onResume page markers.
        LaunchManager.onTracePage(this,"page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this,"page_onStart", true);
        PageManger.onTracePageBegin(this,"onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this,"onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this,"page_onStop", true);
        super.onStop();
    }
}
