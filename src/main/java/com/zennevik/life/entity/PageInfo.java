package com.zennevik.life.entity;

/**
 * Page number of a paged list. Pages start at 1.
 */
public class PageInfo {
    private int page = 1;

    public int getPage() {
        return page;
    }

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = 1;
    }
}
