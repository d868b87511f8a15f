/*
 * Holds a single url string.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class HealthInfo implements Serializable {
    public String url;
}
