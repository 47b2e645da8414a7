/*
 * ARouter injector for SendPhotosActivity: inject casts the target and copies the "source",
 * "haveName" and "sqlId" intent extras into its fields, keeping each field's current value when an
 * extra is absent.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendPhotosActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendPhotosActivity substitute = (SendPhotosActivity)target;
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    substitute.haveName = substitute.getIntent().getExtras() == null ? substitute.haveName : substitute.getIntent().getExtras().getString("haveName", substitute.haveName);
    // Intent.getLongExtra already returns the default when the extras are missing, so no null
    // check is needed here.
    substitute.sqlId = substitute.getIntent().getLongExtra("sqlId", substitute.sqlId);
  }
}
