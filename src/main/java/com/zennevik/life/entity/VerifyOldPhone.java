/*
 * Plain holder, not Serializable, for a single key string.
 */
package com.zennevik.life.entity;

/**
 * 修改手机号时，验证旧手机号后返回的key
 */
public class VerifyOldPhone {
    public String key;
}
