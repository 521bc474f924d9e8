/*
 * Click handler for the mode-3 row button. It decides at click time, from the bean's current
 * isMutual flag, whether to call addAttention with UnfollowCallback or to start a VIP-checked
 * follow with FollowCallback.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.ralteno.ddc.bean.BaseBean;

/**
 * 回关或取消相互关注的监听器
 */
public class FollowClickListener implements android.view.View.OnClickListener {
    public final PersonListAdapter adapter;
    public final BaseBean bean;

    public FollowClickListener(PersonListAdapter adapter, BaseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.getIsMutual() == 1) {
            UserActionManager.addAttention(bean.getId(), new UnfollowCallback(this));
        } else {
            // The adapter's context is cast to Activity, so this path requires the adapter to be
            // built with an Activity context.
            UserActionManager.checkVipAndAddAttention((Activity) adapter.context, bean.getId(), new FollowCallback(this));
        }
    }
}
