/*
 * Holds one balance change: id, money string, type, description and time.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class BalanceRecord implements Serializable {
    public String log_id;
    public String money;
    public int type;
    public String desc;
    public long change_time;
}
