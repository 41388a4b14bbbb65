/*
 * Shows a grid of car filter options grouped under section headings, lets the user toggle each
 * option, and returns the chosen options to the calling screen as string extras on a result
 * Intent. init sets up the data-bound layout, a three-column grid with a span rule, and the button
 * listeners. onPostCreate then fills the adapter through initData with heading items, each
 * followed by its option items. Taps on option cells flip their checked flag. The clear button
 * unchecks every option. The confirm button scans the adapter list, maps each checked option's
 * type and text to a request value, sets RESULT_OK and finishes with the top_to_bottom_dialog_out
 * exit animation.
 */
package com.selvarix.jmmc.ui.use;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcCarFiltrateBinding;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.FiltrateContentViewModel;
import com.selvarix.jmmc.ui.vm.FiltrateTitleViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

/**
 * Serves two click paths. The adapter's item callback handles taps on option cells, and
 * View.OnClickListener handles the clear and confirm buttons. The two onClick overloads are told
 * apart only by their parameter lists.
 */
public class CarFiltrateActivity extends BaseJMMCToolbarActivity  implements OnClickPresenter<ItemModel>,View.OnClickListener {
    /**
     * Binding for the ac_car_filtrate layout, assigned in init. It supplies the recycler view and
     * the tv_clear and tv_sure buttons.
     */
    private AcCarFiltrateBinding mBinding;
    /**
     * Holds heading and option items in display order. Its list is what the grid shows and also
     * the only place the checked state lives, since the confirm handler reads the checked flags
     * back from it.
     */
    private  BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    /**
     * The binding's recycler view, kept to configure layout, adapter and refresh behaviour in
     * init.
     */
    private WrapperRecyclerView mRecyclerView;
    @Override
    public void init(Bundle savedInstanceState) {
        // DataBindingUtil.setContentView both inflates the layout and returns the binding, so it
        // must run before any binding view is read below.
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_car_filtrate);
        mRecyclerView = mBinding.recyclerView;
        // Three spans per row. The span lookup below gives each option cell one span, so up to
        // three options share a row, while a heading fills a whole row and always starts a new
        // one.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; initData fills it later, from onPostCreate.
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {};
        mRecyclerView.setAdapter(mAdapter);
        // The option list is fixed and built once in initData, so pull-to-refresh and load-more
        // are switched off.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();

        // Routes item taps to onClick(View, ItemModel), which toggles option cells.
        mAdapter.setOnClickPresenter(this);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any item that is not an option cell, that is every heading, takes all 3 spans.
                // For example position 0, the 平台服务 heading, returns 3, and position 1, 支持送取,
                // returns 1. The four 排量 options therefore lay out as a row of three and a row of
                // one.
                return mAdapter.getList().get(position) instanceof FiltrateContentViewModel?1:3;
            }
        });
        // Both buttons share the single-argument onClick, which switches on the view id.
        mBinding.tvClear.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // initData needs mAdapter, which init assigns, so init must have run before this point.
        initData();
    }

    /**
     * Builds the fixed option list. Each section is a FiltrateTitleViewModel heading followed by
     * FiltrateContentViewModel options; each option's type repeats the heading title and its text
     * is the label. The confirm handler matches on exactly these type and text strings, so a label
     * changed here must also be changed there, or that option sends nothing. The last option of
     * each section sets showBottom.
     */
    private void initData() {
        FiltrateTitleViewModel filtrateTitleViewModel = new FiltrateTitleViewModel();
        filtrateTitleViewModel.title = "平台服务";
        // Only this first heading sets showTop; the later headings leave it unset.
        filtrateTitleViewModel.showTop = true;
        // Every add passes false. The grid is refreshed by the single notifyDataSetChanged at the
        // end of this method.
        mAdapter.add(filtrateTitleViewModel,false);
        FiltrateContentViewModel filtrateContentViewModel = new FiltrateContentViewModel();
        filtrateContentViewModel.type = "平台服务";
        filtrateContentViewModel.text = "支持送取";
        filtrateContentViewModel.id="1";
        mAdapter.add(filtrateContentViewModel,false);

        FiltrateContentViewModel filtrateContentViewModel2 = new FiltrateContentViewModel();
        filtrateContentViewModel2.type = "平台服务";
        filtrateContentViewModel2.text = "立即确认";
        filtrateContentViewModel2.id="3";
        filtrateContentViewModel2.showBottom = true;
        mAdapter.add(filtrateContentViewModel2,false);


        // This section has six options, which fill exactly two grid rows of three.
        FiltrateTitleViewModel filtrateTitleViewModel2 = new FiltrateTitleViewModel();
        filtrateTitleViewModel2.title = "车辆类型";
        mAdapter.add(filtrateTitleViewModel2,false);

        FiltrateContentViewModel filtrateContentViewModel3 = new FiltrateContentViewModel();
        filtrateContentViewModel3.type = "车辆类型";
        filtrateContentViewModel3.text = "SUV";
        filtrateContentViewModel3.id="2";
        mAdapter.add(filtrateContentViewModel3,false);
        FiltrateContentViewModel filtrateContentViewModel4 = new FiltrateContentViewModel();
        filtrateContentViewModel4.type = "车辆类型";
        filtrateContentViewModel4.text = "MPV";
        filtrateContentViewModel4.id="3";
        mAdapter.add(filtrateContentViewModel4,false);

        FiltrateContentViewModel filtrateContentViewModel5 = new FiltrateContentViewModel();
        filtrateContentViewModel5.type = "车辆类型";
        filtrateContentViewModel5.text = "个性车";
        filtrateContentViewModel5.id="4";
        mAdapter.add(filtrateContentViewModel5,false);

        FiltrateContentViewModel filtrateContentViewModel6 = new FiltrateContentViewModel();
        filtrateContentViewModel6.type = "车辆类型";
        filtrateContentViewModel6.text = "混合动力";
        filtrateContentViewModel6.id="5";
        mAdapter.add(filtrateContentViewModel6,false);

        FiltrateContentViewModel filtrateContentViewModel7 = new FiltrateContentViewModel();
        filtrateContentViewModel7.type = "车辆类型";
        filtrateContentViewModel7.text = "豪华车";
        filtrateContentViewModel7.id="1";
        mAdapter.add(filtrateContentViewModel7,false);
        FiltrateContentViewModel filtrateContentViewModel8 = new FiltrateContentViewModel();
        filtrateContentViewModel8.type = "车辆类型";
        filtrateContentViewModel8.text = "跑车";
        filtrateContentViewModel8.id="1";
        filtrateContentViewModel8.showBottom = true;
        mAdapter.add(filtrateContentViewModel8,false);


        // Two options follow, sharing one row and leaving the third span empty.
        FiltrateTitleViewModel filtrateTitleViewModel3 = new FiltrateTitleViewModel();
        filtrateTitleViewModel3.title = "手/自动挡";
        mAdapter.add(filtrateTitleViewModel3,false);

        FiltrateContentViewModel filtrateContentViewModel9 = new FiltrateContentViewModel();
        filtrateContentViewModel9.type = "手/自动挡";
        filtrateContentViewModel9.text = "手动";
        filtrateContentViewModel9.id="0";
        mAdapter.add(filtrateContentViewModel9,false);
        FiltrateContentViewModel filtrateContentViewModel10 = new FiltrateContentViewModel();
        filtrateContentViewModel10.type = "手/自动挡";
        filtrateContentViewModel10.text = "自动";
        filtrateContentViewModel10.id="1";
        filtrateContentViewModel10.showBottom = true;
        mAdapter.add(filtrateContentViewModel10,false);

        // Both 牌照 options stay independently toggleable here; the confirm handler reduces them to
        // one value.
        FiltrateTitleViewModel filtrateTitleViewModel4 = new FiltrateTitleViewModel();
        filtrateTitleViewModel4.title = "牌照";
        mAdapter.add(filtrateTitleViewModel4,false);


        FiltrateContentViewModel filtrateContentViewModel11 = new FiltrateContentViewModel();
        filtrateContentViewModel11.type = "牌照";
        filtrateContentViewModel11.text = "本地";
        filtrateContentViewModel11.id="0";
        mAdapter.add(filtrateContentViewModel11,false);


        FiltrateContentViewModel filtrateContentViewModel12 = new FiltrateContentViewModel();
        filtrateContentViewModel12.type = "牌照";
        filtrateContentViewModel12.text = "外地";
        filtrateContentViewModel12.id="1";
        filtrateContentViewModel12.showBottom = true;
        mAdapter.add(filtrateContentViewModel12,false);


        // The age options map to the codes 3 and 5 on confirm, not to their list positions.
        FiltrateTitleViewModel filtrateTitleViewModel5 = new FiltrateTitleViewModel();
        filtrateTitleViewModel5.title = "车龄";
        mAdapter.add(filtrateTitleViewModel5,false);

        FiltrateContentViewModel filtrateContentViewModel13 = new FiltrateContentViewModel();
        filtrateContentViewModel13.type = "车龄";
        filtrateContentViewModel13.text = "3年以内";
        filtrateContentViewModel13.id="0";
        mAdapter.add(filtrateContentViewModel13,false);


        FiltrateContentViewModel filtrateContentViewModel14 = new FiltrateContentViewModel();
        filtrateContentViewModel14.type = "车龄";
        filtrateContentViewModel14.text = "5年以内";
        filtrateContentViewModel14.id="1";
        filtrateContentViewModel14.showBottom = true;
        mAdapter.add(filtrateContentViewModel14,false);



        // The mileage options map to the codes 0 and 1 on confirm.
        FiltrateTitleViewModel filtrateTitleViewModel6 = new FiltrateTitleViewModel();
        filtrateTitleViewModel6.title = "日限里程";
        mAdapter.add(filtrateTitleViewModel6,false);


        FiltrateContentViewModel filtrateContentViewModel15 = new FiltrateContentViewModel();
        filtrateContentViewModel15.type = "日限里程";
        filtrateContentViewModel15.text = "不限里程";
        filtrateContentViewModel15.id="0";
        mAdapter.add(filtrateContentViewModel15,false);
        FiltrateContentViewModel filtrateContentViewModel16 = new FiltrateContentViewModel();
        filtrateContentViewModel16.type = "日限里程";
        filtrateContentViewModel16.text = "日均限300km";
        filtrateContentViewModel16.id="1";
        filtrateContentViewModel16.showBottom = true;
        mAdapter.add(filtrateContentViewModel16,false);


        // Six seat options, again filling two full rows.
        FiltrateTitleViewModel filtrateTitleViewModel7 = new FiltrateTitleViewModel();
        filtrateTitleViewModel7.title = "座位数";
        mAdapter.add(filtrateTitleViewModel7,false);



        FiltrateContentViewModel filtrateContentViewModel17 = new FiltrateContentViewModel();
        filtrateContentViewModel17.type = "座位数";
        filtrateContentViewModel17.text = "2座";
        filtrateContentViewModel17.id="0";
        mAdapter.add(filtrateContentViewModel17,false);

        FiltrateContentViewModel filtrateContentViewModel18 = new FiltrateContentViewModel();
        filtrateContentViewModel18.type = "座位数";
        filtrateContentViewModel18.text = "4座";
        filtrateContentViewModel18.id="1";
        mAdapter.add(filtrateContentViewModel18,false);
        FiltrateContentViewModel filtrateContentViewModel19 = new FiltrateContentViewModel();
        filtrateContentViewModel19.type = "座位数";
        filtrateContentViewModel19.text = "5座";
        filtrateContentViewModel19.id="2";
        mAdapter.add(filtrateContentViewModel19,false);
        FiltrateContentViewModel filtrateContentViewModel20 = new FiltrateContentViewModel();
        filtrateContentViewModel20.type = "座位数";
        filtrateContentViewModel20.text = "6座";
        filtrateContentViewModel20.id="3";
        mAdapter.add(filtrateContentViewModel20,false);
        FiltrateContentViewModel filtrateContentViewModel21 = new FiltrateContentViewModel();
        filtrateContentViewModel21.type = "座位数";
        filtrateContentViewModel21.text = "7座";
        filtrateContentViewModel21.id="4";
        mAdapter.add(filtrateContentViewModel21,false);
        FiltrateContentViewModel filtrateContentViewModel22 = new FiltrateContentViewModel();
        filtrateContentViewModel22.type = "座位数";
        filtrateContentViewModel22.text = "7座以上";
        filtrateContentViewModel22.id="5";
        filtrateContentViewModel22.showBottom = true;
        mAdapter.add(filtrateContentViewModel22,false);


        // Four displacement options; their label text itself is sent back on confirm.
        FiltrateTitleViewModel filtrateTitleViewModel8 = new FiltrateTitleViewModel();
        filtrateTitleViewModel8.title = "排量";
        mAdapter.add(filtrateTitleViewModel8,false);

        FiltrateContentViewModel filtrateContentViewModel23 = new FiltrateContentViewModel();
        filtrateContentViewModel23.type = "排量";
        filtrateContentViewModel23.text = "≤1.5L";
        filtrateContentViewModel23.id="0";
        mAdapter.add(filtrateContentViewModel23,false);
        FiltrateContentViewModel filtrateContentViewModel24 = new FiltrateContentViewModel();
        filtrateContentViewModel24.type = "排量";
        filtrateContentViewModel24.text = "1.6L-2.0L";
        filtrateContentViewModel24.id="1";
        mAdapter.add(filtrateContentViewModel24,false);
        FiltrateContentViewModel filtrateContentViewModel25 = new FiltrateContentViewModel();
        filtrateContentViewModel25.type = "排量";
        filtrateContentViewModel25.text = "2.1-2.5L";
        filtrateContentViewModel25.id="2";
        mAdapter.add(filtrateContentViewModel25,false);
        FiltrateContentViewModel filtrateContentViewModel26 = new FiltrateContentViewModel();
        filtrateContentViewModel26.type = "排量";
        filtrateContentViewModel26.text = "≥2.6L";
        filtrateContentViewModel26.id="3";
        filtrateContentViewModel26.showBottom = true;
        mAdapter.add(filtrateContentViewModel26,false);



        // Each 配置 option becomes its own flag on confirm, not a list entry.
        FiltrateTitleViewModel filtrateTitleViewModel9 = new FiltrateTitleViewModel();
        filtrateTitleViewModel9.title = "配置";
        mAdapter.add(filtrateTitleViewModel9,false);



        FiltrateContentViewModel filtrateContentViewModel27 = new FiltrateContentViewModel();
        filtrateContentViewModel27.type = "配置";
        filtrateContentViewModel27.text = "倒车辅助";
        filtrateContentViewModel27.id="0";
        mAdapter.add(filtrateContentViewModel27,false);



        FiltrateContentViewModel filtrateContentViewModel28 = new FiltrateContentViewModel();
        filtrateContentViewModel28.type = "配置";
        filtrateContentViewModel28.text = "四驱";
        filtrateContentViewModel28.id="1";
        mAdapter.add(filtrateContentViewModel28,false);

        FiltrateContentViewModel filtrateContentViewModel29 = new FiltrateContentViewModel();
        filtrateContentViewModel29.type = "配置";
        filtrateContentViewModel29.text = "天窗";
        filtrateContentViewModel29.id="2";
        mAdapter.add(filtrateContentViewModel29,false);
        FiltrateContentViewModel filtrateContentViewModel30 = new FiltrateContentViewModel();
        filtrateContentViewModel30.type = "配置";
        filtrateContentViewModel30.text = "真皮座椅";
        filtrateContentViewModel30.id="3";
        mAdapter.add(filtrateContentViewModel30,false);
        FiltrateContentViewModel filtrateContentViewModel31 = new FiltrateContentViewModel();
        filtrateContentViewModel31.type = "配置";
        filtrateContentViewModel31.text = "导航仪";
        filtrateContentViewModel31.id="4";
        mAdapter.add(filtrateContentViewModel31,false);
        FiltrateContentViewModel filtrateContentViewModel32 = new FiltrateContentViewModel();
        filtrateContentViewModel32.type = "配置";
        filtrateContentViewModel32.text = "行车记录仪";
        filtrateContentViewModel32.id="5";
        filtrateContentViewModel32.showBottom = true;
        mAdapter.add(filtrateContentViewModel32,false);
        // This one notification, after all 9 headings and 32 options are added, makes the grid
        // draw the whole list.
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View view, ItemModel itemModel) {
        // Headings are adapter items too but are skipped here, so tapping a heading does nothing.
        if(itemModel instanceof FiltrateContentViewModel){
            FiltrateContentViewModel contentViewModel = (FiltrateContentViewModel) itemModel;
            // Flips only this option's flag, in place. No other option is cleared, so several
            // options in one section can be checked at once, including both 本地 and 外地.
            contentViewModel.isChecked.set(!contentViewModel.isChecked.get());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so it applies to this closing transition: 0 gives no animation
        // for the screen returning underneath, and top_to_bottom_dialog_out plays as this screen
        // leaves. The confirm path goes through here too.
        overridePendingTransition(0,R.anim.top_to_bottom_dialog_out);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons arrive here; grid cells go to the two-argument onClick.
        switch (v.getId()){
            case R.id.tv_clear:
                // Only unchecks the options; the screen stays open and no result is set.
                for(ItemModel itemModel : mAdapter.getList()){
                    if(itemModel instanceof FiltrateContentViewModel){
                        FiltrateContentViewModel contentViewModel = (FiltrateContentViewModel) itemModel;
                        contentViewModel.isChecked.set(false);
                    }
                }
                break;
            case R.id.tv_sure:
                // A flag value stays "" when its option is unchecked and becomes "1" when it is
                // checked. licenseplate instead holds "1" or "2".
                String platformService= "";
                String automaticOrder= "";
                // Each StringBuffer collects one entry per checked option, in list order, and
                // every entry ends with a comma. Checking SUV and MPV yields "2,3,"; checking
                // nothing in a section yields "".
                StringBuffer carKind=new StringBuffer("") ;
                StringBuffer gearbox= new StringBuffer("") ;
                StringBuffer ageCar=new StringBuffer("") ;
                StringBuffer speedLimit = new StringBuffer("");
                StringBuffer seatNumber = new StringBuffer("") ;
                StringBuffer displacement =new StringBuffer("");
                String leatherSeat= "";
                String skylight= "";
                String carDrive= "";
                String carNavigator= "";
                String carCarLog= "";
                String comfort= "";
                String carAuxiliary= "";
                String  licenseplate="";


                // Walks every adapter item in display order. The tests are independent ifs rather
                // than an else-if chain, so each checked option is tested against all of them and
                // matches only the one with its exact type and text.
                for(ItemModel itemModel : mAdapter.getList()){
                    if(itemModel instanceof FiltrateContentViewModel){
                        FiltrateContentViewModel contentViewModel = (FiltrateContentViewModel) itemModel;
                        if(contentViewModel.isChecked.get()){
                            // The two 平台服务 options set separate single flags rather than list
                            // entries.
                            if(contentViewModel.type.equals("平台服务")&&contentViewModel.text.equals("支持送取")){
                                automaticOrder="1";
                            }
                            if(contentViewModel.type.equals("平台服务")&&contentViewModel.text.equals("立即确认")){
                                platformService="1";
                            }
                            if(contentViewModel.type.equals("车辆类型")&&contentViewModel.text.equals("SUV")){
                                carKind.append("2,");
                            }
                            if(contentViewModel.type.equals("车辆类型")&&contentViewModel.text.equals("MPV")){
                                carKind.append("3,");
                            }
                            if(contentViewModel.type.equals("车辆类型")&&contentViewModel.text.equals("个性车")){
                                carKind.append("4,");
                            }
                            if(contentViewModel.type.equals("车辆类型")&&contentViewModel.text.equals("混合动力")){
                                carKind.append("5,");
                            }
                            // The carKind codes come from this mapping, not from list order, so 跑车
                            // gives 1. Checking both 跑车 and SUV gives "2,1,", because SUV comes
                            // earlier in the list.
                            if(contentViewModel.type.equals("车辆类型")&&contentViewModel.text.equals("跑车")){
                                carKind.append("1,");
                            }
                            // 豪华车 sets the separate comfort flag and adds nothing to carKind.
                            if(contentViewModel.type.equals("车辆类型")&&contentViewModel.text.equals("豪华车")){
                                comfort="1";
                            }
                            // Gearbox, seat and displacement entries carry the label text itself
                            // rather than a code, so checking both gears gives "手动,自动,".
                            if(contentViewModel.type.equals("手/自动挡")&&contentViewModel.text.equals("手动")){
                                gearbox.append("手动,");
                            }
                            if(contentViewModel.type.equals("手/自动挡")&&contentViewModel.text.equals("自动")){
                                gearbox.append("自动,");
                            }
                            if(contentViewModel.type.equals("牌照")&&contentViewModel.text.equals("本地")){
                                licenseplate="1";
                            }
                            // licenseplate is overwritten, not appended. 外地 comes after 本地 in the
                            // list, so with both checked the result is "2".
                            if(contentViewModel.type.equals("牌照")&&contentViewModel.text.equals("外地")){
                                licenseplate="2";
                            }
                            // Age and mileage entries carry numeric codes. Checking 3年以内 and 5年以内
                            // gives "3,5,", and 不限里程 alone gives "0,".
                            if(contentViewModel.type.equals("车龄")&&contentViewModel.text.equals("3年以内")){
                                ageCar.append("3,");
                            }
                            if(contentViewModel.type.equals("车龄")&&contentViewModel.text.equals("5年以内")){
                                ageCar.append("5,");
                            }
                            if(contentViewModel.type.equals("日限里程")&&contentViewModel.text.equals("不限里程")){
                                speedLimit.append("0,");
                            }
                            if(contentViewModel.type.equals("日限里程")&&contentViewModel.text.equals("日均限300km")){
                                speedLimit.append("1,");
                            }
                            if(contentViewModel.type.equals("座位数")&&contentViewModel.text.equals("2座")){
                                seatNumber.append("2座,");
                            }
                            if(contentViewModel.type.equals("座位数")&&contentViewModel.text.equals("4座")){
                                seatNumber.append("4座,");
                            }
                            if(contentViewModel.type.equals("座位数")&&contentViewModel.text.equals("5座")){
                                seatNumber.append("5座,");
                            }
                            if(contentViewModel.type.equals("座位数")&&contentViewModel.text.equals("6座")){
                                seatNumber.append("6座,");
                            }
                            if(contentViewModel.type.equals("座位数")&&contentViewModel.text.equals("7座")){
                                seatNumber.append("7座,");
                            }
                            if(contentViewModel.type.equals("座位数")&&contentViewModel.text.equals("7座以上")){
                                seatNumber.append("7座以上,");
                            }
                            if(contentViewModel.type.equals("排量")&&contentViewModel.text.equals("≤1.5L")){
                                displacement.append("≤1.5L,");
                            }
                            if(contentViewModel.type.equals("排量")&&contentViewModel.text.equals("1.6L-2.0L")){
                                displacement.append("1.6L-2.0L,");
                            }
                            if(contentViewModel.type.equals("排量")&&contentViewModel.text.equals("2.1-2.5L")){
                                displacement.append("2.1-2.5L,");
                            }
                            if(contentViewModel.type.equals("排量")&&contentViewModel.text.equals("≥2.6L")){
                                displacement.append("≥2.6L,");
                            }
                            // Each 配置 option sets its own flag to "1", independent of the others.
                            if(contentViewModel.type.equals("配置")&&contentViewModel.text.equals("倒车辅助")){
                                carAuxiliary="1";
                            }
                            if(contentViewModel.type.equals("配置")&&contentViewModel.text.equals("四驱")){
                                carDrive="1";
                            }
                            if(contentViewModel.type.equals("配置")&&contentViewModel.text.equals("天窗")){
                                skylight="1";
                            }
                            if(contentViewModel.type.equals("配置")&&contentViewModel.text.equals("真皮座椅")){
                                leatherSeat="1";
                            }
                            if(contentViewModel.type.equals("配置")&&contentViewModel.text.equals("导航仪")){
                                carNavigator="1";
                            }
                            if(contentViewModel.type.equals("配置")&&contentViewModel.text.equals("行车记录仪")){
                                carCarLog="1";
                            }
                        }
                    }
                }
                // The result Intent always carries all sixteen keys, including empty strings, so
                // getStringExtra on any of them returns a string, "" when nothing matched.
                Intent intent = new Intent();
                intent.putExtra("platformService",platformService);
                intent.putExtra("automaticOrder",automaticOrder);
                // List values are sent as built, trailing comma included.
                intent.putExtra("carKind",carKind.toString());
                intent.putExtra("gearbox",gearbox.toString());
                intent.putExtra("ageCar",ageCar.toString());
                intent.putExtra("speedLimit",speedLimit.toString());
                intent.putExtra("seatNumber",seatNumber.toString());
                intent.putExtra("displacement",displacement.toString());
                intent.putExtra("leatherSeat",leatherSeat);
                intent.putExtra("skylight",skylight);
                intent.putExtra("carDrive",carDrive);
                intent.putExtra("carNavigator",carNavigator);
                intent.putExtra("carCarLog",carCarLog);
                intent.putExtra("comfort",comfort);
                intent.putExtra("carAuxiliary",carAuxiliary);
                intent.putExtra("licenseplate",licenseplate);
                // The result is set before finish so that it is delivered when the screen closes.
                setResult(RESULT_OK,intent);
                // Goes through the overridden finish, so the exit animation plays on this path
                // too.
                finish();
                break;
        }
    }
}
