/*
 * Row model for an order entry: order id, type and status, car image, type, model and plate, pick
 * and return dates and times, rent days, rent time and an int rent.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class MineOrderViewModel extends BaseViewModel {

    public long orderId;
    public int orderType;
    public int orderStatus;
    public String carImage;
    public String carType;
    public String carModel;
    public String plateNumber;
    public String pickDate;
    public String pickTime;
    public String returnDate;
    public String returnTime;
    public int rentDays;
    public String rentTime;
    public int rent;

    public MineOrderViewModel() {
    }

    /**
     * Only orderType is set; every other field keeps its default.
     */
    public MineOrderViewModel(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_order;
    }

    /**
     * Returns orderType widened to long, not orderId, so all orders of the same type report the
     * same id; for example, type 2 gives 2 for each of them.
     */
    @Override
    public long getId() {
        return orderType;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
