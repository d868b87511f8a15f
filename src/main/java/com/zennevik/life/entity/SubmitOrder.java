/*
 * Checkout data: goods list, price info, freight and the total count of goods bought.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 结算信息
 */
public class SubmitOrder implements Serializable {
    public List<SubmitOrderGoods> cartList;
    // 价格信息
    public PriceInfo cartPriceInfo;
    // 运费信息
    public Freight freight;
    // 共买的商品总数
    public int cartGoodsTotalNum;

    /**
     * Non-static inner class, so building one directly in Java needs an enclosing SubmitOrder
     * instance.
     */
    public class PriceInfo implements Serializable {
        // 商品总金额
        public String goods_fee;
        // 包含普通商品没有增值税，增值税商品数量，可用积分，是否能用余额
        public int goods_num, integral, is_food, is_balance;
    }
}
