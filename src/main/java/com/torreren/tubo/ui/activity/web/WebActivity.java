/*
 * Shows a web page in a WebView under a title bar, with a progress bar and a no-network panel.
 * init fetches the binding, tints the status bar white and runs initData, which sets the title and
 * back button. initData then configures and loads the WebView only if a network check passes, and
 * the retry button repeats that check. The lifecycle overrides wrap their super calls in
 * page-tracing calls and change no page state.
 */
package com.torreren.tubo.ui.activity.web;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityWebBinding;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.NetUtils;
import com.umeng.pagesdk.PageManger;

@Route(path = "/tubo/WebActivity")
public class WebActivity extends BaseActivity1<ActivityWebBinding> {
  /**
   * This is the address passed to loadUrl in initWebView. It is package-private so the injector
   * class in this package can assign it.
   */
  String mUrl;

  String title;

  private ActivityWebBinding webBinding;
  private static final String TAG = "WebActivity";

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    webBinding = getBinding();
    BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    // initData reads webBinding, so the binding must be fetched on the line above first.
    initData();
    baseInitEvent();
  }

  private void initData() {
    //设置标题
    webBinding.layoutTitle.tvTitle.setText(title);
    webBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Without a network the WebView is never configured or loaded here, and only the retry button
    // below can start it later.
    if (NetUtils.isHasNet(this)) {
      webBinding.llNoNetwork.setVisibility(View.GONE);
      initWebView();
      initSeekBar();
    } else {
      webBinding.llNoNetwork.setVisibility(View.VISIBLE);
    }

    // Each successful retry calls initWebView again, which sets new clients, reapplies every
    // setting and reloads mUrl from the start.
    webBinding.tvRetry.setOnClickListener(view -> {
      if (NetUtils.isHasNet(this)) {
        webBinding.llNoNetwork.setVisibility(View.GONE);
        initWebView();
        initSeekBar();
      } else {
        webBinding.llNoNetwork.setVisibility(View.VISIBLE);
      }
    });
  }

  private void initSeekBar() {
    // A maximum of 100 matches the 0 to 100 range that WebChromeClient reports in
    // onProgressChanged.
    webBinding.seekBar.setMax(100);
    if (webBinding.seekBar.getVisibility() != View.VISIBLE) {
      webBinding.seekBar.setVisibility(View.VISIBLE);
    }
  }

  private void initWebView() {
    WebSettings webSettings = webBinding.webView.getSettings();
    webSettings.setDomStorageEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDisplayZoomControls(false);
    // 设置js可用
    webSettings.setJavaScriptEnabled(true);
    // 关闭文件系统访问（file:///android_asset 与 file:///android_res 仍可加载）
    webSettings.setAllowFileAccess(false);
    webSettings.setSupportZoom(true);
    // setMixedContentMode exists from API 21, so older devices skip it and keep their default
    // behaviour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      //noinspection deprecation
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    //自适应屏幕
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webBinding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 当出现新链接的时候，不重新 new 新浏览器,新链接相当于是键入网址
        view.loadUrl(url);
        // Returning true after loading the link in this view keeps every link navigation inside
        // this WebView instead of handing it to another app.
        return true;
      }
    });
    //设置加载进度
    webBinding.webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden rather than filled. Progress below 100 shows it again for the
        // next load.
        if (newProgress < 100) {
          webBinding.seekBar.setVisibility(View.VISIBLE);
          //设置新进度
          webBinding.seekBar.setProgress(newProgress);
        } else {
          webBinding.seekBar.setVisibility(View.GONE);
        }
      }
    });

    // The page is loaded last, so both clients set above already receive this load's callbacks.
    webBinding.webView.loadUrl(mUrl);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    LaunchManager.onTracePage(this, "page_onCreate", true);
    // The begin and end calls bracket super.onCreate, so the traced span covers the base class's
    // work for this callback. onPause, onResume and onStart follow the same pattern.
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
    // This launch-trace call passes false, while the other launch-trace calls in this class pass
    // true.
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
