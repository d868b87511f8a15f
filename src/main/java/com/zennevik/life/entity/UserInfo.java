package com.zennevik.life.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * vip（0:否 1:full wealth、3.0 银卡 2:full wealth、3.0 金卡  3:云集连连 4、full wealth、3.0 钻石卡 5:圈外赠送 后台财务设明细信息）
     */
    public int is_vip;
    /**
     * is_partner uses 1 and 2 while weixin uses 0 and 1, so neither reads as a plain boolean.
     */
    public String mobile;
    //是否为合伙人（1:普通会员 2：合伙人）
    public int is_partner;
    // 头像
    public String head_pic;
    // 用户标识
    public String user_id;
    // 是否一级代理(0:否 1:是)
    public int weixin;
    // 套餐显示(1:银卡 2:金卡 3:钻卡)
    public String vip_setmeal;
    // 可提现金额
    public String withdraw_money;
    /* 积分 1积分 */
    public String user_points;
    // “可用金币数=”money_type为3时, user_gold
    public String user_money;
    // 冻结金币数money_type为2时, change_price
    public String freeze_money;
    // 积分 2 代金券
    public String user_integral;
    /**
     * card_money is a String amount, like user_money and freeze_money.
     */
    public String card_money;
    public String card_sn;
    // 推荐二维码
    public String recreation;
    public Leader leader;
    /**
     * none (未知)
     * male (男性)
     * female (女性)
     */
    public int gender;
    // 生日
    public String birthday;
    // 昵称
    public String nickname;

    /**
     * Leader carries only head_pic, nickname and user_id, not a full profile.
     */
    public static class Leader implements Serializable {
        public String head_pic;
        public String nickname;
        public String user_id;
    }
}
