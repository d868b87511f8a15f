/*
 * Holds one bank card: owner id, bank id, card number, holder name and bank name.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class BankCard implements Serializable {
    public String user_id;
    public String bank_id;
    public String bank_card;
    public String realname;
    public String bank_name;
}
