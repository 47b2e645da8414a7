/*
 * Copies the titleName and id extras of the launching intent into a FindMemoryActivity, keeping
 * each field's current value when its extra is absent.
 */
package com.torreren.tubo.ui.activity.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindMemoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindMemoryActivity substitute = (FindMemoryActivity)target;
    // The getExtras null check is needed because getString is called on the Bundle itself;
    // getLongExtra reads from the intent and needs no such guard.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
