/*
 * Collects every section of the home screen in one object: banners, two user lists, two content
 * lists, ads, articles, goods packages and a video.
 */
package com.zennevik.life.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeIndex implements Serializable {
    public List<Banner> banner;
    public List<Circle> fans;
    public List<Circle> users;
    public List<Banner> nutrition;
    public List<Banner> cooking;
    public List<Banner> ad;
    public List<Article> article;
    /**
     * The JSON key is "package", which is a Java keyword, so Gson maps it onto the field packageX
     * instead.
     */
    @SerializedName("package")
    public List<PackageX> packageX;
    public String video;

    public static class Banner implements Serializable {
        public String ad_code;
        public String ad_name;
        public String ad_link;
        public int media_type;
    }

    public static class Circle implements Serializable {
        public String fans_id;
        public String nickname;
        public String head_pic;
        public int star;
        public String thumb;
        public String title;
        public String remark;
    }

    public static class PackageX implements Serializable {
        public String cat_id;
        public String name;
        /**
         * Refers to the nested HomeIndex.Goods, not the package-level Goods class, because the
         * nested name shadows it inside HomeIndex.
         */
        public List<Goods> goods;
    }

    /**
     * This shadows the package-level Goods here and keeps only the five fields needed for a list
     * item.
     */
    public static class Goods implements Serializable {
        public String goods_id;
        public String goods_name;
        public String original_img;
        public String shop_price;
        public String market_price;
    }

    /**
     * Shadows the package-level Article and leaves out its content field.
     */
    public static class Article implements Serializable {
        public String article_id;
        public String title;
        public long add_time;
    }
}
