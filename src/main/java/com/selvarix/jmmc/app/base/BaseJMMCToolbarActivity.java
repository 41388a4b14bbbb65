/*
 * Toolbar-based activity whose final onCreate runs the subclass's init, then looks up base_toolbar
 * and installs it as the support action bar. It then turns on the home-as-up button and sets the
 * title from getTitleResId(). init runs before findViewById, so init must set the content view.
 * Both setTitle overloads do nothing when the layout has no toolbar.
 */
package com.selvarix.jmmc.app.base;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * BaseJMMCToolbarActivity 公用 Toolbar 布局Activity
 *
 * <li>即使子Activity不使用 {@link com.selvarix.jmmc.ui.view.TitleToolbar}
 * 但也可以用 {@link #getSupportActionBar()}
 * 方法来获取 {@link android.support.v7.app.ActionBar}来使用
 * </li>
 * <li>同样，可通过 {@link #setTitle(int)}设置标题</li>
 * <li>其次，想要设置点击事件，可对 {@link #mToolbar} 进行操作。</li>
 */
public abstract class BaseJMMCToolbarActivity extends BaseActivity {

    protected TitleToolbar mToolbar;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        setMiuiStatusBarDarkMode(this, true);
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
        mToolbar = (TitleToolbar) findViewById(R.id.base_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar.getToolbar());
        }
        if (getSupportActionBar() != null && isDisplayHomeAsUpEnabled()) {
            //display actionBar's home on left
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Resource ids are positive, so a value of 0 or less means no title is set.
        if (getTitleResId() > 0) {
            setTitle(getTitleResId());
        }
    }

    @Override
    public abstract void init(Bundle savedInstanceState);

    @Override
    public void setTitle(CharSequence title) {
        if (mToolbar != null && !TextUtils.isEmpty(title)) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        if (mToolbar != null) {
            mToolbar.setTitle(resId);
        }
    }
}
