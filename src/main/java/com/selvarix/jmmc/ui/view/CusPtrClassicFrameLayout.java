/*
 * Pull-to-refresh container that differs from PtrClassicFrameLayout only by switching on, at
 * construction, the library's option to ignore horizontal moves.
 */
package com.selvarix.jmmc.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh frame for the home page: a mostly sideways drag is left to the banners and
 * horizontal lists inside it instead of starting a pull.
 */
public class CusPtrClassicFrameLayout extends PtrClassicFrameLayout {

    public CusPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableWhenHorizontalMove(true);
    }
}
