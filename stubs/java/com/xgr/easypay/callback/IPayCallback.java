/*
 * Stand-in for EasyPay 1.x's IPayCallback (EasyPay is served by no registry here): the answer of
 * a payment.
 */
package com.xgr.easypay.callback;

public interface IPayCallback {

    void success();

    void failed();

    void cancel();
}
