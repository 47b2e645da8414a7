/*
 * When the router injects a FindShareActivity, this sets its path and name fields from the
 * launching intent's extras. A field keeps its current value if there is no extras bundle.
 */
package com.torreren.tubo.ui.activity.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindShareActivity substitute = (FindShareActivity)target;
    // The null check only covers a missing bundle. A missing key is handled by getString's
    // default, which hands back the field's existing value.
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
  }
}
