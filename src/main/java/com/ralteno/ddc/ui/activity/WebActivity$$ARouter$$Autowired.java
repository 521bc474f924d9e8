/*
 * Copies the "title" and "web_url" intent extras into a WebActivity's title and webUrl fields,
 * after looking up the SerializationService through ARouter.
 */
package com.ralteno.ddc.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class WebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // getString with a default hands back the field's current value when the key is missing or
    // null, so an absent extra never overwrites an already set field; a null bundle skips the read
    // entirely.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("web_url", substitute.webUrl);
  }
}
