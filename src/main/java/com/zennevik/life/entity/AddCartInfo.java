/*
 * Carries the cart_id string of an add-to-cart result.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class AddCartInfo implements Serializable {
    public String cart_id;
}
