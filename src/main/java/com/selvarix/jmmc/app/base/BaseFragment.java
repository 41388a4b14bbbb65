/*
 * Base fragment that turns lifecycle and ViewPager visibility into onFragmentResume and
 * onFragmentPause callbacks. It forwards onResume, onPause and setUserVisibleHint to a
 * FragmentStateManager that uses this fragment as its listener. It also reads typed values from
 * the arguments Bundle and passes loading and soft-input requests to a host BaseActivity. Rx
 * requests are registered in RetrofitManager under a key made of the package name, the simple
 * class name and getDisposableKey(). onDestroyView removes requests under that same key.
 */
package com.selvarix.jmmc.app.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.app.util.NetUtil;

import io.reactivex.disposables.Disposable;

/**
 * @see Fragment
 */
public abstract class BaseFragment extends Fragment implements FragmentStateManager.FragmentStateListener {
    public static final String TAG = "BaseFragment";

    private View mDefaultView;


    /**
     * Created with this fragment as its listener, and not in a ViewPager until
     * setInViewPager(true) is called.
     */
    private FragmentStateManager mFragmentStateManager = new FragmentStateManager(this);

    /**
     * If the parent is ViewPager,you should call this method to set true in onCreate.
     */
    public void setInViewPager(boolean isViewPager) {
        mFragmentStateManager.setInViewPager(isViewPager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarding the hint lets ViewPager page switches produce resume and pause callbacks,
        // even while the fragment's own lifecycle stays resumed.
        mFragmentStateManager.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentStateManager.setState(FragmentStateManager.RESUME);
    }

    @Override
    public void onPause() {
        // The state is set before super.onPause, while onResume sets it after super.onResume, so
        // the callback runs while the fragment is still in its resumed phase.
        mFragmentStateManager.setState(FragmentStateManager.PAUSE);
        super.onPause();
    }

    /**
     * call this method to get intent bundle key's value.
     */
    public <T> T getArgumentByKey(String key) {
        T t = null;
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(key)) {
            // Unchecked cast, so a wrong T only fails at the caller's assignment. The result is
            // null when there is no Bundle or the key is absent.
            t = (T) bundle.getSerializable(key);
        }
        return t;
    }

    /**
     * @param tClass       here must use T.class instead of T.
     * @param key          the bundle key
     * @param <T>          the return type
     * @return get bundle's value
     */
    public <T> T getExtraValue(Class<T> tClass, String key) {
        Object result = null;
        Bundle bundle = getArguments();
        try {
            if (bundle != null) {
                // A missing key gives false for Boolean and -1 for the number types. For example,
                // getExtraValue(Integer.class, "id") with no "id" returns -1. Any exception is
                // swallowed and the result is null.
                if (tClass.isAssignableFrom(Boolean.class)) {
                    result = bundle.getBoolean(key, false);
                } else if (tClass.isAssignableFrom(Integer.class)) {
                    result = bundle.getInt(key, -1);
                } else if (tClass.isAssignableFrom(Long.class)) {
                    result = bundle.getLong(key, -1);
                } else if (tClass.isAssignableFrom(Float.class)) {
                    result = bundle.getFloat(key, -1);
                } else if (tClass.isAssignableFrom(Double.class)) {
                    result = bundle.getDouble(key, -1);
                } else if (tClass.isAssignableFrom(String.class)) {
                    // An empty or missing string comes back as null, not "".
                    result = TextUtils.isEmpty(bundle.getString(key)) ? null : String.valueOf(bundle.getString(key));
                } else if (Parcelable.class.isAssignableFrom(tClass)) {
                    result = bundle.getParcelable(key);
                } else {
                    result = bundle.getSerializable(key);
                }
            }
        } catch (Exception e) {
        }
        return (T) result;
    }


    /**
     * Get the fragment instance and set parameter to this
     */
    public static <T extends BaseFragment> T newInstance(Class<T> fragmentClazz, Bundle extras) {
        T fragment = null;
        try {
            // Needs a public no-argument constructor. On failure the stack trace is printed and
            // null is returned.
            fragment = fragmentClazz.newInstance();
            fragment.setArguments(extras);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    public void setStatusBarColor(int color) {
        // Does nothing below API 23. getActivity() must be non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            // A black status bar with a black navigation bar clears the system-bar-background
            // flag. Otherwise the flag is added, which setStatusBarColor needs before it takes
            // effect.
            if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(color);
        }
    }

    protected void hideSoftInput() {
        // These helpers do nothing when the fragment is detached or the host is not a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity && isAdded()) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
    }

    protected void showSoftInput(View view) {
        if (getActivity() instanceof BaseActivity && isAdded()) {
            ((BaseActivity) getActivity()).showSoftInput(view);
        }
    }

    protected void dismissLoading() {
        if (getActivity() instanceof BaseActivity && isAdded()) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    protected void showLoading() {
        if (getActivity() instanceof BaseActivity && isAdded()) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    /**
     * 设置key，使用 包名 + "." + Fragment名 + key作为请求的唯一标识。
     * 默认key值是空"";
     * 在 onDestroyView 时按此标识移除请求，释放资源。
     * eg:
     * <li>当 getPackageName（）=="com.selvarix.jmmc" && getClass().getSimpleName=="OrderDetailFragment" && getDisposableKey=="Cancel"
     * 则key=="com.selvarix.jmmc.OrderDetailFragmentCancel"</li>
     * <li>当 getPackageName（）=="com.selvarix.jmmc" && getClass().getSimpleName=="OrderDetailFragment" &&getDisposableKey==""
     * 则key=="com.selvarix.jmmc.OrderDetailFragment"</li>
     *
     * @return
     */
    public String getDisposableKey() {
        // Returns an empty suffix, so the default key is the package name, a dot and the simple
        // class name.
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes only the key built with getDisposableKey(). Keys from addDisposable(d, 3), such
        // as com.selvarix.jmmc.OrderDetailFragment3, are not removed here. getActivity() must
        // still be non-null.
        String requestUrl = getActivity().getPackageName() + "." + this.getClass().getSimpleName() + getDisposableKey();
        RetrofitManager.remove(requestUrl);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * BaseFragment 设置唯一请求标识。
     * 应用方法如下：在请求开始的时候，设置addDisposable(Disposable)，添加请求。
     * 在结束的时候，设置removeDisposable，移除请求，释放资源。
     * 如果请求中方法有完成请求的方法，则不在此移除。
     *
     * @param disposable
     */

    protected void addDisposable(Disposable disposable) {
        // When offline, the disposable is not registered and only the loading indicator is
        // dismissed.
        if (NetUtil.isConnected(getActivity())) {
            String requestUrl = getActivity().getPackageName() + "." + this.getClass().getSimpleName() + getDisposableKey();
            RetrofitManager.add(requestUrl, disposable);
        } else {
            dismissLoading();
        }
    }

    protected void addDisposable(Disposable disposable, int disposableIndex) {
        // The index replaces getDisposableKey() in the key, and the connectivity check is skipped.
        String requestUrl = getActivity().getPackageName() + "." + this.getClass().getSimpleName() + disposableIndex;
        RetrofitManager.add(requestUrl, disposable);
    }

    protected void removeDisposable() {
        // This key has no getDisposableKey() suffix, so it matches addDisposable(Disposable) only
        // when that suffix is "".
        String requestUrl = getActivity().getPackageName() + "." + this.getClass().getSimpleName();
        RetrofitManager.remove(requestUrl);
    }

    public View getDefaultEmptyView() {
        // Inflated once without a parent and cached, so every call returns the same View.
        if (mDefaultView == null) {
            mDefaultView = LayoutInflater.from(getActivity()).inflate(R.layout.no_content_layout, null, false);
        }
        return mDefaultView;
    }
}
