/*
 * Fills the extra-backed fields of a GenerateCustomActivity passed to inject. customs, des,
 * haveName and source are read as strings, sqlId as a long and duration as an int. Each key falls
 * back to the field's current value, so a missing key or a missing extras bundle leaves the
 * activity's defaults in place.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GenerateCustomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GenerateCustomActivity substitute = (GenerateCustomActivity)target;
    substitute.customs = substitute.getIntent().getExtras() == null ? substitute.customs : substitute.getIntent().getExtras().getString("customs", substitute.customs);
    substitute.des = substitute.getIntent().getExtras() == null ? substitute.des : substitute.getIntent().getExtras().getString("des", substitute.des);
    substitute.haveName = substitute.getIntent().getExtras() == null ? substitute.haveName : substitute.getIntent().getExtras().getString("haveName", substitute.haveName);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    // getLongExtra and getIntExtra already return the passed default when there are no extras, so
    // these two lines need no null check on the bundle.
    substitute.sqlId = substitute.getIntent().getLongExtra("sqlId", substitute.sqlId);
    substitute.duration = substitute.getIntent().getIntExtra("duration", substitute.duration);
  }
}
