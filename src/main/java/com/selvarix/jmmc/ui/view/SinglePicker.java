/*
 * Wraps one WheelView over a string array. init finds the wheel by id, attaches the items and
 * chooses the starting row. The current row is read back as a string by getSelectDate and is also
 * pushed to an optional change listener on every change.
 */
package com.selvarix.jmmc.ui.view;

import android.content.Context;
import android.text.TextUtils;

import com.codbking.widget.BaseWheelPick;
import com.codbking.widget.OnChangeListener;
import com.codbking.widget.view.WheelView;
import com.selvarix.jmmc.R;

class SinglePicker extends BaseWheelPick {
    private static final String TAG = "SinglePicker";
    private String[] singleArr;
    private WheelView singleView;
    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public SinglePicker(Context context, String[] singles) {
        super(context);
        singleArr = singles;
    }

    /**
     * singleView is null until this runs, so getItemHeight, onChanged and getSelectDate depend on
     * init having been called first.
     */
    public void init(String currentSelected, boolean isCyclic) {
        singleView = (WheelView) findViewById(R.id.single_wv);

        setWheelListener(singleView, singleArr, isCyclic);

        // For items {"a","b","c","d"}, "c" selects index 2, an unmatched "x" falls back to 3, and
        // a null or empty value selects 2; each array element must be non-null for equals to work.
        if (!TextUtils.isEmpty(currentSelected)) {
            int index = 3;
            for (int i = 0; i < singleArr.length; i++) {
                if (singleArr[i].equals(currentSelected)) {
                    index = i;
                    break;
                }
            }
            singleView.setCurrentItem(index);
        } else {
            singleView.setCurrentItem(2);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.single_wheel_picker;
    }

    @Override
    protected int getItemHeight() {
        return singleView.getItemHeight();
    }

    @Override
    protected void setData(Object[] data) {

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The new value is read from the wheel's current item rather than from newValue.
        String single = singleArr[singleView.getCurrentItem()];
        if (onChangeListener != null) {
            onChangeListener.onChanged(single);
        }
    }


    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }

    /**
     * Returns the item at the wheel's current row.
     */
    public String getSelectDate() {
        return singleArr[singleView.getCurrentItem()];
    }


}
