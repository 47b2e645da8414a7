/*
 * Fills the two route extras of ReportCommitActivity from its launch Intent, keeping each field's
 * current value when the extra is absent.
 */
package com.torreren.tubo.ui.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportCommitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportCommitActivity substitute = (ReportCommitActivity)target;
    // getExtras can return null when the Intent carries no extras, so the string is read only when
    // a Bundle exists; getIntExtra needs no such check because it falls back to the default
    // itself.
    substitute.reportValue = substitute.getIntent().getExtras() == null ? substitute.reportValue : substitute.getIntent().getExtras().getString("reportValue", substitute.reportValue);
    substitute.reportUserId = substitute.getIntent().getIntExtra("reportUserId", substitute.reportUserId);
  }
}
