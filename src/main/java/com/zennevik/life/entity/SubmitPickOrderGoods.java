/*
 * One pickup checkout goods line: quantity, price, owner, goods and spec details, image, pickup
 * number and an is_delete int flag.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

/**
 * 结算商品列表
 */
public class SubmitPickOrderGoods implements Serializable {
    // 数量
    public int goods_num;
    // 商品均价
    public String goods_price;
    // 用户id
    public String user_id;
    public int is_delete;
    public String goods_id;
    public String goods_name;
    public String spec_key;
    // 图片
    public String original_img;
    // 提货编号
    public String w_id;
    public String spec_key_name;
}
