package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.ui.fragment.FgGiftData;

import net.ibhkfvu.cxlv.R;

/**
 * The confirm button of FgGiftData's exchange dialog. It follows the dialog's text, whose
 * membership check comes last and so wins: a member gift for a non-member opens the VIP screen
 * ("成为会员"), too few diamonds the recharge screen ("充值"), otherwise the gift at position is
 * exchanged and sent.
 */
public class GiftExchangeCallback implements DialogClickListener {

    public final FgGiftData fragment;
    public final int position;

    public GiftExchangeCallback(FgGiftData fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
        switch (v.getId()) {
            case R.id.btn_dialog_sure:
                dialog.dismiss();
                BaseBean gift = fragment.adapter.getData().get(position);
                AppUserBean appUser = UserActionManager.getInstance().getLoginBean().getAppUser();
                if (appUser.getVipState() < 2 && gift.getState() == 1) {
                    ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                } else if (appUser.getDiamondNum() < gift.getPrice()) {
                    ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                } else {
                    fragment.sendGift(fragment.buildGiftModel(gift));
                }
                break;
            case R.id.iv_dialog_close:
                dialog.dismiss();
                break;
        }
    }
}
