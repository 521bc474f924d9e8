package com.ralteno.ddc.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.ui.fragment.HomeFriendsRecommendFragment;

import net.ibhkfvu.cxlv.R;

import unnamed.TitleBinding;

/**
 * 同城日记 (the system conversation of that name): the users of my city with their latest diary
 * pictures, in the home tab's list (HomeFriendsRecommendFragment, page type 3).
 */
@Route(path = "/ui/SameCityActivity")
public class SameCityActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_city;
    }

    @Override
    public void initView() {
        TitleBinding title = TitleBinding.bind(findViewById(R.id.in_title));
        title.tvTitle.setText("同城日记");
        title.ivBack.setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, HomeFriendsRecommendFragment.newInstance(3))
                .commit();
    }
}
