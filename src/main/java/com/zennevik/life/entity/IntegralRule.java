/*
 * Serializable rule entry holding a position code, title and description, all three set together
 * by its only constructor.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class IntegralRule implements Serializable {
    // 1.左 2.中 3.右
    public String pos;
    public String title;
    public String desc;

    public IntegralRule(String pos, String title, String desc) {
        this.pos = pos;
        this.title = title;
        this.desc = desc;
    }
}
