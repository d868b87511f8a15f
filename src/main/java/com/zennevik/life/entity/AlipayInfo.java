/*
 * Holds an account number string, a real name and a bank id.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class AlipayInfo implements Serializable {
    public String bank_card;
    public String realname;
    public String bank_id;
}
