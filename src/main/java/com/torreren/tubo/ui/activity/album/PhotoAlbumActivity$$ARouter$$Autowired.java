/*
 * Copies the "title", "isSystem" and "isCollect" intent extras into the matching fields of the
 * PhotoAlbumActivity passed to inject. Each field keeps its current value when its extra is
 * absent.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoAlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoAlbumActivity substitute = (PhotoAlbumActivity)target;
    // Title is read through getExtras, so a null Bundle is checked first; getBooleanExtra falls
    // back to the default by itself when no extras exist.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.isSystem = substitute.getIntent().getBooleanExtra("isSystem", substitute.isSystem);
    substitute.isCollect = substitute.getIntent().getBooleanExtra("isCollect", substitute.isCollect);
  }
}
