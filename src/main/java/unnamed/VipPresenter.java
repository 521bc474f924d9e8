/*
 * Presenter whose three loaders fetch VIP time, user info and a price, and report to the attached
 * PresenterView. Each loader returns at once when no view is attached. Otherwise it routes the
 * model's stream through RxSchedulers.applySchedulers and the view's bindAutoDispose, then
 * subscribes an observer. That observer shows loading on subscribe and tags each result before
 * handing it to the view. It hides loading on complete or on error, passing the error message on.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.model.VipModel;

/**
 * vip 相关逻辑
 */
public class VipPresenter extends BasePresenter<PresenterView> {

    /**
     * Typed as VipApi but backed by a VipModel instance.
     */
    public VipApi vipModel = new VipModel();

    /**
     * Fetches VIP time with the given params and hands the result to onVipTimeSuccess.
     */
    public void loadVipTime(BaseModel params) {

        // With no view attached, nothing is requested, so no callback below can run.
        if (!isViewAttached()) return;

        // The stream gets applySchedulers, then the view's bindAutoDispose converter, before the
        // observer subscribes; loadUserInfo and loadPrice follow this order too.
        vipModel
                .getViptime(params) // - 获取数据
                .compose(RxSchedulers.applySchedulers())
                .as(((PresenterView) mView).bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ((PresenterView) mView).onError(e.getMessage());
                        ((PresenterView) mView).hideLoading();
                    }

                    // Loading shows here and hides only in onComplete or onError, so it stays up
                    // while onNext delivers.
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((PresenterView) mView).showLoading();

                    }

                    @Override
                    public void onNext(BaseObjectBean baseData) {
                        // Tag 2 marks this result before the view sees it; the other loaders use 9
                        // and 1.
                        baseData.setTag(2);
                        ((PresenterView) mView).onVipTimeSuccess(baseData);
                    }

                    @Override
                    public void onComplete() {
                        ((PresenterView) mView).hideLoading();

                    }
                });

    }


    /**
     * Fetches the user's info with the given params and hands the LoginBean result to
     * onUserInfoSuccess.
     */
    public void loadUserInfo(BaseModel params) {

        if (!isViewAttached()) return;

        vipModel
                .getMyinfo(params) // - 获取数据
                .compose(RxSchedulers.applySchedulers())
                .as(((PresenterView) mView).bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        ((PresenterView) mView).onError(e.getMessage());
                        ((PresenterView) mView).hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        ((PresenterView) mView).showLoading();

                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseData) {
                        // Tag 9 marks the user-info result.
                        baseData.setTag(9);
                        ((PresenterView) mView).onUserInfoSuccess(baseData);
                    }

                    @Override
                    public void onComplete() {
                        ((PresenterView) mView).hideLoading();

                    }
                });

    }


    /**
     * Takes two strings and passes them straight to getPrice, where the other loaders take a
     * BaseModel; the result goes to onPriceSuccess.
     */
    public void loadPrice(String sms, String userPayCardId) {
        if (!isViewAttached()) return;

        vipModel
                .getPrice(sms, userPayCardId) // - 获取数据
                .compose(RxSchedulers.applySchedulers())
                .as(((PresenterView) mView).bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        ((PresenterView) mView).onError(e.getMessage());
                        ((PresenterView) mView).hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        ((PresenterView) mView).showLoading();

                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> baseData) {
                        // Tag 1 marks the price result.
                        baseData.setTag(1);
                        ((PresenterView) mView).onPriceSuccess(baseData);
                    }

                    @Override
                    public void onComplete() {
                        ((PresenterView) mView).hideLoading();

                    }
                });

    }

}
