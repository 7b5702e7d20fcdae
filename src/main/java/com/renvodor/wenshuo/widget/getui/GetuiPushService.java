package com.renvodor.wenshuo.widget.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Push service handed to the push SDK by SplashActivity; the SDK runs in it, so it adds nothing
 * of its own.
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null: the service offers no binding of its own.
        return null;
    }
}
