/*
 * Stand-in for EasyPay 1.x's IPayInfo (EasyPay is served by no registry here): what the order
 * details of a payment way are.
 */
package com.xgr.easypay.base;

public interface IPayInfo {
}
