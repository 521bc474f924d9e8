/*
 * Turns each public call into one request on the DynamicService in model and reports the outcome
 * to the attached DynamicView. Every method follows the same path: it returns at once if no view
 * is attached, otherwise it takes the service's observable, applies RxSchedulers.ioMain(),
 * converts it through the view's bindAutoDispose() and subscribes an observer. That observer shows
 * loading on subscribe, stamps each result with a fixed integer tag and passes it to
 * onDynamicResult for single results or onDynamicListResult for lists, and hides loading on error
 * or completion. The view and the model field are the only state the methods share, and they need
 * no call order among themselves.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.model.DynamicModel;

import java.util.List;

/**
 * Every request method below ends in one of only two view callbacks, so the tag set in onNext is
 * the only way the view can tell which request a result answers; no two methods in this class use
 * the same tag.
 */
public class DynamicPresenter extends BasePresenter<DynamicView> {
    /**
     * Public and not final, so callers can swap in another DynamicService implementation; each
     * request method reads it at call time, so a swap affects only requests started afterwards.
     */
    public DynamicService model = new DynamicModel();

    /**
     * 动态信息
     *
     * @param baseModel
     */
    public void getDynamicInfo(BaseModel baseModel) {
        // With no view attached the method does nothing: no request is made, no loading indicator
        // is shown and no callback will fire, so the caller gets no signal that the call was
        // skipped.
        if (!isViewAttached()) return;
        // The observable is built, scheduled and converted before subscribe, and subscribe is what
        // triggers onSubscribe below; the observer keeps using the view field inside its callbacks
        // after this method has returned.
        model.getDynamicInfo(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Runs as soon as subscribe is called, before any result, so every request begins
                // by showing loading; the disposable is not kept, so this presenter holds no
                // handle to cancel the request itself.
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                // Tag 1 marks this result as coming from getDynamicInfo; the tag is set on the
                // received object before the view sees it, so the view has to branch on it rather
                // than on payload contents.
                dynamicBeanBaseObjectBean.setTag(1);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onComplete, so loading must be hidden here too;
                // only the message string reaches the view, and it can be null for throwables
                // created without one.
                view.onError(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                // Hides loading on normal termination; if onNext fires several times, the view
                // receives each tagged result while loading stays visible until this call.
                view.hideLoading();
            }
        });
    }


    /**
     * 动态信息
     *
     * @param baseModel
     */
    public void getDynamicInfoEnter(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // Same service result type and same view callback as getDynamicInfo, differing only in the
        // service method called and tag 17, so the view tells the two apart purely by tag.
        model.getDynamicInfoEnter(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                dynamicBeanBaseObjectBean.setTag(17);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 添加动态
     *
     * @param baseModel
     */
    public void addDynamic(com.ralteno.ddc.bean.DynamicModel baseModel) {
        // The parameter is the bean class com.ralteno.ddc.bean.DynamicModel, not the model class of
        // the same simple name that backs the field above.
        if (!isViewAttached()) return;
        // The argument handed to the service here is the bean-typed DynamicModel rather than a
        // BaseModel; the response is still a single DynamicBean wrapper delivered through
        // onDynamicResult.
        model.addDynamic(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                // Tag 10 identifies an addDynamic result in onDynamicResult.
                dynamicBeanBaseObjectBean.setTag(10);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 添加评论
     *
     * @param baseModel
     */
    public void addComment(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // Calls the service method addCommtent under that exact name; its result is tagged 3.
        model.addCommtent(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                dynamicBeanBaseObjectBean.setTag(3);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 打赏
     *
     * @param baseModel
     */
    public void addCoin(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // Tagged 12 in onNext; the flow is otherwise identical to addComment, so any change to the
        // shared loading or error handling must be repeated in each method.
        model.addCoin(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                dynamicBeanBaseObjectBean.setTag(12);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 注册帐号
     *
     * @param baseModel
     */
    public void register(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // register delegates to the service's baoming method and tags the result 7; a search on
        // the service for a register method finds nothing.
        model.baoming(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                dynamicBeanBaseObjectBean.setTag(7);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 点赞
     *
     * @param baseModel
     */
    public void likeDynamic(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // likeDynamic calls dianzan and tags 4, while cancelLikeDynamic below calls dianzan_cance
        // and tags 5; both results arrive through the same callback, so the view must check the
        // tag to know which action finished.
        model.dianzan(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                dynamicBeanBaseObjectBean.setTag(4);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 取消点赞
     *
     * @param baseModel
     */
    public void cancelLikeDynamic(BaseModel baseModel) {
        if (!isViewAttached()) return;
        model.dianzan_cance(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                dynamicBeanBaseObjectBean.setTag(5);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 打赏 列表
     *
     * @param baseModel
     */
    public void getCoinList(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // List requests subscribe an observer over a list payload and deliver to
        // onDynamicListResult instead; their tags (11 here, then 6, 13, 15 and 2) share one
        // numbering with the single-result tags without overlap.
        model.getCoinlist(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<List<DynamicBean>> listBaseObjectBean) {
                listBaseObjectBean.setTag(11);
                view.onDynamicListResult(listBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 评论 列表
     *
     * @param baseModel
     */
    public void getCommentData(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // getCommentData, getCommentMsg and getDynamicCommentData all return lists of the same
        // type through the same callback, differing only in service method and tag (6, 15, 2).
        model.getCommentData(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<List<DynamicBean>> listBaseObjectBean) {
                listBaseObjectBean.setTag(6);
                view.onDynamicListResult(listBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 某个人动态 列表
     *
     * @param baseModel
     */
    public void getTaTrends(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // Calls xingGetTaTrends under that exact name and tags the list 13.
        model.xingGetTaTrends(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<List<DynamicBean>> listBaseObjectBean) {
                listBaseObjectBean.setTag(13);
                view.onDynamicListResult(listBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 评论 列表
     *
     * @param baseModel
     */
    public void getCommentMsg(BaseModel baseModel) {
        if (!isViewAttached()) return;
        model.getCommentMsg(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<List<DynamicBean>> listBaseObjectBean) {
                listBaseObjectBean.setTag(15);
                view.onDynamicListResult(listBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 评论 列表
     *
     * @param baseModel
     */
    public void getDynamicCommentData(BaseModel baseModel) {
        if (!isViewAttached()) return;
        model.getDynamicCommentData(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<List<DynamicBean>> listBaseObjectBean) {
                listBaseObjectBean.setTag(2);
                view.onDynamicListResult(listBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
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
     * 删除
     *
     * @param baseModel
     */
    public void deleteDynamic(BaseModel baseModel) {
        if (!isViewAttached()) return;
        // deleteDynamic returns a single DynamicBean wrapper, so its tag 14 goes to
        // onDynamicResult, not the list callback.
        model.deleteDynamic(baseModel).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> dynamicBeanBaseObjectBean) {
                dynamicBeanBaseObjectBean.setTag(14);
                view.onDynamicResult(dynamicBeanBaseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                // Loading is hidden once per request, whether the stream ends here or in onError.
                view.hideLoading();
            }
        });
    }
}
