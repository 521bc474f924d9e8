/*
 * firstGiftPage builds a request for page 1 with PAGE_SIZE rows, using the logged-in user's token
 * and id, and delivers the answer on the main thread. loadGifts subscribes to it and puts the
 * result into giftLiveData. Any error becomes a bean with status -1 and the error's message, so
 * observers handle success and failure through one type.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.bean.BaseListBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.GiftBean;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The gifts of the chat's gift panel: the first page of /gift/selectAll.
 */
public class GiftViewModel extends BaseViewModel {
    /**
     * Rows per request. Only page 1 is ever requested, so gifts past the first 100 are not loaded.
     */
    public static final int PAGE_SIZE = 100;
    public final MutableLiveData<BaseObjectBean<BaseListBean<GiftBean>>> giftLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseObjectBean<BaseListBean<GiftBean>>> getGiftLiveData() {
        return giftLiveData;
    }

    /** The first page of /gift/selectAll for the logged-in user, answered on the main thread (also WishPop's gift choice). */
    public static Observable<BaseObjectBean<BaseListBean<GiftBean>>> firstGiftPage() {
        // Needs a logged-in user, since the result is used without a null check. A failure here is
        // thrown to the caller before any Observable exists.
        AppUserBean appUser = UserManager.getCurrentLoginInfo().getAppUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("rows", PAGE_SIZE);
        map.put("token", appUser.getToken());
        map.put("userId", appUser.getId());
        return ApiClient.getInstance().getApiService().getGiftListPaged(map)
                .compose(RxSchedulers.<BaseObjectBean<BaseListBean<GiftBean>>>ioToMain());
    }

    public void loadGifts() {
        firstGiftPage()
                .subscribe(new Observer<BaseObjectBean<BaseListBean<GiftBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseListBean<GiftBean>> bean) {
                        // setValue is usable here because ioToMain delivers results on the main
                        // thread.
                        giftLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseObjectBean<BaseListBean<GiftBean>> bean = new BaseObjectBean<>();
                        // -1 marks a failure made locally, so observers can tell it apart from a
                        // server answer by its status.
                        bean.setStatus(-1);
                        bean.setMsg(e.getMessage());
                        giftLiveData.setValue(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
