/*
 * Lets the user view and edit a car's configuration and condition, then upload the result. When
 * the screen is created it reads the car id, binds the layout and attaches click, radio-group and
 * checkbox listeners. After creation it fetches the saved details and preselects the matching
 * controls. Single-choice tiles (color, fuel, mileage) and the damage toggles are observable
 * values bound into the layout. Radio groups and the two checkboxes write plain int or String
 * fields through their listeners. Saving turns the observables back into request values, sends
 * them together with those fields, and closes the screen when the server reports success.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSureCarInfoBinding;

public class SureCarInfoActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned in init. onUpdateUI uses it when the detail reply arrives, and that is only
     * possible because the fetch starts in onPostCreate, after init has run.
     */
    private AcSureCarInfoBinding mBinding;
    /**
     * Read from the "car_id" extra. It identifies the car for both the detail fetch and the
     * upload.
     */
    private long mCarId;
    /**
     * Stays null until a button in rg_0 is checked, either by the user or by onUpdateUI.
     * setCarInfo passes it as it is.
     */
    private String carConstruction;
    private String gearbox;
    /**
     * These int flags hold 1 or 0 and are written only by the radio-group and checkbox listeners.
     * They start at 0, so a question never answered is uploaded as 0.
     */
    private int leatherSeat;
    private int skylight;
    private int reversingRadar;
    private int reversingImage;
    private int carNavigator;
    private int carCarLog;
    private int carSafetychair;
    private int carStandby;
    private int carPositioning;
    /**
     * Position of the selected color tile, where -1 means none. onClick and onUpdateUI write it,
     * setCarInfo reads it, and the layout binding redraws the highlight whenever it changes.
     */
    private ObservableInt mCarColorIndex = new ObservableInt(-1);
    private ObservableInt mCarGasIndex = new ObservableInt(-1);
    private ObservableInt mCarMileageIndex = new ObservableInt(-1);
    /**
     * Damage marks that switch independently of each other. Each one is uploaded as 1 when true
     * and 0 when false.
     */
    private ObservableBoolean mIsMetalPlate = new ObservableBoolean(false);
    private ObservableBoolean mIsTailBumper = new ObservableBoolean(false);
    private ObservableBoolean mIsFrontBumper = new ObservableBoolean(false);
    private ObservableBoolean mIsLeftDoor = new ObservableBoolean(false);
    private ObservableBoolean mIsRightDoor = new ObservableBoolean(false);

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before the binding is created because both network calls need it.
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_sure_car_info);
        // The binding holds these same observable instances. Later set() calls in onClick and
        // onUpdateUI therefore update the tiles without touching any views here.
        mBinding.setCarColorIndex(mCarColorIndex);
        mBinding.setCarGasIndex(mCarGasIndex);
        mBinding.setCarMileageIndex(mCarMileageIndex);
        mBinding.setIsMetalPlate(mIsMetalPlate);
        mBinding.setIsTailBumper(mIsTailBumper);
        mBinding.setIsFrontBumper(mIsFrontBumper);
        mBinding.setIsLeftDoor(mIsLeftDoor);
        mBinding.setIsRightDoor(mIsRightDoor);
        // Every tile shares one click handler, and onClick tells them apart by view id.
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvWhite.setOnClickListener(this);
        mBinding.tvSilver.setOnClickListener(this);
        mBinding.tvGray.setOnClickListener(this);
        mBinding.tvBlack.setOnClickListener(this);
        mBinding.tvYellow.setOnClickListener(this);
        mBinding.tvRed.setOnClickListener(this);
        mBinding.tvBrown.setOnClickListener(this);
        mBinding.tvGreen.setOnClickListener(this);
        mBinding.tvBlue.setOnClickListener(this);
        mBinding.tvMixed.setOnClickListener(this);
        mBinding.tv92Or93.setOnClickListener(this);
        mBinding.tv95Or97.setOnClickListener(this);
        mBinding.tv98.setOnClickListener(this);
        mBinding.tvDiesel.setOnClickListener(this);
        mBinding.tvPureElectric.setOnClickListener(this);
        mBinding.tv0To5.setOnClickListener(this);
        mBinding.tv5To2.setOnClickListener(this);
        mBinding.tv2To5.setOnClickListener(this);
        mBinding.tv5To10.setOnClickListener(this);
        mBinding.tvAbove10.setOnClickListener(this);
        mBinding.tvMetalPlate.setOnClickListener(this);
        mBinding.tvTailBumper.setOnClickListener(this);
        mBinding.tvFrontBumper.setOnClickListener(this);
        mBinding.tvLeftDoor.setOnClickListener(this);
        mBinding.tvRightDoor.setOnClickListener(this);
        // A checkbox rather than a radio group, so its checked state maps straight to 1 or 0. It
        // also fires when onUpdateUI calls setChecked and the state changes, which is how a loaded
        // value reaches reversingRadar.
        mBinding.hasRadar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reversingRadar = 1;
                } else {
                    reversingRadar = 0;
                }
            }
        });

        // Works the same way as the radar checkbox, writing reversingImage.
        mBinding.hasImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reversingImage = 1;
                } else {
                    reversingImage = 0;
                }
            }
        });

        // All nine groups share one listener, which first switches on the group id and then on the
        // checked button id.
        mBinding.rg0.setOnCheckedChangeListener(this);
        mBinding.rg1.setOnCheckedChangeListener(this);
        mBinding.rg2.setOnCheckedChangeListener(this);
        mBinding.rg3.setOnCheckedChangeListener(this);
        mBinding.rg4.setOnCheckedChangeListener(this);
        mBinding.rg5.setOnCheckedChangeListener(this);
        mBinding.rg6.setOnCheckedChangeListener(this);
        mBinding.rg7.setOnCheckedChangeListener(this);
        mBinding.rg8.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids map to fixed positions: colors 0–9, fuel 0–4 and mileage 0–4. setCarInfo and
        // onUpdateUI translate using the same order, so all three tables must change together. For
        // example, tapping tv_black stores 3, which setCarInfo then turns into the fourth color
        // label.
        switch (v.getId()) {
            case R.id.tv_save:
                setCarInfo();
                break;
            case R.id.tv_white:
                mCarColorIndex.set(0);
                break;
            case R.id.tv_silver:
                mCarColorIndex.set(1);
                break;
            case R.id.tv_gray:
                mCarColorIndex.set(2);
                break;
            case R.id.tv_black:
                mCarColorIndex.set(3);
                break;
            case R.id.tv_yellow:
                mCarColorIndex.set(4);
                break;
            case R.id.tv_red:
                mCarColorIndex.set(5);
                break;
            case R.id.tv_brown:
                mCarColorIndex.set(6);
                break;
            case R.id.tv_green:
                mCarColorIndex.set(7);
                break;
            case R.id.tv_blue:
                mCarColorIndex.set(8);
                break;
            case R.id.tv_mixed:
                mCarColorIndex.set(9);
                break;
            // Fuel tiles replace the previous pick, just as the color tiles do.
            case R.id.tv_92Or93:
                mCarGasIndex.set(0);
                break;
            case R.id.tv_95Or97:
                mCarGasIndex.set(1);
                break;
            case R.id.tv_98:
                mCarGasIndex.set(2);
                break;
            case R.id.tv_diesel:
                mCarGasIndex.set(3);
                break;
            case R.id.tv_pure_electric:
                mCarGasIndex.set(4);
                break;
            // Mileage buckets use positions 0–4. setCarInfo sends the position itself as the
            // mileage value.
            case R.id.tv_0To5:
                mCarMileageIndex.set(0);
                break;
            case R.id.tv_5To2:
                mCarMileageIndex.set(1);
                break;
            case R.id.tv_2To5:
                mCarMileageIndex.set(2);
                break;
            case R.id.tv_5To10:
                mCarMileageIndex.set(3);
                break;
            case R.id.tv_above10:
                mCarMileageIndex.set(4);
                break;
            // A damage tile flips its flag, so tapping it again clears the mark. The single-choice
            // tiles above always set a value and never clear one.
            case R.id.tv_metal_plate:
                mIsMetalPlate.set(!mIsMetalPlate.get());
                break;
            case R.id.tv_tail_bumper:
                mIsTailBumper.set(!mIsTailBumper.get());
                break;
            case R.id.tv_front_bumper:
                mIsFrontBumper.set(!mIsFrontBumper.get());
                break;
            case R.id.tv_left_door:
                mIsLeftDoor.set(!mIsLeftDoor.get());
                break;
            case R.id.tv_right_door:
                mIsRightDoor.set(!mIsRightDoor.get());
                break;
        }
    }

    /**
     * Gathers the current selections and uploads them, with no check that every row has an answer.
     */
    private void setCarInfo() {
        String carColor = "";
        // Turns the position into the label the server stores. When nothing is picked the position
        // is -1, no case matches, and carColor keeps its initial value.
        switch (mCarColorIndex.get()) {
            case 0:
                carColor = "白色";
                break;
            case 1:
                carColor = "银色";
                break;
            case 2:
                carColor = "灰色";
                break;
            case 3:
                carColor = "黑色";
                break;
            case 4:
                carColor = "黄色";
                break;
            case 5:
                carColor = "红色";
                break;
            case 6:
                carColor = "褐色";
                break;
            case 7:
                carColor = "绿色";
                break;
            case 8:
                carColor = "蓝色";
                break;
            case 9:
                carColor = "混色";
                break;
        }

        String carFuelmark = "";
        // Uses the same table as the fuel cases in onUpdateUI. An unpicked fuel row, at -1,
        // likewise leaves carFuelmark at its initial value.
        switch (mCarGasIndex.get()) {
            case 0:
                carFuelmark = "92(93)号汽油";
                break;
            case 1:
                carFuelmark = "95(97)号汽油";
                break;
            case 2:
                carFuelmark = "98号汽油";
                break;
            case 3:
                carFuelmark = "柴油";
                break;
            case 4:
                carFuelmark = "纯电动";
                break;
        }

        // Every case copies the position unchanged. A position of -1, meaning nothing picked,
        // matches no case and leaves 0, which is the same value as the first bucket.
        int totalMileage = 0;
        switch (mCarMileageIndex.get()) {
            case 0:
                totalMileage = 0;
                break;
            case 1:
                totalMileage = 1;
                break;
            case 2:
                totalMileage = 2;
                break;
            case 3:
                totalMileage = 3;
                break;
            case 4:
                totalMileage = 4;
                break;
        }

        // The spinner is shown here and hidden in onHandlerFinal, which is where the subscriber
        // ends on both success and failure.
        showLoading();
        // The arguments are positional, so their order must match the parameters of setCarSetting.
        // The observable damage flags become 1/0 to match the int flags. Unlike the detail fetch,
        // no session id is passed.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .setCarSetting(mCarId, carConstruction, gearbox, leatherSeat, skylight, reversingRadar, reversingImage, carColor, carFuelmark, totalMileage, carNavigator, carCarLog, carSafetychair, carStandby, carPositioning, mIsMetalPlate.get() ? 1 : 0, mIsTailBumper.get() ? 1 : 0, mIsFrontBumper.get() ? 1 : 0, mIsLeftDoor.get() ? 1 : 0, mIsRightDoor.get() ? 1 : 0)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean success) {
                        // The screen closes only when the reply is true. A false reply leaves the
                        // edits on screen and shows no message.
                        if (success) {
                            Toasts.show(SureCarInfoActivity.this, "配置信息上传成功");
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    /**
     * Runs both for user taps and for the setChecked calls in onUpdateUI. Only the ids listed here
     * change a field, so any other checkedId leaves the field as it was.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            // Seat count is kept as the label text. onUpdateUI matches on the same labels.
            case R.id.rg_0:
                switch (checkedId) {
                    case R.id.seats_2:
                        carConstruction = "2座";
                        break;
                    case R.id.seats_4:
                        carConstruction = "4座";
                        break;
                    case R.id.seats_5:
                        carConstruction = "5座";
                        break;
                    case R.id.seats_6:
                        carConstruction = "6座";
                        break;
                    case R.id.seats_7:
                        carConstruction = "7座";
                        break;
                }
                break;
            // Gearbox is also kept as label text and mapped back by the same labels in onUpdateUI.
            case R.id.rg_1:
                switch (checkedId) {
                    case R.id.by_hand:
                        gearbox = "手动";
                        break;
                    case R.id.auto:
                        gearbox = "自动";
                        break;
                }
                break;
            // Groups rg_2 to rg_8 all map their "no" and "has" buttons to 0 and 1.
            case R.id.rg_2:
                switch (checkedId) {
                    case R.id.no_leather_seat:
                        leatherSeat = 0;
                        break;
                    case R.id.has_leather_seat:
                        leatherSeat = 1;
                        break;
                }
                break;
            case R.id.rg_3:
                switch (checkedId) {
                    case R.id.no_skylight:
                        skylight = 0;
                        break;
                    case R.id.has_skylight:
                        skylight = 1;
                        break;
                }

                break;
            case R.id.rg_4:
                switch (checkedId) {
                    case R.id.no_navigator:
                        carNavigator = 0;
                        break;
                    case R.id.has_navigator:
                        carNavigator = 1;
                        break;
                }
                break;
            case R.id.rg_5:
                switch (checkedId) {
                    case R.id.no_tripREC:
                        carCarLog = 0;
                        break;
                    case R.id.has_tripREC:
                        carCarLog = 1;
                        break;
                }

                break;
            case R.id.rg_6:
                switch (checkedId) {
                    case R.id.no_child_seat:
                        carSafetychair = 0;
                        break;
                    case R.id.has_child_seat:
                        carSafetychair = 1;
                        break;
                }
                break;
            case R.id.rg_7:
                switch (checkedId) {
                    case R.id.no_false_key:
                        carStandby = 0;
                        break;
                    case R.id.has_false_key:
                        carStandby = 1;
                        break;
                }

                break;
            // This group's buttons use tv_no and tv_ok ids, which map to 0 and 1 in the same way.
            case R.id.rg_8:
                switch (checkedId) {
                    case R.id.tv_no:
                        carPositioning = 0;
                        break;
                    case R.id.tv_ok:
                        carPositioning = 1;
                        break;
                }
                break;
        }
    }

    /**
     * Starts the detail fetch after the creation pass, which runs init and therefore sets
     * mBinding. The fetch runs again whenever the activity is created, and its reply overwrites
     * the current selections.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getCarDetail();
    }

    /**
     * Requests the stored details with the session id and car id. A null body is ignored, and a
     * failure only hides the loader.
     */
    private void getCarDetail() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(), mCarId)
                .compose(RxSchedulers.<CarDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        if (carDetailMo != null) {
                            // onUpdateUI sets controls, not fields. Checking radio buttons fires
                            // onCheckedChanged, which fills the fields, so the fields match the
                            // loaded data without being assigned directly.
                            onUpdateUI(carDetailMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    private void onUpdateUI(CarDetailMo carDetailMo) {
        // Matched against the same labels setCarInfo sends back. An empty or unknown value leaves
        // rg_0 unchecked, so carConstruction stays null.
        if (!TextUtils.isEmpty(carDetailMo.carConstruction)){
            switch (carDetailMo.carConstruction) {
                case "2座":
                    mBinding.seats2.setChecked(true);
                    break;
                case "4座":
                    mBinding.seats4.setChecked(true);
                    break;
                case "5座":
                    mBinding.seats5.setChecked(true);
                    break;
                case "6座":
                    mBinding.seats6.setChecked(true);
                    break;
                case "7座":
                    mBinding.seats7.setChecked(true);
                    break;
            }
        }

        // The same rule applies here. An unknown gearbox label leaves rg_1 unchecked and gearbox
        // unset.
        if (!TextUtils.isEmpty(carDetailMo.gearbox)){
            switch (carDetailMo.gearbox) {
                case "自动":
                    mBinding.auto.setChecked(true);
                    break;
                case "手动":
                    mBinding.byHand.setChecked(true);
                    break;
            }
        }

        // Any value other than 1 checks the "no" button. The group therefore always ends up with a
        // selection, and its listener writes 0 or 1 into leatherSeat.
        if (carDetailMo.leatherSeat == 1) {
            mBinding.hasLeatherSeat.setChecked(true);
        } else {
            mBinding.noLeatherSeat.setChecked(true);
        }

        if (carDetailMo.skylight == 1) {
            mBinding.hasSkylight.setChecked(true);
        } else {
            mBinding.noSkylight.setChecked(true);
        }

        // setChecked fires the checkbox listener only when the state actually changes. Because
        // reversingRadar starts at 0, a loaded 0 needs no callback.
        if (carDetailMo.reversingRadar == 1) {
            mBinding.hasRadar.setChecked(true);
        } else {
            mBinding.hasRadar.setChecked(false);
        }

        if (carDetailMo.reversingImage == 1) {
            mBinding.hasImage.setChecked(true);
        } else {
            mBinding.hasImage.setChecked(false);
        }

        // Sets only the observable, and the binding then highlights the tile. An unknown label
        // leaves the position at -1, so saving without picking a color again goes through the
        // no-match path in setCarInfo.
        if (!TextUtils.isEmpty(carDetailMo.carColor)){
            switch (carDetailMo.carColor) {
                case "白色":
                    mCarColorIndex.set(0);
                    break;
                case "银色":
                    mCarColorIndex.set(1);
                    break;
                case "灰色":
                    mCarColorIndex.set(2);
                    break;
                case "黑色":
                    mCarColorIndex.set(3);
                    break;
                case "黄色":
                    mCarColorIndex.set(4);
                    break;
                case "红色":
                    mCarColorIndex.set(5);
                    break;
                case "褐色":
                    mCarColorIndex.set(6);
                    break;
                case "绿色":
                    mCarColorIndex.set(7);
                    break;
                case "蓝色":
                    mCarColorIndex.set(8);
                    break;
                case "混色":
                    mCarColorIndex.set(9);
                    break;
            }
        }

        // Translates the label back to a fuel position using the table from setCarInfo.
        if (!TextUtils.isEmpty(carDetailMo.carFuelmark)){
            switch (carDetailMo.carFuelmark) {
                case "92(93)号汽油":
                    mCarGasIndex.set(0);
                    break;
                case "95(97)号汽油":
                    mCarGasIndex.set(1);
                    break;
                case "98号汽油":
                    mCarGasIndex.set(2);
                    break;
                case "柴油":
                    mCarGasIndex.set(3);
                    break;
                case "纯电动":
                    mCarGasIndex.set(4);
                    break;
            }
        }

        if (!TextUtils.isEmpty(carDetailMo.carFuelmark)){
            switch (carDetailMo.carFuelmark) {
                case "92(93)号汽油":
                    mCarGasIndex.set(0);
                    break;
                case "95(97)号汽油":
                    mCarGasIndex.set(1);
                    break;
                case "98号汽油":
                    mCarGasIndex.set(2);
                    break;
                case "柴油":
                    mCarGasIndex.set(3);
                    break;
                case "纯电动":
                    mCarGasIndex.set(4);
                    break;
            }
        }

        // Mileage is stored as the bucket position, so it is copied directly. A value outside 0–4
        // highlights no tile, and setCarInfo would then send 0.
        mCarMileageIndex.set(carDetailMo.totalMileage);

        if (carDetailMo.carNavigator==1) {
            mBinding.hasNavigator.setChecked(true);
        } else {
            mBinding.hasNavigator.setChecked(false);
        }

        // Like leatherSeat, any value other than 1 checks the "no" button, so carCarLog always
        // gets a value through the rg_5 listener.
        if (carDetailMo.carCarLog==1) {
            mBinding.hasTripREC.setChecked(true);
        } else {
            mBinding.noTripREC.setChecked(true);
        }

        if (carDetailMo.carSafetychair==1) {
            mBinding.hasChildSeat.setChecked(true);
        } else {
            mBinding.noChildSeat.setChecked(true);
        }

        // The spare-key group follows the same pattern and writes carStandby through rg_7.
        if (carDetailMo.carStandby == 1) {
            mBinding.hasFalseKey.setChecked(true);
        } else {
            mBinding.noFalseKey.setChecked(true);
        }

        // The model's plate, bumper and door values go straight into the observables, not through
        // onClick, so these lines set the marks rather than flip them.
        if (carDetailMo.carPlate==1) {
            mIsMetalPlate.set(true);
        } else {
            mIsMetalPlate.set(false);
        }

        if (carDetailMo.carRearbumper==1) {
            mIsTailBumper.set(true);
        } else {
            mIsTailBumper.set(false);
        }

        if ( carDetailMo.carFrontbumper==1) {
            mIsFrontBumper.set(true);
        } else {
            mIsFrontBumper.set(false);
        }

        if ( carDetailMo.carLeftdoor==1) {
            mIsLeftDoor.set(true);
        } else {
            mIsLeftDoor.set(false);
        }

        if (carDetailMo.carRightdoor==1) {
            mIsRightDoor.set(true);
        } else {
            mIsRightDoor.set(false);
        }

        // Checking tv_ok or tv_no fires the rg_8 listener, which sets carPositioning to 1 or 0.
        if (carDetailMo.carPositioning==1) {
            mBinding.tvOk.setChecked(true);
        } else {
            mBinding.tvNo.setChecked(true);
        }

    }
}
