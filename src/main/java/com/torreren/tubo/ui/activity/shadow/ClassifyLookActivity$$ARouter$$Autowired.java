/*
 * Copies launch extras into a ClassifyLookActivity. inject casts the target, then overwrites
 * titleName and classifyType from its Intent, keeping each field's current value when that extra
 * is absent.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassifyLookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassifyLookActivity substitute = (ClassifyLookActivity)target;
    // getExtras is null-checked before the Bundle lookup; getIntExtra on the next line already
    // returns the default when there are no extras.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
    substitute.classifyType = substitute.getIntent().getIntExtra("classifyType", substitute.classifyType);
  }
}
