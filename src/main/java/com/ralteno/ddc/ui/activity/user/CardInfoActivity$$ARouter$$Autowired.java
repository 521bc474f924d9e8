/*
 * Copies the "targeId" and "targeName" string extras from the launching intent into a
 * CardInfoActivity's fields when inject is called; a field keeps its current value if there are no
 * extras or the key is absent.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CardInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardInfoActivity substitute = (CardInfoActivity)target;
    // Each field's current value is passed as the getString default, so an already set targetId
    // survives when the intent carries no "targeId" extra.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targeId", substitute.targetId);
    substitute.targetName = substitute.getIntent().getExtras() == null ? substitute.targetName : substitute.getIntent().getExtras().getString("targeName", substitute.targetName);
  }
}
