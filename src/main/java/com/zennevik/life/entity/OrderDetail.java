package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Uses the same order_status and type codes as Order; keep both lists in step when a code is
 * added.
 */
public class OrderDetail implements Serializable {
    // 订单id
    public String order_id;
    //助记码
    public String order_sn;
    // 1.微信支付 2.余额支付
    public int source;
    // 订单类型(0:普通订单  1:积分兑换 2:囤货订单 3:电子卡 4:体验订单 5:体验提货订单 6:会员订单 7:VIP及套餐) 8:乐园大奖 9:普通提货
    public int type;
    public long add_time;
    public String goods_price;
    // 付款方式 6种
    public String card_money;
    /**
     * Money fields are Strings, so parse them before summing.
     */
    public String user_money;
    public String order_amount;
    public String consignee;
    public String mobile;
    public String address;
    // 订单状态 -1:已取消 0:待付款 1:待发货（即已付款）2:待收货（即已发货）3:已完成
    public int order_status;
    public long pay_time;
    public long shipping_time;
    // 赠送积分
    public int give_integral;
    public String total_amount;
    public List<OrderGoods> goods;
    public DeliveryInfo delivery;
    public String user_id;
}
