/*
 * Click handler for a row's right-side button in list mode 2. It calls
 * UserActionManager.addAttention with the bean's id and passes an ActionResultCallback that points
 * back to this listener.
 */
package unnamed;

import android.view.View;

import com.ralteno.ddc.bean.BaseBean;

/**
 * 我的关注列表的取消关注监听器
 */
public class ActionClickListener implements View.OnClickListener {
    public final PersonListAdapter adapter;
    public final BaseBean bean;
    /**
     * Row position, which the callback writes into the bean with setAction before posting it.
     */
    public final int position;

    public ActionClickListener(PersonListAdapter adapter, BaseBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UserActionManager.addAttention(bean.getId(), new ActionResultCallback(this));
    }
}
