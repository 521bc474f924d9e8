/*
 * Shows the diamond price of each paid action as a single block of text, built once in initView
 * from the price bean stored under "xbapp_price". When no bean is stored yet, the text view gets a
 * wait-and-retry message instead and the method returns early.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;

import net.ibhkfvu.cxlv.R;

import unnamed.UserManager;

/**
 * 收费标准: the diamond prices of the paid actions, from the stored price config ("xbapp_price").
 */
public class FeesActivity extends BaseActivity {

    public ImageView ivTopBack;
    public TextView tvTopTitle;
    public TextView tvFees;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fees;
    }

    @Override
    public void initView() {
        ivTopBack = findViewById(R.id.iv_top_back);
        tvTopTitle = findViewById(R.id.tv_top_title);
        tvFees = findViewById(R.id.tv_fees);
        tvTopTitle.setText("收费标准");
        ivTopBack.setOnClickListener(v -> finish());
        ivTopBack.setVisibility(View.VISIBLE);

        // The bean is read only here, when the view is built, so prices stored after the screen
        // opened only appear once it is opened again.
        BaseBean price = UserManager.getGlobalInfoFromKey("xbapp_price");
        if (price == null) {
            tvFees.setText("收费标准获取中，请稍后再试");
            return;
        }
        // The first three actions each list a normal and a member price; greeting, chat unlock and
        // the two calls list one price each, and the calls are priced per minute.
        tvFees.setText("查看联系方式：" + price.getLookWechatDia() + "钻石（会员" + price.getLookWechatVipDia() + "钻石）\n\n"
                + "解锁私密相册：" + price.getLookWomenPhotoDia() + "钻石（会员" + price.getLookWomenPhotoVipDia() + "钻石）\n\n"
                + "观看视频：" + price.getUserVideoDia() + "钻石（会员" + price.getUserVideoVipDia() + "钻石）\n\n"
                + "打招呼：" + price.getSayHelloPrice() + "钻石\n\n"
                + "解锁私聊：" + price.getUnlockChatPirice() + "钻石\n\n"
                + "语音通话：" + price.getVoiceCallPrice() + "钻石/分钟\n\n"
                + "视频通话：" + price.getVideoCallPrice() + "钻石/分钟");
    }
}
