/*
 * Sign-in task card; its two constructors build either a video task or a regular one.
 */
package com.zennevik.life.entity;

import java.io.Serializable;

public class SignInTask implements Serializable {
    // 图片
    public int icon;
    public String title;
    public String desc;
    public String integral;
    // 判断是否做到
    public boolean isFinish;
    // 判断是否为视频，首页点击要进入视频课程专区
    public boolean isVideos;

    /**
     * Sets only isVideos and isFinish; icon stays 0 and the text fields stay null.
     */
    public SignInTask(boolean isFinish) {
        isVideos = true;
        this.isFinish = isFinish;
    }

    /**
     * Builds a regular task; isVideos stays false here.
     */
    public SignInTask(int icon, String title, String desc, String integral, boolean isFinish) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.integral = integral;
        this.isFinish = isFinish;
    }
}
