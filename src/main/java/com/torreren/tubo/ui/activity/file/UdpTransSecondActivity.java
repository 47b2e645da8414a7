/*
 * Shows a tab strip bound to a ViewPager filled by TransNewSecondAdapter and restyles the tab
 * titles as the selection moves, bold at 18 dip when selected and normal at 14 dip when not. It
 * also manages one loading dialog at a time through the public startLoading and finishLoading,
 * tracked in mDialog. It registers with EventBus in init, unregisters in onDestroy, and wraps its
 * lifecycle callbacks with page-tracing calls.
 */
package com.torreren.tubo.ui.activity.file;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.efs.sdk.launch.LaunchManager;
import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.databinding.UiUdpMediaTransmissionSecondBinding;
import com.torreren.tubo.ui.adapter.TransNewSecondAdapter;
import com.torreren.tubo.utils.DCUtils;
import com.umeng.pagesdk.PageManger;

import org.greenrobot.eventbus.EventBus;

public class UdpTransSecondActivity extends BaseActivity2<UiUdpMediaTransmissionSecondBinding> implements View.OnClickListener {
    public static final String TAG = "UdpTransSecondActivity111";
    private TimePickerView mPvTime=null;
    private boolean mIsStartTime = true;
    private String mContent = "";
    String task_id = "";
    boolean test = false;
    int tabPos = 0;
    String startTime = "";
    TransNewSecondAdapter mAdapter = null;
    /**
     * Null means no loading dialog is showing; startLoading sets it and finishLoading clears it.
     */
    Dialog mDialog = null; // 全局LoadingDialog
    @Override
    protected int setLayoutId() {
        return R.layout.ui_udp_media_transmission_second;
    }


    @Override
    protected void onResume() {
        // The begin/end trace pair brackets the super call so the traced span covers the
        // base-class work, as in onCreate, onPause and onStart.
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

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
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set first because both the adapter constructor and DCUtils.createDialog receive
        // mActivity.
        mActivity = this;
        // 不锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        getBinding().udpBack.setOnClickListener(this);




        // Built only from the fragment manager and this activity; no Intent extras are read here.
        mAdapter = new TransNewSecondAdapter(getSupportFragmentManager(), mActivity);

        getBinding().vp.setAdapter(mAdapter);

        // Tabs come from the adapter's pages, so getTabAt(0) below needs at least one page or
        // select() throws on null.
        getBinding().tabLayout.setupWithViewPager(getBinding().vp);
        getBinding().vp.setCurrentItem(0);

        // The listener is attached afterwards, so this first selection does not apply the bold 18
        // dip style to tab 0.
        getBinding().tabLayout.getTabAt(0).select();

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    // Only recorded and logged here.
                    tabPos = tab.getPosition();
                    Log.i(TAG, "tabPos----:" + tabPos);

                    String tag = tab.getText().toString().trim();
                    Spannable spannable = new SpannableString(tag);
                    StyleSpan span;
                    AbsoluteSizeSpan fontSizeSpan;

                    span = new StyleSpan(Typeface.BOLD);
                    spannable.setSpan(span, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // With the true flag 18 is in dip; unselected titles drop to 14 dip.
                    fontSizeSpan = new AbsoluteSizeSpan(18, true);
                    spannable.setSpan(fontSizeSpan, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tab.setText(spannable);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String tag = tab.getText().toString().trim();
                    Spannable spannable = new SpannableString(tag);
                    StyleSpan span;
                    AbsoluteSizeSpan fontSizeSpan;

                    // Built from toString(), so the bold 18 dip spans set on selection are
                    // discarded before the normal 14 dip ones are applied.
                    span = new StyleSpan(Typeface.NORMAL);
                    spannable.setSpan(span, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    fontSizeSpan = new AbsoluteSizeSpan(14, true);
                    spannable.setSpan(fontSizeSpan, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tab.setText(spannable);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    @Override
    protected void dataCallback(int result, Object retObj) {
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view fall through the switch and
        // do nothing.
        switch (view.getId()) {
            case R.id.udp_back:
                Log.i(TAG, "udp_back");
                this.finish();
                break;
        }
    }


    /**
     * 开启waitingDialog
     */
    public void startLoading() {
        // A call while a dialog is already showing does nothing, so repeated calls never stack
        // dialogs; after finishLoading nulls the field, the next call creates a new one.
        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    /**
     * 取消waitingDialog
     */
    public void finishLoading() {
        // Dismisses and forgets the dialog so the next startLoading builds a fresh one; calling it
        // when nothing is showing has no effect.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
