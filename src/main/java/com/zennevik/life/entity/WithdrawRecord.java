/*
 * Serializable withdrawal record: bank name, real name, amount, creation time, card number, id and
 * fee, with money values as strings.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class WithdrawRecord implements Serializable {
    // 银行名称
    public String bank_name;
    // 实名
    public String realname;
    // 提现额冻结金
    public String money;
    public long create_time;
    // 包含银行卡号
    public String bank_card;
    public String id;
    // 手续费
    public String taxfee;
}
