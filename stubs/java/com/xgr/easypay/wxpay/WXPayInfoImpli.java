/*
 * Stand-in for EasyPay 1.x's WXPayInfoImpli (EasyPay is served by no registry here): the WeChat
 * pay request the server prepared.
 */
package com.xgr.easypay.wxpay;

import com.xgr.easypay.base.IPayInfo;

public class WXPayInfoImpli implements IPayInfo {

    private String sign;
    private String timestamp;
    private String partnerid;
    private String packageValue;
    private String appid;
    private String nonceStr;
    private String prepayId;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
