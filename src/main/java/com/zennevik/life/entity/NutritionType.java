/*
 * Holds two int values, icon and title, both set only through the constructor.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class NutritionType implements Serializable {
    public int icon;
    public int title;

    public NutritionType(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }
}
