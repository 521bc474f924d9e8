/*
 * Presenter that sends five kinds of request through a MainService and hands each result to the
 * view's onData. Before delivery, four requests stamp the result with a fixed number through
 * setTag: 18 for online time, 12 for price, 14 for version and 13 for dialog data. requestGlobal
 * passes its result on untagged. Every result, tagged or not, reaches the view through the same
 * onData call.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.model.MainModel;

/**
 * Every request follows the same pattern. Nothing happens unless a view is attached. The call runs
 * on the io scheduler and is observed on the main thread, bound to the view's lifecycle. Loading is shown on
 * subscribe and hidden on error or completion.
 */
public class CueModelPresenter extends BasePresenter<ListCallback> {

    /**
     * Public and not final; every request method calls through it, so replacing it redirects all
     * five requests.
     */
    public MainService model;

    /**
     * Creates the MainModel that backs every request.
     */
    public CueModelPresenter() {
        model = new MainModel();
    }

    public void requestRefreshOnlineTime(BaseModel heartTime) {
        // With no view attached the method returns before building the chain, so neither loading
        // nor any callback reaches the view.
        if (!isViewAttached()) {
            return;
        }

        model.refreshOnlineTime(heartTime).
                subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).as(this.view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Loading is shown once per subscription, so overlapping requests each
                        // send their own show and hide calls to the view.
                        view.showLoading();

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> onlineTime) {
                        // The tag is set on the received object before the view sees it; each
                        // onNext emission gets the same value.
                        onlineTime.setTag(18);
                        view.onData(onlineTime);
                    }


                    // Forwards only the message text, which is null for exceptions created without
                    // one. Rx sends no onComplete after onError, so without the hide that follows,
                    // a failed request would leave loading shown.
                    @Override
                    public void onError(Throwable e) {
                        //错误处理

                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });


    }

    /**
     * The parameter name shadows the BaseModel type inside this method; the value is passed
     * unchanged to getGlobal.
     */
    public void requestGlobal(BaseModel BaseModel) {
        if (!isViewAttached()) {
            return;
        }


        model.getGlobal(BaseModel).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> info) {

                        // Unlike the other four requests, no tag is set here.
                        view.onData(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //错误处理

                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });

    }

    public void requestPrice(String productId, String productType) {
        if (!isViewAttached()) {
            return;
        }


        // Both strings go to getPrice as given.
        model.getPrice(productId, productType).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).as(this.view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> price) {
                        price.setTag(12);
                        view.onData(price);
                    }

                    // Same error path as requestRefreshOnlineTime: message to the view, then hide
                    // loading.
                    @Override
                    public void onError(Throwable e) {
                        //错误处理

                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });


    }

    public void requestVersion(BaseModel versionData) {

        if (!isViewAttached()) {
            return;
        }

        model.getVersion(versionData).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> version) {
                        // Tagged before delivery, like the price and online-time results.
                        version.setTag(14);
                        view.onData(version);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //错误处理

                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });


    }

    public void requestDialogData(BaseModel dialogData) {
        if (!isViewAttached()) {
            return;
        }

        model.getdialogData(dialogData).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> info) {
                        // Tagged 13 before delivery.
                        info.setTag(13);
                        view.onData(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //错误处理

                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }
}
