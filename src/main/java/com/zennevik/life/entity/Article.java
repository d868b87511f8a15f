/*
 * Holds one article's id, title, content and long add time.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class Article implements Serializable {
    public String article_id;
    public String title;
    public String content;
    public long add_time;
}
