/*
 * Builds one Retrofit client lazily on the first getInstance call. It points at the base URL read
 * through AppSdk's Context, reads responses through HJGsonConverterFactory and returns RxJava 2
 * types. Apart from that, a static map groups running requests by string key, so a screen can
 * cancel all of its requests with one remove.
 */
package com.selvarix.jmmc.api.retrofit;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.sdk.AppSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit for the app's server, and the requests of each screen kept by key.
 * <li>The server's address is the string api_base_url. The session token travels as the "token"
 * query parameter that each service method declares.</li>
 * <li>{@link #add(String, Disposable)} keeps a request under its screen's key;
 * {@link #remove(String)} disposes every request kept under that key.</li>
 */
public class RetrofitManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitManager sInstance;

    /**
     * A plain HashMap, guarded by the class lock that the static synchronized add and remove
     * share.
     */
    private static final Map<String, CompositeDisposable> sDisposables = new HashMap<>();

    private final Retrofit mRetrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // AppSdk must already be initialised, as MainApp does at startup, because the base URL is
        // read from its Context.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(AppSdk.getAppContext().getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(HJGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    public static synchronized void add(String key, Disposable disposable) {
        CompositeDisposable disposables = sDisposables.get(key);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            sDisposables.put(key, disposables);
        }
        disposables.add(disposable);
    }

    /**
     * Cancels the key's requests that are still running; a later add under the same key starts
     * afresh.
     */
    public static synchronized void remove(String key) {
        // The entry leaves the map before it is disposed. A disposed CompositeDisposable disposes
        // anything added to it at once, so keeping it would end later requests under the same key.
        CompositeDisposable disposables = sDisposables.remove(key);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
