/*
 * One promotion reward record: description, add time, points and award amount.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class PromotionAwardRecord implements Serializable {
    public String desc;
    public long addtime;
    public String user_points;
    public String award;
}
