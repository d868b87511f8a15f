/*
 * Serializable payment parameters: signed prepay fields, or one pay_str string for Alipay.
 */
package com.zennevik.life.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInfo implements Serializable {
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String noncestr;
    /**
     * Gson maps the JSON key package here, since package is a Java keyword.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;
    public String appid;
    // 支付宝支付时的字符串
    public String pay_str;
}
