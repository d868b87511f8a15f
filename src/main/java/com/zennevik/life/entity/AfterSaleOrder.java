/*
 * Summarises one after-sale record with its order number, counts, status and goods.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class AfterSaleOrder implements Serializable {
    public String rec_id;
    public String r_id;
    public String order_sn;
    public int goods_num;
    public int status;
    public OrderGoods goods;
}
