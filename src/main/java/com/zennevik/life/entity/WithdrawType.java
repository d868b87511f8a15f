/*
 * Withdrawal method: an int type code and the account or card number, both set by the constructor.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

/**
 * 提现方式
 */
public class WithdrawType implements Serializable {
    /**
     * 类型
     * 1：支付宝
     * 2：银行卡
     * 3：微信
     */
    public int type;
    // 账号/卡号
    public String card_no;

    public WithdrawType(int type, String card_no) {
        this.type = type;
        this.card_no = card_no;
    }
}
