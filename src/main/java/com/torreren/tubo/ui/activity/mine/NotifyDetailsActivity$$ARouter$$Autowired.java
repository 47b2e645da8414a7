/*
 * Copies intent extras into NotifyDetailsActivity: the parcelable under "detail" becomes mBean,
 * and the ints under "position" and "type" fill their fields, each keeping its current value when
 * the extra is absent.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.model.NotifyBean;

public class NotifyDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call and stored in the field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NotifyDetailsActivity substitute = (NotifyDetailsActivity)target;
    substitute.mBean = (NotifyBean) substitute.getIntent().getParcelableExtra("detail");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
