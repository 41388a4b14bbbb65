/*
 * Shows a list of evaluations for one of two roles, chosen by a boolean extra read in init. init
 * builds the binding and a linear list with refresh turned off and a load-more footer, then hooks
 * up the radio group. onPostCreate runs after init, so the adapter already exists when it sets the
 * title and fills the list. Each radio choice clears the adapter; the all and good choices refill
 * it from the same role-specific builder, and the negative choice leaves it empty.
 */
package com.selvarix.jmmc.ui.use;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcAllEvaluateBinding;
import com.selvarix.jmmc.ui.vm.EvaluateViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

public class AllEvaluateActivity extends BaseJMMCToolbarActivity implements RefreshRecyclerViewListener, RadioGroup.OnCheckedChangeListener {

    private AcAllEvaluateBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<EvaluateViewModel> mAdapter;
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    private boolean mIsRenter;
    private boolean mIsLoading = false;

    @Override
    public void init(Bundle savedInstanceState) {
        // The Boolean from getExtraValue is unboxed into the primitive field. This one flag drives
        // the binding variable, the title and which list builder runs.
        mIsRenter = getExtraValue(Boolean.class, "is_renter");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_all_evaluate);

        mBinding.setIsRenter(mIsRenter);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mRecyclerView.setRecyclerViewListener(this);
        // Only load-more stays available, and it reports through the listener set just above.
        mRecyclerView.disableRefresh();
        // The anonymous subclass has an empty body, so all item binding comes from the base
        // adapter.
        mAdapter = new BaseWrapperRecyclerAdapter<EvaluateViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        // The footer shown while loading more is inflated from load_data_view.
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(this) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });

        mBinding.rgEvaluate.setOnCheckedChangeListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The title is set as text here because getTitleResId returns 0.
        if (mIsRenter) {
            setTitle("用户评价");
            getRentEvaluateList();
        } else {
            setTitle("车主评价");
            getOwnerEvaluateList();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish(), this swaps in top_to_bottom_dialog_out as the exit
        // animation, with no enter animation.
        overridePendingTransition(0, R.anim.top_to_bottom_dialog_out);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {

    }

    /**
     * Each add passes false and a single notifyDataSetChanged follows the loop, so the list
     * redraws once for both items.
     */
    private void getRentEvaluateList() {
        for (int i = 0; i < 2; i++) {
            EvaluateViewModel evaluateViewModel = new EvaluateViewModel();
            evaluateViewModel.avatar = "http://sss";
            evaluateViewModel.phone = "139****0001";
            evaluateViewModel.date = "2018年6月7日 06:07";
            evaluateViewModel.content = "很好的车子，开起来动力十足，车主人也很好，很热情。";
            mAdapter.add(evaluateViewModel, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void getOwnerEvaluateList() {
        for (int i = 0; i < 2; i++) {
            EvaluateViewModel evaluateViewModel = new EvaluateViewModel();
            evaluateViewModel.avatar = "http://sss";
            evaluateViewModel.phone = "139****0002";
            evaluateViewModel.date = "2018年7月7日 07:07";
            evaluateViewModel.content = "租客人很不错，车子卫生保持的很好";
            mAdapter.add(evaluateViewModel, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_all and rb_good clear without notifying and then refill, so the refill's
        // notifyDataSetChanged also covers the clear. rb_negative uses the no-argument clear and
        // adds nothing.
        switch (checkedId) {
            case R.id.rb_all:
                mAdapter.clear(false);
                if (mIsRenter) {
                    getRentEvaluateList();
                } else {
                    getOwnerEvaluateList();
                }
                break;
            case R.id.rb_good:
                mAdapter.clear(false);
                if (mIsRenter) {
                    getRentEvaluateList();
                } else {
                    getOwnerEvaluateList();
                }
                break;
            case R.id.rb_negative:
                mAdapter.clear();
                break;
        }
    }

}
