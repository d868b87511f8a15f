/*
 * Serializable shipping option: an id and a display name.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class Shipping implements Serializable {
    public String shipping_id;
    // 名称
    public String shipping_name;
}
