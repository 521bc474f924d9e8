/*
 * Receives the result of a request for a dynamic post and applies it on the activity's UI thread.
 * On status 200, it casts the data to DynamicBean, shows its content in the TextView and stores
 * label and content on the DialogManager. Any other status shows the server message as a toast.
 * The loading indicator is dismissed after either branch.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.widget.TextView;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;

public class DynamicTextUpdater implements Consumer<BaseObjectBean> {
    public final DialogManager state;
    public final BaseActivity activity;
    public final TextView textView;

    public DynamicTextUpdater(DialogManager state, BaseActivity activity, TextView textView) {
        this.state = state;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        // response is used inside the Runnable, so it runs later on the UI thread rather than on
        // the thread that called accept.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.getStatus() == 200) {
                    DynamicBean data = (DynamicBean) response.getData();
                    textView.setText(data.getContent());
                    state.label = data.getLabel();
                    state.content = data.getContent();
                } else {
                    CommonUtils.showToast("" + response.getMsg());
                }
                CommonUtils.dismissLoading();
            }
        });
    }
}
