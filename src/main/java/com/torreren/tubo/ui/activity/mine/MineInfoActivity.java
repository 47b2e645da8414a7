/*
 * Fills the profile views once in init from Global.netUserData. With no signed-in user, only the
 * back button is wired and the views keep their layout defaults. The name falls back to the phone
 * number when empty, and the ID shown is the user id multiplied by 4321, not the stored id.
 */
package com.torreren.tubo.ui.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityMineInfoBinding;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.NotifyUiUtils;

/**
 * 个人信息: the signed-in user's avatar, name, ID and phone.
 */
@Route(path = "/tubo/MineInfoActivity")
public class MineInfoActivity extends BaseActivity1<ActivityMineInfoBinding> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        LoginModel.DataDTO.UserDTO user = Global.netUserData == null ? null : Global.netUserData.getUser();
        // This check covers both a missing login model and a model without a user.
        if (user == null) {
            return;
        }
        ((TextView) findViewById(R.id.user_name)).setText(NotifyUiUtils.isNotNull(user.getName()) ? user.getName() : user.getPhone());
        ((TextView) findViewById(R.id.user_id)).setText("ID:" + user.getId() * 4321);
        ((TextView) findViewById(R.id.tv_phone)).setText(user.getPhone());
        // The default character icon shows both while the avatar loads and when it fails or the
        // URL is missing.
        Glide.with(this).load(user.getAvatar_url())
                .placeholder(R.mipmap.icon_character_default)
                .error(R.mipmap.icon_character_default)
                .into((ImageView) findViewById(R.id.iv_user_head));
    }
}
