/*
 * Copies the extras of the launching Intent into the CreateCustomActivity fields marked
 * @Autowired. Each field keeps its current value when its key is missing.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateCustomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateCustomActivity substitute = (CreateCustomActivity)target;
    // The three string extras are read only when the extras Bundle exists. getLongExtra and
    // getIntExtra below need no such check because they fall back to the field's current value.
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    substitute.haveName = substitute.getIntent().getExtras() == null ? substitute.haveName : substitute.getIntent().getExtras().getString("haveName", substitute.haveName);
    substitute.des = substitute.getIntent().getExtras() == null ? substitute.des : substitute.getIntent().getExtras().getString("des", substitute.des);
    substitute.sqlId = substitute.getIntent().getLongExtra("sqlId", substitute.sqlId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
