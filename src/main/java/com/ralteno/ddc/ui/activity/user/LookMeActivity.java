/*
 * Shows two visitor lists in swipeable tabs. initView builds two FgVisterData pages, created with
 * 1 and 2, pairs them by index with the tab titles, and links the tab strip to the pager. The
 * MvpView callbacks are all empty, so nothing here reacts to requests. Visit totals appear only
 * when some caller invokes updateVisitCount, which writes them into the header text. The back icon
 * finishes the activity.
 */
package com.ralteno.ddc.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.fragment.FgVisterData;

import java.util.ArrayList;
import java.util.List;

import net.app.client.R;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.MvpView;
import androidx.fragment.app.FragmentManager;
import unnamed.UserPresenter;

@Route(path = "/ui/user/LookMeActivity")
public class LookMeActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;

    @BindView(R.id.tab_layout)
    public SlidingScaleTabLayout tabLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.tv_user_num)
    public TextView tvUserNum;

    /**
     * Kept as fields so the two pages stay reachable after initView.
     */
    public FgVisterData visitorFragment;
    public FgVisterData visitedFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookme_layout;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are matched by list position: the first title labels the page
        // created with 1, and the second labels the page created with 2.
        titles.add("谁看过我");
        titles.add("我看过谁");
        visitorFragment = FgVisterData.newInstance(1);
        visitedFragment = FgVisterData.newInstance(2);
        fragments.add(visitorFragment);
        fragments.add(visitedFragment);
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // A limit of 2 exceeds the single neighbour a two-page pager has, so both pages stay
        // created while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        // The tab layout reads its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        tabLayout.setViewPager(viewpager);
    }

    /**
     * Serves pages from fixed lists supplied by the caller. getCount comes from fragments, so
     * titles needs at least as many entries, or getPageTitle throws.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
     * The null check skips the update when the header view is not bound, such as before
     * ButterKnife.bind or after unbinding. With 10 and 3, the text shows 10 as the total and 3 as
     * today's count, separated by four spaces.
     */
    public void updateVisitCount(int tatalCount,int todayCount) {
        //更新UI
        if(tvUserNum != null){
            tvUserNum.setText("总访问人数：" + tatalCount + "    今日访问人数：" + todayCount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound only after the base class's onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
