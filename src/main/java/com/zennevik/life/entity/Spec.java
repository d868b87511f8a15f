/*
 * Spec group and its items; selectPos starts at -1, before any item is picked.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class Spec implements Serializable {
    public String id;
    // 规格名称
    public String name;
    public List<SpecItem> spec_item;
    // 0选中第一个
    public int selectPos = -1;
}
