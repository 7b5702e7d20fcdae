/*
 * Holds the answer to an order request: result alone for an Alipay order, and the remaining fields
 * together for a WeChat Pay request.
 */
package com.renvodor.wenshuo.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The data of /api/buy/create_order: result for Alipay, the other fields for WeChat Pay.
 */
public class CreateOrderEntity {
    private String result;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string, as received, not as a number.
     */
    private String timestamp;
    private String sign;
    /**
     * package is a Java keyword, so Gson maps that JSON key onto packageX. The field may be
     * renamed, but the annotation value must stay "package".
     */
    @SerializedName("package")
    private String packageX;

    public String getResult() {
        return result;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }
}
