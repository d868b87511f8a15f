/*
 * Serializable promotion reward summary; every amount, including total, arrives as a string.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class PromotionAward implements Serializable {
    // 积分加价
    public String user_points;
    public String total;
    // 积分折现
    public String point_money;
    // 推广奖励
    public String award;
}
