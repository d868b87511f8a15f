/*
 * Holds the full view of one after-sale record. Beside ids, counts, status, reason and image list,
 * it nests the original order's address, the goods, two delivery records and a return address.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class AfterSaleOrderDetail implements Serializable {
    public String rec_id;
    public String r_id;
    public String order_id;
    public String order_sn;
    public String user_id;
    public int goods_num;
    public int status;
    public String reason;
    public List<String> imgs;
    public OrderInfo order_info;
    public OrderGoods goods;
    public DeliveryInfo delivery;
    public DeliveryInfo seller_delivery;
    public ReturnAddress return_address;

    /**
     * Contact name, phone and one-line address for sending goods back.
     */
    public static class ReturnAddress implements Serializable {
        public String consignee;
        public String mobile;
        public String address;
    }

    /**
     * Address details of the original order, split into region fields.
     */
    public static class OrderInfo implements Serializable {
        public String order_id;
        public String consignee;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String address;
    }
}
