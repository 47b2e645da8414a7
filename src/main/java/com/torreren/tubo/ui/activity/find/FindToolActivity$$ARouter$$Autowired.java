/*
 * Fills FindToolActivity's titleName and mType from its launch intent when inject is called with
 * that activity, and keeps each field's current value as the default.
 */
package com.torreren.tubo.ui.activity.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindToolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindToolActivity substitute = (FindToolActivity)target;
    // getExtras() may be null, and then titleName keeps its value; otherwise a missing key also
    // falls back to it.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
    substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
  }
}
