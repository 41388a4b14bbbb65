/*
 * Hosts the main tabbed screen: a Tabbar view drives a TabHost whose tabs are ACTION_VIEW intents
 * built from each Tab's URL. Tab clicks go through clickTab(int, Tab, View), which puts the
 * index-2 tab behind login and switches the TabHost via replaceContent. onCreate and onNewIntent
 * read the "to_where" and "order_id" extras to jump to a tab and post a sticky EventBus event for
 * it. A plain launch prompts with upgrade info from the cache or the server, and a forced
 * upgrade's download progress is mirrored into a dialog by a ContentObserver.
 */
package com.selvarix.jmmc.ui.tab;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UpgradeMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseMainActivity;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.sdk.AppSdk;
import com.selvarix.jmmc.app.upgrade.UpgradeApk;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.SharedPreferencesUtil;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.ui.order.JumpMsgEvent;
import com.selvarix.jmmc.ui.order.JumpOrderEvent;
import com.selvarix.jmmc.ui.tab.tabbar.Tab;
import com.selvarix.jmmc.ui.tab.tabbar.Tabbar;
import com.selvarix.jmmc.ui.user.PswLoginActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * TabActivity 主页面
 * 
 */
@SuppressWarnings("deprecation")
public class TabMainActivity extends BaseMainActivity {
    /**
     * Log tag used by replaceContent when switching tabs fails.
     */
    private static final String TAG = "TabMainActivity";

    /**
     * Bundle key under which onSaveInstanceState stores mCurrentTabIndex and from which initTabs
     * reads it back after recreation.
     */
    private final String CURRENT_TAB_INDEX = "mCurrentTabIndex";//当前tab索引下标

    /**
     * Stays -1 until initTabs sets it. clickTab compares against it, so a click on the tab already
     * shown does not call replaceContent again.
     */
    private int mCurrentTabIndex = -1;//当前tab页

    private Tabbar mTabbar;

    /**
     * Time of the last back press in milliseconds; 0 means none yet, so the first press only shows
     * the toast.
     */
    private long mPressedTime = 0; // 按下返回键的时间

    /**
     * Upgrade info currently in effect, from the "app_upgrade_key" preference or the network;
     * while it is null, showUpgradeDialog shows nothing.
     */
    private UpgradeMo mUpgrade = null;

    @Override
    protected void onNewIntent(Intent intent) {//当前Activity已经暴露则会调用，否则会调用oncreate、onstart、onresume生命周期
        super.onNewIntent(intent);
        // A logged-out user gets the activity finished instead of any navigation. toWhere 1 opens
        // tab 2 and posts a JumpOrderEvent carrying order_id (-1 if absent), 2 opens tab 0 with a
        // JumpMsgEvent, and any other value re-clicks the Tabbar's initial tab. Sticky posting
        // lets a subscriber that registers later still receive the event.
        if (!JMMCUserInfo.isLogin()) {
            finish();
        } else {
            int toWhere = -1;

            if (intent != null) {
                toWhere = intent.getIntExtra("to_where", -1);
            }

            long orderId = -1;
            if (intent != null) {
                orderId = intent.getLongExtra("order_id", -1L);
            }

            if (toWhere == 1) {//跳转到订单tab
                clickTab(2);
                EventBus.getDefault().postSticky(new JumpOrderEvent(true, orderId));
            } else if (toWhere == 2) {//跳转到消息页
                clickTab(0);
                EventBus.getDefault().postSticky(new JumpMsgEvent(true));
            } else {
                if (mTabbar != null) {
                    mTabbar.clickTab(mTabbar.getInitialIndex());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tab_main);
        // Views, listeners and tabs must exist before the to_where handling below, because
        // clickTab dereferences mTabbar.
        initViews();
        bindActions();
        initData(savedInstanceState);

        int toWhere = -1;//1-跳转到订单tab 2-跳转消息页
        if (getIntent() != null) {
            toWhere = getIntent().getIntExtra("to_where", -1);
        }

        long orderId = -1;
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("order_id", -1L);
        }

        if (toWhere == 1) {//跳转到订单tab
            clickTab(2);
            EventBus.getDefault().postSticky(new JumpOrderEvent(true, orderId));
        } else if (toWhere == 2) {//跳转到消息页
            clickTab(0);
            EventBus.getDefault().postSticky(new JumpMsgEvent(true));
        } else {
            // Also requests the storage permission the download needs. mUpgrade is still null at
            // this point, so the granted callback shows no dialog unless mUpgrade has been set by
            // the time it runs.
            showUpgradeDialog();//显示程序是否需要升级弹窗
            // Runs checkAppUpgrade 2000 ms later on the UI thread, through the Tabbar view's
            // message queue.
            mTabbar.postDelayed(new Runnable() {
                public void run() {
                    checkAppUpgrade();
                }
            }, 2000l);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_TAB_INDEX, mCurrentTabIndex);
    }

    public void clickTab(int index) {
        mTabbar.clickTab(index);
    }

    /**
     * Tab 2 requires login. Without it, login starts with finish_self and request code 666 and no
     * tab switch happens until onActivityResult reopens tab 2 on RESULT_OK. Out-of-range indices
     * fall back to 0, and replaceContent only runs when the index actually changes.
     */
    public void clickTab(int index, Tab tab, View view) {
        //订单需要登录后才能查看,未登录弹出登录界面
        if (index == 2 && !JMMCUserInfo.isLogin()) {
            Intent mIntentLogin = new Intent(this, PswLoginActivity.class);
            mIntentLogin.putExtra("finish_self", true);
            startActivityForResult(mIntentLogin, RequestCodes.SIGN_IN);
            return;
        }

        if (index < 0 || index > mTabbar.getTabsCount() - 1) {
            index = 0;
        }

        // Applied on every accepted click, including a click on the tab that is already current.
        setStatusBarColor(R.color.text_main_blue);

        if (mCurrentTabIndex != index) {
            mCurrentTabIndex = index;
            replaceContent(mCurrentTabIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of login leaves the current tab
        // as it was.
        if (Activity.RESULT_OK != resultCode)
            return;
        switch (requestCode) {
        case RequestCodes.SIGN_IN:
            clickTab(2);
            break;
        default:
            break;
        }
    }

    /**
     * Tries the cached JSON first. If the foreground activity is a HomeRefreshActivity, it prompts
     * when an upgrade applies or drops the cache once the app is already upgraded. mUpgrade keeps
     * the cached value even when the foreground check fails. So the server is asked only when
     * there is no cache entry, the entry fails to parse, or it was just dropped. Any exception
     * here is printed and handled like a missing cache entry.
     */
    private void checkAppUpgrade() {
        try {
            // A missing preference gives Gson a null string, which yields null and leads to the
            // network check below.
            mUpgrade = new Gson().fromJson(SharedPreferencesUtil.getString(TabMainActivity.this, "app_upgrade_key"), UpgradeMo.class);
            if (mUpgrade != null && AppSdk.INSTANCE.getCurAct() instanceof HomeRefreshActivity) {
                if (mUpgrade.isUpgrade(TabMainActivity.this)) {
                    showUpgradeDialog();
                } else if (mUpgrade.hasUpgraded(TabMainActivity.this)) {
                    SharedPreferencesUtil.remove(TabMainActivity.this, "app_upgrade_key");
                    mUpgrade = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mUpgrade == null) {
            // 请求网络 是否需要更新
            addDisposable(RetrofitManager.getInstance().create(IProductService.class).checkUpgrade(1)
                    .compose(RxSchedulers.<UpgradeMo> io_main(this)).subscribeWith(new BaseSubscriber<UpgradeMo>() {
                        public void handlerSuccess(UpgradeMo upgrade) {
                            if (upgrade != null) {
                                mUpgrade = upgrade;
                                // The response is always stored in mUpgrade, but it is cached and
                                // shown only while the foreground activity is a tab hosted by this
                                // activity, i.e. its getParent() is this TabHost activity.
                                if (AppSdk.INSTANCE.getCurAct() != null && AppSdk.INSTANCE.getCurAct().getParent() == TabMainActivity.this) {
                                    if (upgrade.isUpgrade(TabMainActivity.this)) {
                                        // Cached before showing, so the next checkAppUpgrade can
                                        // prompt from preferences without a request.
                                        SharedPreferencesUtil.save(TabMainActivity.this, "app_upgrade_key", new Gson().toJson(upgrade));
                                        showUpgradeDialog();
                                    }
                                }
                            }
                        };

                        // Completion and failure need no handling; after a failed request mUpgrade
                        // stays null.
                        @Override
                        public void onHandlerFinal() {
                        };

                        @Override
                        public void handlerFail(String msgInfo) {
                        };
                    }));
        }
    }

    /**
     * All work happens only after WRITE_EXTERNAL_STORAGE is granted; a denial does nothing.
     * Accepting the dialog starts a download unless an id is already stored. A forced upgrade with
     * a download started by this activity then opens a progress dialog that mDownloadObserver
     * keeps updated.
     */
    private void showUpgradeDialog() {
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                if (mUpgrade == null || !mUpgrade.isUpgrade(TabMainActivity.this)) {
                    return;
                }
                JmmcDialog.showAppUpgrade1(TabMainActivity.this, mUpgrade, new UpdateListener() {
                    @Override
                    public void onUpdate() {
                        if (mUpgrade != null && !TextUtils.isEmpty(mUpgrade.versionUrl)) {
                            // 0 is the default and means no download has been recorded. If an id
                            // is already stored, no new download starts and mDownloadId keeps its
                            // old value (0 on a fresh activity), so the progress dialog below is
                            // skipped.
                            long downloadId = PreferenceManager.getDefaultSharedPreferences(TabMainActivity.this).getLong("jmmc_local_download_id", 0);
                            if (downloadId == 0) {
                                mDownloadId = UpgradeApk.upgrade(TabMainActivity.this, mUpgrade.versionUrl, mDownloadObserver);
                            }
                        }

                        // mDownloadId > 0 ensures there is a download from this activity for the
                        // observer to track.
                        if (mUpgrade != null && mUpgrade.isForceUpgrade(TabMainActivity.this) && mDownloadId > 0) {
                            // 强制更新
                            mDialogProgress = new MaterialDialog.Builder(TabMainActivity.this)//
                                    .theme(Theme.LIGHT)//
                                    .title(mUpgrade.versionNo)//
                                    .progress(false, 100, true)//
                                    .progressIndeterminateStyle(true)//
                                    .progressNumberFormat("%1d/%2d")//
                                    .progressPercentFormat(NumberFormat.getPercentInstance())//
                                    .canceledOnTouchOutside(false)//
                                    .show();
                        }
                    }
                });
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Created lazily on the first observer callback that finds the progress dialog open.
     */
    private DownloadManager mDownloadManager;

    private DownloadManager.Query mDownloadQuery;

    private long mDownloadId;

    /**
     * Passed to UpgradeApk.upgrade. Its Handler is created with the activity on the main thread,
     * so dialog updates happen on that thread.
     */
    private ContentObserver mDownloadObserver = new ContentObserver(new Handler()) {
        @Override
        public synchronized void onChange(boolean selfChange, Uri uri) {
            if (mDialogProgress != null) {
                if (mDownloadManager == null) {
                    mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    // The query is built once, so it keeps whatever mDownloadId held at the first
                    // callback.
                    mDownloadQuery = new DownloadManager.Query().setFilterById(mDownloadId);
                }

                Cursor cursor = mDownloadManager.query(mDownloadQuery);
                if (cursor != null) {
                    // No row for this id means there is nothing to report, and the cursor is
                    // closed before returning.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }
                    final long bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    final long bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Multiplying as a long before dividing avoids int overflow on large files.
                    // Example: 3,145,728 of 10,485,760 bytes gives 314,572,800 / 10,485,760 = 30
                    // percent.
                    final int percent = (int) (bytesDownloaded * 100 / bytesTotal);

                    final int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // On success the dialog is dismissed rather than set to 100. mDialogProgress
                    // stays non-null, so later change callbacks still query the download.
                    if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                        mDialogProgress.dismiss();
                    } else {

                        mDialogProgress.setProgress(percent);
                    }
                    cursor.close();
                }
            }
        }
    };

    /**
     * Non-null only after a forced-upgrade progress dialog has been opened; until then the
     * observer does nothing.
     */
    private MaterialDialog mDialogProgress;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak();
    }

    /**
     * Uses reflection on hidden InputMethodManager members to detach it from this activity's
     * views. It calls windowDismissed and startGettingWindowFocus with null, then clears
     * mServedView and mNextServedView. A member missing on some platform version throws, which
     * skips the remaining steps, and the Throwable is swallowed.
     */
    protected void fixInputMethodManagerLeak() {
        try {
            Class<?> clazz = Class.forName("android.view.inputmethod.InputMethodManager");
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            Method windowDismissedMethod = clazz.getDeclaredMethod("windowDismissed", IBinder.class);
            windowDismissedMethod.setAccessible(true);
            windowDismissedMethod.invoke(imm, (IBinder) null);
            Method focusMethod = clazz.getDeclaredMethod("startGettingWindowFocus", View.class);
            focusMethod.setAccessible(true);
            focusMethod.invoke(imm, (View) null);
            Field servedViewField = clazz.getDeclaredField("mServedView");
            servedViewField.setAccessible(true);
            servedViewField.set(imm, null);
            Field nextServedViewField = clazz.getDeclaredField("mNextServedView");
            nextServedViewField.setAccessible(true);
            nextServedViewField.set(imm, null);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onBackPressed() {
        Logger.d("dispatchKeyEvent", "onBackPressed..." + this.getClass().getSimpleName());
        if (!isFinishing()) {
            long nowTime = System.currentTimeMillis();
            // Example: a first press at time t shows the toast and stores t. A second press at
            // t+1500 goes on to the default back handling, while one at t+2500 shows the toast
            // again and restarts the window.
            if (nowTime - mPressedTime > 2000) {
                Toasts.show(this, "再按一次退出...");
                mPressedTime = nowTime;
            } else {
                // Done only on the exiting press, just before the default back handling.
                releaseViewConfigurationLeakIfNeeded();//解决内存泄露
                super.onBackPressed();
            }
        }
    }

    /**
     * 清空ViewConfiguration中静态缓存的配置，避免其持有的Context造成内存泄露。
     */
    private void releaseViewConfigurationLeakIfNeeded() {
        try {
            // Looking up mContext only checks that this platform's ViewConfiguration has that
            // field; if it is missing, NoSuchFieldException skips the clear.
            Field mContextFields = ViewConfiguration.class.getDeclaredField("mContext");
            if (mContextFields != null) {
                mContextFields.setAccessible(true);
                Field sConfigurationsFiled = ViewConfiguration.class.getDeclaredField("sConfigurations");
                sConfigurationsFiled.setAccessible(true);
                // get(null) reads sConfigurations as a static field. Clearing it empties the whole
                // cache, not only this activity's entry.
                SparseArray<ViewConfiguration> sConfigurations = (SparseArray<ViewConfiguration>) sConfigurationsFiled.get(null);
                sConfigurations.clear();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        } catch (Exception e) {
        }
    }

    private void initViews() {
        mTabbar = (Tabbar) findViewById(R.id.tbMain);
    }

    private void bindActions() {
        // Only single clicks are handled; double-click and confirm callbacks are left empty.
        mTabbar.setOnTabClickListener(new Tabbar.OnTabClickListener() {

            @Override
            public void onDoubleClick(int index, Tab tab, View view) {

            }


            public void onClick(int index, Tab tab, View view) {
                clickTab(index, tab, view);
            }

            @Override
            public void onClickConfirm(int index, Tab tab, View view) {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(Bundle savedInstanceState) {
        initTabs(savedInstanceState);
    }

    /**
     * Builds one TabHost tab for each Tab with a non-empty URL, using the URL as the tag and as
     * the intent data, with url, title and index extras. http/https URLs get CATEGORY_BROWSABLE
     * and this package, so they resolve only to activities inside the app. Tabs without a URL get
     * no TabHost tab, so TabHost positions shift whenever such a tab comes before others.
     */
    private void initTabs(Bundle savedInstanceState) {
        if (mTabbar != null) {
            TabHost tabHost = getTabHost();
            Intent intent;
            for (int i = 0; i < mTabbar.getTabsCount(); i++) {
                Tab tab = mTabbar.getTab(i);
                if (!TextUtils.isEmpty(tab.getUrl())) {
                    TabHost.TabSpec tabSpec = tabHost.newTabSpec(tab.getUrl());
                    intent = new Intent(Intent.ACTION_VIEW);
                    if (tab.getUrl().startsWith("http://") || tab.getUrl().startsWith("https://")) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setPackage(getPackageName());
                    }
                    intent.setData(Uri.parse(tab.getUrl()));
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tab.getUrl());
                    bundle.putString("title", tab.getTitle());
                    bundle.putInt("index", i);
                    intent.putExtras(bundle);
                    if (tab.isNeedLogin()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }

                    tabSpec.setIndicator(tab.getTitle()).setContent(intent);
                    tabHost.addTab(tabSpec);
                }
            }

            tabHost.setCurrentTab(mTabbar.getInitialIndex());
            // Set to 0 whatever the initial index is, so a later clickTab(int, Tab, View) for
            // index 0 sees no change and skips replaceContent.
            mCurrentTabIndex = 0;

            mTabbar.setClickInterval(100);
            if (savedInstanceState == null) {
                int initialIndex = mTabbar.getInitialIndex();
                if (mTabbar != null) {
                    mTabbar.clickTab(initialIndex);
                }

            } else {
                // Restores the saved index; getInt returns 0 if the key is absent.
                mCurrentTabIndex = savedInstanceState.getInt(CURRENT_TAB_INDEX);
                if (mTabbar != null) {
                    mTabbar.clickTab(mCurrentTabIndex);
                }
            }
        }
    }

    /**
     * Exceptions from setCurrentTab are logged under TAG and swallowed, and mCurrentTabIndex stays
     * as the caller already set it.
     */
    private synchronized void replaceContent(final int index) {
        try {
            getTabHost().setCurrentTab(index);
        } catch (Exception e) {
            Logger.e(TAG, "" + e.getMessage());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        Logger.d("dispatchKeyEvent", "dispatchKeyEvent..." + this.getClass().getSimpleName());

        int keycode = event.getKeyCode();
        switch (keycode) {
        case KeyEvent.KEYCODE_BACK:
            // Consuming the long-press down event keeps it from reaching normal back handling;
            // other back events are dispatched as usual.
            if (event.isLongPress() && event.getAction() == KeyEvent.ACTION_DOWN) {
                return true; // long press should not finish
            } else {
                // Exceptions from normal dispatch are printed, and the event is then reported as
                // unhandled.
                try {
                    return super.dispatchKeyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        default:
            try {
                return super.dispatchKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

}
