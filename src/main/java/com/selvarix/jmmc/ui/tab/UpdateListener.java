/*
 * Callback handed to the upgrade dialog; TabMainActivity's onUpdate starts the download.
 */
package com.selvarix.jmmc.ui.tab;

public interface UpdateListener{
    public void onUpdate();
}
