/*
 * Serializable poster group: a name, an id and a list of nested Poster entries, each with remark,
 * title and photo.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class PosterList implements Serializable {
    //分组标题
    public String name;
    //分组id
    public String id;
    public List<Poster> list;

    public static class Poster implements Serializable {
        //图片id
        public String remark;
        //标题
        public String title;
        //图片
        public String photo;
    }
}
