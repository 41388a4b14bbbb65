/*
 * Shows the application screen for one VIP tier: the tier's name, price and image, a horizontal
 * row of instalment options, and buttons to go back or pay. init picks the tier from the
 * "vip_type" extra, sets up the list and registers the click handlers. onPostCreate adds three
 * options once the adapter exists. Item taps keep at most one option checked, and the pay button
 * passes the same tier on to PayVipActivity.
 */
package com.selvarix.jmmc.ui.vip;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcVipApplyBinding;
import com.selvarix.jmmc.ui.vm.ByStagesViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

public class VipApplyActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<ByStagesViewModel>, View.OnClickListener {

    private WrapperRecyclerView mRecyclerView;
    private AcVipApplyBinding mBinding;
    private BaseWrapperRecyclerAdapter<ByStagesViewModel> mAdapter;
    /**
     * The tier read in init. It selects the shown tier data and is forwarded when paying.
     */
    private int vipType;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_vip_apply);
        int statusHeight = CommonUtil.getStatusBarHeight(this);
        // The cast below requires backLayout's parent to be a RelativeLayout.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            // 返回点击区域下移状态栏高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.backLayout.getLayoutParams();
            params.topMargin = statusHeight;
            mBinding.backLayout.setLayoutParams(params);
        }
        // Only the values 1, 2 and 3 match a case. Any other value leaves the tier label, price
        // and image unset by this code.
        vipType = getExtraValue(Integer.class, "vip_type");
        switch (vipType) {
            case 1:
                mBinding.setVipType("至尊");
                mBinding.setMoney("20.00");
                mBinding.ivType.setImageResource(R.drawable.ic_s_vip_apply);
                break;
            case 2:
                mBinding.setVipType("钻石");
                mBinding.setMoney("13.00");
                mBinding.ivType.setImageResource(R.drawable.ic_d_vip_apply);
                break;
            case 3:
                mBinding.setVipType("白金");
                mBinding.setMoney("7.00");
                mBinding.ivType.setImageResource(R.drawable.ic_p_vip_apply);
                break;
        }

        mRecyclerView = mBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation places the options side by side in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseWrapperRecyclerAdapter<ByStagesViewModel>() {};
        // Refresh and load-more are switched off because the option list is built once in
        // onPostCreate.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
        // Option taps are routed to onClick(View, ByStagesViewModel); button taps go to
        // onClick(View).
        mAdapter.setOnClickPresenter(this);

        mBinding.backLayout.setOnClickListener(this);
        mBinding.tvProtocol.setOnClickListener(this);
        mBinding.tvPay.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Every option starts unchecked. Their byStagesId values must be distinct, because onClick
        // matches options by id.
        ByStagesViewModel viewModel1 = new ByStagesViewModel();
        viewModel1.isChecked.set(false);
        viewModel1.byStagesId = 0;
        viewModel1.byStagesCount = 3;
        viewModel1.serviceCharge = "100.00";
        viewModel1.moneyEach = "6777.67";
        mAdapter.add(viewModel1, false);


        ByStagesViewModel viewModel2 = new ByStagesViewModel();
        viewModel2.isChecked.set(false);
        viewModel2.byStagesId = 1;
        viewModel2.byStagesCount = 6;
        viewModel2.serviceCharge = "200.00";
        viewModel2.moneyEach = "3777.67";
        mAdapter.add(viewModel2, false);


        ByStagesViewModel viewModel3 = new ByStagesViewModel();
        viewModel3.isChecked.set(false);
        viewModel3.byStagesId = 2;
        viewModel3.byStagesCount = 12;
        viewModel3.serviceCharge = "600.00";
        viewModel3.moneyEach = "777.67";
        mAdapter.add(viewModel3, false);


        // Each add passed false, so this single notify draws all three options.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, ByStagesViewModel byStagesViewModel) {
        // Acts as a single-choice toggle. For example, with option 0 checked, tapping option 1
        // unchecks 0 and checks 1, and tapping 1 again unchecks it.
        for (ItemModel itemModel: mAdapter.getList()) {
            if (itemModel instanceof ByStagesViewModel) {
                ByStagesViewModel viewModel = (ByStagesViewModel) itemModel;
                if (viewModel.byStagesId == byStagesViewModel.byStagesId) {
                    // The state is read from the list entry with the tapped id and written to the
                    // tapped model; when both are the same object, this flips it.
                    if (viewModel.isChecked.get()) {
                        byStagesViewModel.isChecked.set(false);
                    } else {
                        byStagesViewModel.isChecked.set(true);
                    }
                } else {
                    // Every option whose id differs from the tapped one is unchecked.
                    viewModel.isChecked.set(false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.tv_pay:
                Bundle bundle = new Bundle();
                // Forwards the tier from this screen's extra under the same key.
                bundle.putInt("vip_type", vipType);
                Nav.act(VipApplyActivity.this, PayVipActivity.class, bundle);
                break;
        }
    }
}
