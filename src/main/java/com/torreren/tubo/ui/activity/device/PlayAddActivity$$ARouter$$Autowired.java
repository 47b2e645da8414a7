/*
 * Fills PlayAddActivity's mType, deviceName and playList from the launching intent's extras. Each
 * field keeps its current value when its extra is absent.
 */
package com.torreren.tubo.ui.activity.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayAddActivity substitute = (PlayAddActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
    // The null check on getExtras covers an intent launched without any extras. getIntExtra on the
    // line above already falls back to mType on its own.
    substitute.deviceName = substitute.getIntent().getExtras() == null ? substitute.deviceName : substitute.getIntent().getExtras().getString("deviceName", substitute.deviceName);
    substitute.playList = substitute.getIntent().getExtras() == null ? substitute.playList : substitute.getIntent().getExtras().getString("playList", substitute.playList);
  }
}
