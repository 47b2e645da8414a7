/*
 * Copies intent extras into AlbumLookActivity's @Autowired fields on inject, keeping each field's
 * current value as the default when a key is missing.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlbumLookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumLookActivity substitute = (AlbumLookActivity)target;
    // String extras are read only when an extras bundle exists; the long and boolean values are
    // read through the intent directly, with the field as fallback.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
    substitute.localPath = substitute.getIntent().getExtras() == null ? substitute.localPath : substitute.getIntent().getExtras().getString("localPath", substitute.localPath);
    substitute.sqlId = substitute.getIntent().getLongExtra("sqlId", substitute.sqlId);
    substitute.fromMessage = substitute.getIntent().getBooleanExtra("fromMessage", substitute.fromMessage);
  }
}
