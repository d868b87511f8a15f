package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Status and type are plain int codes; amounts stay Strings, so parse them before doing
 * arithmetic.
 */
public class Order implements Serializable {
    // 助记码
    public String order_sn;
    // 订单状态 -1:已取消 0:待付款 1:待发货（即已付款）2:待收货（即已发货）3:已完成
    public int order_status;
    // 实付款
    public String total_amount;
    public String order_id;
    public long add_time;
    //订单类型(0:普通订单  1:积分兑换 2:囤货订单 3:电子卡 4:体验订单 5:体验提货订单 6:会员订单 7:VIP及套餐) 8:乐园大奖 9:普通提货
    public int type;
    public DeliveryInfo delivery;
    public List<OrderGoods> goods;
}
