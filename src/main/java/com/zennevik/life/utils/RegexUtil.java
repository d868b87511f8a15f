package com.zennevik.life.utils;

import android.text.TextUtils;

/**
 * 正则工具类
 */
public class RegexUtil {

    /**
     * Masks the middle four digits of an 11-digit phone number: 13812345678 → 138****5678.
     * Any other text is returned unchanged.
     */
    public static String phoneNoHide(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        return phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }
}
