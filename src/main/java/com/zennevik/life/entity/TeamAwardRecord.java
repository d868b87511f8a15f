/*
 * One team award record: order total, timestamp, ratio, description and award amount.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class TeamAwardRecord implements Serializable {
    public String total_amount;
    // 时间戳
    public long addtime;
    // 直推比例
    public String ratio;
    public String desc;
    public String award;
}
