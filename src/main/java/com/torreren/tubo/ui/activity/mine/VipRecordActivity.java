/*
 * Lists the signed-in user's VIP activation records and lets them be filtered by VIP level. init
 * sets up the list, then requests the user profile with the stored JWT. On a success status, the
 * records are built by VipUtils and stored in allDaTa. It also fills mScrollList with "全部" plus a
 * label for each VIP group that is non-empty. The filter button opens VipChooseDialog with those
 * labels, and the chosen type is applied through getSelectData. Until the response arrives,
 * allDaTa is empty, so the filter button does nothing.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.efs.sdk.launch.LaunchManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.databinding.ActivityVipRecordBinding;
import com.torreren.tubo.interfaces.JsonCallback;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.ui.adapter.VipRecordAdapter;
import com.torreren.tubo.ui.bean.VipRecordBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.VipUtils;
import com.torreren.tubo.view.VipChooseDialog;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tubo/VipRecordActivity")
public class VipRecordActivity extends BaseActivity1<ActivityVipRecordBinding> implements View.OnClickListener {
    private ActivityVipRecordBinding mBinding;
    private String TAG = VipRecordActivity.class.getSimpleName();
    private VipRecordAdapter mAdapter;
    private VipChooseDialog mChooseDialog;
    /**
     * Holds the full unfiltered record list. getUserInfo replaces the instance, and it is the
     * source for every filter.
     */
    List<VipRecordBean> allDaTa = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vip_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mBinding = getBinding();
        initData();
        getUserInfo();
    }

    private void initData() {
        mBinding.layoutTitle.tvTitle.setText("VIP激活记录");
        mBinding.layoutTitle.rightBtn.setImageResource(R.mipmap.icon_vip_choose);
        ((android.widget.TextView) mBinding.layoutTitle.getRoot().findViewById(R.id.tv_right_btn)).setText(R.string.backups_filtrate);
        mBinding.layoutTitle.ivBack.setOnClickListener(this);
        mBinding.layoutTitle.rightBtn.setVisibility(View.VISIBLE);
        mBinding.layoutTitle.rightBtn.setOnClickListener(this);

        // The adapter starts empty and receives data only after the profile request succeeds.
        mAdapter = new VipRecordAdapter(R.layout.item_vip_record, new ArrayList<>());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.right_btn) {
            // Clicks within 1500 ms of the previous one are ignored, which keeps several dialogs
            // from being opened together.
            if (ClickUtils.isFastDoubleClick(v, 1500)) {
                return;
            }
            if (allDaTa.size() == 0) {
                return;
            }
            // A new dialog is built for each opening unless one is still showing. It receives the
            // current mScrollList labels.
            if (mChooseDialog == null || !mChooseDialog.isShowing()) {
                mChooseDialog = new VipChooseDialog(this, mScrollList);
                mChooseDialog.OnSureOnclickListener(vipType -> {
                    Log.d("VipChooseDialog", "E.VipLabelType " + vipType);
                    List<VipRecordBean> data = getSelectData(allDaTa, vipType);
                    mAdapter.setNewData(data);
                });
                mChooseDialog.show();
            }
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Requires Global.netUserData to be non-null, since its JWT is read for the Authorization
        // header. Tagging the request with this activity associates the call with this screen.
        OkGo.<LoginModel>get(Api.GET_USER)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt()).tag(this)
                .execute(new JsonCallback<LoginModel>() {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        LoginModel data = response.body();
                        // Any status other than 0 leaves the list and labels unchanged.
                        if (data.getStatus() == 0) {
                            LoginModel.DataDTO.UserDTO userData = data.getData().getUser();
                            allDaTa = VipUtils.getVipRecordList(data.getData().getUser());

                            mAdapter.setNewData(allDaTa);

                            List<LoginModel.DataDTO.UserDTO.VipDTO> vip = userData.getVip();

                            // Labels are appended on each successful response; "全部" always comes
                            // first, then one label per non-empty VIP group in a fixed order.
                            mScrollList.add("全部");
                            if (vip != null && vip.size() != 0) {
                                mScrollList.add("亲影");
                            }
                            List<LoginModel.DataDTO.UserDTO.VipAigoDTO> aigoVip = userData.getAigoVip();
                            if (aigoVip != null && aigoVip.size() != 0) {
                                mScrollList.add("Aigo");
                            }
                            List<LoginModel.DataDTO.UserDTO.VipBeeLinkDTO> beeLinkVip = userData.getBeeLinkVip();

                            if (beeLinkVip != null && beeLinkVip.size() != 0) {
                                mScrollList.add("零刻");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LoginModel> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Filter labels for the dialog. They stay empty until the profile response arrives.
     */
    ArrayList<String> mScrollList = new ArrayList<>();

    /**
     * vipType 0 returns the given list itself, not a copy. Otherwise it keeps records whose level
     * equals vipType; for example, levels [1, 2, 1] with vipType 1 yield the first and third
     * records.
     */
    public List<VipRecordBean> getSelectData(List<VipRecordBean> allDaTa, int vipType) {
        List<VipRecordBean> newData = new ArrayList<>();
        if (vipType == 0) {
            return allDaTa;
        }
        for (VipRecordBean record : allDaTa) {
            if (record.getLevel() == vipType) {
                newData.add(record);
            }
        }
        return newData;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Trace calls bracket super.onCreate; the remaining overrides wrap their base calls the
        // same way.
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
