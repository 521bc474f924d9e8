/*
 * Shows a confirm dialog on the activity whose second button goes to the /ui/user/GifListActivity
 * route through ARouter.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The chat's "not enough diamonds" prompt: offers the recharge page.
 */
public class SendPhotoPop {
    public final Activity activity;

    public SendPhotoPop(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns this same instance, so calls chain as build().show().
     */
    public SendPhotoPop build() {
        return this;
    }

    public void show() {
        CommonUtils.showConfirmDialog(activity, "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null,
                v -> ARouter.getInstance().build("/ui/user/GifListActivity").navigation());
    }
}
