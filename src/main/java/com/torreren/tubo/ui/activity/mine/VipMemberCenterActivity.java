/*
 * Sets up the membership screen once in init for the brand given by "vipType". The brand picks the
 * banner image, and the status text comes from the user's VIP list entry of that type. The share
 * views are hidden. The activate button only posts an event on EventBus, so the activation flow
 * itself belongs to whichever subscriber handles VipEvent.
 */
package com.torreren.tubo.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityVipMemberBinding;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.ui.bean.VipTypeBean;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.NotifyUiUtils;
import com.torreren.tubo.utils.VipUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * VIP member centre for one brand (extra "vipType": 1 亲影, 2 aigo, 3 零刻): the user, the brand's
 * membership state and the way to activate one with a code.
 */
@Route(path = "/tubo/VipMemberCenterActivity")
public class VipMemberCenterActivity extends BaseActivity1<ActivityVipMemberBinding> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vip_member;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityVipMemberBinding binding = getBinding();
        // A missing extra gives 1.
        int vipType = getIntent().getIntExtra("vipType", 1);
        binding.layoutTitle.tvTitle.setText(getString(R.string.vip_member_center));
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // A value of 2 selects the aigo banner and 3 the zero banner. Any other value, 1 included,
        // selects the kinsfolk banner.
        binding.vipIcon.setImageResource(vipType == 2 ? R.mipmap.mine_banner_vip_aigo
                : vipType == 3 ? R.mipmap.mine_banner_vip_zero : R.mipmap.mine_banner_vip_kinsfolk);
        // The send-link and share-count views are always hidden on this screen.
        binding.tvSendLink.setVisibility(View.GONE);
        binding.tvShareNumber.setVisibility(View.GONE);
        binding.tvShareMounth.setVisibility(View.GONE);
        binding.tvActivate.setText(getString(R.string.vip_activate_by_code));
        // The press only posts VipEvent(4, "", ""). This screen does nothing else and stays open.
        binding.tvActivate.setOnClickListener(v -> EventBus.getDefault().post(new VipEvent(4, "", "")));

        // This "not opened" text stays when no user is signed in or no VIP entry has this type.
        String state = getString(R.string.vip_not_opened);
        LoginModel.DataDTO.UserDTO user = Global.netUserData == null ? null : Global.netUserData.getUser();
        if (user != null) {
            binding.userName.setText(NotifyUiUtils.isNotNull(user.getName()) ? user.getName() : user.getPhone());
            Glide.with(this).load(user.getAvatar_url()).placeholder(R.mipmap.icon_character_default)
                    .error(R.mipmap.icon_character_default).into(binding.ivUserHead);
            // There is no break, so with two entries of the same type, the last one's content
            // wins.
            for (VipTypeBean bean : VipUtils.getVipList(user)) {
                if (bean.getType() == vipType) {
                    state = bean.getContent();
                }
            }
        }
        binding.shapeTxt.setText(state);
    }
}
