/*
 * When a removal finishes, sets the captured bean's action to the captured status and its other
 * tag to the owning adapter's mode, then posts the bean on the event bus with code 1722.
 */
package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.eventmessage.EvBusUtils;

public class ActionPostCallback implements PersonListAdapter.RemoveCallback {

    public final PersonListAdapter owner;
    public final BaseBean bean;
    public final int status;

    public ActionPostCallback(PersonListAdapter owner, BaseBean bean, int status) {

        this.owner = owner;
        this.bean = bean;
        this.status = status;
    }

    @Override
    public void onRemoved() {
        bean.setAction(status);
        bean.setOtherTag(PersonListAdapter.getMode(owner));
        EvBusUtils.postMsg(bean, 1722);
    }
}
