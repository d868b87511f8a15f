/*
 * Serializable language choice pairing a display name with a flag for whether the current user
 * picked it.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

/**
 * 选择后支持修改的语言类型
 */
public class Language implements Serializable {
    // 语言名称
    public String name;
    // 当前用户是否选择此项
    public boolean isSelect;

    public Language(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
