/*
 * Serializable push message with title, text, send time as a long and an int type, plus a nested
 * Params object with goods and order ids.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

/**
 * 极光消息实体类
 */
public class Message implements Serializable {
    /**
     * 消息标题
     */
    public String title;
    /**
     * 消息内容
     */
    public String message;
    /**
     * 发送时间
     */
    public long send_time;
    /**
     * 消息类型
     */
    public int type;
    /**
     * 参数
     */
    public Params params;

    /**
     * Params carries its own type code, separate from the outer Message.type, so the two values
     * are read independently.
     */
    public static class Params implements Serializable {
        /**
         * 商品id
         */
        public String goods_id;
        /**
         * 订单id
         */
        public String order_id;
        /**
         * 1, 配方改变 2、配方变更 3、普通订单取消、普通订单退货、普通订单发货、普通订单送达
         */
        public int type;
    }
}
