/*
 * Holds the full detail of an exchangeable goods item. Besides name, image and text, it includes
 * market price, integral cost, view and sales counts, stock, photos, keywords, video, a type code
 * and a purchase limit.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class ExchangeGoodsDetail implements Serializable {
    public String goods_id;
    public String goods_name;
    public String original_img;
    public String market_price;
    public int integral;
    public int hits;
    public int store_count;
    public int virtual_sales_sum;
    public String goods_remark;
    public String goods_content;
    public List<GoodsPhoto> photo;
    public List<String> keywords;
    public String video;
    public int type;
    public int buy_limit;
}
