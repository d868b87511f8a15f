/*
 * Serializable sign-in entry: points as a string and a signed flag.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class SignInRecord implements Serializable {
    // 领取积分
    public String integral;
    // 是否签到
    public boolean isSign;
}
