/*
 * Handles the result of the follow-back request made by FollowClickListener by updating the shared
 * row bean and broadcasting it. On success or fail it posts value 2 under event 1721, sets
 * isMutual to 1, tags the bean with the adapter's mode and posts it under event 1720. onError sets
 * isMutual back to 0 and posts the bean without the 1721 message.
 */
package unnamed;

import com.ralteno.ddc.eventmessage.EvBusUtils;

public class FollowCallback implements UserActionManager.ActionCallback {
    public final FollowClickListener listener;

    public FollowCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail() {
        EvBusUtils.postMsg(2, 1721);
        listener.bean.setIsMutual(1);
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        EvBusUtils.postMsg(listener.bean, 1720);
    }

    @Override
    public void onError() {
        // 关注失败，数据还原
        listener.bean.setIsMutual(0);
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        EvBusUtils.postMsg(listener.bean, 1720);
    }

    @Override
    public void onSuccess() {
        EvBusUtils.postMsg(2, 1721);
        // 关注成功，通知更新数据
        listener.bean.setIsMutual(1);
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        EvBusUtils.postMsg(listener.bean, 1720);
    }
}
