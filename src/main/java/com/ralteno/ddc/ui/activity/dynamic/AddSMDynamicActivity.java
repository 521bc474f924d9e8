package com.ralteno.ddc.ui.activity.dynamic;

import com.ralteno.ddc.bean.DynamicModel;

import unnamed.CommonUtils;
import unnamed.DynamicViewModel;

/**
 * Publishes an SM dynamic: the form of AddDynamicActivity, sent to the accompany-trends endpoint
 * through DynamicViewModel.fetchDynamic, whose answer arrives on dynamicDetail.
 */
public class AddSMDynamicActivity extends AddDynamicActivity {

    public DynamicViewModel viewModel;

    @Override
    public void initView() {
        super.initView();
        viewModel = new DynamicViewModel();
        viewModel.getDynamicDetail().observe(this, this::published);
    }

    @Override
    public void send(DynamicModel model) {
        CommonUtils.showLoading(this, "正在发布...");
        viewModel.fetchDynamic(model);
    }
}
