/*
 * Hosts a tab strip bound to a ViewPager whose pages come from TransNewFileAdapter, configured
 * with task_type, backup_type and show read from the launching Intent. Tab switches and the two
 * header buttons keep the allSelect flag and the select-all label in step. They announce each
 * change on the default EventBus as ChangeSelectEvent, FileAllSelect or FileAllSelectCancel, each
 * carrying the current tab index so subscribers know which page it concerns. The activity
 * registers with EventBus in init and unregisters in onDestroy, and the lifecycle overrides only
 * add page-tracing calls around the superclass calls.
 */
package com.torreren.tubo.ui.activity.file;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.efs.sdk.launch.LaunchManager;
import com.google.android.material.tabs.TabLayout;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.databinding.UiFileTransmissionBinding;
import com.torreren.tubo.event.ChangeSelectEvent;
import com.torreren.tubo.event.FileAllSelect;
import com.torreren.tubo.event.FileAllSelectCancel;
import com.torreren.tubo.ui.adapter.TransNewFileAdapter;
import com.umeng.pagesdk.PageManger;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/tubo/UdpTransFileActivity")
public class UdpTransFileActivity extends BaseActivity2<UiFileTransmissionBinding> implements View.OnClickListener {
    /**
     * Tag for the Log.i calls made on tab selection and button clicks.
     */
    public static final String TAG = "UdpTransActivity111";
    private String mContent = "";
    String task_id = "";
    boolean test = false;
    /**
     * Set to the selected tab index in onTabSelected and only logged; starts at 0 to match the tab
     * selected in init.
     */
    int tabPos = 0;
    String startTime = "";
    TransNewFileAdapter mAdapter = null;

    /**
     * Read from the Intent in init, -1 when the extra is absent, and handed to the adapter both
     * through its constructor and its setter.
     */
    public int task_type;
    public int backup_type;
    /**
     * Replaced in init by getStringExtra, so it is null when the launching Intent has no "show"
     * extra.
     */
    String show="";

    /**
     * The tab index sent with every posted event; it stays 0 until the user changes tab, because
     * the initial selection in init runs before the listener is attached.
     */
    int currentType = 0;


    @Override
    protected int setLayoutId() {
        return R.layout.ui_file_transmission;
    }


    @Override
    protected void onResume() {
        // The begin/end trace pair brackets the super call so the traced span covers the
        // base-class work; onCreate, onPause and onStart use the same bracketing.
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
        // Must be set before the adapter is built, since the adapter constructor receives
        // mActivity.
        mActivity = this;
        // 不锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Paired with unregister in onDestroy; the posts below also reach this activity if it
        // declares subscriber methods.
        EventBus.getDefault().register(this);

        getBinding().udpBack.setOnClickListener(this);
        task_type = getIntent().getIntExtra("task_type", -1);
        backup_type = getIntent().getIntExtra("backup_type", -1);
        show = getIntent().getStringExtra("show");
        getBinding().tvCancelEdit.setOnClickListener(this);
        getBinding().tvControlDelete.setOnClickListener(this);

        // The tab pages and their titles come from this adapter, so the tabs exist only after it
        // is attached.
        mAdapter = new TransNewFileAdapter(getSupportFragmentManager(), mActivity,task_type,backup_type,show);
        mAdapter.setTask_type(task_type);
        mAdapter.setBackup_type(backup_type);

        getBinding().vp.setAdapter(mAdapter);

        // setupWithViewPager builds one tab per adapter page, so getTabAt(0) below needs the
        // adapter to report at least one page or it returns null and select() throws.
        getBinding().tabLayout.setupWithViewPager(getBinding().vp);
        getBinding().vp.setCurrentItem(0);

        // The listener is attached afterwards, so this selection posts no ChangeSelectEvent and
        // leaves tab 0 with its plain title until it is selected again.
        getBinding().tabLayout.getTabAt(0).select();

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    // Leaving a tab drops edit mode: both edit controls are hidden and select-all
                    // is reset with its label, the same steps as setLeftCancelGone.
                    getBinding().tvCancelEdit.setVisibility(View.GONE);
                    getBinding().tvControlDelete.setVisibility(View.GONE);
                    allSelect = false;
                    getBinding().tvControlDelete.setText("全选");
                    tabPos = tab.getPosition();
                    Log.i(TAG, "tabPos----:" + tabPos);
                    currentType = tabPos;
                    // Posts the new index so subscribers learn the active page changed while edit
                    // mode was being cleared.
                    EventBus.getDefault().post(new ChangeSelectEvent(currentType));

                    // Rebuilding from toString() drops any spans from an earlier style change, so
                    // only the spans set below apply; the spans cover the whole trimmed text.
                    String tag = tab.getText().toString().trim();
                    Spannable spannable = new SpannableString(tag);
                    StyleSpan span;
                    AbsoluteSizeSpan fontSizeSpan;

                    span = new StyleSpan(Typeface.BOLD);
                    spannable.setSpan(span, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // The true flag makes 16 a dip size, so the selected title scales with screen
                    // density; unselected titles use 14.
                    fontSizeSpan = new AbsoluteSizeSpan(16, true);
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

                    // Restores the unselected look, normal weight at 14 dip, on a fresh string, so
                    // the bold 16 dip spans from onTabSelected are gone.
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

    /**
     * Shows both edit controls but leaves allSelect and the label as they are, which the reset
     * paths keep at false and "全选".
     */
    public void setLeftCancelVisble(){
        getBinding().tvCancelEdit.setVisibility(View.VISIBLE);
        getBinding().tvControlDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the edit controls and resets select-all like the cancel button does, but posts no
     * event.
     */
    public void setLeftCancelGone(){
        getBinding().tvCancelEdit.setVisibility(View.GONE);
        getBinding().tvControlDelete.setVisibility(View.GONE);
        allSelect = false;
        getBinding().tvControlDelete.setText("全选");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_edit:
                Log.i(TAG, "tv_cancel_edit");
                getBinding().tvCancelEdit.setVisibility(View.GONE);
                getBinding().tvControlDelete.setVisibility(View.GONE);
                allSelect = false;
                getBinding().tvControlDelete.setText("全选");
                // Cancelling edit posts the same ChangeSelectEvent as a tab switch, with the
                // unchanged current index.
                EventBus.getDefault().post(new ChangeSelectEvent(currentType));
                break;
            case R.id.tv_control_delete:
                Log.i(TAG, "tv_control_delete");
                // Toggles select-all: from false, one tap sets true, shows "取消全选" and posts
                // FileAllSelect(currentType); a second tap goes back to false, shows "全选" and
                // posts FileAllSelectCancel.
                if (!allSelect){
                    allSelect = true;
                    getBinding().tvControlDelete.setText("取消全选");
                    EventBus.getDefault().post(new FileAllSelect(currentType));
                }else{
                    allSelect =false;
                    getBinding().tvControlDelete.setText("全选");
                    EventBus.getDefault().post(new FileAllSelectCancel(currentType));

                }
                break;
            case R.id.udp_back:
                Log.i(TAG, "udp_back");
                this.finish();
                break;
        }
    }

    /**
     * Starts false, is flipped by the tv_control_delete button and is reset on tab switch, cancel edit
     * and when the edit controls are hidden.
     */
    boolean allSelect = false;
}
