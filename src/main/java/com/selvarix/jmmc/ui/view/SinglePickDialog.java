/*
 * Shows a wheel picker over a string array in a dialog pinned to the bottom of the screen and
 * reports the chosen item. The constructor stores the items, the preselected value and the cyclic
 * flag. onCreate inflates the layout, builds the picker from those values, wires the two buttons
 * and stretches the window to the display width. Title and color are read only during onCreate,
 * while the sure listener is read at click time.
 */
package com.selvarix.jmmc.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.codbking.widget.OnSureListener;
import com.selvarix.jmmc.R;

public class SinglePickDialog extends Dialog {

    private TextView sure, cancel;
    private OnSureListener mSureListener;
    private FrameLayout wheelLayout;
    private SinglePicker mSinglePicker;
    private String[] singleArr;
    private String currentSelected;
    private boolean isCyclic;
    private String title;
    private int titleColor;
    /**
     * This flag separates "no color set" from a color value of 0, because any int, including 0, is
     * a valid color.
     */
    private boolean hasTitleColor;
    private TextView titleTv;

    /**
     * The title takes effect only if this is called before the dialog is first created, since
     * initView copies it into the TextView once.
     */
    public void setTitle(String title,int color) {
        this.title = title;
        this.titleColor = color;
        this.hasTitleColor = true;
    }

    /**
     * Leaves titleColor untouched; if no color was ever set the layout's own title text color is
     * kept.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        mSureListener = onSureListener;
    }

    public SinglePickDialog(@NonNull Context context, String[] items, String currentSelected, boolean isCyclic) {
        super(context, R.style.dialog_style);
        this.singleArr = items;
        this.currentSelected = currentSelected;
        this.isCyclic = isCyclic;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_dialog_pick);

        initView();
        initParas();
    }

    /**
     * init runs right after construction, so the wheel already has its items and starting row when
     * it is added to the layout.
     */
    private SinglePicker getSinglePicker() {
        SinglePicker singlePicker = new SinglePicker(getContext(), singleArr);
        singlePicker.init(currentSelected, isCyclic);
        return singlePicker;
    }


    private void initView() {
        sure = (TextView) findViewById(R.id.sure);
        cancel = (TextView) findViewById(R.id.cancel);
        wheelLayout = (FrameLayout) findViewById(R.id.wheelLayout);
        titleTv = (TextView) findViewById(R.id.title);
        mSinglePicker = getSinglePicker();
        wheelLayout.addView(mSinglePicker);

        titleTv.setText(title);
        // Without a stored color the layout's own title color stays in place.
        if (hasTitleColor) {
            titleTv.setTextColor(titleColor);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the listener gets the string under the wheel at
                // the moment of the click.
                dismiss();
                if (mSureListener != null) {
                    mSureListener.onSure(mSinglePicker.getSelectDate());
                }
            }
        });
    }

    private void initParas() {
        Window window = getWindow();

        // Anchors the window to the bottom edge.
        window.setGravity(Gravity.BOTTOM);

        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Setting the width to the display width in pixels makes the dialog span the full screen
        // width.
        p.width = d.getWidth();
        window.setAttributes(p);
    }
}
