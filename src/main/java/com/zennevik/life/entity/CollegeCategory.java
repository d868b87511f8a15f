/*
 * Holds one college category's id and name.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class CollegeCategory implements Serializable {
    public String cat_id;
    public String name;
}
