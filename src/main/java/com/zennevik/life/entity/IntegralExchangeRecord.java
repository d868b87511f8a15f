/*
 * Holds one integral change: id, amount string, type, description and time.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class IntegralExchangeRecord implements Serializable {
    public String log_id;
    public String integral;
    public int type;
    public String desc;
    public long change_time;
}
