/*
 * Injects route extras into DynamicInfoActivity: inject fetches the SerializationService from
 * ARouter, then copies the "dynamic_id" string extra into the activity's dynamicId field.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class DynamicInfoActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DynamicInfoActivity substitute = (DynamicInfoActivity)target;
        // With no extras bundle, or no "dynamic_id" key, dynamicId keeps its current value, which
        // defaults to the empty string.
        substitute.dynamicId = substitute.getIntent().getExtras() == null ? substitute.dynamicId : substitute.getIntent().getExtras().getString("dynamic_id", substitute.dynamicId);
    }
}
