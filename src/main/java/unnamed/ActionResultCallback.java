/*
 * Handles the result of the addAttention call started by ActionClickListener. On success or fail
 * it posts value 3 under event 1721, stamps the bean with the row position and the adapter's mode,
 * then posts the bean under event 1722.
 */
package unnamed;

import com.ralteno.ddc.eventmessage.EvBusUtils;

public class ActionResultCallback implements UserActionManager.ActionCallback {
    public final ActionClickListener listener;

    public ActionResultCallback(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail() {
        EvBusUtils.postMsg(3, 1721);
        listener.bean.setAction(listener.position);
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        EvBusUtils.postMsg(listener.bean, 1722);
    }

    /**
     * Errors post nothing and leave the bean unchanged.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        EvBusUtils.postMsg(3, 1721);
        // 操作成功，通知更新数据
        listener.bean.setOtherTag(PersonListAdapter.getMode(listener.adapter));
        listener.bean.setAction(listener.position);
        EvBusUtils.postMsg(listener.bean, 1722);
    }
}
