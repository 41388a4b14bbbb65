/*
 * Lets the user pick a licence-plate prefix made of a region character and a letter, and returns
 * it to the caller. init builds two lists side by side: a left list of 34 single-character region
 * prefixes and a right list of the letters A to Z, both reporting taps to onClick. onPostCreate
 * fills them through initData, checks the entries found in the incoming plate extra and scrolls
 * each list to its checked entry. Tapping a left entry moves the check mark there; tapping a right
 * entry joins the checked left text with that letter and finishes with the result under "plate".
 */
package com.selvarix.jmmc.ui.mine;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcSelectPlateBinding;
import com.selvarix.jmmc.ui.vm.TextBgViewModel;
import com.selvarix.jmmc.ui.vm.TextColorViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

public class SelectPlateActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel> {

    private AcSelectPlateBinding mBinding;
    private WrapperRecyclerView mLeftRv;
    private WrapperRecyclerView mRightRv;
    /**
     * The managers are kept so moveLeftToChecked and moveRightToChecked can ask which positions
     * are visible; the cast requires LayoutManagers.linear() to create a LinearLayoutManager.
     */
    private LinearLayoutManager mLeftManager;
    private LinearLayoutManager mRightManager;
    private BaseWrapperRecyclerAdapter<TextBgViewModel> mLeftAdapter;
    private BaseWrapperRecyclerAdapter<TextColorViewModel> mRightAdapter;
    /**
     * Plate text from the caller, possibly empty; it is only used to preselect entries in
     * initData.
     */
    private String mPlate;

    @Override
    public void init(Bundle savedInstanceState) {
        mPlate = getExtraValue(String.class,"plate");
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_select_plate);
        mLeftRv = mBinding.leftRv;
        mLeftManager = (LinearLayoutManager)LayoutManagers.linear().create(this);
        mLeftRv.setLayoutManager(mLeftManager);
        mLeftAdapter = new BaseWrapperRecyclerAdapter<TextBgViewModel>() {
            @Override
            protected ViewInjector<TextBgViewModel> createItemViewInjector(int viewType) {
                return new TypeInjector<>(R.layout.list_item_text_white_view);
            }
        };
        mLeftRv.setAdapter(mLeftAdapter);
        mLeftRv.disableRefresh();
        mLeftRv.disableLoadMore();
        mLeftAdapter.setOnClickPresenter(this);

        mRightRv = mBinding.rightRv;
        mRightManager = (LinearLayoutManager)LayoutManagers.linear().create(this);
        mRightRv.setLayoutManager(mRightManager);
        mRightAdapter = new BaseWrapperRecyclerAdapter<TextColorViewModel>() {
            @Override
            protected ViewInjector<TextColorViewModel> createItemViewInjector(int viewType) {
                return new TypeInjector<>(R.layout.list_item_link_select_plate);
            }
        };
        mRightRv.setAdapter(mRightAdapter);
        mRightRv.disableRefresh();
        mRightRv.disableLoadMore();
        mRightAdapter.setOnClickPresenter(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        // Left taps only change the selection; the activity stays open.
        if(itemModel instanceof TextBgViewModel) {
            TextBgViewModel textBgViewModel = (TextBgViewModel)itemModel;
            // Tapping the entry that is already checked does nothing; otherwise every entry is
            // unchecked first so only the tapped one stays checked, and the right list goes back
            // to its top.
            if(!textBgViewModel.isChecked.get()) {
                for (TextBgViewModel viewModel : mLeftAdapter.getList()) {
                    viewModel.isChecked.set(false);
                }
                textBgViewModel.isChecked.set(true);
                mRightRv.getRecyclerView().smoothScrollToPosition(0);
            }

        }else if(itemModel instanceof TextColorViewModel) {
            StringBuffer plateStringBuffer = new StringBuffer();
            TextColorViewModel viewModel = (TextColorViewModel)itemModel;
            // Right taps end the screen: the first checked left entry supplies the prefix, so a
            // checked "苏" and a tapped "B" give "苏B"; with no left entry checked only the letter
            // is returned.
            viewModel.isChecked.set(true);
            for(TextBgViewModel textBgViewModel : mLeftAdapter.getList()) {
                if(textBgViewModel.isChecked.get()) {
                    plateStringBuffer.append(textBgViewModel.text);
                    break;
                }
            }
            plateStringBuffer.append(viewModel.text);
            Intent data = new Intent();
            data.putExtra("plate",plateStringBuffer.toString());
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        String[] leftTexts = new String[]{"京", "津", "冀", "晋", "蒙", "辽",
                "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁",
                "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "黔",
                "滇", "藏", "陕", "甘", "青", "宁", "新", "台", "港", "澳"};
        // Stays 0 when nothing matches, so with a non-empty plate and no match the left list is
        // scrolled to the first entry.
        int leftCheckedIndex = 0;
        for(int i = 0; i < leftTexts.length; i++) {
            TextBgViewModel viewModel = new TextBgViewModel();
            viewModel.text = leftTexts[i];
            // With a plate, every region character it contains is checked and the index of the
            // last match is kept; without one only the first entry is checked, so a prefix is
            // selected before the user touches the left list.
            if(!TextUtils.isEmpty(mPlate)) {
                if(mPlate.contains(leftTexts[i])) {
                    leftCheckedIndex = i;
                    viewModel.isChecked.set(true);
                }
            } else if(i == 0){
                viewModel.isChecked.set(true);
            }
            mLeftAdapter.add(viewModel,false);
        }
        int rightCheckIndex = 0;
        String[] rightTexts = new String[]{"A", "B", "C", "D", "E", "F", "G", "H",
                "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z"};
        for(int i =0; i < rightTexts.length; i++) {
            TextColorViewModel viewModel = new TextColorViewModel();
            viewModel.text = rightTexts[i];
            // Letters are checked only when a plate is given; if the plate contains several
            // letters each is checked and rightCheckIndex keeps the last, and without a plate none
            // is checked.
            if(!TextUtils.isEmpty(mPlate)) {
                if(mPlate.contains(rightTexts[i])) {
                    rightCheckIndex = i;
                    viewModel.isChecked.set(true);
                }
            }
            mRightAdapter.add(viewModel,false);
        }
        // Both lists are refreshed once, after all rows are added.
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.notifyDataSetChanged();

        // Scrolling happens only when a plate was passed in, since only then can initData have
        // found entries to scroll to.
        if(!TextUtils.isEmpty(mPlate)) {
            moveLeftToChecked(leftCheckedIndex);
            moveRightToChecked(rightCheckIndex);
        }
    }

    private void moveLeftToChecked(int index) {
        // Three cases follow. Example: first visible 3, last visible 10, index 6: child 6 - 3 = 3
        // of the RecyclerView is taken and the list scrolls by its top, which moves row 6 to the
        // top edge.
        int firstItem = mLeftManager.findFirstVisibleItemPosition();
        int lastItem = mLeftManager.findLastVisibleItemPosition();
        // At or above the first visible row, scrollToPosition scrolls the least amount that brings
        // the row into view.
        if(index <= firstItem){
            mLeftRv.getRecyclerView().scrollToPosition(index);
        }else if(index <= lastItem){
            int top = mLeftRv.getRecyclerView().getChildAt(index - firstItem).getTop();
            mLeftRv.getRecyclerView().scrollBy(0, top);
        }else{
            // Below the visible range, scrollToPosition only makes the row visible, without the
            // top alignment of the middle case.
            mLeftRv.getRecyclerView().scrollToPosition(index);
        }
    }
    /**
     * 将指定的item移动到定位的位置
     * @param index
     */
    private void moveRightToChecked(int index){
        // Same three-case scroll as moveLeftToChecked, using the right list and its manager.
        int firstItem = mRightManager.findFirstVisibleItemPosition();
        int lastItem = mRightManager.findLastVisibleItemPosition();
        if(index <= firstItem){
            mRightRv.getRecyclerView().scrollToPosition(index);
        }else if(index <= lastItem){
            int top = mRightRv.getRecyclerView().getChildAt(index - firstItem).getTop();
            mRightRv.getRecyclerView().scrollBy(0, top);
        }else{
            mRightRv.getRecyclerView().scrollToPosition(index);
        }
    }
}
