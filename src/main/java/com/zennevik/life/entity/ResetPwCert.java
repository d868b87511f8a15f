package com.zennevik.life.entity;

/**
 * 重置密码验证信息
 */
public class ResetPwCert {
    // 随机码
    public String randStr;
}
