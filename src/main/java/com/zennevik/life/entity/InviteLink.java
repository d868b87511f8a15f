/*
 * Serializable holder for a single invite link string, kept in reg.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class InviteLink implements Serializable {
    // 邀请链接
    public String reg;
}
