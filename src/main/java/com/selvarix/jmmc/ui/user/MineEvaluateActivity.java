/*
 * Shows the user's received evaluations as a list that never loads any data. Refresh and load-more
 * are switched off, and the default empty view, with its text replaced, is the only content the
 * screen displays.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcMineEvaluateBinding;

/**
 * 我的评价。服务接口只有提交评价（renterEvaluate、ownerEvaluate），没有查询自己所得评价的接口，
 * 所以列表里没有可显示的评价，只显示空提示。
 */
public class MineEvaluateActivity extends BaseJMMCToolbarActivity {

    private AcMineEvaluateBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_mine_evaluate);
        View emptyView = getDefaultEmptyView();
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_no);
        textView.setText("您还没有收到评价");
        // With nothing to fetch, both gestures are turned off so that pulling the list cannot
        // start a request.
        mBinding.recyclerView.disableRefresh();
        mBinding.recyclerView.disableLoadMore();
        mBinding.recyclerView.setEmptyView(emptyView);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
