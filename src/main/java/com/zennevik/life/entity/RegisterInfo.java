/*
 * Registration result: access and refresh tokens with expiry times, the UserInfo, and a WeChat
 * binding flag.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class RegisterInfo implements Serializable {
    public String access_token;
    public String refresh_token;
    // access_token过期时间
    public String expires_time;
    // refresh_token过期时间
    public String refresh_expires_time;
    public UserInfo user_info;
    // 是否绑定过微信，1绑定过，无需绑定
    public String wechat;
}
