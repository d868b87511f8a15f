/*
 * Serializable sign-in page state: int flags for signing, course study and sharing, calendar month
 * strings, and point totals as strings.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class SignIndex implements Serializable {
    // 是否签到
    public int is_sign;
    // 是否学习完课程
    public int is_edu;
    // 是否分享
    public int is_share;
    // 日历的月份
    public List<String> calendar;
    // 签到领取积分
    public String sign_num;
    // 累计获得积分
    public String user_integral;
    // 领取积分
    public String receive_num;
}
