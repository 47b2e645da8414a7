/*
 * Copies intent extras into a BannerActivity passed to inject: localPath, albums and name as
 * strings, index and count as ints. A key that is absent, or a missing extras bundle, leaves the
 * field at its current value.
 */
package com.torreren.tubo.ui.activity.banner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerActivity substitute = (BannerActivity)target;
    substitute.localPath = substitute.getIntent().getExtras() == null ? substitute.localPath : substitute.getIntent().getExtras().getString("localPath", substitute.localPath);
    substitute.albums = substitute.getIntent().getExtras() == null ? substitute.albums : substitute.getIntent().getExtras().getString("albums", substitute.albums);
    // With no index extra, index keeps its prior value, which for a fresh activity is the int
    // default of 0.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
  }
}
