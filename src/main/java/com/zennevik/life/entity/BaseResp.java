package com.zennevik.life.entity;

/**
 * The server's envelope without data. code 1 means success; msg is a readable message.
 */
public class BaseResp {
    public int code;
    public String msg;
}
