/*
 * Holds one picture slot: a picture string plus an isAdd flag.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class ApplyExchangePic implements Serializable {
    public String pic;
    public boolean isAdd;
}
