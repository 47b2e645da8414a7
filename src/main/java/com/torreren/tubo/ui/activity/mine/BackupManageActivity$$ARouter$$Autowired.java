/*
 * Copies the "used" and "total" string extras from a BackupManageActivity's launch intent into its
 * used_str and total_str fields, and keeps each field's current value when the intent has no
 * extras bundle or the key is absent.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BackupManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BackupManageActivity substitute = (BackupManageActivity)target;
    substitute.used_str = substitute.getIntent().getExtras() == null ? substitute.used_str : substitute.getIntent().getExtras().getString("used", substitute.used_str);
    substitute.total_str = substitute.getIntent().getExtras() == null ? substitute.total_str : substitute.getIntent().getExtras().getString("total", substitute.total_str);
  }
}
