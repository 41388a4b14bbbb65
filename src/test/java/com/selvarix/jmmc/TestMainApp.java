/*
 * Replaces the app's Application for tests. Before MainApp's own start-up it switches off what the
 * host cannot provide and installs a wrapper around RxJava's io scheduler. The wrapper raises a
 * shared counter when a task is scheduled and lowers it when the task ends. requestsInFlight
 * exposes that counter, so a test can wait until it reaches zero.
 */
package com.selvarix.jmmc;

import com.amap.api.maps2d.MapsInitializer;
import com.facebook.soloader.SoLoader;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * MainApp as Robolectric starts it (Robolectric uses a Test-prefixed Application from the test
 * class path in place of the manifest's). The host has no native library folder, which SoLoader
 * reads when Fresco initialises it, so SoLoader is put in its test mode first; the served 2D map
 * fetches its tiles and key check from AMap's servers, which are not here, so its network is
 * turned off. The app's requests run on an io scheduler that counts them, so that tests can wait
 * for a screen's answers (AppDriver.settle). The rest of the start-up is MainApp's own.
 */
public class TestMainApp extends MainApp {

    /** The app's requests (tasks on RxJava's io scheduler) not yet ended. */
    private static final AtomicInteger sRequests = new AtomicInteger();

    @Override
    public void onCreate() {
        // Both switches come before super.onCreate, since MainApp's start-up is what initialises
        // Fresco, which reads SoLoader.
        SoLoader.setInTestMode();
        MapsInitializer.setNetworkEnable(false);
        // Installed before super.onCreate so that requests made during start-up are counted too;
        // the handler wraps whatever io scheduler RxJava would otherwise hand out.
        RxJavaPlugins.setIoSchedulerHandler(TestMainApp::countingIo);
        super.onCreate();
    }

    /**
     * Counts scheduled tasks, not requests: a chain that schedules several io tasks adds one per
     * task, and a delayed task counts from the moment it is queued.
     */
    static int requestsInFlight() {
        return sRequests.get();
    }

    /** The io scheduler the app's requests run on, counting its tasks. */
    private static Scheduler countingIo(Scheduler io) {
        return new Scheduler() {
            // Only createWorker is overridden, so the base class's direct scheduling also goes
            // through these counting workers.
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        sRequests.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                // Kept in a finally block so that a task which throws still lowers
                                // the count.
                                sRequests.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }
}
