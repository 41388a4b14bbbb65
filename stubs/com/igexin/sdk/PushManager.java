/*
 * Stand-in for Getui's PushManager (com.igexin.sdk), which no registry serves. Written from this
 * project's calls (BaseMainActivity). A push service, not rebuilt here: initialize starts the
 * app's push service and gives this install a client id; registerPushIntentService names the
 * service that hears the client id and the messages handed to deliverTransmitMessage.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String mClientId;
    private Class<? extends GTIntentService> mIntentService;
    private boolean mClientIdSent;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the app's push service. The client id of this install is made once and kept.
     */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        Context app = context.getApplicationContext();
        if (mClientId == null) {
            SharedPreferences preferences = app.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
            mClientId = preferences.getString("clientId", null);
            if (mClientId == null) {
                mClientId = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("clientId", mClientId).apply();
            }
        }
        app.startService(new Intent(app, userServiceClass));
        sendClientId(app);
    }

    /**
     * The service told of the client id and of every message; it hears the client id once it is
     * known.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        if (intentServiceClass != mIntentService) {
            mClientIdSent = false;
        }
        mIntentService = intentServiceClass;
        sendClientId(context.getApplicationContext());
    }

    private void sendClientId(Context app) {
        if (mIntentService == null || mClientId == null || mClientIdSent) {
            return;
        }
        mClientIdSent = true;
        app.startService(new Intent(app, mIntentService)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, mClientId));
    }

    /**
     * Hands a pushed message with this payload to the registered intent service, as the push
     * server would. Returns false when no intent service is registered.
     */
    public boolean deliverTransmitMessage(Context context, byte[] payload) {
        if (mIntentService == null) {
            return false;
        }
        Context app = context.getApplicationContext();
        app.startService(new Intent(app, mIntentService)
                .setAction(GTIntentService.ACTION_TRANSMIT_MESSAGE)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }
}
