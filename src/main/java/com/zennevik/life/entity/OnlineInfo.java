/*
 * Serializable customer-service info: one phone number plus a list of service contact entries.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class OnlineInfo implements Serializable {
    // 在线客服手机号
    public String tel;
    // 在线客服
    public List<OnLineService> service;

    /**
     * media_type is a String, so compare it as text, such as "0" or "1", not as an int.
     */
    public static class OnLineService implements Serializable {
        // 客服名称
        public String ad_name;
        // 客服链接
        public String ad_link;
        // 微信手机号
        public String ad_code;
        // 平台类型 0:微信 1:QQ
        public String media_type;
    }
}
