/*
 * Event with no payload; AfterSaleOrderListFragment reloads its list from page one when it
 * receives it.
 */
package com.zennevik.life.event;

public class RefreshOrderEvent implements IEvent {
}
