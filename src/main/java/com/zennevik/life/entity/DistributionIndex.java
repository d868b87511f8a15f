/*
 * Holds a user's commission, frozen money and award figures as strings.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class DistributionIndex implements Serializable {
    public String user_id;
    public String commission;
    public String freeze_money;
    public String today_award;
    public String other_award;
}
