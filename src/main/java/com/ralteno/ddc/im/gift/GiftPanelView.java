/*
 * Sliding gift picker. It inflates GiftPanelBinding into itself and feeds a GiftPageAdapter that
 * reports the tapped gift. On send, that gift is stamped with the count and wish flag and passed
 * to an OnSendGiftListener. show and hide slide the panel with 300 ms linear animators guarded by
 * animating. The static isWantGift switches the button text and balance row for every instance.
 * The Context must be an Activity, because show, hide, setGiftData and the recharge button cast
 * it.
 */
package com.ralteno.ddc.im.gift;

import com.alibaba.android.arouter.launcher.ARouter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.List;

import com.luck.picture.lib.tools.ScreenUtils;

import net.ibhkfvu.cxlv.R;

import unnamed.ClickUtils;
import unnamed.GiftInfo;
import unnamed.GiftPageAdapter;
import unnamed.RechargeDialog;
import unnamed.GiftPanelBinding;
import unnamed.UserManager;

public class GiftPanelView extends RelativeLayout implements View.OnClickListener {
    /**
     * show resets this to 1, and sendGift copies it as text into the selected gift.
     */
    public int count = 1;
    public Context context;
    public SparseArray<String> wishTexts = new SparseArray<>();
    public OnGiftPanelListener panelListener;
    public OnSendGiftListener sendGiftListener;
    /**
     * Last non-null gift the adapter reported; show never clears it, so it survives between
     * openings.
     */
    public GiftInfo selectedGift;
    public GiftPanelBinding binding;
    public GiftPageAdapter pageAdapter;
    /**
     * Static, so setting it through one panel changes the mode read by every panel's sendGift.
     */
    public static boolean isWantGift; // 是否是求赏
    public List<GiftInfo> gifts;
    /**
     * True from the start of a slide until its end or cancel callback; show and hide return early
     * while it is set.
     */
    public boolean animating = false;

    public GiftPanelView(Context context) {
        this(context, null);
    }

    public GiftPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setDiamond(int diamond) {
        binding.diamondText.setText(diamond + "");
    }

    public void hide() {
        if (animating) {
            return;
        }
        animating = true;

        int screenHeight = ScreenUtils.getScreenHeight((Activity) context);
        int panelHeight = binding.panel.getHeight();
        // Slides from 0 to screen height plus panel height, so the panel fully leaves the screen:
        // with a 1920 px screen and a 600 px panel it ends at 2520. The int animator matches the
        // int cast in the update listener.
        ValueAnimator animator = ValueAnimator.ofInt(0, screenHeight + panelHeight);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.panel.setTranslationY(value);
            }
        });

        // End and cancel both clear animating, set the whole view GONE and notify onPanelHidden,
        // so the listener runs only after the slide stops.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
                GiftPanelView.this.setVisibility(GONE);
                if (panelListener != null) {
                    panelListener.onPanelHidden();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                GiftPanelView.this.setVisibility(GONE);
                if (panelListener != null) {
                    panelListener.onPanelHidden();
                }
            }
        });

        animator.start();
    }

    public void setOnGiftPanelClickListener(OnGiftPanelListener listener) {
        panelListener = listener;
    }

    public void setOnSendGiftCallback(OnSendGiftListener listener) {
        sendGiftListener = listener;
    }

    public GiftPageAdapter getGiftPageAdapter() {
        return pageAdapter;
    }

    /**
     * Fills a lookup from nine int keys to short phrases; initView calls it.
     */
    public final void initWishTexts() {
        wishTexts.put(1314, "一生一世");
        wishTexts.put(999, "天长地久");
        wishTexts.put(520, "我爱你");
        wishTexts.put(230, "爱上你");
        wishTexts.put(188, "要抱抱");
        wishTexts.put(99, "爱你久久");
        wishTexts.put(66, "顺顺利利");
        wishTexts.put(22, "双宿双飞");
        wishTexts.put(11, "一心一意");
    }

    public void setGiftData(List<GiftInfo> gifts) {
        this.gifts = gifts;
        pageAdapter.setData(gifts, (Activity) context);
    }

    /**
     * Updates the button text and balance row, stores the mode in the static flag, then asks the
     * adapter to refresh its pages.
     */
    public void setIsWantGift(boolean isWantGift) {
        if (isWantGift) {
            binding.sendButton.setText("求赏");
            binding.diamondBalance.setVisibility(GONE);
        } else {
            binding.sendButton.setText("赠送");
            binding.diamondBalance.setVisibility(VISIBLE);
        }

        GiftPanelView.isWantGift = isWantGift;

        if (pageAdapter != null) {
            pageAdapter.notifyDataChanged();
        }
    }

    /**
     * Resets the count field to 1 and clears its focus. Unlike hide, it notifies onPanelShown
     * before the slide rather than after it.
     */
    public void show() {
        if (animating) {
            return;
        }
        count = 1;
        binding.count.setText("1");
        binding.count.clearFocus();

        if (panelListener != null) {
            panelListener.onPanelShown();
        }

        animating = true;
        // If the view was not already visible, this triggers onVisibilityChanged, which refreshes
        // the diamond balance before the slide.
        this.setVisibility(VISIBLE);
        int screenHeight = ScreenUtils.getScreenHeight((Activity) context);
        // Float animator from screen height down to 0, so the update listener must cast to float.
        ValueAnimator animator = ValueAnimator.ofFloat(screenHeight, 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.panel.setTranslationY(value);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }
        });


        animator.start();
    }

    public final void initView() {
        binding = GiftPanelBinding.inflate(LayoutInflater.from(context), this, true);
        pageAdapter = new GiftPageAdapter(context, binding.pageRecycler, binding.giftRecycler, true);
        binding.giftRecycler.setAdapter(pageAdapter);

        pageAdapter.setOnGiftClickListener(new GiftPageAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(GiftInfo gift) {
                // A null gift changes nothing and leaves any earlier selection in place.
                if (gift != null) {
                    binding.sendButton.setBackgroundResource(R.drawable.shape_bg_btn_send_gift_selected);
                    binding.sendButton.setTextColor(getResources().getColor(R.color.white));
                    selectedGift = gift;
                }
            }
        });


        binding.diamondBalance.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.coverView.setOnClickListener(this);

        initWishTexts();
    }

    @Override
    public void onClick(View v) {
        // Returns early for every button when ClickUtils.isFastClick is true.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_diamond_balance:
                // Opens /ui/user/GifListActivity through ARouter, then slides the panel out.
                ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                hide();
                break;
            case R.id.tv_send_gift:
                sendGift();
                break;
            case R.id.action_button:
                new RechargeDialog((Activity) getContext());
                break;
            case R.id.view_cover:
                hide();
                break;
            default:
                break;
        }
    }


    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
                // Also runs when an ancestor becomes visible, and needs UserManager to return
                // login info with an app user.
                setDiamond(UserManager.getCurrentLoginInfo().getAppUser().getDiamondNum());
        }
    }

    /**
     * Does nothing without a selection. Otherwise it writes count as text (1 becomes "1") and sets
     * wishFlag to "1" in wish mode or "0" otherwise. These go onto the GiftInfo object the adapter
     * reported, which is then passed to the listener; the panel stays open.
     */
    public final void sendGift() {
        if (selectedGift != null) {
            selectedGift.count = count + "";

            if (isWantGift) {
                selectedGift.wishFlag = "1";
            } else {
                selectedGift.wishFlag = "0";
            }

            if (sendGiftListener != null) {
                sendGiftListener.onGiftSend(selectedGift, isWantGift);
            }
        }
    }

    public interface OnSendGiftListener {
        void onGiftSend(GiftInfo gift, boolean isWantGift);
    }

    public interface OnGiftPanelListener {
        void onPanelHidden();

        void onPanelShown();
    }
}
