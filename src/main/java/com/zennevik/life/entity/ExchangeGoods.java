/*
 * Holds one exchangeable goods item: id, name, integral cost, image and stock.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class ExchangeGoods implements Serializable {
    public String goods_id;
    public String goods_name;
    public int integral;
    public String original_img;
    public int store_count;
}
