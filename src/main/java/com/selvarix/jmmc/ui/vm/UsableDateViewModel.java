/*
 * Row model for one calendar cell bound by rv_item_view_ud: the plain fields describe the day and
 * only show a change when the cell is bound again, while the four observable flags can change as
 * the user picks a range and redraw the cell without a rebind.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * One day cell of the rent calendar; the observable flags mark the picked range.
 */
public class UsableDateViewModel extends BaseViewModel {
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public ObservableBoolean isStartDate = new ObservableBoolean(false);
    public ObservableBoolean isEndDate = new ObservableBoolean(false);
    /**
     * With isStartDate: the pick has a start date only (round chip, no range strip).
     */
    public ObservableBoolean isSingle = new ObservableBoolean(false);
    public int day;
    public int price;
    public boolean isToday;
    /**
     * A blank cell of the grid; the binding makes it invisible.
     */
    public boolean isEmpty;
    public boolean isHolidays;
    public boolean hidePrice;
    public boolean isUsable;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_ud;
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
