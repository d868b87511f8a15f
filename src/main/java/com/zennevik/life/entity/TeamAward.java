/*
 * Team award summary: order total, direct award and its ratio, all as strings.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class TeamAward implements Serializable {
    // 订单总金额
    public String total_amount;
    // 直推奖励
    public String award;
    // 直推比例
    public String ratio;
}
