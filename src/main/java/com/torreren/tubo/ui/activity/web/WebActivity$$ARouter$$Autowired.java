/*
 * Fills WebActivity's mUrl and title from the launching intent's extras under the keys "mUrl" and
 * "title". Each field keeps its current value when the extras bundle is null or has no such key.
 */
package com.torreren.tubo.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This is looked up from the ARouter instance on every inject call. The two String fields
    // below are read straight from the Bundle and do not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // getExtras() is read again for each field, and the field itself is passed as the default, so
    // a missing key leaves it unchanged.
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString("mUrl", substitute.mUrl);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
