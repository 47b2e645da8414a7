/*
 * Generated ARouter injector that copies the "token" and "type" intent extras into a
 * LoginCodeActivity, keeping each field's current value when its extra is absent.
 */
package com.torreren.tubo.ui.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginCodeActivity substitute = (LoginCodeActivity)target;
    // getString needs a non-null Bundle, so null extras keep token unchanged; getIntExtra needs no
    // such check.
    substitute.token = substitute.getIntent().getExtras() == null ? substitute.token : substitute.getIntent().getExtras().getString("token", substitute.token);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
