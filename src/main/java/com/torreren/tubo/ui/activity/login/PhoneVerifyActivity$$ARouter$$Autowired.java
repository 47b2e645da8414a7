/*
 * Copies routing extras from a PhoneVerifyActivity's intent into its fields, keeping each field's
 * current value when the extra is absent.
 */
package com.torreren.tubo.ui.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneVerifyActivity substitute = (PhoneVerifyActivity)target;
    // Each string keeps the field's current value when the intent has no extras or lacks the key.
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    // getIntExtra already returns the field's value as the default, so no extras check is needed.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.oldCode = substitute.getIntent().getExtras() == null ? substitute.oldCode : substitute.getIntent().getExtras().getString("oldCode", substitute.oldCode);
    substitute.oldPhone = substitute.getIntent().getExtras() == null ? substitute.oldPhone : substitute.getIntent().getExtras().getString("oldPhone", substitute.oldPhone);
  }
}
