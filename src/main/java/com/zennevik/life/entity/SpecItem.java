/*
 * One spec item: its id, owning spec_id and item text.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class SpecItem implements Serializable {
    public String id;
    public String spec_id;
    // 规格名称
    public String item;
}
