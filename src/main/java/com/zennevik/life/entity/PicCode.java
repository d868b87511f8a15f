/*
 * Image captcha reference: its unique id and the image URL.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class PicCode implements Serializable {
    // 唯一id
    public String unique_id;
    // 验证码地址
    public String verify_url;
}
