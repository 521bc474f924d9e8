package com.ralteno.ddc.ui.fragment;

import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;

import unnamed.AppUtils2;
import unnamed.dy2;
import unnamed.iy2;

/**
 * Receives the send response and hands it to the UI thread.
 */
public class GiftSendObserver implements dy2<BaseObjectBean> {
    public final FgGiftData fragment;
    public final BaseModel model;

    public GiftSendObserver(FgGiftData fragment, BaseModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onSubscribe(iy2 d) {
    }

    @Override
    public void onNext(BaseObjectBean responseBean) {
        // A null view field means the fragment's views are gone, so the result is dropped.
        if (fragment.tvNodataTxt == null) return;
        fragment.getActivity().runOnUiThread(new GiftSendResultRunnable(this, responseBean));

    }

    @Override
    public void onError(Throwable e) {
        // The progress dialog is closed on both error and completion.
        AppUtils2.dismissProgress();
    }

    @Override
    public void onComplete() {
        AppUtils2.dismissProgress();
    }
}
