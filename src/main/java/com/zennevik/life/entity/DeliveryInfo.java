/*
 * Holds shipping company name and code, tracking number and a long time.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class DeliveryInfo implements Serializable {
    public String shipping_name;
    public String shipping_code;
    public String invoice_no;
    public long addtime;
}
