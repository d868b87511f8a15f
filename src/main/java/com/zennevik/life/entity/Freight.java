/*
 * Holds freight amount, fee and an extra fee that applies to a list of cities.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class Freight implements Serializable {
    public double amount;
    public double fee;
    public SpecialFee special;

    public static class SpecialFee implements Serializable {
        public double fee;
        public List<String> city;
    }
    /**
     * Item is an inner rather than static class, so each instance needs an enclosing Freight.
     */
    public class Item implements Serializable{
        public int amount;
        public double fee;
    }
}
