/*
 * Base for every screen. It records the current screen with AppSdk on resume, ties network
 * requests to the screen's lifetime, owns a single loading dialog, and offers intent-extra
 * reading, keyboard control and a cached empty-state view. Requests are kept in RetrofitManager
 * under keys built from the package and class name, sometimes with an index appended. onDestroy
 * closes the dialog and disposes the plain key and every indexed key recorded in
 * mDisposableIndexes. All the loading helpers share mLoadingDialog, so any dismiss call closes
 * whichever variant is showing.
 */
package com.selvarix.jmmc.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.app.sdk.AppSdk;
import com.selvarix.jmmc.app.util.NetUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.Disposable;

/**
 * BaseActivity 公用基类
 * <li>子类在 {@link #init(Bundle)} 中设置布局并初始化，{@link #getTitleResId()} 返回标题（0 为不设置）。</li>
 * <li>请求通过 {@link #addDisposable(Disposable)} 以 包名 + "." + Activity名 为标识保存，
 * 在 onDestroy 时按此标识移除，释放资源。</li>
 * <li>一个加载框：showLoading / showProgressWithImageDialog 显示，dismissLoading / dismissProgressDialog 关闭。</li>
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Cached, so every caller gets the same view instance; a view can sit in only one parent at a
     * time.
     */
    private View mDefaultView;

    /**
     * Null whenever no dialog is showing; dismissLoading resets it so the next show builds a fresh
     * one.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Indexes passed to addDisposable(Disposable, int), so onDestroy can rebuild and remove each
     * indexed key.
     */
    private final Set<Integer> mDisposableIndexes = new HashSet<>();

    public abstract void init(Bundle savedInstanceState);

    @StringRes
    public abstract int getTitleResId();

    /**
     * Whether the toolbar shows a back arrow; a tap on it goes back.
     */
    protected boolean isDisplayHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSdk.INSTANCE.setCurAct(this);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the window is destroyed keeps it from outliving its activity.
        dismissLoading();
        // The same key addDisposable builds, e.g. "app.pkg.OrderActivity"; it must match exactly
        // for remove to find the requests.
        String requestUrl = getPackageName() + "." + this.getClass().getSimpleName();
        RetrofitManager.remove(requestUrl);
        // Indexed keys are the plain key with the number appended, e.g. "app.pkg.OrderActivity2"
        // for index 2.
        for (Integer index : mDisposableIndexes) {
            RetrofitManager.remove(requestUrl + index);
        }
        mDisposableIndexes.clear();
        super.onDestroy();
    }

    /**
     * 请求开始时添加，Activity 销毁时统一移除。无网络时不保存，并关闭加载框。
     */
    protected void addDisposable(Disposable disposable) {
        if (NetUtil.isConnected(this)) {
            String requestUrl = getPackageName() + "." + this.getClass().getSimpleName();
            RetrofitManager.add(requestUrl, disposable);
        } else {
            dismissLoading();
        }
    }

    protected void addDisposable(Disposable disposable, int disposableIndex) {
        String requestUrl = getPackageName() + "." + this.getClass().getSimpleName() + disposableIndex;
        // The index is recorded before the add so onDestroy knows which indexed keys exist; the
        // set ignores a repeated index.
        mDisposableIndexes.add(disposableIndex);
        RetrofitManager.add(requestUrl, disposable);
    }

    protected void removeDisposable() {
        String requestUrl = getPackageName() + "." + this.getClass().getSimpleName();
        // Disposes only the requests under the unindexed key; indexed ones stay until onDestroy.
        RetrofitManager.remove(requestUrl);
    }

    /**
     * Reads an extra of the starting intent. A missing key gives false, -1 or null by type, as
     * {@link BaseFragment#getExtraValue(Class, String)} does for arguments.
     *
     * @param tClass here must use T.class instead of T.
     */
    public <T> T getExtraValue(Class<T> tClass, String key) {
        Object result = null;
        // An empty Bundle stands in when there are no extras, so every branch below returns its
        // default instead of failing on null.
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        if (bundle == null) {
            bundle = new Bundle();
        }
        try {
            if (tClass.isAssignableFrom(Boolean.class)) {
                result = bundle.getBoolean(key, false);
            } else if (tClass.isAssignableFrom(Integer.class)) {
                // Numeric types default to -1, e.g. getExtraValue(Integer.class, key) with no such
                // extra gives -1.
                result = bundle.getInt(key, -1);
            } else if (tClass.isAssignableFrom(Long.class)) {
                result = bundle.getLong(key, -1);
            } else if (tClass.isAssignableFrom(Float.class)) {
                result = bundle.getFloat(key, -1);
            } else if (tClass.isAssignableFrom(Double.class)) {
                result = bundle.getDouble(key, -1);
            } else if (tClass.isAssignableFrom(String.class)) {
                // An empty string comes back as null, the same as a missing key.
                result = TextUtils.isEmpty(bundle.getString(key)) ? null : String.valueOf(bundle.getString(key));
            } else if (Parcelable.class.isAssignableFrom(tClass)) {
                result = bundle.getParcelable(key);
            } else {
                result = bundle.getSerializable(key);
            }
        } catch (Exception e) {
        }
        return (T) result;
    }

    public View getDefaultEmptyView() {
        if (mDefaultView == null) {
            mDefaultView = LayoutInflater.from(this).inflate(R.layout.no_content_layout, null, false);
        }
        return mDefaultView;
    }

    public void showLoading() {
        showLoadingDialog(false);
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    /**
     * The loading dialog with the app's icon; closed by {@link #dismissProgressDialog()} or
     * {@link #dismissLoading()}.
     */
    public void showProgressWithImageDialog() {
        showLoadingDialog(true);
    }

    public void dismissProgressDialog() {
        dismissLoading();
    }

    private void showLoadingDialog(boolean withImage) {
        // A dialog on a finishing activity would outlive its window, so nothing is shown.
        if (isFinishing()) {
            return;
        }
        // One dialog at a time: a second show while loading replaces nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        // The progress is indeterminate, and neither the back key nor an outside touch cancels it,
        // so only dismissLoading or dismissProgressDialog closes it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content("加载中...")
                .progress(true, 0)
                .cancelable(false)
                .canceledOnTouchOutside(false);
        if (withImage) {
            builder.iconRes(R.drawable.ic_launcher);
        }
        mLoadingDialog = builder.show();
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        // Focus comes first because the input method only opens for the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * MIUI 状态栏字体颜色：dark 为 true 时深色字体。非 MIUI 系统返回 false。
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        try {
            // Reflection reaches the MIUI-only LayoutParams class; on other systems Class.forName
            // throws and the catch returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and then a mask. Passing the flag sets the dark-text
            // bit, passing 0 clears it, and the mask limits the change to that bit.
            extraFlagField.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
