/*
 * Receives the buyGift response for one send request. It hands a non-null result to
 * GiftSendResultRunnable on the UI thread. It dismisses the loading dialog from sendGift whether
 * the call ends normally or with an error.
 */
package com.ralteno.ddc.ui.fragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;

import unnamed.CommonUtils;

public class GiftSendObserver implements Observer<BaseObjectBean> {
    public final FgGiftData fragment;
    public final BaseModel model;

    public GiftSendObserver(FgGiftData fragment, BaseModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseObjectBean responseBean) {
        // Skips the result once the fragment's views are unbound.
        if (fragment.tvNodataTxt == null) return;
        fragment.getActivity().runOnUiThread(new GiftSendResultRunnable(this, responseBean));

    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.dismissLoading();
    }

    @Override
    public void onComplete() {
        CommonUtils.dismissLoading();
    }
}
