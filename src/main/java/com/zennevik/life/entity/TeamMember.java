/*
 * Serializable team member profile: ids, mobile, avatar, nickname, registration and last login
 * times, plus vip and partner int flags.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class TeamMember implements Serializable {
    public String user_id;
    public String mobile;
    // 创建时间
    public long reg_time;
    public String head_pic;
    // 是否为套餐用户
    public int is_vip;
    // 上次登录时间
    public long last_time;
    public String nickname;
    // 是否为合伙人（1:普通会员 2：合伙人）
    public int is_partner;
}
