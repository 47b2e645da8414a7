/*
 * Shows the about screen: a title bar with a back button, the app version, an update check, and
 * rows that open the agreement, privacy, company, help and filing pages. init binds the layout,
 * colours the status bar, wires every row in initView and then runs the base-class event setup.
 * The agreement, privacy and company rows open the in-app web screen by route, passing a URL and a
 * title. The help and filing rows hand their address to any app that accepts an ACTION_VIEW
 * intent. Each lifecycle override surrounds its super call with launch or page tracing calls.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityAboutBinding;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.CommonUtils;
import com.torreren.tubo.utils.Constants;
import com.torreren.tubo.utils.VersionUtils;
import com.umeng.pagesdk.PageManger;

/**
 * Registers this screen under a route path, so other screens open it through ARouter by path
 * rather than by class.
 */
@Route(path = "/tubo/AboutActivity")
public class AboutActivity extends BaseActivity1<ActivityAboutBinding> {

    /**
     * Set once in init from getBinding(); it stays null until init runs, so every view access goes
     * through listeners or steps that run after that.
     */
    private ActivityAboutBinding aboutBinding;

    @Override
    protected int setLayoutId() {
        // Layout resource id handed to the base class through this override.
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        aboutBinding = getBinding();
        // The status bar colour is set before the views are wired, using the white colour
        // resource.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        // Base-class event setup runs last, after every row listener below is in place.
        baseInitEvent();
    }

    private void initView() {
        aboutBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aboutBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.mine_about_us));

        aboutBinding.llTorrerenInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the app info row starts an update check for this activity, passing true
                // to checkUpdate.
                VersionUtils.checkUpdate(AboutActivity.this, true);

            }

        });
        // Version name gets a leading v, so a version name of 2.3.1 displays as v2.3.1.
        aboutBinding.tvRight.setText("v" + CommonUtils.getVersionName(this));

        aboutBinding.userPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast second tap returns early, so one tap opens at most one web screen.
                if (ClickUtils.isFastDoubleClick(v)) return;
                String url = "https://www.company.example/app/doc/agreement.html";
                startWebActivity(url, getString(R.string.mau_agreement));
            }
        });
        // Help does not use the in-app web route; the ACTION_VIEW intent lets whatever app handles
        // the link open it.
        aboutBinding.rlHelp.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            Uri uri = Uri.parse("https://help.company.example/wiki/help");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        aboutBinding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                String url = "https://www.company.example/app/doc/policy.html";
                startWebActivity(url, getString(R.string.mau_privacy));
            }
        });
        aboutBinding.companyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // The company page address comes from a shared constant rather than a literal like
                // the two document rows above.
                String url = Constants.WEBSITE_URL;
                startWebActivity(url, getResources().getString(R.string.mau_company));
            }
        });
        aboutBinding.tvLink.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            // The filing link row also leaves the app through ACTION_VIEW, like the help row.
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
    }

    private void startWebActivity(String url, String title) {
        // The web screen is opened by route with the address under key mUrl and the title under
        // key title, so the receiving screen must read exactly these keys.
        ARouter.getInstance().build("/tubo/WebActivity").withString("mUrl", url).withString("title", title).navigation();
    }

    // Lifecycle hooks for launch and page performance tracing
    @Override
    protected void onCreate(Bundle bundle) {
        // The launch trace mark comes first, and the page begin and end marks bracket only
        // super.onCreate, so time spent there falls between them.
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
        // The launch mark here passes false and comes after the page end mark, as the final step
        // of resume.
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
