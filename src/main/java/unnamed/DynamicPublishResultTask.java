/*
 * Runs on the UI thread for a post reply: status 200 shows the bubble or diary success toast
 * chosen by callback.bubble and dismisses callback.dialog, and any other status toasts the server
 * message. The loading indicator is closed in both cases.
 */
package unnamed;

import com.ralteno.ddc.bean.BaseObjectBean;

public class DynamicPublishResultTask implements Runnable {
    public final DynamicPublishCallback callback;
    public final BaseObjectBean bean;

    public DynamicPublishResultTask(DynamicPublishCallback callback, BaseObjectBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (bean.getStatus() == 200) {
            if (callback.bubble) {
                CommonUtils.showToast("冒泡发布成功");
            } else {
                CommonUtils.showToast("发布日记成功，祝遇有缘人");
            }
            callback.dialog.dismiss();
        } else {
            CommonUtils.showToast("" + bean.getMsg());
        }
        CommonUtils.dismissLoading();
    }
}
