/*
 * Hosts the transfer-record screen: a ViewPager with receive and send pages from TransNewAdapter,
 * tied to a TabLayout, plus a date-range picker that re-queries the current page. init keeps the
 * screen on, registers with EventBus (undone in onDestroy), wires the back and time buttons, and
 * restyles tabs on selection while remembering tabPos. onClick opens showTimeDialog, whose
 * callback calls getData on ReceiveFragment for tab 0 or SendFragment for tab 1. The lifecycle
 * overrides wrap their super calls in PageManger and LaunchManager trace calls. startLoading and
 * finishLoading manage a single progress dialog.
 */
package com.torreren.tubo.ui.activity.file;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.efs.sdk.launch.LaunchManager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.databinding.UiUdpMediaTransmissionBinding;
import com.torreren.tubo.ui.adapter.TransNewAdapter;
import com.torreren.tubo.ui.fragment.udp.ReceiveFragment;
import com.torreren.tubo.ui.fragment.udp.SendFragment;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.TimeKit;
import com.umeng.pagesdk.PageManger;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UdpTransActivity extends BaseActivity2<UiUdpMediaTransmissionBinding> implements View.OnClickListener{
    public static final String TAG = "UdpTransActivity111";
    /**
     * The picker built by the last showTimeDialog call, kept so a tap while it is showing is
     * ignored.
     */
    private TimePickerView mPvTime = null;
    /**
     * True while the picker's start side is active; Finish is accepted only after the end side is
     * chosen.
     */
    private boolean mIsStartTime = true;
    /**
     * The picker's heading, chosen from tabPos each time the picker opens.
     */
    private String mContent = "";
    private Callback mCallback;
    String task_id = "";
    boolean test = false;
    /**
     * Index of the selected tab, matching the casts in onClick: 0 is the receive page and 1 the
     * send page. It starts at 0 because init selects the first page.
     */
    int tabPos = 0;
    /**
     * Start day as produced by TimeKit.date2Day; reset to today each time showTimeDialog runs.
     */
    String startTime = "";
    TransNewAdapter mAdapter = null;
    String start_time = null;
    String end_time = null;
    /**
     * Non-null only while a dialog made by startLoading has not yet been dismissed by
     * finishLoading.
     */
    Dialog mDialog = null;


    @Override
    protected void onResume() {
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
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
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
    protected void init(Bundle savedInstanceState) {
        mActivity = this;
        //允许手机保持常亮，不允许手机自动关闭
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        getBinding().udpBack.setOnClickListener(this);
        getBinding().rlTime.setOnClickListener(this);

        mAdapter = new TransNewAdapter(getSupportFragmentManager(), mActivity);
        getBinding().vp.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so swiping also changes the
        // selected tab and fires the listener added below.
        getBinding().tabLayout.setupWithViewPager(getBinding().vp);
        getBinding().vp.setCurrentItem(0);

        // This selection happens before the listener is added, so it does not run the restyling;
        // the first tab keeps its default text style until it is selected again.
        getBinding().tabLayout.getTabAt(0).select();
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getText() == null) {
                    return;
                }
                // tabPos is assigned only here, so it follows the last selected tab.
                tabPos = tab.getPosition();
                Log.i(TAG, "tabPos----:" + tabPos);
                String content = tab.getText().toString().trim();
                // The tab text is rebuilt as a SpannableString covering its whole length: bold at
                // 18 dp here, normal at 16 dp in onTabUnselected; the true argument of
                // AbsoluteSizeSpan makes the size dp, not pixels.
                SpannableString ss = new SpannableString(content);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(styleSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
                ss.setSpan(sizeSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(ss);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Tabs without text are left as they are.
                if (tab == null || tab.getText() == null) {
                    return;
                }
                String content = tab.getText().toString().trim();
                SpannableString ss = new SpannableString(content);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                ss.setSpan(styleSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                ss.setSpan(sizeSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(ss);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void dataCallback(int flag, Object data) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.ui_udp_media_transmission;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.udp_back) {
            Log.i(TAG, "udp_back");
            finish();
        } else if (id == R.id.rl_time) {
            Log.i(TAG, "rl_time");
            showTimeDialog((startTime, endTime) -> {
                Log.d(TAG, "CallBack startTime = " + startTime + " endTime = " + endTime);
                // Picking a range re-queries only the page at tabPos; any position other than 0 or
                // 1 is ignored.
                if (tabPos == 0) {
                    ((ReceiveFragment) mAdapter.getItem(tabPos)).getData(false, startTime, endTime);
                } else if (tabPos == 1) {
                    ((SendFragment) mAdapter.getItem(tabPos)).getData(false, startTime, endTime);
                }
            });
        }
    }



    public void startLoading() {
        // A dialog is created and shown only when none is held, so repeated calls show one dialog;
        // finishLoading dismisses it and clears the field so the next call builds a fresh one.
        if (mDialog == null) {
            mDialog = DCUtils.createDialog(mActivity);
            mDialog.show();
        }
    }

    public void finishLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void showTimeDialog(Callback callback) {
        // startTime is reset before the showing check, so it changes even when this call returns
        // early.
        startTime = TimeKit.date2Day(new Date()) + "";
        if (mPvTime != null && mPvTime.isShowing()) {
            return;
        }
        // Every opening starts on the start side, so the user must switch to the end side before
        // Finish is accepted.
        mIsStartTime = true;
        mCallback = callback;
        if (tabPos == 0) {
            mContent = "选择接收时间";
        } else {
            mContent = "选择发送时间";
        }
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable date; the latest is the current time in selectedDate, which is
        // also where the wheels start.
        startDate.set(2010, 1, 1);
        // On confirm the callback receives startTime as kept by the change listener and the chosen
        // end date as epoch milliseconds in a string; mCallback is read at that moment, so it is
        // the one set by the latest call.
        mPvTime = new TimePickerBuilder(this, (date, v) -> {
            if (mCallback != null) {
                mCallback.selectTime(startTime, date.getTime() + "");
            }
        }).setLayoutRes(R.layout.pickerview_custom, v -> {
            TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
            TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
            RelativeLayout rlStart = (RelativeLayout) v.findViewById(R.id.rl_start);
            RelativeLayout rlEnd = (RelativeLayout) v.findViewById(R.id.rl_end);
            TextView tvStart = (TextView) v.findViewById(R.id.tv_start);
            TextView tvStartLine = (TextView) v.findViewById(R.id.tv_start_line);
            TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
            TextView tvEnd = (TextView) v.findViewById(R.id.tv_end);
            TextView tvEndLine = (TextView) v.findViewById(R.id.tv_end_line);
            tv_content.setText(mContent);
            // Tapping start or end only switches which side is highlighted and flips mIsStartTime;
            // the wheels keep their current date.
            rlStart.setOnClickListener(v1 -> {
                mIsStartTime = true;
                tvStart.setTextColor(getColor(R.color.color_20));
                tvStartLine.setVisibility(View.VISIBLE);
                tvEnd.setTextColor(getColor(R.color.color_gray));
                tvEndLine.setVisibility(View.INVISIBLE);
            });
            rlEnd.setOnClickListener(v12 -> {
                mIsStartTime = false;
                tvEnd.setTextColor(getColor(R.color.color_20));
                tvEndLine.setVisibility(View.VISIBLE);
                tvStart.setTextColor(getColor(R.color.color_gray));
                tvStartLine.setVisibility(View.INVISIBLE);
            });
            // Finish is refused while the start side is active; otherwise returnData hands the
            // wheel date to the select listener above, which reports it as the end time, and the
            // picker closes.
            tv_finish.setOnClickListener(v13 -> {
                if (mIsStartTime) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                mPvTime.returnData();
                mPvTime.dismiss();
            });
            iv_cancel.setOnClickListener(v14 -> mPvTime.dismiss());
        }).setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                    // Wheel changes update startTime only while the start side is active. For
                    // example, scrolling with start active sets startTime to date2Day of that day;
                    // switching to end and scrolling leaves it unchanged, and the end date is read
                    // only at Finish.
                    if (mIsStartTime) {
                        startTime = TimeKit.date2Day(date) + "";
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}) // 分别对应年月日时分秒，默认全部显示
                .setItemVisibleCount(6).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
        mPvTime.show();
    }

    /**
     * Receives the chosen range as strings, once per accepted Finish tap.
     */
    public interface Callback {
        void selectTime(String startTime, String endTime);
    }

}
