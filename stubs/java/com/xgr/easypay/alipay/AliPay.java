/*
 * Stand-in for EasyPay 1.x's AliPay (EasyPay is served by no registry here): the Alipay payment
 * way. The stand-in EasyPay answers every payment unpaid.
 */
package com.xgr.easypay.alipay;

import com.xgr.easypay.base.IPayStrategy;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {
}
