/*
 * Base for subscribers to the toggle-availability event; getEventClass ties every subclass to that
 * single event type.
 */
package com.facebook.feed.util.event;

public abstract class ProductItemEvents$ToggleAvailabilityEventSubscriber extends FeedEventSubscriber<ProductItemEvents$ToggleAvailabilityEvent> {

  @Override
  public Class<ProductItemEvents$ToggleAvailabilityEvent> getEventClass() {
    return ProductItemEvents$ToggleAvailabilityEvent.class;
  }
}
