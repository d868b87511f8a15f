/*
 * Pairs two ints, icon and title, both set by the constructor.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class HomeTopMenu implements Serializable {
    public int icon, title;

    public HomeTopMenu(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }
}
