/*
 * Provides getActivityToken, which as written returns null on every call.
 */
package com.renvodor.wenshuo.cockroach.servertransaction;

import android.os.IBinder;

public class ClientTransaction {

    public IBinder getActivityToken() {
        return null;
    }
}
