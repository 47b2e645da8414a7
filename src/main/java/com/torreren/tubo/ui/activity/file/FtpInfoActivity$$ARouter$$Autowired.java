/*
 * Copies the launching Intent's extras into the five @Autowired fields of a FtpInfoActivity, and
 * also looks up a SerializationService through ARouter on each injection; a missing key leaves
 * that field's current value unchanged.
 */
package com.torreren.tubo.ui.activity.file;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FtpInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FtpInfoActivity substitute = (FtpInfoActivity)target;
    // String extras are read through the extras Bundle, so a null Bundle is checked first and
    // leaves the field as it was.
    substitute.transferType = substitute.getIntent().getExtras() == null ? substitute.transferType : substitute.getIntent().getExtras().getString("transferType", substitute.transferType);
    // The typed Intent getters fall back to the passed default, which here is the field's own
    // value.
    substitute.isServer = substitute.getIntent().getBooleanExtra("isServer", substitute.isServer);
    substitute.createdAt = substitute.getIntent().getLongExtra("createdAt", substitute.createdAt);
    substitute.devName = substitute.getIntent().getExtras() == null ? substitute.devName : substitute.getIntent().getExtras().getString("devName", substitute.devName);
    substitute.sumSize = substitute.getIntent().getIntExtra("sumSize", substitute.sumSize);
  }
}
