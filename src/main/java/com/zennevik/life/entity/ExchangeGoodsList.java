/*
 * Groups exchangeable goods under one category id, name and remark.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class ExchangeGoodsList implements Serializable {
    public String cat_id;
    public String name;
    public String remark;
    public List<ExchangeGoods> goodsList;
}
