/*
 * Copies the launch intent's extras into a PushListActivity's fields when ARouter injects it. Each
 * absent extra leaves the field's current value in place, so a field keeps its default when the
 * caller omits that key.
 */
package com.torreren.tubo.ui.activity.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PushListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call even though none of the three fields below uses it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PushListActivity substitute = (PushListActivity)target;
    substitute.curTab = substitute.getIntent().getIntExtra("curTab", substitute.curTab);
    // Falls back to the current value when the intent carries no extras bundle at all, before
    // reading the string key.
    substitute.deviceName = substitute.getIntent().getExtras() == null ? substitute.deviceName : substitute.getIntent().getExtras().getString("deviceName", substitute.deviceName);
    substitute.isOnline = substitute.getIntent().getBooleanExtra("isOnline", substitute.isOnline);
  }
}
