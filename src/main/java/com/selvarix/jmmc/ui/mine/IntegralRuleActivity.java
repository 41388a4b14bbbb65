/*
 * Displays the static ac_integral_rule layout through the toolbar base activity and returns 0 as
 * its title resource id, with no other logic.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;

public class IntegralRuleActivity extends BaseJMMCToolbarActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.ac_integral_rule);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
