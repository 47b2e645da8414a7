/*
 * Displays one notification passed in through intent extras (mBean, position, type), and for type
 * 1 marks it read on the server and lets the user delete it. initView fills in the title, content
 * and time. Type 1 parses release_time as an ISO-8601 string and calls markMsgIsRead, while other
 * types format the numeric read_time and hide the delete button. Deleting records the id through
 * NotifyUiUtils and posts NOTIFY_DELETE with position on the NOTIFY_ACTIVE bus. A successful read
 * mark posts NOTIFY_UPDATE with the same position, and getLocalCacheIds reads back a per-user id
 * list from preferences.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.efs.sdk.launch.LaunchManager;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.E;
import com.torreren.tubo.databinding.ActivityNotifyDetailBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.interfaces.JsonCallback;
import com.torreren.tubo.model.HttpResult;
import com.torreren.tubo.model.NotifyBean;
import com.torreren.tubo.model.RxBus;
import com.torreren.tubo.utils.DateUtil;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.MyModulePreferences;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.umeng.pagesdk.PageManger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Route(path = "/tubo/NotifyDetailsActivity")
public class NotifyDetailsActivity extends BaseActivity1<ActivityNotifyDetailBinding> implements View.OnClickListener {

    private static final String TAG = "NotifyDetailsActivity";
    private ActivityNotifyDetailBinding mBinging;
    /**
     * These fields are package-private so the generated ARouter injector can assign them from the
     * "detail", "position" and "type" extras; a missing int extra leaves the field at 0.
     */
    NotifyBean mBean;
    int position;
    int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notify_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mBinging = getBinding();
        initView();
    }

    private void initView() {
        mBinging.layoutTitle.tvTitle.setText(getString(R.string.msg_details));
        mBinging.layoutTitle.tvRight.setVisibility(View.VISIBLE);
        mBinging.layoutTitle.tvRight.setText(getString(R.string.common_delete));
        mBinging.layoutTitle.tvRight.setOnClickListener(this);
        mBinging.layoutTitle.ivBack.setOnClickListener(this);

        // The title bar is wired before this return, so back and delete still respond when no bean
        // arrived, and the detail fields stay empty.
        if (mBean == null) {
            return;
        }
        mBinging.detailTitle.setText(mBean.getTitle());
        mBinging.detailContent.setText(mBean.getContent());

        if (type == 1)  //消息
        {
            String time = mBean.getRelease_time();
            String dateString = time;
            // Pattern X accepts an ISO-8601 zone such as Z or +08:00. A string that doesn't match
            // makes parse throw, and the rethrown RuntimeException propagates out of init.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());
            try {
                Date date = inputFormat.parse(dateString);
                mBinging.detailTime.setText(DateUtil.date2Str(date, "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // Only type 1 marks the message read, and it does so each time initView runs.
            markMsgIsRead(mBean);
        } else {
            // read_time is a millisecond timestamp that is formatted with this pattern and parsed
            // straight back, so the shown instant is cut to whole seconds; for example, 1500
            // becomes 1000.
            String time = formatDate(mBean.getRead_time(), "yyyy-MM-dd'T'HH:mm:ssX");
            String dateString = time;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());
            try {
                Date date = inputFormat.parse(dateString);
                mBinging.detailTime.setText(DateUtil.date2Str(date, "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // INVISIBLE rather than GONE keeps the title bar's layout unchanged; onClick also
            // checks type == 1 before deleting.
            mBinging.layoutTitle.tvRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                // Only type 1 with a bean records the deletion; every other case just closes the
                // screen.
                if (type == 1 && mBean != null)
                {
                    NotifyUiUtils.setLocalCacheNotifyIds(mBean.getId());
                    // position lets the receiver find the row to drop. postValue hands the value
                    // to the main thread, and if another value is posted to this key before
                    // delivery, only the latest arrives.
                    LiveDataBus.get().with("NOTIFY_ACTIVE").postValue(new RxBus("NOTIFY_DELETE", position));
                }
                finish();
                break;
        }
    }

    public void markMsgIsRead(NotifyBean bean) {
        List<Integer> ids = new ArrayList<>();
        // The body is a map whose "ids" key holds a one-element list with this message's id as an
        // Integer.
        ids.add(Integer.valueOf(bean.getId()));
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // The JWT from Global.netUserData goes in a Bearer header, and tagging the request with
        // the activity lets OkGo cancel it by tag.
        OkGo.<HttpResult>post(Api.MESSAGE_MARK_READ)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(this)
                .upRequestBody(NotifyUiUtils.getBody(params))
                .execute(new JsonCallback<HttpResult>() {
                    @Override
                    public void onSuccess(Response<HttpResult> response) {
                        // Only status 0 posts the update; nothing is posted for any other status.
                        if (response.body().getStatus() == 0) //Success
                        {
                            LiveDataBus.get().with("NOTIFY_ACTIVE")
                                    .postValue(new RxBus("NOTIFY_UPDATE", position));  //标记成功后，更新UI
                        }
                    }

                    @Override
                    public void onError(Response<HttpResult> response) {
                        super.onError(response);
                        // String.valueOf prints "null" when the error response has no body, so the
                        // log line still works.
                        Log.i(TAG, "onError = " + String.valueOf(response.body()));
                    }
                });
    }

    /**
     * The key is NOTIFY_DETAILS_DELETE_KEY plus the current user's id, so each user has a separate
     * list; with nothing stored it returns an empty, modifiable ArrayList.
     */
    public static List<String> getLocalCacheIds() {
        List<String> currentCacheList = new ArrayList<>();
        //key值本地缓存
        String key = MyModulePreferences.getInstance().get(E.NOTIFY_DETAILS_DELETE_KEY + Global.netUserData.getUser().getId(), null);
        if (key == null) {
            return currentCacheList;
        }
        // Gson turns the stored JSON array back into a list of strings, replacing the empty
        // default.
        currentCacheList = GsonUtils.fromJson(key, new TypeToken<List<String>>() {
        }.getType());
        return currentCacheList;
    }

    /**
     * Uses the default locale and time zone, and builds a new SimpleDateFormat on each call so no
     * formatter is shared between callers.
     */
    private static String formatDate(long timeStamp, String dateFormat) {
        Date date = new Date(timeStamp);
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return formatter.format(date);
    }

    @Override
    protected void onStart() {
        // As in the other overrides here, the begin and end trace calls wrap the super call.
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
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this,"onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this,"onPause", true);
    }
}
