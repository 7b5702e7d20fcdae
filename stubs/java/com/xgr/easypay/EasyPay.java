/*
 * Stand-in for EasyPay 1.x's EasyPay (EasyPay is served by no registry here): billing. No payment
 * can be made here, so every payment answers unpaid: IPayCallback.failed(). Only a test's own
 * call to answerNextPaymentWithSuccessForTest() makes the next payment answer success().
 */
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {

    private static boolean nextSucceeds;

    public static <T extends IPayInfo> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        boolean succeeds = nextSucceeds;
        nextSucceeds = false;
        if (succeeds) {
            callback.success();
        } else {
            callback.failed();
        }
    }

    /** For tests only (the app never calls it): the next pay() answers success(). */
    public static void answerNextPaymentWithSuccessForTest() {
        nextSucceeds = true;
    }
}
