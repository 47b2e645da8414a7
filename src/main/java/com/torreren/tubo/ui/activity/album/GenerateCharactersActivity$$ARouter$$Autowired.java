/*
 * Copies the three route extras into GenerateCharactersActivity's package-private fields when
 * ARouter injects the target. mType keeps its current value if "mType" is absent, and the two
 * strings keep theirs if the extra is absent or the Intent has no extras.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GenerateCharactersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GenerateCharactersActivity substitute = (GenerateCharactersActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
    substitute.characterList = substitute.getIntent().getExtras() == null ? substitute.characterList : substitute.getIntent().getExtras().getString("characterList", substitute.characterList);
    substitute.labelList = substitute.getIntent().getExtras() == null ? substitute.labelList : substitute.getIntent().getExtras().getString("labelList", substitute.labelList);
  }
}
