/*
 * Event with no payload, told apart from other events only by its class.
 */
package com.zennevik.life.event;

public class LoginChangeEvent implements IEvent {
}
