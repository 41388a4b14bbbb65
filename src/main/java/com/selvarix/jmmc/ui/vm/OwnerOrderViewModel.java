/*
 * Row model for an order as the owner sees it: renter image, name, credit and mobile, plate, model
 * and car address, pick and return address, date and time with a flag for each, and rent days,
 * time and amount.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class OwnerOrderViewModel extends BaseViewModel {

    public long orderId;
    public int orderType;
    public int orderStatus;
    public String renterImage;
    public String renterName;
    public String renterCredit;
    public String renterMobile;
    public String plateNumber;
    public String carModel;
    public String carAddress;
    public String pickAddress;
    public String pickDate;
    public String pickTime;
    public boolean isNeedPick;
    public String returnAddress;
    public String returnDate;
    public String returnTime;
    public boolean isNeedReturn;
    public int rentDays;
    public String rentTime;
    public int rent;

    public OwnerOrderViewModel() {
    }

    /**
     * Only orderType is set; every other field keeps its default.
     */
    public OwnerOrderViewModel(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_owner_order;
    }

    /**
     * Returns orderType, not orderId, so orders of the same type share one id; for example, type 1
     * gives 1 for each.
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
