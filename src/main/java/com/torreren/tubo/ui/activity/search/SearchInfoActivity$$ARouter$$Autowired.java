/*
 * Copies launch-intent extras into the five @Autowired fields of a SearchInfoActivity through
 * ARouter's ISyringe.inject contract, with each key matching its field name. It must run once the
 * activity has its intent and before those fields are read.
 */
package com.torreren.tubo.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchInfoActivity substitute = (SearchInfoActivity)target;
    // getIntExtra falls back to the field's current value, so a missing extra leaves the int at
    // its default of 0.
    substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
    substitute.mLabelId = substitute.getIntent().getIntExtra("mLabelId", substitute.mLabelId);
    // Strings are read from the extras Bundle, which is null when the intent carries no extras;
    // the field then keeps its prior value.
    substitute.mLabelName = substitute.getIntent().getExtras() == null ? substitute.mLabelName : substitute.getIntent().getExtras().getString("mLabelName", substitute.mLabelName);
    substitute.mPath = substitute.getIntent().getExtras() == null ? substitute.mPath : substitute.getIntent().getExtras().getString("mPath", substitute.mPath);
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
  }
}
