/*
 * Copies launch-intent extras into a WebOneKeyActivity's route fields, after fetching a
 * SerializationService from ARouter.
 */
package com.ralteno.ddc.onekey;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class WebOneKeyActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebOneKeyActivity substitute = (WebOneKeyActivity)target;
    // Each field keeps its prior value when the intent has no extras or lacks the key, so a
    // missing "title" leaves title unchanged.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("web_url", substitute.webUrl);
  }
}
