package com.ralteno.ddc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.ui.fragment.FgMyFriend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.TabFragmentAdapter;

/**
 * 我的关系: the four lists of FgMyFriend under tabs, as UserPresenter's tags 34 to 37 and
 * PersonListAdapter's modes 1 to 4 pair them: friends, whom I follow, my fans, whom I blocked.
 * Opened from Mine; the layout is the visitors screen's (tabs and pages).
 */
public class MyFriendActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookme_layout;
    }

    @Override
    public void initView() {
        ImageView back = findViewById(R.id.iv_top_back);
        back.setImageResource(R.mipmap.return_icon);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        findViewById(R.id.tv_user_num).setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        for (int pageType = 1; pageType <= 4; pageType++) {
            fragments.add(FgMyFriend.newInstance(pageType));
        }
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("好友", "关注", "粉丝", "黑名单")));
        viewpager.setOffscreenPageLimit(4);
        ((SlidingScaleTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewpager);
    }
}
