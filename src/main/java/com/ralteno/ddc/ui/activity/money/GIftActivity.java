/*
 * Shows a two-tab gift screen and the user's diamond balance. initView reads the "gift_send" extra
 * and builds one FgGiftData page per tab. It hands both pages and their titles to
 * GiftPagerAdapter, links the tab strip to the pager and fills the balance from the current login
 * info. onResume then refreshes that balance from the same LoginBean. The back icon closes the
 * screen and the recharge button routes to another screen.
 */
package com.ralteno.ddc.ui.activity.money;

import com.alibaba.android.arouter.launcher.ARouter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.fragment.FgGiftData;

import java.util.ArrayList;
import java.util.List;

import net.chat.app.R;

import unnamed.UserPresenter;
import unnamed.MvpView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.UserManager;

public class GIftActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tv_diamand_num)
    public TextView tvDiamandNum;
    @BindView(R.id.btn_recharge)
    public Button btnRecharge;

    public FgGiftData allGiftFragment;
    public FgGiftData memberGiftFragment;
    public LoginBean loginBean;
    /**
     * Passed to both pages; it is true when the launching intent carries no "gift_send" extra.
     */
    public boolean giftSend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_maill_layout;
    }

    @Override
    public void initView() {

        giftSend = getIntent().getBooleanExtra("gift_send", true);

        tvTopTitle.setText("赞赏商城");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // The adapter reads fragments and titles at the same position, so entry 0 of each list
        // forms the first tab and entry 1 the second; adding a tab means adding to both lists in
        // the same order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("会员");
        allGiftFragment = FgGiftData.newInstance(1, giftSend);
        memberGiftFragment = FgGiftData.newInstance(3, giftSend);
        fragments.add(allGiftFragment);
        fragments.add(memberGiftFragment);

        viewpager.setAdapter(new GiftPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With two pages, a limit of 2 keeps both in memory while the other is shown, so switching
        // tabs does not recreate their views.
        viewpager.setOffscreenPageLimit(2);
        // The tab layout takes its tab titles from the pager's adapter, so it is linked only after
        // setAdapter.
        tabLayout.setViewPager(viewpager);
        loginBean = UserManager.getCurrentLoginInfo();
        // Concatenating with "" makes sure the String overload of setText is used, whatever type
        // getDiamondNum returns.
        tvDiamandNum.setText(loginBean.getAppUser().getDiamondNum() + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the balance from the LoginBean captured in initView each time the screen
        // returns to the foreground, so a change written into that object while another screen was
        // open shows up here.
        tvDiamandNum.setText(loginBean.getAppUser().getDiamondNum() + "");
    }

    /**
     * Only the back and recharge ids have a case; a click on the top-right text falls through the
     * switch with no effect.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_recharge:
                ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                break;
        }
    }

    /**
     * Serves the fragment instances built in initView rather than creating new ones, so getItem
     * returns the same object for a position each time, and getPageTitle uses the same index into
     * titles.
     */
    public class GiftPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public GiftPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * This screen makes no presenter calls, so these MvpView callbacks are left empty.
     */
    @Override
    public void onSuccess(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
