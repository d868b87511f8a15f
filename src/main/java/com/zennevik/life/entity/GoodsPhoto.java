/*
 * Links one image url to a goods id.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class GoodsPhoto implements Serializable {
    public String goods_id;
    public String image_url;
}
