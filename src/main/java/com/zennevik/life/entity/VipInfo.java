/*
 * Serializable VIP card type with an int id, an int background, name, remark and price text, and
 * two privilege lists, top and detail.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

/**
 * VIP卡类型
 */
public class VipInfo implements Serializable {
    public int id;
    // 套餐logo
    public int cardBg;
    // 会员卡名称
    public String name;
    // 副标题
    public String remark;
    // 价格
    public String price;
    // 上面的分类
    public List<VipPrivilege> top;
    // 下面的详情
    public List<VipPrivilege> detail;

    /**
     * Keeps both list references as passed, so top and detail share state with the caller's lists,
     * and nulls are stored as is.
     */
    public VipInfo(int id, int cardBg, String name, String remark, String price, List<VipPrivilege> top, List<VipPrivilege> detail) {
        this.id = id;
        this.cardBg = cardBg;
        this.name = name;
        this.remark = remark;
        this.price = price;
        this.top = top;
        this.detail = detail;
    }
}
