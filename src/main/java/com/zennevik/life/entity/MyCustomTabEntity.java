/*
 * Supplies a fixed title to the FlycoTabLayout tab bar through CustomTabEntity, with both icon
 * getters returning 0, so the tab has no icon resource.
 */
package com.zennevik.life.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab: no icons (0).
 */
public class MyCustomTabEntity implements CustomTabEntity {
    private final String title;

    public MyCustomTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
