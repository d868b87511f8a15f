/*
 * Holds one college item's full text, video, status and list of recommended goods.
 */
package com.zennevik.life.entity;

import java.io.Serializable;
import java.util.List;

public class CollegeDetail implements Serializable {
    public String c_id;
    public String title;
    public String remark;
    public String content;
    public String video;
    public String status;
    public List<RecommendGoods> goods;
}
