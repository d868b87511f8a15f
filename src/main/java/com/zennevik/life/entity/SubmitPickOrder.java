/*
 * Pickup checkout data: goods list, price info and freight.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提货结算信息
 */
public class SubmitPickOrder implements Serializable {
    public List<SubmitPickOrderGoods> goodsList;
    // 价格信息
    public PriceInfo cartPriceInfo;
    // 运费信息
    public Freight freight;

    /**
     * Non-static inner class; building one in Java needs an enclosing SubmitPickOrder.
     */
    public class PriceInfo implements Serializable {
        // 商品总金额
        public String goods_fee;
    }
}
