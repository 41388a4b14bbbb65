/*
 * Shows the ac_realname_auth layout through data binding and does nothing else. Like the other
 * verification screen, getTitleResId returns 0.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcRealnameAuthBinding;

public class RealNameAuthActivity extends BaseJMMCToolbarActivity
{
	private AcRealnameAuthBinding mBinding;
	@Override
	public void init(Bundle savedInstanceState)
	{
		mBinding = DataBindingUtil.setContentView(this,R.layout.ac_realname_auth);

	}

	@Override
	public int getTitleResId()
	{
		return 0;
	}


}
