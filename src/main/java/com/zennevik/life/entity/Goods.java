/*
 * Holds the full record of one goods item: names, prices as strings, integral and stock counts,
 * photos, specs and spec prices, linked courses, image, keywords, video, url and a vip flag.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Goods implements Serializable {
    public String goods_id;
    public String goods_name;
    public String goods_remark;
    public String market_price;
    public String shop_price;
    public int give_integral;
    public int store_count;
    public int hits;
    public int virtual_sales_sum;
    public String goods_content;
    public List<GoodsPhoto> photo;
    public List<Spec> spec;
    public List<SpecGoodsPrice> spec_goods_price;
    /**
     * Typed as ArrayList, so this list's runtime type is known to be serializable.
     */
    public ArrayList<Course> course;
    public String original_img;
    public List<String> keywords;
    public String video;
    public String url;
    public int is_vip;
}
