/*
 * Stand-in for codbking's BaseWheelPick (com.codbking.widget), which no registry serves. Written
 * from this project's calls (ui.view.SinglePicker): a picker view that inflates its subclass's
 * layout and hears the changes and scrolls of the wheels it fills.
 */
package com.codbking.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.codbking.widget.view.WheelView;

public abstract class BaseWheelPick extends FrameLayout
        implements WheelView.OnWheelChangedListener, WheelView.OnWheelScrollListener {

    public BaseWheelPick(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayout(), this);
    }

    protected abstract int getLayout();

    protected abstract int getItemHeight();

    protected abstract void setData(Object[] data);

    /**
     * Fills the wheel with the data and reports its changes and scrolls to this picker.
     */
    protected void setWheelListener(WheelView wheelView, Object[] data, boolean isCyclic) {
        wheelView.setItems(data);
        wheelView.setCyclic(isCyclic);
        wheelView.addChangingListener(this);
        wheelView.addScrollingListener(this);
    }
}
