/*
 * Stand-in for the Getui push SDK's PushManager (Getui is served by no registry here). A push
 * service is commanded by Getui's servers, so this is a plain stand-in: initialize starts the
 * app's push service, and once the app's intent service is registered too, that service is
 * started with this install's client id (made once, then kept), which GTIntentService hands to
 * onReceiveClientId. No message ever arrives.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    static final String EXTRA_CLIENT_ID = "clientid";

    private static final PushManager instance = new PushManager();

    private Context context;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> pushService) {
        this.context = context;
        context.startService(new Intent(context, pushService));
        sendClientId();
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        this.intentService = intentService;
        sendClientId();
    }

    private void sendClientId() {
        if (context == null || intentService == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String clientId = preferences.getString(EXTRA_CLIENT_ID, null);
        if (clientId == null) {
            // Made locally at random; the real SDK receives its client id from Getui's servers.
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(EXTRA_CLIENT_ID, clientId).apply();
        }
        context.startService(new Intent(context, intentService).putExtra(EXTRA_CLIENT_ID, clientId));
    }
}
