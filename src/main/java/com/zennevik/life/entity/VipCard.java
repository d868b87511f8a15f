/*
 * Serializable membership card for display: id, background, title, subtitle, price and a privilege
 * list, all set together by the constructor.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡列表
 */
public class VipCard implements Serializable {
    // 主要用于__套餐升级__时, 会员卡id
    public String id;
    // 会员卡背景(本地资源id)
    public String cardColor;
    // 会员卡标题
    public String title;
    // 会员卡副标题
    public String subTitle;
    // 会员卡价格
    public String price;
    // 当前等级以下所有具体权益列表
    public List<VipPrivilege> privileges;

    /**
     * Stores the privileges list reference as given, so later changes to that list show through
     * this card; a null list stays null.
     */
    public VipCard(String id, String cardColor, String title, String subTitle, String price, List<VipPrivilege>
            privileges) {
        this.id = id;
        this.cardColor = cardColor;
        this.title = title;
        this.subTitle = subTitle;
        this.price = price;
        this.privileges = privileges;
    }
}
