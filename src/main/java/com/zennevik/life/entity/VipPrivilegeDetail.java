/*
 * Serializable detail of one membership privilege: name, normal and selected icon ints, target
 * user and content string lists, and a remark.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡权益详细内容
 */
public class VipPrivilegeDetail implements Serializable {
    //  权益名称
    public String name;
    // 未选中
    public int normalIcon;
    // 被选中
    public int selIcon;
    // 适用用户列表
    public List<String> targetUser;
    // 权益内容列表
    public List<String> contentList;
    // 权益备注
    public String remark;

    /**
     * Assigns every field from its argument, keeping both list references as passed, so the
     * caller's lists stay shared with this object.
     */
    public VipPrivilegeDetail(String name, int normalIcon, int selIcon, List<String> targetUser, List<String>
            contentList, String remark) {
        this.name = name;
        this.normalIcon = normalIcon;
        this.selIcon = selIcon;
        this.targetUser = targetUser;
        this.contentList = contentList;
        this.remark = remark;
    }
}
