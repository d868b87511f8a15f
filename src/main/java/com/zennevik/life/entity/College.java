/*
 * Holds one college entry's id, title, thumbnail and remark.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class College implements Serializable {
    public String c_id;
    public String title;
    public String thumb;
    public String remark;
}
