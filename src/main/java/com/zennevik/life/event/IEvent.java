/*
 * Empty marker interface that every event here implements, and the type AfterSaleOrderListFragment
 * subscribes to.
 */
package com.zennevik.life.event;

public interface IEvent {
}
