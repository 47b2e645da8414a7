/*
 * Copies the extras of the Intent that started an AlbumDetailsActivity into that activity's
 * package-visible fields, through ARouter's ISyringe hook. Each key uses the field's current value
 * as its default, so a missing extra leaves the field as it was. The string keys are also skipped
 * when the Intent carries no extras bundle at all.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.ui.bean.IconName;

public class AlbumDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumDetailsActivity substitute = (AlbumDetailsActivity)target;
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
    substitute.localPath = substitute.getIntent().getExtras() == null ? substitute.localPath : substitute.getIntent().getExtras().getString("localPath", substitute.localPath);
    substitute.dataId = substitute.getIntent().getIntExtra("dataId", substitute.dataId);
    substitute.parentId = substitute.getIntent().getLongExtra("parentId", substitute.parentId);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.createDate = substitute.getIntent().getExtras() == null ? substitute.createDate : substitute.getIntent().getExtras().getString("createDate", substitute.createDate);
    substitute.albums = substitute.getIntent().getExtras() == null ? substitute.albums : substitute.getIntent().getExtras().getString("albums", substitute.albums);
    // Unlike the other keys, iconName has no default: when the extra is absent the field becomes
    // null, and a value of another Serializable type fails the cast.
    substitute.iconName = (IconName) substitute.getIntent().getSerializableExtra("iconName");
  }
}
