/*
 * Fills a PlayVideoActivity's fields from its launch Intent extras, each read under the same key
 * as the field name. The string fields keep their current value when the Intent has no extras
 * bundle or lacks the key. isShow also falls back to its current value.
 */
package com.torreren.tubo.ui.activity.shadow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.ui.bean.AlbumBean;

public class PlayVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayVideoActivity substitute = (PlayVideoActivity)target;
    substitute.videoTitle = substitute.getIntent().getExtras() == null ? substitute.videoTitle : substitute.getIntent().getExtras().getString("videoTitle", substitute.videoTitle);
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
    substitute.videoUuids = substitute.getIntent().getExtras() == null ? substitute.videoUuids : substitute.getIntent().getExtras().getString("videoUuids", substitute.videoUuids);
    // This field has no fallback. albumBean becomes null when the extra is absent, and the
    // activity's collect and send handlers check for that null before doing anything.
    substitute.albumBean = (AlbumBean) substitute.getIntent().getSerializableExtra("albumBean");
    substitute.isShow = substitute.getIntent().getBooleanExtra("isShow", substitute.isShow);
    substitute.redirect = substitute.getIntent().getExtras() == null ? substitute.redirect : substitute.getIntent().getExtras().getString("redirect", substitute.redirect);
  }
}
