/*
 * Serializable recommended product summary: int sale flag, shop and market prices as strings,
 * image, name, goods id.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class RecommendGoods implements Serializable {
    public int is_on_sale;
    // 价格
    public String shop_price;
    // 图片
    public String original_img;
    // 名称
    public String goods_name;
    public String goods_id;
    public String market_price;
}
