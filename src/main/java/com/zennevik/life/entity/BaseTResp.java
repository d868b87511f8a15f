package com.zennevik.life.entity;

/**
 * The server's envelope with its data. Also used raw when the data is not read.
 */
public class BaseTResp<T> extends BaseResp {
    public T data;

    public T getData() {
        return data;
    }
}
