/*
 * Copies the "index" int extra and the "path" string extra from the intent of the FindEditActivity
 * passed to inject into its fields. Each field keeps its current value when the extra is missing,
 * or, for path, when the whole extras bundle is missing.
 */
package com.torreren.tubo.ui.activity.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindEditActivity substitute = (FindEditActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
  }
}
