/*
 * Holds one delivery address: contact, phone, region fields, street address and integer flags, all
 * public and mutable.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class Address implements Serializable {
    public String address_id;
    public String consignee;
    public int gender;
    public String mobile;
    public int is_default;
    public String province;
    public String city;
    public String district;
    public String address;
    public int is_point;
}
