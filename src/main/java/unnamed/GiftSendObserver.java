/*
 * Receives the gift purchase response and hands it to the UI thread as a GiftSendResultTask, which
 * gets this observer for access to the fragment and gift.
 */
package unnamed;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralteno.ddc.bean.BaseObjectBean;

public class GiftSendObserver implements Observer<BaseObjectBean> {
    public final ChatGiftFragment fragment;

    public final GiftInfo gift;

    public GiftSendObserver(ChatGiftFragment fragment, GiftInfo gift) {
    this.fragment = fragment;
    this.gift = gift;

    }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseObjectBean baseObjectBean) {
            Activity activity = fragment.getActivity();
            // A fragment no longer attached to an activity drops the result.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new GiftSendResultTask(this,baseObjectBean));
        }

        @Override
        public void onError(Throwable e) {
            // The loading dialog from sendGiftOrder closes on error or completion; only onNext
            // reports a result.
            CommonUtils.dismissLoading();
        }


        @Override
        public void onComplete() {
            CommonUtils.dismissLoading();
        }

}
