/*
 * Shows the medal-completion notifications from MedalHelper in a list, opens an entry's detail
 * screen on tap, and can mark every entry read or drop the read ones. initView reads the user id,
 * sets up the RecyclerView and then loads the list. The adapter's data list is the shared state
 * that updateIsRead and operateMoreActions change and hand back to the adapter. Read and delete
 * state is saved in SpUtils under a "<userId>_<rc_action>" key, and marking entries read posts
 * NOTIFY_ALL_IS_READ on the NOTIFY_ACTIVE LiveDataBus channel.
 */
package com.torreren.tubo.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.FragmentNotityAndMsgBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.NotifyBean;
import com.torreren.tubo.model.RxBus;
import com.torreren.tubo.ui.adapter.NotifyInformAdapter;
import com.torreren.tubo.ui.base.BaseLazyFragment;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.utils.MedalHelper;
import com.torreren.tubo.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class MedalNotifyFragment extends BaseLazyFragment<FragmentNotityAndMsgBinding> implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = "PushNotifyFragment";

    public static MedalNotifyFragment getInstance() {
        return new MedalNotifyFragment();
    }

    private NotifyInformAdapter mAdapter;


    @Override
    protected int getViewId() {
        return R.layout.fragment_notity_and_msg;
    }

    @Override
    protected void initView() {
        // Set before any key is built; until then user_id stays 0, so keys written earlier would
        // start with "0_".
        user_id = Global.netUserData.getUser().getId();
        mAdapter = new NotifyInformAdapter(R.layout.item_notify_msg);
        dataBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dataBinding.rv.setAdapter(mAdapter);
        // The empty layout shows whenever the adapter list has no entries, including after type 1
        // removes them all.
        mAdapter.setEmptyView(R.layout.layout_notify_no_data, dataBinding.rv);
        mAdapter.setOnItemChildClickListener(this);

        // Runs last because getUseData hands its list to mAdapter, which must already exist.
        getUseData();
    }

    int user_id = 0;

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NotifyBean notifyBean = (NotifyBean) adapter.getItem(position);
        if (view.getId() == R.id.rl_inform) {
            // A fast second tap returns here, so the detail screen is not opened twice.
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }

            // Only unread entries are saved and announced; read ones go straight to the detail
            // screen.
            if (!notifyBean.isRead()) {
                updateIsRead(notifyBean.getRc_action());
                LiveDataBus.get().with("NOTIFY_ACTIVE").postValue(new RxBus("NOTIFY_ALL_IS_READ", 0));
            }
            ARouter.getInstance()
                    .build("/tubo/NotifyDetailsActivity")
                    .withParcelable("detail", notifyBean)
                    .withInt("position", position)
                    .withInt("type", 0)
                    .navigation();
        }
    }

    /**
     * Checks every entry, not just the first match, stamps each match with the current time, saves
     * it, then hands the same list back to redraw it.
     */
    public void updateIsRead(String rc_action) {
        List<NotifyBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            NotifyBean notifyBean = data.get(i);
            if (notifyBean.getRc_action() == rc_action) {
                notifyBean.setRead(true);
                long time = System.currentTimeMillis();
                notifyBean.setRead_time(time);
                // Stored as "<time>_<flag>": 0 = read, 1 = deleted
                SpUtils.getInstance().update(user_id + "_" + rc_action, time + "_0");
            }
        }
        mAdapter.setNewData(data);
    }

    /**
     * Type 0 marks all read, type 1 drops read entries, and any other value does nothing; an empty
     * or null list returns early in both.
     */
    public void operateMoreActions(int type) {
        if (type == 0) {
            List<NotifyBean> data = mAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }

            List<NotifyBean> keptEntries = new ArrayList<>();
            List<NotifyBean> data1 = mAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                NotifyBean notifyBean = data1.get(i);
                if (!notifyBean.isRead()) {
                    long time = System.currentTimeMillis();
                    notifyBean.setRead(true);
                    notifyBean.setRead_time(time);
                    // Both branches keep the entry, so the list keeps its size and order. For
                    // example, three entries with one unread stay three, and only one key is
                    // written.
                    keptEntries.add(notifyBean);
                    SpUtils.getInstance().update(user_id + "_" + notifyBean.getRc_action(), time + "_0");
                } else {
                    keptEntries.add(notifyBean);
                }
            }
            mAdapter.setNewData(keptEntries);
            LiveDataBus.get().with("NOTIFY_ACTIVE").postValue(new RxBus("NOTIFY_ALL_IS_READ", 0));
        } else if (type == 1) {
            List<NotifyBean> data = mAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            List<NotifyBean> keptEntries = new ArrayList<>();
            List<NotifyBean> data1 = mAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                NotifyBean notifyBean = data1.get(i);
                if (!notifyBean.isRead()) {
                    keptEntries.add(notifyBean);
                } else {
                    // A dropped entry is saved with its release timestamp and flag 1, not the
                    // current time. For example, [unread A, read B] becomes [A], and B's key gets
                    // "<release>_1".
                    SpUtils.getInstance().update(user_id + "_" + notifyBean.getRc_action(), notifyBean.getRelease_timestamp() + "_1");
                }
            }
            mAdapter.setNewData(keptEntries);
        }

    }

    public void getUseData() {
        // Unchecked list from MedalHelper that goes to the adapter as is.
        List data = MedalHelper.getNotifyCompleteMedalList();

        Log.d(TAG, "notifyCompleteMedalList --" + GsonUtils.toJson(data));
        mAdapter.setNewData(data);

    }

    /**
     * Empty because the list already loads in initView.
     */
    @Override
    protected void onLazyLoad() {

    }

}
