/*
 * Event that carries a single string code, set when it is constructed.
 */
package com.zennevik.life.event;

public class AuthWXSuccessEvent implements IEvent{
    public String code;

    public AuthWXSuccessEvent(String code) {
        this.code = code;
    }
}
