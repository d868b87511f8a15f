/*
 * Serializable privilege entry: title, int icon and a pos code; the two constructors differ only
 * in whether pos is given.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

/**
 * 会员卡特权
 */
public class VipPrivilege implements Serializable {
    // 会员权限名称
    public String title;
    // 权益图标
    public int icon;
    // 跳转连接 0 不可点击 1 显示提个
    public int pos;

    /**
     * With this constructor pos stays at its default of 0.
     */
    public VipPrivilege(String title, int icon) {
        this.pos = pos;
        this.title = title;
        this.icon = icon;
    }

    public VipPrivilege(String title, int icon, int pos) {
        this.title = title;
        this.icon = icon;
        this.pos = pos;
    }
}
