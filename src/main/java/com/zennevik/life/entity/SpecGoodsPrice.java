/*
 * Price and stock for one spec key of a product; store_count holds the stock.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class SpecGoodsPrice implements Serializable {
    // 规格id
    public String item_id;
    public String goods_id;
    public String key;
    // 规格名称
    public String key_name;
    // 改价
    public String shop_price;
    // 库存
    public int store_count;
}
