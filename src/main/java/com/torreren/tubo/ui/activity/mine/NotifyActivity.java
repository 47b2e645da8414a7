/*
 * Shows two notification pages in a ViewPager linked to a TabLayout in the title bar, and sends
 * the title bar's more-actions dialog to whichever page is current. initView builds both
 * fragments, keeps typed references to them, and passes them with their titles to the pager
 * adapter in matching order. The tab callbacks record the current position in curTab and restyle
 * the tab text. The dialog listener reads curTab to pick the fragment that handles actions 0 and
 * 1, and the lifecycle overrides only add tracing calls around the framework calls.
 */
package com.torreren.tubo.ui.activity.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.efs.sdk.launch.LaunchManager;
import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityNotifyBinding;
import com.torreren.tubo.dialog.NotifyInformDialog;
import com.torreren.tubo.ui.adapter.NotifyAndMedalPagerAdapter;
import com.torreren.tubo.ui.fragment.MedalNotifyFragment;
import com.torreren.tubo.ui.fragment.PushNotifyFragment;
import com.torreren.tubo.utils.ClickUtils;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends BaseActivity1<ActivityNotifyBinding> implements View.OnClickListener,
        TabLayout.OnTabSelectedListener {

    private static final String TAG = "OPPP";
    private ActivityNotifyBinding mBinding;
    /**
     * Index of the page that dialog actions go to: 0 is the first fragment added in initView, 1
     * the second.
     */
    private int curTab = 0;

    /**
     * Filled in step with mTitles, so entries at the same index describe the same page.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * tabLayout title
     */
    private List<String> mTitles = new ArrayList<>();
    private NotifyAndMedalPagerAdapter mMedalPagerAdapter;
    /**
     * Typed handles to the two pages, kept so dialog actions can call operateMoreActions without
     * looking the fragments up through the adapter.
     */
    MedalNotifyFragment mMedalNotifyFragment;
    PushNotifyFragment mPushNotifyFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The binding must be stored before initView, which reaches every view through it.
        mBinding = getBinding();
        initView();
    }

    private void initView() {

        // The order of the add calls sets page order: the medal page at index 0 and the push page
        // at index 1, which the curTab checks in onClick rely on.
        Fragment medal = MedalNotifyFragment.getInstance();
        mMedalNotifyFragment = (MedalNotifyFragment) medal;
        mFragmentList.add(medal);
        Fragment news = new PushNotifyFragment();
        mPushNotifyFragment = (PushNotifyFragment) news;

        mFragmentList.add(news);
        // Titles are added in the same order as the fragments, so the first string labels the page
        // at index 0.
        mTitles.add(getString(R.string.news));
        mTitles.add(getString(R.string.notifys));

        mBinding.layoutTitle.ivBack.setOnClickListener(this);
        mBinding.layoutTitle.rightBtn.setOnClickListener(this);

        mMedalPagerAdapter = new NotifyAndMedalPagerAdapter(getSupportFragmentManager(),
                mFragmentList, mTitles);
        /*设置适配器*/
        mBinding.viewPager.setAdapter(mMedalPagerAdapter);
        /*设置tabLayout联动*/
        mBinding.layoutTitle.tabLayout.setupWithViewPager(mBinding.viewPager);
        // curTab is still 0 here, so this call and the later setCurrentItem(0) both land on the
        // first page.
        mBinding.viewPager.setCurrentItem(curTab);
        // A limit of 2 covers both pages, so the pager keeps each one alive instead of tearing
        // down the page that is off screen.
        mBinding.viewPager.setOffscreenPageLimit(2);   //预加载

        //设置默认选中第一个
        mBinding.viewPager.setCurrentItem(0);
        // The listener is added after this selection, so the bold and plain styling only applies
        // on later tab changes.
        mBinding.layoutTitle.tabLayout.getTabAt(0).select();
        mBinding.layoutTitle.tabLayout.addOnTabSelectedListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_btn:
                // Taps that ClickUtils judges too fast within the 2000 window are ignored before
                // any dialog is built.
                if (ClickUtils.isFastDoubleClick(v, 2000)) {
                    return;
                }
                NotifyInformDialog notifyInformDialog = new NotifyInformDialog(this);
                if (!notifyInformDialog.isAdded()) {
                    notifyInformDialog.show(getSupportFragmentManager(), notifyInformDialog.getTag());
                }


                // Actions 0 and 1 go to the page matching curTab and then close the dialog, action
                // 2 only closes it, and any other value leaves it open.
                notifyInformDialog.setOnClickActionListener(new NotifyInformDialog.OnClickActionListener() {
                    @Override
                    public void onClickActionListener(int action) {
                        switch (action) {
                            case 0:
                            case 1:
                                Log.i(TAG, "------action-----------" + action+" curTab "+curTab);
                                // curTab is read when the action fires, not when the dialog
                                // opened, so it reflects the page showing at that moment.
                                if (curTab == 0)  //勋章
                                {
                                    mMedalNotifyFragment.operateMoreActions(action);
                                } else if (curTab == 1)      //消息
                                {
                                    mPushNotifyFragment.operateMoreActions(action);
                                }

                                notifyInformDialog.dismiss();
                                break;
                            case 2:
                                notifyInformDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // With no tab or no text there is nothing to style, and curTab is left unchanged.
        if (tab != null) {
            if (tab.getText() != null) {
                // Position is also recorded in onTabUnselected; on a switch TabLayout reports the
                // unselect before the select, so curTab ends on the new page.
                curTab = tab.getPosition();
                // selected tab: bold, 16dp
                String text = tab.getText().toString().trim();
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The true flag makes 16 a dip value, so the size scales with screen density.
                spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannable);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            if (tab.getText() != null) {
                curTab = tab.getPosition();
                // unselected tab: normal, 14dp
                String text = tab.getText().toString().trim();
                SpannableString spannable = new SpannableString(text);
                // Mirror of onTabSelected, using NORMAL weight and 14dp to restore the look of a
                // tab that loses selection.
                spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannable);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onStart() {
        // Begin and end trace calls wrap the super call here and in onCreate, onResume and
        // onPause.
        LaunchManager.onTracePage(this,"page_onStart", true);
        PageManger.onTracePageBegin(this,"onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this,"onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this,"page_onCreate", true);
        PageManger.onTracePageBegin(this,"onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this,"onCreate", true);
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this,"onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this,"onResume", true);
        // Unlike the other LaunchManager calls in this class, this one passes false as its last
        // argument.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this,"onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this,"onPause", true);
    }
}
