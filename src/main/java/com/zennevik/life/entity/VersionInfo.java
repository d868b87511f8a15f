package com.zennevik.life.entity;

/**
 * verCode and force are Strings; compare force with "1" to detect a forced upgrade.
 */
public class VersionInfo {
    // 版本名称
    public String verString;
    // 版本code
    public String verCode;
    // 新版本内容
    public String upgrade_desc;
    // 安装包地址
    public String apk_url;
    // 是否强制升级 （0:否 1:是）
    public String force;
}
