/*
 * Handles the reply of the contact lookup that ContactHelper2.checkContactAccess starts. Depending
 * on the response status it posts to the UI thread one of four things: a dialog with the contact
 * details, a notice that none are set, a notice that viewing is not allowed, or, for status 407, a
 * ContactViewRunnable. That runnable offers free or paid unlocking. The fields carry what that
 * runnable needs: the caller's activity, remaining free views, target user, login data and pricing
 * bean.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;

import net.social.app.R;

public class ContactCallbackImpl implements ContactHelper2.ContactCallback {

    public final BaseActivity activity;
    /**
     * Remaining free views, passed in as currentViewNum; ContactViewRunnable offers the free path
     * only while this is above zero.
     */
    public final int freeCount;
    public final String contactId;
    public final LoginBean loginBean;
    public final BaseBean bean;

    public ContactCallbackImpl(BaseActivity activity, 
                               int freeCount, 
                               String userId, 
                               LoginBean loginBean, 
                               BaseBean bean) {
        this.activity = activity;
        this.freeCount = freeCount;
        this.contactId = userId;
        this.loginBean = loginBean;
        this.bean = bean;
    }

    @Override
    public void onError2(Throwable t) {
    }

    @Override
    public void onSuccess(BaseObjectBean<BaseBean> result) {
        if (result != null && result.getStatus() == 200) {
            // UI work is posted with runOnUiThread because fetchContact calls onSuccess on an io
            // scheduler thread.
            activity.runOnUiThread(() -> DialogManager.getInstance()
                .showContactInfoDialog(activity, result.getData().getWechatNum(),
                        result.getData().getQqnum()));
        } else if (result != null && result.getStatus() == 403) {
            activity.runOnUiThread(() -> DialogManager.getInstance()
                .showTwoButtonHint(activity, false, helper -> {
                    helper.setText(R.id.tv_page_hint, Html.fromHtml("对方还未设置联系方式哦！"));
                    helper.getView(R.id.tv_right).setVisibility(View.GONE);
                    helper.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                    helper.setText(R.id.tv_left, Html.fromHtml("确定"));
                }, (h, view, dia) -> {
                    switch (view.getId()) {
                        case R.id.tv_left:
                            dia.dismiss();
                            break;
                    }
                }));
        } else if (result != null && result.getStatus() == 406
                || Global.isOnline() == 0) {
            // Reached for status 406, and also whenever Global.isOnline() returns 0 and no earlier
            // status matched, even for a null result, because && binds tighter than ||.
            activity.runOnUiThread(() -> DialogManager.getInstance()
                .showTwoButtonHint(activity, false, helper -> {
                    helper.setText(R.id.tv_page_hint, Html.fromHtml("对方不允许查看联系方式！"));
                    helper.getView(R.id.tv_right).setVisibility(View.GONE);
                    helper.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                    helper.setText(R.id.tv_left, Html.fromHtml("确定"));
                }, (h, view, dia) -> {
                    switch (view.getId()) {
                        case R.id.tv_left:
                            dia.dismiss();
                            break;
                    }
                }));
        } else if (result != null && result.getStatus() == 407) {
            // Status 407 passes this callback to a runnable that chooses between the free, member
            // and pay offers.
            activity.runOnUiThread(new ContactViewRunnable(this));
        }
        // Runs after every branch, including unmatched statuses, so the loading indicator from
        // checkContactAccess is always dismissed here.
        CommonUtils.dismissLoading();
    }
}
