/*
 * Serializable pickup goods entry; server fields plus two client-side fields, pickNum starting at
 * 0 and isCheck, that track the user's chosen quantity and selection.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class PickShipGoods implements Serializable {
    // 名称
    public String goods_name;
    // 均价
    public String goods_price;
    // 数量
    public int goods_num;
    public String goods_id;
    // 提货编号
    public String w_id;
    // 图片
    public String original_img;
    public String spec_key;
    // 用户id
    public String user_id;
    // 选货
    public String spec_key_name;
    // 提货数量
    public int pickNum = 0;
    // 是否选中
    public boolean isCheck;
}
