/*
 * Event carrying a success flag; when it is true, the after-sale list posts a refresh.
 */
package com.zennevik.life.event;

public class WXPayResultEvent implements IEvent{
    public boolean isSuccess;

    public WXPayResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
