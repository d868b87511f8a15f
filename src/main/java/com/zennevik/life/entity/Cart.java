/*
 * Describes one cart line: goods identity, quantity, prices, stock, sale state, spec choice, image
 * and integral values. Each money amount is held as a String, while counts and flags are ints.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class Cart implements Serializable {
    public String cart_id;
    public String goods_id;
    public String goods_sn;
    public String cat_id;
    public String goods_name;
    public int goods_num;
    public String goods_price;
    public String cost_price;
    public int give_integral;
    /**
     * Starts at 0, so a newly created Cart counts as unselected until the flag is set.
     */
    public int selected = 0;//0未选中，1选中
    public int store_count;
    public int is_on_sale;
    public String item_id;
    public String spec_key;
    public String spec_key_name;
    public String original_img;
    public String goods_fee;
    public int is_food;
    public int integral;
}
