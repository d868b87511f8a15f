/*
 * Serializable holder of a number string plus a list of Record entries, each with mobile,
 * nickname, pay time as a string, user id and order sn.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class VipSetMealRecord implements Serializable {
    public String number;
    public List<Record> list;

    public static class Record implements Serializable {
        // 手机号
        public String mobile;
        // 昵称
        public String nickname;
        public String pay_time;
        public String user_id;
        public String order_sn;
    }
}
