/*
 * Holds a balance string; it stays "0.00" unless another value is set.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class Card implements Serializable {
    public String balance="0.00";
}
