/*
 * Lists push notifications for the signed-in user in a pull-to-refresh RecyclerView and keeps
 * their read state in step with the server and other screens. The list is fetched from
 * Api.NOTIFY_MESSAGE_LIST with the JWT in Global.netUserData, filtered by NotifyUiUtils, then set
 * into the adapter. Events on the NOTIFY_ACTIVE LiveDataBus channel mark a row read or remove it
 * by position. operateMoreActions either marks items read on the server and then locally, or
 * splits the list through NotifyUiUtils, caches one part's ids locally and keeps the other.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.databinding.FragmentNotityAndMsgBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.interfaces.JsonCallback;
import com.torreren.tubo.model.HttpResult;
import com.torreren.tubo.model.NotifyBean;
import com.torreren.tubo.model.RxBus;
import com.torreren.tubo.ui.adapter.NotifyInformAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.NotifyUiUtils;

import java.util.HashMap;
import java.util.List;

public class PushNotifyFragment extends BaseLazyFragment<FragmentNotityAndMsgBinding> implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    private static final String TAG = "OPPP";
    /**
     * Created in initView; callbacks check it with NotifyUiUtils.isNotEmpty first, because they
     * can arrive before the view is set up.
     */
    private NotifyInformAdapter mAdapter;

    /**
     * Builds a new fragment on each call; no instance is shared.
     */
    public static PushNotifyFragment getInstance() {
        return new PushNotifyFragment();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_notity_and_msg;
    }

    @Override
    protected void initView() {
        mAdapter = new NotifyInformAdapter(R.layout.item_notify_msg);
        dataBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dataBinding.rv.setAdapter(mAdapter);
        // The no-data layout shows whenever the adapter holds no items.
        mAdapter.setEmptyView(R.layout.layout_notify_no_data,dataBinding.rv);

        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onLazyLoad() {
        // The first fetch is requested directly below; later fetches come from pull-to-refresh
        // through onRefresh.
        dataBinding.smartRefresh.autoRefresh();
        dataBinding.smartRefresh.setOnRefreshListener(this);
        getNotifyMsgList();

    }

    @Override
    protected void initObserver() {
        LiveDataBus.get()
                .with("NOTIFY_ACTIVE", RxBus.class)
                .observe(this, new Observer<RxBus>() {
                    @Override
                    public void onChanged(RxBus rxBus) {
                        // Events can arrive before initView has created the adapter.
                        if (!NotifyUiUtils.isNotEmpty(mAdapter)) return;
                        // The event data must be an Integer adapter position, or the cast fails.
                        int pos = (int) rxBus.getData();
                        NotifyBean currentBean = mAdapter.getItem(pos);
                        String type = rxBus.getType();
                        // Types other than NOTIFY_UPDATE and NOTIFY_DELETE, such as
                        // NOTIFY_ALL_IS_READ, are ignored after the lookup.
                        if (type.equals("NOTIFY_UPDATE")) {
                            currentBean.setRead(true);
                            // Redraws every row, not only the one at pos.
                            mAdapter.notifyDataSetChanged();
                        } else if (type.equals("NOTIFY_DELETE")) {
                            mAdapter.remove(pos);
                        }


                    }
                });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NotifyBean notifyBean = (NotifyBean) adapter.getItem(position);
        if (view.getId() == R.id.rl_inform) {
            // Taps on views other than rl_inform do nothing, and rapid repeats on it are dropped.
            if (ClickUtils.isFastDoubleClick(view)) return;
            // The detail screen is opened by route path and receives the bean, its list position
            // and type 1.
            ARouter.getInstance().build("/tubo/NotifyDetailsActivity")
                    .withParcelable("detail", notifyBean)
                    .withInt("position", position)
                    .withInt("type", 1)
                    .navigation();
        }
    }

    private void getNotifyMsgList() {
        // tag(this) ties the request to this fragment, so OkGo can cancel it by that tag.
        OkGo.<HttpResult<List<NotifyBean>>>get(Api.NOTIFY_MESSAGE_LIST)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(this)
                .execute(new JsonCallback<HttpResult<List<NotifyBean>>>() {
                    @Override
                    public void onSuccess(Response<HttpResult<List<NotifyBean>>> response) {
                        // Skips the update if the adapter or the refresh layout is not available.
                        if (!NotifyUiUtils.checkTwoParamNotEmpty(mAdapter, dataBinding.smartRefresh)) return;
                        // The spinner stops on every successful response, before the status is
                        // checked.
                        dataBinding.smartRefresh.finishRefresh();
                        HttpResult<List<NotifyBean>> result = response.body();
                        // Only status 0 updates the list; if filtering leaves no items, the
                        // previous rows stay in place.
                        if (result.getStatus() == 0) {
                            List<NotifyBean> notifyBeanList = NotifyUiUtils.dealWithNotifyMsgList(result.getData());
                            if (NotifyUiUtils.isNotEmpty(notifyBeanList)) mAdapter.setNewData(notifyBeanList);
                        }
                    }

                    @Override
                    public void onError(Response<HttpResult<List<NotifyBean>>> response) {
                        super.onError(response);
                        // The refresh layout is checked first because the view may already be gone
                        // when the error arrives.
                        if (!NotifyUiUtils.isNotEmpty(dataBinding.smartRefresh)) return;
                        dataBinding.smartRefresh.finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always refetches the whole list, which replaces rather than appends.
        getNotifyMsgList();
    }

    public void operateMoreActions(int type) {
        Log.i(TAG, "------PushNotifyFragment-----operateMoreActions------type = " + type);
        // Type 0 marks items read and broadcasts NOTIFY_ALL_IS_READ with data 0 before the server
        // answers. This fragment's own observer also receives it, but neither of its branches
        // matches. Type 1 runs clearIsRead; other values only log.
        if (type == 0) {
            allIsRead();
            LiveDataBus.get().with("NOTIFY_ACTIVE").postValue(new RxBus("NOTIFY_ALL_IS_READ", 0));
        } else if (type == 1) {
            clearIsRead();
        }
    }

    /**
     * Runs after the server accepts a mark-read request; it sets every local item to read and
     * redraws the whole list once.
     */
    public void setAllIsReadUpdate() {
        if (!NotifyUiUtils.isNotEmpty(mAdapter)) return;
        List<NotifyBean> list = mAdapter.getData();
        for (NotifyBean notifyBean : list) {
            if (!notifyBean.isRead()) {
                notifyBean.setRead(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void allIsRead() {
        if (!NotifyUiUtils.isNotEmpty(mAdapter)) return;
        if (mAdapter.getData().size() == 0) return;
        // Takes ids from NotifyUiUtils with flag false. If there are none, no request is sent, so
        // an already-read list costs no network call.
        List<Integer> getIds = NotifyUiUtils.byNotifyGetIdsList(mAdapter.getData(), false);
        if (getIds.size() == 0) return;
        HashMap<String, Object> map = new HashMap<>();
        // The map's single key, ids, carries the list that NotifyUiUtils.getBody turns into the
        // request body.
        map.put("ids", getIds);
        markMsgIsRead(map);
    }

    public void clearIsRead() {
        if (!NotifyUiUtils.isNotEmpty(mAdapter)) return;
        if (mAdapter.getData().size() == 0) return;
        // The adapter is split twice with opposite flags. The ids of the true part are cached
        // locally, and only the false part remains shown.
        List<NotifyBean> list = NotifyUiUtils.getAdapterNotifyList(mAdapter, false);
        List<NotifyBean> localCacheList = NotifyUiUtils.getAdapterNotifyList(mAdapter, true);
        List<Integer> localCacheIds = NotifyUiUtils.byNotifyGetIdsList(localCacheList, true);
        NotifyUiUtils.setLocalCacheNotifyIds(localCacheIds);
        mAdapter.setNewData(list);
    }

    public void markMsgIsRead(HashMap<String, Object> map) {
        OkGo.<HttpResult>post(Api.MESSAGE_MARK_READ)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(this)
                .upRequestBody(NotifyUiUtils.getBody(map))
                .execute(new JsonCallback<HttpResult>() {
                    @Override
                    public void onSuccess(Response<HttpResult> response) {
                        Log.i(TAG, "onSuccess = " + response.body());
                        setAllIsReadUpdate();
                    }

                    @Override
                    public void onError(Response<HttpResult> response) {
                        // A failed request leaves the local read flags unchanged; only the body is
                        // logged.
                        super.onError(response);
                        Log.i(TAG, "onError = " + String.valueOf(response.body()));
                    }
                });
    }

}
