/*
 * Exercises RetrofitManager's registry of disposables, keyed by a screen's class name. Removing a
 * key disposes every entry added under it and leaves other keys alone, and the key can then be
 * filled again.
 */
package com.selvarix.jmmc.api.retrofit;

import org.junit.Test;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A screen's requests are kept under its key and cancelled together when it goes, and only those.
 */
public class RetrofitManagerTest {

    @Test
    public void removeDisposesEverythingUnderTheKeyOnly() {
        // Disposables.empty gives disposables that only record being disposed, so isDisposed shows
        // exactly what remove touched.
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        Disposable other = Disposables.empty();
        RetrofitManager.add("com.selvarix.jmmc.HomeActivity", first);
        RetrofitManager.add("com.selvarix.jmmc.HomeActivity", second);
        RetrofitManager.add("com.selvarix.jmmc.MineActivity", other);

        RetrofitManager.remove("com.selvarix.jmmc.HomeActivity");

        assertTrue(first.isDisposed());
        assertTrue(second.isDisposed());
        assertFalse(other.isDisposed());

        // The key can be used again once its requests are gone.
        Disposable again = Disposables.empty();
        RetrofitManager.add("com.selvarix.jmmc.HomeActivity", again);
        assertFalse(again.isDisposed());
        RetrofitManager.remove("com.selvarix.jmmc.HomeActivity");
        assertTrue(again.isDisposed());
    }
}
