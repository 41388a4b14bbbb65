/*
 * Shows recent searches and six fixed hot-search labels in a grid, saves the chosen term to a
 * short history, then opens FindCarActivity and closes. History lives as one comma-joined string
 * under the key "history" in the private "history" preferences; init reads it, and onPostCreate
 * turns it into history rows followed by the hot-search block. A typed search, a history row tap
 * and a hot label tap all go through saveHistory, which puts the new term first, removes any
 * earlier copy of it and keeps at most two older terms.
 */
package com.selvarix.jmmc.ui.use;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcSearchBinding;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.HistoryViewModel;
import com.selvarix.jmmc.ui.vm.HotSearchViewModel;
import com.selvarix.jmmc.ui.vm.HotSeriesTitleViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel>,View.OnClickListener {

    private AcSearchBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    private SharedPreferences mPreferences;
    /**
     * Split form of the stored history; stays null when nothing was stored and is reset to null
     * when history is cleared.
     */
    private String[] mHistorys;
    private SharedPreferences.Editor mEditor;
    private String mHistory;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_search);

        mPreferences = getSharedPreferences("history", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        // Defaults to an empty string when no history has been saved, which makes initHistoryData
        // add no rows.
        mHistory = mPreferences.getString("history", "");

        mRecyclerView = mBinding.recyclerView;
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {};
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mAdapter.setOnClickPresenter(this);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Hot-search labels take one span each, three per row; history rows and the title
                // fill a whole row.
                return mAdapter.getList().get(position) instanceof HotSearchViewModel ? 1 : 3;
            }
        });
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.backLayout.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initHistoryData();
        initHotSearchData();
        // Both builders add without refreshing, so one refresh shows everything together.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        if (itemModel instanceof HistoryViewModel){
            HistoryViewModel historyViewModel = (HistoryViewModel) itemModel;
            switch (view.getId()){
                case R.id.tv_clear:
                    // Clearing drops the stored key and mHistorys, then rebuilds the grid with
                    // only the hot-search block.
                    mEditor.remove("history");
                    mEditor.commit();
                    mHistorys = null;
                    mAdapter.clear(true);
                    initHotSearchData();
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.history:
                    saveHistory(historyViewModel.history);
                    break;
            }
        }else if (itemModel instanceof HotSearchViewModel){
            HotSearchViewModel hotSearchViewModel = (HotSearchViewModel) itemModel;
            saveHistory(hotSearchViewModel.hotSearch);
        }
    }

    /**
     * 初始化历史数据
     */
    private void initHistoryData() {
        if (!TextUtils.isEmpty(mHistory)){
            // split drops trailing empty strings, so the stored "a,b," gives two entries, not
            // three.
            mHistorys = mHistory.split(",");
            for (int i=0;i<mHistorys.length;i++){
                HistoryViewModel history = new HistoryViewModel();
                history.history = mHistorys[i];
                // Only the last history row shows its bottom part, separating history from the
                // hot-search block.
                if (i == mHistorys.length-1){
                    history.showBottom = true;
                }
                mAdapter.add(history,false);
            }
        }

    }

    /**
     * 初始化热门搜索
     */
    private void initHotSearchData() {
        mAdapter.add(new HotSeriesTitleViewModel("热门搜索",true),false);
        mAdapter.add(new HotSearchViewModel("奥迪"),false);
        mAdapter.add(new HotSearchViewModel("大众"),false);
        mAdapter.add(new HotSearchViewModel("宝马"),false);
        mAdapter.add(new HotSearchViewModel("SUV"),false);
        mAdapter.add(new HotSearchViewModel("个性车"),false);
        mAdapter.add(new HotSearchViewModel("7座"),false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_search:

                String searchContent = mBinding.etSearch.getText().toString().trim();
                saveHistory(searchContent);

                break;
            case R.id.back_layout:
                finish();
                break;
        }
    }

    private void saveHistory(String searchContent) {
        if (!TextUtils.isEmpty(searchContent)){
            StringBuffer newHistory = new StringBuffer();
            // Worked example: with history ["a","b","c"], saving "b" filters to ["a","c"] and
            // stores "b,a,c,"; saving "d" keeps the first two and stores "d,a,b,". At most three
            // terms are ever stored.
            if (mHistorys != null){

                List<String> list = new ArrayList<>();
                for (String history : mHistorys){
                    if (!(history.equals(searchContent))){
                        list.add(history);
                    }
                }
                mHistorys = list.toArray(new String[list.size()]);
                if (mHistorys.length < 3){
                    newHistory.append(searchContent);
                    newHistory.append(",");
                    for (String history : mHistorys){
                        newHistory.append(history);
                        newHistory.append(",");
                    }
                }else {
                    newHistory.append(searchContent);
                    newHistory.append(",");
                    newHistory.append(mHistorys[0]);
                    newHistory.append(",");
                    newHistory.append(mHistorys[1]);
                    newHistory.append(",");
                }
            }else {
                // With no earlier history the stored value is just the term and a comma.
                newHistory.append(searchContent);
                newHistory.append(",");
            }
            mEditor.putString("history",newHistory.toString());
            // commit writes synchronously, so the new history is saved before this screen
            // finishes.
            mEditor.commit();

        }

        // Navigation happens even for an empty term, in which case nothing is saved.
        Nav.act(this,FindCarActivity.class);
        finish();
    }
}
