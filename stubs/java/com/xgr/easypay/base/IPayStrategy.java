/*
 * Stand-in for EasyPay 1.x's IPayStrategy (EasyPay is served by no registry here): a payment way,
 * typed by its order details.
 */
package com.xgr.easypay.base;

public interface IPayStrategy<T extends IPayInfo> {
}
