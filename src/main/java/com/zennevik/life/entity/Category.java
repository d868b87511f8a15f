/*
 * Models a category tree. Each top-level Category holds ChildCategory entries, and a ChildCategory
 * holds a list of its own type. The nesting can therefore go to any depth, and each child also
 * keeps a parent_id.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
    public String name;
    public long cat_id;
    public String image;
    public List<ChildCategory> children;

    public static class ChildCategory implements Serializable {
        public String name;
        public long cat_id;
        public long parent_id;
        public String image;
        /**
         * Same type as the enclosing class, which lets the tree recurse.
         */
        public List<ChildCategory> children;
    }
}
