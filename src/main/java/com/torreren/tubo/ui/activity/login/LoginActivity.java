package com.torreren.tubo.ui.activity.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.base.BaseActivity;

/**
 * Where the app sends a signed-out user: signing in starts with the phone and SMS code screen,
 * which also offers the password, WeChat and QQ ways.
 */
@Route(path = "/tubo/LoginActivity")
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build("/tubo/LoginCodeActivity").navigation(this);
        finish();
    }
}
