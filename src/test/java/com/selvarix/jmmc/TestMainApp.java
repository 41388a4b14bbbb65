package com.selvarix.jmmc;

import com.amap.api.maps2d.MapsInitializer;
import com.facebook.soloader.SoLoader;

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

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        MapsInitializer.setNetworkEnable(false);
        RxJavaPlugins.setIoSchedulerHandler(AppDriver::countingIo);
        super.onCreate();
    }
}
