/*
 * Row model bound by rv_item_view_verified_car that holds one approved car's id, status code,
 * picture, names, plate, intro, its two whole-number rent prices, its order count and its per-day
 * rent list; getId always returns 0.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.WeekAndRentMo;

import java.util.List;

/**
 * The owner's approved car, with its prices, running orders and the coming days' rents (mMos may
 * be null).
 */
public class VerifiedCarViewModel extends BaseViewModel {
    public long carId;
    public int carStatus;
    public String carImage;
    public String carType;
    public String carModel;
    public String plateNumber;
    public String carIntro;
    public int rent;
    public int holidayRent;
    public int orderCount;
    public List<WeekAndRentMo> mMos;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_verified_car;
    }

    @Override
    public long getId() {
        // Always 0, as for most rows.
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
