/*
 * Collects a document type, name, document number and validity date, and submits them through the
 * user service for identity verification. init takes the starting type from the "codeType" extra,
 * binds the layout, ties the clear icons to the text fields and sends every tap to onClick. The
 * type and date pickers write back into mCodeType and mValidDate through the onSure overloads.
 * Submit reads those fields only after canSubmit has checked them. A true response updates the
 * saved user info and finishes with RESULT_OK.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureListener;
import com.codbking.widget.bean.DateType;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcRealnameAuth4Binding;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.util.Date;

/**
 * 描述：港台证件认证
 */

public class RealNameAuth4Activity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnSureListener
{
	private AcRealnameAuth4Binding mBinding;
	private SinglePickDialog mLicenseDialog;
	private DatePickDialog mDialog;
	/**
	 * Label of the chosen document type. It starts as the "codeType" extra, may be null, and is
	 * replaced by each pick from the type dialog.
	 */
	private String mCodeType;
	/**
	 * Formatted validity date, sent to the server as it is. It stays null until a date is picked,
	 * which blocks submission.
	 */
	private String mValidDate;

	@Override
	public void init(Bundle savedInstanceState)
	{
		mCodeType = getExtraValue(String.class, "codeType");
		mBinding = DataBindingUtil.setContentView(this, R.layout.ac_realname_auth4);
		initView();
		mBinding.tvType.setText(mCodeType);
		mBinding.tvSubmit.setOnClickListener(this);
		mBinding.ivNameClear.setOnClickListener(this);
		mBinding.ivCodeClear.setOnClickListener(this);
		mBinding.tvDate.setOnClickListener(this);
		mBinding.tvType.setOnClickListener(this);
	}

	/**
	 * Keeps each clear icon in step with its field. The text watchers show the icon for any
	 * non-empty text. The focus listeners hide it when focus is lost and ask CommonUtil when focus
	 * is gained. Tapping the icon sets empty text, so the watcher hides the icon again.
	 */
	private void initView() {
		mBinding.etName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				String inputStr = s.toString();

				if (inputStr.length() > 0)
				{
					mBinding.ivNameClear.setVisibility(View.VISIBLE);
				}
				else
				{
					mBinding.ivNameClear.setVisibility(View.INVISIBLE);
				}
			}
		});

		mBinding.etCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				String inputStr = s.toString();

				if (inputStr.length() > 0)
				{
					mBinding.ivCodeClear.setVisibility(View.VISIBLE);
				}
				else
				{
					mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
				}
			}
		});

		mBinding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus)
				{
					mBinding.ivNameClear.setVisibility(View.INVISIBLE);
				}
				else if (CommonUtil.showOrHideClear(mBinding.etName))
				{
					mBinding.ivNameClear.setVisibility(View.VISIBLE);
				}
				else
				{
					mBinding.ivNameClear.setVisibility(View.INVISIBLE);
				}
			}
		});

		mBinding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {


				if (!hasFocus)
				{
					mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
				}
				else if (CommonUtil.showOrHideClear(mBinding.etCode))
				{
					mBinding.ivCodeClear.setVisibility(View.VISIBLE);
				}
				else
				{
					mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@Override
	public int getTitleResId()
	{
		return 0;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_name_clear:
				mBinding.etName.setText("");
				break;
			case R.id.iv_code_clear:
				mBinding.etCode.setText("");
				break;
			case R.id.tv_date:
				showDatePickDialog();
				break;
			case R.id.tv_type:
				showLicensePickDialog();
				break;
			case R.id.tv_submit:
				// Both values are trimmed, so a field holding only spaces counts as empty in
				// canSubmit.
				String name = mBinding.etName.getText().toString().trim();
				String idcard = mBinding.etCode.getText().toString().trim();
				if (canSubmit(name, idcard))
				{
					realNameAuth(name, idcard);
				}
				break;
		}
	}

	/**
	 * 证件类型选择弹窗
	 */
	private void showLicensePickDialog()
	{
		String[] types = new String[]{"台湾居民来往大陆通行证", "港澳居民来往大陆通行证", "外籍护照"};
		String currentSelected = mBinding.tvType.getText().toString().trim();
		if (mLicenseDialog == null)
		{
			// The dialog is built and wired only on the first open, and later taps reuse the same
			// instance.
			mLicenseDialog = new SinglePickDialog(this, types, currentSelected, false);
			mLicenseDialog.setTitle("证件类型");
			mLicenseDialog.setOnSureListener(this);
		}
		mLicenseDialog.show();
	}

	private void showDatePickDialog() {
		if (mDialog == null)
		{
			mDialog = new DatePickDialog(this, false, 0);
		}
		// These settings are applied again on every open, even though the dialog instance is
		// reused.
		mDialog.setYearLimt(500);
		mDialog.setTitle("请选择证件有效期");
		mDialog.setTimeIsVisible(View.GONE);
		mDialog.setType(DateType.TYPE_YMD);
		mDialog.setOnSureListener(this);
		mDialog.show();
	}

	@Override
	public void onSure(Date date)
	{
		// The picked date is formatted with the year-month-day pattern, then shown on the date row
		// and kept for the request.
		mValidDate = CommonUtil.formatUTC(date.getTime(), "yyyy年MM月dd日");
		mBinding.tvDate.setText(mValidDate);
	}

	@Override
	public void onSure(String option)
	{
		// The type dialog calls this, and the picked label replaces both the stored type and the
		// shown text.
		mCodeType = option;
		mBinding.tvType.setText(mCodeType);
	}

	/**
	 * Checks type, name, number, then date, in that order. The first empty value gets a toast and
	 * ends the check, so each tap shows at most one prompt.
	 */
	private boolean canSubmit(String name, String idcard)
	{
		if (TextUtils.isEmpty(mCodeType))
		{
			Toasts.show(this, "请选择证件类型");
			return false;
		}
		if (TextUtils.isEmpty(name))
		{
			Toasts.show(this, "请填写您的真实姓名");
			return false;
		}
		if (TextUtils.isEmpty(idcard))
		{
			Toasts.show(this, "请填写您的证件号");
			return false;
		}
		if (TextUtils.isEmpty(mValidDate))
		{
			Toasts.show(this, "请选择证件有效期");
			return false;
		}
		return true;
	}

	/**
	 * 身份认证
	 */
	private void realNameAuth(String name, String idcard)
	{
		int identityState;

		// Run this only after canSubmit, because switching on a null mCodeType throws
		// NullPointerException.
		switch (mCodeType)
		{
			case "台湾居民来往大陆通行证":
				identityState = 3;
				break;
			case "港澳居民来往大陆通行证":
				identityState = 2;
				break;
			case "外籍护照":
				identityState = 4;
				break;
			// Any other label, such as an unlisted "codeType" extra, is sent with the same code as
			// the second label.
			default:
				identityState = 2;
				break;
		}

		// The loading indicator shown here is dismissed in onHandlerFinal, not in each outcome
		// branch.
		showLoading();
		addDisposable(RetrofitManager.getInstance().create(IUserService.class)
				.identityAuth(JMMCUserInfo.getSessionId(), name, idcard, mValidDate, identityState)
				.compose(RxSchedulers.io_main(this))
				.subscribeWith(new BaseSubscriber<Boolean>() {
					@Override
					public void handlerSuccess(Boolean data)
					{
						// A false result changes nothing and shows no message, so the user stays
						// on the form.
						if (data)
						{
							// Updates the cached user's status and saves it before success is
							// reported to the caller.
							JMMCUserInfo.getUserInfo().setIdentityStatus(2);
							JMMCUserInfo.saveUserInfo();
							Toasts.show(RealNameAuth4Activity.this, R.string.upload_realname_success);
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void handlerFail(String msgInfo)
					{
						// An empty failure message shows no toast.
						if (!TextUtils.isEmpty(msgInfo))
						{
							Toasts.show(RealNameAuth4Activity.this, msgInfo);
						}
					}

					@Override
					public void onHandlerFinal()
					{
						dismissLoading();
					}
				}));
	}
}
