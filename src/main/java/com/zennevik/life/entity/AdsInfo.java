/*
 * Holds one advert entry: code, link, name and an integer media type.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class AdsInfo implements Serializable {
    public String ad_code;
    public String ad_link;
    public String ad_name;
    public int media_type;
}
