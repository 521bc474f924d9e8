package com.ralteno.ddc.base;

import android.os.Bundle;

import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.LifecycleUtils;
import unnamed.RxTransformers;
import unnamed.WishMessageMarker;
import unnamed.qk;

/**
 * The subclass assigns presenter; it stays null if none is created.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    public  T presenter;

    @Override
    public <T> WishMessageMarker<T> bindAutoDispose() {
        // Streams bound with this are disposed on this activity's ON_DESTROY event.
        return RxTransformers.autoDisposable(LifecycleUtils.from(this, qk.ooo.ON_DESTROY));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, while the view still exists.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
