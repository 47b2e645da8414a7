/*
 * Copies the routing extras from the launching Intent into the matching fields of a
 * ClassifyDetailsActivity when inject is called with that activity. Each read passes the field's
 * current value as its default, so an absent extra leaves the field as it was.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassifyDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassifyDetailsActivity substitute = (ClassifyDetailsActivity)target;
    substitute.classifyType = substitute.getIntent().getIntExtra("classifyType", substitute.classifyType);
    // String extras are read through getExtras(), which can be null when the Intent has no extras
    // at all; that case keeps the field's value. The int and long getters on Intent take the
    // default directly and need no such guard.
    substitute.classifyName = substitute.getIntent().getExtras() == null ? substitute.classifyName : substitute.getIntent().getExtras().getString("classifyName", substitute.classifyName);
    substitute.classifyNumber = substitute.getIntent().getExtras() == null ? substitute.classifyNumber : substitute.getIntent().getExtras().getString("classifyNumber", substitute.classifyNumber);
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("userName", substitute.userName);
    substitute.relationId = substitute.getIntent().getIntExtra("relationId", substitute.relationId);
    substitute.labelId = substitute.getIntent().getIntExtra("labelId", substitute.labelId);
    substitute.uuId = substitute.getIntent().getLongExtra("uuId", substitute.uuId);
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
  }
}
