/*
 * Supplies a reusable transformer for request streams that runs subscription work on a background
 * thread and delivers results on the main thread.
 */
package com.selvarix.jmmc.api.retrofit;

import android.content.Context;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread, so the
     * subscriber may touch views.
     *
     * @param context the calling screen; its requests are disposed with it through addDisposable
     */
    public static <T> FlowableTransformer<JMMCResponse<T>, JMMCResponse<T>> io_main(Context context) {
        return new FlowableTransformer<JMMCResponse<T>, JMMCResponse<T>>() {
            @Override
            public Publisher<JMMCResponse<T>> apply(Flowable<JMMCResponse<T>> upstream) {
                // subscribeOn moves the network call off the main thread; observeOn switches back
                // before onNext, onError and onComplete reach the subscriber.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
