/*
 * Serializable question-and-answer entry, identified by its article id.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class Question implements Serializable {
    // 问题
    public String title;
    // 答案
    public String content;
    public String article_id;
}
