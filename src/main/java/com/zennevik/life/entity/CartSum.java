/*
 * Holds a single cart count.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class CartSum implements Serializable {
    public int count;
}
