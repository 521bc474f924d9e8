/*
 * Runs on the UI thread for a 407 contact reply and picks one of three offers from the
 * ContactCallbackImpl it holds. With free views left it shows a confirmation; otherwise a member
 * sees a single paid dialog and anyone else sees a dialog offering direct payment or membership.
 * Each accepting button ends in ContactHelper2.unlockContact.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import net.social.app.R;

public class ContactViewRunnable implements Runnable {

    public final ContactCallbackImpl outer;

    public ContactViewRunnable(ContactCallbackImpl outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The remaining count appears in the message, so with 3 left the user sees 3; confirming
        // goes through ContactPayClickListener.
        if (outer.freeCount > 0) {
            CommonUtils.showConfirmDialog(outer.activity, "温馨提示",
                    "今日剩余" + outer.freeCount + "次免费查看机会，是否继续？",
                    "取消", "查看", null, new ContactPayClickListener(ContactViewRunnable.this));
        } else if (outer.loginBean.getAppUser().getVipState() > 1){
            DialogManager.getInstance().showVipDialog(outer.activity, R.mipmap.wechat_popover_icon,
                        "查看联系方式需支付" + outer.bean.getLookWechatVipDia() + "钻石",
                        "风险提示：如其他用户在任何场合以陪玩、送礼进行诱导打赏、私下交易、请谨慎判断，以防人身或财产安全损失。" +
                                "请您注意财产安全，谨防网络诈骗。如果您遇到其他用户有此违规行为。欢迎您联系客服进行举报。" +
                                "此外，您在第三方平台与其他用户产生的任何风险与财产损失与平台无关。",
                        "支付", (h, v, dia) -> {
                                switch (v.getId()) {
                                    case R.id.btn_dialog_sure:
                                        dia.dismiss();
                                        ContactHelper2.unlockContact(outer.activity, outer.contactId);
                                        break;
                                    case R.id.iv_dialog_close:
                                        dia.dismiss();
                                        break;
                                }
                    });
        } else {
            DialogManager.getInstance().showTwoButtonVipDialog(outer.activity,
                    R.mipmap.wechat_popover_icon,
                    "查看联系方式需支付" + outer.bean.getLookWechatDia() + "钻石", 
                    "成为会员每天赠送免费次数！看的更多哦！", 
                    "直接支付", "成为会员", 
                    (h, v, dia) -> {
                        switch (v.getId()) {
                            case R.id.btn_dialog_left:
                                dia.dismiss();
                                ContactHelper2.unlockContact(outer.activity, outer.contactId);
                                break;
                            case R.id.btn_dialog_right:
                                // Opens the VIP page first and then dismisses; the close icon only
                                // dismisses.
                                ARouter.getInstance()
                                        .build("/ui/user/VipInfoActivity").navigation();
                                dia.dismiss();
                                break;
                            case R.id.iv_dialog_close:
                                dia.dismiss();
                                break;
                        }
                    });
        }
    }
}
