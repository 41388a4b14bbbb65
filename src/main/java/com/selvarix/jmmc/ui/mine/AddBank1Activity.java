/*
 * Collects the cardholder's name and card number as the first step of adding a bank card, then
 * hands both, with the card type from the starting intent, to AddBank2Activity under request code
 * 692. The Next button is enabled only while both trimmed fields are non-empty, and each field's
 * watcher re-checks this after every edit. When the second step returns RESULT_OK, this screen
 * passes RESULT_OK on to its own caller and finishes, so the two-step flow reports a single
 * result.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcAddBank1Binding;

/**
 * 银行卡
 */

public class AddBank1Activity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcAddBank1Binding mBinding;
    private int mType;
    @Override
    public void init(Bundle savedInstanceState) {
        // Type 1 selects the debit-card hint and 2 the credit-card hint below; other values leave
        // the hint unchanged but are still forwarded.
        mType = getExtraValue(Integer.class, "pick_or_return");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_add_bank1);
        switch (mType){
            case 1:
                mBinding.etCardNo.setHint("请输入储蓄卡卡号");
                break;
            case 2:
                mBinding.etCardNo.setHint("请输入信用卡卡号");
                break;
        }
        mBinding.tvNext.setOnClickListener(this);
        initView();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    private void initView(){
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length test skips checkEnable for an empty field, but otherwise checkEnable
                // alone decides; for example, a name of two spaces has length 2, trims to empty
                // and still disables Next.
                if (s.toString().length() > 0) {
                    if (checkEnable()) {
                        mBinding.tvNext.setEnabled(true);
                    } else {
                        mBinding.tvNext.setEnabled(false);
                    }
                } else {
                    mBinding.tvNext.setEnabled(false);
                }
            }
        });
        mBinding.etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (checkEnable()) {
                        mBinding.tvNext.setEnabled(true);
                    } else {
                        mBinding.tvNext.setEnabled(false);
                    }
                } else {
                    mBinding.tvNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * Both fields are trimmed, so whitespace-only input counts as empty; the card number is read
     * only when the name is present.
     */
    private boolean checkEnable() {
        boolean flag = false;
        String name = mBinding.etName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            String cardNo = mBinding.etCardNo.getText().toString().trim();
            if (!TextUtils.isEmpty(cardNo)) {
                flag = true;
            }
        }
        return flag;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_next:
                String name = mBinding.etName.getText().toString().trim();
                String cardNo = mBinding.etCardNo.getText().toString().trim();
                Bundle bundle = new Bundle();
                // These keys must match those AddBank2Activity reads with getExtraValue: the type,
                // the name under nick_name and the card number under bill_no.
                bundle.putInt("pick_or_return",mType);
                bundle.putString("nick_name",name);
                bundle.putString("bill_no",cardNo);
                Nav.act(this,AddBank2Activity.class,bundle,692);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a second step that does not return RESULT_OK, leave this screen
        // open.
        if (requestCode == 692 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
