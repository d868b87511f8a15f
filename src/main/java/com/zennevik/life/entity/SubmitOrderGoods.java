package com.zennevik.life.entity;

import java.io.Serializable;

/**
 * 结算商品列表
 */
public class SubmitOrderGoods implements Serializable {
    /**
     * cost_fee and goods_fee are doubles, so sums can round, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public int integral;
    // 运费
    public double cost_fee;
    // 是否含增值税
    public int is_food;
    // 小计
    public double goods_fee;
    // 商品总库存
    public int store_count;
    // 数量
    public int goods_num;
    // 商品均价
    public String goods_price;
    // 用户id
    public String user_id;
    // 赠送积分
    public int give_integral;
    public String goods_id;
    // 改价
    public String cost_price;
    public String goods_name;
    // 图片
    public String original_img;
    // 助记码
    public String goods_sn;
}
