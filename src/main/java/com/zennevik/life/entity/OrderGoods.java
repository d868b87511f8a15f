/*
 * Serializable order line item: record and order ids, goods name and id, spec text, average price,
 * quantity, image and gift count.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class OrderGoods implements Serializable {
    public String rec_id;
    public String order_id;
    // 名称
    public String goods_name;
    //赠品数量 0 正常商品 大于0 表示赠送的商品
    public int is_send;
    public String goods_id;
    // 均价
    public String goods_price;
    // 数量
    public int goods_num;
    public String spec_key_name;
    // 图片
    public String original_img;
}
