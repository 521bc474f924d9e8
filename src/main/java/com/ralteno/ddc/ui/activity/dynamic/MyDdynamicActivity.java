/*
 * Implements the dynamic view contract on the MVP base activity with every callback left empty and
 * zero returned as its layout id, so loading, error and result notifications from the presenter
 * are accepted and discarded.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;

import java.util.List;

import unnamed.DynamicPresenter;
import unnamed.DynamicView;

public class MyDdynamicActivity  extends BaseMvpActivity<DynamicPresenter> implements DynamicView {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean) {

    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> bean) {

    }
}
