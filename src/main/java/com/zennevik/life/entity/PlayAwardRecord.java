/*
 * Serializable award change record: amount, description and change time as a long.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class PlayAwardRecord implements Serializable {
    public String money;
    public String desc;
    // 变动时间
    public long change_time;
}
