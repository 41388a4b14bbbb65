/*
 * Runs the second screen of the car model picker for the brand named in the "brandSeries" extra.
 * The left list has up to two origin groups and the right list shows the series of the checked
 * group. Series data is fetched again on every resume, which rebuilds the left list with its
 * default selection. Tapping a series opens SelectModel3Activity with the combined origin and
 * series text, and a RESULT_OK for request code 671 is passed back to the caller as this screen
 * closes.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.ServiceSeriesMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcSelectModel2Binding;
import com.selvarix.jmmc.ui.vm.TextBgViewModel;
import com.selvarix.jmmc.ui.vm.TextColorViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class SelectModel2Activity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel> {

    private WrapperRecyclerView mLeftRv;
    private WrapperRecyclerView mRightRv;
    private BaseWrapperRecyclerAdapter<TextBgViewModel> mLeftAdapter;
    private BaseWrapperRecyclerAdapter<TextColorViewModel> mRightAdapter;
    private AcSelectModel2Binding mBinding;
    /**
     * Brand name from the previous screen; it is the query argument for the series request and the
     * prefix of each origin label.
     */
    private String mBrandName;
    /**
     * Set before onUpdateUI runs, and the left list is only filled there, so setRightData can't be
     * reached through a tap while this is still null.
     */
    private ServiceSeriesMo mSeriesMo;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_select_model2);
        mBrandName = getExtraValue(String.class, "brandSeries");
        mLeftRv = mBinding.leftRv;
        mLeftRv.setLayoutManager(LayoutManagers.linear().create(this));
        mLeftAdapter = new BaseWrapperRecyclerAdapter<TextBgViewModel>() {
        };
        mLeftRv.setAdapter(mLeftAdapter);
        mLeftRv.disableRefresh();
        mLeftRv.disableLoadMore();
        mLeftAdapter.setOnClickPresenter(this);

        mRightRv = mBinding.rightRv;
        mRightRv.setLayoutManager(LayoutManagers.linear().create(this));
        mRightAdapter = new BaseWrapperRecyclerAdapter<TextColorViewModel>() {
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
    public void onClick(View v, ItemModel itemModel) {
        if (itemModel instanceof TextBgViewModel) {
            TextBgViewModel textBgViewModel = (TextBgViewModel) itemModel;
            // Tapping the origin that is already checked does not rebuild the right list.
            if (!textBgViewModel.isChecked.get()) {
                for (TextBgViewModel viewModel: mLeftAdapter.getList()){
                    viewModel.isChecked.set(false);
                }
                textBgViewModel.isChecked.set(true);
                setRightData();
            }
        } else if (itemModel instanceof TextColorViewModel) {
            // The id of the checked origin, 0 or 1 as assigned in onUpdateUI; if no origin is
            // checked it stays 0.
            int origine = 0;
            for (TextBgViewModel viewModel: mLeftAdapter.getList()){
                if (viewModel.isChecked.get()){
                    origine = (int) viewModel.id;
                }
            }
            StringBuffer carModel = new StringBuffer();
            TextColorViewModel model = (TextColorViewModel) itemModel;
            // This mark stays until resetAllData clears it on the next resume.
            model.isChecked.set(true);
            // Example: with brand "X" and the first origin checked, tapping series "A4" gives
            // "X(进口)A4" as car_model.
            for (TextBgViewModel viewModel: mLeftAdapter.getList()){
                if (viewModel.isChecked.get()){
                    carModel.append(viewModel.text);
                    break;
                }
            }
            carModel.append(model.text);
            Bundle bundle = new Bundle();
            bundle.putString("car_model",carModel.toString());
            bundle.putString("series",model.text);
            bundle.putString("brandSeries",mBrandName);
            bundle.putInt("origine",origine);
            // SelectModel3Activity gets the same request code 671 that onActivityResult checks.
            Nav.act(this, SelectModel3Activity.class,bundle,671);
        }
    }

    private void initData() {
        mLeftAdapter.clear();
        mRightAdapter.clear();

        String[] levels = {"奥迪(进口)", "奥迪(国产)"};
        for (int i = 0; i < levels.length; i++) {
            String s = levels[i];
            TextBgViewModel bgViewModel = new TextBgViewModel();
            bgViewModel.text = s;
            if (i == 0) {
                bgViewModel.isChecked.set(true);
            }
            mLeftAdapter.add(bgViewModel, false);
        }
        String[] models = {"A1", "A2", "A3三厢", "A3掘背", "A3敞篷", "A4", "A4 ALLROAD", "A5两门","A5掘背","A5敞篷","A6","A6 ALLROAD"};
        for (String s : models) {
            TextColorViewModel colorViewModel = new TextColorViewModel();
            colorViewModel.text = s;
            mRightAdapter.add(colorViewModel, false);
        }
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==671&&resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resetAllData();
        getSeriesList();
    }

    private void resetAllData(){
        for (TextBgViewModel viewModel: mLeftAdapter.getList()){
            viewModel.isChecked.set(false);
        }
        for (TextColorViewModel viewModel: mRightAdapter.getList()){
            viewModel.isChecked.set(false);
        }
    }

    private void getSeriesList(){
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getSeriesList(mBrandName)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<ServiceSeriesMo>(){
                    @Override
                    public void handlerSuccess(ServiceSeriesMo seriesMo) {
                        // A null body or a failure leaves both lists as they were.
                        if (seriesMo != null){
                            mSeriesMo = seriesMo;
                            onUpdateUI(mSeriesMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }
                }));
    }

    /**
     * Each origin group is added only when its list is non-empty, with id 0 or 1 so that
     * setRightData can tell which list to show. The first group added is the checked one: if only
     * the second list has entries, its group gets id 1 and is checked.
     */
    private void onUpdateUI(ServiceSeriesMo seriesMo){
        mLeftAdapter.clear();
        List<ServiceSeriesMo.CarSeriesMo> carImported = seriesMo.carImported;
        if (carImported != null && carImported.size() > 0){
            TextBgViewModel viewModel = new TextBgViewModel();
            viewModel.text = mBrandName + "(进口)";
            viewModel.id = 0L;
            viewModel.isChecked.set(true);
            mLeftAdapter.add(viewModel,false);
        }
        List<ServiceSeriesMo.CarSeriesMo> carHomemade = seriesMo.carHomemade;
        if (carHomemade != null && carHomemade.size() > 0){
            TextBgViewModel viewModel = new TextBgViewModel();
            viewModel.text = mBrandName + "(国产)";
            viewModel.id = 1L;
            if (carImported != null && carImported.size() > 0){
                viewModel.isChecked.set(false);
            }else {
                viewModel.isChecked.set(true);
            }
            mLeftAdapter.add(viewModel,false);
        }
        mLeftAdapter.notifyDataSetChanged();
        setRightData();
    }

    /**
     * Rebuilds the right list from the series list of the first checked origin, showing each
     * entry's demio text. The break stops after one match, and if no origin is checked the right
     * list is left empty.
     */
    private void setRightData(){
        mRightAdapter.clear();
        for (TextBgViewModel viewModel : mLeftAdapter.getList()){
            if (viewModel.isChecked.get()){
                if (viewModel.id == 0L){
                    List<ServiceSeriesMo.CarSeriesMo> carImported = mSeriesMo.carImported;
                    for (ServiceSeriesMo.CarSeriesMo carSeriesMo : carImported){
                        TextColorViewModel model = new TextColorViewModel();
                        model.text = carSeriesMo.demio;
                        mRightAdapter.add(model,false);
                    }
                    break;
                }else if (viewModel.id == 1L){
                    List<ServiceSeriesMo.CarSeriesMo> carHomemade = mSeriesMo.carHomemade;
                    for (ServiceSeriesMo.CarSeriesMo carSeriesMo : carHomemade){
                        TextColorViewModel model = new TextColorViewModel();
                        model.text = carSeriesMo.demio;
                        mRightAdapter.add(model,false);
                    }
                    break;
                }
            }
        }
        mRightAdapter.notifyDataSetChanged();
    }

}
