/*
 * Base for tab-host activities. It registers Rx disposables in RetrofitManager under the package
 * name and the simple class name, and removes them in onDestroy. It can color or make translucent
 * the status bar. Each resume reports to MobclickAgent and sets up the Getui push services, and
 * each pause reports to MobclickAgent.
 */
package com.selvarix.jmmc.app.base;

import android.app.TabActivity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.app.sdk.getui.GetuiIntentService;
import com.selvarix.jmmc.app.sdk.getui.GetuiPushService;
import com.selvarix.jmmc.app.util.NetUtil;

import io.reactivex.disposables.Disposable;

public abstract class BaseMainActivity extends TabActivity {


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key has no index, so disposables added with addDisposable(d, index) are not removed
        // here.
        String requestUrl = getPackageName() + "." + this.getClass().getSimpleName();
        RetrofitManager.remove(requestUrl);
    }

    protected void addDisposable(Disposable disposable) {
        // When offline the disposable is not registered at all.
        if (NetUtil.isConnected(this)) {
            String requestUrl = getPackageName() + "." + this.getClass().getSimpleName();
            RetrofitManager.add(requestUrl, disposable);
        }
    }

    protected void addDisposable(Disposable disposable, int disposableIndex) {
        String requestUrl = getPackageName() + "." + this.getClass().getSimpleName() + disposableIndex;
        RetrofitManager.add(requestUrl, disposable);
    }

    public void setStatusBarColor(@ColorRes int resColorId) {
        // Colors from API 21, while setWindowTranslucentStatus acts only from API 23. A black
        // status bar with a black navigation bar clears the bar-background flag instead of adding
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int color = getResources().getColor(resColorId);
            if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(color);
        }
    }

    public void setWindowTranslucentStatus(boolean translucent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (translucent) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, not once, together with the intent-service registration.
        PushManager.getInstance().initialize(getApplicationContext(), GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetuiIntentService.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }


}
