/*
 * Stand-in for EasyPay 1.x's WXPay (EasyPay is served by no registry here): the WeChat payment
 * way. The stand-in EasyPay answers every payment unpaid.
 */
package com.xgr.easypay.wxpay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    /**
     * Ignores both arguments; the library registers wxAppId with WeChat here.
     */
    public static WXPay getInstance(Activity activity, String wxAppId) {
        return new WXPay();
    }
}
