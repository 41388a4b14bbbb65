/*
 * Shows the car level explanation as a static layout, set with plain setContentView because
 * nothing in it is bound or clicked.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;

public class CarLevelExplainActivity extends BaseJMMCToolbarActivity {

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.ac_car_level_explain);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
