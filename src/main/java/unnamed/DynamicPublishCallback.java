/*
 * Receives the publish reply from sendDynamic, which may arrive off the main thread, and posts a
 * DynamicPublishResultTask to the activity's UI thread; that task reads bubble and dialog from
 * this object.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.app.Activity;

import com.ralteno.ddc.bean.BaseObjectBean;

public class DynamicPublishCallback implements Consumer<BaseObjectBean> {
    public final Activity activity;
    public final boolean bubble;
    public final CustomDialog dialog;

    public DynamicPublishCallback(DialogManager manager, Activity activity, boolean bubble, CustomDialog dialog) {
        this.activity = activity;
        this.bubble = bubble;
        this.dialog = dialog;
    }

    @Override
    public void accept(BaseObjectBean baseObjectBean) throws Exception {
        activity.runOnUiThread(new DynamicPublishResultTask(DynamicPublishCallback.this, baseObjectBean));
    }
}
