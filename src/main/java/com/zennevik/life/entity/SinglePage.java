/*
 * Serializable single document: title, content, thumbnail and document id.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class SinglePage implements Serializable {
    // 协议标题
    public String doc_title;
    // 内容
    public String doc_content;
    // 缩略图
    public String thumb;
    public String doc_id;
}
