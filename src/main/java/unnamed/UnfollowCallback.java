/*
 * Handles the result of the addAttention call that FollowClickListener makes for a mutually
 * followed row. On success or fail it posts value 2 under event 1721, sets isMutual to 0, tags the
 * bean with the adapter's mode and posts it under event 1720. onError restores isMutual to 1 and
 * posts the bean without the 1721 message.
 */
package unnamed;

import com.ralteno.ddc.eventmessage.EvBusUtils;

public class UnfollowCallback implements UserActionManager.ActionCallback {
    public final FollowClickListener listener;

    public UnfollowCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail() {
        EvBusUtils.postMsg(2, 1721);
        listener.bean.setIsMutual(0);
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        EvBusUtils.postMsg(listener.bean, 1720);
    }

    @Override
    public void onError() {
        // 取消关注失败，数据还原
        listener.bean.setIsMutual(1);
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        EvBusUtils.postMsg(listener.bean, 1720);
    }

    @Override
    public void onSuccess() {
        EvBusUtils.postMsg(2, 1721);
        // 取消关注成功，通知更新数据
        listener.bean.setIsMutual(0);
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        EvBusUtils.postMsg(listener.bean, 1720);
    }
}
