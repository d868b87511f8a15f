/*
 * Holds one award record: amount, long time and user points.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class DividendAwardRecord implements Serializable {
    public String award;
    public long addtime;
    public String user_points;
}
