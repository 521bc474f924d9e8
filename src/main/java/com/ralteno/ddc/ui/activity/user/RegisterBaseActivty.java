/*
 * Base for registration activities: it holds a presenter of type T and a static RegisterBean that
 * every subclass shares. onCreate creates the bean only when none exists, so data entered on one
 * screen is still there on the next; onDestroy detaches the presenter, and bindAutoDispose ends
 * subscriptions at ON_DESTROY.
 */
package com.ralteno.ddc.ui.activity.user;

import android.os.Bundle;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.RegisterBean;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import unnamed.CommonUtils;
import unnamed.BasePresenter;
import unnamed.BaseView;

public abstract class RegisterBaseActivty<T extends BasePresenter> extends BaseActivity implements BaseView {
    public T presenter;
    /**
     * Static, so it outlives each activity and is reused until something sets it to null.
     */
    public static RegisterBean registerBean;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerBean==null){
            CommonUtils.logDebug("---------------------------new registerbean------------------------");
            registerBean=new RegisterBean();
        }
    }

    @Override
    public void onDestroy() {
        if(presenter!=null){
            presenter.detachView();
        }
        super.onDestroy();
    }
}
