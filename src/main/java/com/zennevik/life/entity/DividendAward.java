/*
 * Holds totals, point and award amounts and user points, all as strings.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class DividendAward implements Serializable {
    public String total;
    public String point_money;
    public String points;
    public String award;
    public String user_points;
}
