package com.zennevik.life.entity;

import java.io.Serializable;

/**
 * status is 1 for frozen and 2 for thawed. Which amount money carries depends on money_type, which
 * this class does not hold.
 */
public class Performance implements Serializable {
    // 冻结状态 1. 冻结 2. 解冻
    public int status;
    /**
     * money_type为1时, money
     * money_type为2时, change_price
     * money_type为3时, user_gold
     */
    public String money;
    // 创建时间
    public long create_time;
    public String buy_user_id;
    // 订单号
    public String order_sn;
    // 改价
    public String goods_price;
    // 比例
    public String ratio;
    public User user;

    public static class User implements Serializable {
        // 头像
        public String head_pic;
        // 昵称
        public String nickname;
        // 用户id
        public String user_id;
    }
}
