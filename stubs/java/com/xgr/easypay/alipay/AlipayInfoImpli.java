/*
 * Stand-in for EasyPay 1.x's AlipayInfoImpli (EasyPay is served by no registry here): the Alipay
 * order string the server signed.
 */
package com.xgr.easypay.alipay;

import com.xgr.easypay.base.IPayInfo;

public class AlipayInfoImpli implements IPayInfo {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
